package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_Catastali_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dati_Catastali_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodiceComune" type="{http://www.telrelio.it/ptf}CodiceCatastale"/>
 *         &lt;element name="TerreniUrbano">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;enumeration value="T"/>
 *               &lt;enumeration value="U"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="SezioneUrbanaComuneCatastale" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[1-9]([0-9])?([A-Z])?"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Foglio">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[1-9]([0-9])?([0-9])?([0-9])?"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Particella" type="{}Particella"/>
 *         &lt;element name="Subalterno" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[1-9]([0-9])?([0-9])?([0-9])?"/>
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
@XmlType(name = "Dati_Catastali_Type", propOrder = { "codiceComune", "terreniUrbano",
        "sezioneUrbanaComuneCatastale", "foglio", "particella", "subalterno" })
public class DatiCatastaliType
{

    // None of these elements is marked required, although the schema makes CodiceComune,
    // TerreniUrbano, Foglio and Particella mandatory. Nulls are simply omitted when written.
    @XmlElement(name = "CodiceComune")
    protected String codiceComune;
    // The enum is written as its string form (T or U) because of @XmlSchemaType "string". A value
    // outside the enum does not bind and the field stays null.
    @XmlElement(name = "TerreniUrbano")
    @XmlSchemaType(name = "string")
    protected TerreniUrbanoType terreniUrbano;
    // Optional. The pattern allows one digit 1-9, an optional second digit and an optional capital
    // letter, for example "1", "12" or "12A".
    @XmlElement(name = "SezioneUrbanaComuneCatastale")
    protected String sezioneUrbanaComuneCatastale;
    // The pattern accepts one to four digits with no leading zero, for example "7" or "1234".
    // "0123" is rejected under validation.
    @XmlElement(name = "Foglio")
    protected String foglio;
    // A nested type for the numerator/denominator pair, not a single string.
    @XmlElement(name = "Particella")
    protected Particella particella;
    // Optional. It has the same one-to-four-digit, no-leading-zero pattern as Foglio.
    @XmlElement(name = "Subalterno")
    protected String subalterno;

    /**
     * Gets the value of the codiceComune property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodiceComune()
    {
        return codiceComune;
    }

    /**
     * Sets the value of the codiceComune property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCodiceComune(String value)
    {
        this.codiceComune = value;
    }

    /**
     * Gets the value of the terreniUrbano property.
     * 
     * @return possible object is {@link TerreniUrbanoType }
     * 
     */
    public TerreniUrbanoType getTerreniUrbano()
    {
        return terreniUrbano;
    }

    /**
     * Sets the value of the terreniUrbano property.
     * 
     * @param value
     *            allowed object is {@link TerreniUrbanoType }
     * 
     */
    public void setTerreniUrbano(TerreniUrbanoType value)
    {
        this.terreniUrbano = value;
    }

    /**
     * Gets the value of the sezioneUrbanaComuneCatastale property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSezioneUrbanaComuneCatastale()
    {
        return sezioneUrbanaComuneCatastale;
    }

    /**
     * Sets the value of the sezioneUrbanaComuneCatastale property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSezioneUrbanaComuneCatastale(String value)
    {
        this.sezioneUrbanaComuneCatastale = value;
    }

    /**
     * Gets the value of the foglio property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFoglio()
    {
        return foglio;
    }

    /**
     * Sets the value of the foglio property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFoglio(String value)
    {
        // Kept as a String so that validation, not parsing, decides what counts as valid. Numeric
        // conversion would also accept "0123".
        this.foglio = value;
    }

    /**
     * Gets the value of the particella property.
     * 
     * @return possible object is {@link Particella }
     * 
     */
    public Particella getParticella()
    {
        return particella;
    }

    /**
     * Sets the value of the particella property.
     * 
     * @param value
     *            allowed object is {@link Particella }
     * 
     */
    public void setParticella(Particella value)
    {
        // Passing null drops the Particella element entirely, not just its parts.
        this.particella = value;
    }

    /**
     * Gets the value of the subalterno property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSubalterno()
    {
        return subalterno;
    }

    /**
     * Sets the value of the subalterno property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSubalterno(String value)
    {
        this.subalterno = value;
    }

    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Numeratore" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Denominatore" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "numeratore", "denominatore" })
    public static class Particella
    {

        // The schema makes Numeratore mandatory and Denominatore optional. Neither is checked
        // here.
        @XmlElement(name = "Numeratore")
        protected String numeratore;
        // Null means the optional Denominatore element is not written.
        @XmlElement(name = "Denominatore")
        protected String denominatore;

        /**
         * Gets the value of the numeratore property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getNumeratore()
        {
            return numeratore;
        }

        /**
         * Sets the value of the numeratore property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setNumeratore(String value)
        {
            this.numeratore = value;
        }

        /**
         * Gets the value of the denominatore property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getDenominatore()
        {
            return denominatore;
        }

        /**
         * Sets the value of the denominatore property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setDenominatore(String value)
        {
            this.denominatore = value;
        }

    }

}
