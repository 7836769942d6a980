package it.zallavo.entrate.sco.model;

import torsaVia.gov.telrelio.EsitoFornituraDocument;

/**
 * Classe che rappresenta un oggetto di esito dello SCO
**/
public class Esito {

	/**
	 * Only one of contenuto or esitoFornitura is filled by each constructor, and the other stays
	 * null.
	 */
	private String contenuto; // contenuto dell'esito
	private String reference; // riferimento fornito dall'utente
	private EsitoFornituraDocument.EsitoFornitura esitoFornitura; // oggetto esito SCO

	/**
	 * Costruttore Esito
	 * @param reference
	 * @param contenuto
	 */
	public Esito(String reference, String contenuto) {
		this.contenuto = contenuto;
		this.reference = reference;
	}
	
	/**
	 * Costruttore Esito (esito minimo)
	 * @param reference
	 * @param esito
	 */
	public Esito(String reference, EsitoFornituraDocument.EsitoFornitura esito) {
		// Contenuto stays null here until setContenuto is called.
		this.reference = reference;
		this.esitoFornitura = esito;
	}
	
	/**
	 * Getter di contenuto
	 * @return contenuto
	 */
	public String getContenuto() {
		return contenuto;
	}
	
	/**
	 * Getter di reference
	 * @return reference
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * Set di contenuto
	 * @param contenuto
	 */
	public void setContenuto(String contenuto) {
		this.contenuto = contenuto;
	}
	
	/**
	 * Getter di EsitoFornitura
	 * @return esito
	 */
	public EsitoFornituraDocument.EsitoFornitura getEsitoFornitura() {
		// Null when the object was built with the string constructor.
		return esitoFornitura;
	}

}
