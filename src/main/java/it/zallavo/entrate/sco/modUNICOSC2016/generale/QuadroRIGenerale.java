/*
 * Liquidates the RI quadro by initializing its output fields through getNumMaxMod;
 * liquidaCalcolati is overridden to do nothing, and the inherited behaviour covers the rest.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRIGenerale extends LiquidazioneGenerale {

	protected void liquidaCalcolati() {
	}
	


	public QuadroRIGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RI", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	
}
