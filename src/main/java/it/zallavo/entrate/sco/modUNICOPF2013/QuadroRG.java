/*
 * Binds the quadro code "RG" to the shared Quadro base and overrides only the pre-liquidation
 * hook, adding no liquidaComponente of its own.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRG extends Quadro {
	/**
	 * Zeroes RG total fields before liquidation so absent rows read as zero afterwards.
	 */
	protected void preliquidaComponente(){
		// Each key is quadro, three-digit row, three-digit column and eight-digit module, so this
		// one is row 010, column 001 of module 1.
		inserisciCampo("RG01000100000001",0.0);
		inserisciCampo("RG02200100000001",0.0);
		inserisciCampo("RG02300100000001",0.0);
		inserisciCampo("RG02600200000001",0.0);
		inserisciCampo("RG02900100000001",0.0);
		inserisciCampo("RG03200100000001",0.0);
		return;
	}
	public QuadroRG(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {super(d,doc,"RG",quadroDaLiquidare);};
}
