/*
 * Binds Bonus_Irpef_Type through JAXB with four optional text values, marshalled in the order
 * CodiceBonus, BonusErogato, EsenzioneRicercatori, QuotaTfr.
 */
package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means JAXB ignores these accessors, so any validation or conversion added to a
 * setter would not apply to values read from XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bonus_Irpef_Type", propOrder = {
    "codiceBonus",
    "bonusErogato",
    "esenzioneRicercatori",
    "quotaTfr"
})
public class BonusIrpefType {

    @XmlElement(name = "CodiceBonus")
    protected String codiceBonus;
    @XmlElement(name = "BonusErogato")
    protected String bonusErogato;
    @XmlElement(name = "EsenzioneRicercatori")
    protected String esenzioneRicercatori;
    @XmlElement(name = "QuotaTfr")
    protected String quotaTfr;

    public String getCodiceBonus() {
        return codiceBonus;
    }

    public void setCodiceBonus(String value) {
        this.codiceBonus = value;
    }

    public String getBonusErogato() {
        return bonusErogato;
    }

    public void setBonusErogato(String value) {
        this.bonusErogato = value;
    }

    public String getEsenzioneRicercatori() {
        return esenzioneRicercatori;
    }

    public void setEsenzioneRicercatori(String value) {
        this.esenzioneRicercatori = value;
    }

    // Returns the stored text unparsed, or null when QuotaTfr was absent.
    public String getQuotaTfr() {
        return quotaTfr;
    }

    public void setQuotaTfr(String value) {
        this.quotaTfr = value;
    }

}
