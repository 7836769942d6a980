/*
 * Supplies the shared RX preparation with this return's carry-over values. It also runs the
 * compiled-quadri checkbox section as its integrative step.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2011.QuadroRXPrepara {
	
	protected void impostaRiporti(){
		// Fills the riporti slots: the IVA credit goes at rigaIVACredito, RT044 col.3 at slot 2
		// and RQ045 col.5 at slot 12.
		riporti[rigaIVACredito] = IVA_credito;
		riporti[2] = L("RT04400300000001");
		riporti[12] = L("RQ04500500000001");
	}
	
	/**
	 * Liquida sezione caselle quadri compilati.
	 */	
	protected void liquidaIntegrativa(){

		// caselle quadri compilati
		Sezione sez = new CaselleQuadriCompilati(doc);
		sez.liquida();	
		
	}	
	

	public QuadroRXPrepara(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, quadroDaLiquidare,12,1,17);
	}

}
