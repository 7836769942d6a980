package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Domicilio_Fiscale_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Domicilio_Fiscale_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Comune" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="Provincia" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="CodiceComune" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="FusioneComuni" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Domicilio_Fiscale_Type", propOrder = {
    "comune",
    "provincia",
    "codiceComune",
    "fusioneComuni"
})
public class DomicilioFiscaleType {

    // Comune, Provincia and CodiceComune are required by the schema but not enforced here. If one
    // is left null, the element is simply left out on marshal, and the output fails validation.
    @XmlElement(name = "Comune", required = true)
    protected String comune;
    @XmlElement(name = "Provincia", required = true)
    protected String provincia;
    @XmlElement(name = "CodiceComune", required = true)
    protected String codiceComune;
    // This is the only optional child. Null means no FusioneComuni element.
    @XmlElement(name = "FusioneComuni")
    protected String fusioneComuni;

    /**
     * Gets the value of the comune property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getComune() {
        return comune;
    }

    /**
     * Sets the value of the comune property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setComune(String value) {
        this.comune = value;
    }

    /**
     * Gets the value of the provincia property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getProvincia() {
        return provincia;
    }

    /**
     * Sets the value of the provincia property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setProvincia(String value) {
        this.provincia = value;
    }

    /**
     * Gets the value of the codiceComune property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodiceComune() {
        // The code is returned exactly as read. There is no trimming or case change.
        return codiceComune;
    }

    /**
     * Sets the value of the codiceComune property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodiceComune(String value) {
        this.codiceComune = value;
    }

    /**
     * Gets the value of the fusioneComuni property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFusioneComuni() {
        return fusioneComuni;
    }

    /**
     * Sets the value of the fusioneComuni property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFusioneComuni(String value) {
        this.fusioneComuni = value;
    }

}
