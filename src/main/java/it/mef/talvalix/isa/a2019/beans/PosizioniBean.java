/*
 * Holds one stored position: reference year, document number, tax code, income type, ISA code,
 * activity code, a progressive number, an ID, two JSON payloads kept as raw bytes and a
 * modification date. progressivo and posizId start as 1 and "1", so a new instance has them even
 * if their setters are never called. The byte arrays and the Date are kept and returned as the
 * same references, so callers share them with the bean.
 */
package it.mef.talvalix.isa.a2019.beans;

import java.util.Arrays;
import java.util.Date;

public class PosizioniBean {
	
	private String annoRif;
	/**
	 * Boxed Integer with no default, so it stays null until set.
	 */
	private Integer numeroDocumento;	
	
	private String codiceFiscale;
	private String tipoReddito;
	private String codiceIsa;
	private String codiceAttivita;
	/**
	 * Defaults to 1; calling the setter with null replaces it with null.
	 */
	private Integer progressivo=1;
	/**
	 * A separate string default, not tied to progressivo: setting one leaves the other unchanged.
	 */
	private String posizId="1";
	/**
	 * JSON content held as bytes with no charset chosen here; turning it into text is left to the
	 * code that reads it.
	 */
	private byte[] jsonPosizione;
	private byte[] jsonPrecalcolo;
	private Date dataModifica;
	
	public String getAnnoRif() {
		return annoRif;
	}
	public void setAnnoRif(String annoRif) {
		this.annoRif = annoRif;
	}
	public Integer getNumeroDocumento() {
		return numeroDocumento;
	}
	public void setNumeroDocumento(Integer numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}
	public String getCodiceFiscale() {
		return codiceFiscale;
	}
	public void setCodiceFiscale(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}
	public String getTipoReddito() {
		return tipoReddito;
	}
	public void setTipoReddito(String tipoReddito) {
		this.tipoReddito = tipoReddito;
	}
	public String getCodiceIsa() {
		return codiceIsa;
	}
	public void setCodiceIsa(String codiceIsa) {
		this.codiceIsa = codiceIsa;
	}
	public String getCodiceAttivita() {
		return codiceAttivita;
	}
	public void setCodiceAttivita(String codiceAttivita) {
		this.codiceAttivita = codiceAttivita;
	}
	public Integer getProgressivo() {
		return progressivo;
	}
	public void setProgressivo(Integer progressivo) {
		this.progressivo = progressivo;
	}
	
	public String getPosizId() {
		return posizId;
	}
	public void setPosizId(String posizId) {
		this.posizId = posizId;
	}
	public byte[] getJsonPosizione() {
		return jsonPosizione;
	}
	/**
	 * Keeps the given array itself, so later writes to that array change what this bean returns.
	 */
	public void setJsonPosizione(byte[] jsonPosizione) {
		this.jsonPosizione = jsonPosizione;
	}
	public byte[] getJsonPrecalcolo() {
		return jsonPrecalcolo;
	}
	public void setJsonPrecalcolo(byte[] jsonPrecalcolo) {
		this.jsonPrecalcolo = jsonPrecalcolo;
	}
	public Date getDataModifica() {
		return dataModifica;
	}
	public void setDataModifica(Date dataModifica) {
		this.dataModifica = dataModifica;
	}
	
	
	@Override
	public String toString() {
		// Arrays.toString prints each byte as a signed number, so a large JSON payload makes this
		// string very long; a null array prints as null.
		return "PosizioniBean [posizId=" + posizId + ", annoRif=" + annoRif + ", numeroDocumento=" + numeroDocumento
				+ ", codiceFiscale=" + codiceFiscale + ", tipoReddito=" + tipoReddito + ", codiceIsa=" + codiceIsa
				+ ", codiceAttivita=" + codiceAttivita + ", progressivo=" + progressivo + ", jsonPosizione="
				+ Arrays.toString(jsonPosizione) + ", jsonPrecalcolo=" + Arrays.toString(jsonPrecalcolo)
				+ ", dataModifica=" + dataModifica + "]";
	}
	
	
}
