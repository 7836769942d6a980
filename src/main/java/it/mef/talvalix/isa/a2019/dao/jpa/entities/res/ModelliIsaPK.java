/*
 * Composite key embedded in ModelliIsa, made of an ISA code, an activity code and an income type.
 * Two keys are equal exactly when all three strings are equal, and hashCode folds the same three
 * strings, so equal keys always hash alike, as JPA and hash-based collections require.
 */
package it.mef.talvalix.isa.a2019.dao.jpa.entities.res;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The primary key class for the MODELLI_ISA database table.
 * 
 */
@Embeddable
public class ModelliIsaPK implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The lengths 5, 6 and 1 only shape generated DDL; nothing checks them when a value is set.
	 */
	@Column(name="CODICE_ISA", length=5)
	private String codiceIsa;

	@Column(name="CODICE_ATTIVITA", length=6)
	private String codiceAttivita;

	@Column(name="TIPO_REDDITO", length=1)
	private String tipoReddito;

	public ModelliIsaPK() {
	}
	public String getCodiceIsa() {
		return this.codiceIsa;
	}
	public void setCodiceIsa(String codiceIsa) {
		this.codiceIsa = codiceIsa;
	}
	public String getCodiceAttivita() {
		return this.codiceAttivita;
	}
	public void setCodiceAttivita(String codiceAttivita) {
		this.codiceAttivita = codiceAttivita;
	}
	public String getTipoReddito() {
		return this.tipoReddito;
	}
	public void setTipoReddito(String tipoReddito) {
		this.tipoReddito = tipoReddito;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ModelliIsaPK)) {
			return false;
		}
		ModelliIsaPK castOther = (ModelliIsaPK)other;
		// Each field is dereferenced, so all three must be non-null before keys are compared, or a
		// NullPointerException is thrown.
		return 
			this.codiceIsa.equals(castOther.codiceIsa)
			&& this.codiceAttivita.equals(castOther.codiceAttivita)
			&& this.tipoReddito.equals(castOther.tipoReddito);
	}

	/**
	 * Fold with hashes a, b and c: ((17*31 + a)*31 + b)*31 + c, wrapping silently on int overflow.
	 */
	public int hashCode() {
		final int prime = 31;
		int hash = 17;
		hash = hash * prime + this.codiceIsa.hashCode();
		hash = hash * prime + this.codiceAttivita.hashCode();
		hash = hash * prime + this.tipoReddito.hashCode();
		
		return hash;
	}
}
