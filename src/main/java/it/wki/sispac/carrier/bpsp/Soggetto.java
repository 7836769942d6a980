/*
 * Another party named in a document, filled from the SOG. lines of a .ind file through the
 * IndField code on each field. It carries identity (tax code, VAT number, personal or company
 * name), birth data, registered-office address, contacts and employment data. Everything is
 * exposed through getters only, so only the code that fills the fields can set them. No field is
 * marked mandatory, so any subset of the lines may be present.
 */
package it.wki.sispac.carrier.bpsp;

import java.util.Date;

/**
 * Altro soggetto del documento: tipo E, I o R (campi SOG. del file .ind).
 */
public class Soggetto {

	/**
	 * Kept as the raw string from the file; nothing here checks it against the three allowed
	 * types.
	 */
	@IndField(code = "SOG.tipoSoggetto")
	private String tipoSoggetto;
	@IndField(code = "SOG.mnemonicCode")
	private String mnemonicCode;
	@IndField(code = "SOG.codiceFiscale")
	private String codiceFiscale;
	@IndField(code = "SOG.partitaIva")
	private String partitaIva;
	/**
	 * Personal name fields and ragioneSociale sit side by side, and the class does not enforce
	 * that only one of the two sets is filled.
	 */
	@IndField(code = "SOG.cognome")
	private String cognome;
	@IndField(code = "SOG.nome")
	private String nome;
	@IndField(code = "SOG.ragioneSociale")
	private String ragioneSociale;
	@IndField(code = "SOG.sesso")
	private String sesso;
	/**
	 * Typed as Date, so the step that reads the file turns the line's text into a date. An absent
	 * line leaves the field null.
	 */
	@IndField(code = "SOG.dataNascita")
	private Date dataNascita;
	@IndField(code = "SOG.luogoNascita")
	private String luogoNascita;
	@IndField(code = "SOG.provinciaNascita")
	private String provinciaNascita;
	@IndField(code = "SOG.indirizzoSede")
	private String indirizzoSede;
	@IndField(code = "SOG.numeroCivicoSede")
	private String numeroCivicoSede;
	@IndField(code = "SOG.capSede")
	private String capSede;
	@IndField(code = "SOG.localitaSede")
	private String localitaSede;
	@IndField(code = "SOG.provinciaSede")
	private String provinciaSede;
	@IndField(code = "SOG.telefono")
	private String telefono;
	@IndField(code = "SOG.fax")
	private String fax;
	@IndField(code = "SOG.indirizzoEmail")
	private String indirizzoEmail;
	@IndField(code = "SOG.numeroAlboCaaf")
	private String numeroAlboCaaf;
	/**
	 * Employment type and date are read independently, so either one can be present without the
	 * other.
	 */
	@IndField(code = "SOG.tipoImpiego")
	private String tipoImpiego;
	@IndField(code = "SOG.dataImpiego")
	private Date dataImpiego;

	public String getTipoSoggetto() {
		return tipoSoggetto;
	}

	public String getMnemonicCode() {
		return mnemonicCode;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getPartitaIva() {
		return partitaIva;
	}

	public String getCognome() {
		return cognome;
	}

	public String getNome() {
		return nome;
	}

	public String getRagioneSociale() {
		return ragioneSociale;
	}

	public String getSesso() {
		return sesso;
	}

	public Date getDataNascita() {
		return dataNascita;
	}

	public String getLuogoNascita() {
		return luogoNascita;
	}

	public String getProvinciaNascita() {
		return provinciaNascita;
	}

	public String getIndirizzoSede() {
		return indirizzoSede;
	}

	public String getNumeroCivicoSede() {
		return numeroCivicoSede;
	}

	public String getCapSede() {
		return capSede;
	}

	public String getLocalitaSede() {
		return localitaSede;
	}

	public String getProvinciaSede() {
		return provinciaSede;
	}

	public String getTelefono() {
		return telefono;
	}

	public String getFax() {
		return fax;
	}

	public String getIndirizzoEmail() {
		return indirizzoEmail;
	}

	public String getNumeroAlboCaaf() {
		return numeroAlboCaaf;
	}

	public String getTipoImpiego() {
		return tipoImpiego;
	}

	public Date getDataImpiego() {
		return dataImpiego;
	}

}
