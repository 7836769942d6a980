/*
 * Holds one allowed value of a named list of an ISA, with its code and description, all as plain
 * strings.
 */
package it.mef.talvalix.isa.a2019.beans;

/**
 * Valore ammesso di una lista dell'ISA: codice e descrizione.
 */
public class ValoriAmmissibiliBean {

	/**
	 * codiceIsa and nomeLista together say which list of which ISA the value belongs to; codice
	 * and descrizione are the value itself.
	 */
	private String codiceIsa;
	private String nomeLista;
	private String codice;
	private String descrizione;

	public String getCodiceIsa() {
		return codiceIsa;
	}

	public void setCodiceIsa(String codiceIsa) {
		this.codiceIsa = codiceIsa;
	}

	public String getNomeLista() {
		return nomeLista;
	}

	public void setNomeLista(String nomeLista) {
		this.nomeLista = nomeLista;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}
}
