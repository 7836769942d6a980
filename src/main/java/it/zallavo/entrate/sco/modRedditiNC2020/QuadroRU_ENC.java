/*
 * Reuses the inherited RU checks unchanged, except that the preliquidation step is overridden with
 * an empty body.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRU_ENC extends QuadroRU
{

	public QuadroRU_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod)
	{
		super(d, doc, quadroDaLiquidare, tipoMod);
	}

	/**
	 * With no body and no super call, the parent's preliquidation logic never runs for this class.
	 */
	protected void preliquidaComponente()
	{
	}
}
