package it.zallavo.entrate.talvalix.xml.reader.messaggio.model;

/** Documento. */
public class Documento extends XmlContainer {
	
	/**
	 * Identificativo.
	 */
	String identificativo;
	
	/**
	 * Costruttore.
	 * 
	 * @param identificativo identificativo
	 * @param xmlString xmlString
	 */
	public Documento(String identificativo, String xmlString) {
		// The identifier is stored beside the XML text and is never read from the XML itself.
		super(xmlString);
		this.identificativo = identificativo;
	}

	/**
	 * Restituisce l'identificativo.
	 * 
	 * @return identificativo
	 */
	public String getIdentificativo() {
		return identificativo;
	}

	

}
