package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "inserisciCustomerMigrazioneResult"
})
@XmlRootElement(name = "InserisciCustomerMigrazioneResponse", namespace = "http://wki.weboffice.eu/services/04")
public class InserisciCustomerMigrazioneResponse {

    // A plain String rather than a JAXBElement, so an absent element and a nil element both arrive
    // as null.
    @XmlElement(name = "InserisciCustomerMigrazioneResult", namespace = "http://wki.weboffice.eu/services/04")
    protected String inserisciCustomerMigrazioneResult;

    /**
     * Gets the value of the inserisciCustomerMigrazioneResult property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInserisciCustomerMigrazioneResult() {
        // Null when the response carried no result element.
        return inserisciCustomerMigrazioneResult;
    }

    /**
     * Sets the value of the inserisciCustomerMigrazioneResult property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInserisciCustomerMigrazioneResult(String value) {
        this.inserisciCustomerMigrazioneResult = value;
    }

}
