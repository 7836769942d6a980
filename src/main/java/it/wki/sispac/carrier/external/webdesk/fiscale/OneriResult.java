/*
 * Binds the deductible expenses of one customer: the plain customer code and an optional wrapper
 * around the list of expenses, bound by field in propOrder.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the OneriResult complex type: the deductible expenses of a customer, with the
 * internal code of the customer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OneriResult", propOrder = { "codiceInterno", "oneri" })
public class OneriResult {

    // Plain element, null when absent.
    @XmlElement(name = "CodiceInterno")
    protected String codiceInterno;
    // Null if Oneri is left out, and a wrapper with a null value if it is nil; either way there is
    // no list to read.
    @XmlElementRef(name = "Oneri", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfOnere> oneri;

    public String getCodiceInterno() {
        return codiceInterno;
    }

    public void setCodiceInterno(String value) {
        this.codiceInterno = value;
    }

    public JAXBElement<ArrayOfOnere> getOneri() {
        return oneri;
    }

    public void setOneri(JAXBElement<ArrayOfOnere> value) {
        this.oneri = value;
    }
}
