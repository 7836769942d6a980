/*
 * Carries twenty-three amounts of one XML section as strings, bound by JAXB with field access so
 * that unmarshalling sets each field directly and marshalling writes them in the propOrder
 * sequence. The class is a flat holder: it has no nested types, does no arithmetic and checks no
 * value, so figures and results that sit side by side in the element list, such as the interest
 * fields and MargineInteresse, are independent fields. No element is marked required, and any
 * field left null is skipped when the object is written out.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder list must name every mapped field exactly once; a field added without being listed
 * here makes JAXB reject the class when the context is built.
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

    // First element written, followed by InteressiPassivi and then MargineInteresse, but the class
    // never subtracts one from the other, so a caller who sets only the first two gets no
    // MargineInteresse element at all.
    @XmlElement(name = "InteressiAttivi")
    protected String interessiAttivi;
    @XmlElement(name = "InteressiPassivi")
    protected String interessiPassivi;
    @XmlElement(name = "MargineInteresse")
    protected String margineInteresse;
    // The commission fields follow the same pattern: setting CommissioniAttive to "500" and
    // CommissioniPassive to "200" still leaves CommissioniNette null until it is set explicitly.
    @XmlElement(name = "CommissioniAttive")
    protected String commissioniAttive;
    @XmlElement(name = "CommissioniPassive")
    protected String commissioniPassive;
    @XmlElement(name = "CommissioniNette")
    protected String commissioniNette;
    // DividendiProventiSimili and the later Dividendi are distinct fields with distinct element
    // names; a value set on one never appears in the other.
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
    // Another stored string; the results listed before it, RisultatoNettoNegoziazione through
    // RisultatoFairValue, are not summed into it here.
    @XmlElement(name = "MargineIntermediazione")
    protected String margineIntermediazione;
    @XmlElement(name = "Dividendi")
    protected String dividendi;
    @XmlElement(name = "AmmortamentoBeni")
    protected String ammortamentoBeni;
    @XmlElement(name = "SpeseAmministrative")
    protected String speseAmministrative;
    // These two elements differ only by the suffix diCui, and JAXB keeps them apart solely by
    // their exact names, so swapping the two annotations would silently move each value into the
    // other element.
    @XmlElement(name = "RettificheDeterioramentoCreditidiCui")
    protected String rettificheDeterioramentoCreditidiCui;
    @XmlElement(name = "RettificheDeterioramentoCrediti")
    protected String rettificheDeterioramentoCrediti;
    // InteressiNetti through SpeseAmministrazione are written after every field above whenever
    // present, because marshal order follows propOrder, not the order in which setters were
    // called.
    @XmlElement(name = "InteressiNetti")
    protected String interessiNetti;
    @XmlElement(name = "RisultatoCommissioniProvvigioniTariffe")
    protected String risultatoCommissioniProvvigioniTariffe;
    @XmlElement(name = "CostiProduzioneBanconote")
    protected String costiProduzioneBanconote;
    @XmlElement(name = "RisultatoRedistribRedditoMonetario")
    protected String risultatoRedistribRedditoMonetario;
    // AmmortamentoImmobilizzazioni and SpeseAmministrazione sit beside the earlier
    // AmmortamentoBeni and SpeseAmministrative as separate elements; the similar names do not make
    // JAXB merge or alias them.
    @XmlElement(name = "AmmortamentoImmobilizzazioni")
    protected String ammortamentoImmobilizzazioni;
    @XmlElement(name = "SpeseAmministrazione")
    protected String speseAmministrazione;

    // Each getter returns the stored text as is, or null if it was never set or was absent from
    // the unmarshalled XML.
    public String getInteressiAttivi() {
        return interessiAttivi;
    }

    // Each setter accepts any string, including empty or non-numeric text, which is later written
    // verbatim; an empty string still produces an empty element, unlike null.
    public void setInteressiAttivi(String value) {
        this.interessiAttivi = value;
    }

    public String getInteressiPassivi() {
        return interessiPassivi;
    }

    public void setInteressiPassivi(String value) {
        this.interessiPassivi = value;
    }

    public String getMargineInteresse() {
        return margineInteresse;
    }

    public void setMargineInteresse(String value) {
        this.margineInteresse = value;
    }

    public String getCommissioniAttive() {
        return commissioniAttive;
    }

    public void setCommissioniAttive(String value) {
        this.commissioniAttive = value;
    }

    public String getCommissioniPassive() {
        return commissioniPassive;
    }

    public void setCommissioniPassive(String value) {
        this.commissioniPassive = value;
    }

    public String getCommissioniNette() {
        return commissioniNette;
    }

    public void setCommissioniNette(String value) {
        this.commissioniNette = value;
    }

    public String getDividendiProventiSimili() {
        return dividendiProventiSimili;
    }

    public void setDividendiProventiSimili(String value) {
        this.dividendiProventiSimili = value;
    }

    public String getRisultatoNettoNegoziazione() {
        return risultatoNettoNegoziazione;
    }

    public void setRisultatoNettoNegoziazione(String value) {
        this.risultatoNettoNegoziazione = value;
    }

    public String getRisultatoNettoCopertura() {
        return risultatoNettoCopertura;
    }

    public void setRisultatoNettoCopertura(String value) {
        this.risultatoNettoCopertura = value;
    }

    public String getUtiliPerditeDaCessione() {
        return utiliPerditeDaCessione;
    }

    public void setUtiliPerditeDaCessione(String value) {
        this.utiliPerditeDaCessione = value;
    }

    public String getRisultatoFairValue() {
        return risultatoFairValue;
    }

    public void setRisultatoFairValue(String value) {
        this.risultatoFairValue = value;
    }

    public String getMargineIntermediazione() {
        return margineIntermediazione;
    }

    public void setMargineIntermediazione(String value) {
        this.margineIntermediazione = value;
    }

    public String getDividendi() {
        return dividendi;
    }

    public void setDividendi(String value) {
        this.dividendi = value;
    }

    public String getAmmortamentoBeni() {
        return ammortamentoBeni;
    }

    public void setAmmortamentoBeni(String value) {
        this.ammortamentoBeni = value;
    }

    public String getSpeseAmministrative() {
        return speseAmministrative;
    }

    public void setSpeseAmministrative(String value) {
        this.speseAmministrative = value;
    }

    public String getRettificheDeterioramentoCreditidiCui() {
        return rettificheDeterioramentoCreditidiCui;
    }

    public void setRettificheDeterioramentoCreditidiCui(String value) {
        this.rettificheDeterioramentoCreditidiCui = value;
    }

    public String getRettificheDeterioramentoCrediti() {
        return rettificheDeterioramentoCrediti;
    }

    public void setRettificheDeterioramentoCrediti(String value) {
        this.rettificheDeterioramentoCrediti = value;
    }

    public String getInteressiNetti() {
        return interessiNetti;
    }

    public void setInteressiNetti(String value) {
        this.interessiNetti = value;
    }

    public String getRisultatoCommissioniProvvigioniTariffe() {
        return risultatoCommissioniProvvigioniTariffe;
    }

    public void setRisultatoCommissioniProvvigioniTariffe(String value) {
        this.risultatoCommissioniProvvigioniTariffe = value;
    }

    public String getCostiProduzioneBanconote() {
        return costiProduzioneBanconote;
    }

    public void setCostiProduzioneBanconote(String value) {
        this.costiProduzioneBanconote = value;
    }

    public String getRisultatoRedistribRedditoMonetario() {
        return risultatoRedistribRedditoMonetario;
    }

    public void setRisultatoRedistribRedditoMonetario(String value) {
        this.risultatoRedistribRedditoMonetario = value;
    }

    public String getAmmortamentoImmobilizzazioni() {
        return ammortamentoImmobilizzazioni;
    }

    public void setAmmortamentoImmobilizzazioni(String value) {
        this.ammortamentoImmobilizzazioni = value;
    }

    public String getSpeseAmministrazione() {
        return speseAmministrazione;
    }

    public void setSpeseAmministrazione(String value) {
        this.speseAmministrazione = value;
    }

}
