/*
 * Binds Altri_Redditi_Lavoro_Autonomo_Type: optional AltriDati text, then required TipoReddito
 * text, then an optional RedditiRitenute group, in propOrder sequence.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Lavoro_Autonomo_Type", propOrder = { "altriDati", "tipoReddito", "redditiRitenute" })
public class AltriRedditiLavoroAutonomoType {

	@XmlElement(name = "AltriDati")
	protected String altriDati;
	@XmlElement(name = "TipoReddito", required = true)
	protected String tipoReddito;
	// Uses RedditiRitenuteType rather than the RedditiRitenuteSpeseType of the two redditi diversi
	// types, so the nested group differs.
	@XmlElement(name = "RedditiRitenute")
	protected RedditiRitenuteType redditiRitenute;

	public String getAltriDati() {
		return this.altriDati;
	}

	public void setAltriDati(String value) {
		this.altriDati = value;
	}

	// Nothing in this class enforces the required flag on TipoReddito; the setter accepts null.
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
