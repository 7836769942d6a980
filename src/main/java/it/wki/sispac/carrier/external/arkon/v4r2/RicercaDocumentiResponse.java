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
@XmlType(name = "", propOrder = { "ricercaDocumentiResult" })
@XmlRootElement(name = "RicercaDocumentiResponse")
public class RicercaDocumentiResponse {

	// This result is null when the response has no RicercaDocumentiResult element.
	@XmlElement(name = "RicercaDocumentiResult")
	protected RicercaDocResultWS ricercaDocumentiResult;

	/**
	 * Recupera il valore della proprietà ricercaDocumentiResult.
	 * 
	 * @return possible object is {@link RicercaDocResultWS }
	 * 
	 */
	public RicercaDocResultWS getRicercaDocumentiResult() {
		return ricercaDocumentiResult;
	}

	/**
	 * Imposta il valore della proprietà ricercaDocumentiResult.
	 * 
	 * @param value
	 *            allowed object is {@link RicercaDocResultWS }
	 * 
	 */
	public void setRicercaDocumentiResult(RicercaDocResultWS value) {
		this.ricercaDocumentiResult = value;
	}

}
