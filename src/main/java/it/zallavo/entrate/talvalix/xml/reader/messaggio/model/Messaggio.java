package it.zallavo.entrate.talvalix.xml.reader.messaggio.model;

/**
 * Classe Messaggio.
 */
public class Messaggio extends XmlContainer {
	
	/**
	 * Reference.
	 */
	private String reference;
	
	/**
	 * Costruttore public.
	 * 
	 * @param reference reference
	 * @param xmlString xmlString
	 */
	public Messaggio(String reference, String xmlString) {
		// The reference is kept alongside the XML text and is not derived from it.
		super(xmlString);
		this.reference = reference;
	}
		
	/**
	 * Ritorna la reference.
	 * 
	 * @return reference
	 */
	public String getReference() {
		return reference;
	}
}
