package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Residuo_Onlus_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Onlus_Type", propOrder = {
        "residuoAnnoPrec",
        "residuoAnno"
})
public class ResiduoOnlusType {

    // Both residues are optional strings, written in propOrder order with the previous year first.
    // Null fields produce no element.
    @XmlElement(name = "ResiduoAnnoPrec")
    protected String residuoAnnoPrec;
    // Stored verbatim; any arithmetic across the two residues happens outside this class.
    @XmlElement(name = "ResiduoAnno")
    protected String residuoAnno;

    /**
     * Gets the value of the residuoAnnoPrec property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getResiduoAnnoPrec() {
        return residuoAnnoPrec;
    }

    /**
     * Sets the value of the residuoAnnoPrec property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setResiduoAnnoPrec(String value) {
        this.residuoAnnoPrec = value;
    }

    /**
     * Gets the value of the residuoAnno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getResiduoAnno() {
        return residuoAnno;
    }

    /**
     * Sets the value of the residuoAnno property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setResiduoAnno(String value) {
        this.residuoAnno = value;
    }

}
