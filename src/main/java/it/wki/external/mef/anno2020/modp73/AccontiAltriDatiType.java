/*
 * Holds one JAXB-bound XML element with four optional text children and an optional nested
 * Pignoramento group, which are marshalled in propOrder sequence. With FIELD access the JAXB
 * runtime reads and writes the protected fields directly. The getters and setters therefore serve
 * only application code, and any logic added to them is skipped during marshalling and
 * unmarshalling. Every value is kept as raw text: nothing here parses or checks amounts, and a
 * null field means its element is left out of the output.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML element names, and fixes the child order on output.
 * Renaming a field without updating this list makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Altri_Dati_Type", propOrder = {
    "incapientiDetrazioneFigli",
    "incapientiDetrazioneLocazione",
    "restituzioneBonusFiscale",
    "restituzioneBonusStraordinario",
    "pignoramento"
})
public class AccontiAltriDatiType {

    @XmlElement(name = "IncapientiDetrazioneFigli")
    protected String incapientiDetrazioneFigli;
    @XmlElement(name = "IncapientiDetrazioneLocazione")
    protected String incapientiDetrazioneLocazione;
    @XmlElement(name = "RestituzioneBonusFiscale")
    protected String restituzioneBonusFiscale;
    @XmlElement(name = "RestituzioneBonusStraordinario")
    protected String restituzioneBonusStraordinario;
    // A null value omits the whole Pignoramento block; when it is present it carries its own two
    // text children.
    @XmlElement(name = "Pignoramento")
    protected AccontiAltriDatiType.Pignoramento pignoramento;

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

    public AccontiAltriDatiType.Pignoramento getPignoramento() {
        return pignoramento;
    }

    public void setPignoramento(AccontiAltriDatiType.Pignoramento value) {
        this.pignoramento = value;
    }

    // The empty type name makes this an anonymous type, bound only as the content of the enclosing
    // Pignoramento element. It is a separate class from the identically shaped one nested in
    // AccontiRitenuteType.Modulo.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tipoRedditoPignoramento",
        "ritenutePignoramento"
    })
    public static class Pignoramento {

        @XmlElement(name = "TipoRedditoPignoramento")
        protected String tipoRedditoPignoramento;
        @XmlElement(name = "RitenutePignoramento")
        protected String ritenutePignoramento;

        public String getTipoRedditoPignoramento() {
            return tipoRedditoPignoramento;
        }

        public void setTipoRedditoPignoramento(String value) {
            this.tipoRedditoPignoramento = value;
        }

        public String getRitenutePignoramento() {
            return ritenutePignoramento;
        }

        public void setRitenutePignoramento(String value) {
            this.ritenutePignoramento = value;
        }

    }

}
