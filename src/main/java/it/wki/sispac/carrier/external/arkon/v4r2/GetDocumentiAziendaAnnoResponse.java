/*
 * Wraps the GetDocumentiAziendaAnnoResponse root element, whose one child
 * GetDocumentiAziendaAnnoResult is unmarshalled into a WKIGetDocumentiResponse and read back
 * through the getter.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getDocumentiAziendaAnnoResult"
})
@XmlRootElement(name = "GetDocumentiAziendaAnnoResponse")
public class GetDocumentiAziendaAnnoResponse {

    // The explicit element name keeps the capitalised form expected on the wire; the field is null
    // when that element is missing.
    @XmlElement(name = "GetDocumentiAziendaAnnoResult")
    protected WKIGetDocumentiResponse getDocumentiAziendaAnnoResult;

    
    public WKIGetDocumentiResponse getGetDocumentiAziendaAnnoResult() {
        return getDocumentiAziendaAnnoResult;
    }

    
    public void setGetDocumentiAziendaAnnoResult(WKIGetDocumentiResponse value) {
        this.getDocumentiAziendaAnnoResult = value;
    }

}
