package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding for the pignoramento block. The elements are written in propOrder sequence, so
 * reordering that list changes the XML output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Pignoramento_Type", propOrder = {
    "tipoRedditoPignoramento",
    "ritenutePignoramento"
})
public class PignoramentoType {

    // Required element. A null value is silently omitted when marshalling, so the caller must set
    // it to get a valid document.
    @XmlElement(name = "TipoRedditoPignoramento", required = true)
    protected String tipoRedditoPignoramento;
    // Optional. When null, no element is written. The amount is kept as a String, so no numeric
    // formatting or range check happens here.
    @XmlElement(name = "RitenutePignoramento")
    protected String ritenutePignoramento;

    /**
     * Retrieves the value of the tipoRedditoPignoramento property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoRedditoPignoramento() {
        return tipoRedditoPignoramento;
    }

    /**
     * Sets the value of the tipoRedditoPignoramento property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoRedditoPignoramento(String value) {
        this.tipoRedditoPignoramento = value;
    }

    /**
     * Retrieves the value of the ritenutePignoramento property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRitenutePignoramento() {
        return ritenutePignoramento;
    }

    /**
     * Sets the value of the ritenutePignoramento property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRitenutePignoramento(String value) {
        this.ritenutePignoramento = value;
    }

}
