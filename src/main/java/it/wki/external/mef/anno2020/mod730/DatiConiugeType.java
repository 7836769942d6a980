package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_Coniuge_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dati_Coniuge_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Tipo" type="{http://www.telrelio.gov.it/ptf}CodTipoConiugeType"/>
 *         &lt;element name="CodiceFiscale">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="([0-z]{16})|([0-z]{11})"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Mesi" type="{http://www.telrelio.it/ptf}MesiCartesiani"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Coniuge_Type", propOrder = { "tipo", "codiceFiscale", "mesi" })
public class DatiConiugeType
{

    // A primitive byte, so it is never null. An unset value is written as 0, and a missing element
    // reads back as 0.
    @XmlElement(name = "Tipo")
    protected byte tipo;
    // The pattern accepts 16 or 11 characters from the range '0' to 'z', and only when a Schema is
    // used.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // Kept as an unparsed String. The format of MesiCartesiani is checked only by schema
    // validation.
    @XmlElement(name = "Mesi")
    protected String mesi;

    /**
     * Gets the value of the tipo property.
     * 
     */
    public byte getTipo()
    {
        return tipo;
    }

    /**
     * Sets the value of the tipo property.
     * 
     */
    public void setTipo(byte value)
    {
        // There is no range check. Any byte, negative ones included, is stored and written.
        this.tipo = value;
    }

    /**
     * Gets the value of the codiceFiscale property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodiceFiscale()
    {
        return codiceFiscale;
    }

    /**
     * Sets the value of the codiceFiscale property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCodiceFiscale(String value)
    {
        this.codiceFiscale = value;
    }

    /**
     * Gets the value of the mesi property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMesi()
    {
        return mesi;
    }

    /**
     * Sets the value of the mesi property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMesi(String value)
    {
        this.mesi = value;
    }

}
