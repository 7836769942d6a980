/*
 * Declares the OP quadro as a plain general settlement. Its constructor fixes the quadro code to
 * "OP", and all behaviour comes from LiquidazioneGenerale.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;

public class QuadroOPGenerale extends LiquidazioneGenerale
{
	public QuadroOPGenerale(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, boolean usaWarning)
	{
		super(d, doc, "OP", quadroDaLiquidare);
	}
}
