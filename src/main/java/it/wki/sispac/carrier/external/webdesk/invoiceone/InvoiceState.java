/*
 * JAXB bean for the state of one invoice sent to aggiornaStatoFattura. The elements are written in
 * the order InvoiceId, SidStatusCode, SidStatusMesagge, State. The three strings are JAXBElement
 * wrappers, so each can be left out (null) or sent as nil. State is a plain element that is left
 * out when null.
 */
package it.wki.sispac.carrier.external.webdesk.invoiceone;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the InvoiceState complex type: the new state of one invoice and the exchange system's status.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvoiceState", propOrder = { "invoiceId", "sidStatusCode", "sidStatusMesagge", "state" })
public class InvoiceState {

    // Ties this state to an invoice. It is wrapped, so the caller builds the JAXBElement, usually
    // through the ObjectFactory.
    @XmlElementRef(name = "InvoiceId", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> invoiceId;
    // An optional status code kept as text, never parsed here.
    @XmlElementRef(name = "SidStatusCode", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> sidStatusCode;
    // Element name used as it stands; changing it would break the match with the schema.
    @XmlElementRef(name = "SidStatusMesagge", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> sidStatusMesagge;
    // A Short rather than a short, so a null value leaves the State element out instead of sending
    // 0. Any unboxing by a caller must guard against null.
    @XmlElement(name = "State")
    protected Short state;

    public JAXBElement<String> getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(JAXBElement<String> value) {
        this.invoiceId = value;
    }

    public JAXBElement<String> getSidStatusCode() {
        return sidStatusCode;
    }

    public void setSidStatusCode(JAXBElement<String> value) {
        this.sidStatusCode = value;
    }

    public JAXBElement<String> getSidStatusMesagge() {
        return sidStatusMesagge;
    }

    public void setSidStatusMesagge(JAXBElement<String> value) {
        this.sidStatusMesagge = value;
    }

    public Short getState() {
        return state;
    }

    public void setState(Short value) {
        this.state = value;
    }
}
