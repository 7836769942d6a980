package it.zallavo.talvalix.isa.beans.output.rap.beans.tabellaindicatori;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Un indicatore della tabella RAP: un valore per ciascuna annualita' della tabella, nello stesso
 * ordine.
 */
public class IndicatoreRapOutputBean {

	String codice;
	String nome;
	/**
	 * Starts empty. The index of each value matches the order of the table's years.
	 */
	List<BigDecimal> valori = new ArrayList<BigDecimal>();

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
	/**
	 * Returns the live list, and the setter keeps the given reference.
	 */
	public List<BigDecimal> getValori() {
		return valori;
	}
	public void setValori(List<BigDecimal> valori) {
		this.valori = valori;
	}
}
