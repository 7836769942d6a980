/*
 * Maps MODELLI_ISA rows, identified by the three-part ModelliIsaPK, to a description of up to 4000
 * characters and a boolean flag. ModelliIsa.findAll returns all rows.
 */
package it.mef.talvalix.isa.a2019.dao.jpa.entities.res;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the MODELLI_ISA database table.
 * 
 */
@Entity
@Table(name="MODELLI_ISA")
@NamedQuery(name="ModelliIsa.findAll", query="SELECT m FROM ModelliIsa m")
public class ModelliIsa implements Serializable {
	private static final long serialVersionUID = 1L;

	@EmbeddedId
	private ModelliIsaPK id;

	@Column(length=4000)
	private String descrizione;

	@Column(name="DOPPPIO_REDDITO")
	private boolean doppioReddito;

	public ModelliIsa() {
	}

	public ModelliIsaPK getId() {
		return this.id;
	}

	public void setId(ModelliIsaPK id) {
		this.id = id;
	}

	public String getDescrizione() {
		return this.descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public boolean getDoppioReddito() {
		return this.doppioReddito;
	}

	public void setDoppioReddito(boolean doppioReddito) {
		this.doppioReddito = doppioReddito;
	}

}
