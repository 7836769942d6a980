/*
 * Liquidates the RL quadro: output fields are initialized, liquidaComponente does nothing, and
 * liquidaCalcolati runs the standard absence check for RL only when isEnteNonResPost returns
 * false.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRLGenerale extends LiquidazioneGenerale{
		
	public QuadroRLGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RL", quadroDaLiquidare);		
	}

	protected void liquidaCalcolati() {
		if (!isEnteNonResPost()) // controlli standard su assenza
			controllaAssenzaQuadro("RL");
	}
		
	@Override
	protected void liquidaComponente() {
	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());		
	}

		
		
}
