/*
 * Validates the RO section: for each module up to getNumMaxMod and each row that the declaration
 * has in that module, reports diagnostic 1016 at level 4 on the column 2 field when that field is
 * absent.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRO extends Quadro {
	
	protected void liquidaComponente(){			
		//Controlli sulla compilazione del quadro
		for(int indmod=1;indmod<=this.getNumMaxMod();indmod++){
			String modulo=Util.formNum(8,indmod);
			// Only rows 1 to 9 are checked, since the bound 10 is excluded.
			for(int indRiga=1;indRiga<10;indRiga++){
				String rigaCorrente=Util.formNum(3,indRiga);
				if(doc.dich.esisteQuadroRigaModello(quadro,rigaCorrente,modulo) && !doc.esisteCampo(this.quadro+rigaCorrente+"002"+modulo)) {
					//Colonna 2 non compilata per un rigo presente
					DIA(4, "1016", this.quadro+rigaCorrente+"002"+modulo, "","");
				}
			}
		}
	}


	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RO", quadroDaLiquidare);
	}
}
