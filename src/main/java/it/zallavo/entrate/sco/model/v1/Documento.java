/*
 * Keeps a document's XML string, via XmlContainer, with its identifier; ControlloService parses
 * the identifier as an integer and flags repeated ones.
 */
package it.zallavo.entrate.sco.model.v1;

import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.XmlContainer;

public class Documento extends XmlContainer{
	
	
	String identificativo;


	
	public Documento(String identificativo, String xmString) {
		super(xmString);
		this.identificativo = identificativo;
	}



	public String getIdentificativo() {
		return identificativo;
	}

}
