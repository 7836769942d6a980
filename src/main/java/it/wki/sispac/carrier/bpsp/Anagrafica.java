/*
 * Holds the personal and address data attached to one document. Each field is bound to a line code
 * with the ANA. prefix through IndField. The class exposes getters, plus one setter for matricola,
 * and implements AnagraficaInterface. Two boolean flags, visible and create, are read back as
 * boxed Boolean values.
 */
package it.wki.sispac.carrier.bpsp;

import java.util.Date;

/**
 * Anagrafica del cliente/dipendente a cui si riferisce il documento (campi ANA. del file .ind).
 */
public class Anagrafica implements AnagraficaInterface {

	/**
	 * Apart from setMatricola there is no setter or constructor here, so these fields are filled
	 * through their IndField codes, not by calls in this class.
	 */
	@IndField(code = "ANA.id")
	private String id;
	@IndField(code = "ANA.codiceFiscale")
	private String codiceFiscale;
	@IndField(code = "ANA.partitaIva")
	private String partitaIva;
	@IndField(code = "ANA.cognome")
	private String cognome;
	@IndField(code = "ANA.nome")
	private String nome;
	@IndField(code = "ANA.denominazione")
	private String denominazione;
	@IndField(code = "ANA.mnemonicCode")
	private String mnemonicCode;
	@IndField(code = "ANA.matricola")
	private String matricola;
	@IndField(code = "ANA.qualificaDipendente")
	private String qualificaDipendente;
	@IndField(code = "ANA.sesso")
	private String sesso;
	/**
	 * The only Date among the ANA fields; every other value, including importo, stays a raw String
	 * with no numeric or format checking here.
	 */
	@IndField(code = "ANA.dataNascita")
	private Date dataNascita;
	@IndField(code = "ANA.localitaNascita")
	private String localitaNascita;
	@IndField(code = "ANA.provinciaNascita")
	private String provinciaNascita;
	@IndField(code = "ANA.indirizzoSede")
	private String indirizzoSede;
	@IndField(code = "ANA.numeroCivicoSede")
	private String numeroCivicoSede;
	@IndField(code = "ANA.capSede")
	private String capSede;
	@IndField(code = "ANA.localitaSede")
	private String localitaSede;
	@IndField(code = "ANA.provinciaSede")
	private String provinciaSede;
	@IndField(code = "ANA.telefono")
	private String telefono;
	@IndField(code = "ANA.fax")
	private String fax;
	@IndField(code = "ANA.indirizzoEmail")
	private String indirizzoEmail;
	/**
	 * Kept as text, so any amount format in the source line passes through unchanged.
	 */
	@IndField(code = "ANA.importo")
	private String importo;
	@IndField(code = "ANA.idCna")
	private String idCna;

	public String getId() {
		return id;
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

	public String getDenominazione() {
		return denominazione;
	}

	public String getMnemonicCode() {
		return mnemonicCode;
	}

	public String getMatricola() {
		return matricola;
	}

	public String getQualificaDipendente() {
		return qualificaDipendente;
	}

	public String getSesso() {
		return sesso;
	}

	public Date getDataNascita() {
		return dataNascita;
	}

	public String getLocalitaNascita() {
		return localitaNascita;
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

	public String getImporto() {
		return importo;
	}

	public String getIdCna() {
		return idCna;
	}

	public String getIndirizzoEmail() {
		return indirizzoEmail;
	}

	/**
	 * The only writable field, so matricola can be replaced after the record has been read; the
	 * other values stay as loaded.
	 */
	public void setMatricola(String matricola) {
		this.matricola = matricola;
	}

	/** Il documento e' visibile al dipendente appena pubblicato. */
	@IndField(code = "ANA.visible")
	private boolean visible;
	/** Il dipendente va creato sul servizio se non c'e' ancora. */
	@IndField(code = "ANA.create")
	private boolean create;

	/**
	 * Boxes a primitive, so the result is never null: when nothing sets visible it keeps Java's
	 * default false and this returns Boolean.FALSE.
	 */
	public Boolean getVisible() {
		return visible;
	}

	/**
	 * Same boxing as getVisible: an unset create flag reads as Boolean.FALSE, never null.
	 */
	public Boolean getCreate() {
		return create;
	}
}
