package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field order in propOrder sets the element order in the output. Every field is optional and is
 * held as unparsed text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imposta_Lorda_Type", propOrder = {
    "redditoComplessivo",
    "deduzioneAbitazPrincipale",
    "oneriDeducibili",
    "redditoImponibile",
    "compensiAttSport",
    "importoImpostaLorda"
})
public class ImpostaLordaType
{

    // Each amount is a String, so leading zeros, signs or decimal separators are kept exactly as
    // they appear in the document. No arithmetic links these fields, so a derived value such as
    // taxable income is not recomputed from the total income and the deductions.
    @XmlElement(name = "RedditoComplessivo")
    protected String redditoComplessivo;
    @XmlElement(name = "DeduzioneAbitazPrincipale")
    protected String deduzioneAbitazPrincipale;
    @XmlElement(name = "OneriDeducibili")
    protected String oneriDeducibili;
    @XmlElement(name = "RedditoImponibile")
    protected String redditoImponibile;
    @XmlElement(name = "CompensiAttSport")
    protected String compensiAttSport;
    // An absent element gives null rather than zero, so callers summing these fields must treat
    // null explicitly.
    @XmlElement(name = "ImportoImpostaLorda")
    protected String importoImpostaLorda;

    /**
     * Gets the value of the redditoComplessivo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRedditoComplessivo() {
        return redditoComplessivo;
    }

    /**
     * Sets the value of the redditoComplessivo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRedditoComplessivo(String value) {
        this.redditoComplessivo = value;
    }

    /**
     * Gets the value of the deduzioneAbitazPrincipale property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioneAbitazPrincipale() {
        return deduzioneAbitazPrincipale;
    }

    /**
     * Sets the value of the deduzioneAbitazPrincipale property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioneAbitazPrincipale(String value) {
        this.deduzioneAbitazPrincipale = value;
    }

    /**
     * Gets the value of the oneriDeducibili property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOneriDeducibili() {
        return oneriDeducibili;
    }

    /**
     * Sets the value of the oneriDeducibili property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOneriDeducibili(String value) {
        this.oneriDeducibili = value;
    }

    /**
     * Gets the value of the redditoImponibile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRedditoImponibile() {
        return redditoImponibile;
    }

    /**
     * Sets the value of the redditoImponibile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRedditoImponibile(String value) {
        this.redditoImponibile = value;
    }

    /**
     * Gets the value of the compensiAttSport property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompensiAttSport() {
        return compensiAttSport;
    }

    /**
     * Sets the value of the compensiAttSport property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompensiAttSport(String value) {
        this.compensiAttSport = value;
    }

    /**
     * Gets the value of the importoImpostaLorda property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoImpostaLorda() {
        return importoImpostaLorda;
    }

    /**
     * Sets the value of the importoImpostaLorda property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoImpostaLorda(String value) {
        this.importoImpostaLorda = value;
    }

}
