package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_CAF_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dati_CAF_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CFCaf">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{11}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="DenominazioneCaf">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{11}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="NumeroAlbo" type="{http://www.telrelio.gov.it/ptf}ID_AlboCAF_Type"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_CAF_Type", propOrder = { "cfCaf", "denominazioneCaf", "numeroAlbo" })
@XmlSeeAlso({ SoggettoAssistenzaFiscaleDocType.DatiCafDoc.class,
        Documento7304.SoggettoAssFiscale7304.DatiCaf7304.class })
public class DatiCAFType
{

    // The eleven-digit pattern in the schema is enforced only when a Schema is set on the
    // marshaller or unmarshaller. This setter accepts any string.
    @XmlElement(name = "CFCaf", required = true)
    protected String cfCaf;
    // The schema fragment gives this element the same eleven-digit pattern as CFCaf. It is checked
    // only when validation against the schema is on.
    @XmlElement(name = "DenominazioneCaf", required = true)
    protected String denominazioneCaf;
    // Kept as a plain String although the schema names an ID_AlboCAF_Type, so no format rule is
    // applied in Java.
    @XmlElement(name = "NumeroAlbo", required = true)
    protected String numeroAlbo;

    /**
     * Gets the value of the cfCaf property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCFCaf()
    {
        return cfCaf;
    }

    /**
     * Sets the value of the cfCaf property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCFCaf(String value)
    {
        // Leading zeros matter for an eleven-digit code. Keep it a String and never convert it to
        // a number.
        this.cfCaf = value;
    }

    /**
     * Gets the value of the denominazioneCaf property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDenominazioneCaf()
    {
        return denominazioneCaf;
    }

    /**
     * Sets the value of the denominazioneCaf property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDenominazioneCaf(String value)
    {
        this.denominazioneCaf = value;
    }

    /**
     * Gets the value of the numeroAlbo property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNumeroAlbo()
    {
        return numeroAlbo;
    }

    /**
     * Sets the value of the numeroAlbo property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNumeroAlbo(String value)
    {
        this.numeroAlbo = value;
    }

}
