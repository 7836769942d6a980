/*
 * Adds a single allowed value to ElementoContainer: valore is the value stored and testo the text
 * shown for it, and neither is checked.
 */
package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Valore ammesso singolo: valore memorizzato e testo mostrato.
 */
public class ElementoSingoloContainer extends ElementoContainer {
	String valore;
	String testo;

	public String getValore() {
		return valore;
	}

	public void setValore(String valore) {
		this.valore = valore;
	}

	public String getTesto() {
		return testo;
	}

	public void setTesto(String testo) {
		this.testo = testo;
	}
}
