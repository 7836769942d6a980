/*
 * JAXB bean for one invoice's update outcome. All three fields, InvoiceId, Mesagge and ResultCode,
 * are optional strings wrapped in JAXBElement. Each one can therefore be absent (field null) or
 * sent as xsi:nil (element present, nil value). Callers must unwrap with getValue after checking
 * both cases.
 */
package it.wki.sispac.carrier.external.webdesk.invoiceone;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the AggiornaStatoFatturaResult complex type: the outcome of one invoice's update.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AggiornaStatoFatturaResult", propOrder = { "invoiceId", "mesagge", "resultCode" })
public class AggiornaStatoFatturaResult {

    // Pairs this outcome with an invoice sent in the request, since the reply is a list of
    // outcomes.
    @XmlElementRef(name = "InvoiceId", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> invoiceId;
    // Element name used as it stands; renaming it would stop the element from matching the
    // service's schema.
    @XmlElementRef(name = "Mesagge", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> mesagge;
    // Kept as a string, so this class neither parses nor checks the code.
    @XmlElementRef(name = "ResultCode", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> resultCode;

    public JAXBElement<String> getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(JAXBElement<String> value) {
        this.invoiceId = value;
    }

    public JAXBElement<String> getMesagge() {
        return mesagge;
    }

    public void setMesagge(JAXBElement<String> value) {
        this.mesagge = value;
    }

    public JAXBElement<String> getResultCode() {
        return resultCode;
    }

    public void setResultCode(JAXBElement<String> value) {
        this.resultCode = value;
    }
}
