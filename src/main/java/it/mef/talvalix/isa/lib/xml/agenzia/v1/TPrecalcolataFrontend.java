package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TPrecalcolataFrontend complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="TPrecalcolataFrontend">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nomeVariabile" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="descrizione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TPrecalcolataFrontend", propOrder = {
    "nomeVariabile",
    "descrizione"
})
public class TPrecalcolataFrontend {

    // Required by the schema, but the field may still be null in memory; JAXB does not reject null
    // when marshalling without schema validation.
    @XmlElement(required = true)
    protected String nomeVariabile;
    // Optional element; null means it is left out of the XML.
    protected String descrizione;

    /**
     * Gets the value of the nomeVariabile property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNomeVariabile() {
        return nomeVariabile;
    }

    /**
     * Sets the value of the nomeVariabile property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNomeVariabile(String value) {
        this.nomeVariabile = value;
    }

    /**
     * Gets the value of the descrizione property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Sets the value of the descrizione property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescrizione(String value) {
        this.descrizione = value;
    }

}
