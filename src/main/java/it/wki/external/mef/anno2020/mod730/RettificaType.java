package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Rettifica_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rettifica_Type", propOrder = {
        "quadro",
        "rigo",
        "colonna",
        "modulo",
        "datoRimosso"
})
public class RettificaType {

    // Quadro, Rigo and Modulo are schema-required. JAXB still marshals a null as a missing
    // element, so callers must set all three.
    @XmlElement(name = "Quadro", required = true)
    protected String quadro;
    // Required; same caveat as Quadro.
    @XmlElement(name = "Rigo", required = true)
    protected String rigo;
    // Optional, so a correction may name a row without a column.
    @XmlElement(name = "Colonna")
    protected String colonna;
    // Required and held as text, so leading zeros in a module number survive round trips.
    @XmlElement(name = "Modulo", required = true)
    protected String modulo;
    // Boxed Byte, so null means the element is absent, distinct from an explicit value. Values
    // outside -128..127 cannot be held.
    @XmlElement(name = "DatoRimosso")
    protected Byte datoRimosso;

    /**
     * Gets the value of the quadro property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getQuadro() {
        return quadro;
    }

    /**
     * Sets the value of the quadro property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setQuadro(String value) {
        this.quadro = value;
    }

    /**
     * Gets the value of the rigo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRigo() {
        return rigo;
    }

    /**
     * Sets the value of the rigo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRigo(String value) {
        this.rigo = value;
    }

    /**
     * Gets the value of the colonna property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getColonna() {
        return colonna;
    }

    /**
     * Sets the value of the colonna property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setColonna(String value) {
        this.colonna = value;
    }

    /**
     * Gets the value of the modulo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getModulo() {
        return modulo;
    }

    /**
     * Sets the value of the modulo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setModulo(String value) {
        this.modulo = value;
    }

    /**
     * Gets the value of the datoRimosso property.
     *
     * @return
     *     possible object is
     *     {@link Byte }
     *
     */
    public Byte getDatoRimosso() {
        return datoRimosso;
    }

    /**
     * Sets the value of the datoRimosso property.
     *
     * @param value
     *     allowed object is
     *     {@link Byte }
     *
     */
    public void setDatoRimosso(Byte value) {
        this.datoRimosso = value;
    }

}
