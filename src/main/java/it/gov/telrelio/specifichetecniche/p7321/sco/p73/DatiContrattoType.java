package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contract registration details. All six fields are optional Strings, written in propOrder
 * sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Contratto_Type", propOrder = {
    "dataRegContratto",
    "serieContratto",
    "numeroContratto",
    "sottonumero",
    "codiceUfficio",
    "identificativoContratto"
})
public class DatiContrattoType {

    // Held as a String, not a date type, so no date parsing or validation is done and the text is
    // passed through unchanged.
    @XmlElement(name = "DataRegContratto")
    protected String dataRegContratto;
    @XmlElement(name = "SerieContratto")
    protected String serieContratto;
    // Text rather than a number, so formatting such as leading zeros is kept.
    @XmlElement(name = "NumeroContratto")
    protected String numeroContratto;
    // Optional text; null omits the element.
    @XmlElement(name = "Sottonumero")
    protected String sottonumero;
    // Free text with no check in this class.
    @XmlElement(name = "CodiceUfficio")
    protected String codiceUfficio;
    // Another optional String; nothing here links it to the other fields.
    @XmlElement(name = "IdentificativoContratto")
    protected String identificativoContratto;

    /**
     * Recupera il valore della propriet&agrave; dataRegContratto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataRegContratto() {
        return dataRegContratto;
    }

    /**
     * Imposta il valore della propriet&agrave; dataRegContratto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataRegContratto(String value) {
        this.dataRegContratto = value;
    }

    /**
     * Recupera il valore della propriet&agrave; serieContratto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSerieContratto() {
        return serieContratto;
    }

    /**
     * Imposta il valore della propriet&agrave; serieContratto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSerieContratto(String value) {
        this.serieContratto = value;
    }

    /**
     * Recupera il valore della propriet&agrave; numeroContratto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroContratto() {
        return numeroContratto;
    }

    /**
     * Imposta il valore della propriet&agrave; numeroContratto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroContratto(String value) {
        this.numeroContratto = value;
    }

    /**
     * Recupera il valore della propriet&agrave; sottonumero.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSottonumero() {
        return sottonumero;
    }

    /**
     * Imposta il valore della propriet&agrave; sottonumero.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSottonumero(String value) {
        this.sottonumero = value;
    }

    /**
     * Recupera il valore della propriet&agrave; codiceUfficio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceUfficio() {
        return codiceUfficio;
    }

    /**
     * Imposta il valore della propriet&agrave; codiceUfficio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceUfficio(String value) {
        this.codiceUfficio = value;
    }

    /**
     * Recupera il valore della propriet&agrave; identificativoContratto.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentificativoContratto() {
        return identificativoContratto;
    }

    /**
     * Imposta il valore della propriet&agrave; identificativoContratto.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentificativoContratto(String value) {
        this.identificativoContratto = value;
    }

}
