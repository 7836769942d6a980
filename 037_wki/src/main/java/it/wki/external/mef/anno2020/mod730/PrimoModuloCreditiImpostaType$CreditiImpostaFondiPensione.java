package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name marks this as a binding for an anonymous schema type. The inherited elements
 * are written first, then these two.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "residuoPrecedenteDichiarazione",
    "diCuiCompensatoF24"
})
public class PrimoModuloCreditiImpostaType$CreditiImpostaFondiPensione
    extends CreditiImpostaFondiPensioneType
{

    // Optional amount, kept as text. When null, it is omitted.
    @XmlElement(name = "ResiduoPrecedenteDichiarazione")
    protected String residuoPrecedenteDichiarazione;
    // Optional. It is written after ResiduoPrecedenteDichiarazione. Its value is not checked
    // against the residuo.
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

    /**
     * Retrieves the value of the residuoPrecedenteDichiarazione property.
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
     * Retrieves the value of the diCuiCompensatoF24 property.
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
