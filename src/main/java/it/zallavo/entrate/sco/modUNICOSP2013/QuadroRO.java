/*
 * Checks every RO module's rows 001 to 009. A row that exists in a module but has no column 002
 * field raises code 1016 at level 4.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
 * QuadroRO - Liquidatore
 */
public class QuadroRO extends Quadro { 

	protected void liquidaComponente(){
		String modulo;		
		String rigaCorrente;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
			// The strict bound limits the check to rows 001 through 009.
			for (int indRiga = 1; indRiga < 10; indRiga++) {
				rigaCorrente = Util.formNum(3, indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro, rigaCorrente, modulo))
					if (!doc.esisteCampo(quadro+rigaCorrente+"002"+modulo)) 
						DIA(4, "1016", quadro+rigaCorrente+ "002" + modulo, "", "");						    
			}					
		}	
	}

	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare){
		super(d, doc, "RO", quadroDaLiquidare);
	}
}
