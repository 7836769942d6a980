/*
 * Binds the metadata of one expense attachment: a plain id, an optional nillable file name wrapped
 * in JAXBElement, and a size, bound by field in propOrder.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the OneriInfoAllegato complex type: the id, file name and size of an attachment
 * of a deductible expense.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OneriInfoAllegato", propOrder = { "idAllegato", "nomeFile", "size" })
public class OneriInfoAllegato {

    // Plain element, null when absent.
    @XmlElement(name = "IdAllegato")
    protected String idAllegato;
    // Null when NomeFile is left out; a JAXBElement whose value is null when it comes nil.
    @XmlElementRef(name = "NomeFile", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> nomeFile;
    // Boxed Long, so a missing Size reads as null rather than zero; unboxing it without a check
    // throws NullPointerException.
    @XmlElement(name = "Size")
    protected Long size;

    public String getIdAllegato() {
        return idAllegato;
    }

    public void setIdAllegato(String value) {
        this.idAllegato = value;
    }

    public JAXBElement<String> getNomeFile() {
        return nomeFile;
    }

    public void setNomeFile(JAXBElement<String> value) {
        this.nomeFile = value;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long value) {
        this.size = value;
    }
}
