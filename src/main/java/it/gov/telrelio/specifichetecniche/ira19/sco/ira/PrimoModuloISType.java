package it.gov.telrelio.specifichetecniche.ira19.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes these fields directly, not through the getters and setters, so logic added
 * to an accessor is bypassed during marshalling and unmarshalling. The propOrder list fixes the
 * sequence of child elements on output. Every entry must name an existing field exactly, or the
 * JAXB context fails to build. Reordering it changes the XML order.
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
    "credResiduoQuartoPerPrecedenteDaIrap18",
    "credResiduoTerzoPerPrecedenteDaIrap18",
    "credResiduoSecondoPerPrecedenteDaIrap18",
    "credResiduoPrimoPerPrecedenteDaIrap18",
    "creditoResiduoQuartoPerPrecedente",
    "creditoResiduoTerzoPerPrecedente",
    "credResiduoSecondoPerPrecedente",
    "credResiduoPrimoPerPrecedente",
    "credResiduoPresentePer",
    "recDedExtraCompNeg",
    "patBoxValProdEscluso",
    "patBoxPlusvEscluso",
    "patBoxAgevAnniPrec",
    "patBoxRecuperoPlus",
    "creditoEccedPrecDichiarazione",
    "creditoEccedPrecDichiarazioneCompensata",
    "creditoPresenteDichiarazione",
    "creditoCompensazione",
    "creditoCedutoConsolidato",
    "dichiarazioneIntegrativa",
    "aiutiDiStato",
    "campioneDiItalia"
})
public class PrimoModuloISType {

    // Every property is optional on the Java side. A field left null is written as no element at
    // all, not as an empty element.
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
    // Amounts and totals are held as String, so JAXB does no numeric parsing or range checking.
    // Whatever text is set here is emitted unchanged.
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
    // This field has no @XmlElement annotation, so its element name defaults to the field name
    // "irTotaleZfu" with a lowercase first letter. All its neighbours use capitalised names.
    // Renaming the field renames the XML element too, and the propOrder entry must change with it.
    protected String irTotaleZfu;
    // The credit fields come in ordered groups running from the fourth preceding period down to
    // the present one. Their position in propOrder must keep that sequence.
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
    // This group carries the "DaIrap18" suffix and sits in propOrder just before the group of the
    // same periods without the suffix. Swapping the two groups changes the output order.
    @XmlElement(name = "CredResiduoQuartoPerPrecedenteDaIrap18")
    protected String credResiduoQuartoPerPrecedenteDaIrap18;
    @XmlElement(name = "CredResiduoTerzoPerPrecedenteDaIrap18")
    protected String credResiduoTerzoPerPrecedenteDaIrap18;
    @XmlElement(name = "CredResiduoSecondoPerPrecedenteDaIrap18")
    protected String credResiduoSecondoPerPrecedenteDaIrap18;
    @XmlElement(name = "CredResiduoPrimoPerPrecedenteDaIrap18")
    protected String credResiduoPrimoPerPrecedenteDaIrap18;
    // Names within this group mix the prefixes "Credito" and "Cred". The Java names and the XML
    // names must match each entry as written, not a uniform pattern.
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
    @XmlElement(name = "RecDedExtraCompNeg")
    protected String recDedExtraCompNeg;
    @XmlElement(name = "PatBoxValProdEscluso")
    protected String patBoxValProdEscluso;
    @XmlElement(name = "PatBoxPlusvEscluso")
    protected String patBoxPlusvEscluso;
    @XmlElement(name = "PatBoxAgevAnniPrec")
    protected String patBoxAgevAnniPrec;
    @XmlElement(name = "PatBoxRecuperoPlus")
    protected String patBoxRecuperoPlus;
    @XmlElement(name = "CreditoEccedPrecDichiarazione")
    protected String creditoEccedPrecDichiarazione;
    @XmlElement(name = "CreditoEccedPrecDichiarazioneCompensata")
    protected String creditoEccedPrecDichiarazioneCompensata;
    @XmlElement(name = "CreditoPresenteDichiarazione")
    protected String creditoPresenteDichiarazione;
    @XmlElement(name = "CreditoCompensazione")
    protected String creditoCompensazione;
    @XmlElement(name = "CreditoCedutoConsolidato")
    protected String creditoCedutoConsolidato;
    // These last three properties are nested complex types, not strings. Each one marshals as a
    // whole subtree when set.
    @XmlElement(name = "DichiarazioneIntegrativa")
    protected DichiarazioneIntegrativaType dichiarazioneIntegrativa;
    @XmlElement(name = "AiutiDiStato")
    protected AiutiDiStatoType aiutiDiStato;
    @XmlElement(name = "CampioneDiItalia")
    protected CampioneDiItaliaType campioneDiItalia;

    /**
     * Recupera il valore della proprietà deduzioniArt11.
     *
     * @return
     *     possible object is
     *     {@link DeduzioniArt11Type }
     *
     */
    public DeduzioniArt11Type getDeduzioniArt11() {
        // This returns the live object, not a copy. Changes made through it show up in this
        // instance.
        return deduzioniArt11;
    }

    /**
     * Imposta il valore della proprietà deduzioniArt11.
     *
     * @param value
     *     allowed object is
     *     {@link DeduzioniArt11Type }
     *
     */
    public void setDeduzioniArt11(DeduzioniArt11Type value) {
        this.deduzioniArt11 = value;
    }

    /**
     * Recupera il valore della proprietà ripartizioneTerritoriale.
     *
     * @return
     *     possible object is
     *     {@link RipartizioneTerritorialeType }
     *
     */
    public RipartizioneTerritorialeType getRipartizioneTerritoriale() {
        return ripartizioneTerritoriale;
    }

    /**
     * Imposta il valore della proprietà ripartizioneTerritoriale.
     *
     * @param value
     *     allowed object is
     *     {@link RipartizioneTerritorialeType }
     *
     */
    public void setRipartizioneTerritoriale(RipartizioneTerritorialeType value) {
        this.ripartizioneTerritoriale = value;
    }

    /**
     * Recupera il valore della proprietà soggettiNonOperativi.
     *
     * @return
     *     possible object is
     *     {@link SoggettiNonOperativiType }
     *
     */
    public SoggettiNonOperativiType getSoggettiNonOperativi() {
        return soggettiNonOperativi;
    }

    /**
     * Imposta il valore della proprietà soggettiNonOperativi.
     *
     * @param value
     *     allowed object is
     *     {@link SoggettiNonOperativiType }
     *
     */
    public void setSoggettiNonOperativi(SoggettiNonOperativiType value) {
        this.soggettiNonOperativi = value;
    }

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
     * Recupera il valore della proprietà datiConvenzioneUsa.
     *
     * @return
     *     possible object is
     *     {@link DatiConvenzioneUsaType }
     *
     */
    public DatiConvenzioneUsaType getDatiConvenzioneUsa() {
        return datiConvenzioneUsa;
    }

    /**
     * Imposta il valore della proprietà datiConvenzioneUsa.
     *
     * @param value
     *     allowed object is
     *     {@link DatiConvenzioneUsaType }
     *
     */
    public void setDatiConvenzioneUsa(DatiConvenzioneUsaType value) {
        this.datiConvenzioneUsa = value;
    }

    /**
     * Recupera il valore della proprietà ridetermAcconto.
     *
     * @return
     *     possible object is
     *     {@link RidetermAccontoType }
     *
     */
    public RidetermAccontoType getRidetermAcconto() {
        return ridetermAcconto;
    }

    /**
     * Imposta il valore della proprietà ridetermAcconto.
     *
     * @param value
     *     allowed object is
     *     {@link RidetermAccontoType }
     *
     */
    public void setRidetermAcconto(RidetermAccontoType value) {
        this.ridetermAcconto = value;
    }

    /**
     * Recupera il valore della proprietà opzioni.
     *
     * @return
     *     possible object is
     *     {@link OpzioniType }
     *
     */
    public OpzioniType getOpzioni() {
        return opzioni;
    }

    /**
     * Imposta il valore della proprietà opzioni.
     *
     * @param value
     *     allowed object is
     *     {@link OpzioniType }
     *
     */
    public void setOpzioni(OpzioniType value) {
        this.opzioni = value;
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
     * Recupera il valore della proprietà totaleOperazioni.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTotaleOperazioni() {
        return totaleOperazioni;
    }

    /**
     * Imposta il valore della proprietà totaleOperazioni.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTotaleOperazioni(String value) {
        this.totaleOperazioni = value;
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
     * Recupera il valore della proprietà totaleGeie.
     *
     * @return
     *     possible object is
     *     {@link TotaleGeieType }
     *
     */
    public TotaleGeieType getTotaleGeie() {
        return totaleGeie;
    }

    /**
     * Imposta il valore della proprietà totaleGeie.
     *
     * @param value
     *     allowed object is
     *     {@link TotaleGeieType }
     *
     */
    public void setTotaleGeie(TotaleGeieType value) {
        this.totaleGeie = value;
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
     * Recupera il valore della proprietà irTotaleZfu.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIrTotaleZfu() {
        return irTotaleZfu;
    }

    /**
     * Imposta il valore della proprietà irTotaleZfu.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIrTotaleZfu(String value) {
        this.irTotaleZfu = value;
    }

    /**
     * Recupera il valore della proprietà credAceQuartoPerPrecedente.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredAceQuartoPerPrecedente() {
        return credAceQuartoPerPrecedente;
    }

    /**
     * Imposta il valore della proprietà credAceQuartoPerPrecedente.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredAceQuartoPerPrecedente(String value) {
        this.credAceQuartoPerPrecedente = value;
    }

    /**
     * Recupera il valore della proprietà credAceTerzoPerPrecedente.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredAceTerzoPerPrecedente() {
        return credAceTerzoPerPrecedente;
    }

    /**
     * Imposta il valore della proprietà credAceTerzoPerPrecedente.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredAceTerzoPerPrecedente(String value) {
        this.credAceTerzoPerPrecedente = value;
    }

    /**
     * Recupera il valore della proprietà credAceSecondoPerPrecedente.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredAceSecondoPerPrecedente() {
        return credAceSecondoPerPrecedente;
    }

    /**
     * Imposta il valore della proprietà credAceSecondoPerPrecedente.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredAceSecondoPerPrecedente(String value) {
        this.credAceSecondoPerPrecedente = value;
    }

    /**
     * Recupera il valore della proprietà credAcePrimoPerPrecedente.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredAcePrimoPerPrecedente() {
        return credAcePrimoPerPrecedente;
    }

    /**
     * Imposta il valore della proprietà credAcePrimoPerPrecedente.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredAcePrimoPerPrecedente(String value) {
        this.credAcePrimoPerPrecedente = value;
    }

    /**
     * Recupera il valore della proprietà credAcePresentePer.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredAcePresentePer() {
        return credAcePresentePer;
    }

    /**
     * Imposta il valore della proprietà credAcePresentePer.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredAcePresentePer(String value) {
        this.credAcePresentePer = value;
    }

    /**
     * Recupera il valore della proprietà credResiduoQuartoPerPrecedenteDaIrap18.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredResiduoQuartoPerPrecedenteDaIrap18() {
        return credResiduoQuartoPerPrecedenteDaIrap18;
    }

    /**
     * Imposta il valore della proprietà credResiduoQuartoPerPrecedenteDaIrap18.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredResiduoQuartoPerPrecedenteDaIrap18(String value) {
        this.credResiduoQuartoPerPrecedenteDaIrap18 = value;
    }

    /**
     * Recupera il valore della proprietà credResiduoTerzoPerPrecedenteDaIrap18.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredResiduoTerzoPerPrecedenteDaIrap18() {
        return credResiduoTerzoPerPrecedenteDaIrap18;
    }

    /**
     * Imposta il valore della proprietà credResiduoTerzoPerPrecedenteDaIrap18.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredResiduoTerzoPerPrecedenteDaIrap18(String value) {
        this.credResiduoTerzoPerPrecedenteDaIrap18 = value;
    }

    /**
     * Recupera il valore della proprietà credResiduoSecondoPerPrecedenteDaIrap18.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredResiduoSecondoPerPrecedenteDaIrap18() {
        return credResiduoSecondoPerPrecedenteDaIrap18;
    }

    /**
     * Imposta il valore della proprietà credResiduoSecondoPerPrecedenteDaIrap18.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredResiduoSecondoPerPrecedenteDaIrap18(String value) {
        this.credResiduoSecondoPerPrecedenteDaIrap18 = value;
    }

    /**
     * Recupera il valore della proprietà credResiduoPrimoPerPrecedenteDaIrap18.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredResiduoPrimoPerPrecedenteDaIrap18() {
        return credResiduoPrimoPerPrecedenteDaIrap18;
    }

    /**
     * Imposta il valore della proprietà credResiduoPrimoPerPrecedenteDaIrap18.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredResiduoPrimoPerPrecedenteDaIrap18(String value) {
        this.credResiduoPrimoPerPrecedenteDaIrap18 = value;
    }

    /**
     * Recupera il valore della proprietà creditoResiduoQuartoPerPrecedente.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCreditoResiduoQuartoPerPrecedente() {
        return creditoResiduoQuartoPerPrecedente;
    }

    /**
     * Imposta il valore della proprietà creditoResiduoQuartoPerPrecedente.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCreditoResiduoQuartoPerPrecedente(String value) {
        this.creditoResiduoQuartoPerPrecedente = value;
    }

    /**
     * Recupera il valore della proprietà creditoResiduoTerzoPerPrecedente.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCreditoResiduoTerzoPerPrecedente() {
        return creditoResiduoTerzoPerPrecedente;
    }

    /**
     * Imposta il valore della proprietà creditoResiduoTerzoPerPrecedente.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCreditoResiduoTerzoPerPrecedente(String value) {
        this.creditoResiduoTerzoPerPrecedente = value;
    }

    /**
     * Recupera il valore della proprietà credResiduoSecondoPerPrecedente.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredResiduoSecondoPerPrecedente() {
        return credResiduoSecondoPerPrecedente;
    }

    /**
     * Imposta il valore della proprietà credResiduoSecondoPerPrecedente.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredResiduoSecondoPerPrecedente(String value) {
        this.credResiduoSecondoPerPrecedente = value;
    }

    /**
     * Recupera il valore della proprietà credResiduoPrimoPerPrecedente.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredResiduoPrimoPerPrecedente() {
        return credResiduoPrimoPerPrecedente;
    }

    /**
     * Imposta il valore della proprietà credResiduoPrimoPerPrecedente.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredResiduoPrimoPerPrecedente(String value) {
        this.credResiduoPrimoPerPrecedente = value;
    }

    /**
     * Recupera il valore della proprietà credResiduoPresentePer.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCredResiduoPresentePer() {
        return credResiduoPresentePer;
    }

    /**
     * Imposta il valore della proprietà credResiduoPresentePer.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCredResiduoPresentePer(String value) {
        this.credResiduoPresentePer = value;
    }

    /**
     * Recupera il valore della proprietà recDedExtraCompNeg.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRecDedExtraCompNeg() {
        return recDedExtraCompNeg;
    }

    /**
     * Imposta il valore della proprietà recDedExtraCompNeg.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRecDedExtraCompNeg(String value) {
        this.recDedExtraCompNeg = value;
    }

    /**
     * Recupera il valore della proprietà patBoxValProdEscluso.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPatBoxValProdEscluso() {
        return patBoxValProdEscluso;
    }

    /**
     * Imposta il valore della proprietà patBoxValProdEscluso.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPatBoxValProdEscluso(String value) {
        this.patBoxValProdEscluso = value;
    }

    /**
     * Recupera il valore della proprietà patBoxPlusvEscluso.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPatBoxPlusvEscluso() {
        return patBoxPlusvEscluso;
    }

    /**
     * Imposta il valore della proprietà patBoxPlusvEscluso.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPatBoxPlusvEscluso(String value) {
        this.patBoxPlusvEscluso = value;
    }

    /**
     * Recupera il valore della proprietà patBoxAgevAnniPrec.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPatBoxAgevAnniPrec() {
        return patBoxAgevAnniPrec;
    }

    /**
     * Imposta il valore della proprietà patBoxAgevAnniPrec.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPatBoxAgevAnniPrec(String value) {
        this.patBoxAgevAnniPrec = value;
    }

    /**
     * Recupera il valore della proprietà patBoxRecuperoPlus.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPatBoxRecuperoPlus() {
        return patBoxRecuperoPlus;
    }

    /**
     * Imposta il valore della proprietà patBoxRecuperoPlus.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPatBoxRecuperoPlus(String value) {
        this.patBoxRecuperoPlus = value;
    }

    /**
     * Recupera il valore della proprietà creditoEccedPrecDichiarazione.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCreditoEccedPrecDichiarazione() {
        return creditoEccedPrecDichiarazione;
    }

    /**
     * Imposta il valore della proprietà creditoEccedPrecDichiarazione.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCreditoEccedPrecDichiarazione(String value) {
        this.creditoEccedPrecDichiarazione = value;
    }

    /**
     * Recupera il valore della proprietà creditoEccedPrecDichiarazioneCompensata.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCreditoEccedPrecDichiarazioneCompensata() {
        return creditoEccedPrecDichiarazioneCompensata;
    }

    /**
     * Imposta il valore della proprietà creditoEccedPrecDichiarazioneCompensata.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCreditoEccedPrecDichiarazioneCompensata(String value) {
        this.creditoEccedPrecDichiarazioneCompensata = value;
    }

    /**
     * Recupera il valore della proprietà creditoPresenteDichiarazione.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCreditoPresenteDichiarazione() {
        return creditoPresenteDichiarazione;
    }

    /**
     * Imposta il valore della proprietà creditoPresenteDichiarazione.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCreditoPresenteDichiarazione(String value) {
        this.creditoPresenteDichiarazione = value;
    }

    /**
     * Recupera il valore della proprietà creditoCompensazione.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCreditoCompensazione() {
        return creditoCompensazione;
    }

    /**
     * Imposta il valore della proprietà creditoCompensazione.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCreditoCompensazione(String value) {
        this.creditoCompensazione = value;
    }

    /**
     * Recupera il valore della proprietà creditoCedutoConsolidato.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCreditoCedutoConsolidato() {
        return creditoCedutoConsolidato;
    }

    /**
     * Imposta il valore della proprietà creditoCedutoConsolidato.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCreditoCedutoConsolidato(String value) {
        this.creditoCedutoConsolidato = value;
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
