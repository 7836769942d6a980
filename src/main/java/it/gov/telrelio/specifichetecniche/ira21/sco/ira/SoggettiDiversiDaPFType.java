package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Soggetti_Diversi_Da_PF_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetti_Diversi_Da_PF_Type", propOrder = { "denominazione", "dataApprovazioneBilancio",
        "termineApprovazioneBilancio", "inizioPeriodoImposta", "finePeriodoImposta", "stato", "naturaGiuridica",
        "situazione" })
public class SoggettiDiversiDaPFType {

    // This type has the same name as the common-namespace variant but no SedeLegale or
    // DomicilioFiscale. The propOrder lists must be kept separate for each.
    @XmlElement(name = "Denominazione", required = true)
    protected String denominazione;
    // Optional date kept as raw text, and omitted from the output when null.
    @XmlElement(name = "DataApprovazioneBilancio")
    protected String dataApprovazioneBilancio;
    // Optional like DataApprovazioneBilancio. Nothing links the two, and both may be null at once.
    @XmlElement(name = "TermineApprovazioneBilancio")
    protected String termineApprovazioneBilancio;
    // The required period bounds are unchecked Strings, and nothing here enforces their order.
    @XmlElement(name = "InizioPeriodoImposta", required = true)
    protected String inizioPeriodoImposta;
    @XmlElement(name = "FinePeriodoImposta", required = true)
    protected String finePeriodoImposta;
    // The required code fields are stored as given. An empty string is written as an empty
    // element, not omitted.
    @XmlElement(name = "Stato", required = true)
    protected String stato;
    // NaturaGiuridica and Situazione are required, yet a null value is simply omitted on output,
    // which gives a document that breaks the schema.
    @XmlElement(name = "NaturaGiuridica", required = true)
    protected String naturaGiuridica;
    @XmlElement(name = "Situazione", required = true)
    protected String situazione;

    /**
     * Recupera il valore della proprietà denominazione.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDenominazione() {
        return denominazione;
    }

    /**
     * Imposta il valore della proprietà denominazione.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDenominazione(String value) {
        // Denominazione is required, but this setter accepts null and raises no error. The gap
        // shows only if schema validation runs.
        this.denominazione = value;
    }

    /**
     * Recupera il valore della proprietà dataApprovazioneBilancio.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDataApprovazioneBilancio() {
        return dataApprovazioneBilancio;
    }

    /**
     * Imposta il valore della proprietà dataApprovazioneBilancio.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDataApprovazioneBilancio(String value) {
        this.dataApprovazioneBilancio = value;
    }

    /**
     * Recupera il valore della proprietà termineApprovazioneBilancio.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTermineApprovazioneBilancio() {
        return termineApprovazioneBilancio;
    }

    /**
     * Imposta il valore della proprietà termineApprovazioneBilancio.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTermineApprovazioneBilancio(String value) {
        this.termineApprovazioneBilancio = value;
    }

    /**
     * Recupera il valore della proprietà inizioPeriodoImposta.
     *
     * @return possible object is {@link String }
     *
     */
    public String getInizioPeriodoImposta() {
        return inizioPeriodoImposta;
    }

    /**
     * Imposta il valore della proprietà inizioPeriodoImposta.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setInizioPeriodoImposta(String value) {
        // Unmarshalling sets this field directly without calling the setter, so any format check
        // put here would not cover parsed input.
        this.inizioPeriodoImposta = value;
    }

    /**
     * Recupera il valore della proprietà finePeriodoImposta.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFinePeriodoImposta() {
        // Returns null when the element was missing from the input, even though the schema
        // requires it.
        return finePeriodoImposta;
    }

    /**
     * Imposta il valore della proprietà finePeriodoImposta.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setFinePeriodoImposta(String value) {
        this.finePeriodoImposta = value;
    }

    /**
     * Recupera il valore della proprietà stato.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStato() {
        return stato;
    }

    /**
     * Imposta il valore della proprietà stato.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setStato(String value) {
        this.stato = value;
    }

    /**
     * Recupera il valore della proprietà naturaGiuridica.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNaturaGiuridica() {
        return naturaGiuridica;
    }

    /**
     * Imposta il valore della proprietà naturaGiuridica.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setNaturaGiuridica(String value) {
        this.naturaGiuridica = value;
    }

    /**
     * Recupera il valore della proprietà situazione.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSituazione() {
        return situazione;
    }

    /**
     * Imposta il valore della proprietà situazione.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setSituazione(String value) {
        this.situazione = value;
    }

}
