/*
 * Registers section TR with the shared liquidation base; its liquidaCalcolati is empty, so it adds
 * no computed fields.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTRGenerale extends LiquidazioneGenerale {
	
	public QuadroTRGenerale(
		Trace d,
		ContenutoDocumento doc,
		String quadroDaLiquidare,
		boolean usaWarning)
	{
    	super(d, doc, "TR", quadroDaLiquidare);
	}

	protected void liquidaCalcolati() {
		
	}

}
