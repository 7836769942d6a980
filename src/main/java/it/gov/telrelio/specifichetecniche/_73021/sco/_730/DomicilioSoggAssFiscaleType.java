package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Domicilio_Sogg_Ass_Fiscale_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Domicilio_Sogg_Ass_Fiscale_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Comune" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b2_Type" minOccurs="0"/>
 *         &lt;element name="Provincia" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b2_Type" minOccurs="0"/>
 *         &lt;element name="CodiceComune" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b6_Type" minOccurs="0"/>
 *         &lt;element name="Cap" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b5_Type" minOccurs="0"/>
 *         &lt;element name="Indirizzo" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b35_Type" minOccurs="0"/>
 *         &lt;element name="Telefono" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b16_Type" minOccurs="0"/>
 *         &lt;element name="FAX" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b35_Type" minOccurs="0"/>
 *         &lt;element name="Email" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b55_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Domicilio_Sogg_Ass_Fiscale_Type", propOrder = { "comune",
		"provincia", "codiceComune", "cap", "indirizzo", "telefono", "fax",
		"email" })
@XmlSeeAlso({ Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf.DomicilioUffPeriferico.class })
public class DomicilioSoggAssFiscaleType {

	// XmlSeeAlso above registers the nested DomicilioUffPeriferico class with any JAXBContext
	// built from this one, so that class does not need to be listed separately. All eight elements
	// are optional, and null fields are omitted.
	@XmlElement(name = "Comune")
	protected String comune;
	@XmlElement(name = "Provincia")
	protected String provincia;
	@XmlElement(name = "CodiceComune")
	protected String codiceComune;
	@XmlElement(name = "Cap")
	protected String cap;
	@XmlElement(name = "Indirizzo")
	protected String indirizzo;
	@XmlElement(name = "Telefono")
	protected String telefono;
	// The element is FAX in upper case and the accessors are getFAX and setFAX. With field access,
	// only this field and its annotation decide the XML name.
	@XmlElement(name = "FAX")
	protected String fax;
	// The value is stored as plain text. Nothing here checks the address format.
	@XmlElement(name = "Email")
	protected String email;

	/**
	 * Gets the value of the comune property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getComune() {
		return comune;
	}

	/**
	 * Sets the value of the comune property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setComune(String value) {
		this.comune = value;
	}

	/**
	 * Gets the value of the provincia property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProvincia() {
		return provincia;
	}

	/**
	 * Sets the value of the provincia property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProvincia(String value) {
		this.provincia = value;
	}

	/**
	 * Gets the value of the codiceComune property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceComune() {
		return codiceComune;
	}

	/**
	 * Sets the value of the codiceComune property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodiceComune(String value) {
		this.codiceComune = value;
	}

	/**
	 * Gets the value of the cap property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCap() {
		return cap;
	}

	/**
	 * Sets the value of the cap property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCap(String value) {
		// Stores the value exactly as given, so any leading zeros are preserved.
		this.cap = value;
	}

	/**
	 * Gets the value of the indirizzo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIndirizzo() {
		return indirizzo;
	}

	/**
	 * Sets the value of the indirizzo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIndirizzo(String value) {
		this.indirizzo = value;
	}

	/**
	 * Gets the value of the telefono property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTelefono() {
		return telefono;
	}

	/**
	 * Sets the value of the telefono property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTelefono(String value) {
		this.telefono = value;
	}

	/**
	 * Gets the value of the fax property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFAX() {
		// The accessor is named getFAX, not getFax. Callers must use this exact spelling.
		return fax;
	}

	/**
	 * Sets the value of the fax property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFAX(String value) {
		this.fax = value;
	}

	/**
	 * Gets the value of the email property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Sets the value of the email property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEmail(String value) {
		this.email = value;
	}

}
