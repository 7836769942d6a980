/*
 * Holds an activity code and its description as two plain strings; neither is checked, so either
 * may stay null.
 */
package it.mef.talvalix.isa.a2019.beans;

/**
 * Codice attivita' con la sua descrizione.
 */
public class AttivitaBean {

	private String codice;
	private String descr;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}
}
