/*
 * Holds four text amounts, RetribuzioniPersonaleDip, RedditiExArt50, RedditiExArt67 and
 * ValoreProduzione, written in the order propOrder fixes. ValoreProduzione is stored alongside the
 * others rather than derived from them, so a caller changing one amount must set it separately.
 * Each element is optional, and a null field is left out on output.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Enti_Att_Non_Commerciale_Type", propOrder = {
		"retribuzioniPersonaleDip", "redditiExArt50", "redditiExArt67",
		"valoreProduzione" })
public class EntiAttNonCommercialeType {

	// Because the values are strings, leading zeros, signs and decimal separators pass through
	// exactly as supplied.
	@XmlElement(name = "RetribuzioniPersonaleDip")
	protected String retribuzioniPersonaleDip;
	@XmlElement(name = "RedditiExArt50")
	protected String redditiExArt50;
	@XmlElement(name = "RedditiExArt67")
	protected String redditiExArt67;
	@XmlElement(name = "ValoreProduzione")
	protected String valoreProduzione;

	public String getRetribuzioniPersonaleDip() {
		return retribuzioniPersonaleDip;
	}

	public void setRetribuzioniPersonaleDip(String value) {
		this.retribuzioniPersonaleDip = value;
	}

	public String getRedditiExArt50() {
		return redditiExArt50;
	}

	public void setRedditiExArt50(String value) {
		this.redditiExArt50 = value;
	}

	public String getRedditiExArt67() {
		return redditiExArt67;
	}

	public void setRedditiExArt67(String value) {
		this.redditiExArt67 = value;
	}

	public String getValoreProduzione() {
		return valoreProduzione;
	}

	public void setValoreProduzione(String value) {
		this.valoreProduzione = value;
	}

}
