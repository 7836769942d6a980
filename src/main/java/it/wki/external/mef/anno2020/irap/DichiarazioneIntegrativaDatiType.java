/*
 * Holds one entry of a supplementary return: CodiceFiscale, PeriodoImposta, CodiceRegione and two
 * amounts, all as text that is not validated here. These entries are collected in the list of
 * DichiarazioneIntegrativaType, which keeps totals for the two amounts beside them. Every element
 * is optional, so a null field is left out on output.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DichiarazioneIntegrativaDati_Type", propOrder = {
		"codiceFiscale", "periodoImposta", "codiceRegione", "erroriContabili",
		"maggiorCredito" })
public class DichiarazioneIntegrativaDatiType {

	@XmlElement(name = "CodiceFiscale")
	protected String codiceFiscale;
	@XmlElement(name = "PeriodoImposta")
	protected String periodoImposta;
	@XmlElement(name = "CodiceRegione")
	protected String codiceRegione;
	// ErroriContabili and MaggiorCredito pair with TotaleErroriContabili and TotaleMaggiorCredito
	// in the parent, and nothing here keeps those totals in step with the entries.
	@XmlElement(name = "ErroriContabili")
	protected String erroriContabili;
	@XmlElement(name = "MaggiorCredito")
	protected String maggiorCredito;

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public void setCodiceFiscale(String value) {
		this.codiceFiscale = value;
	}

	public String getPeriodoImposta() {
		return periodoImposta;
	}

	public void setPeriodoImposta(String value) {
		this.periodoImposta = value;
	}

	public String getCodiceRegione() {
		return codiceRegione;
	}

	public void setCodiceRegione(String value) {
		this.codiceRegione = value;
	}

	public String getErroriContabili() {
		return erroriContabili;
	}

	public void setErroriContabili(String value) {
		this.erroriContabili = value;
	}

	public String getMaggiorCredito() {
		return maggiorCredito;
	}

	public void setMaggiorCredito(String value) {
		this.maggiorCredito = value;
	}

}
