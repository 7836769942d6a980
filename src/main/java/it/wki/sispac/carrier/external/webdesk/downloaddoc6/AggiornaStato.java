package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Aggiorna lo stato di un documento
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
 *         &lt;element ref="{http://wki.weboffice.eu/WSDownloadDoc6/01}studio" minOccurs="0"/>
 *         &lt;element ref="{http://wki.weboffice.eu/WSDownloadDoc6/01}stati" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "studio", "stati" })
@XmlRootElement(name = "AggiornaStato")
public class AggiornaStato {

    // JAXBElement wrapper lets an absent element be told apart from one sent as nil; a plain field
    // could not keep that difference.
    @XmlElementRef(name = "studio", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> studio;
    // Same wrapper rule as studio: null means the element is omitted from the request, not sent
    // empty.
    @XmlElementRef(name = "stati", namespace = "http://wki.weboffice.eu/WSDownloadDoc6/01", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfStatoFornitura> stati;

    /**
     * Recupera il valore della proprietà studio.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link Credential }{@code >}
     * 
     */
    public JAXBElement<Credential> getStudio() {
        // Returns null when the element was absent; callers must check before calling getValue().
        return studio;
    }

    /**
     * Imposta il valore della proprietà studio.
     * 
     * @param value
     *            allowed object is
     *            {@link JAXBElement }{@code <}{@link Credential }{@code >}
     * 
     */
    public void setStudio(JAXBElement<Credential> value) {
        // Passing null removes the element from the marshalled request entirely.
        this.studio = value;
    }

    /**
     * Recupera il valore della proprietà stati.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link ArrayOfStatoFornitura }
     *         {@code >}
     * 
     */
    public JAXBElement<ArrayOfStatoFornitura> getStati() {
        // May be null when the request carried no stati element at all.
        return stati;
    }

    /**
     * Imposta il valore della proprietà stati.
     * 
     * @param value
     *            allowed object is
     *            {@link JAXBElement }{@code <}{@link ArrayOfStatoFornitura }
     *            {@code >}
     * 
     */
    public void setStati(JAXBElement<ArrayOfStatoFornitura> value) {
        // The element name and namespace inside the wrapper must match the reference above, or
        // marshalling fails.
        this.stati = value;
    }
}
