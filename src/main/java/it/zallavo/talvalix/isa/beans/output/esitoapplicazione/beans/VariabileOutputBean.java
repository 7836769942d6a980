/*
 * A single coded value: the number as a BigDecimal beside a separately supplied formatted string
 * and a tipoTelematico, with no link between them enforced here. Fields are protected so the
 * subclass's toString can read them directly.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans;

import java.math.BigDecimal;

public class VariabileOutputBean {

	protected String codice;
	protected BigDecimal valore;
	protected String valoreFormattato;
	protected String tipoTelematico;
	
	public String getCodice() {
		return codice;
	}
	public void setCodice(String codice) {
		this.codice = codice;
	}
	public BigDecimal getValore() {
		return valore;
	}
	public void setValore(BigDecimal valore) {
		this.valore = valore;
	}
	public String getValoreFormattato() {
		return valoreFormattato;
	}
	public void setValoreFormattato(String valoreFormattato) {
		this.valoreFormattato = valoreFormattato;
	}

	public String getTipoTelematico() {
		return tipoTelematico;
	}
	public void setTipoTelematico(String tipoTelematico) {
		this.tipoTelematico = tipoTelematico;
	}

	@Override
	public String toString() {
		// Prints all four fields, with unset ones shown as null.
		return "VariabileOutputBean [codice=" + codice + ", valore=" + valore
				+ ", valoreFormattato=" + valoreFormattato
				+ ", tipoTelematico=" + tipoTelematico + "]";
	}

	
	
}
