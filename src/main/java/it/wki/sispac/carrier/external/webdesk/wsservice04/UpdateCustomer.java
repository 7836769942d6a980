package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the UpdateCustomer operation. The empty type name makes it an anonymous
 * schema type, so it is only ever marshalled as this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "study", "customerData" })
@XmlRootElement(name = "UpdateCustomer", namespace = "http://wki.weboffice.eu/services/04")
public class UpdateCustomer {

	// Wrapped in JAXBElement so an absent element (null field) can be told apart from one sent as
	// nil. Element names are matched case-sensitively against the namespace given here.
	@XmlElementRef(name = "study", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
	protected JAXBElement<Credential> study;
	@XmlElementRef(name = "customerData", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
	protected JAXBElement<Customer> customerData;

	/**
	 * Gets the value of the study property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link Credential }{@code >}
	 */
	public JAXBElement<Credential> getStudy() {
		return study;
	}

	/**
	 * Sets the value of the study property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link Credential }{@code >}
	 */
	public void setStudy(JAXBElement<Credential> value) {
		// Setting null drops the element from the outgoing message entirely.
		this.study = ((JAXBElement<Credential>) value);
	}

	/**
	 * Gets the value of the customerData property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link Customer }{@code >}
	 */
	public JAXBElement<Customer> getCustomerData() {
		return customerData;
	}

	/**
	 * Sets the value of the customerData property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link Customer }{@code >}
	 */
	public void setCustomerData(JAXBElement<Customer> value) {
		this.customerData = ((JAXBElement<Customer>) value);
	}

}
