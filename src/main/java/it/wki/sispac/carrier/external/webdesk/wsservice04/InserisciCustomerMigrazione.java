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
        "customer",
        "codiceMigrazione",
        "attivita"
})
@XmlRootElement(name = "InserisciCustomerMigrazione", namespace = "http://wki.weboffice.eu/services/04")
public class InserisciCustomerMigrazione {

    // Element names here are case sensitive and mixed: "study" and "customer" are lower case while
    // "CodiceMigrazione" and "Attivita" are capitalised, so renaming either breaks the wire
    // format.
    @XmlElementRef(name = "study", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> study;
    // As a JAXBElement, a null field omits the element, while an element marked nil sends an
    // explicit nil; the two are not interchangeable.
    @XmlElementRef(name = "customer", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<Customer> customer;
    // The field is codiceMigrazione but the XML element is "CodiceMigrazione"; the propOrder list
    // uses the field name, not the element name.
    @XmlElementRef(name = "CodiceMigrazione", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceMigrazione;
    // Any change to propOrder alters element order on the wire, and the service expects study,
    // customer, CodiceMigrazione, Attivita in that sequence.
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
     * Gets the value of the customer property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link Customer }{@code >}
     */
    public JAXBElement<Customer> getCustomer() {
        return customer;
    }

    /**
     * Sets the value of the customer property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link Customer }{@code >}
     */
    public void setCustomer(JAXBElement<Customer> value) {
        this.customer = value;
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
