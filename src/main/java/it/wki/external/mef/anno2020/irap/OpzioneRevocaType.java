package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Opzione_Revoca_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Opzione_Revoca_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Opzione" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="Revoca" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Opzione_Revoca_Type", propOrder = { "opzione", "revoca" })
public class OpzioneRevocaType {

	// Byte is used instead of byte because the element is optional. Null means the element is left
	// out, while a value must fit xs:byte, from -128 to 127.
	@XmlElement(name = "Opzione")
	protected Byte opzione;
	// Same optional-byte rule as Opzione. The two fields are independent, and the propOrder keeps
	// Opzione before Revoca in the output.
	@XmlElement(name = "Revoca")
	protected Byte revoca;

	/**
	 * Gets the value of the opzione property.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getOpzione() {
		return opzione;
	}

	/**
	 * Sets the value of the opzione property.
	 * 
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setOpzione(Byte value) {
		// Passing null clears the value, so the Opzione element is omitted on the next marshal.
		this.opzione = value;
	}

	/**
	 * Gets the value of the revoca property.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getRevoca() {
		return revoca;
	}

	/**
	 * Sets the value of the revoca property.
	 * 
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setRevoca(Byte value) {
		// Passing null clears the value, so the Revoca element is omitted on the next marshal.
		this.revoca = value;
	}

}
