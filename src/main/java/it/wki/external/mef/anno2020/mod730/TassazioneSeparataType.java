package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Tassazione_Separata_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tassazione_Separata_Type", propOrder = { "opzione", "anno", "redditoRitenute" })
@XmlSeeAlso({ RedditoEredeType.class, RedditiErediLegatariType.class })
public class TassazioneSeparataType {

	// A nullable Byte, written before Anno as fixed by propOrder.
	@XmlElement(name = "Opzione")
	protected Byte opzione;
	// Required, but a null value is only caught by schema validation and not at marshal time.
	@XmlElement(name = "Anno", required = true)
	protected String anno;
	// @XmlSeeAlso registers the subclasses, so instances of them put in a context built for this
	// type are still recognised and bound.
	@XmlElement(name = "RedditoRitenute")
	protected RedditiRitenuteType redditoRitenute;

	/**
	 * Recupera il valore della proprietà opzione.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getOpzione() {
		return opzione;
	}

	/**
	 * Imposta il valore della proprietà opzione.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setOpzione(Byte value) {
		this.opzione = value;
	}

	/**
	 * Recupera il valore della proprietà anno.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAnno() {
		return anno;
	}

	/**
	 * Imposta il valore della proprietà anno.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAnno(String value) {
		this.anno = value;
	}

	/**
	 * Recupera il valore della proprietà redditoRitenute.
	 *
	 * @return possible object is {@link RedditiRitenuteType }
	 * 
	 */
	public RedditiRitenuteType getRedditoRitenute() {
		return redditoRitenute;
	}

	/**
	 * Imposta il valore della proprietà redditoRitenute.
	 *
	 * @param value
	 *            allowed object is {@link RedditiRitenuteType }
	 * 
	 */
	public void setRedditoRitenute(RedditiRitenuteType value) {
		this.redditoRitenute = value;
	}

}
