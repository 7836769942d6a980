package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TEtichetta complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TEtichetta", propOrder = { "descrizione", "posizioneEtichetta" })
public class TEtichetta {

	// Required here is enforced only under schema validation; otherwise a missing descrizione
	// unmarshals as null.
	@XmlElement(required = true)
	protected String descrizione;
	// posizioneEtichetta binds to the TPosizioneEtichetta type; a value it does not recognise is
	// not rejected, and the field is left null.
	@XmlElement(required = true)
	protected TPosizioneEtichetta posizioneEtichetta;

	/**
	 * Gets the value of the descrizione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * Sets the value of the descrizione property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescrizione(String value) {
		this.descrizione = value;
	}

	/**
	 * Gets the value of the posizioneEtichetta property.
	 * 
	 * @return possible object is {@link TPosizioneEtichetta }
	 * 
	 */
	public TPosizioneEtichetta getPosizioneEtichetta() {
		return posizioneEtichetta;
	}

	/**
	 * Sets the value of the posizioneEtichetta property.
	 * 
	 * @param value
	 *            allowed object is {@link TPosizioneEtichetta }
	 * 
	 */
	public void setPosizioneEtichetta(TPosizioneEtichetta value) {
		this.posizioneEtichetta = value;
	}

}
