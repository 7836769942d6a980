package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Detrazioni e crediti
 * 
 * <p>Classe Java per Detrazione_Crediti_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Detrazione_Crediti_Type", propOrder = {
    "detrazioneConiuge",
    "detrazioneFigli",
    "ulterioreDetrazioneFigli",
    "detrazioneFamiliari",
    "detrazioneLavDip",
    "detrazionePens",
    "detrazioneAltriRedditi",
    "detrazioneOneri",
    "detrazioneRistrutturazione",
    "detrazioniArredoImmobili",
    "detrazioneRisparmioEnergetico",
    "detrazioneArredoGiovaniCoppie",
    "detrazioneIvaAcquistoAbitaz",
    "detrazioneLocEAgricoliGiovani",
    "altreDetrazioni",
    "detrazioneCompartoSicurezza",
    "detrazionePaceContrRicarica",
    "creditoPrimaCasa",
    "creditoOccupazione",
    "creditoFondiPensione",
    "creditoMediazioni",
    "creditoNegoziazione",
    "totaleDetrazioniCrediti"
})
public class DetrazioneCreditiType {

    // All deductions and credits are plain strings; no sum is computed here, so
    // TotaleDetrazioniCrediti is not kept consistent with the other fields by this class.
    @XmlElement(name = "DetrazioneConiuge")
    protected String detrazioneConiuge;
    @XmlElement(name = "DetrazioneFigli")
    protected String detrazioneFigli;
    @XmlElement(name = "UlterioreDetrazioneFigli")
    protected String ulterioreDetrazioneFigli;
    @XmlElement(name = "DetrazioneFamiliari")
    protected String detrazioneFamiliari;
    @XmlElement(name = "DetrazioneLavDip")
    protected String detrazioneLavDip;
    @XmlElement(name = "DetrazionePens")
    protected String detrazionePens;
    @XmlElement(name = "DetrazioneAltriRedditi")
    protected String detrazioneAltriRedditi;
    @XmlElement(name = "DetrazioneOneri")
    protected String detrazioneOneri;
    @XmlElement(name = "DetrazioneRistrutturazione")
    protected String detrazioneRistrutturazione;
    @XmlElement(name = "DetrazioniArredoImmobili")
    protected String detrazioniArredoImmobili;
    @XmlElement(name = "DetrazioneRisparmioEnergetico")
    protected String detrazioneRisparmioEnergetico;
    @XmlElement(name = "DetrazioneArredoGiovaniCoppie")
    protected String detrazioneArredoGiovaniCoppie;
    @XmlElement(name = "DetrazioneIvaAcquistoAbitaz")
    protected String detrazioneIvaAcquistoAbitaz;
    @XmlElement(name = "DetrazioneLocEAgricoliGiovani")
    protected String detrazioneLocEAgricoliGiovani;
    @XmlElement(name = "AltreDetrazioni")
    protected String altreDetrazioni;
    @XmlElement(name = "DetrazioneCompartoSicurezza")
    protected String detrazioneCompartoSicurezza;
    @XmlElement(name = "DetrazionePaceContrRicarica")
    protected String detrazionePaceContrRicarica;
    // Credit fields follow the deduction fields in propOrder; reordering the declarations changes
    // nothing, but editing propOrder changes the element order in the output.
    @XmlElement(name = "CreditoPrimaCasa")
    protected String creditoPrimaCasa;
    @XmlElement(name = "CreditoOccupazione")
    protected String creditoOccupazione;
    @XmlElement(name = "CreditoFondiPensione")
    protected String creditoFondiPensione;
    @XmlElement(name = "CreditoMediazioni")
    protected String creditoMediazioni;
    @XmlElement(name = "CreditoNegoziazione")
    protected String creditoNegoziazione;
    // Set by the caller independently of the fields above; JAXB writes it as given even if it does
    // not match their sum.
    @XmlElement(name = "TotaleDetrazioniCrediti")
    protected String totaleDetrazioniCrediti;

    /**
     * Recupera il valore della proprietà detrazioneConiuge.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneConiuge() {
        // Null means DetrazioneConiuge was absent; an empty string would instead be written as an
        // empty element.
        return detrazioneConiuge;
    }

    /**
     * Imposta il valore della proprietà detrazioneConiuge.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneConiuge(String value) {
        // Setting null omits the element when marshalling.
        this.detrazioneConiuge = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneFigli.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneFigli() {
        return detrazioneFigli;
    }

    /**
     * Imposta il valore della proprietà detrazioneFigli.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneFigli(String value) {
        this.detrazioneFigli = value;
    }

    /**
     * Recupera il valore della proprietà ulterioreDetrazioneFigli.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUlterioreDetrazioneFigli() {
        return ulterioreDetrazioneFigli;
    }

    /**
     * Imposta il valore della proprietà ulterioreDetrazioneFigli.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUlterioreDetrazioneFigli(String value) {
        this.ulterioreDetrazioneFigli = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneFamiliari.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneFamiliari() {
        return detrazioneFamiliari;
    }

    /**
     * Imposta il valore della proprietà detrazioneFamiliari.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneFamiliari(String value) {
        this.detrazioneFamiliari = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneLavDip.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneLavDip() {
        return detrazioneLavDip;
    }

    /**
     * Imposta il valore della proprietà detrazioneLavDip.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneLavDip(String value) {
        this.detrazioneLavDip = value;
    }

    /**
     * Recupera il valore della proprietà detrazionePens.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazionePens() {
        return detrazionePens;
    }

    /**
     * Imposta il valore della proprietà detrazionePens.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazionePens(String value) {
        this.detrazionePens = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneAltriRedditi.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneAltriRedditi() {
        return detrazioneAltriRedditi;
    }

    /**
     * Imposta il valore della proprietà detrazioneAltriRedditi.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneAltriRedditi(String value) {
        this.detrazioneAltriRedditi = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneOneri.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneOneri() {
        return detrazioneOneri;
    }

    /**
     * Imposta il valore della proprietà detrazioneOneri.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneOneri(String value) {
        this.detrazioneOneri = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneRistrutturazione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneRistrutturazione() {
        return detrazioneRistrutturazione;
    }

    /**
     * Imposta il valore della proprietà detrazioneRistrutturazione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneRistrutturazione(String value) {
        this.detrazioneRistrutturazione = value;
    }

    /**
     * Recupera il valore della proprietà detrazioniArredoImmobili.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioniArredoImmobili() {
        return detrazioniArredoImmobili;
    }

    /**
     * Imposta il valore della proprietà detrazioniArredoImmobili.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioniArredoImmobili(String value) {
        this.detrazioniArredoImmobili = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneRisparmioEnergetico.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneRisparmioEnergetico() {
        return detrazioneRisparmioEnergetico;
    }

    /**
     * Imposta il valore della proprietà detrazioneRisparmioEnergetico.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneRisparmioEnergetico(String value) {
        this.detrazioneRisparmioEnergetico = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneArredoGiovaniCoppie.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneArredoGiovaniCoppie() {
        return detrazioneArredoGiovaniCoppie;
    }

    /**
     * Imposta il valore della proprietà detrazioneArredoGiovaniCoppie.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneArredoGiovaniCoppie(String value) {
        this.detrazioneArredoGiovaniCoppie = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneIvaAcquistoAbitaz.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneIvaAcquistoAbitaz() {
        return detrazioneIvaAcquistoAbitaz;
    }

    /**
     * Imposta il valore della proprietà detrazioneIvaAcquistoAbitaz.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneIvaAcquistoAbitaz(String value) {
        this.detrazioneIvaAcquistoAbitaz = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneLocEAgricoliGiovani.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneLocEAgricoliGiovani() {
        return detrazioneLocEAgricoliGiovani;
    }

    /**
     * Imposta il valore della proprietà detrazioneLocEAgricoliGiovani.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneLocEAgricoliGiovani(String value) {
        this.detrazioneLocEAgricoliGiovani = value;
    }

    /**
     * Recupera il valore della proprietà altreDetrazioni.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAltreDetrazioni() {
        return altreDetrazioni;
    }

    /**
     * Imposta il valore della proprietà altreDetrazioni.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAltreDetrazioni(String value) {
        this.altreDetrazioni = value;
    }

    /**
     * Recupera il valore della proprietà detrazioneCompartoSicurezza.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazioneCompartoSicurezza() {
        return detrazioneCompartoSicurezza;
    }

    /**
     * Imposta il valore della proprietà detrazioneCompartoSicurezza.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazioneCompartoSicurezza(String value) {
        this.detrazioneCompartoSicurezza = value;
    }

    /**
     * Recupera il valore della proprietà detrazionePaceContrRicarica.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDetrazionePaceContrRicarica() {
        return detrazionePaceContrRicarica;
    }

    /**
     * Imposta il valore della proprietà detrazionePaceContrRicarica.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDetrazionePaceContrRicarica(String value) {
        this.detrazionePaceContrRicarica = value;
    }

    /**
     * Recupera il valore della proprietà creditoPrimaCasa.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoPrimaCasa() {
        return creditoPrimaCasa;
    }

    /**
     * Imposta il valore della proprietà creditoPrimaCasa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoPrimaCasa(String value) {
        this.creditoPrimaCasa = value;
    }

    /**
     * Recupera il valore della proprietà creditoOccupazione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoOccupazione() {
        return creditoOccupazione;
    }

    /**
     * Imposta il valore della proprietà creditoOccupazione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoOccupazione(String value) {
        this.creditoOccupazione = value;
    }

    /**
     * Recupera il valore della proprietà creditoFondiPensione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoFondiPensione() {
        return creditoFondiPensione;
    }

    /**
     * Imposta il valore della proprietà creditoFondiPensione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoFondiPensione(String value) {
        this.creditoFondiPensione = value;
    }

    /**
     * Recupera il valore della proprietà creditoMediazioni.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoMediazioni() {
        return creditoMediazioni;
    }

    /**
     * Imposta il valore della proprietà creditoMediazioni.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoMediazioni(String value) {
        this.creditoMediazioni = value;
    }

    /**
     * Recupera il valore della proprietà creditoNegoziazione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditoNegoziazione() {
        return creditoNegoziazione;
    }

    /**
     * Imposta il valore della proprietà creditoNegoziazione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditoNegoziazione(String value) {
        this.creditoNegoziazione = value;
    }

    /**
     * Recupera il valore della proprietà totaleDetrazioniCrediti.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotaleDetrazioniCrediti() {
        // Value is returned exactly as read from XML, without parsing or validation.
        return totaleDetrazioniCrediti;
    }

    /**
     * Imposta il valore della proprietà totaleDetrazioniCrediti.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotaleDetrazioniCrediti(String value) {
        this.totaleDetrazioniCrediti = value;
    }

}
