/*
 * Liquidates section DI through LiquidazioneGenerale. Its only work of its own is initializing the
 * section's output fields before liquidation; its calculated-field step is empty.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroDIGenerale extends it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale {

	protected void liquidaCalcolati() {
	}
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());
	}
	
	/** Costruttore */
	public QuadroDIGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,boolean usaWarning){

		// The section code is always DI, whatever the caller passes.
		super(d,doc,"DI",quadroDaLiquidare);


	}
}
