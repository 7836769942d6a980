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
 *         &lt;element name="AderenteCredito45_2007" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Imponibile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Contributo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ImponibileEccMass" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ContributoSospesoCred" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codGestione", "aderenteCredito452007", "imponibile", "contributo", "imponibileEccMass",
		"contributoSospesoCred" })
public class Gestioni$GestCredito {

	// Field access means JAXB sets these fields directly. A rename must be made in propOrder too,
	// or the context will not build.
	@XmlElement(name = "CodGestione", required = true)
	protected String codGestione;
	// The field name drops the underscore that is in the XML name, and propOrder uses the field
	// name. The XML name is still AderenteCredito45_2007.
	@XmlElement(name = "AderenteCredito45_2007")
	protected String aderenteCredito452007;
	@XmlElement(name = "Imponibile")
	protected String imponibile;
	@XmlElement(name = "Contributo")
	protected String contributo;
	// Every field after CodGestione is optional and stays null when absent. Values are kept as
	// plain strings with no numeric checks.
	@XmlElement(name = "ImponibileEccMass")
	protected String imponibileEccMass;
	// This is the last field in propOrder, so the element is written after all the amounts.
	@XmlElement(name = "ContributoSospesoCred")
	protected String contributoSospesoCred;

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
	 * Gets the value of the aderenteCredito452007 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAderenteCredito452007() {
		return aderenteCredito452007;
	}

	/**
	 * Sets the value of the aderenteCredito452007 property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAderenteCredito452007(String value) {
		this.aderenteCredito452007 = value;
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
	 * Gets the value of the imponibileEccMass property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImponibileEccMass() {
		return imponibileEccMass;
	}

	/**
	 * Sets the value of the imponibileEccMass property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImponibileEccMass(String value) {
		this.imponibileEccMass = value;
	}

	/**
	 * Gets the value of the contributoSospesoCred property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContributoSospesoCred() {
		return contributoSospesoCred;
	}

	/**
	 * Sets the value of the contributoSospesoCred property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setContributoSospesoCred(String value) {
		this.contributoSospesoCred = value;
	}

}
