package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Deduzioni_Art11_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_Art11_Type", propOrder = {
    "contributiAssicurativi",
    "numeroSoggetti1",
    "deduzioneForfetaria",
    "deduzioneContrPrev",
    "numeroSoggetti2",
    "deduzioneSpeseRicercaSvil",
    "deduzioneSpeseAppr",
    "deduzione1850Euro",
    "numeroSoggetti3",
    "deduzioneIncrOcccup",
    "numeroSoggetti4",
    "deduzioneCostoResiduoLavorStag",
    "deduzioneCostoResiduoPerDip",
    "sommaDeduzioni",
    "sommaEccedenze",
    "totaleDeduzioni"
})
public class DeduzioniArt11Type {

    // Nested anonymous type holding a count and a deduction pair; null omits the whole
    // ContributiAssicurativi block.
    @XmlElement(name = "ContributiAssicurativi")
    protected DeduzioniArt11Type.ContributiAssicurativi contributiAssicurativi;
    // Counts are strings, so no integer range or sign check is applied.
    @XmlElement(name = "NumeroSoggetti1")
    protected String numeroSoggetti1;
    @XmlElement(name = "DeduzioneForfetaria")
    protected String deduzioneForfetaria;
    @XmlElement(name = "DeduzioneContrPrev")
    protected String deduzioneContrPrev;
    @XmlElement(name = "NumeroSoggetti2")
    protected String numeroSoggetti2;
    @XmlElement(name = "DeduzioneSpeseRicercaSvil")
    protected String deduzioneSpeseRicercaSvil;
    @XmlElement(name = "DeduzioneSpeseAppr")
    protected String deduzioneSpeseAppr;
    // The amount is whatever string is set; the number in the element name is not enforced
    // anywhere in this class.
    @XmlElement(name = "Deduzione1850Euro")
    protected String deduzione1850Euro;
    @XmlElement(name = "NumeroSoggetti3")
    protected String numeroSoggetti3;
    // The element name spelling "Occcup" must match the schema exactly; correcting it would change
    // the XML produced.
    @XmlElement(name = "DeduzioneIncrOcccup")
    protected String deduzioneIncrOcccup;
    @XmlElement(name = "NumeroSoggetti4")
    protected String numeroSoggetti4;
    @XmlElement(name = "DeduzioneCostoResiduoLavorStag")
    protected String deduzioneCostoResiduoLavorStag;
    @XmlElement(name = "DeduzioneCostoResiduoPerDip")
    protected String deduzioneCostoResiduoPerDip;
    // Totals are not computed from the individual deductions here; each must be set by the caller
    // and no consistency between them is checked.
    @XmlElement(name = "SommaDeduzioni")
    protected String sommaDeduzioni;
    @XmlElement(name = "SommaEccedenze")
    protected String sommaEccedenze;
    // Last in propOrder; all elements are optional, so an empty object marshals to an empty
    // DeduzioniArt11 element.
    @XmlElement(name = "TotaleDeduzioni")
    protected String totaleDeduzioni;

    /**
     * Recupera il valore della proprietà contributiAssicurativi.
     * 
     * @return
     *     possible object is
     *     {@link DeduzioniArt11Type.ContributiAssicurativi }
     *     
     */
    public DeduzioniArt11Type.ContributiAssicurativi getContributiAssicurativi() {
        return contributiAssicurativi;
    }

    /**
     * Imposta il valore della proprietà contributiAssicurativi.
     * 
     * @param value
     *     allowed object is
     *     {@link DeduzioniArt11Type.ContributiAssicurativi }
     *     
     */
    public void setContributiAssicurativi(DeduzioniArt11Type.ContributiAssicurativi value) {
        this.contributiAssicurativi = value;
    }

    /**
     * Recupera il valore della proprietà numeroSoggetti1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroSoggetti1() {
        return numeroSoggetti1;
    }

    /**
     * Imposta il valore della proprietà numeroSoggetti1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroSoggetti1(String value) {
        this.numeroSoggetti1 = value;
    }

    /**
     * Recupera il valore della proprietà deduzioneForfetaria.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioneForfetaria() {
        return deduzioneForfetaria;
    }

    /**
     * Imposta il valore della proprietà deduzioneForfetaria.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioneForfetaria(String value) {
        this.deduzioneForfetaria = value;
    }

    /**
     * Recupera il valore della proprietà deduzioneContrPrev.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioneContrPrev() {
        return deduzioneContrPrev;
    }

    /**
     * Imposta il valore della proprietà deduzioneContrPrev.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioneContrPrev(String value) {
        this.deduzioneContrPrev = value;
    }

    /**
     * Recupera il valore della proprietà numeroSoggetti2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroSoggetti2() {
        return numeroSoggetti2;
    }

    /**
     * Imposta il valore della proprietà numeroSoggetti2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroSoggetti2(String value) {
        this.numeroSoggetti2 = value;
    }

    /**
     * Recupera il valore della proprietà deduzioneSpeseRicercaSvil.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioneSpeseRicercaSvil() {
        return deduzioneSpeseRicercaSvil;
    }

    /**
     * Imposta il valore della proprietà deduzioneSpeseRicercaSvil.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioneSpeseRicercaSvil(String value) {
        this.deduzioneSpeseRicercaSvil = value;
    }

    /**
     * Recupera il valore della proprietà deduzioneSpeseAppr.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioneSpeseAppr() {
        return deduzioneSpeseAppr;
    }

    /**
     * Imposta il valore della proprietà deduzioneSpeseAppr.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioneSpeseAppr(String value) {
        this.deduzioneSpeseAppr = value;
    }

    /**
     * Recupera il valore della proprietà deduzione1850Euro.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzione1850Euro() {
        return deduzione1850Euro;
    }

    /**
     * Imposta il valore della proprietà deduzione1850Euro.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzione1850Euro(String value) {
        this.deduzione1850Euro = value;
    }

    /**
     * Recupera il valore della proprietà numeroSoggetti3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroSoggetti3() {
        return numeroSoggetti3;
    }

    /**
     * Imposta il valore della proprietà numeroSoggetti3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroSoggetti3(String value) {
        this.numeroSoggetti3 = value;
    }

    /**
     * Recupera il valore della proprietà deduzioneIncrOcccup.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioneIncrOcccup() {
        return deduzioneIncrOcccup;
    }

    /**
     * Imposta il valore della proprietà deduzioneIncrOcccup.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioneIncrOcccup(String value) {
        this.deduzioneIncrOcccup = value;
    }

    /**
     * Recupera il valore della proprietà numeroSoggetti4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroSoggetti4() {
        return numeroSoggetti4;
    }

    /**
     * Imposta il valore della proprietà numeroSoggetti4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroSoggetti4(String value) {
        this.numeroSoggetti4 = value;
    }

    /**
     * Recupera il valore della proprietà deduzioneCostoResiduoLavorStag.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioneCostoResiduoLavorStag() {
        return deduzioneCostoResiduoLavorStag;
    }

    /**
     * Imposta il valore della proprietà deduzioneCostoResiduoLavorStag.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioneCostoResiduoLavorStag(String value) {
        this.deduzioneCostoResiduoLavorStag = value;
    }

    /**
     * Recupera il valore della proprietà deduzioneCostoResiduoPerDip.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeduzioneCostoResiduoPerDip() {
        return deduzioneCostoResiduoPerDip;
    }

    /**
     * Imposta il valore della proprietà deduzioneCostoResiduoPerDip.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeduzioneCostoResiduoPerDip(String value) {
        this.deduzioneCostoResiduoPerDip = value;
    }

    /**
     * Recupera il valore della proprietà sommaDeduzioni.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSommaDeduzioni() {
        return sommaDeduzioni;
    }

    /**
     * Imposta il valore della proprietà sommaDeduzioni.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSommaDeduzioni(String value) {
        this.sommaDeduzioni = value;
    }

    /**
     * Recupera il valore della proprietà sommaEccedenze.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSommaEccedenze() {
        return sommaEccedenze;
    }

    /**
     * Imposta il valore della proprietà sommaEccedenze.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSommaEccedenze(String value) {
        this.sommaEccedenze = value;
    }

    /**
     * Recupera il valore della proprietà totaleDeduzioni.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleDeduzioni() {
        return totaleDeduzioni;
    }

    /**
     * Imposta il valore della proprietà totaleDeduzioni.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleDeduzioni(String value) {
        this.totaleDeduzioni = value;
    }

    /**
     * <p>Classe Java anonima per anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "numeroSoggetti",
        "deduzione"
    })
    public static class ContributiAssicurativi {

        // Empty XML type name marks this as the anonymous inner type of ContributiAssicurativi; it
        // cannot be referenced by name elsewhere.
        @XmlElement(name = "NumeroSoggetti")
        protected String numeroSoggetti;
        // Optional; null leaves out Deduzione while NumeroSoggetti may still be written.
        @XmlElement(name = "Deduzione")
        protected String deduzione;

        /**
         * Recupera il valore della proprietà numeroSoggetti.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNumeroSoggetti() {
            return numeroSoggetti;
        }

        /**
         * Imposta il valore della proprietà numeroSoggetti.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNumeroSoggetti(String value) {
            this.numeroSoggetti = value;
        }

        /**
         * Recupera il valore della proprietà deduzione.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDeduzione() {
            return deduzione;
        }

        /**
         * Imposta il valore della proprietà deduzione.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDeduzione(String value) {
            this.deduzione = value;
        }

    }

}
