package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * All six children are optional and are written in the propOrder sequence. Reordering the
 * propOrder changes the XML element order that is produced.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Catastali_Type", propOrder = {
    "codiceComune",
    "terreniUrbano",
    "sezioneUrbanaComuneCatastale",
    "foglio",
    "particella",
    "subalterno"
})
public class DatiCatastaliType {

    // Stored as plain text, so no format is enforced here.
    @XmlElement(name = "CodiceComune")
    protected String codiceComune;
    // XmlSchemaType marks the enum as mapping to an xs:string. An unknown text value does not
    // match any constant of the enum when unmarshalling.
    @XmlElement(name = "TerreniUrbano")
    @XmlSchemaType(name = "string")
    protected TerreniUrbanoType terreniUrbano;
    // Free text with no length or pattern check in this class.
    @XmlElement(name = "SezioneUrbanaComuneCatastale")
    protected String sezioneUrbanaComuneCatastale;
    // A String, so any leading zeros and non-numeric characters are kept exactly as they appear in
    // the document.
    @XmlElement(name = "Foglio")
    protected String foglio;
    // Nested type with two text parts, written as child elements Numeratore and Denominatore.
    @XmlElement(name = "Particella")
    protected Particella particella;
    // Optional text; null omits the element.
    @XmlElement(name = "Subalterno")
    protected String subalterno;

    /**
     * Recupera il valore della propriet&agrave; codiceComune.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceComune() {
        return codiceComune;
    }

    /**
     * Imposta il valore della propriet&agrave; codiceComune.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceComune(String value) {
        this.codiceComune = value;
    }

    /**
     * Recupera il valore della propriet&agrave; terreniUrbano.
     * 
     * @return
     *     possible object is
     *     {@link TerreniUrbanoType }
     *     
     */
    public TerreniUrbanoType getTerreniUrbano() {
        return terreniUrbano;
    }

    /**
     * Imposta il valore della propriet&agrave; terreniUrbano.
     * 
     * @param value
     *     allowed object is
     *     {@link TerreniUrbanoType }
     *     
     */
    public void setTerreniUrbano(TerreniUrbanoType value) {
        this.terreniUrbano = value;
    }

    /**
     * Recupera il valore della propriet&agrave; sezioneUrbanaComuneCatastale.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSezioneUrbanaComuneCatastale() {
        return sezioneUrbanaComuneCatastale;
    }

    /**
     * Imposta il valore della propriet&agrave; sezioneUrbanaComuneCatastale.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSezioneUrbanaComuneCatastale(String value) {
        this.sezioneUrbanaComuneCatastale = value;
    }

    /**
     * Recupera il valore della propriet&agrave; foglio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFoglio() {
        return foglio;
    }

    /**
     * Imposta il valore della propriet&agrave; foglio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFoglio(String value) {
        this.foglio = value;
    }

    /**
     * Recupera il valore della propriet&agrave; particella.
     * 
     * @return
     *     possible object is
     *     {@link Particella }
     *     
     */
    public Particella getParticella() {
        return particella;
    }

    /**
     * Imposta il valore della propriet&agrave; particella.
     * 
     * @param value
     *     allowed object is
     *     {@link Particella }
     *     
     */
    public void setParticella(Particella value) {
        this.particella = value;
    }

    /**
     * Recupera il valore della propriet&agrave; subalterno.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubalterno() {
        return subalterno;
    }

    /**
     * Imposta il valore della propriet&agrave; subalterno.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubalterno(String value) {
        this.subalterno = value;
    }


    /**
     * <p>Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "numeratore",
        "denominatore"
    })
    public static class Particella {

        // Kept as text, so no numeric parsing happens here. Either part may be null on its own,
        // independently of the other.
        @XmlElement(name = "Numeratore")
        protected String numeratore;
        // A String like numeratore. Nothing in this class checks that the two parts fit together.
        @XmlElement(name = "Denominatore")
        protected String denominatore;

        /**
         * Recupera il valore della propriet&agrave; numeratore.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNumeratore() {
            return numeratore;
        }

        /**
         * Imposta il valore della propriet&agrave; numeratore.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNumeratore(String value) {
            this.numeratore = value;
        }

        /**
         * Recupera il valore della propriet&agrave; denominatore.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDenominatore() {
            return denominatore;
        }

        /**
         * Imposta il valore della propriet&agrave; denominatore.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDenominatore(String value) {
            this.denominatore = value;
        }

    }

}
