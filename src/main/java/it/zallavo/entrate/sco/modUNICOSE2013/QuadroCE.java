/*
 * Specialises the 2013 QuadroCE by passing the caller's arguments through unchanged, adding false
 * before effettuaControlloNetta and true after it as the parent's extra flags.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modUNICO2013.QuadroCE {

	public QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI,
			long reddito_complessivo, long imposta_lorda, long imposta_netta, float[] aliquote, String file_sezII,
			boolean effettuaControlloNetta) {

		super(d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote,
				file_sezII, false, effettuaControlloNetta, true);
	}
}
