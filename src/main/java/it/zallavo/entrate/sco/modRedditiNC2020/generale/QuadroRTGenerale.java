/*
 * Liquidates section RT through the inherited LiquidazioneGenerale flow, adding only output-field
 * initialisation before the component step.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRTGenerale extends LiquidazioneGenerale {

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	/**
	 * Left empty so RT adds no computed fields of its own.
	 */
	protected void liquidaCalcolati() {
	}

	public QuadroRTGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RT", quadroDaLiquidare);
	}
}
