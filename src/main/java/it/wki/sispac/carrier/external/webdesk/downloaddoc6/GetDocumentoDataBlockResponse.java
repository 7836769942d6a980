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
    "getDocumentoDataBlockResult"
})
@XmlRootElement(name = "GetDocumentoDataBlockResponse")
public class GetDocumentoDataBlockResponse {

    // The returned block may be missing or nil. Callers must handle a null wrapper and a null
    // value separately.
    @XmlElementRef(name = "GetDocumentoDataBlockResult", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<DocumentBlock> getDocumentoDataBlockResult;

    /**
     * Recupera il valore della proprietà getDocumentoDataBlockResult.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link DocumentBlock }{@code >}
     *     
     */
    public JAXBElement<DocumentBlock> getGetDocumentoDataBlockResult() {
        return getDocumentoDataBlockResult;
    }

    /**
     * Imposta il valore della proprietà getDocumentoDataBlockResult.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link DocumentBlock }{@code >}
     *     
     */
    public void setGetDocumentoDataBlockResult(JAXBElement<DocumentBlock> value) {
        this.getDocumentoDataBlockResult = value;
    }

}
