/*
 * Extends DomicilioItaType with one optional DataVariazione element, which JAXB writes after the
 * inherited elements. The date is held as plain text, so its format is neither parsed nor checked
 * here.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Domicilio_Fiscale_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = { "dataVariazione" })
public class DomicilioFiscaleType extends DomicilioItaType {

	@XmlElement(name = "DataVariazione")
	protected String dataVariazione;

	public String getDataVariazione() {
		return dataVariazione;
	}

	public void setDataVariazione(String value) {
		this.dataVariazione = value;
	}

}
