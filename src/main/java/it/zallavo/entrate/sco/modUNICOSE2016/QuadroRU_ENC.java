/*
 * Liquidates the RU quadro exactly as QuadroRU does, except that the empty preliquidaComponente
 * override runs no pre-liquidation check.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidatore del quadro RU.
 */
public class QuadroRU_ENC extends QuadroRU
{
	/**
	 * Passes all four arguments unchanged to QuadroRU.
	 */
	public QuadroRU_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod)
	{
		super(d, doc, quadroDaLiquidare, tipoMod);
	}


	/**
	 * Nessun controllo di preliquidazione.
	 */
	protected void preliquidaComponente()	
    {
	}
}
