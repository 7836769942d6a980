/*
 * Holds an outcome as reference, content and state strings; the reference is fixed at
 * construction, while content and state can be replaced through their setters.
 */
package it.zallavo.entrate.sco.model.v1;

public class Esito {

	private String contenuto;
	
	private String reference;
	
	private String stato;

	public Esito(String reference, String contenuto, String stato) {
		this.contenuto = contenuto;
		this.reference = reference;
		this.stato = stato;
	}

	/**
	 * Leaves stato null until setStato is called.
	 */
	public Esito(String reference, String contenuto) {
		this(reference, contenuto, null);
	}

	public String getContenuto() {
		return contenuto;
	}

	public String getReference() {
		return reference;
	}

	public void setContenuto(String contenuto) {
		this.contenuto = contenuto;
	}
	
	public void setStato(String stato) {
		this.stato = stato;
	}
	
	public String getStato() {
		return stato;
	}
	
	
	
}
