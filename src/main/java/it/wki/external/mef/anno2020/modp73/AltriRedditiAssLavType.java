package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Redditi_Ass_Lav_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Ass_Lav_Type", propOrder = {
    "assegnoDelConiuge",
    "importoRedditoAssimilato",
    "altriDati"
})
public class AltriRedditiAssLavType {

    // A Byte wrapper is used rather than byte, so an absent flag stays null and the element is
    // left out. A primitive would default to 0 and always be written. Values outside -128..127
    // cannot be held.
    @XmlElement(name = "AssegnoDelConiuge")
    protected Byte assegnoDelConiuge;
    // The amount is kept as unparsed text, so any formatting is up to the caller.
    @XmlElement(name = "ImportoRedditoAssimilato")
    protected String importoRedditoAssimilato;
    @XmlElement(name = "AltriDati")
    protected String altriDati;

    /**
     * Recupera il valore della proprietà assegnoDelConiuge.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getAssegnoDelConiuge() {
        return assegnoDelConiuge;
    }

    /**
     * Imposta il valore della proprietà assegnoDelConiuge.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setAssegnoDelConiuge(Byte value) {
        this.assegnoDelConiuge = value;
    }

    /**
     * Recupera il valore della proprietà importoRedditoAssimilato.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImportoRedditoAssimilato() {
        return importoRedditoAssimilato;
    }

    /**
     * Imposta il valore della proprietà importoRedditoAssimilato.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImportoRedditoAssimilato(String value) {
        this.importoRedditoAssimilato = value;
    }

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

}
