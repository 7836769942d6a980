/*
 * Plain holder pairing a warning text with a string reference to the indicator it concerns; it has
 * no logic beyond its accessors and no toString of its own.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.iva;

public class SegnalazioneIvaOutputBean {
	String testoWarning;
	// pallino giallo su variabile appartenente ad un indicatore
	String riferimentoIndicatore;
	
	public String getTestoWarning() {
		return testoWarning;
	}
	public void setTestoWarning(String testoWarning) {
		this.testoWarning = testoWarning;
	}
	public String getRiferimentoIndicatore() {
		return riferimentoIndicatore;
	}
	public void setRiferimentoIndicatore(String riferimentoIndicatore) {
		this.riferimentoIndicatore = riferimentoIndicatore;
	}
	
	
}
