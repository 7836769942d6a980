/*
 * Maps the Acconti_Ritenute_Type XML element to a Java object through JAXB. It holds one
 * PrimoModulo element, followed by any number of repeated Modulo elements. Each Modulo holds
 * optional AltreRitenute, EccedenzeOltreAnno and Pignoramento children.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output order, so PrimoModulo is written before every Modulo entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Ritenute_Type", propOrder = {
    "primoModulo",
    "modulo"
})
public class AccontiRitenuteType {

    // Marked required in the mapping, yet nothing here stops it from being null, so callers must
    // set it themselves.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloAccontiRitenuteType primoModulo;
    // There is no setter for this list; entries are added through getModulo(), and the field stays
    // null until then.
    @XmlElement(name = "Modulo")
    protected List<AccontiRitenuteType.Modulo> modulo;

    /**
     * Recupera il valore della proprietÓ primoModulo.
     * 
     * @return
     *     possible object is
     *     {@link PrimoModuloAccontiRitenuteType }
     *     
     */
    public PrimoModuloAccontiRitenuteType getPrimoModulo() {
        return primoModulo;
    }

    /**
     * Imposta il valore della proprietÓ primoModulo.
     * 
     * @param value
     *     allowed object is
     *     {@link PrimoModuloAccontiRitenuteType }
     *     
     */
    public void setPrimoModulo(PrimoModuloAccontiRitenuteType value) {
        this.primoModulo = value;
    }

    // Creates an empty ArrayList on the first call, so callers never get null, and returns the
    // live list itself. For example, getModulo().add(m) adds one more Modulo element to this
    // object.
    public List<AccontiRitenuteType.Modulo> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<AccontiRitenuteType.Modulo>();
        }
        return this.modulo;
    }

    // Anonymous nested type (empty name) for each repeated Modulo; all three children are optional
    // and are written in propOrder sequence.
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
        @XmlElement(name = "Pignoramento")
        protected PignoramentoType pignoramento;

  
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

    
        public PignoramentoType getPignoramento() {
            return pignoramento;
        }

    
        public void setPignoramento(PignoramentoType value) {
            this.pignoramento = value;
        }

    }

}
