/*
 * Fills the riporti array with amounts read from other quadri, and runs the CaselleQuadriCompilati
 * section as the integrative settlement. Slot 1 comes from RN or PN depending on B17. Slot 12 is
 * the absolute sum of two RI fields across every RI module.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2013.QuadroRXPrepara {
	protected void impostaRiporti() {
		int valoreB17 = I("B17");
		
        // A B17 value of 2 reads from PN and any other value reads from RN, so slot 1 is always
        // set.
        if (valoreB17 != 2) {
        	riporti[1] = L("RN03800100000001");
        } else if (valoreB17 == 2) {
        	riporti[1] = L("PN01300100000001");
        }

        riporti[2] = L("RK02200100000001");
        riporti[3] = L("RT04700300000001");
		riporti[5] = L("RM01000600000001"); 
		riporti[10] = L("RQ04900700000001");
		riporti[11] = L("RQ06201200000001");

		long comodo = 0;
		// Each field code is quadro, row, column and an 8-digit module number. For example, module
		// 3 gives "RI00202200000003". With no RI modules the loop is skipped and slot 12 stays 0.
		for (int mm=1; mm<=doc.dich.maxModuliDaQuadro("RI"); mm++) {
			String nMod = Util.formNum(8, mm);
			comodo += L("RI" + "002" + "022" + nMod);
			comodo += L("RI" + "003" + "022" + nMod);
		}
		// The sign is dropped, so a sum of -500 is carried as 500.
		comodo = Math.abs(comodo);
		
        riporti[12] = comodo;
	}
	
	protected void liquidaIntegrativa() {
		Sezione sez;

//		Caselle dei quadri compilati
		sez = new CaselleQuadriCompilati(d,doc);
		sez.liquida();
	}
	
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare,12,2,41);
	}
}
