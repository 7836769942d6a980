/*
 * Liquidates section RI with no checks of its own: liquidaComponente is empty, and the constructor
 * only binds section code "RI" and the section to liquidate.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;

public class QuadroRIGenerale extends LiquidazioneGenerale {


	public QuadroRIGenerale(Trace d,
			 					ContenutoDocumento doc,
			 					String quadroDaLiquidare,
			 					boolean usaWarning) {

		super(d, doc,"RI",quadroDaLiquidare);
		
	}

	protected void liquidaComponente() {
	}
}
