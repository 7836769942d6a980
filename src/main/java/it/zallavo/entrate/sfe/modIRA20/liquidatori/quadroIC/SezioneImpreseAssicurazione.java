/*
 * Holds the insurance rows of the IC quadro and exposes only their production total.
 * liquidaComponente is empty.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.CostantiIRAP;

public class SezioneImpreseAssicurazione extends Sezione implements CostantiIRAP {

	public SezioneImpreseAssicurazione(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente() {

	}
	
	/**
	 * The total is rows 37, 38, 40 and 42 minus rows 39 and 41. No checks run in
	 * liquidaComponente.
	 */
	public long getTotaleProduzione() {
		// For example, with rows 37, 38, 40 and 42 at 100 each and rows 39 and 41 at 50 each, the
		// total is 300.
		return L("IC03700100000001") + L("IC03800100000001") + L("IC04000100000001") + L("IC04200100000001")
				- (L("IC03900100000001") + L("IC04100100000001"));
	
	}

}
