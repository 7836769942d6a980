package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.BaseTelem;

/**
 * La versione 2011 di liquidatori2012.Frontespizio: i diagnostici vanno con Diagnostici (2011), le gravita' da Costanti.
 */
public class Frontespizio extends Quadro{
	
	public Frontespizio(ContenutoDocumento pD, String pQuadroDaLiquidare){
		super(pD, "AN", pQuadroDaLiquidare);
	}
	
	protected void setIsAggiungibile(){
		isAggiungibile = true;
	}
	
	public void liquida(){
		// The OK flag is reset to "0" before the base liquidation, so it reads "1" afterwards only
		// when currentContext is 1.
		inserisciCampo(codiceQuadroOK, "0");
		super.liquida();
		if (BaseTelem.currentContext == 1) {
			inserisciCampo(codiceQuadroOK, "1");
		}
	}

}
