/*
 * Groups three optional nested blocks into one JAXB element, written in the order given by
 * propOrder. Each block is a separate object held by reference, and the setters store the given
 * reference, so later changes made through that object also show up here.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** 
 * Contiene:
 * <ul>
 * 	<li>AssegnoConiuge</li>
 * 	<li>AltriOneri</li>
 * 	<li>AcquistoCostruzioneAbitLocazione</li>
 * </ul>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_Modulo_Type", propOrder={
		"assegnoConiuge",
		"altriOneri",
		"acquistoCostruzioneAbitLocazione"
})
public class DeduzioniModuloType {


	// None of the three elements is marked required. Any of them may be null after unmarshalling,
	// and a null field is left out when marshalling.
	@XmlElement(name = "AssegnoConiuge")
	protected AssegnoConiugeType assegnoConiuge;

	@XmlElement(name = "AltriOneri")
	protected AltriOneriType altriOneri;

	@XmlElement(name = "AcquistoCostruzioneAbitLocazione")
	protected AcquistoCostruzioneAbitType acquistoCostruzioneAbitLocazione;


	/**
	 * @return the assegnoConiuge
	 */
	public AssegnoConiugeType getAssegnoConiuge() {
		// Returns the stored reference, or null if the element was absent, so callers must check
		// before reading nested values.
		return assegnoConiuge;
	}

	/**
	 * @param assegnoConiuge the assegnoConiuge to set
	 */
	public void setAssegnoConiuge(AssegnoConiugeType assegnoConiuge) {
		this.assegnoConiuge = assegnoConiuge;
	}

	/**
	 * @return the altriOneri
	 */
	public AltriOneriType getAltriOneri() {
		return altriOneri;
	}

	/**
	 * @param altriOneri the altriOneri to set
	 */
	public void setAltriOneri(AltriOneriType altriOneri) {
		this.altriOneri = altriOneri;
	}

	/**
	 * @return the acquistoCostruzioneAbitLocazione
	 */
	public AcquistoCostruzioneAbitType getAcquistoCostruzioneAbitLocazione() {
		return acquistoCostruzioneAbitLocazione;
	}

	/**
	 * @param acquistoCostruzioneAbitLocazione the acquistoCostruzioneAbitLocazione to set
	 */
	public void setAcquistoCostruzioneAbitLocazione(AcquistoCostruzioneAbitType acquistoCostruzioneAbitLocazione) {
		this.acquistoCostruzioneAbitLocazione = acquistoCostruzioneAbitLocazione;
	}

}
