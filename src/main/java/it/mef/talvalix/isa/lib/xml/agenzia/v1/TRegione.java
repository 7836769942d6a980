package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Both elements are optional; null fields are left out, and when present variabileRif comes before
 * descrizione.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRegione", propOrder = {
    "variabileRif",
    "descrizione"
})
public class TRegione {

    protected String variabileRif;
    protected String descrizione;

    /**
     * Gets the value of the variabileRif property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getVariabileRif() {
        return variabileRif;
    }

    /**
     * Sets the value of the variabileRif property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setVariabileRif(String value) {
        this.variabileRif = value;
    }

    /**
     * Gets the value of the descrizione property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Sets the value of the descrizione property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescrizione(String value) {
        this.descrizione = value;
    }

}
