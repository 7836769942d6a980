package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Codice attivita' ateco del modello: codice e descrizione.
 */
public class CodiceAttivitaContainer {
	String codice;
	/**
	 * Description of the code, named value here rather than descrizione as in Ateco.
	 */
	String value;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
