package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * XmlSeeAlso registers the subclass, so a RedditiRitenuteSpeseType held in a field of this type
 * still marshals its extra element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Ritenute_Type", propOrder = { "importoRedditi", "importoRitenute" })
@XmlSeeAlso({ RedditiRitenuteSpeseType.class })
public class RedditiRitenuteType {

	// Amounts are held as strings, and each is omitted when null.
	@XmlElement(name = "ImportoRedditi")
	protected String importoRedditi;
	@XmlElement(name = "ImportoRitenute")
	protected String importoRitenute;

	// The no-arg constructor is needed so JAXB can instantiate this type and build the subclass.
	public RedditiRitenuteType() {
		super();
	}

	/**
	 * Gets the value of the importoRedditi property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoRedditi() {
		return importoRedditi;
	}

	/**
	 * Sets the value of the importoRedditi property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImportoRedditi(String value) {

		this.importoRedditi = value;

	}

	/**
	 * Gets the value of the importoRitenute property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoRitenute() {
		return importoRitenute;
	}

	/**
	 * Sets the value of the importoRitenute property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImportoRitenute(String value) {

		this.importoRitenute = value;

	}

}
