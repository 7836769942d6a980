package it.wki.sispac.carrier.gestionestampe.support;

/**
 * Testata di un job di stampa: codice (colonna 61) e tipo (colonna 49) della prima riga.
 */
public class HeaderRecord {

	/**
	 * Both fields stay null until set; nothing in this class reads or parses the header line.
	 */
	private String code;
	private String type;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
