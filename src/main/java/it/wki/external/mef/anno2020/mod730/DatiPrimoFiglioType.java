package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_Primo_Figlio_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dati_Primo_Figlio_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Tipo" type="{http://www.telrelio.it/ptf}codTipoPrimoFiglioType"/>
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
@XmlType(name = "Dati_Primo_Figlio_Type", propOrder = { "tipo", "codiceFiscale", "mesi", "mesiMinore", "percDetraz",
        "affidamento" })
public class DatiPrimoFiglioType
{

    // Tipo is a String here, while DatiConiugeType binds its Tipo as a primitive byte. Values do
    // not carry over between the two without conversion.
    @XmlElement(name = "Tipo", required = true)
    protected String tipo;
    // Mandatory in the schema with the 16- or 11-character pattern, but nothing here enforces it.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // Marked required, which affects only a generated schema. A null value is not written.
    @XmlElement(name = "Mesi", required = true)
    protected String mesi;
    // Optional. It is null when the element is absent from the input.
    @XmlElement(name = "MesiMinore")
    protected String mesiMinore;
    // There is only one percentage here. Unlike DatiFamiliareType, this type has no PercDetrazCon.
    @XmlElement(name = "PercDetraz")
    protected String percDetraz;
    // Null omits the element. The schema restricts it to 1 or 2.
    @XmlElement(name = "Affidamento")
    protected Byte affidamento;

    /**
     * Gets the value of the tipo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTipo()
    {
        return tipo;
    }

    /**
     * Sets the value of the tipo property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTipo(String value)
    {
        // Any string is accepted, and the codTipoPrimoFiglioType rule is checked only by
        // validation.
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
        this.affidamento = value;
    }

}
