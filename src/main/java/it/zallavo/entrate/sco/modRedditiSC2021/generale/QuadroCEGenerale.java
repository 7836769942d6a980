/*
 * Builds the CE section by forwarding every constructor argument unchanged to QuadroCE, with a
 * fixed false inserted between file_sezII and the two control flags.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.QuadroCE;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCEGenerale extends QuadroCE {
	public QuadroCEGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, String file_sezI,
			long reddito_complessivo,
			long imposta_lorda, long imposta_netta, double [] aliquote,
			String file_sezII, boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte) {
		// The literal false always fills the slot that comes before effettuaControlloNetta in the
		// superclass constructor.
		super(d, doc, quadroDaLiquidare, file_sezI,  reddito_complessivo,
				 imposta_lorda, imposta_netta, aliquote,
				file_sezII, false,effettuaControlloNetta, effettuaControlloRedditoImposte);
	}

}
