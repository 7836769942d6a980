/*
 * Fills the riporti array with amounts taken from other sections. Row 1 holds the residual tax net
 * of RQ row 007, with its base chosen by subject type. Other rows hold the inherited IVA credit,
 * RK row 027, an RI total across modules, and direct copies of RM and RQ fields.
 * liquidaIntegrativa runs the CaselleQuadriCompilati section.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2012.QuadroRXPrepara {

	protected void impostaRiporti() {
		// il riporto della riga 1 dipende dal tipo di soggetto (ordinario, trust, trasparenza, consolidato)
		if (!(((InfUnico)d.getInf()).TRASPARENZA || ((InfUnico)d.getInf()).CONSOLIDATO)
				&& ((InfUnico)d.getInf()).TRUST != 2) {
			// E.g. RN024 = 1000, RN025 = 200, RQ007 = 300 gives 500. TRUST == 2 is tested before
			// TRASPARENZA, so a trust uses PN row 014 even when transparency is also set.
			riporti[1] = L("RN02400100000001") - L("RN02500100000001") - L("RQ00700100000001");
		} else if (((InfUnico)d.getInf()).TRUST == 2) {
			riporti[1] = L("PN01400100000001") - L("RQ00700100000001");
		} else if (((InfUnico)d.getInf()).TRASPARENZA) {
			riporti[1] = L("TN00900100000001") - L("RQ00700100000001");
		} else if (!doc.dich.esisteQuadro("GC")) {
			riporti[1] = L("GN01100100000001") - L("RQ00700100000001");
		} else {
			riporti[1] = L("GC01100100000001") - L("RQ00700100000001");
		}
		// A negative result, such as RQ007 larger than its base, is floored at zero.
		if (riporti[1] < 0) riporti[1]=0; 

		riporti[rigaIVACredito] = IVA_credito; 

		riporti[3] = L("RK02700100000001");

		long comodo = 0;
		// Column 021 of rows 002 and 003 is summed over all RI modules and only the total is made
		// absolute; e.g. −300 and +100 give 200, not 400.
		for (int mm = 1; mm<=doc.dich.maxModuliDaQuadro("RI"); ++mm) {
			String nMod = Util.formNum(8, mm);
			comodo+= L("RI002021" + nMod);
			comodo+= L("RI003021" + nMod);
		}
		comodo = Math.abs(comodo);
		riporti[5]= comodo;

		riporti[7] = L("RM00500600000001");
		riporti[21] = L("RQ04301900000001");
		riporti[22] = L("RQ04401200000001");
		riporti[23] = L("RQ04500700000001");
		riporti[32] = L("RQ06401400000001");
	}

	protected void liquidaIntegrativa() {
		Sezione sez = new CaselleQuadriCompilati(d,doc);
		sez.liquida();
	}
    
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {

		// Passes 32, 2 and 37, the same values that appear in QuadroRX's parent constructor call.
		super(d, doc, quadroDaLiquidare,32,2,37);
	}	
}
