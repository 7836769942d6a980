/*
 * Adapts the inherited RX liquidator by fixing its constructor arguments and overriding two hooks.
 * The congruence hook runs a QuadroRU liquidation only when the declaration contains RU. The
 * carry-over hook always runs a QuadroRXPrepara pass on RX.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2012.QuadroRX {

	@Override
	protected void controllaCongruenzeQuadri() {
		Quadro RU;
	     // Controlli RX1 -Congruenza con quadro RU
	    if (doc.dich.esisteQuadro("RU")) {
	    	RU = new QuadroRU(d, doc, "RU", "U61");
	    	RU.liquida();
	    }
		
	}

	@Override
	protected void controllaRiporti() {
		it.zallavo.entrate.sco.liquidatori2012.Quadro RX;
		// Control2 Riporti su quadro RX per.prec.
	    RX = new QuadroRXPrepara(d, doc, "RX");
	    RX.liquida();
		
	}

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 12, 13, 17, 2, 41, "U61");
	}

}
