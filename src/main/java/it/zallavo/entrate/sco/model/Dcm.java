package it.zallavo.entrate.sco.model;

/**
 * Holds the content, the user reference and the load ids as given, with no copying or validation.
 */
public class Dcm {

	private String contenuto; // DatiFornitura del documento da predisporre
	private String reference; // riferimento fornito dall'utente
	private String[] ids; // valori dell'id del caricamento

	/**
	 * Costruttore dell'oggetto Dcm.
	 * 
	 * @param contenuto
	 * @param reference
	 * @param ids
	 */
	public Dcm(String contenuto, String reference, String[] ids) {
		// The array is stored by reference, so changes made by the caller stay visible through
		// getIds.
		this.contenuto = contenuto;
		this.reference = reference;
		this.ids = ids;
	}
	
	/**
	 * @return contenuto
	 */
	public String getContenuto() {
		return contenuto;
	}
	
	/**
	 * @return reference
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * @return ids
	 */
	public String[] getIds() {
		return ids;
	}

}
