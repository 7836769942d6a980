/*
 * Holds one Altri_Redditi_Utili_Type entry for JAXB: a required Tipo_Reddito string and an
 * optional nested RedditiRitenuteType bean that is null when its element is absent.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Utili_Type", propOrder = { "tipoReddito", "redditiRitenute" })
public class AltriRedditiUtiliType {

	// Bound to Tipo_Reddito with an underscore. The required flag only describes the mapping, and
	// the setter still accepts null.
	@XmlElement(name = "Tipo_Reddito", required = true)
	protected String tipoReddito;
	@XmlElement(name = "RedditiRitenute")
	protected RedditiRitenuteType redditiRitenute;

	public String getTipoReddito() {
		return this.tipoReddito;
	}

	public void setTipoReddito(String value) {
		this.tipoReddito = value;
	}

	public RedditiRitenuteType getRedditiRitenute() {
		return this.redditiRitenute;
	}

	public void setRedditiRitenute(RedditiRitenuteType value) {
		this.redditiRitenute = value;
	}

}
