package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper; its payload type is the named schema type VerificaCodiceMigrazione, mapped to
 * the XSD2 class so it does not clash with the request class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "verificaCodiceMigrazioneResult" })
@XmlRootElement(name = "VerificaCodiceMigrazioneResponse", namespace = "http://wki.weboffice.eu/services/04")
public class VerificaCodiceMigrazioneResponse {

	// Null when the response carries no result element.
	@XmlElementRef(name = "VerificaCodiceMigrazioneResult", namespace = "http://wki.weboffice.eu/services/04", type = JAXBElement.class, required = false)
	protected JAXBElement<VerificaCodiceMigrazioneXSD2> verificaCodiceMigrazioneResult;

	/**
	 * Gets the value of the verificaCodiceMigrazioneResult property.
	 * 
	 * @return possible object is {@link JAXBElement }{@code <}{@link VerificaCodiceMigrazioneXSD2 }{@code >}
	 */
	public JAXBElement<VerificaCodiceMigrazioneXSD2> getVerificaCodiceMigrazioneResult() {
		return verificaCodiceMigrazioneResult;
	}

	/**
	 * Sets the value of the verificaCodiceMigrazioneResult property.
	 * 
	 * @param value allowed object is {@link JAXBElement }{@code <}{@link VerificaCodiceMigrazioneXSD2 }{@code >}
	 */
	public void setVerificaCodiceMigrazioneResult(JAXBElement<VerificaCodiceMigrazioneXSD2> value) {
		this.verificaCodiceMigrazioneResult = ((JAXBElement<VerificaCodiceMigrazioneXSD2>) value);
	}

}
