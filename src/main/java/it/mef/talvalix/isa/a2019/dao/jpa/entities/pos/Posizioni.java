/*
 * Maps one POSIZIONI row: the composite key, reference year, income type, activity code, a
 * progressive number, an id, two JSON documents stored as binary LOBs, and the time of the last
 * change. PosizioniDaoJPAImpl copies it to and from PosizioniBean.
 */
package it.mef.talvalix.isa.a2019.dao.jpa.entities.pos;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The persistent class for the POSIZIONI database table: one stored position with its data and
 * precalculated data as JSON.
 */
@Entity
@Table(name="POSIZIONI")
public class Posizioni implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The embedded PosizioniPK makes taxpayer, ISA and document number the primary key columns.
	 */
	@EmbeddedId
	private PosizioniPK id;

	/**
	 * Lengths of 4, 1 and 6 characters describe the columns for schema generation; they are not
	 * checked in Java here.
	 */
	@Column(name="ANNO_RIF", length=4)
	private String annoRif;
	@Column(name="TIPO_REDDITO", length=1)
	private String tipoReddito;
	@Column(name="CODICE_ATTIVITA", length=6)
	private String codiceAttivita;
	private Integer progressivo;
	@Column(name="POSIZ_ID")
	private String posizId;
	/**
	 * The JSON is stored as bytes; no character set is fixed here, so whatever writes it and
	 * whatever reads it must use the same one.
	 */
	@Lob
	@Column(name="JSON_POSIZIONE")
	private byte[] jsonPosizione;
	@Lob
	@Column(name="JSON_PRECALCOLO")
	private byte[] jsonPrecalcolo;
	/**
	 * TIMESTAMP keeps both the date and the time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DATA_MODIFICA")
	private Date dataModifica;

	public PosizioniPK getId() {
		return id;
	}
	public void setId(PosizioniPK id) {
		this.id = id;
	}
	public String getAnnoRif() {
		return annoRif;
	}
	public void setAnnoRif(String annoRif) {
		this.annoRif = annoRif;
	}
	public String getTipoReddito() {
		return tipoReddito;
	}
	public void setTipoReddito(String tipoReddito) {
		this.tipoReddito = tipoReddito;
	}
	public String getCodiceAttivita() {
		return codiceAttivita;
	}
	public void setCodiceAttivita(String codiceAttivita) {
		this.codiceAttivita = codiceAttivita;
	}
	public Integer getProgressivo() {
		return progressivo;
	}
	public void setProgressivo(Integer progressivo) {
		this.progressivo = progressivo;
	}
	public String getPosizId() {
		return posizId;
	}
	public void setPosizId(String posizId) {
		this.posizId = posizId;
	}
	public byte[] getJsonPosizione() {
		return jsonPosizione;
	}
	public void setJsonPosizione(byte[] jsonPosizione) {
		this.jsonPosizione = jsonPosizione;
	}
	public byte[] getJsonPrecalcolo() {
		return jsonPrecalcolo;
	}
	public void setJsonPrecalcolo(byte[] jsonPrecalcolo) {
		this.jsonPrecalcolo = jsonPrecalcolo;
	}
	public Date getDataModifica() {
		return dataModifica;
	}
	public void setDataModifica(Date dataModifica) {
		this.dataModifica = dataModifica;
	}
}
