/*
 * Groups two optional child beans, RedditiErede and ImposteRimborsate, under
 * Redditi_Tassazione_Separata_Type. JAXB writes them in that order and leaves out any child that
 * is null.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Tassazione_Separata_Type", propOrder = {
		"redditiErede",
		"imposteRimborsate"
})
public class RedditiTassazioneSeparataType {

	// When this is null, no RedditiErede element is written, and it stays null on read if the
	// element is absent.
	@XmlElement(name = "RedditiErede")
	protected RedditiErediLegatariType redditiErede;

	// Handled the same way as redditiErede: a null value omits the element.
	@XmlElement(name = "ImposteRimborsate")
	protected ImposteRimborsateType imposteRimborsate;

	public RedditiErediLegatariType getRedditiErede() {
		return redditiErede;
	}

	public void setRedditiErede(RedditiErediLegatariType value) {
		this.redditiErede = value;
	}

	public ImposteRimborsateType getImposteRimborsate() {
		return imposteRimborsate;
	}

	public void setImposteRimborsate(ImposteRimborsateType value) {
		this.imposteRimborsate = value;
	}

}
