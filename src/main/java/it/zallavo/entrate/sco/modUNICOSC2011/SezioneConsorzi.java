/*
 * For each RS module, checks that required fields are present and raises blocking diagnostic 1016
 * when one is missing. Field 001 of row primaRiga is required whenever that row exists. On the
 * following row, each odd field 001, 003 and 005 is required whenever its paired even field is
 * filled.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneConsorzi extends Sezione {
	@Override
	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			final String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, primaRiga);
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) && !doc.dich.esisteCampo(quadro + riga + "001" + modello))
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");
			riga = Util.formNum(3, primaRiga + 1);
			// campi a coppie: il campo dispari è obbligatorio se è presente il pari che lo segue
			for (int c = 2; c <= 6; c += 2) {
				final String codice = quadro + riga + Util.formNum(3, c - 1) + modello;
				if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, c) + modello) && !doc.dich.esisteCampo(codice))
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
			}
		}
	}

	public SezioneConsorzi(ContenutoDocumento doc, long numMod, int primaRiga) {
		super(doc, "RS", numMod, primaRiga);
	}
}
