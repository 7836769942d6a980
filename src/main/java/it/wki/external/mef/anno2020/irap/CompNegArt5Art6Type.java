/*
 * Extends ComponentiNegativiArt5Type by one extra string element for JAXB; its propOrder lists
 * only the new field, and JAXB writes the inherited elements before it.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comp_Neg_Art5_Art6_Type", propOrder = {
        "interessiPassiviOneri"
})
public class CompNegArt5Art6Type extends ComponentiNegativiArt5Type {

    // Null unless set, and while null the element is omitted on marshal.
    @XmlElement(name = "InteressiPassiviOneri")
    protected String interessiPassiviOneri;

    public String getInteressiPassiviOneri() {
        return interessiPassiviOneri;
    }

    public void setInteressiPassiviOneri(String value) {
        this.interessiPassiviOneri = value;
    }

}
