package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Detrazioni_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Detrazioni_Type", propOrder = { "casellaRateazione", "speseDeterminatePatologie", "speseSanitarie",
	    "speseFamNonACarico", "speseSanitarieDisabili", "veicoliDisabili", "acquistoCaniGuida", "speseRateizzate",
	    "mutuiAbPrincipale", "altreSpese", "speseLeasing" })
public class DetrazioniType {

	// CasellaRateazione is a nullable Byte, so absence is null rather than zero, and the values
	// fit the Java byte range -128 to 127.
	@XmlElement(name = "CasellaRateazione")
	protected Byte casellaRateazione;
	// Expense amounts stay as String text exactly as in the XML.
	@XmlElement(name = "SpeseDeterminatePatologie")
	protected String speseDeterminatePatologie;
	@XmlElement(name = "SpeseSanitarie")
	protected String speseSanitarie;
	@XmlElement(name = "SpeseFamNonACarico")
	protected String speseFamNonACarico;
	@XmlElement(name = "SpeseSanitarieDisabili")
	protected String speseSanitarieDisabili;
	@XmlElement(name = "VeicoliDisabili")
	protected SpeseRateizzateType veicoliDisabili;
	@XmlElement(name = "AcquistoCaniGuida")
	protected SpeseRateizzateType acquistoCaniGuida;
	@XmlElement(name = "SpeseRateizzate")
	protected SpeseRateizzateAnniPrecedentiType speseRateizzate;
	// MutuiAbPrincipale is written after SpeseRateizzate and before AltreSpese, as propOrder
	// requires.
	@XmlElement(name = "MutuiAbPrincipale")
	protected String mutuiAbPrincipale;
	// This list is filled by JAXB through the field and has no setter; use getAltreSpese to read
	// or change it.
	@XmlElement(name = "AltreSpese")
	protected List<AltreSpeseType> altreSpese;
	@XmlElement(name = "SpeseLeasing")
	protected SpeseLeasingType speseLeasing;

	/**
	 * Gets the value of the casellaRateazione property.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getCasellaRateazione() {
		return casellaRateazione;
	}

	/**
	 * Sets the value of the casellaRateazione property.
	 * 
	 * @param value allowed object is {@link Byte }
	 * 
	 */
	public void setCasellaRateazione(Byte value) {
		this.casellaRateazione = value;
	}

	/**
	 * Gets the value of the speseDeterminatePatologie property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpeseDeterminatePatologie() {
		return speseDeterminatePatologie;
	}

	/**
	 * Sets the value of the speseDeterminatePatologie property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSpeseDeterminatePatologie(String value) {
		this.speseDeterminatePatologie = value;
	}

	/**
	 * Gets the value of the speseSanitarie property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpeseSanitarie() {
		return speseSanitarie;
	}

	/**
	 * Sets the value of the speseSanitarie property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSpeseSanitarie(String value) {
		this.speseSanitarie = value;
	}

	/**
	 * Gets the value of the speseFamNonACarico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpeseFamNonACarico() {
		return speseFamNonACarico;
	}

	/**
	 * Sets the value of the speseFamNonACarico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSpeseFamNonACarico(String value) {
		this.speseFamNonACarico = value;
	}

	/**
	 * Gets the value of the speseSanitarieDisabili property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpeseSanitarieDisabili() {
		return speseSanitarieDisabili;
	}

	/**
	 * Sets the value of the speseSanitarieDisabili property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSpeseSanitarieDisabili(String value) {
		this.speseSanitarieDisabili = value;
	}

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
		this.speseRateizzate = value;
	}

	/**
	 * Gets the value of the mutuiAbPrincipale property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMutuiAbPrincipale() {
		return mutuiAbPrincipale;
	}

	/**
	 * Sets the value of the mutuiAbPrincipale property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setMutuiAbPrincipale(String value) {
		this.mutuiAbPrincipale = value;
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
		// Creating the list on first access keeps the getter from ever returning null; a list left
		// empty produces no AltreSpese output.
		if (altreSpese == null) {
			altreSpese = new ArrayList<AltreSpeseType>();
		}
		// Callers get the same list the object keeps, not a copy.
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
