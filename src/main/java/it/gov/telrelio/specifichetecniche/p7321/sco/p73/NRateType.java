package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for N_Rate_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "N_Rate_Type", propOrder = { "rate5" })
public class NRateType {

	// Raw text with no parsing; null leaves the Rate5 element out of the output.
	@XmlElement(name = "Rate5")
	protected String rate5;

	/**
	 * Gets the value of the rate5 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRate5() {
		return rate5;
	}

	/**
	 * Sets the value of the rate5 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRate5(String value) {
		this.rate5 = value;
	}

}
