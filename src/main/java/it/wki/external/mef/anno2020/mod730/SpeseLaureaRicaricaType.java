package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Spese_Laurea_Ricarica_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Laurea_Ricarica_Type", propOrder = { "codice", "anno", "importo" })
public class SpeseLaureaRicaricaType {

	// The only required element in this type. A null value is still marshalled as an absent
	// element.
	@XmlElement(name = "Codice", required = true)
	protected String codice;
	// The year is kept as a String with no format check.
	@XmlElement(name = "Anno")
	protected String anno;
	// The amount is a String and is passed through unchanged.
	@XmlElement(name = "Importo")
	protected String importo;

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
	 * Recupera il valore della proprietà importo.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImporto() {
		return importo;
	}

	/**
	 * Imposta il valore della proprietà importo.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImporto(String value) {
		this.importo = value;
	}

}
