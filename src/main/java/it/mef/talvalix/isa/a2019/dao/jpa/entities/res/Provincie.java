/*
 * Maps provinces, keyed by a string code, with a name and a short sigla, and holds the inverse
 * side of a one-to-many link to Comuni. The addComuni and removeComuni helpers keep both sides of
 * that link in step in memory.
 */
package it.mef.talvalix.isa.a2019.dao.jpa.entities.res;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

/**
 * The persistent class for the PROVINCIE database table.
 * 
 */
@Entity
@NamedQuery(name="Provincie.findAll", query="SELECT p FROM Provincie p")
public class Provincie implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private String codice;

	private String nome;

	private String sigla;

	//bi-directional one-to-many association to Comuni
	@OneToMany(mappedBy="provincie")
	private List<Comuni> comunis;

	public Provincie() {
	}

	public String getCodice() {
		return this.codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getSigla() {
		return this.sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public List<Comuni> getComunis() {
		return this.comunis;
	}

	public void setComunis(List<Comuni> comunis) {
		this.comunis = comunis;
	}

	/**
	 * Appends to the list and points the Comuni back at this province. Only the Comuni side, named
	 * by mappedBy, writes the foreign key, so without setProvincie the link would not be stored.
	 * The list must already be non-null.
	 */
	public Comuni addComuni(Comuni comuni) {
		getComunis().add(comuni);
		comuni.setProvincie(this);

		return comuni;
	}

	/**
	 * Reverses addComuni: list removal matches by equals, and afterwards the Comuni points at no
	 * province.
	 */
	public Comuni removeComuni(Comuni comuni) {
		getComunis().remove(comuni);
		comuni.setProvincie(null);

		return comuni;
	}

}
