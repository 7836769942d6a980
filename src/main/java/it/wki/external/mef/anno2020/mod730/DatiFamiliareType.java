package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_Familiare_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dati_Familiare_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodiceFiscale">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="([0-z]{16})|([0-z]{11})"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Mesi" type="{http://www.telrelio.it/ptf}MesiCartesiani"/>
 *         &lt;element name="MesiMinore" type="{http://www.telrelio.it/ptf}MesiCartesiani" minOccurs="0"/>
 *         &lt;element name="PercDetraz" type="{http://www.telrelio.it/ptf}PercentualeType" minOccurs="0"/>
 *         &lt;element name="PercDetrazCon" type="{http://www.telrelio.it/ptf}PercentualeType" minOccurs="0"/>
 *         &lt;element name="Affidamento" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}byte">
 *               &lt;pattern value="1|2"/>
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
@XmlType(name = "Dati_Familiare_Type", propOrder = { "codiceFiscale", "mesi", "mesiMinore", "percDetraz",
        "percDetrazCon", "affidamento" })
@XmlSeeAlso({ ModuloFamiliariType.PrimoFiglio.class, ModuloFamiliariType.Familiari.class })
public class DatiFamiliareType
{

    // CodiceFiscale is mandatory in the schema but not marked required here. Of the mandatory
    // elements, only Mesi carries required = true.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // Mesi is the only field flagged required. A null value is still accepted and is not written.
    @XmlElement(name = "Mesi", required = true)
    protected String mesi;
    // Optional second month count. It is null when the element is absent.
    @XmlElement(name = "MesiMinore")
    protected String mesiMinore;
    // Percentages are kept as strings in the PercentualeType format, with no numeric parsing.
    @XmlElement(name = "PercDetraz")
    protected String percDetraz;
    // This element exists only in this type. DatiPrimoFiglioType has no PercDetrazCon.
    @XmlElement(name = "PercDetrazCon")
    protected String percDetrazCon;
    // A Byte wrapper, so null leaves out the optional element. The schema allows only 1 or 2.
    @XmlElement(name = "Affidamento")
    protected Byte affidamento;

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
        // Any string is stored. The MesiCartesiani format is checked only when validation is on.
        this.mesi = value;
    }

    /**
     * Gets the value of the mesiMinore property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMesiMinore()
    {
        return mesiMinore;
    }

    /**
     * Sets the value of the mesiMinore property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMesiMinore(String value)
    {
        this.mesiMinore = value;
    }

    /**
     * Gets the value of the percDetraz property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercDetraz()
    {
        return percDetraz;
    }

    /**
     * Sets the value of the percDetraz property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPercDetraz(String value)
    {
        this.percDetraz = value;
    }

    /**
     * Gets the value of the percDetrazCon property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercDetrazCon()
    {
        return percDetrazCon;
    }

    /**
     * Sets the value of the percDetrazCon property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPercDetrazCon(String value)
    {
        this.percDetrazCon = value;
    }

    /**
     * Gets the value of the affidamento property.
     * 
     * @return possible object is {@link Byte }
     * 
     */
    public Byte getAffidamento()
    {
        return affidamento;
    }

    /**
     * Sets the value of the affidamento property.
     * 
     * @param value
     *            allowed object is {@link Byte }
     * 
     */
    public void setAffidamento(Byte value)
    {
        // Values other than 1 or 2 are accepted here and rejected only by schema validation.
        this.affidamento = value;
    }

}
