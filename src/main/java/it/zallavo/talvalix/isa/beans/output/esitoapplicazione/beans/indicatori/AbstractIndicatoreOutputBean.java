/*
 * Holds one outcome indicator as plain mutable fields with accessors for subclasses to build on;
 * nothing checks the values or links them to one another. punteggio and punteggioString are set
 * separately, so nothing keeps the text in step with the number.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori;

import java.math.BigDecimal;

/**
 * Indicatore di esito: codice telematico, nome, descrizione, punteggio (numero e testo
 * formattato) e tipo telematico che ne decide la formattazione.
 */
public abstract class AbstractIndicatoreOutputBean {

	/**
	 * The fields are package-private, so classes in this package can read and write them without
	 * going through the accessors.
	 */
	String codice;
	String nome;
	String descrizione;
	BigDecimal punteggio;
	String punteggioString;
	String tipoTelematico;

	public String getCodice() {
		return codice;
	}
	public void setCodice(String codice) {
		this.codice = codice;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getDescrizione() {
		return descrizione;
	}
	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}
	public BigDecimal getPunteggio() {
		return punteggio;
	}
	public void setPunteggio(BigDecimal punteggio) {
		this.punteggio = punteggio;
	}
	public String getPunteggioString() {
		return punteggioString;
	}
	public void setPunteggioString(String punteggioString) {
		this.punteggioString = punteggioString;
	}
	public String getTipoTelematico() {
		return tipoTelematico;
	}
	public void setTipoTelematico(String tipoTelematico) {
		this.tipoTelematico = tipoTelematico;
	}
}
