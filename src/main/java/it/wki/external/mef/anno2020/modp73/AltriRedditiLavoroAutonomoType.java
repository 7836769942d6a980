package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Redditi_Lavoro_Autonomo_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Lavoro_Autonomo_Type", propOrder = {
    "altriDati",
    "tipoReddito",
    "redditiRitenute"
})
public class AltriRedditiLavoroAutonomoType {

    // None of these fields is marked required, so each one is left out of the output when it is
    // null.
    @XmlElement(name = "AltriDati")
    protected String altriDati;
    // This type uses TipoReddito with no underscore, unlike AltriRedditiUtiliType and
    // AltriRedditiDiversiDetrType.
    @XmlElement(name = "TipoReddito")
    protected String tipoReddito;
    // Holds RedditiRitenuteType, not the RedditiRitenuteSpeseType used by the Diversi types.
    @XmlElement(name = "RedditiRitenute")
    protected RedditiRitenuteType redditiRitenute;

    /**
     * Recupera il valore della proprietà altriDati.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAltriDati() {
        return altriDati;
    }

    /**
     * Imposta il valore della proprietà altriDati.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAltriDati(String value) {
        this.altriDati = value;
    }

    /**
     * Recupera il valore della proprietà tipoReddito.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Imposta il valore della proprietà tipoReddito.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoReddito(String value) {
        this.tipoReddito = value;
    }

    /**
     * Recupera il valore della proprietà redditiRitenute.
     * 
     * @return
     *     possible object is
     *     {@link RedditiRitenuteType }
     *     
     */
    public RedditiRitenuteType getRedditiRitenute() {
        return redditiRitenute;
    }

    /**
     * Imposta il valore della proprietà redditiRitenute.
     * 
     * @param value
     *     allowed object is
     *     {@link RedditiRitenuteType }
     *     
     */
    public void setRedditiRitenute(RedditiRitenuteType value) {
        this.redditiRitenute = value;
    }

}
