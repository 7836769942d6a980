/*
 * Authorisation data read from a .sto file whose lines use the same coded format as .ind, one STO.
 * code per field. Values are exposed by getters only, and no field is marked mandatory.
 */
package it.wki.sispac.carrier.bpsp;

import java.util.Date;

/**
 * Autorizzazione del libro unico (file .sto, stesso formato del .ind: campi STO.).
 */
public class StoDocumento {

	@IndField(code = "STO.authCode")
	private String authCode;
	@IndField(code = "STO.authNumber")
	private String authNumber;
	@IndField(code = "STO.description")
	private String description;
	/**
	 * The two dates are the only typed fields. Numbers, year and month stay strings exactly as
	 * they appear in the file, so no numeric range is checked here.
	 */
	@IndField(code = "STO.dateConcession")
	private Date dateConcession;
	@IndField(code = "STO.dateExpiration")
	private Date dateExpiration;
	@IndField(code = "STO.district")
	private String district;
	/**
	 * The annotation code has to match the file's line code exactly, so renaming this field must
	 * leave the code string as it is.
	 */
	@IndField(code = "STO.startNumebr")
	private String startNumebr;
	@IndField(code = "STO.firstBlockDocNumber")
	private String firstBlockDocNumber;
	@IndField(code = "STO.lastBlockDocNumber")
	private String lastBlockDocNumber;
	@IndField(code = "STO.yearStorage")
	private String yearStorage;
	@IndField(code = "STO.monthStorage")
	private String monthStorage;

	public String getAuthCode() {
		return authCode;
	}

	public String getAuthNumber() {
		return authNumber;
	}

	public String getDescription() {
		return description;
	}

	public Date getDateConcession() {
		return dateConcession;
	}

	public Date getDateExpiration() {
		return dateExpiration;
	}

	public String getDistrict() {
		return district;
	}

	public String getStartNumebr() {
		return startNumebr;
	}

	public String getFirstBlockDocNumber() {
		return firstBlockDocNumber;
	}

	public String getLastBlockDocNumber() {
		return lastBlockDocNumber;
	}

	public String getYearStorage() {
		return yearStorage;
	}

	public String getMonthStorage() {
		return monthStorage;
	}

}
