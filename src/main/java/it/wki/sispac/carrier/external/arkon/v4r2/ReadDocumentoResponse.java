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
@XmlType(name = "", propOrder = { "readDocumentoResult" })
@XmlRootElement(name = "ReadDocumentoResponse")
public class ReadDocumentoResponse {

	// A null result means the response carried no ReadDocumentoResult element. Callers must check
	// for null before reading document data.
	@XmlElement(name = "ReadDocumentoResult")
	protected DocumentInfoWS readDocumentoResult;

	/**
	 * Recupera il valore della proprietà readDocumentoResult.
	 * 
	 * @return possible object is {@link DocumentInfoWS }
	 * 
	 */
	public DocumentInfoWS getReadDocumentoResult() {
		return readDocumentoResult;
	}

	/**
	 * Imposta il valore della proprietà readDocumentoResult.
	 * 
	 * @param value
	 *            allowed object is {@link DocumentInfoWS }
	 * 
	 */
	public void setReadDocumentoResult(DocumentInfoWS value) {
		this.readDocumentoResult = value;
	}

}
