package it.wki.sispac.carrier.external.arkon.v4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DeleteDocumentoResult" type="RispostaWS" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "deleteDocumentoResult" })
@XmlRootElement(name = "DeleteDocumentoResponse")
public class DeleteDocumentoResponse {

	// Response wrapper with an optional result element, so this field is null when the reply omits
	// it.
	@XmlElement(name = "DeleteDocumentoResult")
	protected RispostaWS deleteDocumentoResult;

	/**
	 * Gets the value of the deleteDocumentoResult property.
	 * 
	 * @return possible object is
	 *         {@link RispostaWS }
	 * 
	 */
	public RispostaWS getDeleteDocumentoResult() {
		// May be null when the reply has no result element; check before use.
		return deleteDocumentoResult;
	}

	/**
	 * Sets the value of the deleteDocumentoResult property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link RispostaWS }
	 * 
	 */
	public void setDeleteDocumentoResult(RispostaWS value) {
		this.deleteDocumentoResult = value;
	}
}
