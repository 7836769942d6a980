/*
 * Narrows the base quadro CE constructor: every argument is forwarded in order, with false
 * inserted before effettuaControlloNetta and true added after it.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modRedditi2020.QuadroCE{
	
	public QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, long imposta_lorda,long imposta_netta, double[] aliquote, String file_sezII, boolean effettuaControlloNetta) 
	{ 
		super(d, doc, quadroDaLiquidare, file_sezI,reddito_complessivo, imposta_lorda, imposta_netta,aliquote, file_sezII, false,effettuaControlloNetta,true); 
	}
}
