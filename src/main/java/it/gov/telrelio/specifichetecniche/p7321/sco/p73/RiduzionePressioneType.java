/*
 * Binds nine optional child elements in a fixed sequence: a CodiceBonus/BonusErogato pair, a
 * CodiceTrattamento/TrattamentoErogato pair, two exemption values, MisureSostegno and two further
 * amounts. All values are plain strings except MisureSostegno, which JAXB converts to a boxed
 * byte. Every field is null until its element is read or its setter is called.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Riduzione_Pressione_Type", propOrder = {
    "codiceBonus",
    "bonusErogato",
    "codiceTrattamento",
    "trattamentoErogato",
    "esenzioneRicercatori",
    "esenzioneImpatriati",
    "misureSostegno",
    "lavoroDipendente",
    "retribContrattuale"
})
public class RiduzionePressioneType {

    // Kept as text, so leading zeros in the code are preserved.
    @XmlElement(name = "CodiceBonus")
    protected String codiceBonus;
    @XmlElement(name = "BonusErogato")
    protected String bonusErogato;
    @XmlElement(name = "CodiceTrattamento")
    protected String codiceTrattamento;
    @XmlElement(name = "TrattamentoErogato")
    protected String trattamentoErogato;
    @XmlElement(name = "EsenzioneRicercatori")
    protected String esenzioneRicercatori;
    @XmlElement(name = "EsenzioneImpatriati")
    protected String esenzioneImpatriati;
    // The only field that is not a String. JAXB parses it as a byte, so only whole numbers from
    // -128 to 127 can be held here.
    @XmlElement(name = "MisureSostegno")
    protected Byte misureSostegno;
    @XmlElement(name = "LavoroDipendente")
    protected String lavoroDipendente;
    @XmlElement(name = "RetribContrattuale")
    protected String retribContrattuale;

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

    public String getCodiceTrattamento() {
        return codiceTrattamento;
    }

    public void setCodiceTrattamento(String value) {
        this.codiceTrattamento = value;
    }

    public String getTrattamentoErogato() {
        return trattamentoErogato;
    }

    public void setTrattamentoErogato(String value) {
        this.trattamentoErogato = value;
    }

    public String getEsenzioneRicercatori() {
        return esenzioneRicercatori;
    }

    public void setEsenzioneRicercatori(String value) {
        this.esenzioneRicercatori = value;
    }

    public String getEsenzioneImpatriati() {
        return esenzioneImpatriati;
    }

    public void setEsenzioneImpatriati(String value) {
        this.esenzioneImpatriati = value;
    }

    // Returns a boxed Byte that is null when the element was absent. Unboxing it without a check
    // throws NullPointerException.
    public Byte getMisureSostegno() {
        return misureSostegno;
    }

    // Passing null leaves the element out of marshalled output.
    public void setMisureSostegno(Byte value) {
        this.misureSostegno = value;
    }

    public String getLavoroDipendente() {
        return lavoroDipendente;
    }

    public void setLavoroDipendente(String value) {
        this.lavoroDipendente = value;
    }

    public String getRetribContrattuale() {
        return retribContrattuale;
    }

    public void setRetribContrattuale(String value) {
        this.retribContrattuale = value;
    }

}
