/*
 * Liquidator for the RM section whose preliquidation and liquidation hooks both have empty bodies,
 * so it relies entirely on LiquidazioneGenerale with section code RM.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;

/**
 * <p>Title: QuadroRMGenerale.java</p>
 * <p>Description: Liquidatore del quadro RM</p>
 */

public class QuadroRMGenerale extends LiquidazioneGenerale {

	// PRELIQUIDA
	protected void preliquidaComponente() {
	}
	
	protected void liquidaComponente() {
	}
	
	public QuadroRMGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RM", quadroDaLiquidare); 
	}
}
