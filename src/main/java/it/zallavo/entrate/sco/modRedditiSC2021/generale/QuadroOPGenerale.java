/*
 * Binds the general liquidation base to quadro OP. The constructor fixes the quadro code, and the
 * preliquidation hook prepares output fields for every module up to getNumMaxMod(), so OP adds no
 * checks of its own.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroOPGenerale extends LiquidazioneGenerale {

	@Override
	protected void liquidaComponente() {

	}

	protected void liquidaCalcolati() {

	}

	@Override
	protected void preliquidaComponente() {
		// Only output initialisation is done; both liquidation hooks are empty.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	/**
	 * usaWarning is accepted but neither stored nor used.
	 */
	public QuadroOPGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "OP", quadroDaLiquidare);
	}

}
