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
    "getListaDocResult"
})
@XmlRootElement(name = "GetListaDocResponse")
public class GetListaDocResponse {

    // The list result is optional. A missing element yields null here, and an empty list yields a
    // wrapper around an empty ArrayOfDocumentoExt4.
    @XmlElementRef(name = "GetListaDocResult", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfDocumentoExt4> getListaDocResult;

    /**
     * Recupera il valore della proprietà getListaDocResult.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfDocumentoExt4 }{@code >}
     *     
     */
    public JAXBElement<ArrayOfDocumentoExt4> getGetListaDocResult() {
        return getListaDocResult;
    }

    /**
     * Imposta il valore della proprietà getListaDocResult.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfDocumentoExt4 }{@code >}
     *     
     */
    public void setGetListaDocResult(JAXBElement<ArrayOfDocumentoExt4> value) {
        this.getListaDocResult = value;
    }

}
