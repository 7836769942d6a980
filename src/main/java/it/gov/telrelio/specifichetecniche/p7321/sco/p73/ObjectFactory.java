/*
 * Gives JAXB one factory for the p73 binding package. There is one no-argument create method for
 * each bound class, including classes nested inside other bound classes, plus one method that
 * wraps ElencoFontiType in a JAXBElement for the ElencoFonti global element. No call shares state
 * with another: each returns a new, unpopulated object, and the caller fills it and attaches it to
 * its parent before marshalling. One creator returns DetrazioneCreditiType, imported from a
 * separate package, so that class is bound through this registry too. The @XmlElementDecl on the
 * wrapper method and the QName constant must name the same namespace and local part.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import it.wki.external.mef.anno2020.modp73.DetrazioneCreditiType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry for the p73 schema package: each factory method returns a fresh, empty instance,
 * and a JAXBContext built on this class learns every type reachable from these return types.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The single shared QName for the ElencoFonti root element. ElencoFontiType has no root
     * annotation of its own here, so marshalling it as a document needs the JAXBElement wrapper
     * built by createElencoFonti.
     */
    private final static QName _ElencoFonti_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:p73", "ElencoFonti");

    /**
     * No state is held, so one factory can be shared, and JAXB can create it reflectively through
     * this public no-argument constructor.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method only calls the no-argument constructor and fills nothing in. Callers set
     * every field after creation.
     */
    public DatiContabiliType createDatiContabiliType() {
        // DatiContabiliType has a nested QuadroD class with its own creator near the end of this
        // class; to fill that part, create a QuadroD and attach it to this object yourself.
        return new DatiContabiliType();
    }

    /**
     * AccontiRitenuteType is the parent of Modulo, and Modulo is the parent of Pignoramento. Their
     * three creators are independent, so a full tree is built by creating each level and attaching
     * it to the one above.
     */
    public AccontiRitenuteType createAccontiRitenuteType() {
        return new AccontiRitenuteType();
    }

    /**
     * Nested types such as Modulo are static member classes of their enclosing type. Each needs
     * its own factory method, so JAXB can build it while unmarshalling the matching child element.
     */
    public AccontiRitenuteType.Modulo createAccontiRitenuteTypeModulo() {
        // The nested class is named through its enclosing class because several parents here nest
        // classes with the same simple name, as Pignoramento shows.
        return new AccontiRitenuteType.Modulo();
    }

    /**
     * Three classes have similar names: this section type, its nested
     * DatiCatastaliRecuperoPatrimonioEdilizio, and the top-level
     * DatiCatastaliRecuperoPatrimonioEdilizioType. Each has its own creator, and they are three
     * distinct classes.
     */
    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType createSezioneDatiCatastaliRecuperoPatrimonioEdilizioType() {
        return new SezioneDatiCatastaliRecuperoPatrimonioEdilizioType();
    }

    /**
     * ModuloFamiliariType has nested PrimoFiglio and Familiari classes, which are distinct from
     * the top-level DatiPrimoFiglioType and FamiliariType created further down. The declared type
     * of the field being filled decides which creator to call.
     */
    public ModuloFamiliariType createModuloFamiliariType() {
        return new ModuloFamiliariType();
    }

    public DatiCatastaliType createDatiCatastaliType() {
        return new DatiCatastaliType();
    }

    /**
     * Its nested CreditiImpostaFondiPensione is a different class from the top-level
     * CreditiImpostaFondiPensioneType. The two names differ only by the Type suffix, so check the
     * exact class before choosing a creator.
     */
    public PrimoModuloCreditiImpostaType createPrimoModuloCreditiImpostaType() {
        return new PrimoModuloCreditiImpostaType();
    }

    public DocumentoP73Type createDocumentoP73Type() {
        return new DocumentoP73Type();
    }

    /**
     * PrimoModuloPLType has two nested classes, Prospetto and ProspettoRideterminato, and neither
     * of them is the top-level ProspettoType created by createProspettoType.
     */
    public PrimoModuloPLType createPrimoModuloPLType() {
        return new PrimoModuloPLType();
    }

    public PrimoModuloPLType.Prospetto createPrimoModuloPLTypeProspetto() {
        return new PrimoModuloPLType.Prospetto();
    }

    /**
     * Nesting here runs three levels deep under PrimoModuloPLType. The Prospetto and
     * LiquidazioneImposte instances are independent, so creating one does not attach it to a
     * parent. Callers must link each child into its parent themselves.
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte createPrimoModuloPLTypeProspettoLiquidazioneImposte() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte();
    }

    public AccontiAltriDatiType createAccontiAltriDatiType() {
        return new AccontiAltriDatiType();
    }

    public EsitoRichiestaType createEsitoRichiestaType() {
        return new EsitoRichiestaType();
    }

    /**
     * Fornitura and Sintetico730 carry no Type suffix and have no QName here, so their element
     * names come from the classes themselves and not from this registry.
     */
    public Fornitura createFornitura() {
        return new Fornitura();
    }

    public IntestazioneP73Type createIntestazioneP73Type() {
        return new IntestazioneP73Type();
    }

    public Sintetico730 createSintetico730() {
        return new Sintetico730();
    }

    /**
     * The unqualified name resolves to the DatiAnagraficiType of this package. Frontespizio730Type
     * declares its DatiAnagrafici field with the common-package class of the same simple name,
     * which this factory does not create.
     */
    public DatiAnagraficiType createDatiAnagraficiType() {
        return new DatiAnagraficiType();
    }

    /**
     * This returns only the content object. To write it as a document root, pass it to
     * createElencoFonti at the end of this class, whose wrapper holds this same instance as its
     * value.
     */
    public ElencoFontiType createElencoFontiType() {
        return new ElencoFontiType();
    }

    public TassazioneSeparataType createTassazioneSeparataType() {
        return new TassazioneSeparataType();
    }

    public CreditoType createCreditoType() {
        return new CreditoType();
    }

    public ElementoIntegrativoType createElementoIntegrativoType() {
        return new ElementoIntegrativoType();
    }

    public ResiduoCreditoCompensAnnoImpostaType createResiduoCreditoCompensAnnoImpostaType() {
        return new ResiduoCreditoCompensAnnoImpostaType();
    }

    public ProspettoType createProspettoType() {
        return new ProspettoType();
    }

    /**
     * DetrazioneCreditiType is the only return type here that comes from the imported package
     * instead of this one. Moving or renaming that class changes this import, not the method.
     */
    public DetrazioneCreditiType createDetrazioneCreditiType() {
        return new DetrazioneCreditiType();
    }

    public PremiRisultatoType createPremiRisultatoType() {
        return new PremiRisultatoType();
    }

    public ModuloUlterioriDatiType createModuloUlterioriDatiType() {
        return new ModuloUlterioriDatiType();
    }

    public AltriRedditiType createAltriRedditiType() {
        return new AltriRedditiType();
    }

    public SpeseRateizzateAnniPrecedentiType createSpeseRateizzateAnniPrecedentiType() {
        return new SpeseRateizzateAnniPrecedentiType();
    }

    /**
     * Like Fornitura and Sintetico730, this class name and CreditoApe carry no Type suffix. The
     * create method name still copies the class name exactly, suffix or not.
     */
    public AcquistoCostruzioneAbitLocazione createAcquistoCostruzioneAbitLocazione() {
        return new AcquistoCostruzioneAbitLocazione();
    }

    public DomandaAccatastamentoType createDomandaAccatastamentoType() {
        return new DomandaAccatastamentoType();
    }

    public SpeseRateizzateType createSpeseRateizzateType() {
        return new SpeseRateizzateType();
    }

    /**
     * ModuloOneriType and PrimoModuloOneriType are separate classes with separate creators. The
     * same Modulo/PrimoModulo pairing recurs for the Familiari, CreditiImposta, PL and LavoroDip
     * modules, so the full class name decides which creator is meant.
     */
    public ModuloOneriType createModuloOneriType() {
        return new ModuloOneriType();
    }

    /**
     * CredErogazioneCulturaType and CreditoErogazioniCulturaType, created further down, are two
     * distinct classes with near-identical names. Match the class letter for letter.
     */
    public CredErogazioneCulturaType createCredErogazioneCulturaType() {
        return new CredErogazioneCulturaType();
    }

    /**
     * DetrazioniType is distinct from DetrazioniModuloType, and the same split holds for
     * Deduzioni, DatiAltreDetrazioni and PremiRisultato, each of which has a plain type and a
     * Modulo-suffixed type with its own creator.
     */
    public DetrazioniType createDetrazioniType() {
        return new DetrazioniType();
    }

    public SpeseArredoGiovaniCoppieType createSpeseArredoGiovaniCoppieType() {
        return new SpeseArredoGiovaniCoppieType();
    }

    public IvaAcquistoAbitazioneType createIvaAcquistoAbitazioneType() {
        return new IvaAcquistoAbitazioneType();
    }

    public ContributiPrevidenzaComplementareType createContributiPrevidenzaComplementareType() {
        return new ContributiPrevidenzaComplementareType();
    }

    public PeriodoDiLavoroType createPeriodoDiLavoroType() {
        return new PeriodoDiLavoroType();
    }

    public AltriOneriType createAltriOneriType() {
        return new AltriOneriType();
    }

    public CreditoNegoziazioneType createCreditoNegoziazioneType() {
        return new CreditoNegoziazioneType();
    }

    public RedditiRitenuteType createRedditiRitenuteType() {
        return new RedditiRitenuteType();
    }

    /**
     * PrimoModuloAccontiRitenuteType is a top-level class, separate from the nested
     * AccontiRitenuteType.Modulo created earlier, even though both describe a module of acconti
     * and ritenute.
     */
    public PrimoModuloAccontiRitenuteType createPrimoModuloAccontiRitenuteType() {
        return new PrimoModuloAccontiRitenuteType();
    }

    public RiepilogoRedditiType createRiepilogoRedditiType() {
        return new RiepilogoRedditiType();
    }

    public DatiConiugeType createDatiConiugeType() {
        return new DatiConiugeType();
    }

    public PrimoModuloFamiliariType createPrimoModuloFamiliariType() {
        return new PrimoModuloFamiliariType();
    }

    public DatiAltreDetrazioniModuloType createDatiAltreDetrazioniModuloType() {
        return new DatiAltreDetrazioniModuloType();
    }

    public DatiCatastaliRecuperoPatrimonioEdilizioType createDatiCatastaliRecuperoPatrimonioEdilizioType() {
        return new DatiCatastaliRecuperoPatrimonioEdilizioType();
    }

    public CreditoApe createCreditoApe() {
        return new CreditoApe();
    }

    public DeduzioniModuloType createDeduzioniModuloType() {
        return new DeduzioniModuloType();
    }

    public CreditoErogazioniScuolaType createCreditoErogazioniScuolaType() {
        return new CreditoErogazioniScuolaType();
    }

    public DatiAltreDetrazioniType createDatiAltreDetrazioniType() {
        return new DatiAltreDetrazioniType();
    }

    public FabbricatoAgevType createFabbricatoAgevType() {
        return new FabbricatoAgevType();
    }

    public ModuloTerrenoType createModuloTerrenoType() {
        return new ModuloTerrenoType();
    }

    public DebitoType createDebitoType() {
        return new DebitoType();
    }

    public CreditoStatoType createCreditoStatoType() {
        return new CreditoStatoType();
    }

    public DetrazioniCanoniLocazioneType createDetrazioniCanoniLocazioneType() {
        return new DetrazioniCanoniLocazioneType();
    }

    public AssegnoConiugeType createAssegnoConiugeType() {
        return new AssegnoConiugeType();
    }

    /**
     * AltriDatiType is distinct from the nested PrimoModuloPLType.Prospetto.AltriDati, which has
     * its own creator near the end of this class.
     */
    public AltriDatiType createAltriDatiType() {
        return new AltriDatiType();
    }

    public RedditiFabbricatiType createRedditiFabbricatiType() {
        return new RedditiFabbricatiType();
    }

    public LocazioniBreviType createLocazioniBreviType() {
        return new LocazioniBreviType();
    }

    public DettaglioType createDettaglioType() {
        return new DettaglioType();
    }

    /**
     * ResiduoCreditoCompensType and ResiduoCreditoCompensAnnoImpostaType are separate classes. The
     * longer name is not a subtype visible from here, so each is created by its own method.
     */
    public ResiduoCreditoCompensType createResiduoCreditoCompensType() {
        return new ResiduoCreditoCompensType();
    }

    public ConguaglioType createConguaglioType() {
        return new ConguaglioType();
    }

    public RedditiTassazioneSeparataType createRedditiTassazioneSeparataType() {
        return new RedditiTassazioneSeparataType();
    }

    public DatiPrimoFiglioType createDatiPrimoFiglioType() {
        return new DatiPrimoFiglioType();
    }

    public InterventoRecuperoPatrimonioEdilizioType createInterventoRecuperoPatrimonioEdilizioType() {
        return new InterventoRecuperoPatrimonioEdilizioType();
    }

    public ModuloCreditiImpostaType createModuloCreditiImpostaType() {
        return new ModuloCreditiImpostaType();
    }

    public RedditiCapitaleType createRedditiCapitaleType() {
        return new RedditiCapitaleType();
    }

    /**
     * CredImpEsteroType and CreditiImpostaRedditiEsteriType are two different classes with their
     * own creators. Neither creator is an alias for the other.
     */
    public CredImpEsteroType createCredImpEsteroType() {
        return new CredImpEsteroType();
    }

    public AltriRedditiUtiliType createAltriRedditiUtiliType() {
        return new AltriRedditiUtiliType();
    }

    public AltreDetrazioniType createAltreDetrazioniType() {
        return new AltreDetrazioniType();
    }

    public LavoroDipendenteType createLavoroDipendenteType() {
        return new LavoroDipendenteType();
    }

    /**
     * The method name copies the class name AcoontiCompensatiInternType exactly as spelled.
     * Renaming one without the other breaks compilation, and the class name must keep matching the
     * schema type it binds.
     */
    public AcoontiCompensatiInternType createAcoontiCompensatiInternType() {
        return new AcoontiCompensatiInternType();
    }

    public FabbricatoOrdType createFabbricatoOrdType() {
        return new FabbricatoOrdType();
    }

    public InterventoRisparmioEnergeticoType createInterventoRisparmioEnergeticoType() {
        return new InterventoRisparmioEnergeticoType();
    }

    public UlterioriDatiType createUlterioriDatiType() {
        return new UlterioriDatiType();
    }

    /**
     * Three creators concern Sisma Abruzzo credits: this top-level class,
     * CreditiImpostaAltriSismaAbruzzoType, and the nested
     * PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo. All three are distinct classes.
     */
    public CreditoImmobileSismaAbruzzoType createCreditoImmobileSismaAbruzzoType() {
        return new CreditoImmobileSismaAbruzzoType();
    }

    public ResiduoOnlusType createResiduoOnlusType() {
        return new ResiduoOnlusType();
    }

    public RestituzioneSommeType createRestituzioneSommeType() {
        return new RestituzioneSommeType();
    }

    /**
     * CreditiImpostaFabbicatiType is kept with this spelling to match its class, for the same
     * reason as above.
     */
    public CreditiImpostaFabbicatiType createCreditiImpostaFabbicatiType() {
        return new CreditiImpostaFabbicatiType();
    }

    public CreditiImpostaType createCreditiImpostaType() {
        return new CreditiImpostaType();
    }

    public DatiFamiliareType createDatiFamiliareType() {
        return new DatiFamiliareType();
    }

    public AnagraficaType createAnagraficaType() {
        return new AnagraficaType();
    }

    public EsenzioneAddComunaleType createEsenzioneAddComunaleType() {
        return new EsenzioneAddComunaleType();
    }

    public ContributoSolidarietaType createContributoSolidarietaType() {
        return new ContributoSolidarietaType();
    }

    /**
     * Frontespizio730Type declares both DomicilioFiscaleSaldo and DomicilioFiscaleAcconto with
     * this one class. Call this creator once for each field that is filled, because setting the
     * same instance on both fields would make a change through one visible through the other.
     */
    public DomicilioFiscaleType createDomicilioFiscaleType() {
        return new DomicilioFiscaleType();
    }

    public AltriCreditiImpostaType createAltriCreditiImpostaType() {
        return new AltriCreditiImpostaType();
    }

    public DeduzioniType createDeduzioniType() {
        return new DeduzioniType();
    }

    public PrimoModuloOneriType createPrimoModuloOneriType() {
        return new PrimoModuloOneriType();
    }

    /**
     * Frontespizio730Type marks its SoggettoFiscale element as required. The object returned here
     * has to be filled and set on the frontespizio before marshalling, since neither class checks
     * this.
     */
    public SoggettoFiscale730Type createSoggettoFiscale730Type() {
        return new SoggettoFiscale730Type();
    }

    public ImposteRimborsateType createImposteRimborsateType() {
        return new ImposteRimborsateType();
    }

    public PrimoModuloLavoroDipType createPrimoModuloLavoroDipType() {
        return new PrimoModuloLavoroDipType();
    }

    public CreditiF24Type createCreditiF24Type() {
        return new CreditiF24Type();
    }

    public RedditoEredeType createRedditoEredeType() {
        return new RedditoEredeType();
    }

    public CedolareSeccaType createCedolareSeccaType() {
        return new CedolareSeccaType();
    }

    public AltriRedditiDiversiType createAltriRedditiDiversiType() {
        return new AltriRedditiDiversiType();
    }

    public SezioneAltriReddType createSezioneAltriReddType() {
        return new SezioneAltriReddType();
    }

    public AltriRedditiLavoroAutonomoType createAltriRedditiLavoroAutonomoType() {
        return new AltriRedditiLavoroAutonomoType();
    }

    public CasellaAccontoType createCasellaAccontoType() {
        return new CasellaAccontoType();
    }

    public ErogazioniOnlusType createErogazioniOnlusType() {
        return new ErogazioniOnlusType();
    }

    public EsitoLiquidazioneType createEsitoLiquidazioneType() {
        return new EsitoLiquidazioneType();
    }

    public OpzioneProduttivitaType createOpzioneProduttivitaType() {
        return new OpzioneProduttivitaType();
    }

    public RitenuteLavoroDipType createRitenuteLavoroDipType() {
        return new RitenuteLavoroDipType();
    }

    public ModuloFabbricatoType createModuloFabbricatoType() {
        return new ModuloFabbricatoType();
    }

    public FondoPensioneDipendentiPubbliciType createFondoPensioneDipendentiPubbliciType() {
        return new FondoPensioneDipendentiPubbliciType();
    }

    public PremiRisultatoModuloType createPremiRisultatoModuloType() {
        return new PremiRisultatoModuloType();
    }

    public OneriNonAbbattutiType createOneriNonAbbattutiType() {
        return new OneriNonAbbattutiType();
    }

    /**
     * The returned frontespizio has all five fields null, including the required SoggettoFiscale
     * and DatiAnagrafici. Its setters accept any value, so the caller alone ensures both are set
     * before the object is written out.
     */
    public Frontespizio730Type createFrontespizio730Type() {
        return new Frontespizio730Type();
    }

    public DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType createDatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType() {
        return new DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType();
    }

    public AltreRitenuteType createAltreRitenuteType() {
        return new AltreRitenuteType();
    }

    public SpeseArredoType createSpeseArredoType() {
        return new SpeseArredoType();
    }

    public RedditoCampioneFranchiType createRedditoCampioneFranchiType() {
        return new RedditoCampioneFranchiType();
    }

    public AltreSpeseType createAltreSpeseType() {
        return new AltreSpeseType();
    }

    public CreditiImpostaAltriSismaAbruzzoType createCreditiImpostaAltriSismaAbruzzoType() {
        return new CreditiImpostaAltriSismaAbruzzoType();
    }

    public FamiliariType createFamiliariType() {
        return new FamiliariType();
    }

    public CompartoSicurezzaType createCompartoSicurezzaType() {
        return new CompartoSicurezzaType();
    }

    public AddizionaliType createAddizionaliType() {
        return new AddizionaliType();
    }

    public ModuloCreditoNegoziazioneType createModuloCreditoNegoziazioneType() {
        return new ModuloCreditoNegoziazioneType();
    }

    public CreditoErogazioniCulturaType createCreditoErogazioniCulturaType() {
        return new CreditoErogazioniCulturaType();
    }

    public RedditoCampioneType createRedditoCampioneType() {
        return new RedditoCampioneType();
    }

    public CreditiImpostaFondiPensioneType createCreditiImpostaFondiPensioneType() {
        return new CreditiImpostaFondiPensioneType();
    }

    public InquiliniAbitazionePrincipaleType createInquiliniAbitazionePrincipaleType() {
        return new InquiliniAbitazionePrincipaleType();
    }

    public GiorniPercentualeType createGiorniPercentualeType() {
        return new GiorniPercentualeType();
    }

    public ModuloAltriRedditiType createModuloAltriRedditiType() {
        return new ModuloAltriRedditiType();
    }

    public ModuloLavoroDipType createModuloLavoroDipType() {
        return new ModuloLavoroDipType();
    }

    public OneriType createOneriType() {
        return new OneriType();
    }

    public AltriRedditiDiversiDetrType createAltriRedditiDiversiDetrType() {
        return new AltriRedditiDiversiDetrType();
    }

    /**
     * EccedenzeType and EccedenzeOltreAnnoType are separate classes, each with its own creator, so
     * a value built by one cannot be assumed to fit a field typed as the other.
     */
    public EccedenzeType createEccedenzeType() {
        return new EccedenzeType();
    }

    public AltriRedditiAssLavType createAltriRedditiAssLavType() {
        return new AltriRedditiAssLavType();
    }

    public DetrazioniModuloType createDetrazioniModuloType() {
        return new DetrazioniModuloType();
    }

    public NRateType createNRateType() {
        return new NRateType();
    }

    /**
     * DettaglioFonteType, FonteType and DettaglioType are three separate classes with separate
     * creators. Check the declared type of the target field before picking one.
     */
    public DettaglioFonteType createDettaglioFonteType() {
        return new DettaglioFonteType();
    }

    public SpeseLeasingType createSpeseLeasingType() {
        return new SpeseLeasingType();
    }

    public ModuloPLType createModuloPLType() {
        return new ModuloPLType();
    }

    public MisuraAccontiType createMisuraAccontiType() {
        return new MisuraAccontiType();
    }

    public RedditiRitenuteSpeseType createRedditiRitenuteSpeseType() {
        return new RedditiRitenuteSpeseType();
    }

    public RedditiErediLegatariType createRedditiErediLegatariType() {
        return new RedditiErediLegatariType();
    }

    public AccontiIrpefAnnoImpostaType createAccontiIrpefAnnoImpostaType() {
        return new AccontiIrpefAnnoImpostaType();
    }

    public RedditiTerreniType createRedditiTerreniType() {
        return new RedditiTerreniType();
    }

    public CreditoVideosorveglianzaType createCreditoVideosorveglianzaType() {
        return new CreditoVideosorveglianzaType();
    }

    public RiduzionePressioneType createRiduzionePressioneType() {
        return new RiduzionePressioneType();
    }

    public IncrementoProduttivitaType createIncrementoProduttivitaType() {
        return new IncrementoProduttivitaType();
    }

    public SpeseLaureaRicaricaType createSpeseLaureaRicaricaType() {
        return new SpeseLaureaRicaricaType();
    }

    public Dati730IntegrativoType createDati730IntegrativoType() {
        return new Dati730IntegrativoType();
    }

    public RedditiLavoroDipType createRedditiLavoroDipType() {
        return new RedditiLavoroDipType();
    }

    public FonteType createFonteType() {
        return new FonteType();
    }

    public ProspettoLiquidazioneType createProspettoLiquidazioneType() {
        return new ProspettoLiquidazioneType();
    }

    public ImpostaNettaType createImpostaNettaType() {
        return new ImpostaNettaType();
    }

    public RitenuteAccontiSospesiType createRitenuteAccontiSospesiType() {
        return new RitenuteAccontiSospesiType();
    }

    public DatiContrattoType createDatiContrattoType() {
        return new DatiContrattoType();
    }

    public SoglieEsenzioneType createSoglieEsenzioneType() {
        return new SoglieEsenzioneType();
    }

    public TerrenoType createTerrenoType() {
        return new TerrenoType();
    }

    public ImpostaLordaType createImpostaLordaType() {
        return new ImpostaLordaType();
    }

    /**
     * The returned object has Sesso, DataNascita, ComuneNascita and ProvinciaNascita all null,
     * although the schema requires the first three. Nothing in this factory or in that class sets
     * or checks them.
     */
    public DatiNascitaPFType createDatiNascitaPFType() {
        return new DatiNascitaPFType();
    }

    public EccedenzeOltreAnnoType createEccedenzeOltreAnnoType() {
        return new EccedenzeOltreAnnoType();
    }

    public CreditiImpostaRedditiEsteriType createCreditiImpostaRedditiEsteriType() {
        return new CreditiImpostaRedditiEsteriType();
    }

    public ResiduoFabbricatiType createResiduoFabbricatiType() {
        return new ResiduoFabbricatiType();
    }

    /**
     * Inner-class factories from here onward are grouped after the top-level ones. Order in this
     * class has no effect on binding, so a new type can be placed anywhere, as long as its method
     * returns the exact class.
     */
    public DatiContabiliType.QuadroD createDatiContabiliTypeQuadroD() {
        // QuadroD's parent, DatiContabiliType, is created near the top of this class, because
        // nested creators are kept apart from their parents. Search by the parent's name to find
        // every creator related to one type.
        return new DatiContabiliType.QuadroD();
    }

    /**
     * Pignoramento exists as two different classes, one nested in AccontiRitenuteType.Modulo and
     * one in AccontiAltriDatiType. They are not interchangeable, so pick the factory for the
     * parent the value will be placed in.
     */
    public AccontiRitenuteType.Modulo.Pignoramento createAccontiRitenuteTypeModuloPignoramento() {
        return new AccontiRitenuteType.Modulo.Pignoramento();
    }

    /**
     * Like all the other nested factories, this one returns a new instance each time. It is never
     * cached, and callers own the returned object.
     */
    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio createSezioneDatiCatastaliRecuperoPatrimonioEdilizioTypeDatiCatastaliRecuperoPatrimonioEdilizio() {
        return new SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio();
    }

    public ModuloFamiliariType.PrimoFiglio createModuloFamiliariTypePrimoFiglio() {
        return new ModuloFamiliariType.PrimoFiglio();
    }

    public ModuloFamiliariType.Familiari createModuloFamiliariTypeFamiliari() {
        return new ModuloFamiliariType.Familiari();
    }

    public DatiCatastaliType.Particella createDatiCatastaliTypeParticella() {
        return new DatiCatastaliType.Particella();
    }

    public PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione createPrimoModuloCreditiImpostaTypeCreditiImpostaFondiPensione() {
        return new PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione();
    }

    public PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo createPrimoModuloCreditiImpostaTypeCreditoPrimaCasaSismaAbruzzo() {
        return new PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo();
    }

    public PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione createPrimoModuloCreditiImpostaTypeCreditoIncrementoOccupazione() {
        return new PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione();
    }

    public DocumentoP73Type.EsitiContabili createDocumentoP73TypeEsitiContabili() {
        return new DocumentoP73Type.EsitiContabili();
    }

    /**
     * ProspettoRideterminato has no nested creators in this factory, while its sibling Prospetto
     * has LiquidazioneImposte and AltriDati beneath it.
     */
    public PrimoModuloPLType.ProspettoRideterminato createPrimoModuloPLTypeProspettoRideterminato() {
        return new PrimoModuloPLType.ProspettoRideterminato();
    }

    /**
     * This AltriDati is nested under PrimoModuloPLType.Prospetto and is not the top-level
     * AltriDatiType. The two have different creators and different classes.
     */
    public PrimoModuloPLType.Prospetto.AltriDati createPrimoModuloPLTypeProspettoAltriDati() {
        return new PrimoModuloPLType.Prospetto.AltriDati();
    }

    /**
     * EsitoAddRegionale, EsitoAddComunale and AccontoAddComunale are separate nested classes of
     * LiquidazioneImposte, each with its own creator. An instance of one cannot be put into a
     * field typed as another.
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale createPrimoModuloPLTypeProspettoLiquidazioneImposteEsitoAddRegionale() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale();
    }

    /**
     * Each nested creator's name joins every enclosing class name in order, here
     * PrimoModuloPLType, Prospetto, LiquidazioneImposte and EsitoAddComunale. A new nested class
     * should follow the same pattern so its creator stays easy to find.
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale createPrimoModuloPLTypeProspettoLiquidazioneImposteEsitoAddComunale() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale();
    }

    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale createPrimoModuloPLTypeProspettoLiquidazioneImposteAccontoAddComunale() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale();
    }

    public AccontiAltriDatiType.Pignoramento createAccontiAltriDatiTypePignoramento() {
        return new AccontiAltriDatiType.Pignoramento();
    }

    /**
     * AnagraficaContribuente is nested in EsitoRichiestaType and is a distinct class from the
     * top-level AnagraficaType created by createAnagraficaType.
     */
    public EsitoRichiestaType.AnagraficaContribuente createEsitoRichiestaTypeAnagraficaContribuente() {
        return new EsitoRichiestaType.AnagraficaContribuente();
    }

    /**
     * Namespace and name must match _ElencoFonti_QNAME exactly. The annotation tells JAXB which
     * element to unmarshal into this method's return type, and the QName is what the returned
     * wrapper is written out as. If the two drift apart, the element read in will not match the
     * one written out.
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:p73", name = "ElencoFonti")
    public JAXBElement<ElencoFontiType> createElencoFonti(ElencoFontiType value) {
        // Scope is null, so ElencoFonti is registered as a global element and is not confined to
        // any enclosing type. The declared type is passed explicitly because the generic type of
        // value is erased at runtime.
        return new JAXBElement<ElencoFontiType>(_ElencoFonti_QNAME, ElencoFontiType.class, null, value);
    }

}
