package it.zallavo.entrate.sco.model.v1;

import taldaRo.gov.telrelio.EsitoFornituraDocument;

/**
 * <p>
 * Esito srv.
 * </p>
 * 
 *
 */
public class Esito {
	
	/**
	 * Contenuto.
	 */
	private String contenuto;
	
	/**
	 * Riferimento esito.
	 */
	private String reference;
	
	/**
	 * Esito fonitura.
	 */
	private EsitoFornituraDocument.EsitoFornitura esitoFornitura;

	/**
	 * Constructor.
	 * 
	 * @param ref	reference
	 * @param cont	contenuto
	 */
	public Esito(String ref, String cont) {
		// This constructor leaves esitoFornitura null; only the other constructor sets it, so
		// callers must check which form they received.
		this.contenuto = cont;
		this.reference = ref;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param reference				reference
	 * @param esitoFornitura		esito fornitura
	 */
	public Esito(String reference, EsitoFornituraDocument.EsitoFornitura esitoFornitura) {
		// Here contenuto stays null until setContenuto is called; reference is the only field both
		// constructors set.
		this.reference = reference;
		this.esitoFornitura = esitoFornitura;
	}

	/**
	 * @return contenuto
	 */
	public String getContenuto() {
		return contenuto;
	}
	
	/**
	 * @return	reference
	 */
	public String getReference() {
		return reference;
	}
	
	/**
	 * @param contenuto	contenuto
	 */
	public void setContenuto(String contenuto) {
		// Reference and esitoFornitura have no setters, so only contenuto can change after
		// construction.
		this.contenuto = contenuto;
	}
	
	/**
	 * Get esito fornitura.
	 * @return esito fornitura
	 */
	public EsitoFornituraDocument.EsitoFornitura getEsitoFornitura() {
		return esitoFornitura;
	}
	
}
