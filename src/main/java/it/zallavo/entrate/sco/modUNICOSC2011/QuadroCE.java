/*
 * Adapts the generic quadro CE checker to this model by forwarding every constructor argument and
 * fixing one flag.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modUNICO2011.QuadroCE {

	public QuadroCE(ContenutoDocumento doc,
			String quadroDaLiquidare, String file_sezI,
			long reddito_complessivo, long imposta_lorda, long imposta_netta,
			float[] aliquote, String file_sezII, boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte ) {
		// The literal false fills the parent's ninth parameter, between file_sezII and
		// effettuaControlloNetta.
		super(doc, quadroDaLiquidare, file_sezI, reddito_complessivo,
				imposta_lorda, imposta_netta, aliquote, file_sezII, false, effettuaControlloNetta, effettuaControlloRedditoImposte);
	}

}
