package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Detrazioni_Modulo_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Detrazioni_Modulo_Type", propOrder = {
    "veicoliDisabili",
    "acquistoCaniGuida",
    "speseRateizzate",
    "altreSpese",
    "speseLeasing"
})
public class DetrazioniModuloType {

    // VeicoliDisabili and AcquistoCaniGuida share the same rateized-expense type; only the element
    // name separates them.
    @XmlElement(name = "VeicoliDisabili")
    protected SpeseRateizzateType veicoliDisabili;
    @XmlElement(name = "AcquistoCaniGuida")
    protected SpeseRateizzateType acquistoCaniGuida;
    @XmlElement(name = "SpeseRateizzate")
    protected SpeseRateizzateAnniPrecedentiType speseRateizzate;
    // Repeatable element: each list entry is written as its own AltreSpese element, in list order.
    @XmlElement(name = "AltreSpese")
    protected List<AltreSpeseType> altreSpese;
    @XmlElement(name = "SpeseLeasing")
    protected SpeseLeasingType speseLeasing;

    /**
     * Recupera il valore della proprietà veicoliDisabili.
     * 
     * @return
     *     possible object is
     *     {@link SpeseRateizzateType }
     *     
     */
    public SpeseRateizzateType getVeicoliDisabili() {
        return veicoliDisabili;
    }

    /**
     * Imposta il valore della proprietà veicoliDisabili.
     * 
     * @param value
     *     allowed object is
     *     {@link SpeseRateizzateType }
     *     
     */
    public void setVeicoliDisabili(SpeseRateizzateType value) {
        this.veicoliDisabili = value;
    }

    /**
     * Recupera il valore della proprietà acquistoCaniGuida.
     * 
     * @return
     *     possible object is
     *     {@link SpeseRateizzateType }
     *     
     */
    public SpeseRateizzateType getAcquistoCaniGuida() {
        return acquistoCaniGuida;
    }

    /**
     * Imposta il valore della proprietà acquistoCaniGuida.
     * 
     * @param value
     *     allowed object is
     *     {@link SpeseRateizzateType }
     *     
     */
    public void setAcquistoCaniGuida(SpeseRateizzateType value) {
        this.acquistoCaniGuida = value;
    }

    /**
     * Recupera il valore della proprietà speseRateizzate.
     * 
     * @return
     *     possible object is
     *     {@link SpeseRateizzateAnniPrecedentiType }
     *     
     */
    public SpeseRateizzateAnniPrecedentiType getSpeseRateizzate() {
        return speseRateizzate;
    }

    /**
     * Imposta il valore della proprietà speseRateizzate.
     * 
     * @param value
     *     allowed object is
     *     {@link SpeseRateizzateAnniPrecedentiType }
     *     
     */
    public void setSpeseRateizzate(SpeseRateizzateAnniPrecedentiType value) {
        this.speseRateizzate = value;
    }

    /**
     * Gets the value of the altreSpese property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the altreSpese property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAltreSpese().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AltreSpeseType }
     * 
     * 
     */
    public List<AltreSpeseType> getAltreSpese() {
        // The list is created on first access, so callers never get null even when the XML held no
        // AltreSpese elements.
        if (altreSpese == null) {
            // Mutations through the returned reference change this object directly; there is no
            // setter, so replacing contents means clearing and adding.
            altreSpese = new ArrayList<AltreSpeseType>();
        }
        // Same list instance on every call, so items added earlier stay visible to later calls.
        return this.altreSpese;
    }

    /**
     * Recupera il valore della proprietà speseLeasing.
     * 
     * @return
     *     possible object is
     *     {@link SpeseLeasingType }
     *     
     */
    public SpeseLeasingType getSpeseLeasing() {
        return speseLeasing;
    }

    /**
     * Imposta il valore della proprietà speseLeasing.
     * 
     * @param value
     *     allowed object is
     *     {@link SpeseLeasingType }
     *     
     */
    public void setSpeseLeasing(SpeseLeasingType value) {
        this.speseLeasing = value;
    }

}
