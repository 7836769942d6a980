/*
 * Passes the CE arguments to the shared 2016 QuadroCE, with three flags fixed to true. It switches
 * the prospetto quadro to XE when quadroN is XN, and it skips comma-6 liquidation when the quadro
 * itself is XN.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modUNICO2016.QuadroCE{

	public QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo,
			long imposta_lorda, long imposta_netta, double[] aliquote, String file_sezII,
			boolean effettuaControlloNetta,  String quadroN) {

		super(d, doc, quadroDaLiquidare ,file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII,true,effettuaControlloNetta, true);

		// A null quadroN throws NullPointerException here.
		if(quadroN.equals("XN")) {
			quadroProspetto = "XE";
		}
	}

	@Override
	protected void liquidaComma6() {
		if (!quadro.equals("XN")) {
			super.liquidaComma6();
		}
	}	
		
};
