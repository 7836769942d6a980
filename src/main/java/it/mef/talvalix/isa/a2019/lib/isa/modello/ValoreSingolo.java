package it.mef.talvalix.isa.a2019.lib.isa.modello;

/**
 * Valore ammesso singolo: il valore e il testo che lo descrive.
 */
public class ValoreSingolo extends Valore {

	/**
	 * The value kept in the data; testo is what describes it.
	 */
	private String valore;
	private String testo;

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
