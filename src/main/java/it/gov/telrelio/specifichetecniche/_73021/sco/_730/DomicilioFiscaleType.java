package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Domicilio_Fiscale_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Domicilio_Fiscale_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Comune" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b2_Type"/>
 *         &lt;element name="Provincia" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b2_Type"/>
 *         &lt;element name="CodiceComune" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b6_Type"/>
 *         &lt;element name="FusioneComuni" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b6_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Domicilio_Fiscale_Type", propOrder = { "comune", "provincia",
		"codiceComune", "fusioneComuni" })
public class DomicilioFiscaleType {

	// Comune, Provincia and CodiceComune are required. The flag does not stop a null from being
	// marshalled: the element is just left out, and the document then fails schema validation.
	@XmlElement(name = "Comune", required = true)
	protected String comune;
	@XmlElement(name = "Provincia", required = true)
	protected String provincia;
	@XmlElement(name = "CodiceComune", required = true)
	protected String codiceComune;
	// This is the only optional element. Null omits FusioneComuni.
	@XmlElement(name = "FusioneComuni")
	protected String fusioneComuni;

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
		// Stores the value as given, with no trimming and no format check.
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
	 * Gets the value of the fusioneComuni property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFusioneComuni() {
		return fusioneComuni;
	}

	/**
	 * Sets the value of the fusioneComuni property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFusioneComuni(String value) {
		this.fusioneComuni = value;
	}

}
