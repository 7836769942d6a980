package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java anonima per anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "numeroSoggetti",
    "deduzione"
})
public class DeduzioniArt11Type$ContributiAssicurativi {

    // Empty XML type name marks this as the anonymous inner type of ContributiAssicurativi; it
    // cannot be referenced by name elsewhere.
    @XmlElement(name = "NumeroSoggetti")
    protected String numeroSoggetti;
    // Optional; null leaves out Deduzione while NumeroSoggetti may still be written.
    @XmlElement(name = "Deduzione")
    protected String deduzione;

    /**
     * Recupera il valore della proprietà numeroSoggetti.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroSoggetti() {
        return numeroSoggetti;
    }

    /**
     * Imposta il valore della proprietà numeroSoggetti.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroSoggetti(String value) {
        this.numeroSoggetti = value;
    }

    /**
     * Recupera il valore della proprietà deduzione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzione() {
        return deduzione;
    }

    /**
     * Imposta il valore della proprietà deduzione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzione(String value) {
        this.deduzione = value;
    }

}
