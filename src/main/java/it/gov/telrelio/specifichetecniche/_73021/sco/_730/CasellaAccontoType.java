/*
 * Binds the Casella_Acconto_Type element: an optional Casella byte and an optional
 * ImportoMisuraInferiore amount string. Both are null when absent, and JAXB writes them in that
 * order.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Casella_Acconto_Type", propOrder = { "casella", "importoMisuraInferiore" })
public class CasellaAccontoType {

	// A boxed Byte keeps a missing Casella apart from an explicit 0.
	@XmlElement(name = "Casella")
	protected Byte casella;
	@XmlElement(name = "ImportoMisuraInferiore")
	protected String importoMisuraInferiore;

	public Byte getCasella() {
		return this.casella;
	}

	public void setCasella(Byte value) {
		this.casella = value;
	}

	public String getImportoMisuraInferiore() {
		return this.importoMisuraInferiore;
	}

	public void setImportoMisuraInferiore(String value) {
		this.importoMisuraInferiore = value;
	}

}
