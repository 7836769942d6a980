/*
 * Liquidates section RM with no calculations: preliquidation initialises output fields for the
 * maximum module count, while liquidaCalcolati and liquidaComponente are empty, so everything else
 * is inherited from LiquidazioneGenerale.
 */
package it.zallavo.entrate.sco.modRedditiSC2019.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRMGenerale extends LiquidazioneGenerale {
	
	
	/**************************************
	 * PRELIQUIDA COMPONENTE
	 **************************************/
	@Override
	protected void preliquidaComponente() {
		// preassegna sempre il max mod.
		inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());
		
	}
	
	/**************************************
	 * LIQUIDA CALCOLATI
	 **************************************/
	protected void liquidaCalcolati() {

		
	}

	@Override
	protected void liquidaComponente() {
	
	}

	
	/**************************************
	 *             Costruttore
	 **************************************/
	public QuadroRMGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,boolean usaWarning ) {
		super(d,doc,"RM",quadroDaLiquidare);
		// Stores the usaWarning argument in the inherited field, after the section code RM has
		// been fixed.
		this.usaWarning=usaWarning;
	}
	


}
