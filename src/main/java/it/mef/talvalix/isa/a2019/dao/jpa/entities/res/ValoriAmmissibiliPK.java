/*
 * Composite key for ValoriAmmissibili, made of an ISA code, a list name and a code within that
 * list. equals and hashCode both use all three strings, so keys that compare equal always hash
 * alike.
 */
package it.mef.talvalix.isa.a2019.dao.jpa.entities.res;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The primary key class for the VALORI_AMMISSIBILI database table.
 * 
 */
@Embeddable
public class ValoriAmmissibiliPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name="CODICE_ISA")
	private String codiceIsa;

	@Column(name="NOME_LISTA")
	private String nomeLista;

	private String codice;


	public ValoriAmmissibiliPK() {
	}
	public String getCodiceIsa() {
		return this.codiceIsa;
	}
	public void setCodiceIsa(String codiceIsa) {
		this.codiceIsa = codiceIsa;
	}
	public String getNomeLista() {
		return this.nomeLista;
	}
	public void setNomeLista(String nomeLista) {
		this.nomeLista = nomeLista;
	}
	public String getCodice() {
		return this.codice;
	}
	public void setCodice(String codice) {
		this.codice = codice;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ValoriAmmissibiliPK)) {
			return false;
		}
		ValoriAmmissibiliPK castOther = (ValoriAmmissibiliPK)other;
		// All three fields are dereferenced, so none may be null when keys are compared or hashed.
		return 
			this.codiceIsa.equals(castOther.codiceIsa)
			&& this.nomeLista.equals(castOther.nomeLista)
			&& this.codice.equals(castOther.codice);
	}

	/**
	 * With field hashes a, b and c the result is ((17*31 + a)*31 + b)*31 + c, wrapping on int
	 * overflow.
	 */
	public int hashCode() {
		final int prime = 31;
		int hash = 17;
		hash = hash * prime + this.codiceIsa.hashCode();
		hash = hash * prime + this.nomeLista.hashCode();
		hash = hash * prime + this.codice.hashCode();
		
		return hash;
	}
}
