package it.wki.external.mef.vendingmachine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Classe Java per DocumentoCommercialeType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="DocumentoCommercialeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IvaIdPaese" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IvaIdCodice" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Imponibile" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="Iva" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="Sconto" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="Ammontare" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="TotaleResi" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="TotaleAnnulli" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *         &lt;element name="DataRicezione" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="DettaglioDocCom" type="{http://ivaservizi.telrelio.gov.it/docs/xsd/corrispettivi/dati/v1.0}DettaglioDocComType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentoCommercialeType", namespace = "http://ivaservizi.telrelio.gov.it/docs/xsd/corrispettivi/dati/v1.0", propOrder = {
    "ivaIdPaese",
    "ivaIdCodice",
    "imponibile",
    "iva",
    "sconto",
    "ammontare",
    "totaleResi",
    "totaleAnnulli",
    "dataRicezione",
    "dettaglioDocCom"
})
public class DocumentoCommercialeType {

    // Field access: JAXB binds these annotated fields directly and never calls the getters or
    // setters. Element order on the wire comes from propOrder, not from the order of the fields.
    // The required flag shapes the schema only, so a null field is simply left out when
    // marshalling.
    @XmlElement(name = "IvaIdPaese", required = true)
    protected String ivaIdPaese;
    @XmlElement(name = "IvaIdCodice", required = true)
    protected String ivaIdCodice;
    // Amounts are xs:decimal. BigDecimal keeps the scale it is given, so 10.5 and 10.50 are
    // written as different text.
    @XmlElement(name = "Imponibile", required = true)
    protected BigDecimal imponibile;
    @XmlElement(name = "Iva", required = true)
    protected BigDecimal iva;
    @XmlElement(name = "Sconto", required = true)
    protected BigDecimal sconto;
    @XmlElement(name = "Ammontare", required = true)
    protected BigDecimal ammontare;
    @XmlElement(name = "TotaleResi", required = true)
    protected BigDecimal totaleResi;
    @XmlElement(name = "TotaleAnnulli", required = true)
    protected BigDecimal totaleAnnulli;
    // The xs:date type means only the date part of the calendar is written. Any time fields set on
    // it do not appear in the XML.
    @XmlElement(name = "DataRicezione", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataRicezione;
    // There is no setter. JAXB fills this field directly on unmarshal, and code adds items through
    // the live list from the getter.
    @XmlElement(name = "DettaglioDocCom", required = true)
    protected List<DettaglioDocComType> dettaglioDocCom;

    /**
     * Recupera il valore della proprieta ivaIdPaese.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIvaIdPaese() {
        return ivaIdPaese;
    }

    /**
     * Imposta il valore della proprieta ivaIdPaese.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIvaIdPaese(String value) {
        this.ivaIdPaese = value;
    }

    /**
     * Recupera il valore della proprieta ivaIdCodice.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIvaIdCodice() {
        return ivaIdCodice;
    }

    /**
     * Imposta il valore della proprieta ivaIdCodice.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIvaIdCodice(String value) {
        this.ivaIdCodice = value;
    }

    /**
     * Recupera il valore della proprieta imponibile.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getImponibile() {
        return imponibile;
    }

    /**
     * Imposta il valore della proprieta imponibile.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setImponibile(BigDecimal value) {
        this.imponibile = value;
    }

    /**
     * Recupera il valore della proprieta iva.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getIva() {
        return iva;
    }

    /**
     * Imposta il valore della proprieta iva.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setIva(BigDecimal value) {
        this.iva = value;
    }

    /**
     * Recupera il valore della proprieta sconto.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getSconto() {
        return sconto;
    }

    /**
     * Imposta il valore della proprieta sconto.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setSconto(BigDecimal value) {
        this.sconto = value;
    }

    /**
     * Recupera il valore della proprieta ammontare.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAmmontare() {
        return ammontare;
    }

    /**
     * Imposta il valore della proprieta ammontare.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAmmontare(BigDecimal value) {
        this.ammontare = value;
    }

    /**
     * Recupera il valore della proprieta totaleResi.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotaleResi() {
        return totaleResi;
    }

    /**
     * Imposta il valore della proprieta totaleResi.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotaleResi(BigDecimal value) {
        this.totaleResi = value;
    }

    /**
     * Recupera il valore della proprieta totaleAnnulli.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotaleAnnulli() {
        return totaleAnnulli;
    }

    /**
     * Imposta il valore della proprieta totaleAnnulli.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotaleAnnulli(BigDecimal value) {
        this.totaleAnnulli = value;
    }

    /**
     * Recupera il valore della proprieta dataRicezione.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataRicezione() {
        return dataRicezione;
    }

    /**
     * Imposta il valore della proprieta dataRicezione.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataRicezione(XMLGregorianCalendar value) {
        this.dataRicezione = value;
    }

    /**
     * Gets the value of the dettaglioDocCom property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dettaglioDocCom property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDettaglioDocCom().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DettaglioDocComType }
     * 
     * 
     */
    public List<DettaglioDocComType> getDettaglioDocCom() {
        // The list is created lazily, so callers never get null and can add items directly. The
        // same instance is returned each time, so changes made through it show up when the object
        // is marshalled.
        if (dettaglioDocCom == null) {
            dettaglioDocCom = new ArrayList<DettaglioDocComType>();
        }
        // An empty list writes no DettaglioDocCom element, while the schema expects at least one.
        return this.dettaglioDocCom;
    }

}
