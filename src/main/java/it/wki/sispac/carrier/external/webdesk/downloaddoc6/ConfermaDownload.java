package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Conferma dell'acquisizione (download) di un documento
 * 
 * <p>
 * Classe Java per anonymous complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://wki.weboffice.eu/WSDownloadDoc6/01}Credential" minOccurs="0"/>
 *         &lt;element name="GUIDDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element ref="{http://wki.weboffice.eu/WSDownloadDoc6/01}AnnullaAcquisizione" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "credential", "guidDocumento", "annullaAcquisizione" })
@XmlRootElement(name = "ConfermaDownload")
public class ConfermaDownload {

    // Credential is wrapped so it can be left out; null removes the element from the request.
    @XmlElementRef(name = "Credential", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> credential;
    // GUIDDocumento is a local element with no namespace of its own, unlike the two referenced
    // siblings, so it uses XmlElement.
    @XmlElement(name = "GUIDDocumento")
    protected String guidDocumento;
    // Boxed in a JAXBElement: null omits the flag, which differs from sending false.
    @XmlElementRef(name = "AnnullaAcquisizione", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<Boolean> annullaAcquisizione;

    /**
     * Recupera il valore della proprietà credential.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link Credential }{@code >}
     * 
     */
    public JAXBElement<Credential> getCredential() {
        return credential;
    }

    /**
     * Imposta il valore della proprietà credential.
     * 
     * @param value
     *            allowed object is
     *            {@link JAXBElement }{@code <}{@link Credential }{@code >}
     * 
     */
    public void setCredential(JAXBElement<Credential> value) {
        this.credential = value;
    }

    /**
     * Recupera il valore della proprietà guidDocumento.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGUIDDocumento() {
        // Returns null when no document GUID was set; nothing here checks its format.
        return guidDocumento;
    }

    /**
     * Imposta il valore della proprietà guidDocumento.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGUIDDocumento(String value) {
        this.guidDocumento = value;
    }

    /**
     * Recupera il valore della proprietà annullaAcquisizione.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    public JAXBElement<Boolean> getAnnullaAcquisizione() {
        // Three states: null (omitted), a nil element, or a true or false value.
        return annullaAcquisizione;
    }

    /**
     * Imposta il valore della proprietà annullaAcquisizione.
     * 
     * @param value
     *            allowed object is
     *            {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     * 
     */
    public void setAnnullaAcquisizione(JAXBElement<Boolean> value) {
        // The value goes out exactly as given, with no default put in its place.
        this.annullaAcquisizione = value;
    }
}
