package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TFormulaControllo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TFormulaControllo", propOrder = { "espressione" })
public class TFormulaControllo {

	// espressione is kept as raw text; nothing here parses or checks it.
	@XmlElement(required = true)
	protected String espressione;

	/**
	 * Gets the value of the espressione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEspressione() {
		return espressione;
	}

	/**
	 * Sets the value of the espressione property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEspressione(String value) {
		this.espressione = value;
	}

}
