package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TValoriAmmissibiliStringaXL complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TValoriAmmissibiliStringaXL">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nomeListaValoriAmmissibili" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TValoriAmmissibiliStringaXL", propOrder = {
    "nomeListaValoriAmmissibili"
})
public class TValoriAmmissibiliStringaXL {

    // Required only in the schema: JAXB does not enforce it on unmarshal unless schema validation
    // is switched on, so a document lacking the element leaves this field null. On marshal a null
    // value is written out as nothing, and the result may then fail validation against the schema.
    @XmlElement(required = true)
    protected String nomeListaValoriAmmissibili;

    /**
     * Gets the value of the nomeListaValoriAmmissibili property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeListaValoriAmmissibili() {
        // May be null when the source document omitted the element or no setter call was made.
        return nomeListaValoriAmmissibili;
    }

    /**
     * Sets the value of the nomeListaValoriAmmissibili property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeListaValoriAmmissibili(String value) {
        this.nomeListaValoriAmmissibili = value;
    }

}
