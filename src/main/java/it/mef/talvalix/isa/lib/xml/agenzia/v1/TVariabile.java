package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVariabile complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TVariabile">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="espressione" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVariabile", propOrder = {
    "nome",
    "espressione"
})
public class TVariabile {

    // Both fields are required by the schema, but nothing here checks that. Either can be null
    // after unmarshalling without validation.
    @XmlElement(required = true)
    protected String nome;
    // Kept as a plain string. This class does not parse or check the expression.
    @XmlElement(required = true)
    protected String espressione;

    /**
     * Gets the value of the nome property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNome() {
        return nome;
    }

    /**
     * Sets the value of the nome property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Gets the value of the espressione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEspressione() {
        return espressione;
    }

    /**
     * Sets the value of the espressione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEspressione(String value) {
        this.espressione = value;
    }

}
