/*
 * Specializes the parent RX section for this model by swapping in two follow-up steps: RU is
 * settled only when the declaration contains that section, and carry-overs are prepared by running
 * QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2013.QuadroRX {
	protected void controllaCongruenzeQuadri() {
		if (this.doc.dich
				.esisteQuadro("RU")) {
			Quadro RU = new QuadroRU(d, doc, "RU", "U61");
			RU.liquida();
		}
	}

	protected void controllaRiporti() 
	{	
		Quadro RX = new QuadroRXPrepara(d,doc,"RX"); 
		RX.liquida();	
	}

	public QuadroRX(Trace d,
			ContenutoDocumento doc,
			String quadroDaLiquidare) 
	{
		// The numeric arguments, the one-element array and the "U61" code go to the parent
		// constructor as they stand; the same "U61" code is also passed to QuadroRU.
		super(d,doc,quadroDaLiquidare, 12, 13, 17, new int[]{1}, 41, "U61");

	
	}
}
