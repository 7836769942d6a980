package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Residuo_Fabbricati_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Fabbricati_Type", propOrder = {
        "residuoPrecedenteDichiarazione",
        "creditoAnno",
        "diCuiCompensatoF24"
})
public class ResiduoFabbricatiType {

    // The three amounts are emitted in propOrder sequence, previous-return residue first, whatever
    // order the setters were called in.
    @XmlElement(name = "ResiduoPrecedenteDichiarazione")
    protected String residuoPrecedenteDichiarazione;
    // Text amount with no numeric validation in this class; null omits the element.
    @XmlElement(name = "CreditoAnno")
    protected String creditoAnno;
    // Independent of the other two fields. No sum or bound between them is computed or checked
    // here.
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

    /**
     * Gets the value of the residuoPrecedenteDichiarazione property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getResiduoPrecedenteDichiarazione() {
        return residuoPrecedenteDichiarazione;
    }

    /**
     * Sets the value of the residuoPrecedenteDichiarazione property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setResiduoPrecedenteDichiarazione(String value) {
        this.residuoPrecedenteDichiarazione = value;
    }

    /**
     * Gets the value of the creditoAnno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCreditoAnno() {
        return creditoAnno;
    }

    /**
     * Sets the value of the creditoAnno property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCreditoAnno(String value) {
        this.creditoAnno = value;
    }

    /**
     * Gets the value of the diCuiCompensatoF24 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDiCuiCompensatoF24() {
        return diCuiCompensatoF24;
    }

    /**
     * Sets the value of the diCuiCompensatoF24 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDiCuiCompensatoF24(String value) {
        this.diCuiCompensatoF24 = value;
    }

}
