/*
 * Hooks schedule RM into the LiquidazioneGenerale settlement flow by passing the code "RM" and the
 * schedule to settle to the superclass; the empty liquidaComponente leaves all work to inherited
 * logic.
 */
package it.zallavo.entrate.sco.modUNICOSC2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;

public class QuadroRMGenerale extends LiquidazioneGenerale {

	public QuadroRMGenerale(Trace d,
			 				ContenutoDocumento doc,
			 				String quadroDaLiquidare,
			 				boolean usaWarning) {

		super(d, doc, "RM",quadroDaLiquidare);
		this.usaWarning=usaWarning;
		
	}

	/**
	 * RM performs no checks of its own; only usaWarning is stored.
	 */
	protected void liquidaComponente() {
	}
	

}
