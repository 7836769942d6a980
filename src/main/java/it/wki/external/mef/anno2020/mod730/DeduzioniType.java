package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contiene:
 * <ul>
 * 	<li>ContributiPrevAss</li>
 * 	<li>AssegnoConiuge</li>
 * 	<li>ContributiColf</li>
 * 	<li>ErogazioniIstituzioniReligiose</li>
 * 	<li>SpesePortatoriHandicap</li>
 * 	<li>AltriOneri</li>
 * 	<li>DeducibilitaOrdinaria</li>
 * 	<li>LavoratoriPrimaOccupazione</li>
 * 	<li>FondiInSquilibrioFinanziario</li>
 * 	<li>FamiliariACarico</li>
 * 	<li>AcquistoCostruzioneAbitLocazione</li>
 * 	<li>RestituzioneSomme</li>
 * 	<li>ErogazioniOnlus</li>
 * </ul>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_Type", propOrder={
		"contributiPrevAss",
		"assegnoConiuge",
		"contributiColf",
		"erogazioniIstituzioniReligiose",
		"spesePortatoriHandicap",
		"altriOneri",
		"deducibilitaOrdinaria",
		"lavoratoriPrimaOccupazione",
		"fondiInSquilibrioFinanziario",
		"familiariACarico",
		"acquistoCostruzioneAbitLocazione",
		"restituzioneSomme",
		"erogazioniOnlus"
})
public class DeduzioniType {

	// Elements are written in the propOrder sequence declared on the class; adding a field
	// requires adding its name there, or JAXB rejects the context.
	@XmlElement(name = "ContributiPrevAss")
	protected String contributiPrevAss;

	// All elements here are optional; any null field is simply left out of the marshalled XML.
	@XmlElement(name = "AssegnoConiuge")
	protected AssegnoConiugeType assegnoConiuge;

	// Amount-like elements are kept as Strings, so values are neither parsed nor range-checked on
	// the Java side.
	@XmlElement(name = "ContributiColf")
	protected String contributiColf;

	@XmlElement(name = "ErogazioniIstituzioniReligiose")
	protected String erogazioniIstituzioniReligiose;

	@XmlElement(name = "SpesePortatoriHandicap")
	protected String spesePortatoriHandicap;

	@XmlElement(name = "AltriOneri")
	protected AltriOneriType altriOneri;

	// These four fields share ContributiPrevidenzaComplementareType and are told apart only by
	// element name; swapping setters would silently move data between sections.
	@XmlElement(name = "DeducibilitaOrdinaria")
	protected ContributiPrevidenzaComplementareType deducibilitaOrdinaria;
	
	// Like the other three fields of this type, this field is distinguished only by its XML
	// element name.
	@XmlElement(name = "LavoratoriPrimaOccupazione")
	protected ContributiPrevidenzaComplementareType lavoratoriPrimaOccupazione;
	
	@XmlElement(name = "FondiInSquilibrioFinanziario")
	protected ContributiPrevidenzaComplementareType fondiInSquilibrioFinanziario;
	
	@XmlElement(name = "FamiliariACarico")
	protected ContributiPrevidenzaComplementareType familiariACarico;

	// AcquistoCostruzioneAbitType is shared with DeduzioniModuloType, so changes to that type
	// affect both structures.
	@XmlElement(name = "AcquistoCostruzioneAbitLocazione")
	protected AcquistoCostruzioneAbitType acquistoCostruzioneAbitLocazione;

	// The RestituzioneSommeType content is defined in its own class; this class only places the
	// element after AcquistoCostruzioneAbitLocazione.
	@XmlElement(name = "RestituzioneSomme")
	protected RestituzioneSommeType restituzioneSomme;


	// ErogazioniOnlus is last in propOrder and is therefore always written after
	// RestituzioneSomme.
	@XmlElement(name = "ErogazioniOnlus")
	protected ErogazioniOnlusType erogazioniOnlus;



/**
 * @return the contributiPrevAss
 */
public String getContributiPrevAss() {
	return contributiPrevAss;
}

/**
 * @param contributiPrevAss the contributiPrevAss to set
 */
public void setContributiPrevAss(String contributiPrevAss) {
	this.contributiPrevAss = contributiPrevAss;
}

/**
 * @return the assegnoConiuge
 */
public AssegnoConiugeType getAssegnoConiuge() {
	return assegnoConiuge;
}

/**
 * @param assegnoConiuge the assegnoConiuge to set
 */
public void setAssegnoConiuge(AssegnoConiugeType assegnoConiuge) {
	this.assegnoConiuge = assegnoConiuge;
}

/**
 * @return the contributiColf
 */
public String getContributiColf() {
	return contributiColf;
}

/**
 * @param contributiColf the contributiColf to set
 */
public void setContributiColf(String contributiColf) {
	this.contributiColf = contributiColf;
}

/**
 * @return the erogazioniIstituzioniReligiose
 */
public String getErogazioniIstituzioniReligiose() {
	return erogazioniIstituzioniReligiose;
}

/**
 * @param erogazioniIstituzioniReligiose the erogazioniIstituzioniReligiose to set
 */
public void setErogazioniIstituzioniReligiose(String erogazioniIstituzioniReligiose) {
	this.erogazioniIstituzioniReligiose = erogazioniIstituzioniReligiose;
}

/**
 * @return the spesePortatoriHandicap
 */
public String getSpesePortatoriHandicap() {
	return spesePortatoriHandicap;
}

/**
 * @param spesePortatoriHandicap the spesePortatoriHandicap to set
 */
public void setSpesePortatoriHandicap(String spesePortatoriHandicap) {
	this.spesePortatoriHandicap = spesePortatoriHandicap;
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
 * @return the deducibilitaOrdinaria
 */
public ContributiPrevidenzaComplementareType getDeducibilitaOrdinaria() {
	// Returns the same object that is held in the field, so changes made through it are reflected
	// in the marshalled output.
	return deducibilitaOrdinaria;
}

/**
 * @param deducibilitaOrdinaria the deducibilitaOrdinaria to set
 */
public void setDeducibilitaOrdinaria(ContributiPrevidenzaComplementareType deducibilitaOrdinaria) {
	this.deducibilitaOrdinaria = deducibilitaOrdinaria;
}

/**
 * @return the lavoratoriPrimaOccupazione
 */
public ContributiPrevidenzaComplementareType getLavoratoriPrimaOccupazione() {
	return lavoratoriPrimaOccupazione;
}

/**
 * @param lavoratoriPrimaOccupazione the lavoratoriPrimaOccupazione to set
 */
public void setLavoratoriPrimaOccupazione(ContributiPrevidenzaComplementareType lavoratoriPrimaOccupazione) {
	this.lavoratoriPrimaOccupazione = lavoratoriPrimaOccupazione;
}

/**
 * @return the fondiInSquilibrioFinanziario
 */
public ContributiPrevidenzaComplementareType getFondiInSquilibrioFinanziario() {
	return fondiInSquilibrioFinanziario;
}

/**
 * @param fondiInSquilibrioFinanziario the fondiInSquilibrioFinanziario to set
 */
public void setFondiInSquilibrioFinanziario(ContributiPrevidenzaComplementareType fondiInSquilibrioFinanziario) {
	this.fondiInSquilibrioFinanziario = fondiInSquilibrioFinanziario;
}

/**
 * @return the familiariACarico
 */
public ContributiPrevidenzaComplementareType getFamiliariACarico() {
	return familiariACarico;
}

/**
 * @param familiariACarico the familiariACarico to set
 */
public void setFamiliariACarico(ContributiPrevidenzaComplementareType familiariACarico) {
	this.familiariACarico = familiariACarico;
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

/**
 * @return the restituzioneSomme
 */
public RestituzioneSommeType getRestituzioneSomme() {
	return restituzioneSomme;
}

/**
 * @param restituzioneSomme the restituzioneSomme to set
 */
public void setRestituzioneSomme(RestituzioneSommeType restituzioneSomme) {
	this.restituzioneSomme = restituzioneSomme;
}

/**
 * @return the erogazioniOnlus
 */
public ErogazioniOnlusType getErogazioniOnlus() {
	return erogazioniOnlus;
}

/**
 * @param erogazioniOnlus the erogazioniOnlus to set
 */
public void setErogazioniOnlus(ErogazioniOnlusType erogazioniOnlus) {
	this.erogazioniOnlus = erogazioniOnlus;
}

}
