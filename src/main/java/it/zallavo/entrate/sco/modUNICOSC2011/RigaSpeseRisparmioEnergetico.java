/*
 * Validates one row in each module from 1 to nMod where the row exists. Field 002 must be present.
 * When field 001 holds 4 or less, field 003 may not exceed a limit chosen from field 001, or a
 * confirmation diagnostic 1027 is raised.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class RigaSpeseRisparmioEnergetico extends Riga {

	public RigaSpeseRisparmioEnergetico(ContenutoDocumento doc, String quadro, int _nRiga, long _nMod) {
		super(doc, quadro, _nRiga, _nMod);
	}

	@Override
	protected void liquidaComponente() {
		long limite = 0;
		String riga = Util.formNum(3, nRiga);
		for (int m = 1; m <= nMod; m++) {
			final String modulo = Util.formNum(8, m);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				// NUMERO ANNI di detrazione
				String codice = quadro + riga + "002" + modulo;
				if (!doc.esisteCampo(codice))
					DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
				// RateDetraz
				if (L(quadro + riga + "001" + modulo) <= 4) {
					codice = quadro + riga + "003" + modulo;
					// The three branches cover every value up to 4, so limite is always reset
					// here: 1 gives 181818, 2 or 3 (or anything below 1) gives 109091, and 4 gives
					// 54545. For example, field 001 = 3 with field 003 = 120000 reports 1027.
					if (L(quadro + riga + "001" + modulo) == 1)
						limite = 181818;
					else if (L(quadro + riga + "001" + modulo) < 4)
						limite = 109091;
					else if (L(quadro + riga + "001" + modulo) == 4)
						limite = 54545;
					if (L(codice) > limite)
						DIA(Costanti.CONFERMA, "1027", codice, S(codice), limite);
				}
			}
		}
	}
}
