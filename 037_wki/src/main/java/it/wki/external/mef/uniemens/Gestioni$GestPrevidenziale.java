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
 *         &lt;element name="CodGestione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ImponibileTFR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ContributoTFR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ImponibileTFREccMass" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ImponibileTFRUlterioriElem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ContributoTFRUlterioriElem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ImponibileTFS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ContributoTFS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ImponibileTFSEccMass" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ContributoSospesoPrev" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codGestione", "imponibileTFR", "contributoTFR", "imponibileTFREccMass", "imponibileTFRUlterioriElem",
		"contributoTFRUlterioriElem", "imponibileTFS", "contributoTFS", "imponibileTFSEccMass", "contributoSospesoPrev" })
public class Gestioni$GestPrevidenziale {

	// This type differs from the other management types: CodGestione is not marked required here,
	// so it can come out as null. Callers must not assume it is set.
	@XmlElement(name = "CodGestione")
	protected String codGestione;
	// The TFR fields come before the TFS fields, in the order given by propOrder. Marshalled
	// output keeps that sequence whatever order the setters were called in.
	@XmlElement(name = "ImponibileTFR")
	protected String imponibileTFR;
	@XmlElement(name = "ContributoTFR")
	protected String contributoTFR;
	@XmlElement(name = "ImponibileTFREccMass")
	protected String imponibileTFREccMass;
	// This pair of TFR fields sits between the TFR excess field and the TFS fields. A new field
	// must be put in propOrder at its schema position.
	@XmlElement(name = "ImponibileTFRUlterioriElem")
	protected String imponibileTFRUlterioriElem;
	@XmlElement(name = "ContributoTFRUlterioriElem")
	protected String contributoTFRUlterioriElem;
	// The TFS group has an imponibile, a contributo and an excess field. Each one is an optional
	// string and is null when missing.
	@XmlElement(name = "ImponibileTFS")
	protected String imponibileTFS;
	@XmlElement(name = "ContributoTFS")
	protected String contributoTFS;
	@XmlElement(name = "ImponibileTFSEccMass")
	protected String imponibileTFSEccMass;
	// This is the last field in propOrder, so the element is written after every TFR and TFS
	// value.
	@XmlElement(name = "ContributoSospesoPrev")
	protected String contributoSospesoPrev;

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
	 * Gets the value of the imponibileTFR property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImponibileTFR() {
		return imponibileTFR;
	}

	/**
	 * Sets the value of the imponibileTFR property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImponibileTFR(String value) {
		this.imponibileTFR = value;
	}

	/**
	 * Gets the value of the contributoTFR property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContributoTFR() {
		return contributoTFR;
	}

	/**
	 * Sets the value of the contributoTFR property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setContributoTFR(String value) {
		this.contributoTFR = value;
	}

	/**
	 * Gets the value of the imponibileTFREccMass property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImponibileTFREccMass() {
		return imponibileTFREccMass;
	}

	/**
	 * Sets the value of the imponibileTFREccMass property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImponibileTFREccMass(String value) {
		this.imponibileTFREccMass = value;
	}

	/**
	 * Gets the value of the imponibileTFRUlterioriElem property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImponibileTFRUlterioriElem() {
		return imponibileTFRUlterioriElem;
	}

	/**
	 * Sets the value of the imponibileTFRUlterioriElem property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImponibileTFRUlterioriElem(String value) {
		this.imponibileTFRUlterioriElem = value;
	}

	/**
	 * Gets the value of the contributoTFRUlterioriElem property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContributoTFRUlterioriElem() {
		return contributoTFRUlterioriElem;
	}

	/**
	 * Sets the value of the contributoTFRUlterioriElem property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setContributoTFRUlterioriElem(String value) {
		this.contributoTFRUlterioriElem = value;
	}

	/**
	 * Gets the value of the imponibileTFS property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImponibileTFS() {
		return imponibileTFS;
	}

	/**
	 * Sets the value of the imponibileTFS property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImponibileTFS(String value) {
		this.imponibileTFS = value;
	}

	/**
	 * Gets the value of the contributoTFS property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContributoTFS() {
		return contributoTFS;
	}

	/**
	 * Sets the value of the contributoTFS property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setContributoTFS(String value) {
		this.contributoTFS = value;
	}

	/**
	 * Gets the value of the imponibileTFSEccMass property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImponibileTFSEccMass() {
		return imponibileTFSEccMass;
	}

	/**
	 * Sets the value of the imponibileTFSEccMass property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImponibileTFSEccMass(String value) {
		this.imponibileTFSEccMass = value;
	}

	/**
	 * Gets the value of the contributoSospesoPrev property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContributoSospesoPrev() {
		return contributoSospesoPrev;
	}

	/**
	 * Sets the value of the contributoSospesoPrev property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setContributoSospesoPrev(String value) {
		this.contributoSospesoPrev = value;
	}

}
