package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Bonus_Irpef_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bonus_Irpef_Type", propOrder = {"codiceBonus", "bonusErogato", "esenzioneRicercatori"})
public class BonusIrpefType {

    // Only CodiceBonus is marked as required. The other elements are optional and are omitted when
    // null.
    @XmlElement(name = "CodiceBonus", required = true)
    protected String codiceBonus;
    // The amount is kept as text, with no numeric parsing.
    @XmlElement(name = "BonusErogato")
    protected String bonusErogato;
    @XmlElement(name = "EsenzioneRicercatori")
    protected String esenzioneRicercatori;

    /**
     * Recupera il valore della proprietà codiceBonus.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCodiceBonus() {
        // Returns null if the input lacked CodiceBonus.
        return codiceBonus;
    }

    /**
     * Imposta il valore della proprietà codiceBonus.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCodiceBonus(final String value) {
        // Leaving this null produces output without a mandatory element.
        this.codiceBonus = value;
    }

    /**
     * Recupera il valore della proprietà bonusErogato.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBonusErogato() {
        return bonusErogato;
    }

    /**
     * Imposta il valore della proprietà bonusErogato.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBonusErogato(final String value) {
        this.bonusErogato = value;
    }

    /**
     * Recupera il valore della proprietà esenzioneRicercatori.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEsenzioneRicercatori() {
        return esenzioneRicercatori;
    }

    /**
     * Imposta il valore della proprietà esenzioneRicercatori.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEsenzioneRicercatori(final String value) {
        this.esenzioneRicercatori = value;
    }

}
