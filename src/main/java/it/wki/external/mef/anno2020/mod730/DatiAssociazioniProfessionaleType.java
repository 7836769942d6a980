package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_Associazioni_Professionale_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dati_Associazioni_Professionale_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CFAssociazione" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DenominazioneAssociazione" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CFProfessionista" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CognomeProfessionista" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NomeProfessionista" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Associazioni_Professionale_Type", propOrder = { "cfAssociazione", "denominazioneAssociazione",
        "cfProfessionista", "cognomeProfessionista", "nomeProfessionista" })
@XmlSeeAlso({ SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc.class,
        Documento7304.SoggettoAssFiscale7304.DatiAssociazione7304.class })
public class DatiAssociazioniProfessionaleType
{

    // Access is FIELD, so JAXB binds these fields directly and the getter names play no part. Each
    // field name must match its propOrder entry exactly, or building the JAXBContext fails.
    @XmlElement(name = "CFAssociazione", required = true)
    protected String cfAssociazione;
    // Declaration order does not drive output. The propOrder list fixes the XML sequence, which
    // must keep the schema's order: CFAssociazione first, NomeProfessionista last.
    @XmlElement(name = "DenominazioneAssociazione", required = true)
    protected String denominazioneAssociazione;
    // Has the same element name as DatiProfessionistaType. Both classes carry the professional's
    // data, so keep the two in step when the schema changes.
    @XmlElement(name = "CFProfessionista", required = true)
    protected String cfProfessionista;
    @XmlElement(name = "CognomeProfessionista", required = true)
    protected String cognomeProfessionista;
    // A null here is not written on marshal, so the output would lack a mandatory element and fail
    // validation against the schema.
    @XmlElement(name = "NomeProfessionista", required = true)
    protected String nomeProfessionista;

    /**
     * Gets the value of the cfAssociazione property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCFAssociazione()
    {
        // Returns the bound value as is, with no trimming or format check.
        return cfAssociazione;
    }

    /**
     * Sets the value of the cfAssociazione property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCFAssociazione(String value)
    {
        // No check is made here. Any string, null included, is stored and later written as is.
        this.cfAssociazione = value;
    }

    /**
     * Gets the value of the denominazioneAssociazione property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDenominazioneAssociazione()
    {
        return denominazioneAssociazione;
    }

    /**
     * Sets the value of the denominazioneAssociazione property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDenominazioneAssociazione(String value)
    {
        this.denominazioneAssociazione = value;
    }

    /**
     * Gets the value of the cfProfessionista property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCFProfessionista()
    {
        return cfProfessionista;
    }

    /**
     * Sets the value of the cfProfessionista property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCFProfessionista(String value)
    {
        this.cfProfessionista = value;
    }

    /**
     * Gets the value of the cognomeProfessionista property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCognomeProfessionista()
    {
        return cognomeProfessionista;
    }

    /**
     * Sets the value of the cognomeProfessionista property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCognomeProfessionista(String value)
    {
        this.cognomeProfessionista = value;
    }

    /**
     * Gets the value of the nomeProfessionista property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNomeProfessionista()
    {
        return nomeProfessionista;
    }

    /**
     * Sets the value of the nomeProfessionista property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNomeProfessionista(String value)
    {
        this.nomeProfessionista = value;
    }

}
