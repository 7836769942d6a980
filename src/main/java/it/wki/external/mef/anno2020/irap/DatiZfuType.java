package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Dati_Zfu_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Zfu_Type", propOrder = {
    "codiceZfu",
    "codiceRegione",
    "valoreProdFruito",
    "codiceAliquota",
    "aliquota",
    "agevolazione",
    "agevUtilizzataAcconti",
    "differenza"
})
public class DatiZfuType {

    // All amounts and codes are strings, so leading zeros and the exact text are preserved and no
    // arithmetic is done here.
    @XmlElement(name = "CodiceZfu", required = true)
    protected String codiceZfu;
    @XmlElement(name = "CodiceRegione", required = true)
    protected String codiceRegione;
    // Required; the value is written verbatim without numeric checks.
    @XmlElement(name = "ValoreProdFruito", required = true)
    protected String valoreProdFruito;
    @XmlElement(name = "CodiceAliquota", required = true)
    protected String codiceAliquota;
    // Aliquota is text, so a rate such as "3,90" or "3.90" passes through unchanged whichever
    // separator is used.
    @XmlElement(name = "Aliquota", required = true)
    protected String aliquota;
    @XmlElement(name = "Agevolazione", required = true)
    protected String agevolazione;
    // Optional; when null the element is skipped, and Differenza is likewise independent, since
    // nothing here computes it from the other fields.
    @XmlElement(name = "AgevUtilizzataAcconti")
    protected String agevUtilizzataAcconti;
    // Not derived from Agevolazione and AgevUtilizzataAcconti in this class; callers must set it
    // themselves.
    @XmlElement(name = "Differenza")
    protected String differenza;

    /**
     * Recupera il valore della proprietà codiceZfu.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceZfu() {
        return codiceZfu;
    }

    /**
     * Imposta il valore della proprietà codiceZfu.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceZfu(String value) {
        this.codiceZfu = value;
    }

    /**
     * Recupera il valore della proprietà codiceRegione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceRegione() {
        return codiceRegione;
    }

    /**
     * Imposta il valore della proprietà codiceRegione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceRegione(String value) {
        this.codiceRegione = value;
    }

    /**
     * Recupera il valore della proprietà valoreProdFruito.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValoreProdFruito() {
        return valoreProdFruito;
    }

    /**
     * Imposta il valore della proprietà valoreProdFruito.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValoreProdFruito(String value) {
        this.valoreProdFruito = value;
    }

    /**
     * Recupera il valore della proprietà codiceAliquota.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodiceAliquota() {
        return codiceAliquota;
    }

    /**
     * Imposta il valore della proprietà codiceAliquota.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodiceAliquota(String value) {
        this.codiceAliquota = value;
    }

    /**
     * Recupera il valore della proprietà aliquota.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAliquota() {
        return aliquota;
    }

    /**
     * Imposta il valore della proprietà aliquota.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAliquota(String value) {
        this.aliquota = value;
    }

    /**
     * Recupera il valore della proprietà agevolazione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAgevolazione() {
        return agevolazione;
    }

    /**
     * Imposta il valore della proprietà agevolazione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAgevolazione(String value) {
        this.agevolazione = value;
    }

    /**
     * Recupera il valore della proprietà agevUtilizzataAcconti.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAgevUtilizzataAcconti() {
        return agevUtilizzataAcconti;
    }

    /**
     * Imposta il valore della proprietà agevUtilizzataAcconti.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAgevUtilizzataAcconti(String value) {
        this.agevUtilizzataAcconti = value;
    }

    /**
     * Recupera il valore della proprietà differenza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDifferenza() {
        return differenza;
    }

    /**
     * Imposta il valore della proprietà differenza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDifferenza(String value) {
        this.differenza = value;
    }

}
