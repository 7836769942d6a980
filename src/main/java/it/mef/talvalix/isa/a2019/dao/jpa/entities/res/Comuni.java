/*
 * Maps one municipality, keyed by its cadastral code, with its name, a region code and a
 * many-to-one link to its province entity.
 */
package it.mef.talvalix.isa.a2019.dao.jpa.entities.res;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;

/**
 * The persistent class for the COMUNI database table.
 */
@Entity
@NamedQuery(name="Comuni.findAll", query="SELECT c FROM Comuni c")
public class Comuni implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="COD_CATASTALE")
	private String codCatastale;
	private String nome;
	/**
	 * The region is kept as a plain code and not as a relation, so no Regioni entity is loaded
	 * with the municipality.
	 */
	@Column(name="COD_REGIONE")
	private String codRegione;
	/**
	 * The province comes through column COD_PROVINCIA; under JPA's default for many-to-one, it is
	 * fetched eagerly along with the municipality.
	 */
	@ManyToOne
	@JoinColumn(name="COD_PROVINCIA")
	private Provincie provincie;

	public String getCodCatastale() {
		return codCatastale;
	}

	public void setCodCatastale(String codCatastale) {
		this.codCatastale = codCatastale;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCodRegione() {
		return codRegione;
	}

	public void setCodRegione(String codRegione) {
		this.codRegione = codRegione;
	}

	public Provincie getProvincie() {
		return provincie;
	}

	public void setProvincie(Provincie provincie) {
		this.provincie = provincie;
	}
}
