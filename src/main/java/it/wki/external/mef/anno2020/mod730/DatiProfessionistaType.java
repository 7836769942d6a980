package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_Professionista_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dati_Professionista_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CFProfessionista" type="{http://www.telrelio.it/ptf}CFPFType"/>
 *         &lt;element name="CognomeProfessionista" type="{http://www.telrelio.it/ptf}Cognome"/>
 *         &lt;element name="NomeProfessionista" type="{http://www.telrelio.it/ptf}Nome"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Professionista_Type", propOrder = { "cfProfessionista", "cognomeProfessionista",
        "nomeProfessionista" })
@XmlSeeAlso({ SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc.class,
        Documento7304.SoggettoAssFiscale7304.DatiProfessionista7304.class })
public class DatiProfessionistaType
{

    // These three fields match the last three of DatiAssociazioniProfessionaleType in name and
    // order. Keep them aligned.
    @XmlElement(name = "CFProfessionista", required = true)
    protected String cfProfessionista;
    // The schema types CFPFType, Cognome and Nome bind to plain Strings, so their length and
    // pattern rules apply only under schema validation.
    @XmlElement(name = "CognomeProfessionista", required = true)
    protected String cognomeProfessionista;
    @XmlElement(name = "NomeProfessionista", required = true)
    protected String nomeProfessionista;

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
        // No check is made here. A null value leaves out a mandatory element on marshal.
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
