/*
 * Binds section code "RM" to the shared liquidation base class and overrides each hook with an
 * empty body, so liquidating this section writes or checks no fields.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * The RM section has no computations or checks at this level.
 */
public class QuadroRMGenerale extends LiquidazioneGenerale {

	
	
	protected void liquidaCalcolati() {}
	protected void liquidaComponente() {	}
	
	/**
	 * The usaWarning argument is accepted but not stored.
	 */
	public QuadroRMGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RM",quadroDaLiquidare );
	}

	/**
	 * Left empty, so no RM output fields are initialized before liquidation.
	 */
	protected void preliquidaComponente() {}
	

}
