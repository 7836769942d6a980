/*
 * Describes a subject that is not a natural person. It holds a name, a registered office, an
 * optional tax domicile, balance-sheet approval dates, the bounds of the tax period and three
 * coded status fields, all written in the propOrder sequence. The type is declared in the
 * namespace given in XmlType rather than left unqualified. Every scalar is a String, so dates and
 * codes pass through unparsed and their format is up to the caller.
 */
package it.wki.external.mef.anno2020.modp73;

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

    // Seven elements in this class are flagged required: denominazione, sedeLegale, both period
    // bounds, stato, naturaGiuridica and situazione. Every setter still accepts null, and nothing
    // here enforces the flag.
    @XmlElement(name = "Denominazione", required = true)
    protected String denominazione;
    @XmlElement(name = "SedeLegale", required = true)
    protected DomicilioEEType sedeLegale;
    // Optional, unlike sedeLegale: a null value drops the DomicilioFiscale element from the
    // output.
    @XmlElement(name = "DomicilioFiscale")
    protected DomicilioFiscaleTypeCommon domicilioFiscale;
    // The approval date and the approval deadline are independent optional texts, and the class
    // neither relates nor compares them.
    @XmlElement(name = "DataApprovazioneBilancio")
    protected String dataApprovazioneBilancio;
    @XmlElement(name = "TermineApprovazioneBilancio")
    protected String termineApprovazioneBilancio;
    // The start and end of the tax period are stored as given, and no check here keeps the start
    // before the end.
    @XmlElement(name = "InizioPeriodoImposta", required = true)
    protected String inizioPeriodoImposta;
    @XmlElement(name = "FinePeriodoImposta", required = true)
    protected String finePeriodoImposta;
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
