package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "registraCedolinoResult" })
@XmlRootElement(name = "RegistraCedolinoResponse")
public class RegistraCedolinoResponse {

	// This result is null when the response has no RegistraCedolinoResult element.
	@XmlElement(name = "RegistraCedolinoResult")
	protected DocumentResultWS registraCedolinoResult;

	/**
	 * Recupera il valore della proprietà registraCedolinoResult.
	 * 
	 * @return possible object is {@link DocumentResultWS }
	 * 
	 */
	public DocumentResultWS getRegistraCedolinoResult() {
		return registraCedolinoResult;
	}

	/**
	 * Imposta il valore della proprietà registraCedolinoResult.
	 * 
	 * @param value
	 *            allowed object is {@link DocumentResultWS }
	 * 
	 */
	public void setRegistraCedolinoResult(DocumentResultWS value) {
		this.registraCedolinoResult = value;
	}

}
