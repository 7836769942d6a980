/*
 * Adapts the 2016 RX liquidator. The constructor passes fixed settings to the parent, the RU
 * quadro is liquidated only when it is present, and the carry-over step is delegated to
 * QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modUNICOSE2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2016.QuadroRX {
  
  protected void controllaCongruenzeQuadri() {

  	if (doc.dich.esisteQuadro("RU")) {
  		
  		Quadro RU = new QuadroRU(d, doc, "RU", "U61", 16);
  		RU.liquida();
  		
  	}
	};

  protected void controllaRiporti() {
  	Quadro RX = new QuadroRXPrepara(d, doc, "RX");
  	RX.liquida();
  };

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, quadroDaLiquidare, 16, 21, 23, new int[] { 1 }, 41, "U61");
  }



}
