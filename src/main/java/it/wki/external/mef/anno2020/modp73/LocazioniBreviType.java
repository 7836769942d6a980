/*
 * Wraps a single optional Ritenute element as a String through JAXB field access; while the field
 * is null, this element is marshalled with no Ritenute child.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locazioni_Brevi_Type", propOrder = {
    "ritenute"
})
public class LocazioniBreviType {

    @XmlElement(name = "Ritenute")
    protected String ritenute;

    public String getRitenute() {
        return ritenute;
    }

    public void setRitenute(String value) {
        this.ritenute = value;
    }

}
