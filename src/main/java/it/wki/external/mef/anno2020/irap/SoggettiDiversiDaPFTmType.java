package it.wki.external.mef.anno2020.irap;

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
@XmlType(name = "Soggetti_Diversi_Da_PF_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
        "denominazione", "sedeLegale", "domicilioFiscale", "dataApprovazioneBilancio", "termineApprovazioneBilancio",
        "inizioPeriodoImposta", "finePeriodoImposta", "stato", "naturaGiuridica", "situazione" })
public class SoggettiDiversiDaPFTmType {

    // This type is bound to the common namespace. SoggettiDiversiDaPFType uses the same XML type
    // name without that namespace, so the two map to different schema types and are not
    // interchangeable.
    @XmlElement(name = "Denominazione", required = true)
    protected String denominazione;
    // Required, like the other fields marked required = true. Leaving it null gives output that
    // fails schema validation, but marshalling does not stop.
    @XmlElement(name = "SedeLegale", required = true)
    protected DomicilioEEType sedeLegale;
    // Unlike SedeLegale, this one is optional and is dropped from the output when null.
    @XmlElement(name = "DomicilioFiscale")
    protected DomicilioFiscaleType domicilioFiscale;
    // Dates are plain Strings, so the format is not checked here and must match what the schema
    // expects. The order of start and end dates is not checked either.
    @XmlElement(name = "DataApprovazioneBilancio")
    protected String dataApprovazioneBilancio;
    @XmlElement(name = "TermineApprovazioneBilancio")
    protected String termineApprovazioneBilancio;
    // InizioPeriodoImposta and FinePeriodoImposta are both required. Nothing here checks that the
    // start comes before the end.
    @XmlElement(name = "InizioPeriodoImposta", required = true)
    protected String inizioPeriodoImposta;
    @XmlElement(name = "FinePeriodoImposta", required = true)
    protected String finePeriodoImposta;
    // Stato, NaturaGiuridica and Situazione are required codes kept as free text, with no check
    // against a set of allowed values.
    @XmlElement(name = "Stato", required = true)
    protected String stato;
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
        // May be null after unmarshalling input that lacks the required element.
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
        this.denominazione = value;
    }

    /**
     * Recupera il valore della proprietà sedeLegale.
     *
     * @return possible object is {@link DomicilioEEType }
     *
     */
    public DomicilioEEType getSedeLegale() {
        // Returns the nested object by reference, so changes made through it alter this instance.
        return sedeLegale;
    }

    /**
     * Imposta il valore della proprietà sedeLegale.
     *
     * @param value
     *            allowed object is {@link DomicilioEEType }
     *
     */
    public void setSedeLegale(DomicilioEEType value) {
        this.sedeLegale = value;
    }

    /**
     * Recupera il valore della proprietà domicilioFiscale.
     *
     * @return possible object is {@link DomicilioFiscaleType }
     *
     */
    public DomicilioFiscaleType getDomicilioFiscale() {
        return domicilioFiscale;
    }

    /**
     * Imposta il valore della proprietà domicilioFiscale.
     *
     * @param value
     *            allowed object is {@link DomicilioFiscaleType }
     *
     */
    public void setDomicilioFiscale(DomicilioFiscaleType value) {
        this.domicilioFiscale = value;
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
        this.inizioPeriodoImposta = value;
    }

    /**
     * Recupera il valore della proprietà finePeriodoImposta.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFinePeriodoImposta() {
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
