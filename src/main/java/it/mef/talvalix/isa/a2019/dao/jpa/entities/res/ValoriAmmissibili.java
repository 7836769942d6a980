/*
 * Maps VALORI_AMMISSIBILI rows, each keyed by the three-part ValoriAmmissibiliPK and carrying a
 * description of up to 4000 characters. ValoriAmmissibili.findAll returns every row.
 */
package it.mef.talvalix.isa.a2019.dao.jpa.entities.res;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The persistent class for the VALORI_AMMISSIBILI database table.
 * 
 */
@Entity
@Table(name="VALORI_AMMISSIBILI")
@NamedQuery(name="ValoriAmmissibili.findAll", query="SELECT v FROM ValoriAmmissibili v")
public class ValoriAmmissibili implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * This key object is the entity's identity, and JPA does not allow the primary key of a
	 * managed entity to be changed through its fields.
	 */
	@EmbeddedId
	private ValoriAmmissibiliPK id;

	@Column(length=4000)
	private String descrizione;

	public ValoriAmmissibili() {
	}

	public ValoriAmmissibiliPK getId() {
		return this.id;
	}

	public void setId(ValoriAmmissibiliPK id) {
		this.id = id;
	}

	public String getDescrizione() {
		return this.descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

}
