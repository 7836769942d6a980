package it.zallavo.entrate.sco.model;

/**
 * Classe che rappresenta un singolo documento 
**/
public class Documento {
	
	/**
	 * The fields have package visibility, so other classes in this package can read and write them
	 * directly, bypassing the setters.
	 */
	String contenuto; // contenuto file
	String identificativo;
	String stato;
	String referenceFornitura;
	
	/**
	 * Costruttore del singolo documento con id
	 * @param contenuto 
	 * @param identificativo
	 */
	public Documento(String contenuto, String identificativo) {
		// The state and the supply reference stay null until they are set explicitly.
		this.contenuto = contenuto;
		this.identificativo = identificativo;
	}
	
	
	/**
	 * Costruttore del singolo documento
	**/
	public Documento() {
		
	}


	/**
	 * Getter identificativo
	 * @return identificativo 
	 */
	public String getIdentificativo() {
		return identificativo;
	}


	/**
	 * Set identificativo
	  * @param identificativo
	 */
	public void setIdentificativo(String identificativo) {
		this.identificativo = identificativo;
	}


	/**
	 * Getter reference della Fornitura da aggiornare
	 * @return referenceFornitura
	 */
	public String getReferenceFornitura() {
		// Null unless setReferenceFornitura has been called.
		return referenceFornitura;
	}

	/**
	 * Set referenceFornitura
	  * @param referenceFornitura
	 */
	public void setReferenceFornitura(String referenceFornitura) {
		this.referenceFornitura = referenceFornitura;
	}


	/**
	 * Getter contenuto
	 * @return contenuto 
	 */
	public String getContenuto() {
		return contenuto;
	}


	/**
	 * Set contenuto
	  * @param contenuto
	 */
	public void setContenuto(String contenuto) {
		this.contenuto = contenuto;
	}

	

}
