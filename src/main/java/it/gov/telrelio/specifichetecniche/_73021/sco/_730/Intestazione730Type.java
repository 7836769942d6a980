package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Intestazione_730_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_730_Type", propOrder = { "tipoFornitore", "spazioUtente" })
public class Intestazione730Type {

	// TipoFornitore is required and SpazioUtente optional; both are plain text with no length or
	// format check on the Java side.
	@XmlElement(name = "TipoFornitore", required = true)
	protected String tipoFornitore;
	// A null value means no SpazioUtente element is written.
	@XmlElement(name = "SpazioUtente")
	protected String spazioUtente;

	/**
	 * Gets the value of the tipoFornitore property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoFornitore() {
		return tipoFornitore;
	}

	/**
	 * Sets the value of the tipoFornitore property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipoFornitore(String value) {
		this.tipoFornitore = value;
	}

	/**
	 * Gets the value of the spazioUtente property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpazioUtente() {
		return spazioUtente;
	}

	/**
	 * Sets the value of the spazioUtente property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSpazioUtente(String value) {
		this.spazioUtente = value;
	}

}
