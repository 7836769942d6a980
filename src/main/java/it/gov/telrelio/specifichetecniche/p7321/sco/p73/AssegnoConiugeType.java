/*
 * Pairs a required CodiceFiscale with a required Importo, both bound by field and written in that
 * element order.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Assegno_Coniuge_Type", propOrder = { "codiceFiscale", "importo" })
public class AssegnoConiugeType {

	@XmlElement(name = "CodiceFiscale", required = true)
	protected String codiceFiscale;
	// The amount is kept as text, so no numeric parsing, rounding or range check happens here, and
	// its format is whatever the caller or the XML supplies.
	@XmlElement(name = "Importo", required = true)
	protected String importo;

	public String getCodiceFiscale() {
		return this.codiceFiscale;
	}

	public void setCodiceFiscale(String value) {
		this.codiceFiscale = value;
	}

	public String getImporto() {
		return this.importo;
	}

	public void setImporto(String value) {
		this.importo = value;
	}

}
