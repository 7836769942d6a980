package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type follows the same positives and negatives layout as ProduzioneArt5Art6Type, but it has
 * no increase or decrease sections. It adds the agricultural share just before the final value.
 * The propOrder must keep that sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Produzione_Art5_Bis_IQ_Type", propOrder = {
    "componentiPositivi",
    "totalePositivi",
    "componentiNegativi",
    "totaleNegativi",
    "quotaValProdAttAgricola",
    "valoreProduzione"
})
public class ProduzioneArt5BisIQType {

    @XmlElement(name = "ComponentiPositivi")
    protected ComponentiPositiviIQType componentiPositivi;
    @XmlElement(name = "TotalePositivi")
    protected String totalePositivi;
    @XmlElement(name = "ComponentiNegativi")
    protected ComponentiNegativiIQType componentiNegativi;
    @XmlElement(name = "TotaleNegativi")
    protected String totaleNegativi;
    // The agricultural share is plain text with no parsing or validation. An empty or malformed
    // value marshals unchanged.
    @XmlElement(name = "QuotaValProdAttAgricola")
    protected String quotaValProdAttAgricola;
    // Nothing in this class ties the value of production to the totals or to the agricultural
    // share. Any consistency between them must be ensured by the caller.
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;

    /**
     * Gets the value of the componentiPositivi property.
     * 
     * @return
     *     possible object is
     *     {@link ComponentiPositiviIQType }
     *     
     */
    public ComponentiPositiviIQType getComponentiPositivi() {
        return componentiPositivi;
    }

    /**
     * Sets the value of the componentiPositivi property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComponentiPositiviIQType }
     *     
     */
    public void setComponentiPositivi(ComponentiPositiviIQType value) {
        this.componentiPositivi = value;
    }

    /**
     * Gets the value of the totalePositivi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotalePositivi() {
        return totalePositivi;
    }

    /**
     * Sets the value of the totalePositivi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotalePositivi(String value) {
        this.totalePositivi = value;
    }

    /**
     * Gets the value of the componentiNegativi property.
     * 
     * @return
     *     possible object is
     *     {@link ComponentiNegativiIQType }
     *     
     */
    public ComponentiNegativiIQType getComponentiNegativi() {
        return componentiNegativi;
    }

    /**
     * Sets the value of the componentiNegativi property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComponentiNegativiIQType }
     *     
     */
    public void setComponentiNegativi(ComponentiNegativiIQType value) {
        this.componentiNegativi = value;
    }

    /**
     * Gets the value of the totaleNegativi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleNegativi() {
        return totaleNegativi;
    }

    /**
     * Sets the value of the totaleNegativi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleNegativi(String value) {
        this.totaleNegativi = value;
    }

    /**
     * Gets the value of the quotaValProdAttAgricola property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuotaValProdAttAgricola() {
        return quotaValProdAttAgricola;
    }

    /**
     * Sets the value of the quotaValProdAttAgricola property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuotaValProdAttAgricola(String value) {
        this.quotaValProdAttAgricola = value;
    }

    /**
     * Gets the value of the valoreProduzione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValoreProduzione() {
        return valoreProduzione;
    }

    /**
     * Sets the value of the valoreProduzione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValoreProduzione(String value) {
        this.valoreProduzione = value;
    }

}
