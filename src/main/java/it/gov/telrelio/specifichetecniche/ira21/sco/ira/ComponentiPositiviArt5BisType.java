package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Componenti_Positivi_Art5_Bis_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Positivi_Art5_Bis_Type", propOrder = {
    "ricaviArt85",
    "variazioniRimanenzeFinali",
    "contributiErogati"
})
@XmlSeeAlso({
    // XmlSeeAlso registers ComponentiPositiviIQType so that the subtype can be bound wherever this
    // base type is declared.
    ComponentiPositiviIQType.class
})
public class ComponentiPositiviArt5BisType {

    // All revenue fields are Strings. No numeric parsing or validation happens in this class.
    @XmlElement(name = "RicaviArt85")
    protected String ricaviArt85;
    @XmlElement(name = "VariazioniRimanenzeFinali")
    protected String variazioniRimanenzeFinali;
    // This is the last base element. Any subclass element follows it on output.
    @XmlElement(name = "ContributiErogati")
    protected String contributiErogati;

    /**
     * Gets the value of the ricaviArt85 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRicaviArt85() {
        // The getter returns null when the element was absent or never set.
        return ricaviArt85;
    }

    /**
     * Sets the value of the ricaviArt85 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRicaviArt85(String value) {
        // Setting null omits the element on marshalling.
        this.ricaviArt85 = value;
    }

    /**
     * Gets the value of the variazioniRimanenzeFinali property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVariazioniRimanenzeFinali() {
        return variazioniRimanenzeFinali;
    }

    /**
     * Sets the value of the variazioniRimanenzeFinali property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVariazioniRimanenzeFinali(String value) {
        this.variazioniRimanenzeFinali = value;
    }

    /**
     * Gets the value of the contributiErogati property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContributiErogati() {
        return contributiErogati;
    }

    /**
     * Sets the value of the contributiErogati property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContributiErogati(String value) {
        this.contributiErogati = value;
    }

}
