package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_Contratto_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dati_Contratto_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DataRegContratto" type="{http://www.telrelio.it/ptf}DataItaType"/>
 *         &lt;element name="SerieContratto" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;maxLength value="3"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="NumeroContratto">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;maxLength value="7"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Sottonumero" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;maxLength value="3"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="CodiceUfficio" type="{http://www.telrelio.it/ptf}CodUfficioContratti"/>
 *         &lt;element name="IdentificativoContratto">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;maxLength value="15"/>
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
@XmlType(name = "Dati_Contratto_Type", propOrder = { "dataRegContratto", "serieContratto", "numeroContratto",
        "sottonumero", "codiceUfficio", "identificativoContratto" })
public class DatiContrattoType
{

    // The date is kept as a String in the DataItaType format. No date parsing or check is done
    // here.
    @XmlElement(name = "DataRegContratto")
    protected String dataRegContratto;
    // Optional, up to 3 characters under validation. Null omits the element.
    @XmlElement(name = "SerieContratto")
    protected String serieContratto;
    // Mandatory in the schema with a maximum of 7 characters, but not marked required here. Null
    // is silently left out.
    @XmlElement(name = "NumeroContratto")
    protected String numeroContratto;
    // Optional, at most 3 characters. Longer values pass here and fail only schema validation.
    @XmlElement(name = "Sottonumero")
    protected String sottonumero;
    // A String standing for the CodUfficioContratti schema type. Its format is not checked in
    // Java.
    @XmlElement(name = "CodiceUfficio")
    protected String codiceUfficio;
    // At most 15 characters under validation. Mandatory in the schema but not enforced here.
    @XmlElement(name = "IdentificativoContratto")
    protected String identificativoContratto;

    /**
     * Gets the value of the dataRegContratto property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDataRegContratto()
    {
        return dataRegContratto;
    }

    /**
     * Sets the value of the dataRegContratto property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDataRegContratto(String value)
    {
        // Any string is stored. Formatting the date is up to the caller.
        this.dataRegContratto = value;
    }

    /**
     * Gets the value of the serieContratto property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSerieContratto()
    {
        return serieContratto;
    }

    /**
     * Sets the value of the serieContratto property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSerieContratto(String value)
    {
        this.serieContratto = value;
    }

    /**
     * Gets the value of the numeroContratto property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNumeroContratto()
    {
        return numeroContratto;
    }

    /**
     * Sets the value of the numeroContratto property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNumeroContratto(String value)
    {
        // Kept as a String so that leading zeros and non-digit characters survive.
        this.numeroContratto = value;
    }

    /**
     * Gets the value of the sottonumero property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSottonumero()
    {
        return sottonumero;
    }

    /**
     * Sets the value of the sottonumero property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSottonumero(String value)
    {
        this.sottonumero = value;
    }

    /**
     * Gets the value of the codiceUfficio property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodiceUfficio()
    {
        return codiceUfficio;
    }

    /**
     * Sets the value of the codiceUfficio property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCodiceUfficio(String value)
    {
        this.codiceUfficio = value;
    }

    /**
     * Gets the value of the identificativoContratto property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIdentificativoContratto()
    {
        return identificativoContratto;
    }

    /**
     * Sets the value of the identificativoContratto property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIdentificativoContratto(String value)
    {
        this.identificativoContratto = value;
    }

}
