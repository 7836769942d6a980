package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Type", propOrder = {
    "ulterioriCompPosISA"
})
@XmlSeeAlso({
    PrimoModuloIEType.class,
    PrimoModuloIQType.class,
    PrimoModuloIPType.class
})
public class PrimoModuloType {

    // This is the only property declared here. The subclasses add their own fields after it in
    // document order.
    @XmlElement(name = "UlterioriCompPosISA")
    protected UlterioriCompPosISAType ulterioriCompPosISA;

    /**
     * Gets the value of the ulterioriCompPosISA property.
     * 
     * @return
     *     possible object is
     *     {@link UlterioriCompPosISAType }
     *     
     */
    public UlterioriCompPosISAType getUlterioriCompPosISA() {
        return ulterioriCompPosISA;
    }

    /**
     * Sets the value of the ulterioriCompPosISA property.
     * 
     * @param value
     *     allowed object is
     *     {@link UlterioriCompPosISAType }
     *     
     */
    public void setUlterioriCompPosISA(UlterioriCompPosISAType value) {
        this.ulterioriCompPosISA = value;
    }

}
