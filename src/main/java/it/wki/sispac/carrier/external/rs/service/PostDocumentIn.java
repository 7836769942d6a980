/*
 * Request bean of RSWS1.postDocument, pairing a ticketId string with the Document metadata to
 * post.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "postDocumentIn")
public class PostDocumentIn {

    /**
     * The two fields are set independently, and nothing here requires either one before sending.
     */
    @XmlElement(name = "ticketId")
    protected String ticketId;
    @XmlElement(name = "document")
    protected Document document;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String value) {
        this.ticketId = value;
    }

    public Document getDocument() {
        return document;
    }

    /**
     * Stores the Document reference itself, so changes made to it before the call still reach the
     * request.
     */
    public void setDocument(Document value) {
        this.document = value;
    }

}
