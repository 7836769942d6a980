/*
 * Binds Primo_Modulo_Type, which holds one optional UlterioriCompPosISA section. It also makes
 * JAXB register the three listed module classes along with it.
 */
package it.wki.external.mef.anno2020.irap;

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
    // Listing these classes means a JAXBContext created from this type also knows them, without
    // their being named separately when the context is built.
    PrimoModuloIEType.class,
    PrimoModuloIQType.class,
    PrimoModuloIPType.class
})
public class PrimoModuloType {

    @XmlElement(name = "UlterioriCompPosISA")
    protected UlterioriCompPosISAType ulterioriCompPosISA;

    public UlterioriCompPosISAType getUlterioriCompPosISA() {
        return ulterioriCompPosISA;
    }

    public void setUlterioriCompPosISA(UlterioriCompPosISAType ulterioriCompPosISA) {
        this.ulterioriCompPosISA = ulterioriCompPosISA;
    }

}
