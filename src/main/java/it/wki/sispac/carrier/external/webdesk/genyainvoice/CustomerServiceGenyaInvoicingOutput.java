/*
 * Binds the reply of extendCustomer4GenyaInvoicing: only the customer's internal code, as an
 * optional string.
 */
package it.wki.sispac.carrier.external.webdesk.genyainvoice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the CustomerServiceGenyaInvoicingOutput complex type: the internal code of the customer extended.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerServiceGenyaInvoicingOutput", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "internalCode" })
public class CustomerServiceGenyaInvoicingOutput {

    // Null if the reply omits InternalCode; if it comes nil, the wrapper is present but getValue
    // gives null.
    @XmlElementRef(name = "InternalCode", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> internalCode;

    // Returns the wrapper; callers read the code through getValue after checking both cases.
    public JAXBElement<String> getInternalCode() {
        return internalCode;
    }

    public void setInternalCode(JAXBElement<String> value) {
        this.internalCode = value;
    }
}
