package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Five optional sections, marshalled in the order shown and only when non-null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Redditi_Capitale_Type", propOrder = { "utili", "altriRedditiDiCapitale", "lavoroAutonomo",
		"redditiDiversi", "redditiDiversiDetraz" })
public class RedditiCapitaleType {

	// Each section is a separate complex type. Assigning null removes that section from the
	// output.
	@XmlElement(name = "Utili")
	protected AltriRedditiUtiliType utili;
	// Typed as SezioneAltriReddType, not a type named after the field, so its contents come from
	// that shared type.
	@XmlElement(name = "AltriRedditiDiCapitale")
	protected SezioneAltriReddType altriRedditiDiCapitale;
	@XmlElement(name = "LavoroAutonomo")
	protected AltriRedditiLavoroAutonomoType lavoroAutonomo;
	@XmlElement(name = "RedditiDiversi")
	protected AltriRedditiDiversiType redditiDiversi;
	// Different from redditiDiversi. It holds the AltriRedditiDiversiDetrType variant and marshals
	// as a separate element after it.
	@XmlElement(name = "RedditiDiversiDetraz")
	protected AltriRedditiDiversiDetrType redditiDiversiDetraz;

	/**
	 * Gets the value of the utili property.
	 * 
	 * @return possible object is {@link AltriRedditiUtiliType }
	 * 
	 */
	public AltriRedditiUtiliType getUtili() {
		return utili;
	}

	/**
	 * Sets the value of the utili property.
	 * 
	 * @param value allowed object is {@link AltriRedditiUtiliType }
	 * 
	 */
	public void setUtili(AltriRedditiUtiliType value) {

		this.utili = value;

	}

	/**
	 * Gets the value of the altriRedditiDiCapitale property.
	 * 
	 * @return possible object is {@link SezioneAltriReddType }
	 * 
	 */
	public SezioneAltriReddType getAltriRedditiDiCapitale() {
		return altriRedditiDiCapitale;
	}

	/**
	 * Sets the value of the altriRedditiDiCapitale property.
	 * 
	 * @param value allowed object is {@link SezioneAltriReddType }
	 * 
	 */
	public void setAltriRedditiDiCapitale(SezioneAltriReddType value) {

		this.altriRedditiDiCapitale = value;

	}

	/**
	 * Gets the value of the lavoroAutonomo property.
	 * 
	 * @return possible object is {@link AltriRedditiLavoroAutonomoType }
	 * 
	 */
	public AltriRedditiLavoroAutonomoType getLavoroAutonomo() {
		return lavoroAutonomo;
	}

	/**
	 * Sets the value of the lavoroAutonomo property.
	 * 
	 * @param value allowed object is {@link AltriRedditiLavoroAutonomoType }
	 * 
	 */
	public void setLavoroAutonomo(AltriRedditiLavoroAutonomoType value) {

		this.lavoroAutonomo = value;

	}

	/**
	 * Gets the value of the redditiDiversi property.
	 * 
	 * @return possible object is {@link AltriRedditiDiversiType }
	 * 
	 */
	public AltriRedditiDiversiType getRedditiDiversi() {
		return redditiDiversi;
	}

	/**
	 * Sets the value of the redditiDiversi property.
	 * 
	 * @param value allowed object is {@link AltriRedditiDiversiType }
	 * 
	 */
	public void setRedditiDiversi(AltriRedditiDiversiType value) {

		this.redditiDiversi = value;

	}

	/**
	 * Gets the value of the redditiDiversiDetraz property.
	 * 
	 * @return possible object is {@link AltriRedditiDiversiDetrType }
	 * 
	 */
	public AltriRedditiDiversiDetrType getRedditiDiversiDetraz() {
		return redditiDiversiDetraz;
	}

	/**
	 * Sets the value of the redditiDiversiDetraz property.
	 * 
	 * @param value allowed object is {@link AltriRedditiDiversiDetrType }
	 * 
	 */
	public void setRedditiDiversiDetraz(AltriRedditiDiversiDetrType value) {

		this.redditiDiversiDetraz = value;

	}

}
