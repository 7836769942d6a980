/*
 * Binds Altri_Redditi_Diversi_Detr_Type: optional AltriDati text, then a required Tipo_Reddito,
 * then an optional RedditiRitenuteSpese group, in that order.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Diversi_Detr_Type", propOrder = { "altriDati", "tipoReddito", "redditiRitenuteSpese" })
public class AltriRedditiDiversiDetrType {

	@XmlElement(name = "AltriDati")
	protected String altriDati;
	// The XML name here is Tipo_Reddito with an underscore, unlike TipoReddito in
	// AltriRedditiDiversiType and AltriRedditiLavoroAutonomoType, so those elements do not bind to
	// this field.
	@XmlElement(name = "Tipo_Reddito", required = true)
	protected String tipoReddito;
	// Same nested type as AltriRedditiDiversiType uses; a null value omits the group.
	@XmlElement(name = "RedditiRitenuteSpese")
	protected RedditiRitenuteSpeseType redditiRitenuteSpese;

	public String getAltriDati() {
		return this.altriDati;
	}

	public void setAltriDati(String value) {
		this.altriDati = value;
	}

	public String getTipoReddito() {
		return this.tipoReddito;
	}

	public void setTipoReddito(String value) {
		this.tipoReddito = value;
	}

	public RedditiRitenuteSpeseType getRedditiRitenuteSpese() {
		return this.redditiRitenuteSpese;
	}

	public void setRedditiRitenuteSpese(RedditiRitenuteSpeseType value) {
		this.redditiRitenuteSpese = value;
	}

}
