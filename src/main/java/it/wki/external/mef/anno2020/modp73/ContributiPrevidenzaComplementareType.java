/*
 * Binds the two optional text children of Contributi_Previdenza_Complementare_Type through its
 * fields, keeping each exactly as read or set with no numeric handling. Both may be null together,
 * in which case marshalling a non-null instance writes an empty parent element.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder places EsclusiDalSostituto before NonEsclusiDalSostituto in the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contributi_Previdenza_Complementare_Type", propOrder = {
    "esclusiDalSostituto",
    "nonEsclusiDalSostituto"
})
public class ContributiPrevidenzaComplementareType {

    @XmlElement(name = "EsclusiDalSostituto")
    protected String esclusiDalSostituto;
    @XmlElement(name = "NonEsclusiDalSostituto")
    protected String nonEsclusiDalSostituto;

    public String getEsclusiDalSostituto() {
        return esclusiDalSostituto;
    }

    public void setEsclusiDalSostituto(String value) {
        this.esclusiDalSostituto = value;
    }

    public String getNonEsclusiDalSostituto() {
        return nonEsclusiDalSostituto;
    }

    public void setNonEsclusiDalSostituto(String value) {
        this.nonEsclusiDalSostituto = value;
    }
}
