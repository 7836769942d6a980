package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Ritenute_Acconti_Sospesi_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ritenute_Acconti_Sospesi_Type", propOrder = {
        "codiceEvento",
        "irpef",
        "addRegionaleIrpef",
        "addComunaleIrpef",
        "sostitutivaPremi",
        "cedolareSecca",
        "sostitutivaRita"
})
public class RitenuteAccontiSospesiType {

    // Written first, ahead of all amounts, because of propOrder. Held as a free string with no
    // code-list check here.
    @XmlElement(name = "CodiceEvento")
    protected String codiceEvento;
    // Suspended amounts are strings; no parsing, sign or rounding is applied in this class.
    @XmlElement(name = "Irpef")
    protected String irpef;
    // Null omits the element on marshal.
    @XmlElement(name = "AddRegionaleIrpef")
    protected String addRegionaleIrpef;
    // Null omits the element on marshal.
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    // Null omits the element on marshal.
    @XmlElement(name = "SostitutivaPremi")
    protected String sostitutivaPremi;
    // Null omits the element on marshal.
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;
    // Final element in the sequence; null omits it.
    @XmlElement(name = "SostitutivaRita")
    protected String sostitutivaRita;

    /**
     * Gets the value of the codiceEvento property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodiceEvento() {
        return codiceEvento;
    }

    /**
     * Sets the value of the codiceEvento property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodiceEvento(String value) {
        this.codiceEvento = value;
    }

    /**
     * Gets the value of the irpef property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIrpef() {
        return irpef;
    }

    /**
     * Sets the value of the irpef property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIrpef(String value) {
        this.irpef = value;
    }

    /**
     * Gets the value of the addRegionaleIrpef property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAddRegionaleIrpef() {
        return addRegionaleIrpef;
    }

    /**
     * Sets the value of the addRegionaleIrpef property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAddRegionaleIrpef(String value) {
        this.addRegionaleIrpef = value;
    }

    /**
     * Gets the value of the addComunaleIrpef property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAddComunaleIrpef() {
        return addComunaleIrpef;
    }

    /**
     * Sets the value of the addComunaleIrpef property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAddComunaleIrpef(String value) {
        this.addComunaleIrpef = value;
    }

    /**
     * Gets the value of the sostitutivaPremi property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSostitutivaPremi() {
        return sostitutivaPremi;
    }

    /**
     * Sets the value of the sostitutivaPremi property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSostitutivaPremi(String value) {
        this.sostitutivaPremi = value;
    }

    /**
     * Gets the value of the cedolareSecca property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCedolareSecca() {
        return cedolareSecca;
    }

    /**
     * Sets the value of the cedolareSecca property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCedolareSecca(String value) {
        this.cedolareSecca = value;
    }

    /**
     * Gets the value of the sostitutivaRita property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSostitutivaRita() {
        return sostitutivaRita;
    }

    /**
     * Sets the value of the sostitutivaRita property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSostitutivaRita(String value) {
        this.sostitutivaRita = value;
    }

}
