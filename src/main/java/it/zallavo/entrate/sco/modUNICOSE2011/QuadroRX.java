/*
 * Adapts the shared RX quadro with fixed parameters. It liquidates quadro RU with U61 only when
 * the declaration contains RU, and it delegates carry-over preparation to this package's
 * QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRU;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2011.QuadroRX {

	public QuadroRX(ContenutoDocumento doc, String quadroDaLiquidare){
		super(doc,quadroDaLiquidare,12,13,17,2,18,"U61");
	}
	
	protected void controllaCongruenzeQuadri() {
		Quadro RU;
		// liquidazione del quadro RU, se presente
		if (doc.dich.esisteQuadro("RU")) {
			RU = new QuadroRU(doc,"RU","U61"); RU.liquida();
		}
	}

	protected void controllaRiporti(){
		// preparazione del quadro RX
		Quadro RX;
		RX = new QuadroRXPrepara(doc,"RX"); RX.liquida();
	}
	
}
