package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_PL_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_PL_Type", propOrder = { "credImpEstero" })
public class ModuloPLType {

	// The only element of this module and optional, so an instance may carry no data at all when
	// CredImpEstero is null.
	@XmlElement(name = "CredImpEstero")
	protected CredImpEsteroType credImpEstero;

	/**
	 * Gets the value of the credImpEstero property.
	 * 
	 * @return possible object is {@link CredImpEsteroType }
	 * 
	 */
	public CredImpEsteroType getCredImpEstero() {
		return credImpEstero;
	}

	/**
	 * Sets the value of the credImpEstero property.
	 * 
	 * @param value
	 *            allowed object is {@link CredImpEsteroType }
	 * 
	 */
	public void setCredImpEstero(CredImpEsteroType value) {
		this.credImpEstero = value;
	}

}
