package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Crediti_Imposta_Redditi_Esteri_Type complex type.
 * 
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

    // Element order follows propOrder and must match the schema sequence. Reordering the fields
    // has no effect on it.
    @XmlElement(name = "StatoEstero")
    protected String statoEstero;
    @XmlElement(name = "Anno")
    protected String anno;
    @XmlElement(name = "RedditoEstero")
    protected String redditoEstero;
    @XmlElement(name = "ImpostaEstera")
    protected String impostaEstera;
    @XmlElement(name = "RedditoComplessivo")
    protected String redditoComplessivo;
    // Unlike its neighbours, this element name contains an underscore (Imposta_Lorda). Renaming it
    // would break binding.
    @XmlElement(name = "Imposta_Lorda")
    protected String impostaLorda;
    @XmlElement(name = "ImpostaNetta")
    protected String impostaNetta;
    // Stored as text, with no relation to the other amounts enforced here.
    @XmlElement(name = "CreditoDichiarazioniPrecedenti")
    protected String creditoDichiarazioniPrecedenti;
    // A "di cui" (of which) amount that is part of another value. Nothing here checks that it does
    // not exceed that value.
    @XmlElement(name = "DiCuiStatoEstero")
    protected String diCuiStatoEstero;

    /**
     * Recupera il valore della proprietà statoEstero.
     * 
     * {@link String }
     *     
     */
    public String getStatoEstero() {
        // Null when the element is absent.
        return statoEstero;
    }

    /**
     * Definisce il valore della proprietà statoEstero.
     * 
     * {@link String }
     *     
     */
    public void setStatoEstero(String value) {
        this.statoEstero = value;
    }

    /**
     * Recupera il valore della proprietà anno.
     * 
     * {@link String }
     *     
     */
    public String getAnno() {
        return anno;
    }

    /**
     * Definisce il valore della proprietà anno.
     * 
     * {@link String }
     *     
     */
    public void setAnno(String value) {
        this.anno = value;
    }

    /**
     * Recupera il valore della proprietà redditoEstero.
     * 
     * {@link String }
     *     
     */
    public String getRedditoEstero() {
        return redditoEstero;
    }

    /**
     * Definisce il valore della proprietà redditoEstero.
     * 
     * {@link String }
     *     
     */
    public void setRedditoEstero(String value) {
        this.redditoEstero = value;
    }

    /**
     * Recupera il valore della proprietà impostaEstera.
     * 
     * {@link String }
     *     
     */
    public String getImpostaEstera() {
        return impostaEstera;
    }

    /**
     * Definisce il valore della proprietà impostaEstera.
     * 
     * {@link String }
     *     
     */
    public void setImpostaEstera(String value) {
        this.impostaEstera = value;
    }

    /**
     * Recupera il valore della proprietà redditoComplessivo.
     * 
     * {@link String }
     *     
     */
    public String getRedditoComplessivo() {
        return redditoComplessivo;
    }

    /**
     * Definisce il valore della proprietà redditoComplessivo.
     * 
     * {@link String }
     *     
     */
    public void setRedditoComplessivo(String value) {
        this.redditoComplessivo = value;
    }

    /**
     * Recupera il valore della proprietà impostaLorda.
     * 
     * {@link String }
     *     
     */
    public String getImpostaLorda() {
        return impostaLorda;
    }

    /**
     * Definisce il valore della proprietà impostaLorda.
     * 
     * {@link String }
     *     
     */
    public void setImpostaLorda(String value) {
        this.impostaLorda = value;
    }

    /**
     * Recupera il valore della proprietà impostaNetta.
     * 
     * {@link String }
     *     
     */
    public String getImpostaNetta() {
        return impostaNetta;
    }

    /**
     * Definisce il valore della proprietà impostaNetta.
     * 
     * {@link String }
     *     
     */
    public void setImpostaNetta(String value) {
        this.impostaNetta = value;
    }

    /**
     * Recupera il valore della proprietà creditoDichiarazioniPrecedenti.
     * 
     * {@link String }
     *     
     */
    public String getCreditoDichiarazioniPrecedenti() {
        return creditoDichiarazioniPrecedenti;
    }

    /**
     * Definisce il valore della proprietà creditoDichiarazioniPrecedenti.
     * 
     * {@link String }
     *     
     */
    public void setCreditoDichiarazioniPrecedenti(String value) {
        this.creditoDichiarazioniPrecedenti = value;
    }

    /**
     * Recupera il valore della proprietà diCuiStatoEstero.
     * 
     * {@link String }
     *     
     */
    public String getDiCuiStatoEstero() {
        return diCuiStatoEstero;
    }

    /**
     * Definisce il valore della proprietà diCuiStatoEstero.
     * 
     * {@link String }
     *     
     */
    public void setDiCuiStatoEstero(String value) {
        // Plain assignment with no validation.
        this.diCuiStatoEstero = value;
    }

}
