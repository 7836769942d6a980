/*
 * Describes the model field an input element is tied to: its identity and text, its numeric
 * format, its edit rules, and two nested parts, its legame and its allowed values. Every field
 * starts null, and each setter stores what it receives.
 */
package it.mef.talvalix.isa.a2019.beans.container;

/**
 * Il campo del modello a cui e' legato un elemento di input: codice, formato, lunghezza, valori ammessi e legame.
 */
public class ModelContainer {
	String id;
	String codice;
	String descrizione;
	/**
	 * segno is a Boolean, so besides true and false it can be null when never set; a caller that
	 * unboxes it must check for null first.
	 */
	Boolean segno;
	/**
	 * Length and decimals are Integer and may be null; no rule between them, such as decimali not
	 * exceeding lunghezza, is enforced here.
	 */
	Integer lunghezza;
	Integer decimali;
	String formato;
	String trasferimento;
	String note;
	/**
	 * modificabile is a string, not a boolean, and this class fixes no set of values for it.
	 */
	String modificabile;
	String tag;
	/**
	 * Unlike the list inside LegameContainer, these nested containers are not created here and
	 * stay null until they are set.
	 */
	LegameContainer legameContainer;
	ValoriContainer valoriContainer;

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

	public String getFormato() {
		return formato;
	}

	public void setFormato(String formato) {
		this.formato = formato;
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

	public LegameContainer getLegameContainer() {
		return legameContainer;
	}

	public void setLegameContainer(LegameContainer legameContainer) {
		this.legameContainer = legameContainer;
	}

	public ValoriContainer getValoriContainer() {
		return valoriContainer;
	}

	public void setValoriContainer(ValoriContainer valoriContainer) {
		this.valoriContainer = valoriContainer;
	}
}
