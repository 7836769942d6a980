package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Banche_Soggetti_Finaz_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Banche_Soggetti_Finaz_Type", propOrder = {
    "interessiAttivi",
    "interessiPassivi",
    "margineInteresse",
    "commissioniAttive",
    "commissioniPassive",
    "commissioniNette",
    "dividendiProventiSimili",
    "risultatoNettoNegoziazione",
    "risultatoNettoCopertura",
    "utiliPerditeDaCessione",
    "risultatoFairValue",
    "margineIntermediazione",
    "dividendi",
    "ammortamentoBeni",
    "speseAmministrative",
    "rettificheDeterioramentoCreditidiCui",
    "rettificheDeterioramentoCrediti",
    "interessiNetti",
    "risultatoCommissioniProvvigioniTariffe",
    "costiProduzioneBanconote",
    "risultatoRedistribRedditoMonetario",
    "ammortamentoImmobilizzazioni",
    "speseAmministrazione"
})
public class BancheSoggettiFinazType {

    // Every amount in this class is kept as a plain String, so JAXB neither parses nor checks it
    // as a number. Any sign, scale or format rule belongs to the schema or to the caller. A field
    // that is never set stays null and is left out of the marshalled XML.
    @XmlElement(name = "InteressiAttivi")
    protected String interessiAttivi;
    // The declaration order of these fields does not decide the element order. The propOrder list
    // on the class does that, and it has to name every field exactly once.
    @XmlElement(name = "InteressiPassivi")
    protected String interessiPassivi;
    // The margin is stored as given, not computed from the two interest fields above. Nothing here
    // keeps it consistent with them.
    @XmlElement(name = "MargineInteresse")
    protected String margineInteresse;
    @XmlElement(name = "CommissioniAttive")
    protected String commissioniAttive;
    @XmlElement(name = "CommissioniPassive")
    protected String commissioniPassive;
    // The net value is stored on its own and is not derived from the active and passive commission
    // fields.
    @XmlElement(name = "CommissioniNette")
    protected String commissioniNette;
    @XmlElement(name = "DividendiProventiSimili")
    protected String dividendiProventiSimili;
    @XmlElement(name = "RisultatoNettoNegoziazione")
    protected String risultatoNettoNegoziazione;
    @XmlElement(name = "RisultatoNettoCopertura")
    protected String risultatoNettoCopertura;
    @XmlElement(name = "UtiliPerditeDaCessione")
    protected String utiliPerditeDaCessione;
    @XmlElement(name = "RisultatoFairValue")
    protected String risultatoFairValue;
    // The intermediation margin is another stored total that this class never recomputes from its
    // parts.
    @XmlElement(name = "MargineIntermediazione")
    protected String margineIntermediazione;
    @XmlElement(name = "Dividendi")
    protected String dividendi;
    @XmlElement(name = "AmmortamentoBeni")
    protected String ammortamentoBeni;
    @XmlElement(name = "SpeseAmministrative")
    protected String speseAmministrative;
    // This field and the next one map to different XML element names, so they stay separate
    // properties. Renaming either field also requires updating its propOrder entry, or the JAXB
    // context fails to build.
    @XmlElement(name = "RettificheDeterioramentoCreditidiCui")
    protected String rettificheDeterioramentoCreditidiCui;
    @XmlElement(name = "RettificheDeterioramentoCrediti")
    protected String rettificheDeterioramentoCrediti;
    // The fields from here to the end follow the earlier ones in propOrder, so they are written
    // after them.
    @XmlElement(name = "InteressiNetti")
    protected String interessiNetti;
    @XmlElement(name = "RisultatoCommissioniProvvigioniTariffe")
    protected String risultatoCommissioniProvvigioniTariffe;
    @XmlElement(name = "CostiProduzioneBanconote")
    protected String costiProduzioneBanconote;
    @XmlElement(name = "RisultatoRedistribRedditoMonetario")
    protected String risultatoRedistribRedditoMonetario;
    @XmlElement(name = "AmmortamentoImmobilizzazioni")
    protected String ammortamentoImmobilizzazioni;
    // This element name differs from SpeseAmministrative above, and the two map to distinct
    // fields. They must not be merged.
    @XmlElement(name = "SpeseAmministrazione")
    protected String speseAmministrazione;

    /**
     * Gets the value of the interessiAttivi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInteressiAttivi() {
        // The getter returns null when the element was absent from the unmarshalled XML or was
        // never set.
        return interessiAttivi;
    }

    /**
     * Sets the value of the interessiAttivi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInteressiAttivi(String value) {
        // Passing null clears the value, and the element is then omitted on marshalling. An empty
        // string is still written out as an empty element.
        this.interessiAttivi = value;
    }

    /**
     * Gets the value of the interessiPassivi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInteressiPassivi() {
        return interessiPassivi;
    }

    /**
     * Sets the value of the interessiPassivi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInteressiPassivi(String value) {
        this.interessiPassivi = value;
    }

    /**
     * Gets the value of the margineInteresse property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMargineInteresse() {
        return margineInteresse;
    }

    /**
     * Sets the value of the margineInteresse property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMargineInteresse(String value) {
        this.margineInteresse = value;
    }

    /**
     * Gets the value of the commissioniAttive property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommissioniAttive() {
        return commissioniAttive;
    }

    /**
     * Sets the value of the commissioniAttive property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommissioniAttive(String value) {
        this.commissioniAttive = value;
    }

    /**
     * Gets the value of the commissioniPassive property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommissioniPassive() {
        return commissioniPassive;
    }

    /**
     * Sets the value of the commissioniPassive property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommissioniPassive(String value) {
        this.commissioniPassive = value;
    }

    /**
     * Gets the value of the commissioniNette property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommissioniNette() {
        return commissioniNette;
    }

    /**
     * Sets the value of the commissioniNette property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommissioniNette(String value) {
        this.commissioniNette = value;
    }

    /**
     * Gets the value of the dividendiProventiSimili property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDividendiProventiSimili() {
        return dividendiProventiSimili;
    }

    /**
     * Sets the value of the dividendiProventiSimili property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDividendiProventiSimili(String value) {
        this.dividendiProventiSimili = value;
    }

    /**
     * Gets the value of the risultatoNettoNegoziazione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRisultatoNettoNegoziazione() {
        return risultatoNettoNegoziazione;
    }

    /**
     * Sets the value of the risultatoNettoNegoziazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRisultatoNettoNegoziazione(String value) {
        this.risultatoNettoNegoziazione = value;
    }

    /**
     * Gets the value of the risultatoNettoCopertura property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRisultatoNettoCopertura() {
        return risultatoNettoCopertura;
    }

    /**
     * Sets the value of the risultatoNettoCopertura property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRisultatoNettoCopertura(String value) {
        this.risultatoNettoCopertura = value;
    }

    /**
     * Gets the value of the utiliPerditeDaCessione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUtiliPerditeDaCessione() {
        return utiliPerditeDaCessione;
    }

    /**
     * Sets the value of the utiliPerditeDaCessione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUtiliPerditeDaCessione(String value) {
        this.utiliPerditeDaCessione = value;
    }

    /**
     * Gets the value of the risultatoFairValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRisultatoFairValue() {
        return risultatoFairValue;
    }

    /**
     * Sets the value of the risultatoFairValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRisultatoFairValue(String value) {
        this.risultatoFairValue = value;
    }

    /**
     * Gets the value of the margineIntermediazione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMargineIntermediazione() {
        return margineIntermediazione;
    }

    /**
     * Sets the value of the margineIntermediazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMargineIntermediazione(String value) {
        this.margineIntermediazione = value;
    }

    /**
     * Gets the value of the dividendi property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDividendi() {
        return dividendi;
    }

    /**
     * Sets the value of the dividendi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDividendi(String value) {
        this.dividendi = value;
    }

    /**
     * Gets the value of the ammortamentoBeni property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmmortamentoBeni() {
        return ammortamentoBeni;
    }

    /**
     * Sets the value of the ammortamentoBeni property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmmortamentoBeni(String value) {
        this.ammortamentoBeni = value;
    }

    /**
     * Gets the value of the speseAmministrative property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpeseAmministrative() {
        return speseAmministrative;
    }

    /**
     * Sets the value of the speseAmministrative property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpeseAmministrative(String value) {
        this.speseAmministrative = value;
    }

    /**
     * Gets the value of the rettificheDeterioramentoCreditidiCui property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRettificheDeterioramentoCreditidiCui() {
        return rettificheDeterioramentoCreditidiCui;
    }

    /**
     * Sets the value of the rettificheDeterioramentoCreditidiCui property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRettificheDeterioramentoCreditidiCui(String value) {
        this.rettificheDeterioramentoCreditidiCui = value;
    }

    /**
     * Gets the value of the rettificheDeterioramentoCrediti property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRettificheDeterioramentoCrediti() {
        return rettificheDeterioramentoCrediti;
    }

    /**
     * Sets the value of the rettificheDeterioramentoCrediti property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRettificheDeterioramentoCrediti(String value) {
        this.rettificheDeterioramentoCrediti = value;
    }

    /**
     * Gets the value of the interessiNetti property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInteressiNetti() {
        return interessiNetti;
    }

    /**
     * Sets the value of the interessiNetti property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInteressiNetti(String value) {
        this.interessiNetti = value;
    }

    /**
     * Gets the value of the risultatoCommissioniProvvigioniTariffe property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRisultatoCommissioniProvvigioniTariffe() {
        return risultatoCommissioniProvvigioniTariffe;
    }

    /**
     * Sets the value of the risultatoCommissioniProvvigioniTariffe property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRisultatoCommissioniProvvigioniTariffe(String value) {
        this.risultatoCommissioniProvvigioniTariffe = value;
    }

    /**
     * Gets the value of the costiProduzioneBanconote property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCostiProduzioneBanconote() {
        return costiProduzioneBanconote;
    }

    /**
     * Sets the value of the costiProduzioneBanconote property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCostiProduzioneBanconote(String value) {
        this.costiProduzioneBanconote = value;
    }

    /**
     * Gets the value of the risultatoRedistribRedditoMonetario property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRisultatoRedistribRedditoMonetario() {
        return risultatoRedistribRedditoMonetario;
    }

    /**
     * Sets the value of the risultatoRedistribRedditoMonetario property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRisultatoRedistribRedditoMonetario(String value) {
        this.risultatoRedistribRedditoMonetario = value;
    }

    /**
     * Gets the value of the ammortamentoImmobilizzazioni property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmmortamentoImmobilizzazioni() {
        return ammortamentoImmobilizzazioni;
    }

    /**
     * Sets the value of the ammortamentoImmobilizzazioni property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmmortamentoImmobilizzazioni(String value) {
        this.ammortamentoImmobilizzazioni = value;
    }

    /**
     * Gets the value of the speseAmministrazione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpeseAmministrazione() {
        return speseAmministrazione;
    }

    /**
     * Sets the value of the speseAmministrazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpeseAmministrazione(String value) {
        this.speseAmministrazione = value;
    }

}
