/*
 * Prepares the RX quadro for this model by filling carried-over amounts from RT and RQ codes, and
 * by running the CaselleQuadriCompilati section for the integrative part.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2012.QuadroRXPrepara
{
	@Override
	protected void impostaRiporti()
	{
		// Only slots 1 and 10 of riporti are set here; no other slot is written by this method.
		riporti[1] = L("RT04700300000001");
		riporti[10] = L("RQ04900700000001");
	}

	@Override
	protected void liquidaIntegrativa()
	{
		Sezione sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();

	}

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) 
	{
		super(d, doc, quadroDaLiquidare, 10, new int[1], 41);
	}

}
