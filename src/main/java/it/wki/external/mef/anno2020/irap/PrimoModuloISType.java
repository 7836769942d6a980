/*
 * Maps PrimoModulo_IS_Type to a JAXB bean holding sixteen nested sections and twenty-nine values,
 * each value kept as a String. JAXB binds through the fields, so the getter and setter pairs are
 * plain accessors that do no checking, conversion or defaulting. A null field is left out of
 * marshalled XML, and an element absent from the input stays null, so every member is optional at
 * this level. The class enforces no relation between members: each accessor touches only its own
 * field.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entries are Java field names, and they fix the element order on output. JAXB
 * rejects the class when building a context if a mapped field is missing from this list or if an
 * entry names no field. Adding, removing or renaming a field therefore means editing both places.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrimoModulo_IS_Type", propOrder = {
    "deduzioniArt11",
    "ripartizioneTerritoriale",
    "soggettiNonOperativi",
    "disallFusioneScissione",
    "datiConvenzioneUsa",
    "ridetermAcconto",
    "opzioni",
    "codiciAtt",
    "operazioniStraordinarie",
    "totaleOperazioni",
    "geie",
    "totaleGeie",
    "deduzioniDetrazioniCreditiReg",
    "zoneFrancheUrbane",
    "irTotaleZfu",
    "credAceQuartoPerPrecedente",
    "credAceTerzoPerPrecedente",
    "credAceSecondoPerPrecedente",
    "credAcePrimoPerPrecedente",
    "credAcePresentePer",
    "credResiduoQuartoPerPrecedenteDaIrap",
    "credResiduoTerzoPerPrecedenteDaIrap",
    "credResiduoSecondoPerPrecedenteDaIrap",
    "credResiduoPrimoPerPrecedenteDaIrap",
    "creditoResiduoQuartoPerPrecedente",
    "creditoResiduoTerzoPerPrecedente",
    "credResiduoSecondoPerPrecedente",
    "credResiduoPrimoPerPrecedente",
    "credResiduoPresentePer",
    "credResiduoUtilizzabile",
    "credResiduodaRiportare",
    "recDedExtraCompNeg",
    "patBoxValProdEscluso",
    "patBoxDocumentazione1",
    "patBoxPlusvEscluso",
    "patBoxDocumentazione2",
    "patBoxAgevAnniPrec",
    "patBoxRecuperoPlus",
    "creditoEccedPrecDichiarazione",
    "creditoEccedPrecDichiarazioneCompensata",
    "creditoCompensazione",
    "creditoCedutoConsolidato",
    "dichiarazioneIntegrativa",
    "aiutiDiStato",
    "campioneDiItalia"
})
public class PrimoModuloISType {

    // Each @XmlElement tag here is its field name with the first letter upper-cased, and JAXB
    // matches tags by exact, case-sensitive text.
    @XmlElement(name = "DeduzioniArt11")
    protected DeduzioniArt11Type deduzioniArt11;
    @XmlElement(name = "RipartizioneTerritoriale")
    protected RipartizioneTerritorialeType ripartizioneTerritoriale;
    @XmlElement(name = "SoggettiNonOperativi")
    protected SoggettiNonOperativiType soggettiNonOperativi;
    @XmlElement(name = "DisallFusioneScissione")
    protected DisallFusioneScissioneType disallFusioneScissione;
    @XmlElement(name = "DatiConvenzioneUsa")
    protected DatiConvenzioneUsaType datiConvenzioneUsa;
    @XmlElement(name = "RidetermAcconto")
    protected RidetermAccontoType ridetermAcconto;
    @XmlElement(name = "Opzioni")
    protected OpzioniType opzioni;
    @XmlElement(name = "CodiciAtt")
    protected CodiciAttType codiciAtt;
    @XmlElement(name = "OperazioniStraordinarie")
    protected OperazioniStraordinarieType operazioniStraordinarie;
    // TotaleOperazioni is held as a String rather than a number, so JAXB copies the element text
    // unchanged and no format or range is checked here.
    @XmlElement(name = "TotaleOperazioni")
    protected String totaleOperazioni;
    @XmlElement(name = "Geie")
    protected GeieType geie;
    @XmlElement(name = "TotaleGeie")
    protected TotaleGeieType totaleGeie;
    @XmlElement(name = "DeduzioniDetrazioniCreditiReg")
    protected DeduzioniDetrazioniCreditiRegType deduzioniDetrazioniCreditiReg;
    @XmlElement(name = "ZoneFrancheUrbane")
    protected ZoneFrancheUrbaneType zoneFrancheUrbane;
    // Unlike its neighbours, this field has no @XmlElement. Under field access JAXB still binds
    // it, but takes the tag from the field name, giving irTotaleZfu with a lower-case first
    // letter. Its position in the output still comes from propOrder.
    protected String irTotaleZfu;
    // The five CredAce strings are written in the order Quarto, Terzo, Secondo, Primo,
    // PresentePer, as propOrder lists them, not alphabetically.
    @XmlElement(name = "CredAceQuartoPerPrecedente")
    protected String credAceQuartoPerPrecedente;
    @XmlElement(name = "CredAceTerzoPerPrecedente")
    protected String credAceTerzoPerPrecedente;
    @XmlElement(name = "CredAceSecondoPerPrecedente")
    protected String credAceSecondoPerPrecedente;
    @XmlElement(name = "CredAcePrimoPerPrecedente")
    protected String credAcePrimoPerPrecedente;
    @XmlElement(name = "CredAcePresentePer")
    protected String credAcePresentePer;
    // The four DaIrap strings follow the same Quarto-to-Primo order and are written before the
    // CreditoResiduo and CredResiduo entries.
    @XmlElement(name = "CredResiduoQuartoPerPrecedenteDaIrap")
    protected String credResiduoQuartoPerPrecedenteDaIrap;
    @XmlElement(name = "CredResiduoTerzoPerPrecedenteDaIrap")
    protected String credResiduoTerzoPerPrecedenteDaIrap;
    @XmlElement(name = "CredResiduoSecondoPerPrecedenteDaIrap")
    protected String credResiduoSecondoPerPrecedenteDaIrap;
    @XmlElement(name = "CredResiduoPrimoPerPrecedenteDaIrap")
    protected String credResiduoPrimoPerPrecedenteDaIrap;
    // The Quarto and Terzo tags begin with CreditoResiduo, while the Secondo and Primo tags begin
    // with CredResiduo. Tags and field names must be kept exactly as they stand, since JAXB
    // matches them by exact text.
    @XmlElement(name = "CreditoResiduoQuartoPerPrecedente")
    protected String creditoResiduoQuartoPerPrecedente;
    @XmlElement(name = "CreditoResiduoTerzoPerPrecedente")
    protected String creditoResiduoTerzoPerPrecedente;
    @XmlElement(name = "CredResiduoSecondoPerPrecedente")
    protected String credResiduoSecondoPerPrecedente;
    @XmlElement(name = "CredResiduoPrimoPerPrecedente")
    protected String credResiduoPrimoPerPrecedente;
    @XmlElement(name = "CredResiduoPresentePer")
    protected String credResiduoPresentePer;
    // CredResiduoUtilizzabile and CredResiduodaRiportare close the run of credit strings. The
    // second tag has a lower-case d, which JAXB matches case-sensitively.
    @XmlElement(name = "CredResiduoUtilizzabile")
    protected String credResiduoUtilizzabile;
    @XmlElement(name = "CredResiduodaRiportare")
    protected String credResiduodaRiportare;
    @XmlElement(name = "RecDedExtraCompNeg")
    protected String recDedExtraCompNeg;
    // The six PatBox strings are emitted in the order listed, with each Documentazione entry
    // placed after its own value entry, as propOrder sets it.
    @XmlElement(name = "PatBoxValProdEscluso")
    protected String patBoxValProdEscluso;
    @XmlElement(name = "PatBoxDocumentazione1")
    protected String patBoxDocumentazione1;
    @XmlElement(name = "PatBoxPlusvEscluso")
    protected String patBoxPlusvEscluso;
    @XmlElement(name = "PatBoxDocumentazione2")
    protected String patBoxDocumentazione2;
    @XmlElement(name = "PatBoxAgevAnniPrec")
    protected String patBoxAgevAnniPrec;
    @XmlElement(name = "PatBoxRecuperoPlus")
    protected String patBoxRecuperoPlus;
    // The four Credito strings at the end of the scalar run are independent values; nothing in
    // this class sums or compares them.
    @XmlElement(name = "CreditoEccedPrecDichiarazione")
    protected String creditoEccedPrecDichiarazione;
    @XmlElement(name = "CreditoEccedPrecDichiarazioneCompensata")
    protected String creditoEccedPrecDichiarazioneCompensata;
    @XmlElement(name = "CreditoCompensazione")
    protected String creditoCompensazione;
    @XmlElement(name = "CreditoCedutoConsolidato")
    protected String creditoCedutoConsolidato;
    // The last three members are nested sections again, so they are written after every String
    // element.
    @XmlElement(name = "DichiarazioneIntegrativa")
    protected DichiarazioneIntegrativaType dichiarazioneIntegrativa;
    @XmlElement(name = "AiutiDiStato")
    protected AiutiDiStatoType aiutiDiStato;
    @XmlElement(name = "CampioneDiItalia")
    protected CampioneDiItaliaType campioneDiItalia;

    // Returns the stored section object as is, or null when the element was absent on unmarshal or
    // was never set.
    public DeduzioniArt11Type getDeduzioniArt11() {
        return deduzioniArt11;
    }

    // Passing null clears the section, and the next marshal leaves out the DeduzioniArt11 element
    // entirely.
    public void setDeduzioniArt11(DeduzioniArt11Type deduzioniArt11) {
        this.deduzioniArt11 = deduzioniArt11;
    }

    // The field is returned directly, so changes made through the returned object appear in the
    // next marshal.
    public RipartizioneTerritorialeType getRipartizioneTerritoriale() {
        return ripartizioneTerritoriale;
    }

    public void setRipartizioneTerritoriale(RipartizioneTerritorialeType ripartizioneTerritoriale) {
        this.ripartizioneTerritoriale = ripartizioneTerritoriale;
    }

    public SoggettiNonOperativiType getSoggettiNonOperativi() {
        return soggettiNonOperativi;
    }

    public void setSoggettiNonOperativi(SoggettiNonOperativiType soggettiNonOperativi) {
        this.soggettiNonOperativi = soggettiNonOperativi;
    }

    public DisallFusioneScissioneType getDisallFusioneScissione() {
        return disallFusioneScissione;
    }

    public void setDisallFusioneScissione(DisallFusioneScissioneType disallFusioneScissione) {
        this.disallFusioneScissione = disallFusioneScissione;
    }

    public DatiConvenzioneUsaType getDatiConvenzioneUsa() {
        return datiConvenzioneUsa;
    }

    public void setDatiConvenzioneUsa(DatiConvenzioneUsaType datiConvenzioneUsa) {
        this.datiConvenzioneUsa = datiConvenzioneUsa;
    }

    public RidetermAccontoType getRidetermAcconto() {
        return ridetermAcconto;
    }

    public void setRidetermAcconto(RidetermAccontoType ridetermAcconto) {
        this.ridetermAcconto = ridetermAcconto;
    }

    // OpzioniType is held by reference; the setter replaces the whole section rather than merging
    // into any existing one.
    public OpzioniType getOpzioni() {
        return opzioni;
    }

    public void setOpzioni(OpzioniType opzioni) {
        this.opzioni = opzioni;
    }

    public CodiciAttType getCodiciAtt() {
        return codiciAtt;
    }

    public void setCodiciAtt(CodiciAttType codiciAtt) {
        this.codiciAtt = codiciAtt;
    }

    public OperazioniStraordinarieType getOperazioniStraordinarie() {
        return operazioniStraordinarie;
    }

    public void setOperazioniStraordinarie(OperazioniStraordinarieType operazioniStraordinarie) {
        this.operazioniStraordinarie = operazioniStraordinarie;
    }

    // Returns the raw element text; callers that need a number must parse it themselves.
    public String getTotaleOperazioni() {
        return totaleOperazioni;
    }

    // Accepts any text without checking it. The value is written out exactly as stored, and null
    // leaves the element out.
    public void setTotaleOperazioni(String totaleOperazioni) {
        this.totaleOperazioni = totaleOperazioni;
    }

    public GeieType getGeie() {
        return geie;
    }

    public void setGeie(GeieType geie) {
        this.geie = geie;
    }

    // TotaleGeie is a separate section from Geie; this class does not derive one from the other.
    public TotaleGeieType getTotaleGeie() {
        return totaleGeie;
    }

    public void setTotaleGeie(TotaleGeieType totaleGeie) {
        this.totaleGeie = totaleGeie;
    }

    public DeduzioniDetrazioniCreditiRegType getDeduzioniDetrazioniCreditiReg() {
        return deduzioniDetrazioniCreditiReg;
    }

    public void setDeduzioniDetrazioniCreditiReg(DeduzioniDetrazioniCreditiRegType deduzioniDetrazioniCreditiReg) {
        this.deduzioniDetrazioniCreditiReg = deduzioniDetrazioniCreditiReg;
    }

    public ZoneFrancheUrbaneType getZoneFrancheUrbane() {
        return zoneFrancheUrbane;
    }

    public void setZoneFrancheUrbane(ZoneFrancheUrbaneType zoneFrancheUrbane) {
        this.zoneFrancheUrbane = zoneFrancheUrbane;
    }

    // This is the only field bound by default naming. Renaming it would also change its XML tag,
    // unlike the other members, whose tags are fixed by @XmlElement.
    public String getIrTotaleZfu() {
        return irTotaleZfu;
    }

    public void setIrTotaleZfu(String irTotaleZfu) {
        this.irTotaleZfu = irTotaleZfu;
    }

    // Each CredAce accessor pairs with its own field and shares no state, so setting one value
    // never affects another.
    public String getCredAceQuartoPerPrecedente() {
        return credAceQuartoPerPrecedente;
    }

    public void setCredAceQuartoPerPrecedente(String credAceQuartoPerPrecedente) {
        this.credAceQuartoPerPrecedente = credAceQuartoPerPrecedente;
    }

    public String getCredAceTerzoPerPrecedente() {
        return credAceTerzoPerPrecedente;
    }

    public void setCredAceTerzoPerPrecedente(String credAceTerzoPerPrecedente) {
        this.credAceTerzoPerPrecedente = credAceTerzoPerPrecedente;
    }

    public String getCredAceSecondoPerPrecedente() {
        return credAceSecondoPerPrecedente;
    }

    public void setCredAceSecondoPerPrecedente(String credAceSecondoPerPrecedente) {
        this.credAceSecondoPerPrecedente = credAceSecondoPerPrecedente;
    }

    public String getCredAcePrimoPerPrecedente() {
        return credAcePrimoPerPrecedente;
    }

    public void setCredAcePrimoPerPrecedente(String credAcePrimoPerPrecedente) {
        this.credAcePrimoPerPrecedente = credAcePrimoPerPrecedente;
    }

    public String getCredAcePresentePer() {
        return credAcePresentePer;
    }

    public void setCredAcePresentePer(String credAcePresentePer) {
        this.credAcePresentePer = credAcePresentePer;
    }

    public String getCredResiduoQuartoPerPrecedenteDaIrap() {
        return credResiduoQuartoPerPrecedenteDaIrap;
    }

    public void setCredResiduoQuartoPerPrecedenteDaIrap(String credResiduoQuartoPerPrecedenteDaIrap) {
        this.credResiduoQuartoPerPrecedenteDaIrap = credResiduoQuartoPerPrecedenteDaIrap;
    }

    public String getCredResiduoTerzoPerPrecedenteDaIrap() {
        return credResiduoTerzoPerPrecedenteDaIrap;
    }

    public void setCredResiduoTerzoPerPrecedenteDaIrap(String credResiduoTerzoPerPrecedenteDaIrap) {
        this.credResiduoTerzoPerPrecedenteDaIrap = credResiduoTerzoPerPrecedenteDaIrap;
    }

    public String getCredResiduoSecondoPerPrecedenteDaIrap() {
        return credResiduoSecondoPerPrecedenteDaIrap;
    }

    public void setCredResiduoSecondoPerPrecedenteDaIrap(String credResiduoSecondoPerPrecedenteDaIrap) {
        this.credResiduoSecondoPerPrecedenteDaIrap = credResiduoSecondoPerPrecedenteDaIrap;
    }

    public String getCredResiduoPrimoPerPrecedenteDaIrap() {
        return credResiduoPrimoPerPrecedenteDaIrap;
    }

    public void setCredResiduoPrimoPerPrecedenteDaIrap(String credResiduoPrimoPerPrecedenteDaIrap) {
        this.credResiduoPrimoPerPrecedenteDaIrap = credResiduoPrimoPerPrecedenteDaIrap;
    }

    public String getCreditoResiduoQuartoPerPrecedente() {
        return creditoResiduoQuartoPerPrecedente;
    }

    public void setCreditoResiduoQuartoPerPrecedente(String creditoResiduoQuartoPerPrecedente) {
        this.creditoResiduoQuartoPerPrecedente = creditoResiduoQuartoPerPrecedente;
    }

    public String getCreditoResiduoTerzoPerPrecedente() {
        return creditoResiduoTerzoPerPrecedente;
    }

    public void setCreditoResiduoTerzoPerPrecedente(String creditoResiduoTerzoPerPrecedente) {
        this.creditoResiduoTerzoPerPrecedente = creditoResiduoTerzoPerPrecedente;
    }

    public String getCredResiduoSecondoPerPrecedente() {
        return credResiduoSecondoPerPrecedente;
    }

    public void setCredResiduoSecondoPerPrecedente(String credResiduoSecondoPerPrecedente) {
        this.credResiduoSecondoPerPrecedente = credResiduoSecondoPerPrecedente;
    }

    public String getCredResiduoPrimoPerPrecedente() {
        return credResiduoPrimoPerPrecedente;
    }

    public void setCredResiduoPrimoPerPrecedente(String credResiduoPrimoPerPrecedente) {
        this.credResiduoPrimoPerPrecedente = credResiduoPrimoPerPrecedente;
    }

    public String getCredResiduoPresentePer() {
        return credResiduoPresentePer;
    }

    public void setCredResiduoPresentePer(String credResiduoPresentePer) {
        this.credResiduoPresentePer = credResiduoPresentePer;
    }

    // Plain accessor; no relation to the per-period values above is computed or enforced.
    public String getCredResiduoUtilizzabile() {
        return credResiduoUtilizzabile;
    }

    public void setCredResiduoUtilizzabile(String credResiduoUtilizzabile) {
        this.credResiduoUtilizzabile = credResiduoUtilizzabile;
    }

    public String getCredResiduodaRiportare() {
        return credResiduodaRiportare;
    }

    public void setCredResiduodaRiportare(String credResiduodaRiportare) {
        this.credResiduodaRiportare = credResiduodaRiportare;
    }

    // RecDedExtraCompNeg sits between the credit run and the PatBox run in the XML. That position
    // is set only by propOrder, not by where these accessors appear.
    public String getRecDedExtraCompNeg() {
        return recDedExtraCompNeg;
    }

    public void setRecDedExtraCompNeg(String recDedExtraCompNeg) {
        this.recDedExtraCompNeg = recDedExtraCompNeg;
    }

    public String getPatBoxValProdEscluso() {
        return patBoxValProdEscluso;
    }

    public void setPatBoxValProdEscluso(String patBoxValProdEscluso) {
        this.patBoxValProdEscluso = patBoxValProdEscluso;
    }

    public String getPatBoxDocumentazione1() {
        return patBoxDocumentazione1;
    }

    public void setPatBoxDocumentazione1(String patBoxDocumentazione1) {
        this.patBoxDocumentazione1 = patBoxDocumentazione1;
    }

    public String getPatBoxPlusvEscluso() {
        return patBoxPlusvEscluso;
    }

    public void setPatBoxPlusvEscluso(String patBoxPlusvEscluso) {
        this.patBoxPlusvEscluso = patBoxPlusvEscluso;
    }

    public String getPatBoxDocumentazione2() {
        return patBoxDocumentazione2;
    }

    public void setPatBoxDocumentazione2(String patBoxDocumentazione2) {
        this.patBoxDocumentazione2 = patBoxDocumentazione2;
    }

    public String getPatBoxAgevAnniPrec() {
        return patBoxAgevAnniPrec;
    }

    public void setPatBoxAgevAnniPrec(String patBoxAgevAnniPrec) {
        this.patBoxAgevAnniPrec = patBoxAgevAnniPrec;
    }

    public String getPatBoxRecuperoPlus() {
        return patBoxRecuperoPlus;
    }

    public void setPatBoxRecuperoPlus(String patBoxRecuperoPlus) {
        this.patBoxRecuperoPlus = patBoxRecuperoPlus;
    }

    public String getCreditoEccedPrecDichiarazione() {
        return creditoEccedPrecDichiarazione;
    }

    public void setCreditoEccedPrecDichiarazione(String creditoEccedPrecDichiarazione) {
        this.creditoEccedPrecDichiarazione = creditoEccedPrecDichiarazione;
    }

    public String getCreditoEccedPrecDichiarazioneCompensata() {
        return creditoEccedPrecDichiarazioneCompensata;
    }

    public void setCreditoEccedPrecDichiarazioneCompensata(String creditoEccedPrecDichiarazioneCompensata) {
        this.creditoEccedPrecDichiarazioneCompensata = creditoEccedPrecDichiarazioneCompensata;
    }

    public String getCreditoCompensazione() {
        return creditoCompensazione;
    }

    public void setCreditoCompensazione(String creditoCompensazione) {
        this.creditoCompensazione = creditoCompensazione;
    }

    // Like the other String members, an unset value stays null and the CreditoCedutoConsolidato
    // element is left out.
    public String getCreditoCedutoConsolidato() {
        return creditoCedutoConsolidato;
    }

    public void setCreditoCedutoConsolidato(String creditoCedutoConsolidato) {
        this.creditoCedutoConsolidato = creditoCedutoConsolidato;
    }

    // Returns the DichiarazioneIntegrativa section or null; callers must check for null before
    // reading its contents.
    public DichiarazioneIntegrativaType getDichiarazioneIntegrativa() {
        return dichiarazioneIntegrativa;
    }

    public void setDichiarazioneIntegrativa(DichiarazioneIntegrativaType dichiarazioneIntegrativa) {
        this.dichiarazioneIntegrativa = dichiarazioneIntegrativa;
    }

    // Returns the AiutiDiStato section or null; no empty section is created on demand.
    public AiutiDiStatoType getAiutiDiStato() {
        return aiutiDiStato;
    }

    public void setAiutiDiStato(AiutiDiStatoType aiutiDiStato) {
        this.aiutiDiStato = aiutiDiStato;
    }

    public CampioneDiItaliaType getCampioneDiItalia() {
        return campioneDiItalia;
    }

    // CampioneDiItalia is last in propOrder, so once set, its element follows all others on the
    // next marshal.
    public void setCampioneDiItalia(CampioneDiItaliaType campioneDiItalia) {
        this.campioneDiItalia = campioneDiItalia;
    }

}
