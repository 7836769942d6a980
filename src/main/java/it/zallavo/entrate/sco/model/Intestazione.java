/*
 * Holds a supply header: the raw text passed to the constructor plus five string fields that
 * callers fill through setters. Nothing here parses the text into those fields, so each stays null
 * until its setter runs, and each setter replaces only its own value.
 */
package it.zallavo.entrate.sco.model;

public class Intestazione {

	private String codiceFornitura; 
	private String cfFornitore;  
	private String tipoFornitore;
	private String spazioUtente;
	private String spazioServizioTelematico;
	/**
	 * The only field the constructor sets; setContenuto can later replace it without touching the
	 * other fields.
	 */
	private String contenuto; 

	/**
	 * Costruttore dell'oggetto Intestazione.
	 * 
	 * @param contenuto
	 */
	public Intestazione(String contenuto) {
		this.contenuto = contenuto;
	}

	public String getCodiceFornitura() {
		return codiceFornitura;
	}
	
	public void setCodiceFornitura(String codiceFornitura) {
		this.codiceFornitura = codiceFornitura;
	}
	
	public String getCfFornitore() {
		return cfFornitore;
	}
	
	public void setCfFornitore(String cfFornitore) {
		this.cfFornitore = cfFornitore;
	}
	
	public String getTipoFornitore() {
		return tipoFornitore;
	}
	
	public void setTipoFornitore(String tipoFornitore) {
		this.tipoFornitore = tipoFornitore;
	}
	
	public void setContenuto(String contenuto) {
		this.contenuto = contenuto;
	}
	
	public String getContenuto() {
		return contenuto;
	}

	public String getSpazioUtente() {
		return spazioUtente;
	}

	public void setSpazioUtente(String spazioUtente) {
		this.spazioUtente = spazioUtente;
	}

	/**
	 * Reads the value stored by setSpazioServizioTelematico; callers must use this
	 * lowercase-initial name as written.
	 */
	public String getspazioServizioTelematico() {
		return spazioServizioTelematico;
	}

	public void setSpazioServizioTelematico(String spazioServizioTelematico) {
		this.spazioServizioTelematico = spazioServizioTelematico;
	}

}
