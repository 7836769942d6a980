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
    "studio",
    "guidDocumento"
})
@XmlRootElement(name = "GetDocInfo")
public class GetDocInfo {

    // The element name is lowercase "studio", unlike "Credential" in the other requests. The name
    // must match the service exactly, because XML names are case-sensitive.
    @XmlElementRef(name = "studio", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> studio;
    // Serialized as GUIDDocumento, but propOrder lists the Java field name guidDocumento. The two
    // must stay in step or JAXB rejects the context.
    @XmlElement(name = "GUIDDocumento")
    protected String guidDocumento;

    /**
     * Recupera il valore della proprietà studio.
     * 
     * @return possible object is
     *     {@link JAXBElement }{@code <}{@link Credential }{@code >}
     *     
     */
    public JAXBElement<Credential> getStudio() {
        return studio;
    }

    /**
     * Imposta il valore della proprietà studio.
     * 
     * @param value allowed object is
     *     {@link JAXBElement }{@code <}{@link Credential }{@code >}
     *     
     */
    public void setStudio(JAXBElement<Credential> value) {
        this.studio = value;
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

}
