package it.wki.external.mef.anno2021.irap;

import it.wki.external.mef.anno2020.irap.AiutiDiStatoType;
import it.wki.external.mef.anno2020.irap.CampioneDiItaliaType;
import it.wki.external.mef.anno2020.irap.CodiciAttType;
import it.wki.external.mef.anno2020.irap.DeduzioniDetrazioniCreditiRegType;
import it.wki.external.mef.anno2020.irap.DichiarazioneIntegrativaType;
import it.wki.external.mef.anno2020.irap.DisallFusioneScissioneType;
import it.wki.external.mef.anno2020.irap.GeieType;
import it.wki.external.mef.anno2020.irap.OperazioniStraordinarieType;
import it.wki.external.mef.anno2020.irap.ZoneFrancheUrbaneType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Modulo_IS_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_IS_Type", propOrder = {
    "disallFusioneScissione",
    "codiciAtt",
    "operazioniStraordinarie",
    "geie",
    "deduzioniDetrazioniCreditiReg",
    "dichiarazioneIntegrativa",
    "zoneFrancheUrbane",
    "aiutiDiStato",
    "campioneDiItalia"
})
public class ModuloISType {

    @XmlElement(name = "DisallFusioneScissione")
    protected DisallFusioneScissioneType disallFusioneScissione;
    @XmlElement(name = "CodiciAtt")
    protected CodiciAttType codiciAtt;
    @XmlElement(name = "OperazioniStraordinarie")
    protected OperazioniStraordinarieType operazioniStraordinarie;
    @XmlElement(name = "Geie")
    protected GeieType geie;
    @XmlElement(name = "DeduzioniDetrazioniCreditiReg")
    protected DeduzioniDetrazioniCreditiRegType deduzioniDetrazioniCreditiReg;
    @XmlElement(name = "DichiarazioneIntegrativa")
    protected DichiarazioneIntegrativaType dichiarazioneIntegrativa;
    @XmlElement(name = "ZoneFrancheUrbane")
    protected ZoneFrancheUrbaneType zoneFrancheUrbane;
    @XmlElement(name = "AiutiDiStato")
    protected AiutiDiStatoType aiutiDiStato;
    @XmlElement(name = "CampioneDiItalia")
    protected CampioneDiItaliaType campioneDiItalia;

    /**
     * Recupera il valore della proprietà disallFusioneScissione.
     * 
     * @return
     *     possible object is
     *     {@link DisallFusioneScissioneType }
     *     
     */
    public DisallFusioneScissioneType getDisallFusioneScissione() {
        return disallFusioneScissione;
    }

    /**
     * Imposta il valore della proprietà disallFusioneScissione.
     * 
     * @param value
     *     allowed object is
     *     {@link DisallFusioneScissioneType }
     *     
     */
    public void setDisallFusioneScissione(DisallFusioneScissioneType value) {
        this.disallFusioneScissione = value;
    }

    /**
     * Recupera il valore della proprietà codiciAtt.
     * 
     * @return
     *     possible object is
     *     {@link CodiciAttType }
     *     
     */
    public CodiciAttType getCodiciAtt() {
        return codiciAtt;
    }

    /**
     * Imposta il valore della proprietà codiciAtt.
     * 
     * @param value
     *     allowed object is
     *     {@link CodiciAttType }
     *     
     */
    public void setCodiciAtt(CodiciAttType value) {
        this.codiciAtt = value;
    }

    /**
     * Recupera il valore della proprietà operazioniStraordinarie.
     * 
     * @return
     *     possible object is
     *     {@link OperazioniStraordinarieType }
     *     
     */
    public OperazioniStraordinarieType getOperazioniStraordinarie() {
        return operazioniStraordinarie;
    }

    /**
     * Imposta il valore della proprietà operazioniStraordinarie.
     * 
     * @param value
     *     allowed object is
     *     {@link OperazioniStraordinarieType }
     *     
     */
    public void setOperazioniStraordinarie(OperazioniStraordinarieType value) {
        this.operazioniStraordinarie = value;
    }

    /**
     * Recupera il valore della proprietà geie.
     * 
     * @return
     *     possible object is
     *     {@link GeieType }
     *     
     */
    public GeieType getGeie() {
        return geie;
    }

    /**
     * Imposta il valore della proprietà geie.
     * 
     * @param value
     *     allowed object is
     *     {@link GeieType }
     *     
     */
    public void setGeie(GeieType value) {
        this.geie = value;
    }

    /**
     * Recupera il valore della proprietà deduzioniDetrazioniCreditiReg.
     * 
     * @return
     *     possible object is
     *     {@link DeduzioniDetrazioniCreditiRegType }
     *     
     */
    public DeduzioniDetrazioniCreditiRegType getDeduzioniDetrazioniCreditiReg() {
        return deduzioniDetrazioniCreditiReg;
    }

    /**
     * Imposta il valore della proprietà deduzioniDetrazioniCreditiReg.
     * 
     * @param value
     *     allowed object is
     *     {@link DeduzioniDetrazioniCreditiRegType }
     *     
     */
    public void setDeduzioniDetrazioniCreditiReg(DeduzioniDetrazioniCreditiRegType value) {
        this.deduzioniDetrazioniCreditiReg = value;
    }

    /**
     * Recupera il valore della proprietà dichiarazioneIntegrativa.
     * 
     * @return
     *     possible object is
     *     {@link DichiarazioneIntegrativaType }
     *     
     */
    public DichiarazioneIntegrativaType getDichiarazioneIntegrativa() {
        return dichiarazioneIntegrativa;
    }

    /**
     * Imposta il valore della proprietà dichiarazioneIntegrativa.
     * 
     * @param value
     *     allowed object is
     *     {@link DichiarazioneIntegrativaType }
     *     
     */
    public void setDichiarazioneIntegrativa(DichiarazioneIntegrativaType value) {
        this.dichiarazioneIntegrativa = value;
    }

    /**
     * Recupera il valore della proprietà zoneFrancheUrbane.
     * 
     * @return
     *     possible object is
     *     {@link ZoneFrancheUrbaneType }
     *     
     */
    public ZoneFrancheUrbaneType getZoneFrancheUrbane() {
        return zoneFrancheUrbane;
    }

    /**
     * Imposta il valore della proprietà zoneFrancheUrbane.
     * 
     * @param value
     *     allowed object is
     *     {@link ZoneFrancheUrbaneType }
     *     
     */
    public void setZoneFrancheUrbane(ZoneFrancheUrbaneType value) {
        this.zoneFrancheUrbane = value;
    }

    /**
     * Recupera il valore della proprietà aiutiDiStato.
     * 
     * @return
     *     possible object is
     *     {@link AiutiDiStatoType }
     *     
     */
    public AiutiDiStatoType getAiutiDiStato() {
        return aiutiDiStato;
    }

    /**
     * Imposta il valore della proprietà aiutiDiStato.
     * 
     * @param value
     *     allowed object is
     *     {@link AiutiDiStatoType }
     *     
     */
    public void setAiutiDiStato(AiutiDiStatoType value) {
        this.aiutiDiStato = value;
    }

    /**
     * Recupera il valore della proprietà campioneDiItalia.
     * 
     * @return
     *     possible object is
     *     {@link CampioneDiItaliaType }
     *     
     */
    public CampioneDiItaliaType getCampioneDiItalia() {
        return campioneDiItalia;
    }

    /**
     * Imposta il valore della proprietà campioneDiItalia.
     * 
     * @param value
     *     allowed object is
     *     {@link CampioneDiItaliaType }
     *     
     */
    public void setCampioneDiItalia(CampioneDiItaliaType value) {
        this.campioneDiItalia = value;
    }

}
