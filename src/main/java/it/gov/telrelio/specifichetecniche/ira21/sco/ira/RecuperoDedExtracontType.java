package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Recupero deduzioni extracontabili
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Recupero_Ded_Extracont_Type", propOrder = {
    "deduzioniQuadroEC",
    "eccedenzeImpostaSost",
    "distribuzioneRiserve",
    "differenza",
    "quotaImponibile",
    "importoDeducibile"
})
public class RecuperoDedExtracontType {

    // All six amounts are stored as plain strings with no parsing or range checks. Their format is
    // governed by the schema, not by this class.
    @XmlElement(name = "DeduzioniQuadroEC")
    protected String deduzioniQuadroEC;
    // A null value leaves the element out of the XML, because every field here is optional.
    @XmlElement(name = "EccedenzeImpostaSost")
    protected String eccedenzeImpostaSost;
    // This element appears between EccedenzeImpostaSost and Differenza because propOrder fixes the
    // output sequence. The order in which setters are called has no effect.
    @XmlElement(name = "DistribuzioneRiserve")
    protected String distribuzioneRiserve;
    // Nothing here computes Differenza from the other fields. Whatever value is set is written
    // unchanged, so its consistency with the other amounts is the caller's job.
    @XmlElement(name = "Differenza")
    protected String differenza;
    // QuotaImponibile is also stored as given and is not derived here.
    @XmlElement(name = "QuotaImponibile")
    protected String quotaImponibile;
    // ImportoDeducibile is written last and is optional text like the other amounts.
    @XmlElement(name = "ImportoDeducibile")
    protected String importoDeducibile;

    /**
     * Deduzioni del quadro EC.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioniQuadroEC() {
        // Returns exactly what was set or unmarshalled, or null if the element was absent.
        return deduzioniQuadroEC;
    }

    /**
     * Imposta il valore della proprietà deduzioniQuadroEC.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioniQuadroEC(String value) {
        // No trimming or validation happens in the setter; the string goes into the XML exactly as
        // passed.
        this.deduzioniQuadroEC = value;
    }

    /**
     * Gets the value of the eccedenzeImpostaSost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEccedenzeImpostaSost() {
        return eccedenzeImpostaSost;
    }

    /**
     * Imposta il valore della proprietà eccedenzeImpostaSost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEccedenzeImpostaSost(String value) {
        // The value is stored unchanged. Setting null omits EccedenzeImpostaSost.
        this.eccedenzeImpostaSost = value;
    }

    /**
     * Distribuzione delle riserve in esenzione d'imposta.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDistribuzioneRiserve() {
        return distribuzioneRiserve;
    }

    /**
     * Imposta il valore della proprietà distribuzioneRiserve.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDistribuzioneRiserve(String value) {
        // Changing this value does not update Differenza, which keeps whatever was last set.
        this.distribuzioneRiserve = value;
    }

    /**
     * Gets the value of the differenza property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDifferenza() {
        return differenza;
    }

    /**
     * Imposta il valore della proprietà differenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDifferenza(String value) {
        // Setting Differenza does not change DeduzioniQuadroEC, EccedenzeImpostaSost or
        // DistribuzioneRiserve, and changing those does not change Differenza either.
        this.differenza = value;
    }

    /**
     * Gets the value of the quotaImponibile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuotaImponibile() {
        return quotaImponibile;
    }

    /**
     * Imposta il valore della proprietà quotaImponibile.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuotaImponibile(String value) {
        // QuotaImponibile and ImportoDeducibile are independent here. Setting one never recomputes
        // the other.
        this.quotaImponibile = value;
    }

    /**
     * Importo deducibile solo ai fini Irap.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoDeducibile() {
        return importoDeducibile;
    }

    /**
     * Imposta il valore della proprietà importoDeducibile.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoDeducibile(String value) {
        // The value is stored as given. Null leaves out ImportoDeducibile.
        this.importoDeducibile = value;
    }

}
