package it.gov.telrelio.specifichetecniche.telent.v1.sfe.converter;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo per la gestione del Contenuto del Messaggio
 * 
 * <p>
 * Java class for ContenutoType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContenutoType", propOrder = { "fornitura" })
public class ContenutoType {

	// Fornitura is bound by element reference, so its content type is decided by the matching
	// @XmlElementDecl in ObjectFactory. Its namespace must match that declaration exactly, or the
	// element is not recognised when reading.
	@XmlElementRef(name = "Fornitura", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", type = JAXBElement.class)
	protected JAXBElement<?> fornitura;
	// Written as an XML attribute, not a child element. It is optional here, so it may be null
	// after unmarshalling.
	@XmlAttribute(name = "CodiceFornitura")
	protected String codiceFornitura;

	/**
	 * Gets the value of the Fornitura property.
	 * 
	 * @return possible object is {@link JAXBElement }
	 * 
	 */
	public JAXBElement<?> getFornitura() {
		return fornitura;
	}

	/**
	 * Sets the value of the Fornitura property.
	 * 
	 * @param value allowed object is {@link JAXBElement }
	 * 
	 */
	public void setFornitura(JAXBElement<?> value) {
		this.fornitura = value;
	}

	/**
	 * Gets the value of the codiceFornitura property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceFornitura() {
		return codiceFornitura;
	}

	/**
	 * Sets the value of the codiceFornitura property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceFornitura(String value) {
		this.codiceFornitura = value;
	}

}
