package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import it.wki.external.mef.anno2020.irap.AiutiDiStatoType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_IS_Type complex type.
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

    // The propOrder above fixes element order on output; reordering fields in the class has no
    // effect, but editing that list changes the XML sequence.
    @XmlElement(name = "DisallFusioneScissione")
    protected DisallFusioneScissioneType disallFusioneScissione;
    // Every section of this module is optional; null sections are skipped when marshalled, so a
    // fresh instance yields an empty element.
    @XmlElement(name = "CodiciAtt")
    protected CodiciAttType codiciAtt;
    // Independent of the other sections; the code does not require any combination of them.
    @XmlElement(name = "OperazioniStraordinarie")
    protected OperazioniStraordinarieType operazioniStraordinarie;
    // Element name is Geie with that exact casing; it is matched case-sensitively when
    // unmarshalled.
    @XmlElement(name = "Geie")
    protected GeieType geie;
    // Held as a single object, not a list, so at most one such block appears.
    @XmlElement(name = "DeduzioniDetrazioniCreditiReg")
    protected DeduzioniDetrazioniCreditiRegType deduzioniDetrazioniCreditiReg;
    // Optional; absence is represented only by null.
    @XmlElement(name = "DichiarazioneIntegrativa")
    protected DichiarazioneIntegrativaType dichiarazioneIntegrativa;
    // Optional like the rest; setting null removes it from output.
    @XmlElement(name = "ZoneFrancheUrbane")
    protected ZoneFrancheUrbaneType zoneFrancheUrbane;
    // Optional; no cross-check with other sections happens here.
    @XmlElement(name = "AiutiDiStato")
    protected AiutiDiStatoType aiutiDiStato;
    // Last in propOrder, so it is always written after every other present section.
    @XmlElement(name = "CampioneDiItalia")
    protected CampioneDiItaliaType campioneDiItalia;

    /**
     * Gets the value of the disallFusioneScissione property.
     * 
     * @return
     *     possible object is
     *     {@link DisallFusioneScissioneType }
     *     
     */
    public DisallFusioneScissioneType getDisallFusioneScissione() {
        // Returns the stored reference; callers share the same object.
        return disallFusioneScissione;
    }

    /**
     * Sets the value of the disallFusioneScissione property.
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
     * Gets the value of the codiciAtt property.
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
     * Sets the value of the codiciAtt property.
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
     * Gets the value of the operazioniStraordinarie property.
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
     * Sets the value of the operazioniStraordinarie property.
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
     * Gets the value of the geie property.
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
     * Sets the value of the geie property.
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
     * Gets the value of the deduzioniDetrazioniCreditiReg property.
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
     * Sets the value of the deduzioniDetrazioniCreditiReg property.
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
     * Gets the value of the dichiarazioneIntegrativa property.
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
     * Sets the value of the dichiarazioneIntegrativa property.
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
     * Gets the value of the zoneFrancheUrbane property.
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
     * Sets the value of the zoneFrancheUrbane property.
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
     * Gets the value of the aiutiDiStato property.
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
     * Sets the value of the aiutiDiStato property.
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
     * Gets the value of the campioneDiItalia property.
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
     * Sets the value of the campioneDiItalia property.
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
