package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Per-document state update sent to AggiornaStato; lives in a different namespace from the service
 * wrappers, and propOrder fixes the element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatoFornitura", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = {
    "commento",
    "guidDocumento",
    "state"
})
public class StatoFornitura {

    // Optional comment; a null JAXBElement drops the element, while a JAXBElement holding null
    // sends it as nil.
    @XmlElementRef(name = "Commento", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> commento;
    // Element name is GuidDocumento here, unlike GUIDDocumento in the request wrappers; the casing
    // must match the schema.
    @XmlElement(name = "GuidDocumento")
    protected String guidDocumento;
    // Integer rather than int, so an unset state leaves the element out instead of sending zero.
    @XmlElement(name = "State")
    protected Integer state;

    /**
     * Gets the value of the commento property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCommento() {
        return commento;
    }

    /**
     * Sets the value of the commento property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCommento(JAXBElement<String> value) {
        this.commento = value;
    }

    /**
     * Gets the value of the guidDocumento property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGuidDocumento() {
        return guidDocumento;
    }

    /**
     * Sets the value of the guidDocumento property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGuidDocumento(String value) {
        this.guidDocumento = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setState(Integer value) {
        this.state = value;
    }

}
