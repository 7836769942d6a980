/*
 * Mutable description of one field: id and codice, description, format, sign flag, length and
 * decimals, allowed values, a Legame, and text properties for transfer, notes, modifiability and a
 * tag. ModelloIsa, Esito and Precalcolate store these in maps keyed by string, and ModelloIsa's
 * Mappings relate id to codice.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello;

import java.util.ArrayList;
import java.util.List;

public class Model {
	/**
	 * Text for a trasferimento that is off; trasferimento is held as a String, so it is checked
	 * against this text rather than a boolean.
	 */
	public static final String TRASFERIMENTO_FALSE = "false";
	private String id;
	private String codice;
	private String descrizione;
	private Formato formato;
	/**
	 * Boxed types leave segno, lunghezza and decimali null when unset, so unboxing them without a
	 * check throws NullPointerException.
	 */
	private Boolean segno;
	private Integer lunghezza;
	private Integer decimali;
	/**
	 * Created empty with no setter; callers add allowed values through getValori.
	 */
	private List<Valore> valori = new ArrayList<>();
	private Legame legame;
	private String trasferimento;
	private String note;
	/**
	 * Plain text; Modificabilita lists the texts true, false and notnull, but nothing here ties
	 * this field to them.
	 */
	private String modificabile;
	private String tag;

	public List<Valore> getValori() {
		return valori;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	public Formato getFormato() {
		return formato;
	}

	public void setFormato(Formato formato) {
		this.formato = formato;
	}

	public Boolean getSegno() {
		return segno;
	}

	public void setSegno(Boolean segno) {
		this.segno = segno;
	}

	public Integer getLunghezza() {
		return lunghezza;
	}

	public void setLunghezza(Integer lunghezza) {
		this.lunghezza = lunghezza;
	}

	public Integer getDecimali() {
		return decimali;
	}

	public void setDecimali(Integer decimali) {
		this.decimali = decimali;
	}

	public Legame getLegame() {
		return legame;
	}

	public void setLegame(Legame legame) {
		this.legame = legame;
	}

	public String getTrasferimento() {
		return trasferimento;
	}

	public void setTrasferimento(String trasferimento) {
		this.trasferimento = trasferimento;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getModificabile() {
		return modificabile;
	}

	public void setModificabile(String modificabile) {
		this.modificabile = modificabile;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
