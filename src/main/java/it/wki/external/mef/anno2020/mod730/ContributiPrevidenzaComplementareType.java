/*
 * Holds two optional string values, EsclusiDalSostituto then NonEsclusiDalSostituto, for a
 * Contributi_Previdenza_Complementare_Type node, bound by JAXB through the fields.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contributi_Previdenza_Complementare_Type", propOrder = {
    "esclusiDalSostituto",
    "nonEsclusiDalSostituto"
})
public class ContributiPrevidenzaComplementareType {

    // Values are kept as text without numeric checks, and because JAXB writes the fields directly,
    // logic added to the setters would not run during unmarshalling.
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
