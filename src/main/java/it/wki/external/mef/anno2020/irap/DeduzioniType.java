/*
 * Carries seven deduction amounts as text for the generic deductions XML type, and propOrder fixes
 * the order in which JAXB writes them and expects them on input. XmlSeeAlso makes the IC and IP
 * subclasses known, so an instance of either can appear where this type is declared. No field is
 * required, so any may be null, and a null field produces no element when marshalled.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Every name in propOrder must match a field here, so adding a field without listing it, or
 * listing a name with no field, makes creating the JAXBContext fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_Type", propOrder = { "deduzioniArt11Comma1LettA",
		"deduzioniArt11Comma4Bis", "deduzioneIcrementoOccupazionale",
		"deduzioneCostoResiduoperDip", "deduzioniRedditiRicercatori",
		"deduzioneContributiaConsorzi", "ulterioreDeduzione" })
@XmlSeeAlso({ DeduzioniICType.class, DeduzioniIPType.class })
public class DeduzioniType {

	@XmlElement(name = "DeduzioniArt11Comma1LettA")
	protected String deduzioniArt11Comma1LettA;
	@XmlElement(name = "DeduzioniArt11Comma4Bis")
	protected String deduzioniArt11Comma4Bis;
	// The element name is matched literally, so incoming XML must use
	// DeduzioneIcrementoOccupazionale exactly as written. Renaming the field requires updating
	// propOrder but leaves the element name unchanged.
	@XmlElement(name = "DeduzioneIcrementoOccupazionale")
	protected String deduzioneIcrementoOccupazionale;
	@XmlElement(name = "DeduzioneCostoResiduoperDip")
	protected String deduzioneCostoResiduoperDip;
	@XmlElement(name = "DeduzioniRedditiRicercatori")
	protected String deduzioniRedditiRicercatori;
	@XmlElement(name = "DeduzioneContributiaConsorzi")
	protected String deduzioneContributiaConsorzi;
	@XmlElement(name = "UlterioreDeduzione")
	protected String ulterioreDeduzione;

	public String getDeduzioniArt11Comma1LettA() {
		return deduzioniArt11Comma1LettA;
	}

	public void setDeduzioniArt11Comma1LettA(String value) {
		this.deduzioniArt11Comma1LettA = value;
	}

	public String getDeduzioniArt11Comma4Bis() {
		return deduzioniArt11Comma4Bis;
	}

	public void setDeduzioniArt11Comma4Bis(String value) {
		this.deduzioniArt11Comma4Bis = value;
	}

	public String getDeduzioneIcrementoOccupazionale() {
		return deduzioneIcrementoOccupazionale;
	}

	public void setDeduzioneIcrementoOccupazionale(String value) {
		this.deduzioneIcrementoOccupazionale = value;
	}

	public String getDeduzioneCostoResiduoperDip() {
		return deduzioneCostoResiduoperDip;
	}

	public void setDeduzioneCostoResiduoperDip(String value) {
		this.deduzioneCostoResiduoperDip = value;
	}

	public String getDeduzioniRedditiRicercatori() {
		return deduzioniRedditiRicercatori;
	}

	public void setDeduzioniRedditiRicercatori(String value) {
		this.deduzioniRedditiRicercatori = value;
	}

	public String getDeduzioneContributiaConsorzi() {
		return deduzioneContributiaConsorzi;
	}

	public void setDeduzioneContributiaConsorzi(String value) {
		this.deduzioneContributiaConsorzi = value;
	}

	public String getUlterioreDeduzione() {
		return ulterioreDeduzione;
	}

	public void setUlterioreDeduzione(String value) {
		this.ulterioreDeduzione = value;
	}

}
