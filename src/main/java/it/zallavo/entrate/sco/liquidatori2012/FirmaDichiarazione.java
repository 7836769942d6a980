/*
 * Validates five consecutive signer entries in record B, each a triple of subject code, tax code
 * and signature fields starting at progrPrimoSoggetto, and reports problems through DIA. For each
 * entry, a code without a tax code (or a tax code without a code) is reported. Code 3 needs an
 * all-numeric tax code, and any other nonzero code needs a signature. After the loop, the
 * combination of codes seen across all entries is checked.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class FirmaDichiarazione extends Sezione {

	int progrPrimoSoggetto;
	public FirmaDichiarazione(Trace pTrace, ContenutoDocumento pD, String pQuadro, int p1stSogg){
		super(pTrace, pD, pQuadro);
		progrPrimoSoggetto = p1stSogg;
	}

	protected void liquidaComponente(){
		String codiceSoggetto = "";
		String codiceCF = "";
		String codiceFirma = "";
		int valCodiceSoggetto;
		String valCodiceCF="";
		boolean soggetto1 = false;
		boolean soggetto2 = false;
		boolean soggetto3 = false;
		boolean soggetto4 = false;

		// Steps by three over fifteen fields, so with progrPrimoSoggetto 10 the triples run from
		// B10–B12 to B22–B24.
		for(int i = progrPrimoSoggetto; i < progrPrimoSoggetto+15; i=i+3){
			codiceSoggetto = "B" + i;
			codiceCF = "B" + (i+1);
			codiceFirma = "B" + (i+2);
			valCodiceSoggetto = I(codiceSoggetto);
			valCodiceCF = S(codiceCF);

			if (!soggetto1 && valCodiceSoggetto == 1) soggetto1 = true;
			if (!soggetto2 && valCodiceSoggetto == 2) soggetto2 = true;
			if (!soggetto3 && valCodiceSoggetto == 3) soggetto3 = true;
			if (!soggetto4 && valCodiceSoggetto == 4) soggetto4 = true;

			if (valCodiceSoggetto == 0 && valCodiceCF.trim().length() != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceSoggetto), "");
			if(valCodiceSoggetto != 0 && valCodiceCF.trim().length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceCF), "");
			if (valCodiceSoggetto == 3) {
				if (!(Util.isNumericoAssoluto(valCodiceCF)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1478", restituisciCodiceCampo(codiceCF), valCodiceCF);
			}
			if (valCodiceSoggetto != 0 && valCodiceSoggetto != 3) {
				if (!(I(codiceFirma) != 0))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceFirma), "");
			}
		}
		// Code 4 may not appear together with codes 1, 2 or 3, and code 2 requires code 3; both
		// errors point at the first subject field.
		if (soggetto4 && (soggetto1 || soggetto2 || soggetto3))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1477", restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
		if(soggetto2 && !soggetto3)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1476", restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
	}

}
