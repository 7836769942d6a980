package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Intestazione_IRAP_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_IRAP_Type", propOrder = {
    "tipoFornitore",
    "spazioUtente"
})
public class IntestazioneIRAPType {

    // Marked required, but JAXB does not enforce this on marshal: a null field is simply omitted
    // and only schema validation would reject it.
    @XmlElement(name = "TipoFornitore", required = true)
    protected String tipoFornitore;
    // Optional element; left null it is left out of the XML rather than written empty.
    @XmlElement(name = "SpazioUtente")
    protected String spazioUtente;

    /**
     * Gets the value of the tipoFornitore property.
     */
    public String getTipoFornitore() {
        return tipoFornitore;
    }

    /**
     * Sets the value of the tipoFornitore property.
     */
    public void setTipoFornitore(String tipoFornitore) {
        this.tipoFornitore = tipoFornitore;
    }

    /**
     * Gets the value of the spazioUtente property.
     */
    public String getSpazioUtente() {
        return spazioUtente;
    }

    /**
     * Sets the value of the spazioUtente property.
     */
    public void setSpazioUtente(String spazioUtente) {
        this.spazioUtente = spazioUtente;
    }

}
