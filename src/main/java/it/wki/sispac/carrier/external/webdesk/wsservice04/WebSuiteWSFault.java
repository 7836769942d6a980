package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault detail payload; both code and message are optional and may be null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebSuiteWSFault", propOrder = { "codeError", "message" })
public class WebSuiteWSFault {

	// The error code is a string, so numeric-looking codes are not parsed here.
	@XmlElementRef(name = "CodeError", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<String> codeError;
	@XmlElementRef(name = "Message", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
	protected JAXBElement<String> message;

	/**
	 * Gets the value of the codeError property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getCodeError() {
		return codeError;
	}

	/**
	 * Sets the value of the codeError property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setCodeError(JAXBElement<String> value) {
		this.codeError = ((JAXBElement<String>) value);
	}

	/**
	 * Gets the value of the message property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getMessage() {
		return message;
	}

	/**
	 * Sets the value of the message property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setMessage(JAXBElement<String> value) {
		this.message = ((JAXBElement<String>) value);
	}

}
