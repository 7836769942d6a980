package it.zallavo.entrate.talvalix.xml.reader.messaggio.model;

import java.io.UnsupportedEncodingException;

/**
 * Classe XmlContainer.
 */
public class XmlContainer {
	
	/**
	 * XmlString.
	 */
	protected String xmlString;
	
	/**
	 * Costruttore xmlString.
	 * 
	 * @param xmlString xmlString
	 */
	public XmlContainer(String xmlString) {
		// The string is stored as given; with null, getXmlByteArray throws NullPointerException.
		this.xmlString = xmlString;
	}
	
	/**
	 * Ritorna la stringa Xml.
	 * 
	 * @return xmlString
	 */
	public String getXmlString() {
		return xmlString;
	}
	
	/**
	 * Ritorna l'ArrayBytes dell'Xml.
	 * 
	 * @return byte UTF-8 dell'Xml, null in caso di errore
	 */
	public byte[] getXmlByteArray() {
		
		try {
			// The JVM always supports UTF-8, so the catch branch is not expected to run; if it
			// did, the method would return null.
			return xmlString.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} 
		return null;
	}

	/**
	 * Setta la stringa Xml.
	 * 
	 * @param xmlString xmlString
	 */
	public void setXmlString(String xmlString) {
		this.xmlString = xmlString;
	}
		

}
