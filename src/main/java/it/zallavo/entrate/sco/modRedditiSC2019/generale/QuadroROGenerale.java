/*
 * Liquidates section RO without calculations: both constructors fix the section code RO,
 * preliquidation initialises output fields for the maximum module count, and liquidaCalcolati is
 * empty.
 */
package it.zallavo.entrate.sco.modRedditiSC2019.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroROGenerale extends LiquidazioneGenerale {
	
	/**************************************
	 * LIQUIDA CALCOLATI
	 **************************************/
	protected void liquidaCalcolati() {
		
	}
	
	
	/**************************************
	 *             Costruttore
	 **************************************/
	public QuadroROGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d,doc,"RO",quadroDaLiquidare);		
	}

	/**
	 * Accepts an extra usaWarning argument and otherwise builds the same object as the
	 * three-argument form.
	 */
	public QuadroROGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,boolean usaWarning ) {
		super(d,doc,"RO",quadroDaLiquidare);
		
	}

   @Override
   protected void preliquidaComponente() {
       // preassegna sempre il max mod.
       inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());
       
   }
	

}
