package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every child is optional, and each one uses a different type. The propOrder list fixes the
 * element sequence, and each entry must match a field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Capitale_Type", propOrder = {
    "utili",
    "altriRedditiDiCapitale",
    "lavoroAutonomo",
    "redditiDiversi",
    "redditiDiversiDetraz"
})
public class RedditiCapitaleType {

    // Field names differ from the element names, for example utili and Utili. JAXB maps them
    // through the name attribute only.
    @XmlElement(name = "Utili")
    protected AltriRedditiUtiliType utili;
    // The element name says capital income but the type is SezioneAltriReddType. The mapping
    // depends only on this declaration.
    @XmlElement(name = "AltriRedditiDiCapitale")
    protected SezioneAltriReddType altriRedditiDiCapitale;
    @XmlElement(name = "LavoroAutonomo")
    protected AltriRedditiLavoroAutonomoType lavoroAutonomo;
    @XmlElement(name = "RedditiDiversi")
    protected AltriRedditiDiversiType redditiDiversi;
    // This element comes last in propOrder, after RedditiDiversi.
    @XmlElement(name = "RedditiDiversiDetraz")
    protected AltriRedditiDiversiDetrType redditiDiversiDetraz;

    /**
     * Gets the value of the utili property.
     * 
     * @return
     *     possible object is
     *     {@link AltriRedditiUtiliType }
     *     
     */
    public AltriRedditiUtiliType getUtili() {
        return utili;
    }

    /**
     * Sets the value of the utili property.
     * 
     * @param value
     *     allowed object is
     *     {@link AltriRedditiUtiliType }
     *     
     */
    public void setUtili(AltriRedditiUtiliType value) {
        this.utili = value;
    }

    /**
     * Gets the value of the altriRedditiDiCapitale property.
     * 
     * @return
     *     possible object is
     *     {@link SezioneAltriReddType }
     *     
     */
    public SezioneAltriReddType getAltriRedditiDiCapitale() {
        return altriRedditiDiCapitale;
    }

    /**
     * Sets the value of the altriRedditiDiCapitale property.
     * 
     * @param value
     *     allowed object is
     *     {@link SezioneAltriReddType }
     *     
     */
    public void setAltriRedditiDiCapitale(SezioneAltriReddType value) {
        this.altriRedditiDiCapitale = value;
    }

    /**
     * Gets the value of the lavoroAutonomo property.
     * 
     * @return
     *     possible object is
     *     {@link AltriRedditiLavoroAutonomoType }
     *     
     */
    public AltriRedditiLavoroAutonomoType getLavoroAutonomo() {
        return lavoroAutonomo;
    }

    /**
     * Sets the value of the lavoroAutonomo property.
     * 
     * @param value
     *     allowed object is
     *     {@link AltriRedditiLavoroAutonomoType }
     *     
     */
    public void setLavoroAutonomo(AltriRedditiLavoroAutonomoType value) {
        this.lavoroAutonomo = value;
    }

    /**
     * Gets the value of the redditiDiversi property.
     * 
     * @return
     *     possible object is
     *     {@link AltriRedditiDiversiType }
     *     
     */
    public AltriRedditiDiversiType getRedditiDiversi() {
        return redditiDiversi;
    }

    /**
     * Sets the value of the redditiDiversi property.
     * 
     * @param value
     *     allowed object is
     *     {@link AltriRedditiDiversiType }
     *     
     */
    public void setRedditiDiversi(AltriRedditiDiversiType value) {
        this.redditiDiversi = value;
    }

    /**
     * Gets the value of the redditiDiversiDetraz property.
     * 
     * @return
     *     possible object is
     *     {@link AltriRedditiDiversiDetrType }
     *     
     */
    public AltriRedditiDiversiDetrType getRedditiDiversiDetraz() {
        return redditiDiversiDetraz;
    }

    /**
     * Sets the value of the redditiDiversiDetraz property.
     * 
     * @param value
     *     allowed object is
     *     {@link AltriRedditiDiversiDetrType }
     *     
     */
    public void setRedditiDiversiDetraz(AltriRedditiDiversiDetrType value) {
        this.redditiDiversiDetraz = value;
    }

}
