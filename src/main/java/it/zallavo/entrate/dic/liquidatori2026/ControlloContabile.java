/*
 * Checks five signing subjects in record B, each taking three consecutive field numbers from
 * progrPrimoSoggetto: subject code, tax code and signature. The loop applies the per-subject rules
 * and notes which subject codes 1 to 4 occur. The checks after the loop then test how those codes
 * combine, reporting on the first subject's code field.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class ControlloContabile extends Sezione {

	/**
	 * The number of the first subject-code field. With a value of 10, the subjects use B10 to B12,
	 * B13 to B15, and so on up to B22 to B24.
	 */
	int progrPrimoSoggetto;

	@Override
	protected void liquidaComponente() {


		String codiceSoggetto = "";
		String codiceCF = "";
		String codiceFirma = "";
		boolean soggetto1 = false;
		boolean soggetto2 = false;
		boolean soggetto3 = false;
		boolean soggetto4 = false;

		// i advances by 3 from progrPrimoSoggetto up to progrPrimoSoggetto+12, giving exactly five
		// subjects.
		for (int i = progrPrimoSoggetto; i < progrPrimoSoggetto + 3*5; i += 3) {
			codiceSoggetto = "B" + i;
			codiceCF = "B" + String.valueOf(i + 1);
			codiceFirma = "B" + String.valueOf(i + 2);
			int valCodiceSoggetto = I(codiceSoggetto);
			String valCodiceCF = S(codiceCF);
			// These flags stay set across iterations, so they record whether any of the five
			// subjects used each code.
			if (!soggetto1 && valCodiceSoggetto == 1) soggetto1 = true;
			if (!soggetto2 && valCodiceSoggetto == 2) soggetto2 = true;
			if (!soggetto3 && valCodiceSoggetto == 3) soggetto3 = true;
			if (!soggetto4 && valCodiceSoggetto == 4) soggetto4 = true;
			if (valCodiceSoggetto == 0) {
				if (valCodiceCF.trim().length() != 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceSoggetto), "");
				}	
			}
			// A signature without a subject code also requires a tax code.
			if ((valCodiceSoggetto != 0 || I(codiceFirma) != 0) && valCodiceCF.trim().length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceCF), "");
			// Code 3 takes a purely numeric tax code and no signature, while every other non-zero
			// code needs a valid personal tax code and a signature.
			if (valCodiceSoggetto == 3) {
				if (!Util.isNumericoAssoluto(valCodiceCF)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1478", restituisciCodiceCampo(codiceCF), valCodiceCF);
				}
			} else if (valCodiceSoggetto != 0 &&!Util.isCFPFlegacy(valCodiceCF)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1312", restituisciCodiceCampo(codiceCF), valCodiceCF);
			}
			if (valCodiceSoggetto != 0 && valCodiceSoggetto != 3 && I(codiceFirma) == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceFirma), "");
			}
			if (valCodiceSoggetto == 3 && I(codiceFirma) != 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1300", restituisciCodiceCampo(codiceFirma), "");
			}
		}

		// Code 4 may not appear together with codes 1, 2 or 3, and codes 2 and 3 must appear
		// together.
		if (soggetto4 && (soggetto1 || soggetto2 || soggetto3)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1477", restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
		}
		if (soggetto2 && !soggetto3){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1476", restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
		}
		if (soggetto3 && !soggetto2){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1869", restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
		}

	}

	public ControlloContabile(Trace trace, ContenutoDocumento doc, String quadro, int progrPrimoSoggetto) {
		super(trace, doc, quadro);
		this.progrPrimoSoggetto = progrPrimoSoggetto;
	}

}
