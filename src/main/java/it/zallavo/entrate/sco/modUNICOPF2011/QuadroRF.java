/*
 * Binds quadro RF to Quadro through the constructor, and preliquidaComponente calls inserisciCampo
 * with 0.0 on eleven RF fields, including both columns 001 and 002 of row 76.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRF extends Quadro {

	public  QuadroRF(ContenutoDocumento doc, String quadroDaLiquidare) {
		super (doc, "RF", quadroDaLiquidare);
	}
	
	protected void preliquidaComponente() {
		inserisciCampo("RF02500100000001",0.0);
		inserisciCampo("RF04000100000001",0.0);
		inserisciCampo("RF04100100000001",0.0);
		inserisciCampo("RF04400200000001",0.0);
		inserisciCampo("RF04700100000001",0.0);
		inserisciCampo("RF04900100000001",0.0);
		inserisciCampo("RF05100100000001",0.0);
		inserisciCampo("RF06200100000001",0.0);
		inserisciCampo("RF07100100000001",0.0);
		inserisciCampo("RF07600100000001",0.0);
		inserisciCampo("RF07600200000001",0.0);
	}	
	
}
