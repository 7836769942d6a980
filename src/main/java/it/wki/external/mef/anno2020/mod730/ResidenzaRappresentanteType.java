package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Residenza_Rappresentante_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Rappresentante_Type", propOrder = {
        "tipologia",
        "numCivico",
        "frazione"
})
public class ResidenzaRappresentanteType
        extends DomicilioItaType {

    // No namespace is given on this type, unlike the common-namespace residence types. These three
    // elements come after the inherited DomicilioItaType elements, in propOrder sequence.
    @XmlElement(name = "Tipologia")
    protected String tipologia;
    // Kept as a String, so house numbers with letters or slashes pass through unchanged; null
    // omits the element.
    @XmlElement(name = "NumCivico")
    protected String numCivico;
    // Optional; a null value omits the element instead of writing an empty tag.
    @XmlElement(name = "Frazione")
    protected String frazione;

    /**
     * Gets the value of the tipologia property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTipologia() {
        return tipologia;
    }

    /**
     * Sets the value of the tipologia property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTipologia(String value) {
        this.tipologia = value;
    }

    /**
     * Gets the value of the numCivico property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNumCivico() {
        return numCivico;
    }

    /**
     * Sets the value of the numCivico property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNumCivico(String value) {
        this.numCivico = value;
    }

    /**
     * Gets the value of the frazione property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFrazione() {
        return frazione;
    }

    /**
     * Sets the value of the frazione property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFrazione(String value) {
        this.frazione = value;
    }

}
