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
        "inserisciCustomersMigrazioneResult"
})
@XmlRootElement(name = "InserisciCustomersMigrazioneResponse", namespace = "http://wki.weboffice.eu/services/04")
public class InserisciCustomersMigrazioneResponse {

    // A JAXBElement wrapper lets the caller tell an absent result (null field) from one sent as
    // nil (element with nil value).
    @XmlElementRef(name = "InserisciCustomersMigrazioneResult", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<InsertCustomersResult> inserisciCustomersMigrazioneResult;

    /**
     * Gets the value of the inserisciCustomersMigrazioneResult property.
     *
     * @return possible object is
     * {@link JAXBElement }{@code <}{@link InsertCustomersResult }{@code >}
     */
    public JAXBElement<InsertCustomersResult> getInserisciCustomersMigrazioneResult() {
        // Check for null before calling getValue(), since the element is optional.
        return inserisciCustomersMigrazioneResult;
    }

    /**
     * Sets the value of the inserisciCustomersMigrazioneResult property.
     *
     * @param value allowed object is
     *              {@link JAXBElement }{@code <}{@link InsertCustomersResult }{@code >}
     */
    public void setInserisciCustomersMigrazioneResult(JAXBElement<InsertCustomersResult> value) {
        this.inserisciCustomersMigrazioneResult = value;
    }

}
