package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Componenti_Negativi_IQ_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Negativi_IQ_Type", propOrder = {
    "regimeArt27"
})
public class ComponentiNegativiIQType
    extends ComponentiNegativiArt5BisType
{

    // This field extends ComponentiNegativiArt5BisType and is written after all of the inherited
    // cost elements.
    @XmlElement(name = "RegimeArt27")
    protected String regimeArt27;

    /**
     * Gets the value of the regimeArt27 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegimeArt27() {
        return regimeArt27;
    }

    /**
     * Sets the value of the regimeArt27 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegimeArt27(String value) {
        // The value is stored as given, with no check against a list of allowed codes.
        this.regimeArt27 = value;
    }

}
