package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al pignoramento
 * 
 * <p>Java class for Pignoramento_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pignoramento_Type", propOrder = {
    "tipoRedditoPignoramento",
    "ritenutePignoramento"
})
public class PignoramentoType {

    /**
     * Tipo di reddito sottoposto a pignoramento
     * 
     */
    @XmlElement(name = "TipoRedditoPignoramento", required = true)
    protected String tipoRedditoPignoramento;
    /**
     * Ritenute operate in virtù del pignoramento
     * 
     */
    @XmlElement(name = "RitenutePignoramento")
    protected String ritenutePignoramento;

    /**
     * Gets the value of the tipoRedditoPignoramento property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getTipoRedditoPignoramento() {
        // Required by the schema, yet null until set.
        return tipoRedditoPignoramento;
    }

    /**
     * Sets the value of the tipoRedditoPignoramento property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setTipoRedditoPignoramento(String value) {
        // Stored verbatim with no check against the allowed codes.
        this.tipoRedditoPignoramento = value;
    }

    /**
     * Gets the value of the ritenutePignoramento property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getRitenutePignoramento() {
        // Optional; null when no withholding amount was given.
        return ritenutePignoramento;
    }

    /**
     * Sets the value of the ritenutePignoramento property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setRitenutePignoramento(String value) {
        // Null drops RitenutePignoramento on marshal.
        this.ritenutePignoramento = value;
    }

}
