package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
* Contiene:
* <ul>
*   <li>NonVersare</li>
*   <li>ImportoDaTrattenere</li>
* </ul>
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Debito_Type", propOrder={
		"nonVersare",
		"importoDaTrattenere"
})
public class DebitoType {

	// Both elements are optional strings; null omits the element, and amounts are passed through
	// as text without numeric parsing.
	@XmlElement(name = "NonVersare")
	protected String nonVersare;
	
	// ImportoDaTrattenere is held as a String, so any formatting of the amount is the caller's
	// responsibility.
	@XmlElement(name = "ImportoDaTrattenere")
	protected String importoDaTrattenere;

	/**
	 * @return the nonVersare
	 */
	public String getNonVersare() {
		return nonVersare;
	}

	/**
	 * @param nonVersare the nonVersare to set
	 */
	public void setNonVersare(String nonVersare) {
		// Stores the given reference as is; setting null removes NonVersare from the next
		// marshalled document.
		this.nonVersare = nonVersare;
	}
	
	/**
	 * @return the importoDaTrattenere
	 */
	public String getImportoDaTrattenere() {
		return importoDaTrattenere;
	}

	/**
	 * @param importoDaTrattenere the importoDaTrattenere to set
	 */
	public void setImportoDaTrattenere(String importoDaTrattenere) {
		// Replaces any earlier amount; no trimming or validation is applied to the text.
		this.importoDaTrattenere = importoDaTrattenere;
	}


}
