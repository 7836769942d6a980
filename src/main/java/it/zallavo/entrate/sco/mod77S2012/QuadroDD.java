/*
 * Builds quadro DD by passing the fixed code "DD" and the requested quadro to Quadro; it attaches
 * no sections of its own.
 */
package it.zallavo.entrate.sco.mod77S2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
 * Liquida il quadro DD.
 */
public class QuadroDD extends Quadro{
	
	public QuadroDD (Trace d, ContenutoDocumento doc, String quadroDaLiquidare){
		super(d, doc, "DD", quadroDaLiquidare);
	}

}
