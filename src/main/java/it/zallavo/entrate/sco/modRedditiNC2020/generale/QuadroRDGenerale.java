/*
 * Liquidates the RD section within the general liquidation flow: preliquidation initializes output
 * fields for the quadro up to its maximum module count, then the component step liquidates two
 * sections in order.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2020.RedditoAttivitaAgricoleENC;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRDGenerale extends LiquidazioneGenerale {
	


	/**
	 * Intentionally empty, so no calculated fields are produced here.
	 */
	protected void liquidaCalcolati() {
	}
//**************************************************************************
	public QuadroRDGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare, boolean usaWarning){

		// Passes the fixed code "RD" along with the requested quadro to the general liquidation.
		super(d,doc,"RD",quadroDaLiquidare);


	}
//**************************************************************************
	protected void liquidaComponente(){

		// Built for this instance's quadro and liquidated first.
		Sezione sez = new SezCodAtt(d,doc,getQuadro());
		sez.liquida();
		// Runs after the activity code section with the fixed argument "007".
		sez = new RedditoAttivitaAgricoleENC(d,doc,"007");
		sez.liquida();
	}
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());
	}
	
	/**
	 * Nothing runs after liquidation.
	 */
	@Override
	public void postliquida() {
	
	}
}
