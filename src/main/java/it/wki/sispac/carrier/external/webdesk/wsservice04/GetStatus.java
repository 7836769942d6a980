package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://wki.weboffice.eu/services/04}studio" minOccurs="0"/>
 *         &lt;element ref="{http://wki.weboffice.eu/services/04}cliente" minOccurs="0"/>
 *         &lt;element ref="{http://wki.weboffice.eu/services/04}adempimenti" minOccurs="0"/>
 *         &lt;element ref="{http://wki.weboffice.eu/services/04}verificaStati" minOccurs="0"/>
 *         &lt;element name="dettaglio" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "studio",
    "cliente",
    "adempimenti",
    "verificaStati",
    "dettaglio"
})
@XmlRootElement(name = "GetStatus", namespace = "http://wki.weboffice.eu/services/04")
public class GetStatus {

    // All four references resolve to global elements in the services/04 namespace, so each
    // JAXBElement must be built with that name, typically through the package's ObjectFactory.
    @XmlElementRef(name = "studio", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<Credential> studio;
    // Null omits the client filter entirely; a nil wrapper sends it present but empty, which the
    // service may read differently.
    @XmlElementRef(name = "cliente", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfCustomersFilter2> cliente;
    // Same null versus nil rule as cliente; the list of integers sits inside the ArrayOfint
    // wrapper.
    @XmlElementRef(name = "adempimenti", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfint> adempimenti;
    // Shares the ArrayOfint type with adempimenti; only the element name keeps the two lists
    // apart, so the wrapper's QName decides which one the service receives.
    @XmlElementRef(name = "verificaStati", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfint> verificaStati;
    // Boxed Boolean: null leaves dettaglio out of the request, so the service default applies
    // rather than false.
    @XmlElement(namespace = "http://wki.weboffice.eu/services/04")
    protected Boolean dettaglio;

    /**
     * Recupera il valore della proprietà studio.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Credential }{@code >}
     *     
     */
    public JAXBElement<Credential> getStudio() {
        return studio;
    }

    /**
     * Imposta il valore della proprietà studio.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Credential }{@code >}
     *     
     */
    public void setStudio(JAXBElement<Credential> value) {
        // The wrapper's QName must be studio in services/04; the cast adds no check.
        this.studio = ((JAXBElement<Credential> ) value);
    }

    /**
     * Recupera il valore della proprietà cliente.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfCustomersFilter2 }{@code >}
     *     
     */
    public JAXBElement<ArrayOfCustomersFilter2> getCliente() {
        return cliente;
    }

    /**
     * Imposta il valore della proprietà cliente.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfCustomersFilter2 }{@code >}
     *     
     */
    public void setCliente(JAXBElement<ArrayOfCustomersFilter2> value) {
        // No copy is taken; later changes to the wrapped filter list show up in this request.
        this.cliente = ((JAXBElement<ArrayOfCustomersFilter2> ) value);
    }

    /**
     * Recupera il valore della proprietà adempimenti.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public JAXBElement<ArrayOfint> getAdempimenti() {
        return adempimenti;
    }

    /**
     * Imposta il valore della proprietà adempimenti.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public void setAdempimenti(JAXBElement<ArrayOfint> value) {
        this.adempimenti = ((JAXBElement<ArrayOfint> ) value);
    }

    /**
     * Recupera il valore della proprietà verificaStati.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public JAXBElement<ArrayOfint> getVerificaStati() {
        return verificaStati;
    }

    /**
     * Imposta il valore della proprietà verificaStati.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}
     *     
     */
    public void setVerificaStati(JAXBElement<ArrayOfint> value) {
        this.verificaStati = ((JAXBElement<ArrayOfint> ) value);
    }

    /**
     * Recupera il valore della proprietà dettaglio.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDettaglio() {
        // Returns null when the element was absent, so unboxing without a check can throw.
        return dettaglio;
    }

    /**
     * Imposta il valore della proprietà dettaglio.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDettaglio(Boolean value) {
        this.dettaglio = value;
    }

}
