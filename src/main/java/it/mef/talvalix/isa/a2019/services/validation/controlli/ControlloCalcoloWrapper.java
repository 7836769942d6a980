/*
 * Pairs a calculation-engine Controllo with the error code to report when that check fails; it
 * holds no logic beyond getters and setters.
 */
package it.mef.talvalix.isa.a2019.services.validation.controlli;

import it.talvalix.isa.calcolo.Controllo;

public class ControlloCalcoloWrapper {

	private Controllo controllo;
	private String codiceErrore;
	
	public Controllo getControllo() {
		return controllo;
	}
	
	public void setControllo(Controllo controllo) {
		this.controllo = controllo;
	}
	
	public String getCodiceErrore() {
		return codiceErrore;
	}
	
	public void setCodiceErrore(String codiceErrore) {
		this.codiceErrore = codiceErrore;
	}
	
	
	
}
