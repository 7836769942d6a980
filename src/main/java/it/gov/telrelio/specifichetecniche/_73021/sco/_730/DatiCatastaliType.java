package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Dati_Catastali_Type complex type.<br/>
 * <br/>
 * Il seguente frammento di schema specifica il contenuto previsto all'interno
 * della classe.
 * 
 * <pre>
 *
 *&lt;complexType name="Dati_Catastali_Type">
 *	&lt;complexContent>
 *		&lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *			&lt;sequence>
 *              &lt;element name="CodiceComune"
 *                      type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" />
 *              &lt;element name="TerreniUrbano" minOccurs="0">
 *                      &lt;simpleType>
 *                              &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *                                      &lt;enumeration value="T" />
 *                                      &lt;enumeration value="U" />
 *                              &lt;/restriction>
 *                      &lt;/simpleType>
 *              &lt;/element>
 *              &lt;element name="SezioneUrbanaComuneCatastale" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" />
 *              &lt;element name="Foglio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" />
 *              &lt;element name="Particella" minOccurs="0">
 *                      &lt;complexType>
 *                              &lt;complexContent>
 *                                      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                              &lt;sequence>
 *                                                      &lt;element name="Numeratore">
 *                                                              &lt;simpleType>
 *                                                                      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *                                                                              &lt;pattern value="[0-9]{1,5}" />
 *                                                                      &lt;/restriction>
 *                                                              &lt;/simpleType>
 *                                                      &lt;/element>
 *                                                      &lt;element name="Denominatore" minOccurs="0">
 *                                                              &lt;simpleType>
 *                                                                      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *                                                                              &lt;pattern value="[0-9]{1,2}" />
 *                                                                      &lt;/restriction>
 *                                                              &lt;/simpleType>
 *                                                      &lt;/element>
 *                                              &lt;/sequence>
 *                                      &lt;/restriction>
 *                              &lt;/complexContent>
 *                      &lt;/complexType>
 *             &lt;/element>
 *             &lt;element name="Subalterno" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0" />
 *       &lt;/sequence>
 *	&lt;/restriction>
 *	&lt;/complexContent>
 *&lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Catastali_Type", propOrder = {
        "codiceComune",
        "terreniUrbano",
        "sezioneUrbanaComuneCatastale", "foglio", "particella", "subalterno"
})
public class DatiCatastaliType {

    // With field access, these annotations decide the XML names. Renaming a field must keep its
    // entry in propOrder in step, or the JAXB context will fail to build.
    @XmlElement(name = "CodiceComune")
    protected String codiceComune;
    // This is written as a plain string; the schema only permits the values T and U, which the
    // enum type carries.
    @XmlElement(name = "TerreniUrbano")
    @XmlSchemaType(name = "string")
    protected TerreniUrbanoType terreniUrbano;
    @XmlElement(name = "SezioneUrbanaComuneCatastale")
    protected String sezioneUrbanaComuneCatastale;
    @XmlElement(name = "Foglio")
    protected String foglio;
    // Particella is optional as a whole. When it is present, its Numeratore is mandatory in the
    // schema.
    @XmlElement(name = "Particella")
    protected DatiCatastaliType.Particella particella;
    // Subalterno is a free string in the schema with no pattern, so any text passes.
    @XmlElement(name = "Subalterno")
    protected String subalterno;

    /**
     * Recupera il valore della proprietà codiceComune.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getCodiceComune() {
        // Every element of this type is optional, so any getter here may return null.
        return codiceComune;
    }

    /**
     * Imposta il valore della proprietà codiceComune.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setCodiceComune(String value) {
        this.codiceComune = value;
    }

    /**
     * Recupera il valore della proprietà terreniUrbano.
     * 
     * @return
     *         possible object is
     *         {@link TerreniUrbanoType }
     * 
     */
    public TerreniUrbanoType getTerreniUrbano() {
        return terreniUrbano;
    }

    /**
     * Imposta il valore della proprietà terreniUrbano.
     * 
     * @param value
     *              allowed object is
     *              {@link TerreniUrbanoType }
     * 
     */
    public void setTerreniUrbano(TerreniUrbanoType value) {
        this.terreniUrbano = value;
    }

    /**
     * Recupera il valore della proprietà sezioneUrbanaComuneCatastale.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getSezioneUrbanaComuneCatastale() {
        return sezioneUrbanaComuneCatastale;
    }

    /**
     * Imposta il valore della proprietà sezioneUrbanaComuneCatastale.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setSezioneUrbanaComuneCatastale(String value) {
        this.sezioneUrbanaComuneCatastale = value;
    }

    /**
     * Recupera il valore della proprietà foglio.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getFoglio() {
        return foglio;
    }

    /**
     * Imposta il valore della proprietà foglio.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setFoglio(String value) {
        this.foglio = value;
    }

    /**
     * Recupera il valore della proprietà particella.
     * 
     * @return
     *         possible object is
     *         {@link DatiCatastaliType.Particella }
     * 
     */
    public DatiCatastaliType.Particella getParticella() {
        return particella;
    }

    /**
     * Imposta il valore della proprietà particella.
     * 
     * @param value
     *              allowed object is
     *              {@link DatiCatastaliType.Particella }
     * 
     */
    public void setParticella(DatiCatastaliType.Particella value) {
        this.particella = value;
    }

    /**
     * Recupera il valore della proprietà subalterno.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getSubalterno() {
        return subalterno;
    }

    /**
     * Imposta il valore della proprietà subalterno.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setSubalterno(String value) {
        this.subalterno = value;
    }

    /**
     * 
     *                      Particella dei dati catastali.
     *                      
     * 
     * <p>
     * Classe Java per anonymous complex type.
     * 
     * <p>
     * Il seguente frammento di schema specifica il contenuto previsto all'interno
     * della classe.
     * 
     * <pre>
     *
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Numeratore">
     *           &lt;simpleType>
     *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
     *               &lt;pattern value="[0-9]{1,5}"/>
     *             &lt;/restriction>
     *           &lt;/simpleType>
     *         &lt;/element>
     *         &lt;element name="Denominatore" minOccurs="0">
     *           &lt;simpleType>
     *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
     *               &lt;pattern value="[0-9]{1,2}"/>
     *             &lt;/restriction>
     *           &lt;/simpleType>
     *         &lt;/element>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "numeratore",
            "denominatore"
    })
    public static class Particella {

        // Numeratore takes 1 to 5 digits, for example "12345". It is kept as text so that leading
        // zeros such as "007" survive a round trip.
        @XmlElement(name = "Numeratore")
        protected String numeratore;
        // Denominatore is optional and takes 1 or 2 digits. A null value omits the element.
        @XmlElement(name = "Denominatore")
        protected String denominatore;

        /**
         * Recupera il valore della proprietà numeratore.
         * 
         * @return
         *         possible object is
         *         {@link String }
         * 
         */
        public String getNumeratore() {
            // Nothing in this class checks the digit pattern; only schema validation enforces it.
            return numeratore;
        }

        /**
         * Imposta il valore della proprietà numeratore.
         * 
         * @param value
         *              allowed object is
         *              {@link String }
         * 
         */
        public void setNumeratore(String value) {
            this.numeratore = value;
        }

        /**
         * Recupera il valore della proprietà denominatore.
         * 
         * @return
         *         possible object is
         *         {@link String }
         * 
         */
        public String getDenominatore() {
            return denominatore;
        }

        /**
         * Imposta il valore della proprietà denominatore.
         * 
         * @param value
         *              allowed object is
         *              {@link String }
         * 
         */
        public void setDenominatore(String value) {
            this.denominatore = value;
        }

    }

}
