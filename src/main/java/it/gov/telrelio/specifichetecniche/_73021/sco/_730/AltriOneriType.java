/*
 * Pairs a code with an amount for one Altri_Oneri_Type entry and is bound by JAXB through its
 * fields. Both elements are marked required in the mapping, yet the setters accept null and
 * nothing here checks either value.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Oneri_Type", propOrder = { "codice", "importo" })
public class AltriOneriType {

	@XmlElement(name = "Codice", required = true)
	protected String codice;
	@XmlElement(name = "Importo", required = true)
	protected String importo;

	public String getCodice() {
		return this.codice;
	}

	public void setCodice(String value) {
		this.codice = value;
	}

	public String getImporto() {
		return this.importo;
	}

	public void setImporto(String value) {
		this.importo = value;
	}

}
