/*
 * Binds one Altri_Redditi_Diversi_Type entry: an optional CedolareSecca byte, a required
 * TipoReddito string and an optional nested RedditiRitenuteSpeseType. JAXB writes them in that
 * order.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Diversi_Type", propOrder = { "cedolareSecca", "tipoReddito", "redditiRitenuteSpese" })
public class AltriRedditiDiversiType {

	// A boxed Byte, so null means the element was absent, distinct from an explicit 0. Values must
	// fit the signed byte range of -128 to 127 to unmarshal.
	@XmlElement(name = "CedolareSecca")
	protected Byte cedolareSecca;
	@XmlElement(name = "TipoReddito", required = true)
	protected String tipoReddito;
	@XmlElement(name = "RedditiRitenuteSpese")
	protected RedditiRitenuteSpeseType redditiRitenuteSpese;

	public Byte getCedolareSecca() {
		return this.cedolareSecca;
	}

	public void setCedolareSecca(Byte value) {
		this.cedolareSecca = value;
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
