/*
 * Maps the Acconti_Altri_Dati_Type XML complex type to a JAXB bean with four string fields and one
 * nested Pignoramento object, which the JAXB runtime reads and writes directly through field
 * access. Callers fill it with the setters before marshalling, or read it with the getters after
 * unmarshalling. The accessors add no checks or conversion, so each value travels as raw element
 * text. The propOrder list fixes the order in which the five child elements are written, whatever
 * order the setters were called in.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB reads and writes the protected fields themselves, so any logic later
 * added to a getter or setter is bypassed during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Altri_Dati_Type", propOrder = {
    "incapientiDetrazioneFigli",
    "incapientiDetrazioneLocazione",
    "restituzioneBonusFiscale",
    "restituzioneBonusStraordinario",
    "pignoramento"
})
public class AccontiAltriDatiType
{

    // Every element here is optional: a null field is left out of the output, and an absent
    // element leaves the field null after unmarshalling.
    @XmlElement(name = "IncapientiDetrazioneFigli")
    protected String incapientiDetrazioneFigli;
    @XmlElement(name = "IncapientiDetrazioneLocazione")
    protected String incapientiDetrazioneLocazione;
    @XmlElement(name = "RestituzioneBonusFiscale")
    protected String restituzioneBonusFiscale;
    @XmlElement(name = "RestituzioneBonusStraordinario")
    protected String restituzioneBonusStraordinario;
    @XmlElement(name = "Pignoramento")
    protected AccontiAltriDatiType.Pignoramento pignoramento;

    public String getIncapientiDetrazioneFigli()
    {
        return incapientiDetrazioneFigli;
    }

    public void setIncapientiDetrazioneFigli(String value)
    {
        incapientiDetrazioneFigli = value;
    }

    public String getIncapientiDetrazioneLocazione()
    {
        return incapientiDetrazioneLocazione;
    }

    public void setIncapientiDetrazioneLocazione(String value)
    {
        incapientiDetrazioneLocazione = value;
    }

    public String getRestituzioneBonusFiscale()
    {
        return restituzioneBonusFiscale;
    }

    public void setRestituzioneBonusFiscale(String value)
    {
        restituzioneBonusFiscale = value;
    }

    public String getRestituzioneBonusStraordinario()
    {
        return restituzioneBonusStraordinario;
    }

    public void setRestituzioneBonusStraordinario(String value)
    {
        restituzioneBonusStraordinario = value;
    }

    public AccontiAltriDatiType.Pignoramento getPignoramento()
    {
        return pignoramento;
    }

    public void setPignoramento(AccontiAltriDatiType.Pignoramento value)
    {
        pignoramento = value;
    }

    // The empty type name makes this an anonymous type local to the Pignoramento element; its two
    // string values are written TipoRedditoPignoramento first, then RitenutePignoramento.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tipoRedditoPignoramento",
        "ritenutePignoramento"
    })
    public static class Pignoramento
    {

        @XmlElement(name = "TipoRedditoPignoramento")
        protected String tipoRedditoPignoramento;
        @XmlElement(name = "RitenutePignoramento")
        protected String ritenutePignoramento;

        public String getTipoRedditoPignoramento()
        {
            return tipoRedditoPignoramento;
        }

        public void setTipoRedditoPignoramento(String value)
        {
            tipoRedditoPignoramento = value;
        }

        public String getRitenutePignoramento()
        {
            return ritenutePignoramento;
        }

        public void setRitenutePignoramento(String value)
        {
            ritenutePignoramento = value;
        }

    }

}
