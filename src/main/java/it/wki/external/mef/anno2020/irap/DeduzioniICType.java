package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Deduzioni_IC_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_IC_Type", propOrder = {
    "deduzioniCoopSociali",
    "deduzioneArt15Comma4",
    "quotaValoreProdEsenteSIIQ"
})
public class DeduzioniICType
    extends DeduzioniType
{

    // Elements follow those inherited from DeduzioniType in the marshalled output.
    @XmlElement(name = "DeduzioniCoopSociali")
    protected String deduzioniCoopSociali;
    // Optional; null omits DeduzioneArt15Comma4.
    @XmlElement(name = "DeduzioneArt15Comma4")
    protected String deduzioneArt15Comma4;
    // Amount kept as text; no numeric validation occurs here.
    @XmlElement(name = "QuotaValoreProdEsenteSIIQ")
    protected String quotaValoreProdEsenteSIIQ;

    /**
     * Recupera il valore della proprietà deduzioniCoopSociali.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioniCoopSociali() {
        return deduzioniCoopSociali;
    }

    /**
     * Imposta il valore della proprietà deduzioniCoopSociali.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioniCoopSociali(String value) {
        this.deduzioniCoopSociali = value;
    }

    /**
     * Recupera il valore della proprietà deduzioneArt15Comma4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioneArt15Comma4() {
        return deduzioneArt15Comma4;
    }

    /**
     * Imposta il valore della proprietà deduzioneArt15Comma4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioneArt15Comma4(String value) {
        this.deduzioneArt15Comma4 = value;
    }

    /**
     * Recupera il valore della proprietà quotaValoreProdEsenteSIIQ.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuotaValoreProdEsenteSIIQ() {
        return quotaValoreProdEsenteSIIQ;
    }

    /**
     * Imposta il valore della proprietà quotaValoreProdEsenteSIIQ.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuotaValoreProdEsenteSIIQ(String value) {
        this.quotaValoreProdEsenteSIIQ = value;
    }

}
