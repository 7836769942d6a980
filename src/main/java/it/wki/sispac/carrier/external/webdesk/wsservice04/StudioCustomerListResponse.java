package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "studioCustomerListResult"
})
@XmlRootElement(name = "StudioCustomerListResponse", namespace = "http://wki.weboffice.eu/services/04")
public class StudioCustomerListResponse {

    // The result is wrapped, so a response without StudioCustomerListResult yields null here
    // rather than an empty result.
    @XmlElementRef(name = "StudioCustomerListResult", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<StudioCustomerListResult> studioCustomerListResult;

    /**
     * Recupera il valore della proprietà studioCustomerListResult.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link StudioCustomerListResult }{@code >}
     *     
     */
    public JAXBElement<StudioCustomerListResult> getStudioCustomerListResult() {
        // Check the wrapper and its value before reading pages or customers.
        return studioCustomerListResult;
    }

    /**
     * Imposta il valore della proprietà studioCustomerListResult.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link StudioCustomerListResult }{@code >}
     *     
     */
    public void setStudioCustomerListResult(JAXBElement<StudioCustomerListResult> value) {
        this.studioCustomerListResult = value;
    }

}
