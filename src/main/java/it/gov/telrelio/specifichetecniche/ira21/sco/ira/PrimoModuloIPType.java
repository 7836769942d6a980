package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends PrimoModuloType; the inherited elements come before the ones in this propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrimoModulo_IP_Type", propOrder = {
    "produzioneArt5Bis",
    "produzioneArt5Art6Co9",
    "produzioneRegimeForf",
    "produzioneAttAgricola",
    "produzioneArtiProfessioni",
    "produzioneNettaIP"
})
public class PrimoModuloIPType
    extends PrimoModuloType
{

    // Written right after the inherited PrimoModuloType elements, as the first of this class's own
    // elements.
    @XmlElement(name = "ProduzioneArt5Bis")
    protected ProduzioneArt5BisType produzioneArt5Bis;
    // The field name ends in Co9 while its type is ProduzioneArt5Art6Type; the element name must
    // match the schema exactly.
    @XmlElement(name = "ProduzioneArt5Art6Co9")
    protected ProduzioneArt5Art6Type produzioneArt5Art6Co9;
    // ProduzioneRegimeForf, ProduzioneAttAgricola and ProduzioneArtiProfessioni appear in the same
    // relative order as in PrimoModuloIEType.
    @XmlElement(name = "ProduzioneRegimeForf")
    protected ProduzioneRegimeForfType produzioneRegimeForf;
    @XmlElement(name = "ProduzioneAttAgricola")
    protected ProduzioneAttAgricolaType produzioneAttAgricola;
    @XmlElement(name = "ProduzioneArtiProfessioni")
    protected ProduzioneArtiProfessioniType produzioneArtiProfessioni;
    // The element name here contains an underscore (ProduzioneNetta_IP), unlike ProduzioneNettaIE
    // and ProduzioneNettaIQ in the sibling modules; changing it would break the match with the
    // XML.
    @XmlElement(name = "ProduzioneNetta_IP")
    protected ProduzioneNettaIPType produzioneNettaIP;

    /**
     * Recupera il valore della proprietà produzioneArt5Bis.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneArt5BisType }
     *     
     */
    public ProduzioneArt5BisType getProduzioneArt5Bis() {
        return produzioneArt5Bis;
    }

    /**
     * Imposta il valore della proprietà produzioneArt5Bis.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneArt5BisType }
     *     
     */
    public void setProduzioneArt5Bis(ProduzioneArt5BisType value) {
        this.produzioneArt5Bis = value;
    }

    /**
     * Recupera il valore della proprietà produzioneArt5Art6Co9.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneArt5Art6Type }
     *     
     */
    public ProduzioneArt5Art6Type getProduzioneArt5Art6Co9() {
        return produzioneArt5Art6Co9;
    }

    /**
     * Imposta il valore della proprietà produzioneArt5Art6Co9.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneArt5Art6Type }
     *     
     */
    public void setProduzioneArt5Art6Co9(ProduzioneArt5Art6Type value) {
        // Stored as given with no check. The value is always written under ProduzioneArt5Art6Co9,
        // whatever the type name suggests.
        this.produzioneArt5Art6Co9 = value;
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
     * Recupera il valore della proprietà produzioneNettaIP.
     * 
     * @return
     *     possible object is
     *     {@link ProduzioneNettaIPType }
     *     
     */
    public ProduzioneNettaIPType getProduzioneNettaIP() {
        // The accessor name has no underscore. Only the XML element is named ProduzioneNetta_IP,
        // so renaming this method does not affect the binding.
        return produzioneNettaIP;
    }

    /**
     * Imposta il valore della proprietà produzioneNettaIP.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduzioneNettaIPType }
     *     
     */
    public void setProduzioneNettaIP(ProduzioneNettaIPType value) {
        // Setting null omits ProduzioneNetta_IP from the output entirely.
        this.produzioneNettaIP = value;
    }

}
