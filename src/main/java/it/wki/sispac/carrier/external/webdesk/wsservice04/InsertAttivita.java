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
        "studio",
        "customerFilter",
        "attivita",
        "sovrascrivi"
})
@XmlRootElement(name = "InsertAttivita", namespace = "http://wki.weboffice.eu/services/04")
public class InsertAttivita {

    // This operation capitalises "Studio" and "CustomerFilter", unlike the lower case "study" of
    // the customer operations.
    @XmlElementRef(name = "Studio", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> studio;
    @XmlElementRef(name = "CustomerFilter", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<CustomersFilter> customerFilter;
    // The activity list goes with the customers chosen by CustomerFilter; a null field omits it.
    @XmlElementRef(name = "Attivita", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfAttivita> attivita;
    // A wrapper Boolean: null omits the element, so the server default applies rather than false.
    @XmlElement(name = "Sovrascrivi", namespace = "http://wki.weboffice.eu/services/04")
    protected Boolean sovrascrivi;

    /**
     * Gets the value of the studio property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link Credential }{@code >}
     */
    public JAXBElement<Credential> getStudio() {
        return studio;
    }

    /**
     * Sets the value of the studio property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link Credential }{@code >}
     */
    public void setStudio(JAXBElement<Credential> value) {
        this.studio = value;
    }

    /**
     * Gets the value of the customerFilter property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link CustomersFilter }{@code >}
     */
    public JAXBElement<CustomersFilter> getCustomerFilter() {
        return customerFilter;
    }

    /**
     * Sets the value of the customerFilter property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link CustomersFilter }{@code >}
     */
    public void setCustomerFilter(JAXBElement<CustomersFilter> value) {
        this.customerFilter = value;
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

    /**
     * Gets the value of the sovrascrivi property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isSovrascrivi() {
        // May return null; unboxing it straight into a boolean throws NullPointerException.
        return sovrascrivi;
    }

    /**
     * Sets the value of the sovrascrivi property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setSovrascrivi(Boolean value) {
        this.sovrascrivi = value;
    }

}
