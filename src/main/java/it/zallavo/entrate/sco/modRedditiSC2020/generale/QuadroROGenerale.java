/*
 * Runs quadro RO through the inherited liquidation cycle. Preliquidation initialises its output
 * fields for every module, and liquidaCalcolati does nothing.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroROGenerale  extends LiquidazioneGenerale {

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());	
	}

	protected void liquidaCalcolati() {} 
	
	/**
	 * Both constructors build the same RO component; the usaWarning argument is not used.
	 */
	public QuadroROGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// This form is for callers with no warning flag, and it passes RO as the quadro code.
		super(d, doc, "RO", quadroDaLiquidare);
	}
	
	public QuadroROGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RO", quadroDaLiquidare);
	}
}
