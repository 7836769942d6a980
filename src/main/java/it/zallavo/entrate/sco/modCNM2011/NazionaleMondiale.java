/*
 * Front-page check that raises "5719" at level Costanti.BLOCCANTE_NO_BP when neither box has a
 * non-zero value.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class NazionaleMondiale extends Sezione {
	
	/**
	 * Box codes, not values; ModelloCNM passes "B19" and "B20".
	 */
	private String nazionale, mondiale;
	
	public NazionaleMondiale (ContenutoDocumento doc, String quadro, String nazionale,
			String mondiale) {
		super(doc, quadro);
		
		this.nazionale=nazionale;
		this.mondiale=mondiale;
	}

	protected void liquidaComponente() {
		// Segnala quando né nazionale né mondiale sono indicati
		if (I(nazionale)==0 && I(mondiale)==0) {
			DIA (Costanti.BLOCCANTE_NO_BP, "5719", "XXB", "", "");
		}

	}

}
