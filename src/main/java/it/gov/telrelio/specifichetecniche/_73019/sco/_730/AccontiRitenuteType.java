/*
 * JAXB bean for Acconti_Ritenute_Type: one required PrimoModulo followed by any number of repeated
 * Modulo elements, each grouping AltreRitenute, EccedenzeOltreAnno and Pignoramento. Unmarshalling
 * fills the list that getModulo returns. There is no setter for it, so callers add entries to that
 * live list.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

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

    // required marks the element as mandatory in the schema, but the setter accepts null and this
    // class performs no check.
    @XmlElement(name = "PrimoModulo", required = true)
    protected PrimoModuloAccontiRitenuteType primoModulo;
    @XmlElement(name = "Modulo")
    protected List<Modulo> modulo;


    public PrimoModuloAccontiRitenuteType getPrimoModulo() {
        return primoModulo;
    }


    public void setPrimoModulo(PrimoModuloAccontiRitenuteType value) {
        this.primoModulo = value;
    }

  
    // The list is created lazily, so the result is never null. An absent Modulo sequence yields an
    // empty list, and changes to the returned list go straight into this object.
    public List<Modulo> getModulo() {
        if (modulo == null) {
            modulo = new ArrayList<Modulo>();
        }
        return this.modulo;
    }



    // Anonymous nested type, shown by its empty name, used for each Modulo entry; all three of its
    // children are optional.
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
