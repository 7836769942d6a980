/*
 * Composite primary key of POSIZIONI: tax code, ISA code and document number, with 0 for the
 * precompiled position. Equality by value over all three fields lets JPA and hash-based
 * collections match keys.
 */
package it.mef.talvalix.isa.a2019.dao.jpa.entities.pos;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The primary key class for the POSIZIONI database table: taxpayer, ISA code and document number
 * (0 for the precompiled position).
 */
@Embeddable
public class PosizioniPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name="CODICE_FISCALE", length=16)
	private String codiceFiscale;

	@Column(name="CODICE_ISA", length=5)
	private String codiceIsa;

	/**
	 * A primitive int, so the number is never null, and a key made by the no-argument constructor
	 * has number 0.
	 */
	@Column(name="NUMERO_DOCUMENTO")
	private int numeroDocumento;

	/**
	 * Required by JPA to create the key before filling in its fields.
	 */
	public PosizioniPK() {
	}
	public PosizioniPK(String codiceFiscale, String codiceIsa, int numeroDocumento) {
		this.codiceFiscale = codiceFiscale;
		this.codiceIsa = codiceIsa;
		this.numeroDocumento = numeroDocumento;
	}
	public String getCodiceFiscale() {
		return this.codiceFiscale;
	}
	public String getCodiceIsa() {
		return this.codiceIsa;
	}
	public int getNumeroDocumento() {
		return this.numeroDocumento;
	}

	/**
	 * Objects.equals lets either string be null; two keys match only when all three parts are
	 * equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof PosizioniPK)) {
			return false;
		}
		PosizioniPK pk = (PosizioniPK) other;
		return Objects.equals(codiceFiscale, pk.codiceFiscale) && Objects.equals(codiceIsa, pk.codiceIsa)
				&& numeroDocumento == pk.numeroDocumento;
	}

	@Override
	public int hashCode() {
		return Objects.hash(codiceFiscale, codiceIsa, numeroDocumento);
	}
}
