/*
 * Maps one row of MODELLI_DICHIARAZIONE to an entity keyed by an integer id, with a name, an
 * integer PERSONA_FISICA column and a TIPO_REDDITO string. The named query
 * ModelliDichiarazione.findAll loads every row.
 */
package it.mef.talvalix.isa.a2019.dao.jpa.entities.res;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the MODELLI_DICHIARAZIONE database table.
 * 
 */
@Entity
@Table(name="MODELLI_DICHIARAZIONE")
@NamedQuery(name="ModelliDichiarazione.findAll", query="SELECT m FROM ModelliDichiarazione m")
public class ModelliDichiarazione implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private int id;

	private String nome;

	@Column(name="PERSONA_FISICA")
	private int personaFisica;

	@Column(name="TIPO_REDDITO")
	private String tipoReddito;

	public ModelliDichiarazione() {
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public int getPersonaFisica() {
		return this.personaFisica;
	}

	public void setPersonaFisica(int personaFisica) {
		this.personaFisica = personaFisica;
	}

	public String getTipoReddito() {
		return this.tipoReddito;
	}

	public void setTipoReddito(String tipoReddito) {
		this.tipoReddito = tipoReddito;
	}

}
