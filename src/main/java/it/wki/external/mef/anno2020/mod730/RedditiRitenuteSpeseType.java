package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Adds ImportoSpese after the inherited ImportoRedditi and ImportoRitenute, because superclass
 * elements are marshalled first.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Ritenute_Spese_Type", propOrder = { "importoSpese" })
public class RedditiRitenuteSpeseType extends RedditiRitenuteType {

	@XmlElement(name = "ImportoSpese")
	protected String importoSpese;

	/**
	 * Gets the value of the importoSpese property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoSpese() {
		return importoSpese;
	}

	/**
	 * Sets the value of the importoSpese property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setImportoSpese(String value) {

		this.importoSpese = value;

	}

}
