/*
 * Adapts the 2016 RX class with fixed constructor numbers. controllaRiporti runs this package's
 * QuadroRXPrepara, and controllaCongruenzeQuadri liquidates a QuadroRU only when the declaration
 * has an RU quadro.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2016.QuadroRX {

	protected void controllaCongruenzeQuadri() {
		Quadro RU;
		if (doc.dich.esisteQuadro("RU")){
			RU = new QuadroRU(d,doc,"RU","U61",16);
			RU.liquida();
		}
	}
	
	protected void controllaRiporti() {
		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
		
	}
	
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare,16,21,23,new int[]{1},41,"U61");
		
	}

}
