/*
 * Adds one string element to ComponentiPositiviArt5Type for JAXB binding; propOrder covers only
 * this field, which is written after the inherited elements.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comp_Pos_Art5_Art6_Type", propOrder = {
        "interessiAttiviProventi"
})
public class CompPosArt5Art6Type extends ComponentiPositiviArt5Type {

    // Because the class is a subtype, an instance fits any field declared as
    // ComponentiPositiviArt5Type.
    @XmlElement(name = "InteressiAttiviProventi")
    protected String interessiAttiviProventi;

    public String getInteressiAttiviProventi() {
        return interessiAttiviProventi;
    }

    public void setInteressiAttiviProventi(String value) {
        this.interessiAttiviProventi = value;
    }

}
