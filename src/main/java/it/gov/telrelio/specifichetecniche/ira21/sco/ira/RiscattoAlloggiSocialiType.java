package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Riscatto_Alloggi_Sociali_Type complex type.
 * 
 * <p>Section IS22 of the declaration: the tax credit for the redemption of social housing
 * (field IS022001, which quadro IR carries to IR022003).
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Riscatto_Alloggi_Sociali_Type", propOrder = {
    "creditoImposta"
})
public class RiscattoAlloggiSocialiType {

    // This is the only element in the type, and it is optional. An instance with a null value
    // marshals to an element with no children.
    @XmlElement(name = "CreditoImposta")
    protected String creditoImposta;

    /**
     * Gets the value of the creditoImposta property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoImposta() {
        return creditoImposta;
    }

    /**
     * Sets the value of the creditoImposta property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoImposta(String value) {
        // Stored as given, with no numeric check. An empty string is written as an empty
        // CreditoImposta element.
        this.creditoImposta = value;
    }

}
