/*
 * Extends the IK deductions with one more text amount, DeduzioniRedditiRicercatori. JAXB writes it
 * after the three inherited elements, because subclass properties follow those of the parent.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_Istituz_IK_Type", propOrder = { "deduzioniRedditiRicercatori" })
public class DeduzioniIstituzIKType extends DeduzioniIKType {

	@XmlElement(name = "DeduzioniRedditiRicercatori")
	protected String deduzioniRedditiRicercatori;

	public String getDeduzioniRedditiRicercatori() {
		return deduzioniRedditiRicercatori;
	}

	public void setDeduzioniRedditiRicercatori(String value) {
		this.deduzioniRedditiRicercatori = value;
	}

}
