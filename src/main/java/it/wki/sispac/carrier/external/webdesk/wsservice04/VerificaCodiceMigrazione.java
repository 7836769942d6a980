package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the migration-code check. Here the element names are capitalised, while
 * UpdateCustomer uses lower-case ones.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "studio", "codiceMigrazione" })
@XmlRootElement(name = "VerificaCodiceMigrazione", namespace = "http://wki.weboffice.eu/services/04")
public class VerificaCodiceMigrazione {

	// Same credential type as UpdateCustomer's study element but under the element name Studio;
	// the names are not interchangeable.
	@XmlElementRef(name = "Studio", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
	protected JAXBElement<Credential> studio;
	// Left null, the code is omitted from the request rather than sent empty.
	@XmlElementRef(name = "CodiceMigrazione", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
	protected JAXBElement<String> codiceMigrazione;

	/**
	 * Gets the value of the studio property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link Credential }{@code >}
	 */
	public JAXBElement<Credential> getStudio() {
		return studio;
	}

	/**
	 * Sets the value of the studio property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link Credential }{@code >}
	 */
	public void setStudio(JAXBElement<Credential> value) {
		this.studio = ((JAXBElement<Credential>) value);
	}

	/**
	 * Gets the value of the codiceMigrazione property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public JAXBElement<String> getCodiceMigrazione() {
		return codiceMigrazione;
	}

	/**
	 * Sets the value of the codiceMigrazione property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
	 */
	public void setCodiceMigrazione(JAXBElement<String> value) {
		this.codiceMigrazione = ((JAXBElement<String>) value);
	}

}
