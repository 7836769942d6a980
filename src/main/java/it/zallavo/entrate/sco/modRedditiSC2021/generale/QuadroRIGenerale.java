/*
 * Binds the general liquidation base to quadro RI. It adds only output-field initialisation for
 * each module up to getNumMaxMod() before liquidation; liquidaCalcolati is empty and the other
 * hooks keep their inherited behaviour.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRIGenerale extends LiquidazioneGenerale {


	protected void liquidaCalcolati() {

	}

	public QuadroRIGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		// The quadro code is fixed to "RI"; usaWarning is ignored.
		super(d, doc, "RI", quadroDaLiquidare);

	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	
	}

}
