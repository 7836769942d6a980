package it.gov.telrelio.specifichetecniche.sco.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Esito_Fornitura_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Esito_Fornitura_Type", propOrder = { "identificativoFornitura", "esitoXsd", "esitoHash", "esitoControllo" })
@XmlSeeAlso({ EsitoFornitura.class })
public class EsitoFornituraType {

    // Required in the schema, but it may still be null at runtime.
    @XmlElement(name = "IdentificativoFornitura", required = true)
    protected String identificativoFornitura;
    @XmlElement(name = "EsitoXsd", required = true)
    protected EsitoXsdType esitoXsd;
    // A boxed Boolean, so null means no hash outcome was given. Unboxing a null value throws
    // NullPointerException.
    @XmlElement(name = "EsitoHash")
    protected Boolean esitoHash;
    // Optional. It is null when the EsitoControllo element is absent.
    @XmlElement(name = "EsitoControllo")
    protected EsitoControlloType esitoControllo;

    /**
     * Gets the value of the identificativoFornitura property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentificativoFornitura() {
        return identificativoFornitura;
    }

    /**
     * Sets the value of the identificativoFornitura property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentificativoFornitura(String value) {
        this.identificativoFornitura = value;
    }

    /**
     * Gets the value of the esitoXsd property.
     * 
     * @return
     *     possible object is
     *     {@link EsitoXsdType }
     *     
     */
    public EsitoXsdType getEsitoXsd() {
        return esitoXsd;
    }

    /**
     * Sets the value of the esitoXsd property.
     * 
     * @param value
     *     allowed object is
     *     {@link EsitoXsdType }
     *     
     */
    public void setEsitoXsd(EsitoXsdType value) {
        this.esitoXsd = value;
    }

    /**
     * Gets the value of the esitoHash property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEsitoHash() {
        // Can return null. Do not use it directly in a boolean condition.
        return esitoHash;
    }

    /**
     * Sets the value of the esitoHash property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEsitoHash(Boolean value) {
        this.esitoHash = value;
    }

    /**
     * Gets the value of the esitoControllo property.
     * 
     * @return
     *     possible object is
     *     {@link EsitoControlloType }
     *     
     */
    public EsitoControlloType getEsitoControllo() {
        return esitoControllo;
    }

    /**
     * Sets the value of the esitoControllo property.
     * 
     * @param value
     *     allowed object is
     *     {@link EsitoControlloType }
     *     
     */
    public void setEsitoControllo(EsitoControlloType value) {
        this.esitoControllo = value;
    }

}
