package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Erogazioni_Onlus_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Erogazioni_Onlus_Type", propOrder = {
    "importo",
    "residuoPrecedenteDic"
})
public class ErogazioniOnlusType {

    // Kept as a String, so no numeric conversion happens here, and null means absent.
    @XmlElement(name = "Importo")
    protected String importo;
    // Independent of Importo. No sum or check between the two is done in this class.
    @XmlElement(name = "ResiduoPrecedenteDic")
    protected String residuoPrecedenteDic;

    /**
     * Gets the value of the importo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImporto() {
        // Returns the raw text, or null.
        return importo;
    }

    /**
     * Sets the value of the importo property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setImporto(String value) {
        this.importo = value;
    }

    /**
     * Gets the value of the residuoPrecedenteDic property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getResiduoPrecedenteDic() {
        return residuoPrecedenteDic;
    }

    /**
     * Sets the value of the residuoPrecedenteDic property.
     * 
     * @param value     allowed object is {@link String }
     * 
     */
    public void setResiduoPrecedenteDic(String value) {
        this.residuoPrecedenteDic = value;
    }

}
