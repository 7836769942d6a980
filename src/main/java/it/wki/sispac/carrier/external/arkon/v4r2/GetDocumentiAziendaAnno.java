/*
 * Builds the GetDocumentiAziendaAnno request root element, which carries a ticket string followed
 * by a WKIGetDocumentiRequest, in that order.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ticket",
    "requestData"
})
@XmlRootElement(name = "GetDocumentiAziendaAnno")
public class GetDocumentiAziendaAnno {

    // Without @XmlElement, the element names default to the field names ticket and requestData, so
    // renaming either field changes the XML that is sent.
    protected String ticket;
    protected WKIGetDocumentiRequest requestData;

    
    public String getTicket() {
        return ticket;
    }

    
    public void setTicket(String value) {
        this.ticket = value;
    }

    
    public WKIGetDocumentiRequest getRequestData() {
        return requestData;
    }

    
    public void setRequestData(WKIGetDocumentiRequest value) {
        this.requestData = value;
    }

}
