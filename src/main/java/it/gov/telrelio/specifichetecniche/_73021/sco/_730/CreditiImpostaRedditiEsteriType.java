package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Crediti_Imposta_Redditi_Esteri_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Crediti_Imposta_Redditi_Esteri_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StatoEstero"/>
 *         &lt;element name="Anno"/>
 *         &lt;element name="RedditoEstero"/>
 *         &lt;element name="ImpostaEstera" minOccurs="0"/>
 *         &lt;element name="RedditoComplessivo" minOccurs="0"/>
 *         &lt;element name="Imposta_Lorda" minOccurs="0"/>
 *         &lt;element name="ImpostaNetta" minOccurs="0"/>
 *         &lt;element name="CreditoDichiarazioniPrecedenti" minOccurs="0"/>
 *         &lt;element name="DiCuiStatoEstero" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Redditi_Esteri_Type", propOrder = {
        "statoEstero",
        "anno",
        "redditoEstero",
        "impostaEstera",
        "redditoComplessivo",
        "impostaLorda",
        "impostaNetta",
        "creditoDichiarazioniPrecedenti",
        "diCuiStatoEstero"
})
public class CreditiImpostaRedditiEsteriType {

    // Field access is set on the class, so JAXB reads and writes these fields directly and the
    // getters and setters below are never called during marshalling. The propOrder list fixes the
    // order in which the elements are written, matching the schema sequence.
    @XmlElement(name = "StatoEstero", required = true)
    protected String statoEstero;
    // Anno is held as a String, not a number, so no parsing happens here; any format check is left
    // to schema validation or to the caller.
    @XmlElement(name = "Anno", required = true)
    protected String anno;
    // StatoEstero, Anno and RedditoEstero are marked required. JAXB does not refuse to marshal a
    // null value on its own, so a caller that leaves one unset produces XML that fails schema
    // validation.
    @XmlElement(name = "RedditoEstero", required = true)
    protected String redditoEstero;
    // From here on the elements are optional. A null field is simply left out of the output
    // instead of being written as an empty element.
    @XmlElement(name = "ImpostaEstera")
    protected String impostaEstera;
    @XmlElement(name = "RedditoComplessivo")
    protected String redditoComplessivo;
    // The XML name Imposta_Lorda contains an underscore that the Java field does not, so renaming
    // either side breaks the mapping.
    @XmlElement(name = "Imposta_Lorda")
    protected String impostaLorda;
    @XmlElement(name = "ImpostaNetta")
    protected String impostaNetta;
    @XmlElement(name = "CreditoDichiarazioniPrecedenti")
    protected String creditoDichiarazioniPrecedenti;
    // Amounts are kept as Strings and copied unchanged. No rounding, sign check or decimal
    // formatting is done in this class.
    @XmlElement(name = "DiCuiStatoEstero")
    protected String diCuiStatoEstero;

    /**
     * Recupera il valore della proprietà statoEstero.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStatoEstero() {
        return statoEstero;
    }

    /**
     * Imposta il valore della proprietà statoEstero.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStatoEstero(String value) {
        this.statoEstero = value;
    }

    /**
     * Recupera il valore della proprietà anno.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAnno() {
        return anno;
    }

    /**
     * Imposta il valore della proprietà anno.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAnno(String value) {
        this.anno = value;
    }

    /**
     * Recupera il valore della proprietà redditoEstero.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRedditoEstero() {
        return redditoEstero;
    }

    /**
     * Imposta il valore della proprietà redditoEstero.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRedditoEstero(String value) {
        this.redditoEstero = value;
    }

    /**
     * Recupera il valore della proprietà impostaEstera.
     *
     * @return possible object is
     * {@link String }
     */
    public String getImpostaEstera() {
        return impostaEstera;
    }

    /**
     * Imposta il valore della proprietà impostaEstera.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImpostaEstera(String value) {
        this.impostaEstera = value;
    }

    /**
     * Recupera il valore della proprietà redditoComplessivo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRedditoComplessivo() {
        return redditoComplessivo;
    }

    /**
     * Imposta il valore della proprietà redditoComplessivo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRedditoComplessivo(String value) {
        this.redditoComplessivo = value;
    }

    /**
     * Recupera il valore della proprietà impostaLorda.
     *
     * @return possible object is
     * {@link String }
     */
    public String getImpostaLorda() {
        return impostaLorda;
    }

    /**
     * Imposta il valore della proprietà impostaLorda.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImpostaLorda(String value) {
        this.impostaLorda = value;
    }

    /**
     * Recupera il valore della proprietà impostaNetta.
     *
     * @return possible object is
     * {@link String }
     */
    public String getImpostaNetta() {
        return impostaNetta;
    }

    /**
     * Imposta il valore della proprietà impostaNetta.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImpostaNetta(String value) {
        this.impostaNetta = value;
    }

    /**
     * Recupera il valore della proprietà creditoDichiarazioniPrecedenti.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCreditoDichiarazioniPrecedenti() {
        return creditoDichiarazioniPrecedenti;
    }

    /**
     * Imposta il valore della proprietà creditoDichiarazioniPrecedenti.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCreditoDichiarazioniPrecedenti(String value) {
        this.creditoDichiarazioniPrecedenti = value;
    }

    /**
     * Recupera il valore della proprietà diCuiStatoEstero.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDiCuiStatoEstero() {
        return diCuiStatoEstero;
    }

    /**
     * Imposta il valore della proprietà diCuiStatoEstero.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDiCuiStatoEstero(String value) {
        this.diCuiStatoEstero = value;
    }

}
