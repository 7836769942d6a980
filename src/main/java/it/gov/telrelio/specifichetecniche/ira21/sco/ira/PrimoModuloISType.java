package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import it.wki.external.mef.anno2020.irap.AiutiDiStatoType;
import it.wki.external.mef.anno2020.irap.DeduzioniArt11Type;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Primo_Modulo_IS_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_IS_Type", propOrder = {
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
    "campioneDiItalia",
    "riscattoAlloggiSociali",
    "versamentiSospesiCovid",
    "numeroMeccanismoTransfrontaliero"
})
public class PrimoModuloISType {

  // Fields, not getters, are bound because of XmlAccessType.FIELD, so renaming a field changes
  // nothing in the XML while its @XmlElement name is set. Renaming the field does break the
  // matching propOrder entry, since propOrder lists Java field names rather than element names.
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
  // Amounts and codes are kept as String, so JAXB applies no numeric parsing or formatting.
  // Whatever text is set here is written out unchanged, and any range or format rule is left to
  // schema validation.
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
  // This field has no @XmlElement, so JAXB takes the element name from the field name itself.
  // Renaming this field renames the XML element and also requires the matching propOrder entry to
  // change.
  protected String irTotaleZfu;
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
  @XmlElement(name = "CredResiduoQuartoPerPrecedenteDaIrap")
  protected String credResiduoQuartoPerPrecedenteDaIrap;
  @XmlElement(name = "CredResiduoTerzoPerPrecedenteDaIrap")
  protected String credResiduoTerzoPerPrecedenteDaIrap;
  @XmlElement(name = "CredResiduoSecondoPerPrecedenteDaIrap")
  protected String credResiduoSecondoPerPrecedenteDaIrap;
  @XmlElement(name = "CredResiduoPrimoPerPrecedenteDaIrap")
  protected String credResiduoPrimoPerPrecedenteDaIrap;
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
  @XmlElement(name = "CredResiduoUtilizzabile")
  protected String credResiduoUtilizzabile;
  @XmlElement(name = "CredResiduodaRiportare")
  protected String credResiduodaRiportare;
  @XmlElement(name = "RecDedExtraCompNeg")
  protected String recDedExtraCompNeg;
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
  @XmlElement(name = "CreditoEccedPrecDichiarazione")
  protected String creditoEccedPrecDichiarazione;
  @XmlElement(name = "CreditoEccedPrecDichiarazioneCompensata")
  protected String creditoEccedPrecDichiarazioneCompensata;
  @XmlElement(name = "CreditoCompensazione")
  protected String creditoCompensazione;
  @XmlElement(name = "CreditoCedutoConsolidato")
  protected String creditoCedutoConsolidato;
  // Every property here is a plain reference with no default value. A null is left out when
  // marshalling, and an element missing from the input stays null after unmarshalling.
  @XmlElement(name = "DichiarazioneIntegrativa")
  protected DichiarazioneIntegrativaType dichiarazioneIntegrativa;
  @XmlElement(name = "AiutiDiStato")
  protected AiutiDiStatoType aiutiDiStato;
  @XmlElement(name = "CampioneDiItalia")
  protected CampioneDiItaliaType campioneDiItalia;
  @XmlElement(name = "RiscattoAlloggiSociali")
  protected RiscattoAlloggiSocialiType riscattoAlloggiSociali;
  @XmlElement(name = "VersamentiSospesiCovid")
  protected VersamentiSospesiCovidType versamentiSospesiCovid;
  @XmlElement(name = "NumeroMeccanismoTransfrontaliero")
  protected String numeroMeccanismoTransfrontaliero;

  /**
   * Recupera il valore della proprietà deduzioniArt11.
   * 
   * @return
   *     possible object is
   *     {@link DeduzioniArt11Type }
   *     
   */
  public DeduzioniArt11Type getDeduzioniArt11() {
    // This returns the held reference itself, so changes made through the returned object appear
    // in this module's XML.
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
    // Passing null removes the DeduzioniArt11 element from the marshalled output.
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
    // Null means the TotaleOperazioni element is absent. An empty string writes an empty element
    // instead, and schema validation may then reject it.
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
    // The value is not checked against OperazioniStraordinarie; this total is stored as given.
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
    // TotaleGeie is a complex type rather than a String, unlike the other totals in this class.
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
    // This getter reads the element named irTotaleZfu, which follows the field-name default rather
    // than the capitalised names used by its neighbours.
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
    // This setter fills the element that follows ZoneFrancheUrbane in propOrder, and it is written
    // only when the value is non-null.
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
    // The CredAce periods run in propOrder from Quarto down to Presente, and they are marshalled
    // in that order whatever order the setters are called in.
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
   * Recupera il valore della proprietà credResiduoQuartoPerPrecedenteDaIrap.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCredResiduoQuartoPerPrecedenteDaIrap() {
    // The DaIrap residual credits keep their own four-period sequence, placed after the CredAce
    // block and before the plain residual credits.
    return credResiduoQuartoPerPrecedenteDaIrap;
  }

  /**
   * Imposta il valore della proprietà credResiduoQuartoPerPrecedenteDaIrap.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCredResiduoQuartoPerPrecedenteDaIrap(String value) {
    this.credResiduoQuartoPerPrecedenteDaIrap = value;
  }

  /**
   * Recupera il valore della proprietà credResiduoTerzoPerPrecedenteDaIrap.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCredResiduoTerzoPerPrecedenteDaIrap() {
    return credResiduoTerzoPerPrecedenteDaIrap;
  }

  /**
   * Imposta il valore della proprietà credResiduoTerzoPerPrecedenteDaIrap.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCredResiduoTerzoPerPrecedenteDaIrap(String value) {
    this.credResiduoTerzoPerPrecedenteDaIrap = value;
  }

  /**
   * Recupera il valore della proprietà credResiduoSecondoPerPrecedenteDaIrap.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCredResiduoSecondoPerPrecedenteDaIrap() {
    return credResiduoSecondoPerPrecedenteDaIrap;
  }

  /**
   * Imposta il valore della proprietà credResiduoSecondoPerPrecedenteDaIrap.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCredResiduoSecondoPerPrecedenteDaIrap(String value) {
    this.credResiduoSecondoPerPrecedenteDaIrap = value;
  }

  /**
   * Recupera il valore della proprietà credResiduoPrimoPerPrecedenteDaIrap.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCredResiduoPrimoPerPrecedenteDaIrap() {
    return credResiduoPrimoPerPrecedenteDaIrap;
  }

  /**
   * Imposta il valore della proprietà credResiduoPrimoPerPrecedenteDaIrap.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCredResiduoPrimoPerPrecedenteDaIrap(String value) {
    this.credResiduoPrimoPerPrecedenteDaIrap = value;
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
    // The element names in this block are not uniform: two begin with CreditoResiduo and the
    // others with CredResiduo. Each @XmlElement name must match its element exactly, or that value
    // is dropped silently on unmarshal.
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
   * Recupera il valore della proprietà credResiduoUtilizzabile.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCredResiduoUtilizzabile() {
    return credResiduoUtilizzabile;
  }

  /**
   * Imposta il valore della proprietà credResiduoUtilizzabile.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCredResiduoUtilizzabile(String value) {
    this.credResiduoUtilizzabile = value;
  }

  /**
   * Recupera il valore della proprietà credResiduodaRiportare.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCredResiduodaRiportare() {
    // The element name here keeps a lowercase "da" in the middle, CredResiduodaRiportare, and must
    // match the XML exactly.
    return credResiduodaRiportare;
  }

  /**
   * Imposta il valore della proprietà credResiduodaRiportare.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCredResiduodaRiportare(String value) {
    this.credResiduodaRiportare = value;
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
   * Recupera il valore della proprietà patBoxDocumentazione1.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPatBoxDocumentazione1() {
    // PatBoxDocumentazione1 and PatBoxDocumentazione2 are separate elements, each placed right
    // after the value it follows in propOrder.
    return patBoxDocumentazione1;
  }

  /**
   * Imposta il valore della proprietà patBoxDocumentazione1.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPatBoxDocumentazione1(String value) {
    this.patBoxDocumentazione1 = value;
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
   * Recupera il valore della proprietà patBoxDocumentazione2.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPatBoxDocumentazione2() {
    return patBoxDocumentazione2;
  }

  /**
   * Imposta il valore della proprietà patBoxDocumentazione2.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPatBoxDocumentazione2(String value) {
    this.patBoxDocumentazione2 = value;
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
    // Of the three credit properties below, none is derived from another in this class; each holds
    // only what the caller sets.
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

  /**
   * Recupera il valore della proprietà riscattoAlloggiSociali.
   * 
   * @return
   *     possible object is
   *     {@link RiscattoAlloggiSocialiType }
   *     
   */
  public RiscattoAlloggiSocialiType getRiscattoAlloggiSociali() {
    return riscattoAlloggiSociali;
  }

  /**
   * Imposta il valore della proprietà riscattoAlloggiSociali.
   * 
   * @param value
   *     allowed object is
   *     {@link RiscattoAlloggiSocialiType }
   *     
   */
  public void setRiscattoAlloggiSociali(RiscattoAlloggiSocialiType value) {
    this.riscattoAlloggiSociali = value;
  }

  /**
   * Recupera il valore della proprietà versamentiSospesiCovid.
   * 
   * @return
   *     possible object is
   *     {@link VersamentiSospesiCovidType }
   *     
   */
  public VersamentiSospesiCovidType getVersamentiSospesiCovid() {
    return versamentiSospesiCovid;
  }

  /**
   * Imposta il valore della proprietà versamentiSospesiCovid.
   * 
   * @param value
   *     allowed object is
   *     {@link VersamentiSospesiCovidType }
   *     
   */
  public void setVersamentiSospesiCovid(VersamentiSospesiCovidType value) {
    this.versamentiSospesiCovid = value;
  }

  /**
   * Recupera il valore della proprietà numeroMeccanismoTransfrontaliero.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getNumeroMeccanismoTransfrontaliero() {
    // NumeroMeccanismoTransfrontaliero is the last element in propOrder, so it is always
    // marshalled after every other child of this module.
    return numeroMeccanismoTransfrontaliero;
  }

  /**
   * Imposta il valore della proprietà numeroMeccanismoTransfrontaliero.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setNumeroMeccanismoTransfrontaliero(String value) {
    this.numeroMeccanismoTransfrontaliero = value;
  }

}
