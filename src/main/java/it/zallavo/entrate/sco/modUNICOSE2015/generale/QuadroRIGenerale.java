/*
 * Ties the RI quadro to LiquidazioneGenerale; its liquidaComponente is empty, so settling RI adds
 * no computations or checks here.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;

public class QuadroRIGenerale extends LiquidazioneGenerale
{
	
	@Override
	protected void liquidaComponente()
	{

	}
	
	public QuadroRIGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, "RI", quadroDaLiquidare);
	}	

}
