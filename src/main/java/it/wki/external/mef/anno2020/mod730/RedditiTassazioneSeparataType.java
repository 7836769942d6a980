package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both parts are optional, written in the order RedditiErede, ImposteRimborsate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Tassazione_Separata_Type", propOrder = { "redditiErede", "imposteRimborsate" })
public class RedditiTassazioneSeparataType {

	// Typed as RedditiErediLegatariType, so the inherited TassazioneSeparataType elements and its
	// own fields are written under RedditiErede.
	@XmlElement(name = "RedditiErede")
	protected RedditiErediLegatariType redditiErede;
	@XmlElement(name = "ImposteRimborsate")
	protected ImposteRimborsateType imposteRimborsate;

	/**
	 * Gets the value of the redditiErede property.
	 * 
	 * @return possible object is {@link RedditiErediLegatariType }
	 * 
	 */
	public RedditiErediLegatariType getRedditiErede() {
		return redditiErede;
	}

	/**
	 * Sets the value of the redditiErede property.
	 * 
	 * @param value allowed object is {@link RedditiErediLegatariType }
	 * 
	 */
	public void setRedditiErede(RedditiErediLegatariType value) {

		this.redditiErede = value;

	}

	/**
	 * Gets the value of the imposteRimborsate property.
	 * 
	 * @return possible object is {@link ImposteRimborsateType }
	 * 
	 */
	public ImposteRimborsateType getImposteRimborsate() {
		return imposteRimborsate;
	}

	/**
	 * Sets the value of the imposteRimborsate property.
	 * 
	 * @param value allowed object is {@link ImposteRimborsateType }
	 * 
	 */
	public void setImposteRimborsate(ImposteRimborsateType value) {

		this.imposteRimborsate = value;

	}

}
