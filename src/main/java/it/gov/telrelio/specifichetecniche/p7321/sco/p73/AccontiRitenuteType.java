/*
 * Binds the Acconti_Ritenute_Type XML type: one required PrimoModulo followed by any number of
 * Modulo elements, each of which may carry AltreRitenute, EccedenzeOltreAnno and a nested
 * Pignoramento pair. JAXB fills the fields directly when unmarshalling. Code that builds a
 * document sets the first module with setPrimoModulo and appends further modules to the list
 * returned by getModulo. The nested static classes mirror anonymous XML types, so Modulo and
 * Modulo.Pignoramento have no schema names of their own.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Ritenute_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class AccontiRitenuteType
{

    // The required flag only marks the element as mandatory in the schema; JAXB does not reject a
    // null here unless schema validation is switched on, and a null value is left out when
    // marshalling.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloAccontiRitenuteType primoModulo;
    @XmlElement(name = "Modulo")
    protected List<AccontiRitenuteType.Modulo> modulo;

    public PrimoModuloAccontiRitenuteType getPrimoModulo()
    {
        return primoModulo;
    }

    public void setPrimoModulo(PrimoModuloAccontiRitenuteType value)
    {
        primoModulo = value;
    }

    // Creates the list lazily so callers never get null. The returned list is the live field, and
    // there is no setter, so the entries added to it are what gets marshalled; with zero entries
    // no Modulo element is written.
    public List<AccontiRitenuteType.Modulo> getModulo()
    {
        if (modulo == null)
        {
            modulo = new ArrayList<AccontiRitenuteType.Modulo>();
        }
        return modulo;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "altreRitenute",
        "eccedenzeOltreAnno",
        "pignoramento"
    })
    public static class Modulo
    {

        @XmlElement(name = "AltreRitenute")
        protected AltreRitenuteType altreRitenute;
        @XmlElement(name = "EccedenzeOltreAnno")
        protected EccedenzeOltreAnnoType eccedenzeOltreAnno;
        @XmlElement(name = "Pignoramento")
        protected AccontiRitenuteType.Modulo.Pignoramento pignoramento;

        public AltreRitenuteType getAltreRitenute()
        {
            return altreRitenute;
        }

        public void setAltreRitenute(AltreRitenuteType value)
        {
            altreRitenute = value;
        }

        public EccedenzeOltreAnnoType getEccedenzeOltreAnno()
        {
            return eccedenzeOltreAnno;
        }

        public void setEccedenzeOltreAnno(EccedenzeOltreAnnoType value)
        {
            eccedenzeOltreAnno = value;
        }

        public AccontiRitenuteType.Modulo.Pignoramento getPignoramento()
        {
            return pignoramento;
        }

        public void setPignoramento(AccontiRitenuteType.Modulo.Pignoramento value)
        {
            pignoramento = value;
        }

        // Same two-element shape as the Pignoramento in AccontiAltriDatiType but a separate
        // anonymous type, so instances of the two classes cannot be swapped.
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

}
