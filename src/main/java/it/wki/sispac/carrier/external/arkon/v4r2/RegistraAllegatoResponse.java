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
@XmlType(name = "", propOrder = { "registraAllegatoResult" })
@XmlRootElement(name = "RegistraAllegatoResponse")
public class RegistraAllegatoResponse {

	// This result is null when the response has no RegistraAllegatoResult element.
	@XmlElement(name = "RegistraAllegatoResult")
	protected DocumentResultWS registraAllegatoResult;

	/**
	 * Recupera il valore della proprietà registraAllegatoResult.
	 * 
	 * @return possible object is {@link DocumentResultWS }
	 * 
	 */
	public DocumentResultWS getRegistraAllegatoResult() {
		return registraAllegatoResult;
	}

	/**
	 * Imposta il valore della proprietà registraAllegatoResult.
	 * 
	 * @param value
	 *            allowed object is {@link DocumentResultWS }
	 * 
	 */
	public void setRegistraAllegatoResult(DocumentResultWS value) {
		this.registraAllegatoResult = value;
	}

}
