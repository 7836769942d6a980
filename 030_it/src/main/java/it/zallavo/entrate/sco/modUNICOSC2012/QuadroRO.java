/*
 * Checks the RO section: for each module and each of rows 001 to 008 that exists, it reports code
 * 1016 when field A02 is absent, or when fields 007 and 008 are both absent.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRO extends Quadro {
	
//	***************************************************************************
	protected void liquidaComponente() {
		for (int mm=1; mm<=getNumMaxMod(); mm++){
			String nMod=Util.formNum(8,mm);
			// rr < 9 covers rows 001 to 008; a row missing from a module is skipped.
			for (int rr=1; rr<9; rr++) {
				String nRiga=Util.formNum(3,rr);
				if (doc.dich.esisteQuadroRigaModello("RO" + nRiga + nMod)) {
					if (!doc.dich.esisteCampo("RO" + nRiga + "A02" + nMod))
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "A02" + nMod, "", "");
					if (!doc.dich.esisteCampo("RO" + nRiga + "007" + nMod) && !doc.dich.esisteCampo("RO" + nRiga + "008" + nMod))
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "007" + nMod, "", "");
				}
			}
		}
	}

//	***************************************************************************
	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare){
		// Binds this checker to section code RO.
		super(d, doc, "RO", quadroDaLiquidare);
	}

}
