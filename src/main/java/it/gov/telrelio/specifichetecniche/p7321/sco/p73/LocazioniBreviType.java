package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Locazioni_Brevi_Type complex type.</p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locazioni_Brevi_Type", propOrder = {
    "ritenute"
})
public class LocazioniBreviType {

    // This is the only element of this type, so an instance with a null value marshals to an empty
    // element body.
    @XmlElement(name = "Ritenute")
    protected String ritenute;

    /**
     * @return String  
     */
    public String getRitenute() {
        return ritenute;
    }

    /**
     * @param value
     *     allowed object is {@link String
     *     }
     */
    public void setRitenute(String value) {
        this.ritenute = value;
    }
}
