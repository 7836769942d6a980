/*
 * Defines the DI section on top of LiquidazioneGenerale; preliquidation only prepares the output
 * fields for the section and its module count, and liquidaCalcolati adds no checks.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroDIGenerale extends LiquidazioneGenerale {

	protected void liquidaCalcolati() {

	}

	@Override
	protected void preliquidaComponente() {
		// Output fields are prepared for every module, up to getNumMaxMod().
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	public QuadroDIGenerale(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean usaWarning) {
		// The section code passed upward is fixed to "DI".
		super(d, doc, "DI", quadroDaLiquidare);
	}

}
