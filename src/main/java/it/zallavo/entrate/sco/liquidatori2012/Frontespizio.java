/*
 * Front-page section registered under "AN" and marked addable. liquida writes "0" to
 * codiceQuadroOK before the inherited processing, and writes "1" afterwards only when
 * BaseTelem.currentContext is 1.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;

public class Frontespizio extends Quadro{
	
	public Frontespizio(Trace pTrace, ContenutoDocumento pD, String pQuadroDaLiquidare){
		super(pTrace, pD, "AN", pQuadroDaLiquidare);
	}
	
	protected void setIsAggiungibile(){
		isAggiungibile = true;
	}
	
	public void liquida(){
		inserisciCampo(codiceQuadroOK, "0");
		super.liquida();
		if (BaseTelem.currentContext == 1) {
			inserisciCampo(codiceQuadroOK, "1");
		}
	}

}
