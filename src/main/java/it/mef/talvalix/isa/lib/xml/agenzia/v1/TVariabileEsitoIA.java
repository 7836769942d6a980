package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVariabileEsitoIA complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TVariabileEsitoIA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ordineCalcolo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nomeVariabile" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="formula" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVariabileEsitoIA", propOrder = {
    "ordineCalcolo",
    "nomeVariabile",
    "formula"
})
public class TVariabileEsitoIA {

    // A primitive int, so a missing element reads as 0 and cannot be told apart from an explicit
    // 0. The element is always written on marshal.
    protected int ordineCalcolo;
    // Required in the schema only. It stays null if absent and validation is off.
    @XmlElement(required = true)
    protected String nomeVariabile;
    // Opaque text. This class does not parse the formula.
    @XmlElement(required = true)
    protected String formula;

    /**
     * Gets the value of the ordineCalcolo property.
     * 
     */
    public int getOrdineCalcolo() {
        return ordineCalcolo;
    }

    /**
     * Sets the value of the ordineCalcolo property.
     * 
     */
    public void setOrdineCalcolo(int value) {
        this.ordineCalcolo = value;
    }

    /**
     * Gets the value of the nomeVariabile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeVariabile() {
        return nomeVariabile;
    }

    /**
     * Sets the value of the nomeVariabile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeVariabile(String value) {
        this.nomeVariabile = value;
    }

    /**
     * Gets the value of the formula property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormula() {
        return formula;
    }

    /**
     * Sets the value of the formula property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormula(String value) {
        this.formula = value;
    }

}
