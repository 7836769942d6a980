/*
 * Maps one region row, keyed by its code, with its name; the named query Regioni.findAll selects
 * every row.
 */
package it.mef.talvalix.isa.a2019.dao.jpa.entities.res;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

/**
 * The persistent class for the REGIONI database table.
 */
@Entity
@NamedQuery(name="Regioni.findAll", query="SELECT r FROM Regioni r")
public class Regioni implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	private String codice;
	private String nome;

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
}
