/*
 * Walks five consecutive field triples of record B and raises a blocking diagnostic for each
 * inconsistent triple. While walking, it records which subject codes from 1 to 4 appear. After the
 * loop those flags drive checks on the combination of subjects and on record B field 111.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Checks the five subject entries (tax code, subject code, signature)
 * starting at the given field and their mutual consistency.
 */
public class ControlloContabile77015 extends Sezione {

	// Attributi
	int progrPrimoSoggetto;

	public ControlloContabile77015(Trace d, ContenutoDocumento doc, String quadro, int progrPrimoSoggetto) {
		super(d, doc, quadro);
		this.progrPrimoSoggetto = progrPrimoSoggetto;
	}


	protected void liquidaComponente() {
		String codiceSoggetto = "";
		String codiceCF = "";
		String codiceFirma = "";
		boolean soggetto1 = false;
		boolean soggetto2 = false;
		boolean soggetto3 = false;
		boolean soggetto4 = false;
		// With progrPrimoSoggetto 200 the triples are B200 to B202, B203 to B205 and so on up to
		// B212 to B214.
		for (int i = progrPrimoSoggetto; i < progrPrimoSoggetto + 15; i += 3) {
			
			codiceCF = "B" + i;
			codiceSoggetto = "B" + (i + 1);
			codiceFirma = "B" + (i + 2);
			
			int valCodiceSoggetto = I(codiceSoggetto);
			String valCodiceCF = S(codiceCF);
			
			// Codes outside 1 to 4 set no flag, so such a triple counts as no subject in the
			// combined checks after the loop.
			if (!soggetto1 && valCodiceSoggetto == 1) {
				soggetto1 = true;
			}
			if (!soggetto2 && valCodiceSoggetto == 2) {
				soggetto2 = true;
			}
			if (!soggetto3 && valCodiceSoggetto == 3) {
				soggetto3 = true;
			}
			if (!soggetto4 && valCodiceSoggetto == 4) {
				soggetto4 = true;
			}

			// A subject code and a tax code must be filled together. Each side of a mismatch is
			// reported on the field that is missing.
			if ((valCodiceSoggetto == 0) && ((valCodiceCF.trim().length() != 0))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceSoggetto), "");
			}

			if ((valCodiceSoggetto != 0) && (valCodiceCF.trim().length() == 0)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceCF), "");
			}

			if ((valCodiceSoggetto == 3) && (!Util.isNumericoAssoluto(valCodiceCF))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1478", restituisciCodiceCampo(codiceCF), valCodiceCF);
			}

			// Subject code 3 needs a numeric tax code but no signature. Every other nonzero code
			// needs a signature.
			if ((valCodiceSoggetto != 0) && (valCodiceSoggetto != 3) 
					&& (I(codiceFirma) == 0)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceFirma), "");
			}

		}
		
		// The combined checks report on the first tax code field because they concern the whole
		// group. Code 4 may not appear with codes 1 to 3, code 2 needs a code 3, and field 111 set
		// to 1 needs at least one subject.
		if (soggetto4 && (soggetto1 || soggetto2 || soggetto3)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1477", 
					restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
		}

		if (soggetto2 && !soggetto3) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1476", 
					restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
		}
		
		if (doc.recB.prendiValore(111).equals("1") && !soggetto1 && !soggetto2 && !soggetto3 && !soggetto4) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "6003", 
					restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
		}
		
	}

}
