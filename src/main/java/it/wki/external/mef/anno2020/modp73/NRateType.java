/*
 * Carries one optional Rate5 text value for an N_Rate_Type element, bound by JAXB through the
 * field. The accessors pass the string through unchanged, and null omits it.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "N_Rate_Type", propOrder = {"rate5"})
public class NRateType {

	@XmlElement(name = "Rate5")
	protected String rate5;
	
	public String getRate5() {
		return rate5;
	}
	public void setRate5(String rate5) {
		this.rate5 = rate5;
	}
}
