package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Ritenute_Lavoro_Dip_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ritenute_Lavoro_Dip_Type", propOrder = {
        "ritIrpef",
        "ritRita",
        "ritAddRegionale",
        "ritAccAddComunale",
        "ritSaldoAddComunale",
        "ritAccAddComAnnoPres"
})
public class RitenuteLavoroDipType {

    // Withholding amounts are plain strings, emitted in propOrder order. Any arithmetic or format
    // check is left to callers or the schema.
    @XmlElement(name = "RitIrpef")
    protected String ritIrpef;
    // Null omits the element on marshal.
    @XmlElement(name = "RitRita")
    protected String ritRita;
    // Null omits the element on marshal.
    @XmlElement(name = "RitAddRegionale")
    protected String ritAddRegionale;
    // The advance and balance fields for the municipal surcharge are stored separately; no total
    // is derived here.
    @XmlElement(name = "RitAccAddComunale")
    protected String ritAccAddComunale;
    // Null omits the element on marshal.
    @XmlElement(name = "RitSaldoAddComunale")
    protected String ritSaldoAddComunale;
    // Last element; null omits it.
    @XmlElement(name = "RitAccAddComAnnoPres")
    protected String ritAccAddComAnnoPres;

    /**
     * Gets the value of the ritIrpef property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRitIrpef() {
        return ritIrpef;
    }

    /**
     * Sets the value of the ritIrpef property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRitIrpef(String value) {
        this.ritIrpef = value;
    }

    /**
     * Gets the value of the ritRita property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRitRita() {
        return ritRita;
    }

    /**
     * Sets the value of the ritRita property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRitRita(String value) {
        this.ritRita = value;
    }

    /**
     * Gets the value of the ritAddRegionale property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRitAddRegionale() {
        return ritAddRegionale;
    }

    /**
     * Sets the value of the ritAddRegionale property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRitAddRegionale(String value) {
        this.ritAddRegionale = value;
    }

    /**
     * Gets the value of the ritAccAddComunale property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRitAccAddComunale() {
        return ritAccAddComunale;
    }

    /**
     * Sets the value of the ritAccAddComunale property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRitAccAddComunale(String value) {
        this.ritAccAddComunale = value;
    }

    /**
     * Gets the value of the ritSaldoAddComunale property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRitSaldoAddComunale() {
        return ritSaldoAddComunale;
    }

    /**
     * Sets the value of the ritSaldoAddComunale property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRitSaldoAddComunale(String value) {
        this.ritSaldoAddComunale = value;
    }

    /**
     * Gets the value of the ritAccAddComAnnoPres property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRitAccAddComAnnoPres() {
        return ritAccAddComAnnoPres;
    }

    /**
     * Sets the value of the ritAccAddComAnnoPres property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRitAccAddComAnnoPres(String value) {
        this.ritAccAddComAnnoPres = value;
    }

}
