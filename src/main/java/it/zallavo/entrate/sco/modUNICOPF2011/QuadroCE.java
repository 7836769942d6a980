/*
 * Specialises the shared QuadroCE for this form by forwarding every argument and fixing two of the
 * parent's extra flags to true.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modUNICO2011.QuadroCE {

	public QuadroCE (ContenutoDocumento doc, String quadroDaLiquidare,
			String file_sezI, long reddito_complessivo, long imposta_lorda,
			long imposta_netta, float[] aliquote, String file_sezII,
			boolean effettuaControlloNetta) {
		// The two literal true values fill parent parameters that this constructor does not
		// expose, so callers cannot change them.
		super(doc, quadroDaLiquidare, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, 
				file_sezII, true, effettuaControlloNetta, true);
	}
}
