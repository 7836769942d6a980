/*
 * Liquidates the RO quadro, which has no computed fields: preliquidaComponente only initializes
 * its output fields and liquidaCalcolati does nothing. Both constructors pass the fixed code RO to
 * the superclass.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroROGenerale extends LiquidazioneGenerale {
	

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	protected void liquidaCalcolati() {
		
	}

	public QuadroROGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare) {
		super(d, doc, "RO", quadroDaLiquidare);
	}

	public QuadroROGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RO", quadroDaLiquidare);
	}

	
}
