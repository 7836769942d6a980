package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Mod730_Integrativo_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mod730_Integrativo_Type", propOrder = { "importiRimborsare", "importoRimborsato",
		"importoRimborsatoAgenzia" })
public class Mod730IntegrativoType {

	// ImportiRimborsare is a required nested element; the two amounts that follow are optional
	// strings written only when they are non-null.
	@XmlElement(name = "ImportiRimborsare", required = true)
	protected ImportiRimborsare7304IntegrativoType importiRimborsare;
	@XmlElement(name = "ImportoRimborsato")
	protected String importoRimborsato;
	// The amount is kept as text, so it is not added to or checked against ImportoRimborsato here.
	@XmlElement(name = "ImportoRimborsatoAgenzia")
	protected String importoRimborsatoAgenzia;

	/**
	 * Gets the value of the importiRimborsare property.
	 * 
	 * @return possible object is
	 *         {@link ImportiRimborsare7304IntegrativoType }
	 * 
	 */
	public ImportiRimborsare7304IntegrativoType getImportiRimborsare() {
		return importiRimborsare;
	}

	/**
	 * Sets the value of the importiRimborsare property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link ImportiRimborsare7304IntegrativoType }
	 * 
	 */
	public void setImportiRimborsare(ImportiRimborsare7304IntegrativoType value) {
		this.importiRimborsare = value;
	}

	/**
	 * Gets the value of the importoRimborsato property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoRimborsato() {
		return importoRimborsato;
	}

	/**
	 * Sets the value of the importoRimborsato property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImportoRimborsato(String value) {
		this.importoRimborsato = value;
	}

	/**
	 * Gets the value of the importoRimborsatoAgenzia property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoRimborsatoAgenzia() {
		return importoRimborsatoAgenzia;
	}

	/**
	 * Sets the value of the importoRimborsatoAgenzia property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImportoRimborsatoAgenzia(String value) {
		this.importoRimborsatoAgenzia = value;
	}

}
