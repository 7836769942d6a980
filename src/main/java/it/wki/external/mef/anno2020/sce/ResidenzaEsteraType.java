package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 			--------------------------------------------------
 * 
 * 			Residenza e sede - Residenza estera
 * 
 *          ---------------------------------------------------
 * 
 * <p>Java class for Residenza_Estera_Type complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Residenza_Estera_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodiceStatoEstero" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="StatoFederato" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LocalitaEstero" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IndirizzoEstero" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Estera_Type", propOrder = {
    "codiceStatoEstero",
    "statoFederato",
    "localitaEstero",
    "indirizzoEstero"
})
public class ResidenzaEsteraType {

    // Required by the schema, but a null value is only omitted on output, not rejected here.
    @XmlElement(name = "CodiceStatoEstero", required = true)
    protected String codiceStatoEstero;
    // Optional: null leaves the element out.
    @XmlElement(name = "StatoFederato")
    protected String statoFederato;
    // Optional like StatoFederato; propOrder keeps it after StatoFederato and before
    // IndirizzoEstero as the schema sequence demands.
    @XmlElement(name = "LocalitaEstero")
    protected String localitaEstero;
    // Second required field; like CodiceStatoEstero it is a free string with no length or format
    // check in this class.
    @XmlElement(name = "IndirizzoEstero", required = true)
    protected String indirizzoEstero;

    /**
     * Gets the value of the codiceStatoEstero property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceStatoEstero() {
        return codiceStatoEstero;
    }

    /**
     * Sets the value of the codiceStatoEstero property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceStatoEstero(String value) {
        // Stored as given; the country code is not checked against any list here.
        this.codiceStatoEstero = value;
    }

    /**
     * Gets the value of the statoFederato property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatoFederato() {
        return statoFederato;
    }

    /**
     * Sets the value of the statoFederato property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatoFederato(String value) {
        this.statoFederato = value;
    }

    /**
     * Gets the value of the localitaEstero property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalitaEstero() {
        return localitaEstero;
    }

    /**
     * Sets the value of the localitaEstero property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalitaEstero(String value) {
        this.localitaEstero = value;
    }

    /**
     * Gets the value of the indirizzoEstero property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndirizzoEstero() {
        return indirizzoEstero;
    }

    /**
     * Sets the value of the indirizzoEstero property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndirizzoEstero(String value) {
        this.indirizzoEstero = value;
    }

}
