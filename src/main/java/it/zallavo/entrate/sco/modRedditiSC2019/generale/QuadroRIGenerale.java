/*
 * Liquidates section RI without any calculation of its own: the constructor fixes the section code
 * RI for the inherited liquidation, preliquidaComponente initialises output fields up to the
 * maximum module count, and liquidaCalcolati does nothing, so all other behaviour comes from
 * LiquidazioneGenerale.
 */
package it.zallavo.entrate.sco.modRedditiSC2019.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRIGenerale extends LiquidazioneGenerale {
	
	/**************************************
	 * LIQUIDA CALCOLATI
	 **************************************/
	protected void liquidaCalcolati() {
		
	}
	
	
	/**************************************
	 *             Costruttore
	 **************************************/
	public QuadroRIGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,boolean usaWarning ) {
		super(d,doc,"RI",quadroDaLiquidare);
		
	}

   @Override
   protected void preliquidaComponente() {
       // preassegna sempre il max mod.
       inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());
       
   }

}
