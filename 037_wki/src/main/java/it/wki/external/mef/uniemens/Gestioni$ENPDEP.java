package it.wki.external.mef.uniemens;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodGestione" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Imponibile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Contributo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ContributoSospesoENPDEP" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codGestione", "imponibile", "contributo", "contributoSospesoENPDEP" })
public class Gestioni$ENPDEP {

	// Field access means JAXB binds these fields directly and never calls the setters, so code
	// placed in a setter does not run while unmarshalling. This element is the only one marked
	// required, and its field comes first in propOrder, so it is written first.
	@XmlElement(name = "CodGestione", required = true)
	protected String codGestione;
	// The three amount fields are optional and stay null when the element is missing. They are
	// held as strings, so any number format is left to the caller.
	@XmlElement(name = "Imponibile")
	protected String imponibile;
	@XmlElement(name = "Contributo")
	protected String contributo;
	// The position of this field in propOrder sets where the element goes in the output. Renaming
	// the field without updating propOrder breaks the JAXB binding.
	@XmlElement(name = "ContributoSospesoENPDEP")
	protected String contributoSospesoENPDEP;

	/**
	 * Gets the value of the codGestione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodGestione() {
		return codGestione;
	}

	/**
	 * Sets the value of the codGestione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodGestione(String value) {
		this.codGestione = value;
	}

	/**
	 * Gets the value of the imponibile property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImponibile() {
		return imponibile;
	}

	/**
	 * Sets the value of the imponibile property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImponibile(String value) {
		this.imponibile = value;
	}

	/**
	 * Gets the value of the contributo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContributo() {
		return contributo;
	}

	/**
	 * Sets the value of the contributo property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setContributo(String value) {
		this.contributo = value;
	}

	/**
	 * Gets the value of the contributoSospesoENPDEP property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContributoSospesoENPDEP() {
		return contributoSospesoENPDEP;
	}

	/**
	 * Sets the value of the contributoSospesoENPDEP property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setContributoSospesoENPDEP(String value) {
		this.contributoSospesoENPDEP = value;
	}

}
