package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "study",
        "customers",
        "faultIfExist"
})
@XmlRootElement(name = "InsertCustomers", namespace = "http://wki.weboffice.eu/services/04")
public class InsertCustomers {

    // Order on the wire follows propOrder: study, customers, faultIfExist.
    @XmlElementRef(name = "study", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> study;
    @XmlElementRef(name = "customers", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfCustomer> customers;
    // With no name given, the element name defaults to the field name "faultIfExist"; null omits
    // it, which differs from sending false.
    @XmlElement(namespace = "http://wki.weboffice.eu/services/04")
    protected Boolean faultIfExist;

    /**
     * Gets the value of the study property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link Credential }{@code >}
     */
    public JAXBElement<Credential> getStudy() {
        return study;
    }

    /**
     * Sets the value of the study property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link Credential }{@code >}
     */
    public void setStudy(JAXBElement<Credential> value) {
        this.study = value;
    }

    /**
     * Gets the value of the customers property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link ArrayOfCustomer }{@code >}
     */
    public JAXBElement<ArrayOfCustomer> getCustomers() {
        return customers;
    }

    /**
     * Sets the value of the customers property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link ArrayOfCustomer }{@code >}
     */
    public void setCustomers(JAXBElement<ArrayOfCustomer> value) {
        this.customers = value;
    }

    /**
     * Gets the value of the faultIfExist property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isFaultIfExist() {
        // May be null when unset; avoid auto-unboxing without a check.
        return faultIfExist;
    }

    /**
     * Sets the value of the faultIfExist property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setFaultIfExist(Boolean value) {
        this.faultIfExist = value;
    }

}
