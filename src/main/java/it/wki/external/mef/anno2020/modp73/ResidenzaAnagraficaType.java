/*
 * Extends DomicilioItaType with an optional DataVariazione element. The type is declared in the
 * namespace given on @XmlType, and its own element comes after the inherited ones.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Anagrafica_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
		"dataVariazione"
})
public class ResidenzaAnagraficaType extends DomicilioItaType {

	// The date is kept as plain text; no date format is enforced here.
	@XmlElement(name = "DataVariazione")
	protected String dataVariazione;

	public String getDataVariazione() {
		return dataVariazione;
	}

	public void setDataVariazione(String value) {
		this.dataVariazione = value;
	}

}
