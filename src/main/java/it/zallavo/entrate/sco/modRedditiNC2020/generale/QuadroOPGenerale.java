/*
 * The OP section liquidator, built on LiquidazioneGenerale. The calculated-field and component
 * steps are both empty, so liquidation only initializes the section's output fields up to its
 * maximum module count.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroOPGenerale extends LiquidazioneGenerale{
	
//**************************************************************************
	protected void liquidaCalcolati() {

	}
//**************************************************************************
	protected void liquidaComponente() {

	}
//**************************************************************************
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());
	}
//**************************************************************************
	public QuadroOPGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare, boolean usaWarning){

		// The section code is fixed to OP, and quadroDaLiquidare passes through unchanged.
		super(d,doc,"OP", quadroDaLiquidare);


	}
}
