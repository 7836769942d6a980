/*
 * Checks the signer blocks in a 2019 model's record B. Each block pairs a subject code with a tax
 * code and a signature. Checks within a block report missing or inconsistent fields, and flags
 * gathered across blocks drive two final checks on which codes appear together.
 */
package it.zallavo.entrate.sco.liquidatori2019;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

/**
 * Signatures of a 2019 model: four signer blocks of four record B fields (subject code, tax
 * code, signature) from progrPrimoSoggetto.
 */
public class FirmaDichiarazione extends Sezione {

	int progrPrimoSoggetto;

	public FirmaDichiarazione(Trace d, ContenutoDocumento doc, String quadro, int progrPrimoSoggetto) {
		super(d, doc, quadro);
		this.progrPrimoSoggetto = progrPrimoSoggetto;
	}

	@Override
	protected void liquidaComponente() {
		boolean soggetto1 = false, soggetto2 = false, soggetto3 = false, soggetto4 = false;
		// Steps of 4 up to progrPrimoSoggetto + 14 give four blocks. For example, 10 gives B10,
		// B14, B18 and B22 as subject codes.
		for (int i = progrPrimoSoggetto; i < progrPrimoSoggetto + 15; i += 4) {
			String codiceSoggetto = "B" + i;
			String codiceCF = "B" + (i + 1);
			String codiceFirma = "B" + (i + 2);
			int valCodiceSoggetto = I(codiceSoggetto);
			String valCodiceCF = S(codiceCF);
			// A flag set in any block stays set, so the checks after the loop see codes used
			// anywhere.
			if (valCodiceSoggetto == 1) soggetto1 = true;
			if (valCodiceSoggetto == 2) soggetto2 = true;
			if (valCodiceSoggetto == 3) soggetto3 = true;
			if (valCodiceSoggetto == 4) soggetto4 = true;
			if (valCodiceSoggetto == 0 && valCodiceCF.trim().length() != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceSoggetto), "");
			if (valCodiceSoggetto != 0 && valCodiceCF.trim().length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceCF), "");
			// Code 3 needs a purely numeric tax code (1478). It is also the only non-zero code
			// excused from a signature.
			if (valCodiceSoggetto == 3 && !Util.isNumericoAssoluto(valCodiceCF))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1478", restituisciCodiceCampo(codiceCF), valCodiceCF);
			if (valCodiceSoggetto != 0 && valCodiceSoggetto != 3 && I(codiceFirma) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codiceFirma), "");
		}
		// Both cross-block errors are reported on the first subject code field, not on the block
		// that caused them.
		if (soggetto4 && (soggetto1 || soggetto2 || soggetto3))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1477", restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
		if (soggetto2 && !soggetto3)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1476", restituisciCodiceCampo("B" + progrPrimoSoggetto), "");
	}
}
