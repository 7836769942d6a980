package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credential",
    "guidDocumento",
    "begin",
    "end"
})
@XmlRootElement(name = "GetDocumentoDataBlock")
public class GetDocumentoDataBlock {

    // The request element order (Credential, GUIDDocumento, Begin, End) is fixed by propOrder.
    // Reordering the fields does not change it.
    @XmlElementRef(name = "Credential", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> credential;
    @XmlElement(name = "GUIDDocumento")
    protected String guidDocumento;
    // Begin and End bound the requested block. As boxed Integers, a null leaves the element out of
    // the request.
    @XmlElement(name = "Begin")
    protected Integer begin;
    // End is sent as given, with no check here against Begin or against the document size.
    @XmlElement(name = "End")
    protected Integer end;

    /**
     * Recupera il valore della proprietà credential.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link Credential }{@code >}
     *     
     */
    public JAXBElement<Credential> getCredential() {
        return credential;
    }

    /**
     * Imposta il valore della proprietà credential.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link Credential }{@code >}
     *     
     */
    public void setCredential(JAXBElement<Credential> value) {
        this.credential = value;
    }

    /**
     * Recupera il valore della proprietà guidDocumento.
     * 
     * @return possible object is
     *     {@link String }
     *     
     */
    public String getGUIDDocumento() {
        return guidDocumento;
    }

    /**
     * Imposta il valore della proprietà guidDocumento.
     * 
     * @param value allowed object is
     *     {@link String }
     *     
     */
    public void setGUIDDocumento(String value) {
        this.guidDocumento = value;
    }

    /**
     * Recupera il valore della proprietà begin.
     * 
     * @return possible object is
     *     {@link Integer }
     *     
     */
    public Integer getBegin() {
        return begin;
    }

    /**
     * Imposta il valore della proprietà begin.
     * 
     * @param value allowed object is
     *     {@link Integer }
     *     
     */
    public void setBegin(Integer value) {
        this.begin = value;
    }

    /**
     * Recupera il valore della proprietà end.
     * 
     * @return possible object is
     *     {@link Integer }
     *     
     */
    public Integer getEnd() {
        return end;
    }

    /**
     * Imposta il valore della proprietà end.
     * 
     * @param value allowed object is
     *     {@link Integer }
     *     
     */
    public void setEnd(Integer value) {
        this.end = value;
    }

}
