package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getDocInfoResult"
})
@XmlRootElement(name = "GetDocInfoResponse")
public class GetDocInfoResponse {

    // The whole document record is optional. Check both the wrapper and getValue() for null before
    // reading fields.
    @XmlElementRef(name = "GetDocInfoResult", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<DocumentoExt4> getDocInfoResult;

    /**
     * Recupera il valore della proprietà getDocInfoResult.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link DocumentoExt4 }{@code >}
     *     
     */
    public JAXBElement<DocumentoExt4> getGetDocInfoResult() {
        return getDocInfoResult;
    }

    /**
     * Imposta il valore della proprietà getDocInfoResult.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link DocumentoExt4 }{@code >}
     *     
     */
    public void setGetDocInfoResult(JAXBElement<DocumentoExt4> value) {
        this.getDocInfoResult = value;
    }

}
