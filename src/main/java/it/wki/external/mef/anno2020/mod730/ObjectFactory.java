/*
 * Registers the 730 tax-return schema with JAXB and builds instances of its classes and global
 * elements. A JAXBContext built over this package or class reads the registry to learn which XML
 * element names map to which Java types. The many no-argument create methods each return a fresh,
 * empty bean that the caller fills before marshalling. The annotated methods at the end turn a
 * filled bean into a named global element, using the four static QName constants as names; those
 * constants are the only state the class keeps, so no call depends on another and calls may come
 * in any order.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Element name for the 730 header, used only by createIntestazione below. QName equality
     * compares namespace URI and local part together, so both strings must match the schema
     * exactly. If either one changes, documents carrying the old name no longer map to this
     * element, and marshalled output carries the new name instead.
     */
    private final static QName _Intestazione_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:730", "Intestazione");
    /**
     * Shares the local part "Fornitura" with the substitution-head element declared on
     * createFornituraTm, but its namespace string differs from that one. The two QNames are
     * therefore unequal, which lets both declarations exist in the same registry without
     * colliding.
     */
    private final static QName _Fornitura_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:730", "Fornitura");
    /**
     * Name of the Documento730 element, used only by createDocumento730. Its local part differs
     * from the Documento element below as well as its namespace, so the two documents never
     * resolve to the same factory method.
     */
    private final static QName _Documento730_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:730", "Documento730");
    /**
     * The only constant in the common namespace rather than the sco:730 one. An element named
     * Documento in the sco:730 namespace would form a different QName and would not be matched by
     * createDocumento.
     */
    private final static QName _Documento_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:common", "Documento");

    /**
     * A new instance on each call, with no caching, so two calls never return the same object and
     * a bean filled for one document cannot leak into another. Every no-argument create method
     * below follows this same pattern, and none of them sets any field, so a caller must populate
     * the result before marshalling it.
     */
    public Scelta5PerMilleType createScelta5PerMilleType() {
        return new Scelta5PerMilleType();
    }

    public VistoConformitaType createVistoConformitaType() {
        return new VistoConformitaType();
    }

    public DatiContabiliType createDatiContabiliType() {
        return new DatiContabiliType();
    }

    public AccontiRitenuteType createAccontiRitenuteType() {
        return new AccontiRitenuteType();
    }

    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType createSezioneDatiCatastaliRecuperoPatrimonioEdilizioType() {
        return new SezioneDatiCatastaliRecuperoPatrimonioEdilizioType();
    }

    /**
     * First of several top-level classes whose nested classes get their own factory methods below.
     * Those nested classes are built with new Outer.Inner() and no enclosing instance, which Java
     * allows only for static nested classes. Each method name joins the outer and inner names, so
     * equal simple names do not clash. For example, Documento7304.AltriDati and
     * Documento730Type.AltriDati become createDocumento7304AltriDati and
     * createDocumento730TypeAltriDati.
     */
    public Documento7304 createDocumento7304() {
        return new Documento7304();
    }

    /**
     * One level of nesting inside Documento7304. The method name repeats the full path, so moving
     * a nested class to another outer class changes both the new-expression and the method name,
     * and any caller of the old name must change too.
     */
    public Documento7304.DatiContabili7304 createDocumento7304DatiContabili7304() {
        return new Documento7304.DatiContabili7304();
    }

    /**
     * Three names deep. Its own nested Conguaglio, created near the end of this class, goes one
     * level further. That Conguaglio is a separate class from the top-level ConguaglioType, and a
     * value of one cannot be passed where the other is expected.
     */
    public Documento7304.DatiContabili7304.Ordinario7304 createDocumento7304DatiContabili7304Ordinario7304() {
        return new Documento7304.DatiContabili7304.Ordinario7304();
    }

    /**
     * Outer class for the assistance-provider variants. Its nested DatiCaf7304,
     * DatiProfessionista7304, DatiAssociazione7304 and DatiAgenzia7304 each have their own factory
     * method, so the caller picks the variant by choosing the method to call.
     */
    public Documento7304.SoggettoAssFiscale7304 createDocumento7304SoggettoAssFiscale7304() {
        return new Documento7304.SoggettoAssFiscale7304();
    }

    public Documento7304.SoggettoAssFiscale7304.DatiCaf7304 createDocumento7304SoggettoAssFiscale7304DatiCaf7304() {
        return new Documento7304.SoggettoAssFiscale7304.DatiCaf7304();
    }

    /**
     * Four names deep. Its nested DomicilioUffPeriferico, created further down, is the deepest
     * path in this factory, and its method name concatenates all five class names in order.
     */
    public Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf createDocumento7304SoggettoAssFiscale7304DatiCaf7304UfficioPerifericoCaf() {
        return new Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf();
    }

    public ModuloFamiliariType createModuloFamiliariType() {
        return new ModuloFamiliariType();
    }

    public DatiCatastaliType createDatiCatastaliType() {
        return new DatiCatastaliType();
    }

    public ImportiRimborsare7304Type createImportiRimborsare7304Type() {
        return new ImportiRimborsare7304Type();
    }

    public PrimoModuloCreditiImpostaType createPrimoModuloCreditiImpostaType() {
        return new PrimoModuloCreditiImpostaType();
    }

    public DichiarazioneDichType createDichiarazioneDichType() {
        return new DichiarazioneDichType();
    }

    public PrimoModuloPLType createPrimoModuloPLType() {
        return new PrimoModuloPLType();
    }

    /**
     * Prospetto is a static nested class of PrimoModuloPLType. It is created on its own here, not
     * through the outer bean, so the caller must attach it to a PrimoModuloPLType for it to appear
     * in the output.
     */
    public PrimoModuloPLType.Prospetto createPrimoModuloPLTypeProspetto() {
        return new PrimoModuloPLType.Prospetto();
    }

    /**
     * Three levels deep. The EsitoAddRegionale, EsitoAddComunale and AccontoAddComunale classes
     * are nested one level further inside this class and are created by methods near the end of
     * the factory.
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte createPrimoModuloPLTypeProspettoLiquidazioneImposte() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte();
    }

    public ImportiTrattenere7304Type createImportiTrattenere7304Type() {
        return new ImportiTrattenere7304Type();
    }

    public SoggettoAssistenzaFiscaleDocType createSoggettoAssistenzaFiscaleDocType() {
        return new SoggettoAssistenzaFiscaleDocType();
    }

    public SostitutoType createSostitutoType() {
        return new SostitutoType();
    }

    /**
     * The declared type that createDocumento730 takes. Build and fill a bean from here, then pass
     * it to that method to get a named element for marshalling.
     */
    public Documento730Type createDocumento730Type() {
        return new Documento730Type();
    }

    /**
     * createIntestazione accepts only this class as its parameter type. The separate
     * IntestazioneType created later in this factory cannot be passed there; the compiler rejects
     * it.
     */
    public Intestazione730Type createIntestazione730Type() {
        return new Intestazione730Type();
    }

    /**
     * Overloaded with the one-argument createFornitura near the end, and Java picks between them
     * by argument count. This one returns a bare Fornitura bean. The other wraps a given bean in a
     * JAXBElement named by _Fornitura_QNAME.
     */
    public Fornitura createFornitura() {
        return new Fornitura();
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

    public DetrazioneCreditiType createDetrazioneCreditiType() {
        return new DetrazioneCreditiType();
    }

    public Mod730IntegrativoType createMod730IntegrativoType() {
        return new Mod730IntegrativoType();
    }

    public PremiRisultatoType createPremiRisultatoType() {
        return new PremiRisultatoType();
    }

    public DatiCAFType createDatiCAFType() {
        return new DatiCAFType();
    }

    public VersamentiF24Type createVersamentiF24Type() {
        return new VersamentiF24Type();
    }

    public ModuloUlterioriDatiType createModuloUlterioriDatiType() {
        return new ModuloUlterioriDatiType();
    }

    public AltriRedditiType createAltriRedditiType() {
        return new AltriRedditiType();
    }

    public AccontiAltriDatiType createAccontiAltriDatiType() {
        return new AccontiAltriDatiType();
    }

    public SpeseRateizzateAnniPrecedentiType createSpeseRateizzateAnniPrecedentiType() {
        return new SpeseRateizzateAnniPrecedentiType();
    }

    public DomandaAccatastamentoType createDomandaAccatastamentoType() {
        return new DomandaAccatastamentoType();
    }

    public SpeseRateizzateType createSpeseRateizzateType() {
        return new SpeseRateizzateType();
    }

    public ModuloOneriType createModuloOneriType() {
        return new ModuloOneriType();
    }

    public DatiCondominioType createDatiCondominioType() {
        return new DatiCondominioType();
    }

    public CredErogazioneCulturaType createCredErogazioneCulturaType() {
        return new CredErogazioneCulturaType();
    }

    public FirmaDichiarazioneType createFirmaDichiarazioneType() {
        return new FirmaDichiarazioneType();
    }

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

    public AnnotazioneType createAnnotazioneType() {
        return new AnnotazioneType();
    }

    public ModuloAnnotazioniType createModuloAnnotazioniType() {
        return new ModuloAnnotazioniType();
    }

    public PeriodoDiLavoroType createPeriodoDiLavoroType() {
        return new PeriodoDiLavoroType();
    }

    public DatiRettificatiType createDatiRettificatiType() {
        return new DatiRettificatiType();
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

    public FuoriAssistenzaType createFuoriAssistenzaType() {
        return new FuoriAssistenzaType();
    }

    public CreditoApe createCreditoApe() {
        return new CreditoApe();
    }

    public DeduzioniModuloType createDeduzioniModuloType() {
        return new DeduzioniModuloType();
    }

    public ImportiRimborsare7304IntegrativoType createImportiRimborsare7304IntegrativoType() {
        return new ImportiRimborsare7304IntegrativoType();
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

    public AltriDatiType createAltriDatiType() {
        return new AltriDatiType();
    }

    public RedditiFabbricatiType createRedditiFabbricatiType() {
        return new RedditiFabbricatiType();
    }

    public BonusIrpefType createBonusIrpefType() {
        return new BonusIrpefType();
    }

    public LocazioniBreviType createLocazioniBreviType() {
        return new LocazioniBreviType();
    }

    public ResiduoCreditoCompensType createResiduoCreditoCompensType() {
        return new ResiduoCreditoCompensType();
    }

    /**
     * Top-level class, distinct from the Conguaglio nested in
     * Documento7304.DatiContabili7304.Ordinario7304. Objects from the two factory methods are not
     * interchangeable.
     */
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

    public AcoontiCompensatiInternType createAcoontiCompensatiInternType() {
        return new AcoontiCompensatiInternType();
    }

    public FrontespizioConType createFrontespizioConType() {
        return new FrontespizioConType();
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

    public DatiFornitoreType createDatiFornitoreType() {
        return new DatiFornitoreType();
    }

    public CreditoImmobileSismaAbruzzoType createCreditoImmobileSismaAbruzzoType() {
        return new CreditoImmobileSismaAbruzzoType();
    }

    public ResiduoOnlusType createResiduoOnlusType() {
        return new ResiduoOnlusType();
    }

    public RestituzioneSommeType createRestituzioneSommeType() {
        return new RestituzioneSommeType();
    }

    public CreditiImpostaFabbicatiType createCreditiImpostaFabbicatiType() {
        return new CreditiImpostaFabbicatiType();
    }

    public CreditiImpostaType createCreditiImpostaType() {
        return new CreditiImpostaType();
    }

    public DatiFamiliareType createDatiFamiliareType() {
        return new DatiFamiliareType();
    }

    public EsenzioneAddComunaleType createEsenzioneAddComunaleType() {
        return new EsenzioneAddComunaleType();
    }

    public ContributoSolidarietaType createContributoSolidarietaType() {
        return new ContributoSolidarietaType();
    }

    /**
     * A different class from DomicilioFiscaleTypeCommon, created later in this factory. Callers
     * must choose by the exact class name the enclosing bean's setter expects; the compiler
     * catches a mismatch.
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

    public ResidenzaType createResidenzaType() {
        return new ResidenzaType();
    }

    public RettificaType createRettificaType() {
        return new RettificaType();
    }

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

    public ResidenzaAnagrafica730Type createResidenzaAnagrafica730Type() {
        return new ResidenzaAnagrafica730Type();
    }

    public CreditoIncrementoOccupazioneType createCreditoIncrementoOccupazioneType() {
        return new CreditoIncrementoOccupazioneType();
    }

    public CedolareSeccaType createCedolareSeccaType() {
        return new CedolareSeccaType();
    }

    public RappresentanteType createRappresentanteType() {
        return new RappresentanteType();
    }

    public Importo7304 createImporto7304() {
        return new Importo7304();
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

    public QuadroIType createQuadroIType() {
        return new QuadroIType();
    }

    public ErogazioniOnlusType createErogazioniOnlusType() {
        return new ErogazioniOnlusType();
    }

    public EsitoLiquidazioneType createEsitoLiquidazioneType() {
        return new EsitoLiquidazioneType();
    }

    public ResidenzaRappresentanteType createResidenzaRappresentanteType() {
        return new ResidenzaRappresentanteType();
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

    public ComunicazioneAmministratoreType createComunicazioneAmministratoreType() {
        return new ComunicazioneAmministratoreType();
    }

    public FondoPensioneDipendentiPubbliciType createFondoPensioneDipendentiPubbliciType() {
        return new FondoPensioneDipendentiPubbliciType();
    }

    public PremiRisultatoModuloType createPremiRisultatoModuloType() {
        return new PremiRisultatoModuloType();
    }

    public DatiProfessionistaType createDatiProfessionistaType() {
        return new DatiProfessionistaType();
    }

    public OneriNonAbbattutiType createOneriNonAbbattutiType() {
        return new OneriNonAbbattutiType();
    }

    /**
     * One of several frontespizio classes in this factory, along with FrontespizioConType,
     * FrontespizioDichType, FrontespizioType and the nested DichiarazioneDichType.Frontespizio.
     * Each is its own class with its own factory method.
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

    public DatiAssociazioniProfessionaleType createDatiAssociazioniProfessionaleType() {
        return new DatiAssociazioniProfessionaleType();
    }

    public AcquistoCostruzioneAbitType createAcquistoCostruzioneAbitType() {
        return new AcquistoCostruzioneAbitType();
    }

    public SpeseArredoType createSpeseArredoType() {
        return new SpeseArredoType();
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

    public ModuloDatiRettificatiType createModuloDatiRettificatiType() {
        return new ModuloDatiRettificatiType();
    }

    public QuadroKType createQuadroKType() {
        return new QuadroKType();
    }

    public FrontespizioDichType createFrontespizioDichType() {
        return new FrontespizioDichType();
    }

    public ModuloCreditoNegoziazioneType createModuloCreditoNegoziazioneType() {
        return new ModuloCreditoNegoziazioneType();
    }

    public CreditoErogazioniCulturaType createCreditoErogazioniCulturaType() {
        return new CreditoErogazioniCulturaType();
    }

    public DomicilioSoggAssFiscaleType createDomicilioSoggAssFiscaleType() {
        return new DomicilioSoggAssFiscaleType();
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

    public PignoramentoType createPignoramentoType() {
        return new PignoramentoType();
    }

    public ModuloAltriRedditiType createModuloAltriRedditiType() {
        return new ModuloAltriRedditiType();
    }

    public ModuloLavoroDipType createModuloLavoroDipType() {
        return new ModuloLavoroDipType();
    }

    public DichiarazioneConType createDichiarazioneConType() {
        return new DichiarazioneConType();
    }

    public OneriType createOneriType() {
        return new OneriType();
    }

    public AltriRedditiDiversiDetrType createAltriRedditiDiversiDetrType() {
        return new AltriRedditiDiversiDetrType();
    }

    public EccedenzeType createEccedenzeType() {
        return new EccedenzeType();
    }

    public AltriRedditiAssLavType createAltriRedditiAssLavType() {
        return new AltriRedditiAssLavType();
    }

    public DetrazioniModuloType createDetrazioniModuloType() {
        return new DetrazioniModuloType();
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

    public ModuloComunicazioneType createModuloComunicazioneType() {
        return new ModuloComunicazioneType();
    }

    public CreditoVideosorveglianzaType createCreditoVideosorveglianzaType() {
        return new CreditoVideosorveglianzaType();
    }

    public SpeseLaureaRicaricaType createSpeseLaureaRicaricaType() {
        return new SpeseLaureaRicaricaType();
    }

    public ProspettoAnnotazioniType createProspettoAnnotazioniType() {
        return new ProspettoAnnotazioniType();
    }

    public Dati730IntegrativoType createDati730IntegrativoType() {
        return new Dati730IntegrativoType();
    }

    public RedditiLavoroDipType createRedditiLavoroDipType() {
        return new RedditiLavoroDipType();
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

    public Messaggio createMessaggio() {
        return new Messaggio();
    }

    public IntestazioneType createIntestazioneType() {
        return new IntestazioneType();
    }

    public ContenutoType createContenutoType() {
        return new ContenutoType();
    }

    /**
     * The declared type that createDocumento takes, paired with the common-namespace QName in
     * _Documento_QNAME.
     */
    public DocumentoTypeCommon createDocumentoTypeCommon() {
        return new DocumentoTypeCommon();
    }

    public DomicilioFiscaleTypeCommon createDomicilioFiscaleTypeCommon() {
        return new DomicilioFiscaleTypeCommon();
    }

    public FirmaType createFirmaType() {
        return new FirmaType();
    }

    public DomicilioItaType createDomicilioItaType() {
        return new DomicilioItaType();
    }

    public FrontespizioType createFrontespizioType() {
        return new FrontespizioType();
    }

    public DomicilioEEType createDomicilioEEType() {
        return new DomicilioEEType();
    }

    public FirmaRevisoreType createFirmaRevisoreType() {
        return new FirmaRevisoreType();
    }

    public SoggettiNonResidentiType createSoggettiNonResidentiType() {
        return new SoggettiNonResidentiType();
    }

    public DatiSottoscrittoreType createDatiSottoscrittoreType() {
        return new DatiSottoscrittoreType();
    }

    public DatiAnagraficiType createDatiAnagraficiType() {
        return new DatiAnagraficiType();
    }

    public PersoneFisicheType createPersoneFisicheType() {
        return new PersoneFisicheType();
    }

    public ResidenzaEsteraType createResidenzaEsteraType() {
        return new ResidenzaEsteraType();
    }

    public SoggettiDiversiDaPFType createSoggettiDiversiDaPFType() {
        return new SoggettiDiversiDaPFType();
    }

    public ResidenzaAnagraficaType createResidenzaAnagraficaType() {
        return new ResidenzaAnagraficaType();
    }

    public SoggettoFiscaleType createSoggettoFiscaleType() {
        return new SoggettoFiscaleType();
    }

    public ImpegnoATrasmettereType createImpegnoATrasmettereType() {
        return new ImpegnoATrasmettereType();
    }

    public TipoDichiarazioneType createTipoDichiarazioneType() {
        return new TipoDichiarazioneType();
    }

    public Scelta8PerMilleType createScelta8PerMilleType() {
        return new Scelta8PerMilleType();
    }

    public Scelta2PerMilleAssCultType createScelta2PerMilleAssCultType() {
        return new Scelta2PerMilleAssCultType();
    }

    public Scelta2PerMilleType createScelta2PerMilleType() {
        return new Scelta2PerMilleType();
    }

    public ScelteType createScelteType() {
        return new ScelteType();
    }

    public StatoType createStatoType() {
        return new StatoType();
    }

    /**
     * From here on, the methods create static nested classes of the top-level types above. Each
     * name again joins the outer and inner class names.
     */
    public Scelta5PerMilleType.SostegnoSocialeComune createScelta5PerMilleTypeSostegnoSocialeComune() {
        return new Scelta5PerMilleType.SostegnoSocialeComune();
    }

    public VistoConformitaType.VistoCAF createVistoConformitaTypeVistoCAF() {
        return new VistoConformitaType.VistoCAF();
    }

    public DatiContabiliType.QuadroD createDatiContabiliTypeQuadroD() {
        return new DatiContabiliType.QuadroD();
    }

    public AccontiRitenuteType.Modulo createAccontiRitenuteTypeModulo() {
        return new AccontiRitenuteType.Modulo();
    }

    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio createSezioneDatiCatastaliRecuperoPatrimonioEdilizioTypeDatiCatastaliRecuperoPatrimonioEdilizio() {
        return new SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio();
    }

    public Documento7304.DatiAnagraficiDichiarante createDocumento7304DatiAnagraficiDichiarante() {
        return new Documento7304.DatiAnagraficiDichiarante();
    }

    public Documento7304.AltriDati createDocumento7304AltriDati() {
        return new Documento7304.AltriDati();
    }

    public Documento7304.DatiContabili7304.Integrativo7304 createDocumento7304DatiContabili7304Integrativo7304() {
        return new Documento7304.DatiContabili7304.Integrativo7304();
    }

    public Documento7304.DatiContabili7304.Ordinario7304.Conguaglio createDocumento7304DatiContabili7304Ordinario7304Conguaglio() {
        return new Documento7304.DatiContabili7304.Ordinario7304.Conguaglio();
    }

    public Documento7304.SoggettoAssFiscale7304.DatiProfessionista7304 createDocumento7304SoggettoAssFiscale7304DatiProfessionista7304() {
        return new Documento7304.SoggettoAssFiscale7304.DatiProfessionista7304();
    }

    public Documento7304.SoggettoAssFiscale7304.DatiAssociazione7304 createDocumento7304SoggettoAssFiscale7304DatiAssociazione7304() {
        return new Documento7304.SoggettoAssFiscale7304.DatiAssociazione7304();
    }

    public Documento7304.SoggettoAssFiscale7304.DatiAgenzia7304 createDocumento7304SoggettoAssFiscale7304DatiAgenzia7304() {
        return new Documento7304.SoggettoAssFiscale7304.DatiAgenzia7304();
    }

    public Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf.DomicilioUffPeriferico createDocumento7304SoggettoAssFiscale7304DatiCaf7304UfficioPerifericoCafDomicilioUffPeriferico() {
        return new Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf.DomicilioUffPeriferico();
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

    /**
     * ImportiRimborsare7304Type nests AddRegRimborsare and AddComRimborsare.
     * ImportiTrattenere7304Type, further down, nests similarly named AddRegTrattenere and
     * AddComTrattenere. They are four separate classes, so an amount built for one cannot be
     * placed in the other.
     */
    public ImportiRimborsare7304Type.AddRegRimborsare createImportiRimborsare7304TypeAddRegRimborsare() {
        return new ImportiRimborsare7304Type.AddRegRimborsare();
    }

    public ImportiRimborsare7304Type.AddComRimborsare createImportiRimborsare7304TypeAddComRimborsare() {
        return new ImportiRimborsare7304Type.AddComRimborsare();
    }

    public PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione createPrimoModuloCreditiImpostaTypeCreditiImpostaFondiPensione() {
        return new PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione();
    }

    public PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo createPrimoModuloCreditiImpostaTypeCreditoPrimaCasaSismaAbruzzo() {
        return new PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo();
    }

    /**
     * A different class from the top-level FrontespizioType and Frontespizio730Type. Likewise the
     * nested FuoriAssistenza just below is separate from the top-level FuoriAssistenzaType.
     */
    public DichiarazioneDichType.Frontespizio createDichiarazioneDichTypeFrontespizio() {
        return new DichiarazioneDichType.Frontespizio();
    }

    public DichiarazioneDichType.FuoriAssistenza createDichiarazioneDichTypeFuoriAssistenza() {
        return new DichiarazioneDichType.FuoriAssistenza();
    }

    public PrimoModuloPLType.ProspettoRideterminato createPrimoModuloPLTypeProspettoRideterminato() {
        return new PrimoModuloPLType.ProspettoRideterminato();
    }

    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale createPrimoModuloPLTypeProspettoLiquidazioneImposteEsitoAddRegionale() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale();
    }

    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale createPrimoModuloPLTypeProspettoLiquidazioneImposteEsitoAddComunale() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale();
    }

    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale createPrimoModuloPLTypeProspettoLiquidazioneImposteAccontoAddComunale() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale();
    }

    public ImportiTrattenere7304Type.AddRegTrattenere createImportiTrattenere7304TypeAddRegTrattenere() {
        return new ImportiTrattenere7304Type.AddRegTrattenere();
    }

    public ImportiTrattenere7304Type.AddComTrattenere createImportiTrattenere7304TypeAddComTrattenere() {
        return new ImportiTrattenere7304Type.AddComTrattenere();
    }

    public ImportiTrattenere7304Type.AddComAccontoTrattenere createImportiTrattenere7304TypeAddComAccontoTrattenere() {
        return new ImportiTrattenere7304Type.AddComAccontoTrattenere();
    }

    public SoggettoAssistenzaFiscaleDocType.DatiCafDoc createSoggettoAssistenzaFiscaleDocTypeDatiCafDoc() {
        return new SoggettoAssistenzaFiscaleDocType.DatiCafDoc();
    }

    public SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc createSoggettoAssistenzaFiscaleDocTypeDatiProfessionistaDoc() {
        return new SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc();
    }

    public SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc createSoggettoAssistenzaFiscaleDocTypeDatiAssociazioneDoc() {
        return new SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc();
    }

    public SostitutoType.DatiAnagraficiPF createSostitutoTypeDatiAnagraficiPF() {
        return new SostitutoType.DatiAnagraficiPF();
    }

    /**
     * The third AltriDati-like class in this factory, besides Documento7304.AltriDati and the
     * top-level AltriDatiType. The joined method name is the only thing that separates it from
     * Documento7304.AltriDati.
     */
    public Documento730Type.AltriDati createDocumento730TypeAltriDati() {
        return new Documento730Type.AltriDati();
    }

    public Documento730Type.EsitiContabili createDocumento730TypeEsitiContabili() {
        return new Documento730Type.EsitiContabili();
    }

    /**
     * Binds the global element Intestazione in the sco:730 namespace to this method. When
     * unmarshalling, JAXB resolves a root element with that name to Intestazione730Type. When
     * marshalling, the JAXBElement this method returns gives the output element its name.
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:730", name = "Intestazione")
    public JAXBElement<Intestazione730Type> createIntestazione(Intestazione730Type value) {
        // The arguments are element name, declared type, scope and value. A null scope is JAXB's
        // marker for a global element. A null value yields an element that JAXBElement reports as
        // nil. If the value's runtime class is a subclass of Intestazione730Type, the marshaller
        // writes an xsi:type attribute, because it differs from the declared type.
        return new JAXBElement<>(_Intestazione_QNAME, Intestazione730Type.class, null, value);
    }

    /**
     * Makes this Fornitura a member of the substitution group headed by the Fornitura element in
     * the telent:v1 namespace, the element declared on createFornituraTm. Wherever the schema
     * allows that head element, this sco:730 element may appear instead. When read back, it
     * resolves here rather than to the head.
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:730", name = "Fornitura", substitutionHeadNamespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", substitutionHeadName = "Fornitura")
    public JAXBElement<Fornitura> createFornitura(Fornitura value) {
        // Worked case: createFornitura(f) returns a JAXBElement named by _Fornitura_QNAME, meaning
        // local part Fornitura in the sco:730 namespace, with declared type Fornitura, global
        // scope and value f. Marshalling it writes f under that name, not under the head's
        // telent:v1 name.
        return new JAXBElement<>(_Fornitura_QNAME, Fornitura.class, null, value);
    }

    /**
     * Declares Documento730 as a global element. A JAXBContext can then unmarshal a document whose
     * root element has this name into a Documento730Type value held in a JAXBElement.
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:730", name = "Documento730")
    public JAXBElement<Documento730Type> createDocumento730(Documento730Type value) {
        // Same construction as createIntestazione, with the name from _Documento730_QNAME and
        // declared type Documento730Type. For a bean d, the result marshals as a Documento730
        // element in the sco:730 namespace containing d's content.
        return new JAXBElement<>(_Documento730_QNAME, Documento730Type.class, null, value);
    }

    /**
     * The head of the substitution group referenced by the sco:730 Fornitura declaration. Unlike
     * the other element methods, this one takes a plain Object and returns a FornituraTm, and no
     * QName constant is used, so the element name exists only in this annotation.
     */
    @XmlElementDecl(namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", name = "Fornitura")
    public FornituraTm createFornituraTm(Object value) {
        // The value is handed unchanged to the FornituraTm constructor. Nothing here checks its
        // type, so what that constructor accepts decides what may be passed.
        return new FornituraTm(value);
    }

    /**
     * Declares the Documento element in the common namespace, so a JAXBContext built over this
     * registry also resolves that root name.
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:common", name = "Documento")
    public JAXBElement<DocumentoTypeCommon> createDocumento(DocumentoTypeCommon value) {
        // For a DocumentoTypeCommon bean c, returns a JAXBElement named by _Documento_QNAME,
        // meaning Documento in the common namespace, with declared type DocumentoTypeCommon,
        // global scope and value c, ready for a marshaller.
        return new JAXBElement<>(_Documento_QNAME, DocumentoTypeCommon.class, null, value);
    }
}
