/*
 * Quadro RX of the ENC model is the generic 2012 QuadroRX configured with this model's row numbers
 * and the U61 tag. One hook liquidates quadro RU when the declaration contains it, and the other
 * runs QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;

import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2012.QuadroRX {

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare){
		super(d, doc,quadroDaLiquidare,12,13,17,2,18,"U61");
	}
	
	protected void controllaCongruenzeQuadri() {
		Quadro RU;
		// liquidazione del quadro RU, se presente
		if (doc.dich.esisteQuadro("RU")) {
			RU = new QuadroRU(d, doc,"RU","U61"); RU.liquida();
		}
	}

	protected void controllaRiporti(){
		// preparazione del quadro RX
		Quadro RX;
		RX = new QuadroRXPrepara(d, doc,"RX"); RX.liquida();
	}
	
}
