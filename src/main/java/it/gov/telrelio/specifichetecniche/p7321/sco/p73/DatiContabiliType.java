package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of the accounting sections. The propOrder fixes the output sequence from Familiari through
 * QuadroA to QuadroG, then ProspettoLiquidazione, then QuadroL.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Contabili_Type", propOrder = {
    "familiari",
    "quadroA",
    "quadroB",
    "quadroC",
    "quadroD",
    "quadroE",
    "quadroF",
    "quadroG",
    "prospettoLiquidazione",
    "quadroL"
})
public class DatiContabiliType {

    // Every section is optional, so any getter here may return null when that section is absent
    // from the document.
    @XmlElement(name = "Familiari")
    protected FamiliariType familiari;
    // The element names QuadroA to QuadroL are mapped to different Java types, and the letter
    // alone does not show the type.
    @XmlElement(name = "QuadroA")
    protected RedditiTerreniType quadroA;
    @XmlElement(name = "QuadroB")
    protected RedditiFabbricatiType quadroB;
    @XmlElement(name = "QuadroC")
    protected RedditiLavoroDipType quadroC;
    // Uses the nested QuadroD class rather than AltriRedditiType directly; see the class at the
    // end of this file.
    @XmlElement(name = "QuadroD")
    protected QuadroD quadroD;
    // Element QuadroE binds to OneriType.
    @XmlElement(name = "QuadroE")
    protected OneriType quadroE;
    @XmlElement(name = "QuadroF")
    protected AccontiRitenuteType quadroF;
    @XmlElement(name = "QuadroG")
    protected CreditiImpostaType quadroG;
    // Placed between QuadroG and QuadroL in the propOrder, so it breaks the letter sequence on
    // output.
    @XmlElement(name = "ProspettoLiquidazione")
    protected ProspettoLiquidazioneType prospettoLiquidazione;
    // Last in the output order; a null value omits it.
    @XmlElement(name = "QuadroL")
    protected UlterioriDatiType quadroL;

    /**
     * Recupera il valore della propriet&agrave; familiari.
     * 
     * @return
     *     possible object is
     *     {@link FamiliariType }
     *     
     */
    public FamiliariType getFamiliari() {
        return familiari;
    }

    /**
     * Imposta il valore della propriet&agrave; familiari.
     * 
     * @param value
     *     allowed object is
     *     {@link FamiliariType }
     *     
     */
    public void setFamiliari(FamiliariType value) {
        this.familiari = value;
    }

    /**
     * Recupera il valore della propriet&agrave; quadroA.
     * 
     * @return
     *     possible object is
     *     {@link RedditiTerreniType }
     *     
     */
    public RedditiTerreniType getQuadroA() {
        return quadroA;
    }

    /**
     * Imposta il valore della propriet&agrave; quadroA.
     * 
     * @param value
     *     allowed object is
     *     {@link RedditiTerreniType }
     *     
     */
    public void setQuadroA(RedditiTerreniType value) {
        this.quadroA = value;
    }

    /**
     * Recupera il valore della propriet&agrave; quadroB.
     * 
     * @return
     *     possible object is
     *     {@link RedditiFabbricatiType }
     *     
     */
    public RedditiFabbricatiType getQuadroB() {
        return quadroB;
    }

    /**
     * Imposta il valore della propriet&agrave; quadroB.
     * 
     * @param value
     *     allowed object is
     *     {@link RedditiFabbricatiType }
     *     
     */
    public void setQuadroB(RedditiFabbricatiType value) {
        this.quadroB = value;
    }

    /**
     * Recupera il valore della propriet&agrave; quadroC.
     * 
     * @return
     *     possible object is
     *     {@link RedditiLavoroDipType }
     *     
     */
    public RedditiLavoroDipType getQuadroC() {
        return quadroC;
    }

    /**
     * Imposta il valore della propriet&agrave; quadroC.
     * 
     * @param value
     *     allowed object is
     *     {@link RedditiLavoroDipType }
     *     
     */
    public void setQuadroC(RedditiLavoroDipType value) {
        this.quadroC = value;
    }

    /**
     * Recupera il valore della propriet&agrave; quadroD.
     * 
     * @return
     *     possible object is
     *     {@link QuadroD }
     *     
     */
    public QuadroD getQuadroD() {
        return quadroD;
    }

    /**
     * Imposta il valore della propriet&agrave; quadroD.
     * 
     * @param value
     *     allowed object is
     *     {@link QuadroD }
     *     
     */
    public void setQuadroD(QuadroD value) {
        this.quadroD = value;
    }

    /**
     * Recupera il valore della propriet&agrave; quadroE.
     * 
     * @return
     *     possible object is
     *     {@link OneriType }
     *     
     */
    public OneriType getQuadroE() {
        return quadroE;
    }

    /**
     * Imposta il valore della propriet&agrave; quadroE.
     * 
     * @param value
     *     allowed object is
     *     {@link OneriType }
     *     
     */
    public void setQuadroE(OneriType value) {
        this.quadroE = value;
    }

    /**
     * Recupera il valore della propriet&agrave; quadroF.
     * 
     * @return
     *     possible object is
     *     {@link AccontiRitenuteType }
     *     
     */
    public AccontiRitenuteType getQuadroF() {
        return quadroF;
    }

    /**
     * Imposta il valore della propriet&agrave; quadroF.
     * 
     * @param value
     *     allowed object is
     *     {@link AccontiRitenuteType }
     *     
     */
    public void setQuadroF(AccontiRitenuteType value) {
        this.quadroF = value;
    }

    /**
     * Recupera il valore della propriet&agrave; quadroG.
     * 
     * @return
     *     possible object is
     *     {@link CreditiImpostaType }
     *     
     */
    public CreditiImpostaType getQuadroG() {
        return quadroG;
    }

    /**
     * Imposta il valore della propriet&agrave; quadroG.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditiImpostaType }
     *     
     */
    public void setQuadroG(CreditiImpostaType value) {
        this.quadroG = value;
    }

    /**
     * Recupera il valore della propriet&agrave; prospettoLiquidazione.
     * 
     * @return
     *     possible object is
     *     {@link ProspettoLiquidazioneType }
     *     
     */
    public ProspettoLiquidazioneType getProspettoLiquidazione() {
        return prospettoLiquidazione;
    }

    /**
     * Imposta il valore della propriet&agrave; prospettoLiquidazione.
     * 
     * @param value
     *     allowed object is
     *     {@link ProspettoLiquidazioneType }
     *     
     */
    public void setProspettoLiquidazione(ProspettoLiquidazioneType value) {
        this.prospettoLiquidazione = value;
    }

    /**
     * Recupera il valore della propriet&agrave; quadroL.
     * 
     * @return
     *     possible object is
     *     {@link UlterioriDatiType }
     *     
     */
    public UlterioriDatiType getQuadroL() {
        return quadroL;
    }

    /**
     * Imposta il valore della propriet&agrave; quadroL.
     * 
     * @param value
     *     allowed object is
     *     {@link UlterioriDatiType }
     *     
     */
    public void setQuadroL(UlterioriDatiType value) {
        this.quadroL = value;
    }


    /**
     * <p>Classe Java per anonymous complex type, estensione di {@link AltriRedditiType}.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class QuadroD
        extends AltriRedditiType
    {


    }

}
