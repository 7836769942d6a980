package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Bonus_Irpef_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bonus_Irpef_Type", propOrder = {
    "codiceBonus",
    "bonusErogato",
    "esenzioneRicercatori"
})
public class BonusIrpefType {

    // All three values are optional strings passed through unchanged. Nothing here checks that a
    // code matches an amount.
    @XmlElement(name = "CodiceBonus")
    protected String codiceBonus;
    @XmlElement(name = "BonusErogato")
    protected String bonusErogato;
    // This is a String rather than a numeric type, so any text is accepted and written unchanged.
    @XmlElement(name = "EsenzioneRicercatori")
    protected String esenzioneRicercatori;

    /**
     * Recupera il valore della proprietà codiceBonus.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodiceBonus() {
        return codiceBonus;
    }

    /**
     * Imposta il valore della proprietà codiceBonus.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodiceBonus(String value) {
        this.codiceBonus = value;
    }

    /**
     * Recupera il valore della proprietà bonusErogato.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBonusErogato() {
        return bonusErogato;
    }

    /**
     * Imposta il valore della proprietà bonusErogato.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBonusErogato(String value) {
        this.bonusErogato = value;
    }

    /**
     * Recupera il valore della proprietà esenzioneRicercatori.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEsenzioneRicercatori() {
        return esenzioneRicercatori;
    }

    /**
     * Imposta il valore della proprietà esenzioneRicercatori.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEsenzioneRicercatori(String value) {
        this.esenzioneRicercatori = value;
    }

}
