package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Classe Java per modelType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto che ci si aspetta di
 * trovare in questa classe.
 * 
 * <pre>
 * &lt;complexType name="modelType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}valori" minOccurs="0"/>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}legame" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="codice" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="descrizione" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="segno" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="lunghezza" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="decimali" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="formato" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="trasferimento" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="note" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="modificabile" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tag" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelType", propOrder = { "valori", "legame" })
public class ModelType {

	// These two child elements are optional. The getters return null when valori or legame is
	// absent.
	protected ValoriType valori;
	protected LegameType legame;
	// The CollapsedStringAdapter trims the value and collapses internal whitespace, so an id of "
	// a  b " is read as "a b". XmlID makes this value a target for XmlIDREF references, so ids
	// should be unique within one document.
	@XmlAttribute(name = "id")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	@XmlSchemaType(name = "ID")
	protected String id;
	@XmlAttribute(name = "codice")
	protected String codice;
	@XmlAttribute(name = "descrizione")
	protected String descrizione;
	// The boxed types let an absent attribute stay null, which is different from false or 0.
	// Callers must null-check before unboxing to avoid a NullPointerException.
	@XmlAttribute(name = "segno")
	protected Boolean segno;
	@XmlAttribute(name = "lunghezza")
	protected Integer lunghezza;
	@XmlAttribute(name = "decimali")
	protected Integer decimali;
	@XmlAttribute(name = "formato")
	protected String formato;
	@XmlAttribute(name = "trasferimento")
	protected String trasferimento;
	@XmlAttribute(name = "note")
	protected String note;
	@XmlAttribute(name = "modificabile")
	protected String modificabile;
	@XmlAttribute(name = "tag")
	protected String tag;

	/**
	 * Recupera il valore della proprietà valori.
	 * 
	 * @return possible object is {@link ValoriType }
	 * 
	 */
	public ValoriType getValori() {
		return valori;
	}

	/**
	 * Imposta il valore della proprietà valori.
	 * 
	 * @param value
	 *            allowed object is {@link ValoriType }
	 * 
	 */
	public void setValori(ValoriType value) {
		this.valori = value;
	}

	/**
	 * Recupera il valore della proprietà legame.
	 * 
	 * @return possible object is {@link LegameType }
	 * 
	 */
	public LegameType getLegame() {
		return legame;
	}

	/**
	 * Imposta il valore della proprietà legame.
	 * 
	 * @param value
	 *            allowed object is {@link LegameType }
	 * 
	 */
	public void setLegame(LegameType value) {
		this.legame = value;
	}

	/**
	 * Recupera il valore della proprietà id.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Imposta il valore della proprietà id.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Recupera il valore della proprietà codice.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodice() {
		return codice;
	}

	/**
	 * Imposta il valore della proprietà codice.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodice(String value) {
		this.codice = value;
	}

	/**
	 * Recupera il valore della proprietà descrizione.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * Imposta il valore della proprietà descrizione.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescrizione(String value) {
		this.descrizione = value;
	}

	/**
	 * Recupera il valore della proprietà segno.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isSegno() {
		// The getter uses the "is" prefix even though it returns a Boolean, so it can return null.
		return this.segno;
	}

	/**
	 * Imposta il valore della proprietà segno.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setSegno(Boolean value) {
		this.segno = value;
	}

	/**
	 * Recupera il valore della proprietà lunghezza.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getLunghezza() {
		return lunghezza;
	}

	/**
	 * Imposta il valore della proprietà lunghezza.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setLunghezza(Integer value) {
		this.lunghezza = value;
	}

	/**
	 * Recupera il valore della proprietà decimali.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getDecimali() {
		return decimali;
	}

	/**
	 * Imposta il valore della proprietà decimali.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setDecimali(Integer value) {
		this.decimali = value;
	}

	/**
	 * Recupera il valore della proprietà formato.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFormato() {
		return formato;
	}

	/**
	 * Imposta il valore della proprietà formato.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFormato(String value) {
		this.formato = value;
	}

	/**
	 * Recupera il valore della proprietà trasferimento.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTrasferimento() {
		// When the trasferimento attribute is absent, or has been set to null, this returns "Q".
		// The field itself stays null, so marshalling still omits the attribute.
		if (trasferimento == null) {
			return "Q";
		} else {
			return trasferimento;
		}
	}

	/**
	 * Imposta il valore della proprietà trasferimento.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTrasferimento(String value) {
		// Passing null here brings back the "Q" default in the getter rather than returning null.
		this.trasferimento = value;
	}

	/**
	 * Recupera il valore della proprietà note.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNote() {
		return note;
	}

	/**
	 * Imposta il valore della proprietà note.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNote(String value) {
		this.note = value;
	}

	/**
	 * Recupera il valore della proprietà modificabile.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModificabile() {
		return modificabile;
	}

	/**
	 * Imposta il valore della proprietà modificabile.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setModificabile(String value) {
		this.modificabile = value;
	}

	/**
	 * Recupera il valore della proprietà tag.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * Imposta il valore della proprietà tag.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTag(String value) {
		this.tag = value;
	}

}
