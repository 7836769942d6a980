package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Comp_Pos_Art5_Art6_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comp_Pos_Art5_Art6_Type", propOrder = {
    "interessiAttiviProventi"
})
public class CompPosArt5Art6Type
    extends ComponentiPositiviArt5Type
{

    // On output, this element follows all the inherited elements of ComponentiPositiviArt5Type,
    // because superclass properties are written first.
    @XmlElement(name = "InteressiAttiviProventi")
    protected String interessiAttiviProventi;

    /**
     * Gets the value of the interessiAttiviProventi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInteressiAttiviProventi() {
        return interessiAttiviProventi;
    }

    /**
     * Sets the value of the interessiAttiviProventi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInteressiAttiviProventi(String value) {
        // Setting null omits only this element. The inherited fields are unaffected.
        this.interessiAttiviProventi = value;
    }

}
