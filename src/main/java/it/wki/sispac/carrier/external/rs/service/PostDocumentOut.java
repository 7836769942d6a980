/*
 * Response bean of RSWS1.postDocument, carrying the documentId string from the reply.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "postDocumentOut")
public class PostDocumentOut {

    /**
     * Null when the reply has no documentId element; its format is not checked here.
     */
    @XmlElement(name = "documentId")
    protected String documentId;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String value) {
        this.documentId = value;
    }

}
