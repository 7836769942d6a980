package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Totale componenti da indicare in IT  Agevolazioni previste per i soggetti che partecipano a GEIE
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Totale_Geie_Type", propOrder = {
	"quota",
	"ulterioreDeduzione"
})
public class TotaleGeieType {

	/**
	 * Quota ripartita del valore della produzione da assoggettare ad IRAP attribuitae ciascuna impresa partecipante al GEIE
	 *
	 */
	@XmlElement(name = "Quota")
	protected String quota;
	/**
	 * Totale ulteriore deduzione ripartita attribuita a ciascuna impresa partecipante al GEIE
	 *
	 */
	@XmlElement(name = "UlterioreDeduzione")
	protected String ulterioreDeduzione;

	// Both amounts are free text with no numeric check. Any split among GEIE members must be
	// worked out by the caller before the value is set.
	public String getQuota() {
		return quota;
	}

	// Quota is written before UlterioreDeduzione whichever setter runs first, since only propOrder
	// decides the element order.
	public void setQuota(String quota) {
		this.quota = quota;
	}

	public String getUlterioreDeduzione() {
		return ulterioreDeduzione;
	}

	// A null omits UlterioreDeduzione, while Quota can still be written.
	public void setUlterioreDeduzione(String ulterioreDeduzione) {
		this.ulterioreDeduzione = ulterioreDeduzione;
	}

}
