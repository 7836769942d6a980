package it.zallavo.talvalix.isa.beans.preparazionecalcolo;

/**
 * Probabilita' di assegnazione a un MoB: codice di calcolo (P1, P2, ...), codice dell'xml e nome.
 */
public class ProbabilitaBean {
	/**
	 * Package-private fields, readable from this package without the accessors.
	 */
	String codiceCalcolo;
	String codiceXml;
	String nome;

	public String getCodiceCalcolo() {
		return codiceCalcolo;
	}
	public void setCodiceCalcolo(String codiceCalcolo) {
		this.codiceCalcolo = codiceCalcolo;
	}
	public String getCodiceXml() {
		return codiceXml;
	}
	public void setCodiceXml(String codiceXml) {
		this.codiceXml = codiceXml;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Prints all three fields, for log messages.
	 */
	@Override
	public String toString() {
		return "ProbabilitaBean [codiceCalcolo=" + codiceCalcolo + ", codiceXml=" + codiceXml + ", nome=" + nome + "]";
	}
}
