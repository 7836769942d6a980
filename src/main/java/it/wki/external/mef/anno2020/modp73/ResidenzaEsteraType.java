/*
 * Binds a foreign residence in the common namespace as four text elements, written in the order
 * CodiceStatoEstero, StatoFederato, LocalitaEstero, IndirizzoEstero. Only the first and last are
 * marked required. The setters store any value, null included, without checks.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Estera_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
		"codiceStatoEstero",
		"statoFederato",
		"localitaEstero",
		"indirizzoEstero"
})
public class ResidenzaEsteraType {

	// Marked required in the schema, but nothing in this class stops it from being left null.
	@XmlElement(name = "CodiceStatoEstero", required = true)
	protected String codiceStatoEstero;

	// Optional: when this is null, the element is simply not written.
	@XmlElement(name = "StatoFederato")
	protected String statoFederato;

	@XmlElement(name = "LocalitaEstero")
	protected String localitaEstero;

	// Also marked required, and, like CodiceStatoEstero, not checked for null by its setter.
	@XmlElement(name = "IndirizzoEstero", required = true)
	protected String indirizzoEstero;

	public String getCodiceStatoEstero() {
		return codiceStatoEstero;
	}

	public void setCodiceStatoEstero(String value) {
		this.codiceStatoEstero = value;
	}

	public String getStatoFederato() {
		return statoFederato;
	}

	public void setStatoFederato(String value) {
		this.statoFederato = value;
	}

	public String getLocalitaEstero() {
		return localitaEstero;
	}

	public void setLocalitaEstero(String value) {
		this.localitaEstero = value;
	}

	public String getIndirizzoEstero() {
		return indirizzoEstero;
	}

	public void setIndirizzoEstero(String value) {
		this.indirizzoEstero = value;
	}

}
