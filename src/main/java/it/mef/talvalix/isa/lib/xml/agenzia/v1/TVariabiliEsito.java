package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVariabiliEsito complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TVariabiliEsito">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabiliEsitoImpresa" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TVariabiliEsitoIA" minOccurs="0"/>
 *         &lt;element name="variabiliEsitoAutonomo" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TVariabiliEsitoIA" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVariabiliEsito", propOrder = {
    "variabiliEsitoImpresa",
    "variabiliEsitoAutonomo"
})
public class TVariabiliEsito {

    // Both fields are optional and of the same type, told apart only by element name. Either, both
    // or neither may be null. A null field is left out on marshal.
    protected TVariabiliEsitoIA variabiliEsitoImpresa;
    protected TVariabiliEsitoIA variabiliEsitoAutonomo;

    /**
     * Gets the value of the variabiliEsitoImpresa property.
     * 
     * @return
     *     possible object is
     *     {@link TVariabiliEsitoIA }
     *     
     */
    public TVariabiliEsitoIA getVariabiliEsitoImpresa() {
        // Returns null when the element is absent.
        return variabiliEsitoImpresa;
    }

    /**
     * Sets the value of the variabiliEsitoImpresa property.
     * 
     * @param value
     *     allowed object is
     *     {@link TVariabiliEsitoIA }
     *     
     */
    public void setVariabiliEsitoImpresa(TVariabiliEsitoIA value) {
        this.variabiliEsitoImpresa = value;
    }

    /**
     * Gets the value of the variabiliEsitoAutonomo property.
     * 
     * @return
     *     possible object is
     *     {@link TVariabiliEsitoIA }
     *     
     */
    public TVariabiliEsitoIA getVariabiliEsitoAutonomo() {
        // Returns null when the element is absent.
        return variabiliEsitoAutonomo;
    }

    /**
     * Sets the value of the variabiliEsitoAutonomo property.
     * 
     * @param value
     *     allowed object is
     *     {@link TVariabiliEsitoIA }
     *     
     */
    public void setVariabiliEsitoAutonomo(TVariabiliEsitoIA value) {
        this.variabiliEsitoAutonomo = value;
    }

}
