/*
 * JAXB bean for the Acconti_Altri_Dati_Type element: four optional text children plus a nested
 * PignoramentoType, all read and written directly through the fields. The propOrder list fixes the
 * order in which the children are marshalled, so it must name every field exactly once, and
 * renaming a field without updating it makes JAXB context creation fail.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Altri_Dati_Type", propOrder = {
    "incapientiDetrazioneFigli",
    "incapientiDetrazioneLocazione",
    "restituzioneBonusFiscale",
    "restituzioneBonusStraordinario",
    "pignoramento"
})
public class AccontiAltriDatiType {

    // Values are kept as raw strings, with no parsing or range check here; an absent element
    // leaves its field null.
    @XmlElement(name = "IncapientiDetrazioneFigli")
    protected String incapientiDetrazioneFigli;
    @XmlElement(name = "IncapientiDetrazioneLocazione")
    protected String incapientiDetrazioneLocazione;
    @XmlElement(name = "RestituzioneBonusFiscale")
    protected String restituzioneBonusFiscale;
    @XmlElement(name = "RestituzioneBonusStraordinario")
    protected String restituzioneBonusStraordinario;
    // This is the only structured child, and it uses the same PignoramentoType as
    // AccontiRitenuteType.Modulo.
    @XmlElement(name = "Pignoramento")
    protected PignoramentoType pignoramento;

 
    public String getIncapientiDetrazioneFigli() {
        return incapientiDetrazioneFigli;
    }

    public void setIncapientiDetrazioneFigli(String value) {
        this.incapientiDetrazioneFigli = value;
    }

    public String getIncapientiDetrazioneLocazione() {
        return incapientiDetrazioneLocazione;
    }

    public void setIncapientiDetrazioneLocazione(String value) {
        this.incapientiDetrazioneLocazione = value;
    }

    public String getRestituzioneBonusFiscale() {
        return restituzioneBonusFiscale;
    }

    public void setRestituzioneBonusFiscale(String value) {
        this.restituzioneBonusFiscale = value;
    }

    public String getRestituzioneBonusStraordinario() {
        return restituzioneBonusStraordinario;
    }

    public void setRestituzioneBonusStraordinario(String value) {
        this.restituzioneBonusStraordinario = value;
    }

    public PignoramentoType getPignoramento() {
        return pignoramento;
    }

    // Passing null leaves the Pignoramento element out of the output when marshalling.
    public void setPignoramento(PignoramentoType value) {
        this.pignoramento = value;
    }

 
}
