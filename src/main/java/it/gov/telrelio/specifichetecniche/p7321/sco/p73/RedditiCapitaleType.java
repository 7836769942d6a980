package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Altri redditi
 * 
 * <p>Classe Java per Redditi_Capitale_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Redditi_Capitale_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Utili" type="{}AltriRedditiUtili_Type" minOccurs="0"/&gt;
 *         &lt;element name="AltriRedditiDiCapitale" type="{}Sezione_AltriRedd_Type" minOccurs="0"/&gt;
 *         &lt;element name="LavoroAutonomo" type="{}AltriRedditiLavoroAutonomo_Type" minOccurs="0"/&gt;
 *         &lt;element name="RedditiDiversi" type="{}AltriRedditiDiversi_Type" minOccurs="0"/&gt;
 *         &lt;element name="RedditiDiversiDetraz" type="{}AltriRedditiDiversiDetr_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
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

    // All five elements are optional (minOccurs 0 in the schema fragment above) and stay null when
    // missing; a null field is left out of the output rather than written empty.
    @XmlElement(name = "Utili")
    protected AltriRedditiUtiliType utili;
    // propOrder names Java fields, so renaming altriRedditiDiCapitale means updating propOrder as
    // well; the XML name stays AltriRedditiDiCapitale because it is set explicitly here.
    @XmlElement(name = "AltriRedditiDiCapitale")
    protected SezioneAltriReddType altriRedditiDiCapitale;
    @XmlElement(name = "LavoroAutonomo")
    protected AltriRedditiLavoroAutonomoType lavoroAutonomo;
    @XmlElement(name = "RedditiDiversi")
    protected AltriRedditiDiversiType redditiDiversi;
    // Last in the sequence: propOrder places RedditiDiversiDetraz after RedditiDiversi on output,
    // regardless of the order the setters are called.
    @XmlElement(name = "RedditiDiversiDetraz")
    protected AltriRedditiDiversiDetrType redditiDiversiDetraz;

    /**
     * Utili
     * 
     * @return
     *     possible object is
     *     {@link AltriRedditiUtiliType }
     *     
     */
    public AltriRedditiUtiliType getUtili() {
        // Returns the stored reference, not a copy; expect null when Utili was absent.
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
        // Passing null removes Utili from the next marshalled document.
        this.utili = value;
    }

    /**
     * Altri redditi di capitale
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
     * Redditi di lavoro autonomo
     * 
     * @return
     *     possible object is
     *     {@link AltriRedditiLavoroAutonomoType }
     *     
     */
    public AltriRedditiLavoroAutonomoType getLavoroAutonomo() {
        // With FIELD access JAXB fills the fields directly, so these accessors are not called
        // while unmarshalling.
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
     * Redditi diversi
     * 
     * @return
     *     possible object is
     *     {@link AltriRedditiDiversiType }
     *     
     */
    public AltriRedditiDiversiType getRedditiDiversi() {
        // Null when RedditiDiversi was absent; callers must check before reading into it.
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
     * Altri redditi diversi da assoggettare a ritenuta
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
     * Imposta il valore della proprietà redditiDiversiDetraz.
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
