package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends PrimoModuloType, with the same section layout as the IP module but different types for
 * the first two sections.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrimoModulo_IQ_Type", propOrder = {
    "produzioneArt5Bis",
    "produzioneArt5",
    "produzioneRegimeForf",
    "produzioneAttAgricola",
    "produzioneArtiProfessioni",
    "produzioneNettaIQ"
})
public class PrimoModuloIQType
    extends PrimoModuloType
{

    // Uses ProduzioneArt5BisIQType rather than the ProduzioneArt5BisType used by PrimoModuloIPType
    // for the element of the same name.
    @XmlElement(name = "ProduzioneArt5Bis")
    protected ProduzioneArt5BisIQType produzioneArt5Bis;
    // Same type as entiAttCommerciale in PrimoModuloIEType, but bound here to the ProduzioneArt5
    // element.
    @XmlElement(name = "ProduzioneArt5")
    protected ProduzioneArt5Type produzioneArt5;
    @XmlElement(name = "ProduzioneRegimeForf")
    protected ProduzioneRegimeForfType produzioneRegimeForf;
    @XmlElement(name = "ProduzioneAttAgricola")
    protected ProduzioneAttAgricolaType produzioneAttAgricola;
    @XmlElement(name = "ProduzioneArtiProfessioni")
    protected ProduzioneArtiProfessioniType produzioneArtiProfessioni;
    // Optional like all the other sections; null omits the element.
    @XmlElement(name = "ProduzioneNettaIQ")
    protected ProduzioneNettaIQType produzioneNettaIQ;

    /**
     * Recupera il valore della proprietà produzioneArt5Bis.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneArt5BisIQType }
     *     
     */
    public ProduzioneArt5BisIQType getProduzioneArt5Bis() {
        return produzioneArt5Bis;
    }

    /**
     * Imposta il valore della proprietà produzioneArt5Bis.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneArt5BisIQType }
     *     
     */
    public void setProduzioneArt5Bis(ProduzioneArt5BisIQType value) {
        this.produzioneArt5Bis = value;
    }

    /**
     * Recupera il valore della proprietà produzioneArt5.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneArt5Type }
     *     
     */
    public ProduzioneArt5Type getProduzioneArt5() {
        return produzioneArt5;
    }

    /**
     * Imposta il valore della proprietà produzioneArt5.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneArt5Type }
     *     
     */
    public void setProduzioneArt5(ProduzioneArt5Type value) {
        this.produzioneArt5 = value;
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
     * Recupera il valore della proprietà produzioneNettaIQ.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneNettaIQType }
     *     
     */
    public ProduzioneNettaIQType getProduzioneNettaIQ() {
        return produzioneNettaIQ;
    }

    /**
     * Imposta il valore della proprietà produzioneNettaIQ.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneNettaIQType }
     *     
     */
    public void setProduzioneNettaIQ(ProduzioneNettaIQType value) {
        this.produzioneNettaIQ = value;
    }

}
