package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An anonymous type, as the empty name shows, used only as the repeated Modulo entry of
 * AccontiRitenuteType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "altreRitenute",
    "eccedenzeOltreAnno",
    "pignoramento"
})
public class AccontiRitenuteType$Modulo {

    // All three parts are optional, so a Modulo can carry only some of them.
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
