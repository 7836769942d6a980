package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ReportContatoreCliente complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportContatoreCliente", propOrder = {
    "adempimento",
    "codiceAdempimento",
    "codiceCliente",
    "codiceFiscale",
    "codiceMnemonico",
    "codiceStato",
    "customerType",
    "qta",
    "stato"
})
@XmlSeeAlso({
    // Listing the subclass lets a JAXB context built on this type also bind
    // ReportContatoreCliente02 (and, through it, 03) when an xsi:type names them.
    ReportContatoreCliente02 .class
})
public class ReportContatoreCliente {

    // The field order here must follow propOrder, because the marshaller writes elements in that
    // order and the schema expects that sequence.
    @XmlElementRef(name = "Adempimento", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> adempimento;
    @XmlElement(name = "CodiceAdempimento")
    protected Integer codiceAdempimento;
    @XmlElement(name = "CodiceCliente")
    protected String codiceCliente;
    @XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscale;
    @XmlElementRef(name = "CodiceMnemonico", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceMnemonico;
    // Boxed so that an absent status code reads as null, not zero.
    @XmlElement(name = "CodiceStato")
    protected Integer codiceStato;
    // Unlike ManagedCustomer, CustomerType here is a plain Integer rather than the CustomerType
    // enum; do not swap the types when mapping between the two classes.
    @XmlElement(name = "CustomerType")
    protected Integer customerType;
    // A null Qta means the count was not sent; do not treat it as zero when summing.
    @XmlElement(name = "Qta")
    protected Integer qta;
    // Stato is the text counterpart carried alongside the numeric CodiceStato; the two are
    // independent fields.
    @XmlElementRef(name = "Stato", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> stato;

    /**
     * Recupera il valore della proprietà adempimento.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getAdempimento() {
        return adempimento;
    }

    /**
     * Imposta il valore della proprietà adempimento.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setAdempimento(JAXBElement<String> value) {
        this.adempimento = value;
    }

    /**
     * Recupera il valore della proprietà codiceAdempimento.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCodiceAdempimento() {
        return codiceAdempimento;
    }

    /**
     * Imposta il valore della proprietà codiceAdempimento.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCodiceAdempimento(Integer value) {
        this.codiceAdempimento = value;
    }

    /**
     * Recupera il valore della proprietà codiceCliente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceCliente() {
        return codiceCliente;
    }

    /**
     * Imposta il valore della proprietà codiceCliente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceCliente(String value) {
        this.codiceCliente = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscale.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodiceFiscale(JAXBElement<String> value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà codiceMnemonico.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodiceMnemonico() {
        return codiceMnemonico;
    }

    /**
     * Imposta il valore della proprietà codiceMnemonico.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodiceMnemonico(JAXBElement<String> value) {
        this.codiceMnemonico = value;
    }

    /**
     * Recupera il valore della proprietà codiceStato.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCodiceStato() {
        return codiceStato;
    }

    /**
     * Imposta il valore della proprietà codiceStato.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCodiceStato(Integer value) {
        this.codiceStato = value;
    }

    /**
     * Recupera il valore della proprietà customerType.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCustomerType() {
        // Returns the raw integer as received; callers convert it themselves if they need the
        // enum.
        return customerType;
    }

    /**
     * Imposta il valore della proprietà customerType.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCustomerType(Integer value) {
        this.customerType = value;
    }

    /**
     * Recupera il valore della proprietà qta.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getQta() {
        return qta;
    }

    /**
     * Imposta il valore della proprietà qta.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setQta(Integer value) {
        this.qta = value;
    }

    /**
     * Recupera il valore della proprietà stato.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStato() {
        return stato;
    }

    /**
     * Imposta il valore della proprietà stato.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStato(JAXBElement<String> value) {
        this.stato = value;
    }

}
