/*
 * Binds one check as a required description, an optional second description, a required formula,
 * and optional control variables and sections, written in that order. Each child is a single
 * reference with a plain getter and setter. Any optional child reads null when its element was
 * absent.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TControllo", propOrder = {"descrizione", "descrizioneS", "formulaControllo", "variabiliControllo", "sezioniControllo"})
public class TControllo {

    // required marks the element mandatory in the schema mapping, but setDescrizione still accepts
    // null.
    @XmlElement(required = true)
    protected String descrizione;
    protected String descrizioneS;
    // The formula is the only required complex child, yet code reading a check from unvalidated
    // input should still expect null here.
    @XmlElement(required = true)
    protected TFormulaControllo formulaControllo;
    // Variables and sections stay null unless set or present in the input.
    protected TVariabiliControllo variabiliControllo;
    protected TSezioniControllo sezioniControllo;

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public String getDescrizioneS() {
        return descrizioneS;
    }

    public void setDescrizioneS(String value) {
        this.descrizioneS = value;
    }

    public TFormulaControllo getFormulaControllo() {
        return formulaControllo;
    }

    public void setFormulaControllo(TFormulaControllo value) {
        this.formulaControllo = value;
    }

    public TVariabiliControllo getVariabiliControllo() {
        return variabiliControllo;
    }

    public void setVariabiliControllo(TVariabiliControllo value) {
        this.variabiliControllo = value;
    }

    public TSezioniControllo getSezioniControllo() {
        return sezioniControllo;
    }

    public void setSezioniControllo(TSezioniControllo value) {
        this.sezioniControllo = value;
    }

}
