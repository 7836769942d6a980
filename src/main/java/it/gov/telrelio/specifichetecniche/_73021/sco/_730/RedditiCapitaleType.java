package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Redditi_Capitale_Type complex type.
 * 
 * 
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

    // Elements are written in the propOrder sequence declared on the class, not in field order, so
    // reordering these fields leaves the XML unchanged. Every section is optional and stays null,
    // and is then left out, unless it is set.
    @XmlElement(name = "Utili")
    protected AltriRedditiUtiliType utili;
    @XmlElement(name = "AltriRedditiDiCapitale")
    protected SezioneAltriReddType altriRedditiDiCapitale;
    @XmlElement(name = "LavoroAutonomo")
    protected AltriRedditiLavoroAutonomoType lavoroAutonomo;
    @XmlElement(name = "RedditiDiversi")
    protected AltriRedditiDiversiType redditiDiversi;
    @XmlElement(name = "RedditiDiversiDetraz")
    protected AltriRedditiDiversiDetrType redditiDiversiDetraz;

    /**
     * Recupera il valore della proprietà utili.
     * 
     * @return
     *     possible object is
     *     {@link AltriRedditiUtiliType }
     *     
     */
    public AltriRedditiUtiliType getUtili() {
        // Returns null when the Utili element was absent from the unmarshalled XML or was never
        // set.
        return utili;
    }

    /**
     * Imposta il valore della proprietà utili.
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
     * Recupera il valore della proprietà altriRedditiDiCapitale.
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
     * Imposta il valore della proprietà altriRedditiDiCapitale.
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
     * Recupera il valore della proprietà lavoroAutonomo.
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
     * Imposta il valore della proprietà lavoroAutonomo.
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
     * Recupera il valore della proprietà redditiDiversi.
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
     * Imposta il valore della proprietà redditiDiversi.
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
     * Recupera il valore della proprietà redditiDiversiDetraz.
     * 
     * @return
     *     possible object is
     *     {@link AltriRedditiDiversiDetrType }
     *     
     */
    public AltriRedditiDiversiDetrType getRedditiDiversiDetraz() {
        // Null means the RedditiDiversiDetraz element is absent. It is a separate type from
        // redditiDiversi, so one cannot stand in for the other.
        return redditiDiversiDetraz;
    }

    /**
     * Imposta il valore della proprietà redditiDiversiDetraz.
     * 
     * @param value
     *     allowed object is
     *     {@link AltriRedditiDiversiDetrType }
     *     
     */
    public void setRedditiDiversiDetraz(AltriRedditiDiversiDetrType value) {
        // Passing null removes the RedditiDiversiDetraz element from the next marshalled output.
        this.redditiDiversiDetraz = value;
    }

}
