/*
 * Checks each RS module for paired columns left half-filled. A present primaRiga row needs column
 * 001, and in the next row columns 002, 004 and 006 each need 001, 003 and 005. Every gap calls
 * DIA with 1016 at BLOCCANTE_NO_BP level.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneConsorzi extends Sezione {

	@Override
	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, primaRiga);
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) && !doc.dich.esisteCampo(quadro + riga + "001" + modello))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");
			riga = Util.formNum(3, (primaRiga + 1));
			// The update c++, c++ advances c by two, so c takes 2, 4 and 6, and the code checked
			// is always the column just before c.
			for (int c = 2; c <= 6; c++, c++) {
				String codice = quadro + riga + Util.formNum(3, (c - 1)) + modello;
				if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, c) + modello) && !doc.dich.esisteCampo(codice))
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
			}
		}
	}

	/**
	 * @param d    contiene i diagnostici
	 * @param doc  contiene la dichiarazione
	 * @param numMod
	 */
	public SezioneConsorzi(Trace d, ContenutoDocumento doc, long numMod, int primaRiga) {
		super(d, doc, "RS", numMod, primaRiga);
	}
}
