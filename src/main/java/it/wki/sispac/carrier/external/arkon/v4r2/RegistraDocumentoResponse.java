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
@XmlType(name = "", propOrder = { "registraDocumentoResult" })
@XmlRootElement(name = "RegistraDocumentoResponse")
public class RegistraDocumentoResponse {

	// This result is null when the response has no RegistraDocumentoResult element.
	@XmlElement(name = "RegistraDocumentoResult")
	protected DocumentResultWS registraDocumentoResult;

	/**
	 * Recupera il valore della proprietà registraDocumentoResult.
	 * 
	 * @return possible object is {@link DocumentResultWS }
	 * 
	 */
	public DocumentResultWS getRegistraDocumentoResult() {
		return registraDocumentoResult;
	}

	/**
	 * Imposta il valore della proprietà registraDocumentoResult.
	 * 
	 * @param value
	 *            allowed object is {@link DocumentResultWS }
	 * 
	 */
	public void setRegistraDocumentoResult(DocumentResultWS value) {
		this.registraDocumentoResult = value;
	}

}
