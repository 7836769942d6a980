package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Locazioni_Brevi_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locazioni_Brevi_Type", propOrder = { "ritenute" })
public class LocazioniBreviType {

	// The only element, and it is optional: with a null value the type is written as an empty
	// element.
	@XmlElement(name = "Ritenute")
	protected String ritenute;

	/**
	 * Gets the value of the ritenute property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRitenute() {
		return ritenute;
	}

	/**
	 * Sets the value of the ritenute property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRitenute(String value) {
		this.ritenute = value;
	}

}
