package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_IK_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_IK_Type", propOrder = {
    "codiceFiscaleFunzionario",
    "amministrazioniAttIstituzionali",
    "amministrazioniAttCommerciali",
    "amministrazioniProdAgricoli"
})
public class ModuloIKType {

    // Every element here is optional, so a module with all fields null marshals as an empty
    // Modulo_IK element.
    @XmlElement(name = "CodiceFiscaleFunzionario")
    protected String codiceFiscaleFunzionario;
    // The three administration sections are independent; setting one does not clear or require the
    // others.
    @XmlElement(name = "AmministrazioniAttIstituzionali")
    protected AmministrazioniAttIstituzionaliType amministrazioniAttIstituzionali;
    @XmlElement(name = "AmministrazioniAttCommerciali")
    protected AmministrazioniAttCommercialiType amministrazioniAttCommerciali;
    @XmlElement(name = "AmministrazioniProdAgricoli")
    protected AmministrazioniProdAgricoliType amministrazioniProdAgricoli;

    /**
     * Gets the value of the codiceFiscaleFunzionario property.
     */
    public String getCodiceFiscaleFunzionario() {
        // Returned as set; no format check is applied to the fiscal code.
        return codiceFiscaleFunzionario;
    }

    /**
     * Sets the value of the codiceFiscaleFunzionario property.
     */
    public void setCodiceFiscaleFunzionario(String value) {
        this.codiceFiscaleFunzionario = value;
    }

    /**
     * Gets the value of the amministrazioniAttIstituzionali property.
     * 
     * @return
     *     possible object is
     *     {@link AmministrazioniAttIstituzionaliType }
     *     
     */
    public AmministrazioniAttIstituzionaliType getAmministrazioniAttIstituzionali() {
        // Returns the held instance, not a copy, so edits write through.
        return amministrazioniAttIstituzionali;
    }

    /**
     * Sets the value of the amministrazioniAttIstituzionali property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmministrazioniAttIstituzionaliType }
     *     
     */
    public void setAmministrazioniAttIstituzionali(AmministrazioniAttIstituzionaliType value) {
        this.amministrazioniAttIstituzionali = value;
    }

    /**
     * Gets the value of the amministrazioniAttCommerciali property.
     * 
     * @return
     *     possible object is
     *     {@link AmministrazioniAttCommercialiType }
     *     
     */
    public AmministrazioniAttCommercialiType getAmministrazioniAttCommerciali() {
        return amministrazioniAttCommerciali;
    }

    /**
     * Sets the value of the amministrazioniAttCommerciali property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmministrazioniAttCommercialiType }
     *     
     */
    public void setAmministrazioniAttCommerciali(AmministrazioniAttCommercialiType value) {
        this.amministrazioniAttCommerciali = value;
    }

    /**
     * Gets the value of the amministrazioniProdAgricoli property.
     * 
     * @return
     *     possible object is
     *     {@link AmministrazioniProdAgricoliType }
     *     
     */
    public AmministrazioniProdAgricoliType getAmministrazioniProdAgricoli() {
        return amministrazioniProdAgricoli;
    }

    /**
     * Sets the value of the amministrazioniProdAgricoli property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmministrazioniProdAgricoliType }
     *     
     */
    public void setAmministrazioniProdAgricoli(AmministrazioniProdAgricoliType value) {
        this.amministrazioniProdAgricoli = value;
    }

}
