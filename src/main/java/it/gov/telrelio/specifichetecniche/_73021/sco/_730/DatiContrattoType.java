package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Dati_Contratto_Type complex type.<br/>
 * <br/>
 * Il seguente frammento di schema specifica il contenuto previsto all'interno
 * della classe.
 * 
 * <pre>
 * &lt;complexType name="Dati_Contratto_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DataRegContratto">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{8}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="SerieContratto" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;maxLength value="3"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="NumeroContratto">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{1,7}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Sottonumero" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9]{3}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="CodiceUfficio">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9A-Z]{6}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="IdentificativoContratto" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="[0-9A-Z]{15}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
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

    // DataRegContratto is exactly 8 digits, stored as text. No parsing to a date happens here.
    @XmlElement(name = "DataRegContratto")
    protected String dataRegContratto;
    // SerieContratto is optional, with at most 3 characters.
    @XmlElement(name = "SerieContratto")
    protected String serieContratto;
    // NumeroContratto takes 1 to 7 digits, such as "1234567".
    @XmlElement(name = "NumeroContratto")
    protected String numeroContratto;
    // Sottonumero is optional. When present it must be exactly 3 digits, so "5" has to be written
    // as "005".
    @XmlElement(name = "Sottonumero")
    protected String sottonumero;
    // CodiceUfficio is exactly 6 characters drawn from digits and uppercase letters. Lowercase
    // input fails validation.
    @XmlElement(name = "CodiceUfficio")
    protected String codiceUfficio;
    // IdentificativoContratto is optional and, when present, is exactly 15 uppercase alphanumeric
    // characters.
    @XmlElement(name = "IdentificativoContratto")
    protected String identificativoContratto;

    /**
     * Recupera il valore della proprietà dataRegContratto.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getDataRegContratto() {
        // The schema requires DataRegContratto, NumeroContratto and CodiceUfficio, but none is
        // marked required here, so each may be null after unmarshalling invalid input.
        return dataRegContratto;
    }

    /**
     * Imposta il valore della proprietà dataRegContratto.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setDataRegContratto(String value) {
        this.dataRegContratto = value;
    }

    /**
     * Recupera il valore della proprietà serieContratto.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getSerieContratto() {
        return serieContratto;
    }

    /**
     * Imposta il valore della proprietà serieContratto.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setSerieContratto(String value) {
        this.serieContratto = value;
    }

    /**
     * Recupera il valore della proprietà numeroContratto.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getNumeroContratto() {
        return numeroContratto;
    }

    /**
     * Imposta il valore della proprietà numeroContratto.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setNumeroContratto(String value) {
        this.numeroContratto = value;
    }

    /**
     * Recupera il valore della proprietà sottonumero.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getSottonumero() {
        return sottonumero;
    }

    /**
     * Imposta il valore della proprietà sottonumero.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setSottonumero(String value) {
        this.sottonumero = value;
    }

    /**
     * Recupera il valore della proprietà codiceUfficio.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getCodiceUfficio() {
        return codiceUfficio;
    }

    /**
     * Imposta il valore della proprietà codiceUfficio.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setCodiceUfficio(String value) {
        this.codiceUfficio = value;
    }

    /**
     * Recupera il valore della proprietà identificativoContratto.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getIdentificativoContratto() {
        return identificativoContratto;
    }

    /**
     * Imposta il valore della proprietà identificativoContratto.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setIdentificativoContratto(String value) {
        this.identificativoContratto = value;
    }

}
