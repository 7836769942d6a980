package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Comp_Neg_Art5_Art6_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comp_Neg_Art5_Art6_Type", propOrder = {
    "interessiPassiviOneri"
})
public class CompNegArt5Art6Type
    extends ComponentiNegativiArt5Type
{

    // On output, this element follows all the inherited elements of ComponentiNegativiArt5Type,
    // because JAXB writes superclass properties first.
    @XmlElement(name = "InteressiPassiviOneri")
    protected String interessiPassiviOneri;

    /**
     * Gets the value of the interessiPassiviOneri property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInteressiPassiviOneri() {
        return interessiPassiviOneri;
    }

    /**
     * Sets the value of the interessiPassiviOneri property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInteressiPassiviOneri(String value) {
        // Setting null omits only this element. The inherited fields are unaffected.
        this.interessiPassiviOneri = value;
    }

}
