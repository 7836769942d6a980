package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends PrimoModuloType, so the base class's elements are written before the ones listed in this
 * propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrimoModulo_IE_Type", propOrder = {
    "entiAttNonCommerciale",
    "entiAttCommerciale",
    "produzioneRegimeForf",
    "produzioneAttAgricola",
    "produzioneArtiProfessioni",
    "produzioneNettaIE"
})
public class PrimoModuloIEType
    extends PrimoModuloType
{

    @XmlElement(name = "EntiAttNonCommerciale")
    protected EntiAttNonCommercialeType entiAttNonCommerciale;
    // This field is typed ProduzioneArt5Type even though its element is EntiAttCommerciale; the
    // same type backs produzioneArt5 in PrimoModuloIQType.
    @XmlElement(name = "EntiAttCommerciale")
    protected ProduzioneArt5Type entiAttCommerciale;
    // produzioneRegimeForf, produzioneAttAgricola and produzioneArtiProfessioni share their types
    // with the IP and IQ modules, so changes to those types affect all three.
    @XmlElement(name = "ProduzioneRegimeForf")
    protected ProduzioneRegimeForfType produzioneRegimeForf;
    @XmlElement(name = "ProduzioneAttAgricola")
    protected ProduzioneAttAgricolaType produzioneAttAgricola;
    @XmlElement(name = "ProduzioneArtiProfessioni")
    protected ProduzioneArtiProfessioniType produzioneArtiProfessioni;
    // Every section is optional; a null field is simply left out of the XML.
    @XmlElement(name = "ProduzioneNettaIE")
    protected ProduzioneNettaIEType produzioneNettaIE;

    /**
     * Recupera il valore della proprietà entiAttNonCommerciale.
     * 
     * @return
     *     possible object is
     *     {@link EntiAttNonCommercialeType }
     *     
     */
    public EntiAttNonCommercialeType getEntiAttNonCommerciale() {
        return entiAttNonCommerciale;
    }

    /**
     * Imposta il valore della proprietà entiAttNonCommerciale.
     * 
     * @param value
     *     allowed object is
     *     {@link EntiAttNonCommercialeType }
     *     
     */
    public void setEntiAttNonCommerciale(EntiAttNonCommercialeType value) {
        this.entiAttNonCommerciale = value;
    }

    /**
     * Recupera il valore della proprietà entiAttCommerciale.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneArt5Type }
     *     
     */
    public ProduzioneArt5Type getEntiAttCommerciale() {
        return entiAttCommerciale;
    }

    /**
     * Imposta il valore della proprietà entiAttCommerciale.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneArt5Type }
     *     
     */
    public void setEntiAttCommerciale(ProduzioneArt5Type value) {
        this.entiAttCommerciale = value;
    }

    /**
     * Recupera il valore della proprietà produzioneRegimeForf.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneRegimeForfType }
     *     
     */
    public ProduzioneRegimeForfType getProduzioneRegimeForf() {
        return produzioneRegimeForf;
    }

    /**
     * Imposta il valore della proprietà produzioneRegimeForf.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneRegimeForfType }
     *     
     */
    public void setProduzioneRegimeForf(ProduzioneRegimeForfType value) {
        this.produzioneRegimeForf = value;
    }

    /**
     * Recupera il valore della proprietà produzioneAttAgricola.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneAttAgricolaType }
     *     
     */
    public ProduzioneAttAgricolaType getProduzioneAttAgricola() {
        return produzioneAttAgricola;
    }

    /**
     * Imposta il valore della proprietà produzioneAttAgricola.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneAttAgricolaType }
     *     
     */
    public void setProduzioneAttAgricola(ProduzioneAttAgricolaType value) {
        this.produzioneAttAgricola = value;
    }

    /**
     * Recupera il valore della proprietà produzioneArtiProfessioni.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneArtiProfessioniType }
     *     
     */
    public ProduzioneArtiProfessioniType getProduzioneArtiProfessioni() {
        return produzioneArtiProfessioni;
    }

    /**
     * Imposta il valore della proprietà produzioneArtiProfessioni.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneArtiProfessioniType }
     *     
     */
    public void setProduzioneArtiProfessioni(ProduzioneArtiProfessioniType value) {
        this.produzioneArtiProfessioni = value;
    }

    /**
     * Recupera il valore della proprietà produzioneNettaIE.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneNettaIEType }
     *     
     */
    public ProduzioneNettaIEType getProduzioneNettaIE() {
        return produzioneNettaIE;
    }

    /**
     * Imposta il valore della proprietà produzioneNettaIE.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneNettaIEType }
     *     
     */
    public void setProduzioneNettaIE(ProduzioneNettaIEType value) {
        this.produzioneNettaIE = value;
    }

}
