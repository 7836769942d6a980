package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * The RPF version of QuadroCE: the fourth boolean passed to the superclass is always true, and the
 * source quadro (RN or XN) selects the prospectus quadro.
 */
public class QuadroCE extends  it.zallavo.entrate.sco.modRedditi2020.QuadroCE{

	public QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, 
			long imposta_lorda, long imposta_netta, double[] aliquote, String file_sezII, boolean effettuaControlloNetta,
			boolean effettuaControlloRedditoImposte,String quadroN) {
		// The superclass runs first, so the quadroProspetto override below replaces the value it
		// set.
		super(d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, true, effettuaControlloNetta, effettuaControlloRedditoImposte);
		
		//Se quadro N, il quadro riportato è XE, non CE
		if (quadroN.equals("XN")) quadroProspetto = "XE";
	}

	
	@Override
	protected void liquidaComma6() {
		// Per il quadro XN il comma 6 non si liquida
		if (!quadro.equals("XN")) {
			// The comma 6 settlement is skipped when the quadro field is XN, independently of the
			// quadroN argument.
			super.liquidaComma6();
		}
	}

}
