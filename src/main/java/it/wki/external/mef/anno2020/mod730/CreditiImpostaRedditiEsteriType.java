package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the order in which the elements are written; reordering it produces XML that
 * no longer follows the schema sequence.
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

    // The required flag marks the element as mandatory in the generated schema, but JAXB does not
    // reject a null value on marshalling, so callers must set these three fields themselves.
    @XmlElement(name = "StatoEstero", required = true)
    protected String statoEstero;
    @XmlElement(name = "Anno", required = true)
    protected String anno;
    @XmlElement(name = "RedditoEstero", required = true)
    protected String redditoEstero;
    // The remaining elements are optional and are omitted from the output when null.
    @XmlElement(name = "ImpostaEstera")
    protected String impostaEstera;
    @XmlElement(name = "RedditoComplessivo")
    protected String redditoComplessivo;
    // This XML name contains an underscore, unlike its sibling elements, and must match the schema
    // exactly or the value is silently dropped when reading.
    @XmlElement(name = "Imposta_Lorda")
    protected String impostaLorda;
    @XmlElement(name = "ImpostaNetta")
    protected String impostaNetta;
    @XmlElement(name = "CreditoDichiarazioniPrecedenti")
    protected String creditoDichiarazioniPrecedenti;
    @XmlElement(name = "DiCuiStatoEstero")
    protected String diCuiStatoEstero;

    /**
     * Recupera il valore della propriet statoEstero.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStatoEstero() {
        // All values are strings, so no range or format check happens here; a non-numeric amount
        // passes through unchanged.
        return this.statoEstero;
    }

    /**
     * Imposta il valore della propriet statoEstero.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStatoEstero(String value) {
        this.statoEstero = value;
    }

    /**
     * Recupera il valore della propriet anno.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAnno() {
        return this.anno;
    }

    /**
     * Imposta il valore della propriet anno.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAnno(String value) {
        this.anno = value;
    }

    /**
     * Recupera il valore della propriet redditoEstero.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRedditoEstero() {
        return this.redditoEstero;
    }

    /**
     * Imposta il valore della propriet redditoEstero.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRedditoEstero(String value) {
        this.redditoEstero = value;
    }

    /**
     * Recupera il valore della propriet impostaEstera.
     *
     * @return possible object is
     * {@link String }
     */
    public String getImpostaEstera() {
        return this.impostaEstera;
    }

    /**
     * Imposta il valore della propriet impostaEstera.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImpostaEstera(String value) {
        this.impostaEstera = value;
    }

    /**
     * Recupera il valore della propriet redditoComplessivo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRedditoComplessivo() {
        return this.redditoComplessivo;
    }

    /**
     * Imposta il valore della propriet redditoComplessivo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRedditoComplessivo(String value) {
        this.redditoComplessivo = value;
    }

    /**
     * Recupera il valore della propriet impostaLorda.
     *
     * @return possible object is
     * {@link String }
     */
    public String getImpostaLorda() {
        return this.impostaLorda;
    }

    /**
     * Imposta il valore della propriet impostaLorda.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImpostaLorda(String value) {
        this.impostaLorda = value;
    }

    /**
     * Recupera il valore della propriet impostaNetta.
     *
     * @return possible object is
     * {@link String }
     */
    public String getImpostaNetta() {
        return this.impostaNetta;
    }

    /**
     * Imposta il valore della propriet impostaNetta.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImpostaNetta(String value) {
        this.impostaNetta = value;
    }

    /**
     * Recupera il valore della propriet creditoDichiarazioniPrecedenti.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCreditoDichiarazioniPrecedenti() {
        return this.creditoDichiarazioniPrecedenti;
    }

    /**
     * Imposta il valore della propriet creditoDichiarazioniPrecedenti.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCreditoDichiarazioniPrecedenti(String value) {
        this.creditoDichiarazioniPrecedenti = value;
    }

    /**
     * Recupera il valore della propriet diCuiStatoEstero.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDiCuiStatoEstero() {
        return this.diCuiStatoEstero;
    }

    /**
     * Imposta il valore della propriet diCuiStatoEstero.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDiCuiStatoEstero(String value) {
        this.diCuiStatoEstero = value;
    }

}
