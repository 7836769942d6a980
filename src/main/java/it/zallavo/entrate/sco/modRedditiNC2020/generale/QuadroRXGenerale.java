/*
 * Liquidates section RX via QuadroRX with fixed settings and the impresa sociale flag; its hooks
 * liquidate RU only when present and hand preparation to QuadroRXPreparaGenerale, sharing the same
 * trace and document.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRX;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXGenerale extends QuadroRX {
	
	@Override
	protected void controllaCongruenzeQuadri() {
		if (doc.dich.esisteQuadro("RU")) {

			// RU is built against RNC with 16, matching the first number both RX parents receive.
			Quadro RU = new QuadroRU(this.d, this.doc, "RU", "RNC",16);

			// liquida
			RU.liquida(); 
		}
	}

	@Override
	protected void controllaRiporti() {
		// Liquidazione del quadro RXPrepara()
		Quadro RX = new QuadroRXPreparaGenerale(this.d, this.doc, "RX");

		// liquida
		RX.liquida();
	}

	public QuadroRXGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale) {
		super(d, doc, quadroDaLiquidare, 16, 21, 23, new int[] {1}, isImpresaSociale);
	}
}
