package it.zallavo.talvalix.isa.beans.esito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for datiTelematicoType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="datiTelematicoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="progressivoTelematico" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="valoreTelematico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="tipoTelematico" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="descrizioneControlloTelematico" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="noteControlloTelematico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datiTelematicoType", propOrder = { "progressivoTelematico", "valoreTelematico", "tipoTelematico",
		"descrizioneControlloTelematico", "noteControlloTelematico" })
public class DatiTelematicoType {

	// With field access, JAXB reads and writes these fields directly and skips the getters and
	// setters. The order of the field declarations does not set the XML order; the propOrder list
	// on the class does. Renaming a field changes the element name unless an explicit name is
	// added, so it must stay in step with propOrder.
	@XmlElement(required = true)
	protected String progressivoTelematico;
	// This element is optional (minOccurs 0). It stays null when the element is absent and is not
	// written when null.
	protected String valoreTelematico;
	@XmlElement(required = true)
	protected String tipoTelematico;
	@XmlElement(required = true)
	protected String descrizioneControlloTelematico;
	// This element is optional as well. It comes last in the sequence, so it may be absent without
	// moving the required elements before it.
	protected String noteControlloTelematico;

	/**
	 * Gets the value of the progressivoTelematico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProgressivoTelematico() {
		// This returns null when the element was absent or never set. JAXB does not substitute an
		// empty string.
		return progressivoTelematico;
	}

	/**
	 * Sets the value of the progressivoTelematico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setProgressivoTelematico(String value) {
		this.progressivoTelematico = value;
	}

	/**
	 * Gets the value of the valoreTelematico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValoreTelematico() {
		return valoreTelematico;
	}

	/**
	 * Sets the value of the valoreTelematico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setValoreTelematico(String value) {
		this.valoreTelematico = value;
	}

	/**
	 * Gets the value of the tipoTelematico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoTelematico() {
		return tipoTelematico;
	}

	/**
	 * Sets the value of the tipoTelematico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTipoTelematico(String value) {
		this.tipoTelematico = value;
	}

	/**
	 * Gets the value of the descrizioneControlloTelematico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescrizioneControlloTelematico() {
		return descrizioneControlloTelematico;
	}

	/**
	 * Sets the value of the descrizioneControlloTelematico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDescrizioneControlloTelematico(String value) {
		this.descrizioneControlloTelematico = value;
	}

	/**
	 * Gets the value of the noteControlloTelematico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNoteControlloTelematico() {
		return noteControlloTelematico;
	}

	/**
	 * Sets the value of the noteControlloTelematico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNoteControlloTelematico(String value) {
		this.noteControlloTelematico = value;
	}

}
