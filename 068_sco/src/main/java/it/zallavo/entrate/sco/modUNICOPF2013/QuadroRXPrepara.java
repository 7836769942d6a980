/*
 * Fills the riporti slots with amounts taken from fields of other quadri (RN, RQ, RV, RT, RM, LM,
 * RB, CS), then runs CaselleQuadriCompilati as the integrative step. The constructor passes the
 * model's fixed parameters to the 2013 parent.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2013.QuadroRXPrepara {

	@Override
	protected void impostaRiporti() {
		// Slot 1 is RN042 minus RQ004, floored at 0. For example, RN042 = 500 and RQ004 = 700 give
		// −200, so 0 is stored.
		riporti[1] = L("RN04200100000001")-L("RQ00400100000001");
		if (riporti[1] < 0) riporti[1] = 0;
		riporti[2] = L("RV00800100000001");
		riporti[3] = L("RV01600100000001");
		riporti[5] = L("RT04700300000001");
		riporti[7] = L("RM01800600000001");
		riporti[13] = L("LM01700100000001");
		riporti[14] = L("RQ04900800000001");
		riporti[15] = L("RB01101200000001");
		riporti[16] = L("CS00200600000001");
		riporti[17] = L("RM02400800000001");
		riporti[18] = L("RM03200400000001");
		riporti[19] = L("RM03500400000001");
	}

	@Override
	protected void liquidaIntegrativa() {
		Sezione sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();
	}

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc,	String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare,19,4,30);
	}

}
