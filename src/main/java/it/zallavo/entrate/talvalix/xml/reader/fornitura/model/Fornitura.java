/*
 * Pairs a caller-given reference with serialized XML held by XmlContainer; FornituraReader creates
 * it, and its deleteDocumento rewrites the XML but not the reference.
 */
package it.zallavo.entrate.talvalix.xml.reader.fornitura.model;

import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.XmlContainer;

public class Fornitura extends XmlContainer {
	
    private String reference;

    public Fornitura(String reference, String xmlString) {
        super(xmlString);
        this.reference = reference;
    }
    
    public String getReference() {
        return reference;
    }
    
}
