package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for GetUrlDocumento; the single result element carries the returned string.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getUrlDocumentoResult"
})
@XmlRootElement(name = "GetUrlDocumentoResponse")
public class GetUrlDocumentoResponse {

    // A null JAXBElement means the result element was missing; a JAXBElement holding null means it
    // was sent as nil.
    @XmlElementRef(name = "GetUrlDocumentoResult", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<String> getUrlDocumentoResult;

    /**
     * Gets the value of the getUrlDocumentoResult property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getGetUrlDocumentoResult() {
        return getUrlDocumentoResult;
    }

    /**
     * Sets the value of the getUrlDocumentoResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setGetUrlDocumentoResult(JAXBElement<String> value) {
        this.getUrlDocumentoResult = value;
    }

}
