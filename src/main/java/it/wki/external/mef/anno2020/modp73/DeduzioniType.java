package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Oneri deducibili e deduzioni
 * 
 * <p>Classe Java per Deduzioni_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_Type", propOrder = {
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

    // Amounts in this class are kept as String, so JAXB writes whatever text is set without
    // numeric checks or formatting; callers must supply the exact lexical form the schema expects.
    @XmlElement(name = "ContributiPrevAss")
    protected String contributiPrevAss;
    // Nested complex element; a null value means the AssegnoConiuge element is left out of the
    // marshalled XML entirely.
    @XmlElement(name = "AssegnoConiuge")
    protected AssegnoConiugeType assegnoConiuge;
    @XmlElement(name = "ContributiColf")
    protected String contributiColf;
    @XmlElement(name = "ErogazioniIstituzioniReligiose")
    protected String erogazioniIstituzioniReligiose;
    @XmlElement(name = "SpesePortatoriHandicap")
    protected String spesePortatoriHandicap;
    @XmlElement(name = "AltriOneri")
    protected AltriOneriType altriOneri;
    // DeducibilitaOrdinaria, LavoratoriPrimaOccupazione, FondiInSquilibrioFinanziario and
    // FamiliariACarico share one type, so the element name alone tells the four groups apart in
    // the XML.
    @XmlElement(name = "DeducibilitaOrdinaria")
    protected ContributiPrevidenzaComplementareType deducibilitaOrdinaria;
    @XmlElement(name = "LavoratoriPrimaOccupazione")
    protected ContributiPrevidenzaComplementareType lavoratoriPrimaOccupazione;
    @XmlElement(name = "FondiInSquilibrioFinanziario")
    protected ContributiPrevidenzaComplementareType fondiInSquilibrioFinanziario;
    @XmlElement(name = "FamiliariACarico")
    protected ContributiPrevidenzaComplementareType familiariACarico;
    // This type has no Type suffix, unlike its siblings; it must be referenced by that exact class
    // name.
    @XmlElement(name = "AcquistoCostruzioneAbitLocazione")
    protected AcquistoCostruzioneAbitLocazione acquistoCostruzioneAbitLocazione;
    @XmlElement(name = "RestituzioneSomme")
    protected RestituzioneSommeType restituzioneSomme;
    // Last in propOrder, so ErogazioniOnlus is always written after every other child element that
    // is set.
    @XmlElement(name = "ErogazioniOnlus")
    protected ErogazioniOnlusType erogazioniOnlus;

    /**
     * Recupera il valore della proprietà contributiPrevAss.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContributiPrevAss() {
        // Returns null when the element was absent from the parsed XML or was never set.
        return contributiPrevAss;
    }

    /**
     * Imposta il valore della proprietà contributiPrevAss.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContributiPrevAss(String value) {
        // Passing null removes the element from the output instead of writing an empty one.
        this.contributiPrevAss = value;
    }

    /**
     * Recupera il valore della proprietà assegnoConiuge.
     * 
     * @return
     *     possible object is
     *     {@link AssegnoConiugeType }
     *     
     */
    public AssegnoConiugeType getAssegnoConiuge() {
        return assegnoConiuge;
    }

    /**
     * Imposta il valore della proprietà assegnoConiuge.
     * 
     * @param value
     *     allowed object is
     *     {@link AssegnoConiugeType }
     *     
     */
    public void setAssegnoConiuge(AssegnoConiugeType value) {
        this.assegnoConiuge = value;
    }

    /**
     * Recupera il valore della proprietà contributiColf.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContributiColf() {
        return contributiColf;
    }

    /**
     * Imposta il valore della proprietà contributiColf.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContributiColf(String value) {
        this.contributiColf = value;
    }

    /**
     * Recupera il valore della proprietà erogazioniIstituzioniReligiose.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErogazioniIstituzioniReligiose() {
        return erogazioniIstituzioniReligiose;
    }

    /**
     * Imposta il valore della proprietà erogazioniIstituzioniReligiose.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErogazioniIstituzioniReligiose(String value) {
        this.erogazioniIstituzioniReligiose = value;
    }

    /**
     * Recupera il valore della proprietà spesePortatoriHandicap.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpesePortatoriHandicap() {
        return spesePortatoriHandicap;
    }

    /**
     * Imposta il valore della proprietà spesePortatoriHandicap.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpesePortatoriHandicap(String value) {
        this.spesePortatoriHandicap = value;
    }

    /**
     * Recupera il valore della proprietà altriOneri.
     * 
     * @return
     *     possible object is
     *     {@link AltriOneriType }
     *     
     */
    public AltriOneriType getAltriOneri() {
        return altriOneri;
    }

    /**
     * Imposta il valore della proprietà altriOneri.
     * 
     * @param value
     *     allowed object is
     *     {@link AltriOneriType }
     *     
     */
    public void setAltriOneri(AltriOneriType value) {
        this.altriOneri = value;
    }

    /**
     * Recupera il valore della proprietà deducibilitaOrdinaria.
     * 
     * @return
     *     possible object is
     *     {@link ContributiPrevidenzaComplementareType }
     *     
     */
    public ContributiPrevidenzaComplementareType getDeducibilitaOrdinaria() {
        return deducibilitaOrdinaria;
    }

    /**
     * Imposta il valore della proprietà deducibilitaOrdinaria.
     * 
     * @param value
     *     allowed object is
     *     {@link ContributiPrevidenzaComplementareType }
     *     
     */
    public void setDeducibilitaOrdinaria(ContributiPrevidenzaComplementareType value) {
        this.deducibilitaOrdinaria = value;
    }

    /**
     * Recupera il valore della proprietà lavoratoriPrimaOccupazione.
     * 
     * @return
     *     possible object is
     *     {@link ContributiPrevidenzaComplementareType }
     *     
     */
    public ContributiPrevidenzaComplementareType getLavoratoriPrimaOccupazione() {
        return lavoratoriPrimaOccupazione;
    }

    /**
     * Imposta il valore della proprietà lavoratoriPrimaOccupazione.
     * 
     * @param value
     *     allowed object is
     *     {@link ContributiPrevidenzaComplementareType }
     *     
     */
    public void setLavoratoriPrimaOccupazione(ContributiPrevidenzaComplementareType value) {
        this.lavoratoriPrimaOccupazione = value;
    }

    /**
     * Recupera il valore della proprietà fondiInSquilibrioFinanziario.
     * 
     * @return
     *     possible object is
     *     {@link ContributiPrevidenzaComplementareType }
     *     
     */
    public ContributiPrevidenzaComplementareType getFondiInSquilibrioFinanziario() {
        return fondiInSquilibrioFinanziario;
    }

    /**
     * Imposta il valore della proprietà fondiInSquilibrioFinanziario.
     * 
     * @param value
     *     allowed object is
     *     {@link ContributiPrevidenzaComplementareType }
     *     
     */
    public void setFondiInSquilibrioFinanziario(ContributiPrevidenzaComplementareType value) {
        this.fondiInSquilibrioFinanziario = value;
    }

    /**
     * Recupera il valore della proprietà familiariACarico.
     * 
     * @return
     *     possible object is
     *     {@link ContributiPrevidenzaComplementareType }
     *     
     */
    public ContributiPrevidenzaComplementareType getFamiliariACarico() {
        return familiariACarico;
    }

    /**
     * Imposta il valore della proprietà familiariACarico.
     * 
     * @param value
     *     allowed object is
     *     {@link ContributiPrevidenzaComplementareType }
     *     
     */
    public void setFamiliariACarico(ContributiPrevidenzaComplementareType value) {
        this.familiariACarico = value;
    }

    /**
     * Recupera il valore della proprietà acquistoCostruzioneAbitLocazione.
     * 
     * @return
     *     possible object is
     *     {@link AcquistoCostruzioneAbitLocazione }
     *     
     */
    public AcquistoCostruzioneAbitLocazione getAcquistoCostruzioneAbitLocazione() {
        return acquistoCostruzioneAbitLocazione;
    }

    /**
     * Imposta il valore della proprietà acquistoCostruzioneAbitLocazione.
     * 
     * @param value
     *     allowed object is
     *     {@link AcquistoCostruzioneAbitLocazione }
     *     
     */
    public void setAcquistoCostruzioneAbitLocazione(AcquistoCostruzioneAbitLocazione value) {
        this.acquistoCostruzioneAbitLocazione = value;
    }

    /**
     * Recupera il valore della proprietà restituzioneSomme.
     * 
     * @return
     *     possible object is
     *     {@link RestituzioneSommeType }
     *     
     */
    public RestituzioneSommeType getRestituzioneSomme() {
        return restituzioneSomme;
    }

    /**
     * Imposta il valore della proprietà restituzioneSomme.
     * 
     * @param value
     *     allowed object is
     *     {@link RestituzioneSommeType }
     *     
     */
    public void setRestituzioneSomme(RestituzioneSommeType value) {
        this.restituzioneSomme = value;
    }

    /**
     * Recupera il valore della proprietà erogazioniOnlus.
     * 
     * @return
     *     possible object is
     *     {@link ErogazioniOnlusType }
     *     
     */
    public ErogazioniOnlusType getErogazioniOnlus() {
        return erogazioniOnlus;
    }

    /**
     * Imposta il valore della proprietà erogazioniOnlus.
     * 
     * @param value
     *     allowed object is
     *     {@link ErogazioniOnlusType }
     *     
     */
    public void setErogazioniOnlus(ErogazioniOnlusType value) {
        this.erogazioniOnlus = value;
    }

}
