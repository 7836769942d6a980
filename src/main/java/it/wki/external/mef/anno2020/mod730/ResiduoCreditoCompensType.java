package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Residuo_Credito_Compens_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Credito_Compens_Type", propOrder = {
        "creditoAnno",
        "diCuiCompensatoF24"
})
@XmlSeeAlso({
        // Registers the subclass so a context built on this type can also bind the annual-tax
        // variant, which adds no fields of its own.
        ResiduoCreditoCompensAnnoImpostaType.class
})
public class ResiduoCreditoCompensType {

    // Amounts are held as strings, so no numeric parsing or rounding happens here. Formatting must
    // already match the schema when set.
    @XmlElement(name = "CreditoAnno")
    protected String creditoAnno;
    // Optional like CreditoAnno. Nothing here checks that this amount stays within CreditoAnno;
    // any such rule is left to schema or caller.
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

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
