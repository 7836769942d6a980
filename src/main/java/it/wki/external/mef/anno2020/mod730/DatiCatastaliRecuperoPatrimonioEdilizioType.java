package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_Catastali_Recupero_Patrimonio_Edilizio_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dati_Catastali_Recupero_Patrimonio_Edilizio_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NOrdImmobile" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Condominio" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}byte">
 *               &lt;pattern value="1|2"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="DatiCatastali" type="{}Dati_Catastali_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Catastali_Recupero_Patrimonio_Edilizio_Type", propOrder = { "nOrdImmobile", "condominio",
        "datiCatastali" })
@XmlSeeAlso(SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio.class)
public class DatiCatastaliRecuperoPatrimonioEdilizioType
{

    // The only mandatory element of this type. Condominio and DatiCatastali may both be absent.
    @XmlElement(name = "NOrdImmobile", required = true)
    protected String nOrdImmobile;
    // A Byte wrapper, not a primitive, so null means the optional element is left out. The schema
    // allows only 1 or 2.
    @XmlElement(name = "Condominio")
    protected Byte condominio;
    // Null omits the whole cadastral block, which the schema permits (minOccurs 0).
    @XmlElement(name = "DatiCatastali")
    protected DatiCatastaliType datiCatastali;

    /**
     * Gets the value of the nOrdImmobile property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNOrdImmobile()
    {
        return nOrdImmobile;
    }

    /**
     * Sets the value of the nOrdImmobile property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNOrdImmobile(String value)
    {
        this.nOrdImmobile = value;
    }

    /**
     * Gets the value of the condominio property.
     * 
     * @return possible object is {@link Byte }
     * 
     */
    public Byte getCondominio()
    {
        return condominio;
    }

    /**
     * Sets the value of the condominio property.
     * 
     * @param value
     *            allowed object is {@link Byte }
     * 
     */
    public void setCondominio(Byte value)
    {
        // Storing any byte other than 1 or 2 is accepted here and is caught only by schema
        // validation.
        this.condominio = value;
    }

    /**
     * Gets the value of the datiCatastali property.
     * 
     * @return possible object is {@link DatiCatastaliType }
     * 
     */
    public DatiCatastaliType getDatiCatastali()
    {
        return datiCatastali;
    }

    /**
     * Sets the value of the datiCatastali property.
     * 
     * @param value
     *            allowed object is {@link DatiCatastaliType }
     * 
     */
    public void setDatiCatastali(DatiCatastaliType value)
    {
        this.datiCatastali = value;
    }

}
