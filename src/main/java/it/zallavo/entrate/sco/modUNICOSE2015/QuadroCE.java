/*
 * Adapts the modUNICO2016 QuadroCE to the constructor shape used by LiquidatoreU61.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modUNICO2016.QuadroCE {

	public QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, long imposta_lorda, long imposta_netta, double[] aliquote, String file_sezII, boolean effettuaControlloNetta) {
		// The eighth argument is fixed to false and the last to true, with effettuaControlloNetta
		// passed between them.
		super(d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, false,effettuaControlloNetta,true);
	}

}
