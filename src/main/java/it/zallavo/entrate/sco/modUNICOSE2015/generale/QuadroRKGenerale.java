/*
 * Ties the RK quadro to LiquidazioneGenerale without overriding any liquidation step. The second
 * constructor also sets the inherited usaWarning flag, which the first leaves at its inherited
 * value.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;

public class QuadroRKGenerale extends LiquidazioneGenerale
{
	
	public QuadroRKGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "RK", quadroDaLiquidare);
	}
	
	public QuadroRKGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, "RK", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}
}
