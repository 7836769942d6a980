/*
 * Runs quadro RM through the inherited liquidation cycle, and initialising the output fields is
 * its only active step.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRMGenerale extends LiquidazioneGenerale{

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	/**
	 * No computed fields or checks for RM; only output initialisation runs.
	 */
	protected void liquidaCalcolati() {} 
	@Override
	protected void liquidaComponente() {} 
	
	public QuadroRMGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RM", quadroDaLiquidare);
		// The constructor is the only place here that sets the inherited usaWarning field.
		this.usaWarning=usaWarning ;
	}

}
