package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A named schema type used for every amount split between declarant and spouse in this package.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Importo_730-4", propOrder = {
    "importoDichiarante",
    "importoConiuge",
    "importoTotale"
})
public class Importo7304
{

    // Amounts are kept as strings, so no numeric parsing, rounding or range check happens during
    // binding. Callers must parse them themselves and must handle null or malformed text.
    @XmlElement(name = "ImportoDichiarante")
    protected String importoDichiarante;
    @XmlElement(name = "ImportoConiuge")
    protected String importoConiuge;
    // Only the total is marked required. The declarant and spouse parts may be absent, and nothing
    // here makes the total equal their sum.
    @XmlElement(name = "ImportoTotale", required = true)
    protected String importoTotale;

    /**
     * Gets the value of the importoDichiarante property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoDichiarante() {
        return importoDichiarante;
    }

    /**
     * Sets the value of the importoDichiarante property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoDichiarante(String value) {
        this.importoDichiarante = value;
    }

    /**
     * Gets the value of the importoConiuge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoConiuge() {
        return importoConiuge;
    }

    /**
     * Sets the value of the importoConiuge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoConiuge(String value) {
        this.importoConiuge = value;
    }

    /**
     * Gets the value of the importoTotale property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoTotale() {
        return importoTotale;
    }

    /**
     * Sets the value of the importoTotale property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoTotale(String value) {
        this.importoTotale = value;
    }

}
