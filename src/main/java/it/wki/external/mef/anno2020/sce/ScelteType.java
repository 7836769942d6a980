package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Scelte_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelte_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "scelta5PerMille",
    "scelta8PerMille",
    "scelta2PerMille"
})
public class ScelteType {

    // All three choices are optional; any of them may be null after unmarshalling, and null ones
    // are left out when written.
    @XmlElement(name = "Scelta5PerMille")
    protected Scelta5PerMilleType scelta5PerMille;
    // The order follows propOrder: 5 per mille, then 8 per mille, then 2 per mille. Changing that
    // list changes the XML output.
    @XmlElement(name = "Scelta8PerMille")
    protected Scelta8PerMilleType scelta8PerMille;
    @XmlElement(name = "Scelta2PerMille")
    protected Scelta2PerMilleType scelta2PerMille;

    /**
     * Recupera il valore della proprietà scelta5PerMille.
     * 
     * @return
     *     possible object is
     *     {@link Scelta5PerMilleType }
     *     
     */
    public Scelta5PerMilleType getScelta5PerMille() {
        return scelta5PerMille;
    }

    /**
     * Imposta il valore della proprietà scelta5PerMille.
     * 
     * @param value
     *     allowed object is
     *     {@link Scelta5PerMilleType }
     *     
     */
    public void setScelta5PerMille(Scelta5PerMilleType value) {
        this.scelta5PerMille = value;
    }

    /**
     * Recupera il valore della proprietà scelta8PerMille.
     * 
     * @return
     *     possible object is
     *     {@link Scelta8PerMilleType }
     *     
     */
    public Scelta8PerMilleType getScelta8PerMille() {
        return scelta8PerMille;
    }

    /**
     * Imposta il valore della proprietà scelta8PerMille.
     * 
     * @param value
     *     allowed object is
     *     {@link Scelta8PerMilleType }
     *     
     */
    public void setScelta8PerMille(Scelta8PerMilleType value) {
        this.scelta8PerMille = value;
    }

    /**
     * Recupera il valore della proprietà scelta2PerMille.
     * 
     * @return
     *     possible object is
     *     {@link Scelta2PerMilleType }
     *     
     */
    public Scelta2PerMilleType getScelta2PerMille() {
        return scelta2PerMille;
    }

    /**
     * Imposta il valore della proprietà scelta2PerMille.
     * 
     * @param value
     *     allowed object is
     *     {@link Scelta2PerMilleType }
     *     
     */
    public void setScelta2PerMille(Scelta2PerMilleType value) {
        this.scelta2PerMille = value;
    }

}
