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
 *         &lt;element name="DeStoricizzaDocumentiResult" type="RispostaWS" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "deStoricizzaDocumentiResult" })
@XmlRootElement(name = "DeStoricizzaDocumentiResponse")
public class DeStoricizzaDocumentiResponse {

	// Response wrapper. The result element is optional, so a reply without it leaves this field
	// null.
	@XmlElement(name = "DeStoricizzaDocumentiResult")
	protected RispostaWS deStoricizzaDocumentiResult;

	/**
	 * Gets the value of the deStoricizzaDocumentiResult property.
	 * 
	 * @return possible object is
	 *         {@link RispostaWS }
	 * 
	 */
	public RispostaWS getDeStoricizzaDocumentiResult() {
		// May be null when the reply has no result element; check before use.
		return deStoricizzaDocumentiResult;
	}

	/**
	 * Sets the value of the deStoricizzaDocumentiResult property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link RispostaWS }
	 * 
	 */
	public void setDeStoricizzaDocumentiResult(RispostaWS value) {
		this.deStoricizzaDocumentiResult = value;
	}
}
