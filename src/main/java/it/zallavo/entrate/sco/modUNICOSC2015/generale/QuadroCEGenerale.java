/*
 * Thin QuadroCE subclass that adds no behaviour of its own. Its constructor forwards its eleven
 * arguments to the parent in their original order, so all liquidation logic and both check flags
 * stay in QuadroCE.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.QuadroCE;

public class QuadroCEGenerale extends QuadroCE
{
	/**
	 * Always passes false for the constructor flag placed between file_sezII and
	 * effettuaControlloNetta.
	 */
	public QuadroCEGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, long imposta_lorda, long imposta_netta, double[] aliquote, String file_sezII, boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte)
	{
		super(d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo , imposta_lorda , imposta_netta, aliquote, file_sezII, false, effettuaControlloNetta, effettuaControlloRedditoImposte);
	}
}
