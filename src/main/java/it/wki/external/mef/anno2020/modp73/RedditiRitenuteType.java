/*
 * Holds two optional text amounts, written in the order ImportoRedditi, then ImportoRitenute.
 * @XmlSeeAlso registers RedditiRitenuteSpeseType, so a JAXBContext built from this class can also
 * bind the subclass.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Ritenute_Type", propOrder = {
		"importoRedditi",
		"importoRitenute"
})
@XmlSeeAlso({
		RedditiRitenuteSpeseType.class
})
public class RedditiRitenuteType {

	// Stored as String, so callers decide how the amount is formatted.
	@XmlElement(name = "ImportoRedditi")
	protected String importoRedditi;

	@XmlElement(name = "ImportoRitenute")
	protected String importoRitenute;

	public String getImportoRedditi() {
		return importoRedditi;
	}

	public void setImportoRedditi(String value) {
		this.importoRedditi = value;
	}

	public String getImportoRitenute() {
		return importoRitenute;
	}

	public void setImportoRitenute(String value) {
		this.importoRitenute = value;
	}

}
