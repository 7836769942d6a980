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
 *         &lt;element name="CreateAziendaResult" type="RispostaWS" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "createAziendaResult" })
@XmlRootElement(name = "CreateAziendaResponse")
public class CreateAziendaResponse {

	// Wrapper for the operation's response. The result is optional (minOccurs 0), so this field is
	// null when the element is missing from the reply; check for null before use.
	@XmlElement(name = "CreateAziendaResult")
	protected RispostaWS createAziendaResult;

	/**
	 * Gets the value of the createAziendaResult property.
	 * 
	 * @return possible object is
	 *         {@link RispostaWS}
	 * 
	 */
	public RispostaWS getCreateAziendaResult() {
		// May be null when the service sent no result element.
		return createAziendaResult;
	}

	/**
	 * Sets the value of the createAziendaResult property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link RispostaWS}
	 * 
	 */
	public void setCreateAziendaResult(RispostaWS value) {
		this.createAziendaResult = value;
	}
}
