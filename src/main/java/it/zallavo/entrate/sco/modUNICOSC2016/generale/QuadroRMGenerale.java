/*
 * Liquidates the RM quadro by initializing its output fields through getNumMaxMod;
 * liquidaComponente and liquidaCalcolati do nothing, and the constructor stores usaWarning.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRMGenerale extends LiquidazioneGenerale {

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	protected void liquidaCalcolati() {
	}

	@Override
	protected void liquidaComponente() {

	}

	public QuadroRMGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RM", quadroDaLiquidare);
		this.usaWarning=usaWarning;
	}

}
