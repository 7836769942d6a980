/*
 * Liquidates section RL with one admissibility rule: preliquidation initialises output fields for
 * the maximum module count, liquidaComponente does nothing, and liquidaCalcolati requires RL to be
 * absent unless isEnteNonResPost holds.
 */
package it.zallavo.entrate.sco.modRedditiSC2019.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRLGenerale extends LiquidazioneGenerale {
	
	/**************************************
	 * LIQUIDA CALCOLATI
	 **************************************/
	protected void liquidaCalcolati() {
		// il quadro RL e' ammesso solo per l'ente non residente
		if(!isEnteNonResPost()) {
			// When the entity check fails, the absence check on RL is the only work done before
			// returning; for a qualifying entity nothing is computed at all.
			controllaAssenzaQuadro("RL");
			return;
		}
	}
	
	
	/**************************************
	 *             Costruttore
	 **************************************/
	public QuadroRLGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,boolean usaWarning ) {
		super(d,doc,"RL",quadroDaLiquidare);
		
	}

	/**************************************
	 * 	PRELIQUIDA COMPONENTE
	 **************************************/
	@Override	
	protected void preliquidaComponente() {
		// preassegna sempre il max mod.
		inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());
		
	}
	
	
	/**************************************
	 * 	LIQUIDA COMPONENTE
	 **************************************/
	@Override
	protected void liquidaComponente() {
		
	}

}
