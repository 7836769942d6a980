/*
 * Builds the CE quadro with the generic settings by passing every constructor argument on to
 * QuadroCE unchanged, and adds false and true at fixed positions in the parent call.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.QuadroCE;

public class QuadroCEGenerale extends QuadroCE {
	
	public QuadroCEGenerale( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo,
			long imposta_lorda, long imposta_netta, double[] aliquote, final String file_sezII, final boolean effettuaControlloNetta){
		
		super( d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, false, effettuaControlloNetta, true);
	}
}
