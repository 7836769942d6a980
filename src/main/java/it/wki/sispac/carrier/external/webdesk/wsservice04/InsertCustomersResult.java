package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InsertCustomersResult complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsertCustomersResult", propOrder = {
        "inserted",
        "notIncluded"
})
public class InsertCustomersResult {

    // These elements use the data contract namespace, not the services/04 namespace of the request
    // wrappers; mixing them up makes the elements unmatched.
    @XmlElementRef(name = "Inserted", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfManagedCustomer> inserted;
    // Either list may be absent; check each JAXBElement for null on its own.
    @XmlElementRef(name = "NotIncluded", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfUnmanagedCustomer> notIncluded;

    /**
     * Gets the value of the inserted property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link ArrayOfManagedCustomer }{@code >}
     */
    public JAXBElement<ArrayOfManagedCustomer> getInserted() {
        return inserted;
    }

    /**
     * Sets the value of the inserted property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link ArrayOfManagedCustomer }{@code >}
     */
    public void setInserted(JAXBElement<ArrayOfManagedCustomer> value) {
        this.inserted = value;
    }

    /**
     * Gets the value of the notIncluded property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link ArrayOfUnmanagedCustomer }{@code >}
     */
    public JAXBElement<ArrayOfUnmanagedCustomer> getNotIncluded() {
        return notIncluded;
    }

    /**
     * Sets the value of the notIncluded property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link ArrayOfUnmanagedCustomer }{@code >}
     */
    public void setNotIncluded(JAXBElement<ArrayOfUnmanagedCustomer> value) {
        this.notIncluded = value;
    }

}
