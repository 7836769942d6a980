/*
 * Binds quadro RG to Quadro through the constructor, and preliquidaComponente calls inserisciCampo
 * with 0.0 on six RG fields, from row 10 to row 32.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

/**
 * Implementa la logica di liquidazione del quadro RG di modUNICOPF 
 *
 */
public class QuadroRG extends Quadro {
		
	protected void preliquidaComponente() {
		inserisciCampo("RG01000100000001", 0.0);
		inserisciCampo("RG02200100000001", 0.0);
		inserisciCampo("RG02300100000001", 0.0);
		inserisciCampo("RG02600200000001", 0.0);	
		inserisciCampo("RG02900100000001", 0.0);	
		inserisciCampo("RG03200100000001", 0.0);	
	}

	public QuadroRG(ContenutoDocumento doc, String quadroDaLiquidare) {
		super (doc, "RG", quadroDaLiquidare);
	}
	
}
