package it.gov.telrelio.specifichetecniche.sco.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Frontespizio_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_Type", propOrder = { "soggettoFiscale" })
public class FrontespizioType {

	// SoggettoFiscale is required in the schema, but JAXB does not enforce that here. A null value
	// is silently omitted unless schema validation is enabled on the marshaller.
	@XmlElement(name = "SoggettoFiscale", required = true)
	protected SoggettoFiscaleType soggettoFiscale;

	/**
	 * Gets the value of the soggettoFiscale property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SoggettoFiscaleType }
	 *     
	 */
	public SoggettoFiscaleType getSoggettoFiscale() {
		return soggettoFiscale;
	}

	/**
	 * Sets the value of the soggettoFiscale property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SoggettoFiscaleType }
	 *     
	 */
	public void setSoggettoFiscale(SoggettoFiscaleType value) {
		this.soggettoFiscale = value;
	}

}
