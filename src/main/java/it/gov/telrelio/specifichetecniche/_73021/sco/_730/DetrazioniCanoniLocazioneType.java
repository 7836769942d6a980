package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Detrazioni_Canoni_Locazione_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Detrazioni_Canoni_Locazione_Type", propOrder = { "inquiliniAbitazionePrincipale",
    "dipendentiTrasferiti"
})
public class DetrazioniCanoniLocazioneType {

	// Both children are optional, so either may be null after unmarshalling when the element is
	// missing.
	@XmlElement(name = "InquiliniAbitazionePrincipale")
	protected InquiliniAbitazionePrincipaleType inquiliniAbitazionePrincipale;
	// The schema order in propOrder puts this element after InquiliniAbitazionePrincipale, so it
	// is always written second.
	@XmlElement(name = "DipendentiTrasferiti")
	protected GiorniPercentualeType dipendentiTrasferiti;

	/**
	 * Gets the value of the inquiliniAbitazionePrincipale property.
	 * 
	 * @return possible object is {@link InquiliniAbitazionePrincipaleType }
	 * 
	 */
	public InquiliniAbitazionePrincipaleType getInquiliniAbitazionePrincipale() {
		// Returns null, not an empty object, when the element was absent.
		return inquiliniAbitazionePrincipale;
	}

	/**
	 * Sets the value of the inquiliniAbitazionePrincipale property.
	 * 
	 * @param value allowed object is {@link InquiliniAbitazionePrincipaleType }
	 * 
	 */
	public void setInquiliniAbitazionePrincipale(InquiliniAbitazionePrincipaleType value) {
		// Null is accepted and leaves InquiliniAbitazionePrincipale out of the marshalled output.
		this.inquiliniAbitazionePrincipale = value;
	}

	/**
	 * Gets the value of the dipendentiTrasferiti property.
	 * 
	 * @return possible object is {@link GiorniPercentualeType }
	 * 
	 */
	public GiorniPercentualeType getDipendentiTrasferiti() {
		// Like the other getter, returns null rather than an empty GiorniPercentualeType when
		// DipendentiTrasferiti was absent, so callers must check before reading it.
		return dipendentiTrasferiti;
	}

	/**
	 * Sets the value of the dipendentiTrasferiti property.
	 * 
	 * @param value allowed object is {@link GiorniPercentualeType }
	 * 
	 */
	public void setDipendentiTrasferiti(GiorniPercentualeType value) {
		this.dipendentiTrasferiti = value;
	}

}
