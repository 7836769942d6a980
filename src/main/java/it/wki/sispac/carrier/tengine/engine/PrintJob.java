package it.wki.sispac.carrier.tengine.engine;

/**
 * Riga di un job di stampa: codice del campo e valore (le due colonne separate da tabulazione).
 */
public class PrintJob {

	private String code = null;
	private String value = null;

	/**
	 * Both fields are cleared so the object can be reused for the next line.
	 */
	public void reset() {
		code = null;
		value = null;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
