package it.wki.external.mef.uniemens;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the it.wki.external.mef.uniemens package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _NumeroAttivita_QNAME = new QName("", "NumeroAttivita");
    private final static QName _Retribuzione_QNAME = new QName("", "Retribuzione");
    private final static QName _SommaADebito_QNAME = new QName("", "SommaADebito");
    private final static QName _Benefici336_QNAME = new QName("", "Benefici336");
    private final static QName _AnnoMeseCIG_QNAME = new QName("", "AnnoMeseCIG");
    private final static QName _PercPartTime_QNAME = new QName("", "PercPartTime");
    private final static QName _DataFineBeneficioCalamita_QNAME = new QName("", "DataFineBeneficioCalamita");
    private final static QName _CodiceEventoCIG_QNAME = new QName("", "CodiceEventoCIG");
    private final static QName _SommaACredito_QNAME = new QName("", "SommaACredito");
    private final static QName _GiorniFasciaPrec_QNAME = new QName("", "GiorniFasciaPrec");
    private final static QName _CodiceContratto_QNAME = new QName("", "CodiceContratto");
    private final static QName _GiorniRetribuitiPreavvisoIPOST_QNAME = new QName("", "GiorniRetribuitiPreavvisoIPOST");
    private final static QName _GiorniRetribuitiIPOST_QNAME = new QName("", "GiorniRetribuitiIPOST");
    private final static QName _NumApprovazioneASOCred_QNAME = new QName("", "NumApprovazioneASOCred");
    private final static QName _Nome_QNAME = new QName("", "Nome");
    private final static QName _ContribLav_QNAME = new QName("", "ContribLav");
    private final static QName _AnnoMeseDenuncia_QNAME = new QName("", "AnnoMeseDenuncia");
    private final static QName _CodiceGruppo_QNAME = new QName("", "CodiceGruppo");
    private final static QName _TFR_QNAME = new QName("", "TFR");
    private final static QName _NumOre_QNAME = new QName("", "NumOre");
    private final static QName _FormaGiuridica_QNAME = new QName("", "FormaGiuridica");
    private final static QName _GiorniRiscattati_QNAME = new QName("", "GiorniRiscattati");
    /**
     * These name strings must stay exactly as the XML spells them, including digits and case.
     * Matching is exact and case-sensitive.
     */
    private final static QName _RegimePost95_QNAME = new QName("", "RegimePost95");
    private final static QName _ContribDL_QNAME = new QName("", "ContribDL");
    private final static QName _GiorniRetribuiti_QNAME = new QName("", "GiorniRetribuiti");
    private final static QName _Qualifica2_QNAME = new QName("", "Qualifica2");
    private final static QName _Qualifica1_QNAME = new QName("", "Qualifica1");
    private final static QName _Imponibile_QNAME = new QName("", "Imponibile");
    private final static QName _Qualifica3_QNAME = new QName("", "Qualifica3");
    private final static QName _CodiceComune_QNAME = new QName("", "CodiceComune");
    private final static QName _TipoLavoratore_QNAME = new QName("", "TipoLavoratore");
    private final static QName _NumSett_QNAME = new QName("", "NumSett");
    private final static QName _OreLavorabili_QNAME = new QName("", "OreLavorabili");
    private final static QName _RagSocAzienda_QNAME = new QName("", "RagSocAzienda");
    private final static QName _CodiceCessazione_QNAME = new QName("", "CodiceCessazione");
    private final static QName _IdSettimanaCIG_QNAME = new QName("", "IdSettimanaCIG");
    private final static QName _CAP_QNAME = new QName("", "CAP");
    private final static QName _ISTAT_QNAME = new QName("", "ISTAT");
    private final static QName _TipoContribuzioneEstero_QNAME = new QName("", "TipoContribuzioneEstero");
    private final static QName _TipoContributo_QNAME = new QName("", "TipoContributo");
    private final static QName _CFLavoratore_QNAME = new QName("", "CFLavoratore");
    private final static QName _UnitaOperativa_QNAME = new QName("", "UnitaOperativa");
    private final static QName _OrarioGiornMedioContrattuale_QNAME = new QName("", "OrarioGiornMedioContrattuale");
    private final static QName _CodCalamita_QNAME = new QName("", "CodCalamita");
    private final static QName _Lavorato_QNAME = new QName("", "Lavorato");
    private final static QName _SettimaneUtili_QNAME = new QName("", "SettimaneUtili");
    private final static QName _Retribuzione177_QNAME = new QName("", "Retribuzione177");
    private final static QName _IndennitaIntegrSpec_QNAME = new QName("", "IndennitaIntegrSpec");
    private final static QName _CFAzienda_QNAME = new QName("", "CFAzienda");
    private final static QName _GiorniRetribuitiFS_QNAME = new QName("", "GiorniRetribuitiFS");
    private final static QName _NumGG_QNAME = new QName("", "NumGG");
    private final static QName _TipoApprendistato_QNAME = new QName("", "TipoApprendistato");
    private final static QName _RetribValutabileTFR_QNAME = new QName("", "RetribValutabileTFR");
    private final static QName _TipoPaga_QNAME = new QName("", "TipoPaga");
    private final static QName _Tredicesima_QNAME = new QName("", "Tredicesima");
    private final static QName _GiorniContribuiti_QNAME = new QName("", "GiorniContribuiti");
    private final static QName _OrarioContrattuale_QNAME = new QName("", "OrarioContrattuale");
    private final static QName _GiorniUtiliPreavvisoIPOST_QNAME = new QName("", "GiorniUtiliPreavvisoIPOST");
    private final static QName _GiorniUtili_QNAME = new QName("", "GiorniUtili");
    private final static QName _CFRappresentanteFirmatario_QNAME = new QName("", "CFRappresentanteFirmatario");
    private final static QName _TipoRetrMal_QNAME = new QName("", "TipoRetrMal");
    private final static QName _Matricola_QNAME = new QName("", "Matricola");
    /**
     * The spelling "NumOreStraodinarie" has to stay as it is in both places. Element names are
     * compared literally.
     */
    private final static QName _NumOreStraodinarie_QNAME = new QName("", "NumOreStraodinarie");
    private final static QName _NumGiorniLavorati_QNAME = new QName("", "NumGiorniLavorati");
    private final static QName _DivisoreOrarioContr_QNAME = new QName("", "DivisoreOrarioContr");
    private final static QName _CodiceEvento_QNAME = new QName("", "CodiceEvento");
    private final static QName _CompetenzeAccessorie_QNAME = new QName("", "CompetenzeAccessorie");
    private final static QName _NumMensilita_QNAME = new QName("", "NumMensilita");
    private final static QName _PercPartTimeMese_QNAME = new QName("", "PercPartTimeMese");
    private final static QName _NumAutorizzazione_QNAME = new QName("", "NumAutorizzazione");
    private final static QName _TipoLavoratoreCIG_QNAME = new QName("", "TipoLavoratoreCIG");
    private final static QName _AumRetrCIGS_QNAME = new QName("", "AumRetrCIGS");
    private final static QName _PRGAZIENDA_QNAME = new QName("", "PRGAZIENDA");
    private final static QName _CodCertificazione_QNAME = new QName("", "CodCertificazione");
    private final static QName _RetribTeoricaTabellareTFR_QNAME = new QName("", "RetribTeoricaTabellareTFR");
    private final static QName _SedeINPS_QNAME = new QName("", "SedeINPS");
    private final static QName _DiffAccreditoCIG_QNAME = new QName("", "DiffAccreditoCIG");
    private final static QName _RetribTeorica_QNAME = new QName("", "RetribTeorica");
    private final static QName _TipoApplCongedoParOre_QNAME = new QName("", "TipoApplCongedoParOre");
    private final static QName _NumOreOrdinarie_QNAME = new QName("", "NumOreOrdinarie");
    private final static QName _NumDip_QNAME = new QName("", "NumDip");
    private final static QName _TipoContribuzione_QNAME = new QName("", "TipoContribuzione");
    private final static QName _UnitaProduttiva_QNAME = new QName("", "UnitaProduttiva");
    private final static QName _TipoCoperturaCIG_QNAME = new QName("", "TipoCoperturaCIG");
    private final static QName _MonteOreGiornEquivalente_QNAME = new QName("", "MonteOreGiornEquivalente");
    private final static QName _QualProf_QNAME = new QName("", "QualProf");
    private final static QName _Cognome_QNAME = new QName("", "Cognome");
    private final static QName _GiorniUtiliFiniPensionistici_QNAME = new QName("", "GiorniUtiliFiniPensionistici");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: it.wki.external.mef.uniemens
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Diritti }
     * 
     */
    public Diritti createDiritti() {
        // Each no-argument create method returns a new, empty instance with no fields set. JAXB
        // finds these methods through the @XmlRegistry class annotation, so removing one can stop
        // its type from being bound when the context is built from this package.
        return new Diritti();
    }

    /**
     * Create an instance of {@link D0DenunciaIndividuale }
     * 
     */
    public D0DenunciaIndividuale createD0DenunciaIndividuale() {
        return new D0DenunciaIndividuale();
    }

    /**
     * Create an instance of {@link InquadramentoLavPA }
     * 
     */
    public InquadramentoLavPA createInquadramentoLavPA() {
        return new InquadramentoLavPA();
    }

    /**
     * Create an instance of {@link Gestioni }
     * 
     */
    public Gestioni createGestioni() {
        return new Gestioni();
    }

    /**
     * Create an instance of {@link E0PeriodoNelMese }
     * 
     */
    public E0PeriodoNelMese createE0PeriodoNelMese() {
        return new E0PeriodoNelMese();
    }

    /**
     * Create an instance of {@link E1FondoPensioneCompl }
     * 
     */
    public E1FondoPensioneCompl createE1FondoPensioneCompl() {
        return new E1FondoPensioneCompl();
    }

    /**
     * Create an instance of {@link F1Ammortamento }
     * 
     */
    public F1Ammortamento createF1Ammortamento() {
        return new F1Ammortamento();
    }

    /**
     * Create an instance of {@link V1PeriodoPrecedente }
     * 
     */
    public V1PeriodoPrecedente createV1PeriodoPrecedente() {
        return new V1PeriodoPrecedente();
    }

    /**
     * Create an instance of {@link FondoFS }
     * 
     */
    public FondoFS createFondoFS() {
        return new FondoFS();
    }

    /**
     * Create an instance of {@link Partita }
     * 
     */
    public Partita createPartita() {
        return new Partita();
    }

    /**
     * Create an instance of {@link Conv }
     * 
     */
    public Conv createConv() {
        return new Conv();
    }

    /**
     * Create an instance of {@link CalGiorn2011 }
     * 
     */
    public CalGiorn2011 createCalGiorn2011() {
        return new CalGiorn2011();
    }

    /**
     * Create an instance of {@link DatiParticolari }
     * 
     */
    public DatiParticolari createDatiParticolari() {
        return new DatiParticolari();
    }

    /**
     * Create an instance of {@link IndVolo50PerCento }
     * 
     */
    public IndVolo50PerCento createIndVolo50PerCento() {
        return new IndVolo50PerCento();
    }

    /**
     * Create an instance of {@link DestinazioneTFR }
     * 
     */
    public DestinazioneTFR createDestinazioneTFR() {
        return new DestinazioneTFR();
    }

    /**
     * Create an instance of {@link Contribuzione }
     * 
     */
    public Contribuzione createContribuzione() {
        return new Contribuzione();
    }

    /**
     * Create an instance of {@link MeseTesoreria }
     * 
     */
    public MeseTesoreria createMeseTesoreria() {
        return new MeseTesoreria();
    }

    /**
     * Create an instance of {@link DatiParticolariMesePrecedente }
     * 
     */
    public DatiParticolariMesePrecedente createDatiParticolariMesePrecedente() {
        return new DatiParticolariMesePrecedente();
    }

    /**
     * Create an instance of {@link Collaboratore }
     * 
     */
    public Collaboratore createCollaboratore() {
        return new Collaboratore();
    }

    /**
     * Create an instance of {@link ListaPosPA }
     * 
     */
    public ListaPosPA createListaPosPA() {
        return new ListaPosPA();
    }

    /**
     * Create an instance of {@link GAS }
     * 
     */
    public GAS createGAS() {
        return new GAS();
    }

    /**
     * Create an instance of {@link DatiMittente }
     * 
     */
    public DatiMittente createDatiMittente() {
        return new DatiMittente();
    }

    /**
     * Create an instance of {@link FondiAnte95 }
     * 
     */
    public FondiAnte95 createFondiAnte95() {
        return new FondiAnte95();
    }

    /**
     * Create an instance of {@link Esattoriali }
     * 
     */
    public Esattoriali createEsattoriali() {
        return new Esattoriali();
    }

    /**
     * Create an instance of {@link FondiAnte95 .Arretrati }
     * 
     */
    public FondiAnte95 .Arretrati createFondiAnte95Arretrati() {
        // The space before ".Arretrati" is legal Java. It still names the nested class
        // FondiAnte95.Arretrati.
        return new FondiAnte95 .Arretrati();
    }

    /**
     * Create an instance of {@link CausaleExtracontributivaType }
     * 
     */
    public CausaleExtracontributivaType createCausaleExtracontributivaType() {
        return new CausaleExtracontributivaType();
    }

    /**
     * Create an instance of {@link ListaPosPA.PosPA }
     * 
     */
    public ListaPosPA.PosPA createListaPosPAPosPA() {
        return new ListaPosPA.PosPA();
    }

    /**
     * Create an instance of {@link DestinazioneTFR.SceltaDest }
     * 
     */
    public DestinazioneTFR.SceltaDest createDestinazioneTFRSceltaDest() {
        return new DestinazioneTFR.SceltaDest();
    }

    /**
     * Create an instance of {@link CalGiorn2011.Mese2011 }
     * 
     */
    public CalGiorn2011.Mese2011 createCalGiorn2011Mese2011() {
        return new CalGiorn2011.Mese2011();
    }

    /**
     * Create an instance of {@link FondoFS.DatiMese }
     * 
     */
    public FondoFS.DatiMese createFondoFSDatiMese() {
        return new FondoFS.DatiMese();
    }

    /**
     * Create an instance of {@link FondoFS.DatiMese.Retribuzioni }
     * 
     */
    public FondoFS.DatiMese.Retribuzioni createFondoFSDatiMeseRetribuzioni() {
        return new FondoFS.DatiMese.Retribuzioni();
    }

    /**
     * Create an instance of {@link E1FondoPensioneCompl.DatiPosContribIscritto }
     * 
     */
    public E1FondoPensioneCompl.DatiPosContribIscritto createE1FondoPensioneComplDatiPosContribIscritto() {
        return new E1FondoPensioneCompl.DatiPosContribIscritto();
    }

    /**
     * Create an instance of {@link Gestioni.GestPensionistica }
     * 
     */
    public Gestioni.GestPensionistica createGestioniGestPensionistica() {
        return new Gestioni.GestPensionistica();
    }

    /**
     * Create an instance of {@link InquadramentoLavPA.AltraAmministrazione }
     * 
     */
    public InquadramentoLavPA.AltraAmministrazione createInquadramentoLavPAAltraAmministrazione() {
        return new InquadramentoLavPA.AltraAmministrazione();
    }

    /**
     * Create an instance of {@link InquadramentoLavPA.AltraAmministrazione.ServizioPressoAltraAmministrazione }
     * 
     */
    public InquadramentoLavPA.AltraAmministrazione.ServizioPressoAltraAmministrazione createInquadramentoLavPAAltraAmministrazioneServizioPressoAltraAmministrazione() {
        return new InquadramentoLavPA.AltraAmministrazione.ServizioPressoAltraAmministrazione();
    }

    /**
     * Create an instance of {@link Diritti.CompensoDiritti }
     * 
     */
    public Diritti.CompensoDiritti createDirittiCompensoDiritti() {
        return new Diritti.CompensoDiritti();
    }

    /**
     * Create an instance of {@link MatACredito }
     * 
     */
    public MatACredito createMatACredito() {
        return new MatACredito();
    }

    /**
     * Create an instance of {@link MatACredAltre }
     * 
     */
    public MatACredAltre createMatACredAltre() {
        return new MatACredAltre();
    }

    /**
     * Create an instance of {@link LavDomicilio }
     * 
     */
    public LavDomicilio createLavDomicilio() {
        return new LavDomicilio();
    }

    /**
     * Create an instance of {@link Settimana }
     * 
     */
    public Settimana createSettimana() {
        return new Settimana();
    }

    /**
     * Create an instance of {@link DifferenzeAccredito }
     * 
     */
    public DifferenzeAccredito createDifferenzeAccredito() {
        return new DifferenzeAccredito();
    }

    /**
     * Create an instance of {@link LavPensTrattenuta }
     * 
     */
    public LavPensTrattenuta createLavPensTrattenuta() {
        return new LavPensTrattenuta();
    }

    /**
     * Create an instance of {@link FondiDiversi }
     * 
     */
    public FondiDiversi createFondiDiversi() {
        return new FondiDiversi();
    }

    /**
     * Create an instance of {@link CongFSolADebito }
     * 
     */
    public CongFSolADebito createCongFSolADebito() {
        return new CongFSolADebito();
    }

    /**
     * Create an instance of {@link FormazCIG }
     * 
     */
    public FormazCIG createFormazCIG() {
        return new FormazCIG();
    }

    /**
     * Create an instance of {@link CorrenteFC }
     * 
     */
    public CorrenteFC createCorrenteFC() {
        return new CorrenteFC();
    }

    /**
     * Create an instance of {@link ArretratoFC }
     * 
     */
    public ArretratoFC createArretratoFC() {
        return new ArretratoFC();
    }

    /**
     * Create an instance of {@link IdentEventoCIG }
     * 
     */
    public IdentEventoCIG createIdentEventoCIG() {
        return new IdentEventoCIG();
    }

    /**
     * Create an instance of {@link D0DenunciaIndividuale.DatiPrevCompl }
     * 
     */
    public D0DenunciaIndividuale.DatiPrevCompl createD0DenunciaIndividualeDatiPrevCompl() {
        return new D0DenunciaIndividuale.DatiPrevCompl();
    }

    /**
     * Create an instance of {@link D0DenunciaIndividuale.DatiSedeLavoro }
     * 
     */
    public D0DenunciaIndividuale.DatiSedeLavoro createD0DenunciaIndividualeDatiSedeLavoro() {
        return new D0DenunciaIndividuale.DatiSedeLavoro();
    }

    /**
     * Create an instance of {@link InquadramentoLavPA.PartTimePA }
     * 
     */
    public InquadramentoLavPA.PartTimePA createInquadramentoLavPAPartTimePA() {
        return new InquadramentoLavPA.PartTimePA();
    }

    /**
     * Create an instance of {@link InquadramentoLavPA.OrarioSettimanalePersScolastico }
     * 
     */
    public InquadramentoLavPA.OrarioSettimanalePersScolastico createInquadramentoLavPAOrarioSettimanalePersScolastico() {
        return new InquadramentoLavPA.OrarioSettimanalePersScolastico();
    }

    /**
     * Create an instance of {@link Gestioni.GestPrevidenziale }
     * 
     */
    public Gestioni.GestPrevidenziale createGestioniGestPrevidenziale() {
        return new Gestioni.GestPrevidenziale();
    }

    /**
     * Create an instance of {@link Gestioni.GestCredito }
     * 
     */
    public Gestioni.GestCredito createGestioniGestCredito() {
        return new Gestioni.GestCredito();
    }

    /**
     * Create an instance of {@link Gestioni.ENPDEP }
     * 
     */
    public Gestioni.ENPDEP createGestioniENPDEP() {
        return new Gestioni.ENPDEP();
    }

    /**
     * Create an instance of {@link Gestioni.ENAM }
     * 
     */
    public Gestioni.ENAM createGestioniENAM() {
        return new Gestioni.ENAM();
    }

    /**
     * Create an instance of {@link ConguaglioImponibile }
     * 
     */
    public ConguaglioImponibile createConguaglioImponibile() {
        return new ConguaglioImponibile();
    }

    /**
     * Create an instance of {@link E0PeriodoNelMese.AltroEnteVersante }
     * 
     */
    public E0PeriodoNelMese.AltroEnteVersante createE0PeriodoNelMeseAltroEnteVersante() {
        return new E0PeriodoNelMese.AltroEnteVersante();
    }

    /**
     * Create an instance of {@link E1FondoPensioneCompl.ContribOmessiOIndebiti }
     * 
     */
    public E1FondoPensioneCompl.ContribOmessiOIndebiti createE1FondoPensioneComplContribOmessiOIndebiti() {
        return new E1FondoPensioneCompl.ContribOmessiOIndebiti();
    }

    /**
     * Create an instance of {@link E1FondoPensioneCompl.AltroEnteVersante }
     * 
     */
    public E1FondoPensioneCompl.AltroEnteVersante createE1FondoPensioneComplAltroEnteVersante() {
        return new E1FondoPensioneCompl.AltroEnteVersante();
    }

    /**
     * Create an instance of {@link F1Ammortamento.AltroEnteVersante }
     * 
     */
    public F1Ammortamento.AltroEnteVersante createF1AmmortamentoAltroEnteVersante() {
        return new F1Ammortamento.AltroEnteVersante();
    }

    /**
     * Create an instance of {@link DescrMotivoUtilizzo }
     * 
     */
    public DescrMotivoUtilizzo createDescrMotivoUtilizzo() {
        return new DescrMotivoUtilizzo();
    }

    /**
     * Create an instance of {@link V1PeriodoPrecedente.EnteVersante }
     * 
     */
    public V1PeriodoPrecedente.EnteVersante createV1PeriodoPrecedenteEnteVersante() {
        return new V1PeriodoPrecedente.EnteVersante();
    }

    /**
     * Create an instance of {@link EventoCIG }
     * 
     */
    public EventoCIG createEventoCIG() {
        return new EventoCIG();
    }

    /**
     * Create an instance of {@link Did }
     * 
     */
    public Did createDid() {
        return new Did();
    }

    /**
     * Create an instance of {@link PagDiretto }
     * 
     */
    public PagDiretto createPagDiretto() {
        return new PagDiretto();
    }

    /**
     * Create an instance of {@link ANFACredito }
     * 
     */
    public ANFACredito createANFACredito() {
        return new ANFACredito();
    }

    /**
     * Create an instance of {@link ANFACredAltre }
     * 
     */
    public ANFACredAltre createANFACredAltre() {
        return new ANFACredAltre();
    }

    /**
     * Create an instance of {@link Contrib1PerCento }
     * 
     */
    public Contrib1PerCento createContrib1PerCento() {
        return new Contrib1PerCento();
    }

    /**
     * Create an instance of {@link Ultimi12Mesi }
     * 
     */
    public Ultimi12Mesi createUltimi12Mesi() {
        return new Ultimi12Mesi();
    }

    /**
     * Create an instance of {@link CIGSACredAltre }
     * 
     */
    public CIGSACredAltre createCIGSACredAltre() {
        return new CIGSACredAltre();
    }

    /**
     * Create an instance of {@link RetribuzioniIPOST }
     * 
     */
    public RetribuzioniIPOST createRetribuzioniIPOST() {
        return new RetribuzioniIPOST();
    }

    /**
     * Create an instance of {@link RetribuzioneUltimoGiornoIPOST }
     * 
     */
    public RetribuzioneUltimoGiornoIPOST createRetribuzioneUltimoGiornoIPOST() {
        return new RetribuzioneUltimoGiornoIPOST();
    }

    /**
     * Create an instance of {@link VersPensBancari }
     * 
     */
    public VersPensBancari createVersPensBancari() {
        return new VersPensBancari();
    }

    /**
     * Create an instance of {@link FondoFS.PreavvisoFS }
     * 
     */
    public FondoFS.PreavvisoFS createFondoFSPreavvisoFS() {
        return new FondoFS.PreavvisoFS();
    }

    /**
     * Create an instance of {@link ContribSindAnnoFS }
     * 
     */
    public ContribSindAnnoFS createContribSindAnnoFS() {
        return new ContribSindAnnoFS();
    }

    /**
     * Create an instance of {@link GestioneCIG }
     * 
     */
    public GestioneCIG createGestioneCIG() {
        return new GestioneCIG();
    }

    /**
     * Create an instance of {@link CIGOrdADebito }
     * 
     */
    public CIGOrdADebito createCIGOrdADebito() {
        return new CIGOrdADebito();
    }

    /**
     * Create an instance of {@link CIGOrdACredito }
     * 
     */
    public CIGOrdACredito createCIGOrdACredito() {
        return new CIGOrdACredito();
    }

    /**
     * Create an instance of {@link CIGOACredAltre }
     * 
     */
    public CIGOACredAltre createCIGOACredAltre() {
        return new CIGOACredAltre();
    }

    /**
     * Create an instance of {@link OreCongCIGO }
     * 
     */
    public OreCongCIGO createOreCongCIGO() {
        return new OreCongCIGO();
    }

    /**
     * Create an instance of {@link CIGStraordADebito }
     * 
     */
    public CIGStraordADebito createCIGStraordADebito() {
        return new CIGStraordADebito();
    }

    /**
     * Create an instance of {@link CIGStraordACredito }
     * 
     */
    public CIGStraordACredito createCIGStraordACredito() {
        return new CIGStraordACredito();
    }

    /**
     * Create an instance of {@link OreCongCIGS }
     * 
     */
    public OreCongCIGS createOreCongCIGS() {
        return new OreCongCIGS();
    }

    /**
     * Create an instance of {@link CIGSDatiStat }
     * 
     */
    public CIGSDatiStat createCIGSDatiStat() {
        return new CIGSDatiStat();
    }

    /**
     * Create an instance of {@link MisCompADebito }
     * 
     */
    public MisCompADebito createMisCompADebito() {
        return new MisCompADebito();
    }

    /**
     * Create an instance of {@link CongASOCredACredito }
     * 
     */
    public CongASOCredACredito createCongASOCredACredito() {
        return new CongASOCredACredito();
    }

    /**
     * Create an instance of {@link Bonus }
     * 
     */
    public Bonus createBonus() {
        return new Bonus();
    }

    /**
     * Create an instance of {@link DifferenzeAccreditoCIG }
     * 
     */
    public DifferenzeAccreditoCIG createDifferenzeAccreditoCIG() {
        return new DifferenzeAccreditoCIG();
    }

    /**
     * Create an instance of {@link InfoStat }
     * 
     */
    public InfoStat createInfoStat() {
        return new InfoStat();
    }

    /**
     * Create an instance of {@link DatiMeseIPOST }
     * 
     */
    public DatiMeseIPOST createDatiMeseIPOST() {
        return new DatiMeseIPOST();
    }

    /**
     * Create an instance of {@link FigurativiIPOST }
     * 
     */
    public FigurativiIPOST createFigurativiIPOST() {
        return new FigurativiIPOST();
    }

    /**
     * Create an instance of {@link FondoInterprof }
     * 
     */
    public FondoInterprof createFondoInterprof() {
        return new FondoInterprof();
    }

    /**
     * Create an instance of {@link Adesione }
     * 
     */
    public Adesione createAdesione() {
        return new Adesione();
    }

    /**
     * Create an instance of {@link DatiRetributivi }
     * 
     */
    public DatiRetributivi createDatiRetributivi() {
        return new DatiRetributivi();
    }

    /**
     * Create an instance of {@link ContribuzioneAggiuntiva }
     * 
     */
    public ContribuzioneAggiuntiva createContribuzioneAggiuntiva() {
        return new ContribuzioneAggiuntiva();
    }

    /**
     * Create an instance of {@link Regolarizz1PerCento }
     * 
     */
    public Regolarizz1PerCento createRegolarizz1PerCento() {
        return new Regolarizz1PerCento();
    }

    /**
     * Create an instance of {@link FondoIntegrativo }
     * 
     */
    public FondoIntegrativo createFondoIntegrativo() {
        return new FondoIntegrativo();
    }

    /**
     * Create an instance of {@link Malattia }
     * 
     */
    public Malattia createMalattia() {
        return new Malattia();
    }

    /**
     * Create an instance of {@link MalADebito }
     * 
     */
    public MalADebito createMalADebito() {
        return new MalADebito();
    }

    /**
     * Create an instance of {@link MalACredito }
     * 
     */
    public MalACredito createMalACredito() {
        return new MalACredito();
    }

    /**
     * Create an instance of {@link MalACredAltre }
     * 
     */
    public MalACredAltre createMalACredAltre() {
        return new MalACredAltre();
    }

    /**
     * Create an instance of {@link Maternita }
     * 
     */
    public Maternita createMaternita() {
        return new Maternita();
    }

    /**
     * Create an instance of {@link MatADebito }
     * 
     */
    public MatADebito createMatADebito() {
        return new MatADebito();
    }

    /**
     * Create an instance of {@link GestioneANF }
     * 
     */
    public GestioneANF createGestioneANF() {
        return new GestioneANF();
    }

    /**
     * Create an instance of {@link ANFADebito }
     * 
     */
    public ANFADebito createANFADebito() {
        return new ANFADebito();
    }

    /**
     * Create an instance of {@link ANFT4 }
     * 
     */
    public ANFT4 createANFT4() {
        return new ANFT4();
    }

    /**
     * Create an instance of {@link LavPensionato }
     * 
     */
    public LavPensionato createLavPensionato() {
        return new LavPensionato();
    }

    /**
     * Create an instance of {@link LavPensRimborso }
     * 
     */
    public LavPensRimborso createLavPensRimborso() {
        return new LavPensRimborso();
    }

    /**
     * Create an instance of {@link LavDivAbile }
     * 
     */
    public LavDivAbile createLavDivAbile() {
        return new LavDivAbile();
    }

    /**
     * Create an instance of {@link BeneficioDivAbile }
     * 
     */
    public BeneficioDivAbile createBeneficioDivAbile() {
        return new BeneficioDivAbile();
    }

    /**
     * Create an instance of {@link Incentivo }
     * 
     */
    public Incentivo createIncentivo() {
        return new Incentivo();
    }

    /**
     * Create an instance of {@link AltreADebito }
     * 
     */
    public AltreADebito createAltreADebito() {
        return new AltreADebito();
    }

    /**
     * Create an instance of {@link AltreACredito }
     * 
     */
    public AltreACredito createAltreACredito() {
        return new AltreACredito();
    }

    /**
     * Create an instance of {@link VarRetributive }
     * 
     */
    public VarRetributive createVarRetributive() {
        return new VarRetributive();
    }

    /**
     * Create an instance of {@link InquadramentoLav }
     * 
     */
    public InquadramentoLav createInquadramentoLav() {
        return new InquadramentoLav();
    }

    /**
     * Create an instance of {@link AzSportSpet }
     * 
     */
    public AzSportSpet createAzSportSpet() {
        return new AzSportSpet();
    }

    /**
     * Create an instance of {@link Giorno }
     * 
     */
    public Giorno createGiorno() {
        return new Giorno();
    }

    /**
     * Create an instance of {@link EventoGiorn }
     * 
     */
    public EventoGiorn createEventoGiorn() {
        return new EventoGiorn();
    }

    /**
     * Create an instance of {@link InfoAggEvento }
     * 
     */
    public InfoAggEvento createInfoAggEvento() {
        return new InfoAggEvento();
    }

    /**
     * Create an instance of {@link GestioneEventiCIG }
     * 
     */
    public GestioneEventiCIG createGestioneEventiCIG() {
        return new GestioneEventiCIG();
    }

    /**
     * Create an instance of {@link InfoAggCausaliContrib }
     * 
     */
    public InfoAggCausaliContrib createInfoAggCausaliContrib() {
        return new InfoAggCausaliContrib();
    }

    /**
     * Create an instance of {@link EccedenzaMassimale }
     * 
     */
    public EccedenzaMassimale createEccedenzaMassimale() {
        return new EccedenzaMassimale();
    }

    /**
     * Create an instance of {@link EccMassSportSpet }
     * 
     */
    public EccMassSportSpet createEccMassSportSpet() {
        return new EccMassSportSpet();
    }

    /**
     * Create an instance of {@link EccMassSpet }
     * 
     */
    public EccMassSpet createEccMassSpet() {
        return new EccMassSpet();
    }

    /**
     * Create an instance of {@link EccMassSport }
     * 
     */
    public EccMassSport createEccMassSport() {
        return new EccMassSport();
    }

    /**
     * Create an instance of {@link Preavviso }
     * 
     */
    public Preavviso createPreavviso() {
        return new Preavviso();
    }

    /**
     * Create an instance of {@link Bonus284 }
     * 
     */
    public Bonus284 createBonus284() {
        return new Bonus284();
    }

    /**
     * Create an instance of {@link Estero }
     * 
     */
    public Estero createEstero() {
        return new Estero();
    }

    /**
     * Create an instance of {@link Partita.Imponibile }
     * 
     */
    public Partita.Imponibile createPartitaImponibile() {
        return new Partita.Imponibile();
    }

    /**
     * Create an instance of {@link TipoLavSportSpet }
     * 
     */
    public TipoLavSportSpet createTipoLavSportSpet() {
        return new TipoLavSportSpet();
    }

    /**
     * Create an instance of {@link SalaIncisione }
     * 
     */
    public SalaIncisione createSalaIncisione() {
        return new SalaIncisione();
    }

    /**
     * Create an instance of {@link Brano }
     * 
     */
    public Brano createBrano() {
        return new Brano();
    }

    /**
     * Create an instance of {@link ContribAtipica }
     * 
     */
    public ContribAtipica createContribAtipica() {
        return new ContribAtipica();
    }

    /**
     * Create an instance of {@link ContribSindacalisti }
     * 
     */
    public ContribSindacalisti createContribSindacalisti() {
        return new ContribSindacalisti();
    }

    /**
     * Create an instance of {@link ContribSindAnno }
     * 
     */
    public ContribSindAnno createContribSindAnno() {
        return new ContribSindAnno();
    }

    /**
     * Create an instance of {@link ContrattoRiallineamento }
     * 
     */
    public ContrattoRiallineamento createContrattoRiallineamento() {
        return new ContrattoRiallineamento();
    }

    /**
     * Create an instance of {@link DispIntermittenti }
     * 
     */
    public DispIntermittenti createDispIntermittenti() {
        return new DispIntermittenti();
    }

    /**
     * Create an instance of {@link DispSomministrati }
     * 
     */
    public DispSomministrati createDispSomministrati() {
        return new DispSomministrati();
    }

    /**
     * Create an instance of {@link ConvBilat }
     * 
     */
    public ConvBilat createConvBilat() {
        return new ConvBilat();
    }

    /**
     * Create an instance of {@link Conv.Importo }
     * 
     */
    public Conv.Importo createConvImporto() {
        return new Conv.Importo();
    }

    /**
     * Create an instance of {@link DatiParticolari.FondiSpeciali }
     * 
     */
    public DatiParticolari.FondiSpeciali createDatiParticolariFondiSpeciali() {
        return new DatiParticolari.FondiSpeciali();
    }

    /**
     * Create an instance of {@link PremioRis }
     * 
     */
    public PremioRis createPremioRis() {
        return new PremioRis();
    }

    /**
     * Create an instance of {@link RecuperoPR2011 }
     * 
     */
    public RecuperoPR2011 createRecuperoPR2011() {
        return new RecuperoPR2011();
    }

    /**
     * Create an instance of {@link RecMensilePR }
     * 
     */
    public RecMensilePR createRecMensilePR() {
        return new RecMensilePR();
    }

    /**
     * Create an instance of {@link CongNegPremioRis }
     * 
     */
    public CongNegPremioRis createCongNegPremioRis() {
        return new CongNegPremioRis();
    }

    /**
     * Create an instance of {@link PremioRisDec }
     * 
     */
    public PremioRisDec createPremioRisDec() {
        return new PremioRisDec();
    }

    /**
     * Create an instance of {@link IndVolo50PerCento.IndVolo50PerCentoArr }
     * 
     */
    public IndVolo50PerCento.IndVolo50PerCentoArr createIndVolo50PerCentoIndVolo50PerCentoArr() {
        return new IndVolo50PerCento.IndVolo50PerCentoArr();
    }

    /**
     * Create an instance of {@link InquadramentoLavCIG }
     * 
     */
    public InquadramentoLavCIG createInquadramentoLavCIG() {
        return new InquadramentoLavCIG();
    }

    /**
     * Create an instance of {@link ContribSindAnnoFondi }
     * 
     */
    public ContribSindAnnoFondi createContribSindAnnoFondi() {
        return new ContribSindAnnoFondi();
    }

    /**
     * Create an instance of {@link QUIRDaFinanziare }
     * 
     */
    public QUIRDaFinanziare createQUIRDaFinanziare() {
        return new QUIRDaFinanziare();
    }

    /**
     * Create an instance of {@link QUIRFinLiquidata }
     * 
     */
    public QUIRFinLiquidata createQUIRFinLiquidata() {
        return new QUIRFinLiquidata();
    }

    /**
     * Create an instance of {@link CongCIGSADebito }
     * 
     */
    public CongCIGSADebito createCongCIGSADebito() {
        return new CongCIGSADebito();
    }

    /**
     * Create an instance of {@link CongASOCredADebito }
     * 
     */
    public CongASOCredADebito createCongASOCredADebito() {
        return new CongASOCredADebito();
    }

    /**
     * Create an instance of {@link DenunciaAziendale }
     * 
     */
    public DenunciaAziendale createDenunciaAziendale() {
        return new DenunciaAziendale();
    }

    /**
     * Create an instance of {@link ContribAssistContrattuale }
     * 
     */
    public ContribAssistContrattuale createContribAssistContrattuale() {
        return new ContribAssistContrattuale();
    }

    /**
     * Create an instance of {@link ConguagliCIG }
     * 
     */
    public ConguagliCIG createConguagliCIG() {
        return new ConguagliCIG();
    }

    /**
     * Create an instance of {@link CIGAutorizzata }
     * 
     */
    public CIGAutorizzata createCIGAutorizzata() {
        return new CIGAutorizzata();
    }

    /**
     * Create an instance of {@link CIGOrd }
     * 
     */
    public CIGOrd createCIGOrd() {
        return new CIGOrd();
    }

    /**
     * Create an instance of {@link CongCIGOADebito }
     * 
     */
    public CongCIGOADebito createCongCIGOADebito() {
        return new CongCIGOADebito();
    }

    /**
     * Create an instance of {@link CongCIGOACredito }
     * 
     */
    public CongCIGOACredito createCongCIGOACredito() {
        return new CongCIGOACredito();
    }

    /**
     * Create an instance of {@link CongCIGOAltre }
     * 
     */
    public CongCIGOAltre createCongCIGOAltre() {
        return new CongCIGOAltre();
    }

    /**
     * Create an instance of {@link CIGStraord }
     * 
     */
    public CIGStraord createCIGStraord() {
        return new CIGStraord();
    }

    /**
     * Create an instance of {@link CongCIGSACredito }
     * 
     */
    public CongCIGSACredito createCongCIGSACredito() {
        return new CongCIGSACredito();
    }

    /**
     * Create an instance of {@link CongCIGSAltre }
     * 
     */
    public CongCIGSAltre createCongCIGSAltre() {
        return new CongCIGSAltre();
    }

    /**
     * Create an instance of {@link CIGinDeroga }
     * 
     */
    public CIGinDeroga createCIGinDeroga() {
        return new CIGinDeroga();
    }

    /**
     * Create an instance of {@link CongCIGDADebito }
     * 
     */
    public CongCIGDADebito createCongCIGDADebito() {
        return new CongCIGDADebito();
    }

    /**
     * Create an instance of {@link CongCIGDACredito }
     * 
     */
    public CongCIGDACredito createCongCIGDACredito() {
        return new CongCIGDACredito();
    }

    /**
     * Create an instance of {@link CongCIGDAltre }
     * 
     */
    public CongCIGDAltre createCongCIGDAltre() {
        return new CongCIGDAltre();
    }

    /**
     * Create an instance of {@link FondoSol }
     * 
     */
    public FondoSol createFondoSol() {
        return new FondoSol();
    }

    /**
     * Create an instance of {@link CongFSolACredito }
     * 
     */
    public CongFSolACredito createCongFSolACredito() {
        return new CongFSolACredito();
    }

    /**
     * Create an instance of {@link ConguagliASOCred }
     * 
     */
    public ConguagliASOCred createConguagliASOCred() {
        return new ConguagliASOCred();
    }

    /**
     * Create an instance of {@link ASOCredApprovata }
     * 
     */
    public ASOCredApprovata createASOCredApprovata() {
        return new ASOCredApprovata();
    }

    /**
     * Create an instance of {@link AziendaTFR }
     * 
     */
    public AziendaTFR createAziendaTFR() {
        return new AziendaTFR();
    }

    /**
     * Create an instance of {@link VersTFR }
     * 
     */
    public VersTFR createVersTFR() {
        return new VersTFR();
    }

    /**
     * Create an instance of {@link RecuperoTFR }
     * 
     */
    public RecuperoTFR createRecuperoTFR() {
        return new RecuperoTFR();
    }

    /**
     * Create an instance of {@link PrestazBancari }
     * 
     */
    public PrestazBancari createPrestazBancari() {
        return new PrestazBancari();
    }

    /**
     * Create an instance of {@link RecuperoPensBancari }
     * 
     */
    public RecuperoPensBancari createRecuperoPensBancari() {
        return new RecuperoPensBancari();
    }

    /**
     * Create an instance of {@link AltrePartiteADebito }
     * 
     */
    public AltrePartiteADebito createAltrePartiteADebito() {
        return new AltrePartiteADebito();
    }

    /**
     * Create an instance of {@link RecuperoPrestFondiSol }
     * 
     */
    public RecuperoPrestFondiSol createRecuperoPrestFondiSol() {
        return new RecuperoPrestFondiSol();
    }

    /**
     * Create an instance of {@link AltrePartiteACredito }
     * 
     */
    public AltrePartiteACredito createAltrePartiteACredito() {
        return new AltrePartiteACredito();
    }

    /**
     * Create an instance of {@link RappresentanzaSindacale }
     * 
     */
    public RappresentanzaSindacale createRappresentanzaSindacale() {
        return new RappresentanzaSindacale();
    }

    /**
     * Create an instance of {@link ContrattoRS }
     * 
     */
    public ContrattoRS createContrattoRS() {
        return new ContrattoRS();
    }

    /**
     * Create an instance of {@link DatiQuadraturaRetrContr }
     * 
     */
    public DatiQuadraturaRetrContr createDatiQuadraturaRetrContr() {
        return new DatiQuadraturaRetrContr();
    }

    /**
     * Create an instance of {@link CIGPregressa }
     * 
     */
    public CIGPregressa createCIGPregressa() {
        return new CIGPregressa();
    }

    /**
     * Create an instance of {@link SettimanaCIG }
     * 
     */
    public SettimanaCIG createSettimanaCIG() {
        return new SettimanaCIG();
    }

    /**
     * Create an instance of {@link RecBaseCalcCredito2012 }
     * 
     */
    public RecBaseCalcCredito2012 createRecBaseCalcCredito2012() {
        return new RecBaseCalcCredito2012();
    }

    /**
     * Create an instance of {@link RecMensileBC }
     * 
     */
    public RecMensileBC createRecMensileBC() {
        return new RecMensileBC();
    }

    /**
     * Create an instance of {@link DenunciaAgriIndividuale }
     * 
     */
    public DenunciaAgriIndividuale createDenunciaAgriIndividuale() {
        return new DenunciaAgriIndividuale();
    }

    /**
     * Create an instance of {@link DatiAgriRetribuzione }
     * 
     */
    public DatiAgriRetribuzione createDatiAgriRetribuzione() {
        return new DatiAgriRetribuzione();
    }

    /**
     * Create an instance of {@link TipoContrattoType }
     * 
     */
    public TipoContrattoType createTipoContrattoType() {
        return new TipoContrattoType();
    }

    /**
     * Create an instance of {@link TipoRetribuzioneType }
     * 
     */
    public TipoRetribuzioneType createTipoRetribuzioneType() {
        return new TipoRetribuzioneType();
    }

    /**
     * Create an instance of {@link PeriodoEventoFigType }
     * 
     */
    public PeriodoEventoFigType createPeriodoEventoFigType() {
        return new PeriodoEventoFigType();
    }

    /**
     * Create an instance of {@link PartTimeGORType }
     * 
     */
    public PartTimeGORType createPartTimeGORType() {
        return new PartTimeGORType();
    }

    /**
     * Create an instance of {@link AgevolazioneAgrType }
     * 
     */
    public AgevolazioneAgrType createAgevolazioneAgrType() {
        return new AgevolazioneAgrType();
    }

    /**
     * Create an instance of {@link RetribuzioneSpeciale }
     * 
     */
    public RetribuzioneSpeciale createRetribuzioneSpeciale() {
        return new RetribuzioneSpeciale();
    }

    /**
     * Create an instance of {@link PeriodoType }
     * 
     */
    public PeriodoType createPeriodoType() {
        return new PeriodoType();
    }

    /**
     * Create an instance of {@link InquadramentoLavMP }
     * 
     */
    public InquadramentoLavMP createInquadramentoLavMP() {
        return new InquadramentoLavMP();
    }

    /**
     * Create an instance of {@link Portuali }
     * 
     */
    public Portuali createPortuali() {
        return new Portuali();
    }

    /**
     * Create an instance of {@link RetribuzioneOrdinaria }
     * 
     */
    public RetribuzioneOrdinaria createRetribuzioneOrdinaria() {
        return new RetribuzioneOrdinaria();
    }

    /**
     * Create an instance of {@link Appalto }
     * 
     */
    public Appalto createAppalto() {
        return new Appalto();
    }

    /**
     * Create an instance of {@link Azienda }
     * 
     */
    public Azienda createAzienda() {
        return new Azienda();
    }

    /**
     * Create an instance of {@link PosContributiva }
     * 
     */
    public PosContributiva createPosContributiva() {
        return new PosContributiva();
    }

    /**
     * Create an instance of {@link DenunciaIndividuale }
     * 
     */
    public DenunciaIndividuale createDenunciaIndividuale() {
        return new DenunciaIndividuale();
    }

    /**
     * Create an instance of {@link RecapitiLav }
     * 
     */
    public RecapitiLav createRecapitiLav() {
        return new RecapitiLav();
    }

    /**
     * Create an instance of {@link InquadramentoLavVariaz }
     * 
     */
    public InquadramentoLavVariaz createInquadramentoLavVariaz() {
        return new InquadramentoLavVariaz();
    }

    /**
     * Create an instance of {@link Assunzione }
     * 
     */
    public Assunzione createAssunzione() {
        return new Assunzione();
    }

    /**
     * Create an instance of {@link Cessazione }
     * 
     */
    public Cessazione createCessazione() {
        return new Cessazione();
    }

    /**
     * Create an instance of {@link ANF }
     * 
     */
    public ANF createANF() {
        return new ANF();
    }

    /**
     * Create an instance of {@link GestioneTFR }
     * 
     */
    public GestioneTFR createGestioneTFR() {
        return new GestioneTFR();
    }

    /**
     * Create an instance of {@link DestinazioneTFR.ProfiloLav }
     * 
     */
    public DestinazioneTFR.ProfiloLav createDestinazioneTFRProfiloLav() {
        return new DestinazioneTFR.ProfiloLav();
    }

    /**
     * Create an instance of {@link MeseTFR }
     * 
     */
    public MeseTFR createMeseTFR() {
        return new MeseTFR();
    }

    /**
     * Create an instance of {@link Contribuzione.ImportoPregresso }
     * 
     */
    public Contribuzione.ImportoPregresso createContribuzioneImportoPregresso() {
        return new Contribuzione.ImportoPregresso();
    }

    /**
     * Create an instance of {@link MeseTesoreria.Prestazione }
     * 
     */
    public MeseTesoreria.Prestazione createMeseTesoreriaPrestazione() {
        return new MeseTesoreria.Prestazione();
    }

    /**
     * Create an instance of {@link MeseQUIR }
     * 
     */
    public MeseQUIR createMeseQUIR() {
        return new MeseQUIR();
    }

    /**
     * Create an instance of {@link MeseFONDINPS }
     * 
     */
    public MeseFONDINPS createMeseFONDINPS() {
        return new MeseFONDINPS();
    }

    /**
     * Create an instance of {@link MisureCompensative }
     * 
     */
    public MisureCompensative createMisureCompensative() {
        return new MisureCompensative();
    }

    /**
     * Create an instance of {@link MisCompACredito }
     * 
     */
    public MisCompACredito createMisCompACredito() {
        return new MisCompACredito();
    }

    /**
     * Create an instance of {@link GestioneAppalti }
     * 
     */
    public GestioneAppalti createGestioneAppalti() {
        return new GestioneAppalti();
    }

    /**
     * Create an instance of {@link MesePrecedente }
     * 
     */
    public MesePrecedente createMesePrecedente() {
        return new MesePrecedente();
    }

    /**
     * Create an instance of {@link DatiRetributiviMesePrecedente }
     * 
     */
    public DatiRetributiviMesePrecedente createDatiRetributiviMesePrecedente() {
        return new DatiRetributiviMesePrecedente();
    }

    /**
     * Create an instance of {@link PreavvisoMesePrecedente }
     * 
     */
    public PreavvisoMesePrecedente createPreavvisoMesePrecedente() {
        return new PreavvisoMesePrecedente();
    }

    /**
     * Create an instance of {@link DatiParticolariMesePrecedente.FondiSpeciali }
     * 
     */
    public DatiParticolariMesePrecedente.FondiSpeciali createDatiParticolariMesePrecedenteFondiSpeciali() {
        return new DatiParticolariMesePrecedente.FondiSpeciali();
    }

    /**
     * Create an instance of {@link ListaCollaboratori }
     * 
     */
    public ListaCollaboratori createListaCollaboratori() {
        return new ListaCollaboratori();
    }

    /**
     * Create an instance of {@link Collaboratore.Agevolazione }
     * 
     */
    public Collaboratore.Agevolazione createCollaboratoreAgevolazione() {
        return new Collaboratore.Agevolazione();
    }

    /**
     * Create an instance of {@link ListaPosPA.EnteVersanteMEF }
     * 
     */
    public ListaPosPA.EnteVersanteMEF createListaPosPAEnteVersanteMEF() {
        return new ListaPosPA.EnteVersanteMEF();
    }

    /**
     * Create an instance of {@link AltriImportiDovutiZ2 }
     * 
     */
    public AltriImportiDovutiZ2 createAltriImportiDovutiZ2() {
        return new AltriImportiDovutiZ2();
    }

    /**
     * Create an instance of {@link AltriImportiAConguaglio }
     * 
     */
    public AltriImportiAConguaglio createAltriImportiAConguaglio() {
        return new AltriImportiAConguaglio();
    }

    /**
     * Create an instance of {@link PosSportSpet }
     * 
     */
    public PosSportSpet createPosSportSpet() {
        return new PosSportSpet();
    }

    /**
     * Create an instance of {@link DenunciaIndividualePosSportSpetType }
     * 
     */
    public DenunciaIndividualePosSportSpetType createDenunciaIndividualePosSportSpetType() {
        return new DenunciaIndividualePosSportSpetType();
    }

    /**
     * Create an instance of {@link PosAgri }
     * 
     */
    public PosAgri createPosAgri() {
        return new PosAgri();
    }

    /**
     * Create an instance of {@link DenunciaAgriAziendale }
     * 
     */
    public DenunciaAgriAziendale createDenunciaAgriAziendale() {
        return new DenunciaAgriAziendale();
    }

    /**
     * Create an instance of {@link PensET }
     * 
     */
    public PensET createPensET() {
        return new PensET();
    }

    /**
     * Create an instance of {@link GAS.PreavvisoGas }
     * 
     */
    public GAS.PreavvisoGas createGASPreavvisoGas() {
        return new GAS.PreavvisoGas();
    }

    /**
     * Create an instance of {@link GAS.RiscattoGas }
     * 
     */
    public GAS.RiscattoGas createGASRiscattoGas() {
        return new GAS.RiscattoGas();
    }

    /**
     * Create an instance of {@link DatiStatDivAbile }
     * 
     */
    public DatiStatDivAbile createDatiStatDivAbile() {
        return new DatiStatDivAbile();
    }

    /**
     * Create an instance of {@link Dazieri }
     * 
     */
    public Dazieri createDazieri() {
        return new Dazieri();
    }

    /**
     * Create an instance of {@link DenunceMensili }
     * 
     */
    public DenunceMensili createDenunceMensili() {
        return new DenunceMensili();
    }

    /**
     * Create an instance of {@link DatiMittente.CFSoftwarehouse }
     * 
     */
    public DatiMittente.CFSoftwarehouse createDatiMittenteCFSoftwarehouse() {
        return new DatiMittente.CFSoftwarehouse();
    }

    /**
     * Create an instance of {@link RecuperoMalattiaMaternita }
     * 
     */
    public RecuperoMalattiaMaternita createRecuperoMalattiaMaternita() {
        return new RecuperoMalattiaMaternita();
    }

    /**
     * Create an instance of {@link SportSpet }
     * 
     */
    public SportSpet createSportSpet() {
        return new SportSpet();
    }

    /**
     * Create an instance of {@link DatiMeseSportSpet }
     * 
     */
    public DatiMeseSportSpet createDatiMeseSportSpet() {
        return new DatiMeseSportSpet();
    }

    /**
     * Create an instance of {@link DatiPartPens }
     * 
     */
    public DatiPartPens createDatiPartPens() {
        return new DatiPartPens();
    }

    /**
     * Create an instance of {@link Esattoriali.ArretratiEsattoriali }
     * 
     */
    public Esattoriali.ArretratiEsattoriali createEsattorialiArretratiEsattoriali() {
        return new Esattoriali.ArretratiEsattoriali();
    }

    /**
     * Create an instance of {@link ExIPOST }
     * 
     */
    public ExIPOST createExIPOST() {
        return new ExIPOST();
    }

    /**
     * Create an instance of {@link PreavvisoIPOST }
     * 
     */
    public PreavvisoIPOST createPreavvisoIPOST() {
        return new PreavvisoIPOST();
    }

    /**
     * Create an instance of {@link ContribSindAnnoIPOST }
     * 
     */
    public ContribSindAnnoIPOST createContribSindAnnoIPOST() {
        return new ContribSindAnnoIPOST();
    }

    /**
     * Create an instance of {@link PrevMarinara }
     * 
     */
    public PrevMarinara createPrevMarinara() {
        return new PrevMarinara();
    }

    /**
     * Create an instance of {@link ContributoFondo }
     * 
     */
    public ContributoFondo createContributoFondo() {
        return new ContributoFondo();
    }

    /**
     * Create an instance of {@link PeriodoPTAType }
     * 
     */
    public PeriodoPTAType createPeriodoPTAType() {
        return new PeriodoPTAType();
    }

    /**
     * Create an instance of {@link PTAType }
     * 
     */
    public PTAType createPTAType() {
        return new PTAType();
    }

    /**
     * Create an instance of {@link DatiRetribuzioneType }
     * 
     */
    public DatiRetribuzioneType createDatiRetribuzioneType() {
        return new DatiRetribuzioneType();
    }

    /**
     * Create an instance of {@link AgevolazioneType }
     * 
     */
    public AgevolazioneType createAgevolazioneType() {
        return new AgevolazioneType();
    }

    /**
     * Create an instance of {@link ContributoType }
     * 
     */
    public ContributoType createContributoType() {
        return new ContributoType();
    }

    /**
     * Create an instance of {@link GestioneCISOAType }
     * 
     */
    public GestioneCISOAType createGestioneCISOAType() {
        return new GestioneCISOAType();
    }

    /**
     * Create an instance of {@link FondiAnte95 .Arretrati.RetribAccessoriaET }
     * 
     */
    public FondiAnte95 .Arretrati.RetribAccessoriaET createFondiAnte95ArretratiRetribAccessoriaET() {
        return new FondiAnte95 .Arretrati.RetribAccessoriaET();
    }

    /**
     * Create an instance of {@link CausaleExtracontributivaType.Importo }
     * 
     */
    public CausaleExtracontributivaType.Importo createCausaleExtracontributivaTypeImporto() {
        return new CausaleExtracontributivaType.Importo();
    }

    /**
     * Create an instance of {@link ListaPosPA.PosPA.EnteAppartenenza }
     * 
     */
    public ListaPosPA.PosPA.EnteAppartenenza createListaPosPAPosPAEnteAppartenenza() {
        return new ListaPosPA.PosPA.EnteAppartenenza();
    }

    /**
     * Create an instance of {@link ListaPosPA.PosPA.SedeServizio }
     * 
     */
    public ListaPosPA.PosPA.SedeServizio createListaPosPAPosPASedeServizio() {
        return new ListaPosPA.PosPA.SedeServizio();
    }

    /**
     * Create an instance of {@link DestinazioneTFR.SceltaDest.SceltaTFR }
     * 
     */
    public DestinazioneTFR.SceltaDest.SceltaTFR createDestinazioneTFRSceltaDestSceltaTFR() {
        return new DestinazioneTFR.SceltaDest.SceltaTFR();
    }

    /**
     * Create an instance of {@link DestinazioneTFR.SceltaDest.SceltaPrevCompl }
     * 
     */
    public DestinazioneTFR.SceltaDest.SceltaPrevCompl createDestinazioneTFRSceltaDestSceltaPrevCompl() {
        return new DestinazioneTFR.SceltaDest.SceltaPrevCompl();
    }

    /**
     * Create an instance of {@link CalGiorn2011.Mese2011.Giorno2011 }
     * 
     */
    public CalGiorn2011.Mese2011.Giorno2011 createCalGiorn2011Mese2011Giorno2011() {
        return new CalGiorn2011.Mese2011.Giorno2011();
    }

    /**
     * Create an instance of {@link FondoFS.DatiMese.Limiti }
     * 
     */
    public FondoFS.DatiMese.Limiti createFondoFSDatiMeseLimiti() {
        return new FondoFS.DatiMese.Limiti();
    }

    /**
     * Create an instance of {@link FondoFS.DatiMese.Maggiorazione }
     * 
     */
    public FondoFS.DatiMese.Maggiorazione createFondoFSDatiMeseMaggiorazione() {
        return new FondoFS.DatiMese.Maggiorazione();
    }

    /**
     * Create an instance of {@link FondoFS.DatiMese.Figurativi }
     * 
     */
    public FondoFS.DatiMese.Figurativi createFondoFSDatiMeseFigurativi() {
        return new FondoFS.DatiMese.Figurativi();
    }

    /**
     * Create an instance of {@link FondoFS.DatiMese.Retribuzioni.RetribuzioneUltimoGiorno }
     * 
     */
    public FondoFS.DatiMese.Retribuzioni.RetribuzioneUltimoGiorno createFondoFSDatiMeseRetribuzioniRetribuzioneUltimoGiorno() {
        return new FondoFS.DatiMese.Retribuzioni.RetribuzioneUltimoGiorno();
    }

    /**
     * Create an instance of {@link E1FondoPensioneCompl.DatiPosContribIscritto.Cessazione }
     * 
     */
    public E1FondoPensioneCompl.DatiPosContribIscritto.Cessazione createE1FondoPensioneComplDatiPosContribIscrittoCessazione() {
        return new E1FondoPensioneCompl.DatiPosContribIscritto.Cessazione();
    }

    /**
     * Create an instance of {@link Gestioni.GestPensionistica.IndennitaVolo }
     * 
     */
    public Gestioni.GestPensionistica.IndennitaVolo createGestioniGestPensionisticaIndennitaVolo() {
        return new Gestioni.GestPensionistica.IndennitaVolo();
    }

    /**
     * Create an instance of {@link Gestioni.GestPensionistica.AltraIndennita }
     * 
     */
    public Gestioni.GestPensionistica.AltraIndennita createGestioniGestPensionisticaAltraIndennita() {
        return new Gestioni.GestPensionistica.AltraIndennita();
    }

    /**
     * Create an instance of {@link Gestioni.GestPensionistica.Maggiorazione }
     * 
     */
    public Gestioni.GestPensionistica.Maggiorazione createGestioniGestPensionisticaMaggiorazione() {
        return new Gestioni.GestPensionistica.Maggiorazione();
    }

    /**
     * Create an instance of {@link Gestioni.GestPensionistica.RecuperoSgravi }
     * 
     */
    public Gestioni.GestPensionistica.RecuperoSgravi createGestioniGestPensionisticaRecuperoSgravi() {
        return new Gestioni.GestPensionistica.RecuperoSgravi();
    }

    /**
     * Create an instance of {@link InquadramentoLavPA.AltraAmministrazione.DipendenteAltraAmministrazione }
     * 
     */
    public InquadramentoLavPA.AltraAmministrazione.DipendenteAltraAmministrazione createInquadramentoLavPAAltraAmministrazioneDipendenteAltraAmministrazione() {
        return new InquadramentoLavPA.AltraAmministrazione.DipendenteAltraAmministrazione();
    }

    /**
     * Create an instance of {@link InquadramentoLavPA.AltraAmministrazione.ServizioPressoAltraAmministrazione.Amministrazione }
     * 
     */
    public InquadramentoLavPA.AltraAmministrazione.ServizioPressoAltraAmministrazione.Amministrazione createInquadramentoLavPAAltraAmministrazioneServizioPressoAltraAmministrazioneAmministrazione() {
        return new InquadramentoLavPA.AltraAmministrazione.ServizioPressoAltraAmministrazione.Amministrazione();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumeroAttivita")
    public JAXBElement<String> createNumeroAttivita(String value) {
        // The third argument, null, is the scope. It marks this as a global element declaration
        // rather than one local to a class. JAXBElement requires a non-null name and declared
        // type. The static final QName fields are set when the class loads, before any of these
        // methods can run.
        return new JAXBElement<String>(_NumeroAttivita_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Retribuzione")
    public JAXBElement<BigInteger> createRetribuzione(BigInteger value) {
        // The value is typed as BigInteger, so only whole numbers can be carried. A fractional
        // amount cannot be represented here.
        return new JAXBElement<BigInteger>(_Retribuzione_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SommaADebito")
    public JAXBElement<String> createSommaADebito(String value) {
        return new JAXBElement<String>(_SommaADebito_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Benefici336")
    public JAXBElement<BigInteger> createBenefici336(BigInteger value) {
        return new JAXBElement<BigInteger>(_Benefici336_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "AnnoMeseCIG")
    public JAXBElement<XMLGregorianCalendar> createAnnoMeseCIG(XMLGregorianCalendar value) {
        // This month-type element has no @XmlJavaTypeAdapter, unlike AnnoMeseDenuncia. Its
        // calendar value is written using JAXB's default handling for XMLGregorianCalendar.
        return new JAXBElement<XMLGregorianCalendar>(_AnnoMeseCIG_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "PercPartTime")
    public JAXBElement<BigInteger> createPercPartTime(BigInteger value) {
        return new JAXBElement<BigInteger>(_PercPartTime_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DataFineBeneficioCalamita")
    @XmlJavaTypeAdapter(Adapter8 .class)
    public JAXBElement<XMLGregorianCalendar> createDataFineBeneficioCalamita(XMLGregorianCalendar value) {
        // The adapter annotation changes how the value is converted to and from text. The declared
        // type passed to JAXBElement stays XMLGregorianCalendar, so callers still supply a
        // calendar.
        return new JAXBElement<XMLGregorianCalendar>(_DataFineBeneficioCalamita_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CodiceEventoCIG")
    public JAXBElement<String> createCodiceEventoCIG(String value) {
        return new JAXBElement<String>(_CodiceEventoCIG_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SommaACredito")
    public JAXBElement<Object> createSommaACredito(Object value) {
        // The declared type is Object, so any value is accepted at compile time. When marshalling,
        // JAXB works from the value's runtime class. A class unknown to the JAXBContext fails at
        // that point, not here.
        return new JAXBElement<Object>(_SommaACredito_QNAME, Object.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "GiorniFasciaPrec")
    public JAXBElement<BigInteger> createGiorniFasciaPrec(BigInteger value) {
        return new JAXBElement<BigInteger>(_GiorniFasciaPrec_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CodiceContratto")
    public JAXBElement<String> createCodiceContratto(String value) {
        return new JAXBElement<String>(_CodiceContratto_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "GiorniRetribuitiPreavvisoIPOST")
    public JAXBElement<BigInteger> createGiorniRetribuitiPreavvisoIPOST(BigInteger value) {
        return new JAXBElement<BigInteger>(_GiorniRetribuitiPreavvisoIPOST_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "GiorniRetribuitiIPOST")
    public JAXBElement<BigInteger> createGiorniRetribuitiIPOST(BigInteger value) {
        return new JAXBElement<BigInteger>(_GiorniRetribuitiIPOST_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumApprovazioneASOCred")
    public JAXBElement<String> createNumApprovazioneASOCred(String value) {
        return new JAXBElement<String>(_NumApprovazioneASOCred_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Nome")
    public JAXBElement<String> createNome(String value) {
        return new JAXBElement<String>(_Nome_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ContribLav")
    public JAXBElement<String> createContribLav(String value) {
        return new JAXBElement<String>(_ContribLav_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "AnnoMeseDenuncia")
    @XmlJavaTypeAdapter(Adapter7 .class)
    public JAXBElement<XMLGregorianCalendar> createAnnoMeseDenuncia(XMLGregorianCalendar value) {
        // Like DataFineBeneficioCalamita, this element routes its calendar value through an
        // adapter. Removing the annotation changes how the month is written and read.
        return new JAXBElement<XMLGregorianCalendar>(_AnnoMeseDenuncia_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CodiceGruppo")
    public JAXBElement<String> createCodiceGruppo(String value) {
        return new JAXBElement<String>(_CodiceGruppo_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TFR")
    public JAXBElement<BigInteger> createTFR(BigInteger value) {
        return new JAXBElement<BigInteger>(_TFR_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumOre")
    public JAXBElement<BigInteger> createNumOre(BigInteger value) {
        return new JAXBElement<BigInteger>(_NumOre_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "FormaGiuridica")
    public JAXBElement<String> createFormaGiuridica(String value) {
        return new JAXBElement<String>(_FormaGiuridica_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "GiorniRiscattati")
    public JAXBElement<BigInteger> createGiorniRiscattati(BigInteger value) {
        return new JAXBElement<BigInteger>(_GiorniRiscattati_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "RegimePost95")
    public JAXBElement<String> createRegimePost95(String value) {
        return new JAXBElement<String>(_RegimePost95_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ContribDL")
    public JAXBElement<String> createContribDL(String value) {
        return new JAXBElement<String>(_ContribDL_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "GiorniRetribuiti")
    public JAXBElement<BigInteger> createGiorniRetribuiti(BigInteger value) {
        return new JAXBElement<BigInteger>(_GiorniRetribuiti_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Qualifica2")
    public JAXBElement<String> createQualifica2(String value) {
        return new JAXBElement<String>(_Qualifica2_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Qualifica1")
    public JAXBElement<String> createQualifica1(String value) {
        return new JAXBElement<String>(_Qualifica1_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Imponibile")
    public JAXBElement<BigInteger> createImponibile(BigInteger value) {
        return new JAXBElement<BigInteger>(_Imponibile_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Qualifica3")
    public JAXBElement<String> createQualifica3(String value) {
        return new JAXBElement<String>(_Qualifica3_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CodiceComune")
    public JAXBElement<String> createCodiceComune(String value) {
        return new JAXBElement<String>(_CodiceComune_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TipoLavoratore")
    public JAXBElement<String> createTipoLavoratore(String value) {
        return new JAXBElement<String>(_TipoLavoratore_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumSett")
    public JAXBElement<BigInteger> createNumSett(BigInteger value) {
        return new JAXBElement<BigInteger>(_NumSett_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "OreLavorabili")
    public JAXBElement<Integer> createOreLavorabili(Integer value) {
        // Integer limits the value to the 32-bit int range, while many sibling numeric elements
        // use BigInteger without a bound. Switching type changes which values fit.
        return new JAXBElement<Integer>(_OreLavorabili_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "RagSocAzienda")
    public JAXBElement<String> createRagSocAzienda(String value) {
        return new JAXBElement<String>(_RagSocAzienda_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CodiceCessazione")
    public JAXBElement<String> createCodiceCessazione(String value) {
        return new JAXBElement<String>(_CodiceCessazione_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "IdSettimanaCIG")
    public JAXBElement<Integer> createIdSettimanaCIG(Integer value) {
        return new JAXBElement<Integer>(_IdSettimanaCIG_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CAP")
    public JAXBElement<String> createCAP(String value) {
        return new JAXBElement<String>(_CAP_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ISTAT")
    public JAXBElement<String> createISTAT(String value) {
        return new JAXBElement<String>(_ISTAT_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TipoContribuzioneEstero")
    public JAXBElement<String> createTipoContribuzioneEstero(String value) {
        return new JAXBElement<String>(_TipoContribuzioneEstero_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TipoContributo")
    public JAXBElement<String> createTipoContributo(String value) {
        return new JAXBElement<String>(_TipoContributo_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CFLavoratore")
    public JAXBElement<String> createCFLavoratore(String value) {
        return new JAXBElement<String>(_CFLavoratore_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "UnitaOperativa")
    public JAXBElement<BigDecimal> createUnitaOperativa(BigDecimal value) {
        // BigDecimal keeps any decimal digits supplied, unlike the BigInteger and Integer
        // elements.
        return new JAXBElement<BigDecimal>(_UnitaOperativa_QNAME, BigDecimal.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "OrarioGiornMedioContrattuale")
    public JAXBElement<BigInteger> createOrarioGiornMedioContrattuale(BigInteger value) {
        return new JAXBElement<BigInteger>(_OrarioGiornMedioContrattuale_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CodCalamita")
    public JAXBElement<String> createCodCalamita(String value) {
        return new JAXBElement<String>(_CodCalamita_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Lavorato")
    public JAXBElement<String> createLavorato(String value) {
        return new JAXBElement<String>(_Lavorato_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SettimaneUtili")
    public JAXBElement<BigInteger> createSettimaneUtili(BigInteger value) {
        return new JAXBElement<BigInteger>(_SettimaneUtili_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Retribuzione177")
    public JAXBElement<BigInteger> createRetribuzione177(BigInteger value) {
        return new JAXBElement<BigInteger>(_Retribuzione177_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "IndennitaIntegrSpec")
    public JAXBElement<BigInteger> createIndennitaIntegrSpec(BigInteger value) {
        return new JAXBElement<BigInteger>(_IndennitaIntegrSpec_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CFAzienda")
    public JAXBElement<String> createCFAzienda(String value) {
        return new JAXBElement<String>(_CFAzienda_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "GiorniRetribuitiFS")
    public JAXBElement<BigInteger> createGiorniRetribuitiFS(BigInteger value) {
        return new JAXBElement<BigInteger>(_GiorniRetribuitiFS_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumGG")
    public JAXBElement<BigInteger> createNumGG(BigInteger value) {
        return new JAXBElement<BigInteger>(_NumGG_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TipoApprendistato")
    public JAXBElement<String> createTipoApprendistato(String value) {
        return new JAXBElement<String>(_TipoApprendistato_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "RetribValutabileTFR")
    public JAXBElement<String> createRetribValutabileTFR(String value) {
        return new JAXBElement<String>(_RetribValutabileTFR_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TipoPaga")
    public JAXBElement<String> createTipoPaga(String value) {
        return new JAXBElement<String>(_TipoPaga_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Tredicesima")
    public JAXBElement<BigInteger> createTredicesima(BigInteger value) {
        return new JAXBElement<BigInteger>(_Tredicesima_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "GiorniContribuiti")
    public JAXBElement<BigInteger> createGiorniContribuiti(BigInteger value) {
        return new JAXBElement<BigInteger>(_GiorniContribuiti_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "OrarioContrattuale")
    public JAXBElement<BigInteger> createOrarioContrattuale(BigInteger value) {
        return new JAXBElement<BigInteger>(_OrarioContrattuale_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "GiorniUtiliPreavvisoIPOST")
    public JAXBElement<BigInteger> createGiorniUtiliPreavvisoIPOST(BigInteger value) {
        return new JAXBElement<BigInteger>(_GiorniUtiliPreavvisoIPOST_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "GiorniUtili")
    public JAXBElement<Integer> createGiorniUtili(Integer value) {
        return new JAXBElement<Integer>(_GiorniUtili_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CFRappresentanteFirmatario")
    public JAXBElement<String> createCFRappresentanteFirmatario(String value) {
        return new JAXBElement<String>(_CFRappresentanteFirmatario_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TipoRetrMal")
    public JAXBElement<String> createTipoRetrMal(String value) {
        return new JAXBElement<String>(_TipoRetrMal_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Matricola")
    public JAXBElement<String> createMatricola(String value) {
        return new JAXBElement<String>(_Matricola_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumOreStraodinarie")
    public JAXBElement<BigInteger> createNumOreStraodinarie(BigInteger value) {
        return new JAXBElement<BigInteger>(_NumOreStraodinarie_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumGiorniLavorati")
    public JAXBElement<Integer> createNumGiorniLavorati(Integer value) {
        return new JAXBElement<Integer>(_NumGiorniLavorati_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DivisoreOrarioContr")
    public JAXBElement<Integer> createDivisoreOrarioContr(Integer value) {
        return new JAXBElement<Integer>(_DivisoreOrarioContr_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CodiceEvento")
    public JAXBElement<String> createCodiceEvento(String value) {
        return new JAXBElement<String>(_CodiceEvento_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CompetenzeAccessorie")
    public JAXBElement<BigInteger> createCompetenzeAccessorie(BigInteger value) {
        return new JAXBElement<BigInteger>(_CompetenzeAccessorie_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumMensilita")
    public JAXBElement<Integer> createNumMensilita(Integer value) {
        return new JAXBElement<Integer>(_NumMensilita_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "PercPartTimeMese")
    public JAXBElement<Integer> createPercPartTimeMese(Integer value) {
        return new JAXBElement<Integer>(_PercPartTimeMese_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumAutorizzazione")
    public JAXBElement<String> createNumAutorizzazione(String value) {
        return new JAXBElement<String>(_NumAutorizzazione_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TipoLavoratoreCIG")
    public JAXBElement<String> createTipoLavoratoreCIG(String value) {
        return new JAXBElement<String>(_TipoLavoratoreCIG_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "AumRetrCIGS")
    public JAXBElement<BigInteger> createAumRetrCIGS(BigInteger value) {
        return new JAXBElement<BigInteger>(_AumRetrCIGS_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "PRGAZIENDA")
    public JAXBElement<String> createPRGAZIENDA(String value) {
        return new JAXBElement<String>(_PRGAZIENDA_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CodCertificazione")
    public JAXBElement<String> createCodCertificazione(String value) {
        return new JAXBElement<String>(_CodCertificazione_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "RetribTeoricaTabellareTFR")
    public JAXBElement<String> createRetribTeoricaTabellareTFR(String value) {
        return new JAXBElement<String>(_RetribTeoricaTabellareTFR_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SedeINPS")
    public JAXBElement<String> createSedeINPS(String value) {
        return new JAXBElement<String>(_SedeINPS_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DiffAccreditoCIG")
    public JAXBElement<BigInteger> createDiffAccreditoCIG(BigInteger value) {
        return new JAXBElement<BigInteger>(_DiffAccreditoCIG_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "RetribTeorica")
    public JAXBElement<BigInteger> createRetribTeorica(BigInteger value) {
        return new JAXBElement<BigInteger>(_RetribTeorica_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TipoApplCongedoParOre")
    public JAXBElement<String> createTipoApplCongedoParOre(String value) {
        return new JAXBElement<String>(_TipoApplCongedoParOre_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumOreOrdinarie")
    public JAXBElement<BigInteger> createNumOreOrdinarie(BigInteger value) {
        return new JAXBElement<BigInteger>(_NumOreOrdinarie_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigInteger }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NumDip")
    public JAXBElement<BigInteger> createNumDip(BigInteger value) {
        return new JAXBElement<BigInteger>(_NumDip_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TipoContribuzione")
    public JAXBElement<String> createTipoContribuzione(String value) {
        return new JAXBElement<String>(_TipoContribuzione_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "UnitaProduttiva")
    public JAXBElement<BigDecimal> createUnitaProduttiva(BigDecimal value) {
        // This element uses BigDecimal, the same as UnitaOperativa. The two should change together
        // if either type is altered.
        return new JAXBElement<BigDecimal>(_UnitaProduttiva_QNAME, BigDecimal.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TipoCoperturaCIG")
    public JAXBElement<String> createTipoCoperturaCIG(String value) {
        return new JAXBElement<String>(_TipoCoperturaCIG_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "MonteOreGiornEquivalente")
    public JAXBElement<Integer> createMonteOreGiornEquivalente(Integer value) {
        return new JAXBElement<Integer>(_MonteOreGiornEquivalente_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "QualProf")
    public JAXBElement<String> createQualProf(String value) {
        return new JAXBElement<String>(_QualProf_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Cognome")
    public JAXBElement<String> createCognome(String value) {
        return new JAXBElement<String>(_Cognome_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "GiorniUtiliFiniPensionistici")
    public JAXBElement<Integer> createGiorniUtiliFiniPensionistici(Integer value) {
        return new JAXBElement<Integer>(_GiorniUtiliFiniPensionistici_QNAME, Integer.class, null, value);
    }

}
