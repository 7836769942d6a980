/*
 * Specialises the inherited QuadroCE for "XN". The constructor forwards its arguments to the
 * parent, adding a fixed true flag, and switches quadroProspetto to "XE" for "XN". liquidaComma6
 * is skipped for "XN".
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;


import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modRedditi2020.QuadroCE
{
	public QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, long imposta_lorda, long imposta_netta, double aliquote[], String file_sezII, boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte, String quadroN)
	{
		super(d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, true, effettuaControlloNetta, effettuaControlloRedditoImposte);
		// quadroN must not be null, because equals is called on it.
		if (quadroN.equals("XN")) quadroProspetto = "XE";		
	}
	
	@Override
	protected void liquidaComma6()
	{
		// This tests quadro, while the constructor tests quadroN.
		if (!quadro.equals("XN")) super.liquidaComma6();
	}
}
