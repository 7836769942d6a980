package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends ProspettoType and appends a single optional element after the four inherited ones.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "redditoAgevolazioniFiscali"
})
public class PrimoModuloPLType$ProspettoRideterminato
    extends ProspettoType
{

    // Amount kept as a string, with no parsing. Null means the element is left out.
    @XmlElement(name = "RedditoAgevolazioniFiscali")
    protected String redditoAgevolazioniFiscali;

    /**
     * Gets the value of the redditoAgevolazioniFiscali property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRedditoAgevolazioniFiscali() {
        return redditoAgevolazioniFiscali;
    }

    /**
     * Sets the value of the redditoAgevolazioniFiscali property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRedditoAgevolazioniFiscali(String value) {
        this.redditoAgevolazioniFiscali = value;
    }

}
