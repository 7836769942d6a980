package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
        "codiceMigrazione",
        "attivita"
})
@XmlRootElement(name = "InserisciCustomersMigrazione", namespace = "http://wki.weboffice.eu/services/04")
public class InserisciCustomersMigrazione {

    // This batch variant differs from InserisciCustomerMigrazione only by the "customers" element
    // holding ArrayOfCustomer in place of a single customer.
    @XmlElementRef(name = "study", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> study;
    // A null JAXBElement omits the element; an empty ArrayOfCustomer still sends it.
    @XmlElementRef(name = "customers", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfCustomer> customers;
    // The element name is capitalised "CodiceMigrazione" though the field is lower case; keep both
    // as they are.
    @XmlElementRef(name = "CodiceMigrazione", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceMigrazione;
    // Element order follows propOrder: study, customers, CodiceMigrazione, Attivita.
    @XmlElementRef(name = "Attivita", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfAttivita> attivita;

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
     * Gets the value of the codiceMigrazione property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public JAXBElement<String> getCodiceMigrazione() {
        return codiceMigrazione;
    }

    /**
     * Sets the value of the codiceMigrazione property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public void setCodiceMigrazione(JAXBElement<String> value) {
        this.codiceMigrazione = value;
    }

    /**
     * Gets the value of the attivita property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link ArrayOfAttivita }{@code >}
     */
    public JAXBElement<ArrayOfAttivita> getAttivita() {
        return attivita;
    }

    /**
     * Sets the value of the attivita property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link ArrayOfAttivita }{@code >}
     */
    public void setAttivita(JAXBElement<ArrayOfAttivita> value) {
        this.attivita = value;
    }

}
