/*
 * Binds a block of ten child elements, from Denominazione to Situazione, through field access in
 * propOrder sequence. Seven are marked required. Three are optional: DomicilioFiscale,
 * DataApprovazioneBilancio and TermineApprovazioneBilancio. Every value, dates included, is held
 * as a plain String or object reference, so the class does no parsing or format checking and
 * marshals whatever it holds. The accessors store and return values unchanged.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soggetti_Diversi_Da_PF_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "denominazione",
    "sedeLegale",
    "domicilioFiscale",
    "dataApprovazioneBilancio",
    "termineApprovazioneBilancio",
    "inizioPeriodoImposta",
    "finePeriodoImposta",
    "stato",
    "naturaGiuridica",
    "situazione"
})
public class SoggettiDiversiDaPFType {

    // required only shapes the mapping: these setters accept null and nothing in the class rejects
    // it. Callers must fill all seven required fields before output.
    @XmlElement(name = "Denominazione", required = true)
    protected String denominazione;
    @XmlElement(name = "SedeLegale", required = true)
    protected DomicilioEEType sedeLegale;
    // Optional: when left null, the DomicilioFiscale element is omitted on output.
    @XmlElement(name = "DomicilioFiscale")
    protected DomicilioFiscaleTypeCommon domicilioFiscale;
    // Dates are opaque strings. Their text must already be in the form the consuming schema
    // expects, since nothing here converts or checks them.
    @XmlElement(name = "DataApprovazioneBilancio")
    protected String dataApprovazioneBilancio;
    @XmlElement(name = "TermineApprovazioneBilancio")
    protected String termineApprovazioneBilancio;
    // No check ties InizioPeriodoImposta to FinePeriodoImposta. An end earlier than the start is
    // stored and written unchanged.
    @XmlElement(name = "InizioPeriodoImposta", required = true)
    protected String inizioPeriodoImposta;
    @XmlElement(name = "FinePeriodoImposta", required = true)
    protected String finePeriodoImposta;
    // Here Stato is a plain String, whereas in Scelta8PerMilleType an element of the same name
    // holds a StatoType. The same element name carries different content in the two types.
    @XmlElement(name = "Stato", required = true)
    protected String stato;
    @XmlElement(name = "NaturaGiuridica", required = true)
    protected String naturaGiuridica;
    @XmlElement(name = "Situazione", required = true)
    protected String situazione;

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }

    public DomicilioEEType getSedeLegale() {
        return sedeLegale;
    }

    public void setSedeLegale(DomicilioEEType value) {
        this.sedeLegale = value;
    }

    public DomicilioFiscaleTypeCommon getDomicilioFiscale() {
        return domicilioFiscale;
    }

    public void setDomicilioFiscale(DomicilioFiscaleTypeCommon value) {
        this.domicilioFiscale = value;
    }

    public String getDataApprovazioneBilancio() {
        return dataApprovazioneBilancio;
    }

    public void setDataApprovazioneBilancio(String value) {
        this.dataApprovazioneBilancio = value;
    }

    public String getTermineApprovazioneBilancio() {
        return termineApprovazioneBilancio;
    }

    public void setTermineApprovazioneBilancio(String value) {
        this.termineApprovazioneBilancio = value;
    }

    public String getInizioPeriodoImposta() {
        return inizioPeriodoImposta;
    }

    public void setInizioPeriodoImposta(String value) {
        this.inizioPeriodoImposta = value;
    }

    public String getFinePeriodoImposta() {
        return finePeriodoImposta;
    }

    public void setFinePeriodoImposta(String value) {
        this.finePeriodoImposta = value;
    }

    public String getStato() {
        return stato;
    }

    public void setStato(String value) {
        this.stato = value;
    }

    public String getNaturaGiuridica() {
        return naturaGiuridica;
    }

    public void setNaturaGiuridica(String value) {
        this.naturaGiuridica = value;
    }

    public String getSituazione() {
        return situazione;
    }

    public void setSituazione(String value) {
        this.situazione = value;
    }
}
