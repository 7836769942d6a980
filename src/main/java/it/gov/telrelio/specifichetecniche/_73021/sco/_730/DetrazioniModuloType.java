package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Detrazioni_Modulo_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Detrazioni_Modulo_Type", propOrder = { "veicoliDisabili", "acquistoCaniGuida", "speseRateizzate",
	    "altreSpese", "speseLeasing"
})
public class DetrazioniModuloType {

	// VeicoliDisabili and AcquistoCaniGuida share SpeseRateizzateType, so the same instalment
	// structure serves both.
	@XmlElement(name = "VeicoliDisabili")
	protected SpeseRateizzateType veicoliDisabili;
	// Same type as VeicoliDisabili; only the element name tells the two apart, so swapped setters
	// would move data silently.
	@XmlElement(name = "AcquistoCaniGuida")
	protected SpeseRateizzateType acquistoCaniGuida;
	// Despite the element name, this field uses SpeseRateizzateAnniPrecedentiType, not the
	// SpeseRateizzateType of the two fields above.
	@XmlElement(name = "SpeseRateizzate")
	protected SpeseRateizzateAnniPrecedentiType speseRateizzate;
	// The list field stays null until the first call to getAltreSpese; JAXB fills it through the
	// field because access is FIELD.
	@XmlElement(name = "AltreSpese")
	protected List<AltreSpeseType> altreSpese;
	// Written last, after every AltreSpese item, because of propOrder.
	@XmlElement(name = "SpeseLeasing")
	protected SpeseLeasingType speseLeasing;

	/**
	 * Gets the value of the veicoliDisabili property.
	 * 
	 * @return possible object is {@link SpeseRateizzateType }
	 * 
	 */
	public SpeseRateizzateType getVeicoliDisabili() {
		return veicoliDisabili;
	}

	/**
	 * Sets the value of the veicoliDisabili property.
	 * 
	 * @param value allowed object is {@link SpeseRateizzateType }
	 * 
	 */
	public void setVeicoliDisabili(SpeseRateizzateType value) {
		this.veicoliDisabili = value;
	}

	/**
	 * Gets the value of the acquistoCaniGuida property.
	 * 
	 * @return possible object is {@link SpeseRateizzateType }
	 * 
	 */
	public SpeseRateizzateType getAcquistoCaniGuida() {
		return acquistoCaniGuida;
	}

	/**
	 * Sets the value of the acquistoCaniGuida property.
	 * 
	 * @param value allowed object is {@link SpeseRateizzateType }
	 * 
	 */
	public void setAcquistoCaniGuida(SpeseRateizzateType value) {
		this.acquistoCaniGuida = value;
	}

	/**
	 * Gets the value of the speseRateizzate property.
	 * 
	 * @return possible object is {@link SpeseRateizzateAnniPrecedentiType }
	 * 
	 */
	public SpeseRateizzateAnniPrecedentiType getSpeseRateizzate() {
		return speseRateizzate;
	}

	/**
	 * Sets the value of the speseRateizzate property.
	 * 
	 * @param value allowed object is {@link SpeseRateizzateAnniPrecedentiType }
	 * 
	 */
	public void setSpeseRateizzate(SpeseRateizzateAnniPrecedentiType value) {
		// Setting null drops SpeseRateizzate from the output; the two SpeseRateizzateType fields
		// are unaffected.
		this.speseRateizzate = value;
	}

	/**
	 * Gets the value of the altreSpese property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the altreSpese property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAltreSpese().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link AltreSpeseType }
	 * 
	 * 
	 */
	public List<AltreSpeseType> getAltreSpese() {
		// Lazily creating the list means the getter never returns null, so callers can add to it
		// directly; an empty list marshals to no AltreSpese elements.
		if (altreSpese == null) {
			altreSpese = new ArrayList<AltreSpeseType>();
		}
		// The live list is returned, so changes made through it go straight into this object and
		// into the next marshal.
		return this.altreSpese;
	}

	/**
	 * Gets the value of the speseLeasing property.
	 * 
	 * @return possible object is {@link SpeseLeasingType }
	 * 
	 */
	public SpeseLeasingType getSpeseLeasing() {
		return speseLeasing;
	}

	/**
	 * Sets the value of the speseLeasing property.
	 * 
	 * @param value allowed object is {@link SpeseLeasingType }
	 * 
	 */
	public void setSpeseLeasing(SpeseLeasingType value) {
		this.speseLeasing = value;
	}

}
