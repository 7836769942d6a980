/*
 * Holds three string values, named for an outcome, an ISA code and an income-type field code, with
 * getters and setters only and no checks on what is stored.
 */
package it.mef.talvalix.isa.a2019.beans;

public class EsitoCheckCongruenzaBean {

	private String esito;
	private String codiceIsa;
	private String codiceCampoTipologiaReddito;

	public String getEsito() {
		return esito;
	}
	public void setEsito(String esito) {
		this.esito = esito;
	}
	public String getCodiceIsa() {
		return codiceIsa;
	}
	public void setCodiceIsa(String codiceIsa) {
		this.codiceIsa = codiceIsa;
	}
	public String getCodiceCampoTipologiaReddito() {
		return codiceCampoTipologiaReddito;
	}
	public void setCodiceCampoTipologiaReddito(String codiceCampoTipologiaReddito) {
		this.codiceCampoTipologiaReddito = codiceCampoTipologiaReddito;
	}

	
}
