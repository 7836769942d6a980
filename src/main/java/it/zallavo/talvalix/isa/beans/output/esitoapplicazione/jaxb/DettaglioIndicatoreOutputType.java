package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per dettaglioIndicatoreOutputType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="dettaglioIndicatoreOutputType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="warning" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="suggerimento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="testoDettaglioIndicatore" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="testoDettaglioCalcolo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="testoDettaglioStorico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="variabile" type="{http://www.telrelio.it/superindicatoreafidabilita}elementoDettaglioIndicatoreOutputType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="codice" type="{http://www.telrelio.it/superindicatoreafidabilita}alfanumericoCodice6" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dettaglioIndicatoreOutputType", propOrder = {
    "warning",
    "suggerimento",
    "testoDettaglioIndicatore",
    "testoDettaglioCalcolo",
    "testoDettaglioStorico",
    "variabile"
})
public class DettaglioIndicatoreOutputType {

    // Field access is used for binding, so JAXB reads and writes these fields directly and
    // bypasses the accessors. The five text fields are optional elements and stay null when they
    // are absent from the XML.
    protected String warning;
    protected String suggerimento;
    protected String testoDettaglioIndicatore;
    protected String testoDettaglioCalcolo;
    protected String testoDettaglioStorico;
    // The schema requires at least one variabile element. JAXB does not enforce that on marshal
    // unless schema validation is enabled.
    @XmlElement(required = true)
    protected List<ElementoDettaglioIndicatoreOutputType> variabile;
    // codice is bound as an XML attribute, not an element, and is null when the attribute is
    // missing.
    @XmlAttribute(name = "codice")
    protected String codice;

    /**
     * Recupera il valore della proprietà warning.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWarning() {
        return warning;
    }

    /**
     * Imposta il valore della proprietà warning.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWarning(String value) {
        this.warning = value;
    }

    /**
     * Recupera il valore della proprietà suggerimento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSuggerimento() {
        return suggerimento;
    }

    /**
     * Imposta il valore della proprietà suggerimento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSuggerimento(String value) {
        this.suggerimento = value;
    }

    /**
     * Recupera il valore della proprietà testoDettaglioIndicatore.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTestoDettaglioIndicatore() {
        return testoDettaglioIndicatore;
    }

    /**
     * Imposta il valore della proprietà testoDettaglioIndicatore.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTestoDettaglioIndicatore(String value) {
        this.testoDettaglioIndicatore = value;
    }

    /**
     * Recupera il valore della proprietà testoDettaglioCalcolo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTestoDettaglioCalcolo() {
        return testoDettaglioCalcolo;
    }

    /**
     * Imposta il valore della proprietà testoDettaglioCalcolo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTestoDettaglioCalcolo(String value) {
        this.testoDettaglioCalcolo = value;
    }

    /**
     * Recupera il valore della proprietà testoDettaglioStorico.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTestoDettaglioStorico() {
        return testoDettaglioStorico;
    }

    /**
     * Imposta il valore della proprietà testoDettaglioStorico.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTestoDettaglioStorico(String value) {
        this.testoDettaglioStorico = value;
    }

    /**
     * Gets the value of the variabile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the variabile property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVariabile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ElementoDettaglioIndicatoreOutputType }
     * 
     * 
     */
    public List<ElementoDettaglioIndicatoreOutputType> getVariabile() {
        // The list is created lazily. That way an unmarshalled instance with no variabile
        // elements, or a new instance, still returns a usable empty list, and additions through
        // the returned reference are kept in the object.
        if (variabile == null) {
            variabile = new ArrayList<ElementoDettaglioIndicatoreOutputType>();
        }
        return this.variabile;
    }

    /**
     * Recupera il valore della proprietà codice.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodice() {
        return codice;
    }

    /**
     * Imposta il valore della proprietà codice.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodice(String value) {
        this.codice = value;
    }

}
