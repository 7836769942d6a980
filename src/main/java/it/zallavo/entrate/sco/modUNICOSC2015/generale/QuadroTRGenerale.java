/*
 * Ties the shared liquidation in LiquidazioneGenerale to quadro TR and adds no checks of its own;
 * the constructor fixes the code.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;

public class QuadroTRGenerale extends LiquidazioneGenerale {
	public QuadroTRGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "TR", quadroDaLiquidare);
	}	
}
