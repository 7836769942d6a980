/*
 * Adds an optional ImportoSpese element to the two inherited redditi and ritenute amounts. JAXB
 * writes the inherited elements first and this one after them.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Ritenute_Spese_Type", propOrder = {
		"importoSpese"
})
public class RedditiRitenuteSpeseType extends RedditiRitenuteType {

	// The amount is kept as raw text; nothing here parses or checks it.
	@XmlElement(name = "ImportoSpese")
	protected String importoSpese;

	public String getImportoSpese() {
		return importoSpese;
	}

	public void setImportoSpese(String value) {
		this.importoSpese = value;
	}

}
