package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Maggiori_Valori_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Maggiori_Valori_Type", propOrder = {
    "anno",
    "tipoOperazione",
    "soggettoSubentrato",
    "differenzaContabile",
    "valori",
    "imponibile",
    "imponibileImpSost"
})
public class MaggioriValoriType {

    // Year is kept as a String, so no numeric range check happens here; the text is written
    // exactly as set.
    @XmlElement(name = "Anno", required = true)
    protected String anno;
    // The enum is written as its schema string value, so only constants of TipoOperazioneType can
    // be expressed.
    @XmlElement(name = "TipoOperazione", required = true)
    @XmlSchemaType(name = "string")
    protected TipoOperazioneType tipoOperazione;
    // Boxed Byte so that absence is distinct from zero: null omits the element, while 0 writes it.
    // Values are limited to the byte range, -128 to 127.
    @XmlElement(name = "SoggettoSubentrato")
    protected Byte soggettoSubentrato;
    // Required amounts are held as text, so formatting such as decimals and sign must already
    // match the schema before setting.
    @XmlElement(name = "DifferenzaContabile", required = true)
    protected String differenzaContabile;
    // Required nested element; a null value produces output missing Valori.
    @XmlElement(name = "Valori", required = true)
    protected ValoriType valori;
    // Both taxable amounts are optional strings; each is emitted only when non-null, independently
    // of the other.
    @XmlElement(name = "Imponibile")
    protected String imponibile;
    @XmlElement(name = "ImponibileImpSost")
    protected String imponibileImpSost;

    /**
     * Gets the value of the anno property.
     */
    public String getAnno() {
        return anno;
    }

    /**
     * Sets the value of the anno property.
     */
    public void setAnno(String anno) {
        // Any text is accepted, for example "2021" or "21"; nothing checks its length or that it
        // is numeric.
        this.anno = anno;
    }

    /**
     * Gets the value of the tipoOperazione property.
     * 
     * @return
     *     possible object is
     *     {@link TipoOperazioneType }
     *     
     */
    public TipoOperazioneType getTipoOperazione() {
        return tipoOperazione;
    }

    /**
     * Sets the value of the tipoOperazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoOperazioneType }
     *     
     */
    public void setTipoOperazione(TipoOperazioneType value) {
        // A null value leaves TipoOperazione out even though the schema requires it; nothing here
        // rejects null.
        this.tipoOperazione = value;
    }

    /**
     * Gets the value of the soggettoSubentrato property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getSoggettoSubentrato() {
        return soggettoSubentrato;
    }

    /**
     * Sets the value of the soggettoSubentrato property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setSoggettoSubentrato(Byte value) {
        // A primitive byte argument is autoboxed; passing null removes SoggettoSubentrato from the
        // output again.
        this.soggettoSubentrato = value;
    }

    /**
     * Gets the value of the differenzaContabile property.
     */
    public String getDifferenzaContabile() {
        return differenzaContabile;
    }

    /**
     * Sets the value of the differenzaContabile property.
     */
    public void setDifferenzaContabile(String differenzaContabile) {
        // The text is not parsed, so a value such as "1.000,50" is stored and written exactly as
        // given.
        this.differenzaContabile = differenzaContabile;
    }

    /**
     * Gets the value of the valori property.
     * 
     * @return
     *     possible object is
     *     {@link ValoriType }
     *     
     */
    public ValoriType getValori() {
        // Null until set; callers reading valori must check before use.
        return valori;
    }

    /**
     * Sets the value of the valori property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValoriType }
     *     
     */
    public void setValori(ValoriType value) {
        // Stores the reference, not a copy, so later edits to the ValoriType object show up in
        // this record's output.
        this.valori = value;
    }

    /**
     * Gets the value of the imponibile property.
     */
    public String getImponibile() {
        return imponibile;
    }

    /**
     * Sets the value of the imponibile property.
     */
    public void setImponibile(String imponibile) {
        this.imponibile = imponibile;
    }

    /**
     * Gets the value of the imponibileImpSost property.
     */
    public String getImponibileImpSost() {
        return imponibileImpSost;
    }

    /**
     * Sets the value of the imponibileImpSost property.
     */
    public void setImponibileImpSost(String imponibileImpSost) {
        // Not computed from imponibile or from Valori; the caller supplies it.
        this.imponibileImpSost = imponibileImpSost;
    }

}
