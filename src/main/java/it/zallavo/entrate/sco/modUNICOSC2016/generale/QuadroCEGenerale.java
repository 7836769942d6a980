/*
 * Sets up the CE frame that calcolaCreditiImpostaEstere builds from RN income and tax totals and
 * liquidates before reading CE026001.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.QuadroCE;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Always passes false as the fixed flag to QuadroCE; other arguments go through unchanged.
 */
public class QuadroCEGenerale extends QuadroCE
{
	public QuadroCEGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
			String file_sezI, long reddito_complessivo,
			long imposta_lorda, long imposta_netta, double[] aliquote,
			String file_sezII, 
			boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte)
	{
		// The fixed false goes between file_sezII and the two check switches, which keep the
		// caller's values; the income-against-tax switch is true only when TRUST is not 3 and no
		// IRES surcharge applies.
		super(d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo,
				imposta_lorda, imposta_netta, aliquote, 
				file_sezII, false,
				effettuaControlloNetta, effettuaControlloRedditoImposte);
	}
}
