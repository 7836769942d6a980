package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous-type binding. It adds one element after those inherited from
 * CreditoImmobileSismaAbruzzoType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "residuoPrecedenteDichiarazione"
})
public class PrimoModuloCreditiImpostaType$CreditoPrimaCasaSismaAbruzzo
    extends CreditoImmobileSismaAbruzzoType
{

    // Optional. When null, it is omitted. The value is kept as a String and is not parsed.
    @XmlElement(name = "ResiduoPrecedenteDichiarazione")
    protected String residuoPrecedenteDichiarazione;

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

}
