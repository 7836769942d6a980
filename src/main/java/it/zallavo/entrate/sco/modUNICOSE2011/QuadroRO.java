/*
 * Checks that each present RO row is filled in, computing nothing. It walks every module counted
 * by maxModuliDaQuadro("RO") and rows 1–9. A present row raises a CONFERMA DIA if it lacks column
 * 02A or 02B, or if it lacks both 007 and 008.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRO extends Quadro {

	protected void liquidaComponente() {
		int numMaxMod = doc.dich.maxModuliDaQuadro("RO"); 
		for(int mm=1; mm<=numMaxMod;mm++){
			String nMod = Util.formNum(8,mm);
			for(int rr=1; rr<=9; rr++){
				String nRiga = Util.formNum(3,rr);
				if(doc.dich.esisteQuadroRigaModello("RO"+nRiga+nMod)){
					if(!doc.dich.esisteCampo("RO"+nRiga+"02A"+nMod)){
						DIA(Costanti.CONFERMA, "1016", "RO"+nRiga+"02A"+nMod, "","");
					}
					if(!doc.dich.esisteCampo("RO"+nRiga+"02B"+nMod)){
						DIA(Costanti.CONFERMA, "1016", "RO"+nRiga+"02B"+nMod, "","");
					}
					// Either 007 or 008 is enough. When both are absent, the DIA points at 007.
					if(!doc.dich.esisteCampo("RO"+nRiga+"007"+nMod) &&
							!doc.dich.esisteCampo("RO"+nRiga+"008"+nMod)){
						DIA(Costanti.CONFERMA, "1016", "RO"+nRiga+"007"+nMod, "","");
					}
				}
			}
		}
	}

	public QuadroRO(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RO", quadroDaLiquidare);
	}
}
