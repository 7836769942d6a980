/*
 * A QuadroCE subclass that adds no logic of its own; its constructor hands the caller's arguments
 * straight to QuadroCE.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.QuadroCE;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCEGenerale extends QuadroCE{
	
	/** Costruttore */
	public QuadroCEGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,String file_sezI,long reddito_complessivo,
									long imposta_lorda,long imposta_netta,double[] aliquote,String file_sezII,boolean effettuaControlloNetta){
		
		// Arguments pass through in order, except that the tenth super argument is fixed to false
		// and the last to true.
		super(d,doc,quadroDaLiquidare,file_sezI,reddito_complessivo,imposta_lorda,imposta_netta,aliquote,file_sezII,false,effettuaControlloNetta,true);
			
	}
 
}
