/*
 * Runs quadro RL through the inherited liquidation cycle. Preliquidation initialises RL's output
 * fields for every module, and the calculated step checks whether the quadro is absent.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRLGenerale extends LiquidazioneGenerale {

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	protected void liquidaCalcolati() {
		// The RL absence check is skipped for non-resident entities (isEnteNonResPost).
		if (!isEnteNonResPost()) {
			//CONTROLLO DELL'ASSENZA DEL QUADRO RL
			controllaAssenzaQuadro("RL");
		}
	}

	/**
	 * Left empty, so RL gets no field-level checks beyond that absence check.
	 */
	@Override
	protected void liquidaComponente() {}

	public QuadroRLGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RL", quadroDaLiquidare);
	}

}
