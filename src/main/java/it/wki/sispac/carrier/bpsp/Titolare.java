/*
 * Holder of the document, filled from the TIT. lines of a .ind file through the IndField code on
 * each field, with read-only getters and no mandatory field. Unlike Soggetto it has one plain
 * address, no office fields, and no VAT number or company name.
 */
package it.wki.sispac.carrier.bpsp;

import java.util.Date;

/**
 * Titolare del documento (campi TIT. del file .ind).
 */
public class Titolare {

	@IndField(code = "TIT.mnemonicCode")
	private String mnemonicCode;
	@IndField(code = "TIT.codiceFiscale")
	private String codiceFiscale;
	@IndField(code = "TIT.cognome")
	private String cognome;
	@IndField(code = "TIT.nome")
	private String nome;
	@IndField(code = "TIT.sesso")
	private String sesso;
	/**
	 * The birth date is the only Date field. The text-to-date conversion happens where the file is
	 * read, and an absent line leaves it null.
	 */
	@IndField(code = "TIT.dataNascita")
	private Date dataNascita;
	@IndField(code = "TIT.luogoNascita")
	private String luogoNascita;
	@IndField(code = "TIT.provinciaNascita")
	private String provinciaNascita;
	@IndField(code = "TIT.indirizzo")
	private String indirizzo;
	@IndField(code = "TIT.numeroCivico")
	private String numeroCivico;
	/**
	 * cap is kept as text, so leading zeros of a postal code survive.
	 */
	@IndField(code = "TIT.cap")
	private String cap;
	@IndField(code = "TIT.localita")
	private String localita;
	@IndField(code = "TIT.provincia")
	private String provincia;
	@IndField(code = "TIT.telefono")
	private String telefono;
	@IndField(code = "TIT.fax")
	private String fax;
	@IndField(code = "TIT.indirizzoEmail")
	private String indirizzoEmail;

	public String getMnemonicCode() {
		return mnemonicCode;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getCognome() {
		return cognome;
	}

	public String getNome() {
		return nome;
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

	public String getIndirizzo() {
		return indirizzo;
	}

	public String getNumeroCivico() {
		return numeroCivico;
	}

	public String getCap() {
		return cap;
	}

	public String getLocalita() {
		return localita;
	}

	public String getProvincia() {
		return provincia;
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

}
