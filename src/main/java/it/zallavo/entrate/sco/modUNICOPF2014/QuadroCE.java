/*
 * Adapts the shared CE quadro. The constructor forwards its arguments with three fixed true flags
 * and switches the prospect quadro to XE when the income quadro is XN. Comma 6 liquidation is
 * skipped when this quadro is XN.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modUNICO2016.QuadroCE{
	public QuadroCE(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,String file_sezI,
					   long reddito_complessivo,long imposta_lorda,long imposta_netta,double[] aliquote,
					   String file_sezII,boolean effettuaControlloNetta,String quadroN){
		super(d,doc,quadroDaLiquidare,file_sezI,reddito_complessivo,imposta_lorda,imposta_netta,aliquote,file_sezII,true,effettuaControlloNetta,true);	
		if(quadroN.equals("XN"))
			quadroProspetto = "XE";
	}
	
	@Override
	protected void liquidaComma6(){
		if(!quadro.equals("XN"))
			super.liquidaComma6();
	}

}
