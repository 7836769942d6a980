/*
 * Binds a repeating structure: one PrimoModulo followed by zero or more Modulo entries, each of
 * which may hold an AltreRitenuteType, an EccedenzeOltreAnnoType and a Pignoramento pair. On
 * unmarshal, JAXB fills the fields directly and appends each Modulo element to the list in
 * document order. It writes them back in the same order. The list has no setter, so callers add or
 * remove entries through the live list returned by getModulo.
 */
package it.wki.external.mef.anno2020.modp73;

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
public class AccontiRitenuteType {

    // required = true is recorded for the schema JAXB derives. However, setPrimoModulo still
    // accepts null, and nothing in this class checks it.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloAccontiRitenuteType primoModulo;
    // This is an unbounded list that stays null until getModulo is first called or JAXB meets a
    // Modulo element.
    @XmlElement(name = "Modulo")
    protected List<AccontiRitenuteType.Modulo> modulo;

    public PrimoModuloAccontiRitenuteType getPrimoModulo() {
        return primoModulo;
    }

    public void setPrimoModulo(PrimoModuloAccontiRitenuteType value) {
        this.primoModulo = value;
    }

    // Lazily creates an empty ArrayList, so callers never get null and changes to the returned
    // list change what gets marshalled. For example, calling getModulo().add(m) on a fresh object
    // yields a one-element list that is written after PrimoModulo.
    public List<AccontiRitenuteType.Modulo> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<AccontiRitenuteType.Modulo>();
        }
        return this.modulo;
    }
    
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "altreRitenute",
        "eccedenzeOltreAnno",
        "pignoramento"
    })
    public static class Modulo {

        @XmlElement(name = "AltreRitenute")
        protected AltreRitenuteType altreRitenute;
        @XmlElement(name = "EccedenzeOltreAnno")
        protected EccedenzeOltreAnnoType eccedenzeOltreAnno;
        // A null value omits this block. The nested type has the same two text children as
        // AccontiAltriDatiType.Pignoramento but is a separate Java class, so instances cannot be
        // passed between the two.
        @XmlElement(name = "Pignoramento")
        protected AccontiRitenuteType.Modulo.Pignoramento pignoramento;
        
        public AltreRitenuteType getAltreRitenute() {
            return altreRitenute;
        }

        public void setAltreRitenute(AltreRitenuteType value) {
            this.altreRitenute = value;
        }

        public EccedenzeOltreAnnoType getEccedenzeOltreAnno() {
            return eccedenzeOltreAnno;
        }

        public void setEccedenzeOltreAnno(EccedenzeOltreAnnoType value) {
            this.eccedenzeOltreAnno = value;
        }

        public AccontiRitenuteType.Modulo.Pignoramento getPignoramento() {
            return pignoramento;
        }

        public void setPignoramento(AccontiRitenuteType.Modulo.Pignoramento value) {
            this.pignoramento = value;
        }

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

}
