package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfInt;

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
 *         &lt;element name="ticket" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ArrIdAnag" type="ArrayOfInt" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ticket", "arrIdAnag" })
@XmlRootElement(name = "DeStoricizzaDocumenti")
public class DeStoricizzaDocumenti {

	// With no @XmlElement, the element name defaults to the field name "ticket", which already
	// matches the schema. Renaming the field would rename the element on the wire.
	protected String ticket;
	// Both elements are optional. A null list leaves ArrIdAnag out of the request altogether,
	// which is not the same as sending it with no entries.
	@XmlElement(name = "ArrIdAnag")
	protected ArrayOfInt arrIdAnag;

	/**
	 * Gets the value of the ticket property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getTicket() {
		return ticket;
	}

	/**
	 * Sets the value of the ticket property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setTicket(String value) {
		this.ticket = value;
	}

	/**
	 * Gets the value of the arrIdAnag property.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfInt }
	 * 
	 */
	public ArrayOfInt getArrIdAnag() {
		// Returns the stored wrapper, not a copy.
		return arrIdAnag;
	}

	/**
	 * Sets the value of the arrIdAnag property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link ArrayOfInt }
	 * 
	 */
	public void setArrIdAnag(ArrayOfInt value) {
		this.arrIdAnag = value;
	}
}
