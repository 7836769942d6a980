package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Ripartizione_Regionale_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ripartizione_Regionale_Type", propOrder = { "codiceRegione", "valoreProd", "quotaGEIE",
        "deduzioneRegionale", "baseImponibile", "codiceAliquota", "aliquota", "impostaLorda", "detrazioneRegionale",
        "creditiImpostaRegionali", "impostaNetta" })
public class RipartizioneRegionaleType {

    // Also the only required element in this type. Its XML name matches CodiceRegione in the
    // Retrib type, but the two classes share no code or base class.
    @XmlElement(name = "CodiceRegione", required = true)
    protected String codiceRegione;
    // The amounts are kept as raw text, so any arithmetic across these fields needs parsing by the
    // caller, which must also handle null for absent elements.
    @XmlElement(name = "ValoreProd")
    protected String valoreProd;
    // The Java name keeps the element's capitals, so the accessors are getQuotaGEIE and
    // setQuotaGEIE.
    @XmlElement(name = "QuotaGEIE")
    protected String quotaGEIE;
    @XmlElement(name = "DeduzioneRegionale")
    protected String deduzioneRegionale;
    // BaseImponibile comes fifth, after ValoreProd, QuotaGEIE and DeduzioneRegionale. It is stored
    // as supplied and never computed from them.
    @XmlElement(name = "BaseImponibile")
    protected String baseImponibile;
    // CodiceAliquota and Aliquota are independent elements. Setting one does not derive or check
    // the other.
    @XmlElement(name = "CodiceAliquota")
    protected String codiceAliquota;
    // The rate is free text with no check on range or decimal places, and it is written exactly as
    // given.
    @XmlElement(name = "Aliquota")
    protected String aliquota;
    // ImpostaLorda and ImpostaNetta are stored as supplied. This class never computes one from the
    // other or from the deductions and credits.
    @XmlElement(name = "ImpostaLorda")
    protected String impostaLorda;
    // DetrazioneRegionale and CreditiImpostaRegionali are both optional. When absent they come
    // back as null, not zero, so the caller must default them before doing any arithmetic.
    @XmlElement(name = "DetrazioneRegionale")
    protected String detrazioneRegionale;
    @XmlElement(name = "CreditiImpostaRegionali")
    protected String creditiImpostaRegionali;
    @XmlElement(name = "ImpostaNetta")
    protected String impostaNetta;

    /**
     * Recupera il valore della proprietà codiceRegione.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodiceRegione() {
        // May return null after unmarshalling incomplete input.
        return codiceRegione;
    }

    /**
     * Imposta il valore della proprietà codiceRegione.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCodiceRegione(String value) {
        // Null is accepted here and then leaves the required CodiceRegione out of the output. No
        // exception is raised at this point.
        this.codiceRegione = value;
    }

    /**
     * Recupera il valore della proprietà valoreProd.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValoreProd() {
        return valoreProd;
    }

    /**
     * Imposta il valore della proprietà valoreProd.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setValoreProd(String value) {
        // With FIELD access, unmarshalling fills valoreProd directly and never calls this setter.
        this.valoreProd = value;
    }

    /**
     * Recupera il valore della proprietà quotaGEIE.
     *
     * @return possible object is {@link String }
     *
     */
    public String getQuotaGEIE() {
        return quotaGEIE;
    }

    /**
     * Imposta il valore della proprietà quotaGEIE.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setQuotaGEIE(String value) {
        this.quotaGEIE = value;
    }

    /**
     * Recupera il valore della proprietà deduzioneRegionale.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDeduzioneRegionale() {
        return deduzioneRegionale;
    }

    /**
     * Imposta il valore della proprietà deduzioneRegionale.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDeduzioneRegionale(String value) {
        this.deduzioneRegionale = value;
    }

    /**
     * Recupera il valore della proprietà baseImponibile.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBaseImponibile() {
        return baseImponibile;
    }

    /**
     * Imposta il valore della proprietà baseImponibile.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setBaseImponibile(String value) {
        this.baseImponibile = value;
    }

    /**
     * Recupera il valore della proprietà codiceAliquota.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodiceAliquota() {
        return codiceAliquota;
    }

    /**
     * Imposta il valore della proprietà codiceAliquota.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCodiceAliquota(String value) {
        this.codiceAliquota = value;
    }

    /**
     * Recupera il valore della proprietà aliquota.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAliquota() {
        // Returns the raw text, or null when Aliquota is absent. Any conversion to a number is
        // left to the caller.
        return aliquota;
    }

    /**
     * Imposta il valore della proprietà aliquota.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setAliquota(String value) {
        this.aliquota = value;
    }

    /**
     * Recupera il valore della proprietà impostaLorda.
     *
     * @return possible object is {@link String }
     *
     */
    public String getImpostaLorda() {
        return impostaLorda;
    }

    /**
     * Imposta il valore della proprietà impostaLorda.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setImpostaLorda(String value) {
        this.impostaLorda = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneRegionale.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDetrazioneRegionale() {
        return detrazioneRegionale;
    }

    /**
     * Imposta il valore della proprietà detrazioneRegionale.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDetrazioneRegionale(String value) {
        this.detrazioneRegionale = value;
    }

    /**
     * Recupera il valore della proprietà creditiImpostaRegionali.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCreditiImpostaRegionali() {
        return creditiImpostaRegionali;
    }

    /**
     * Imposta il valore della proprietà creditiImpostaRegionali.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCreditiImpostaRegionali(String value) {
        this.creditiImpostaRegionali = value;
    }

    /**
     * Recupera il valore della proprietà impostaNetta.
     *
     * @return possible object is {@link String }
     *
     */
    public String getImpostaNetta() {
        return impostaNetta;
    }

    /**
     * Imposta il valore della proprietà impostaNetta.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setImpostaNetta(String value) {
        this.impostaNetta = value;
    }

}
