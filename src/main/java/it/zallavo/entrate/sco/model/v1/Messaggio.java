/*
 * Pairs an XML message string, kept by the XmlContainer superclass, with a reference fixed at
 * construction.
 */
package it.zallavo.entrate.sco.model.v1;

import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.XmlContainer;

public class Messaggio extends XmlContainer {

	private String reference;
	

	public Messaggio(String reference, String xmlString) {
		super(xmlString);
		this.reference = reference;
	}
	
	

	public String getReference() {
		return reference;
	}
	
}
