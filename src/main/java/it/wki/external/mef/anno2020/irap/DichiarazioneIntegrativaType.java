/*
 * Groups supplementary-return entries with the totals of their two amounts. The totals are set
 * separately and are not computed from the list.
 */
package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DichiarazioneIntegrativa_Type", propOrder = {
		"dichiarazioneIntegrativaDati", "totaleErroriContabili",
		"totaleMaggiorCredito" })
public class DichiarazioneIntegrativaType {

	// Declared required, so the schema expects at least one entry, although the class accepts an
	// empty list. There is no setter, so callers fill the list through the getter.
	@XmlElement(name = "DichiarazioneIntegrativaDati", required = true)
	protected List<DichiarazioneIntegrativaDatiType> dichiarazioneIntegrativaDati;
	@XmlElement(name = "TotaleErroriContabili")
	protected String totaleErroriContabili;
	@XmlElement(name = "TotaleMaggiorCredito")
	protected String totaleMaggiorCredito;

	// Creates the list on first call so callers can add without a null check, and it returns the
	// live field, so changes affect what is marshalled.
	public List<DichiarazioneIntegrativaDatiType> getDichiarazioneIntegrativaDati() {
		if (dichiarazioneIntegrativaDati == null) {
			dichiarazioneIntegrativaDati = new ArrayList<DichiarazioneIntegrativaDatiType>();
		}
		return this.dichiarazioneIntegrativaDati;
	}

	public String getTotaleErroriContabili() {
		return totaleErroriContabili;
	}

	public void setTotaleErroriContabili(String value) {
		this.totaleErroriContabili = value;
	}

	public String getTotaleMaggiorCredito() {
		return totaleMaggiorCredito;
	}

	public void setTotaleMaggiorCredito(String value) {
		this.totaleMaggiorCredito = value;
	}

}
