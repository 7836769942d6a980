package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper whose single element name starts with a capital letter, unlike the request
 * fields, and must match the service exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "updateCustomerResult" })
@XmlRootElement(name = "UpdateCustomerResponse", namespace = "http://wki.weboffice.eu/services/04")
public class UpdateCustomerResponse {

	// A null field means the service returned no result element; callers must check both the
	// wrapper and its value.
	@XmlElementRef(name = "UpdateCustomerResult", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
	protected JAXBElement<UnmanagedCustomer> updateCustomerResult;

	/**
	 * Gets the value of the updateCustomerResult property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link UnmanagedCustomer }{@code >}
	 */
	public JAXBElement<UnmanagedCustomer> getUpdateCustomerResult() {
		return updateCustomerResult;
	}

	/**
	 * Sets the value of the updateCustomerResult property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link UnmanagedCustomer }{@code >}
	 */
	public void setUpdateCustomerResult(JAXBElement<UnmanagedCustomer> value) {
		this.updateCustomerResult = ((JAXBElement<UnmanagedCustomer>) value);
	}

}
