package it.gov.telrelio.specifichetecniche.p7320.sco.p73;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the it.gov.telrelio.specifichetecniche.p7320.sco.p73 package. 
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

    private final static QName _ElencoFonti_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:p73", "ElencoFonti");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: it.gov.telrelio.specifichetecniche.p7320.sco.p73
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DatiContabiliType }
     * 
     */
    public DatiContabiliType createDatiContabiliType() {
        // Every create method here is stateless. It only calls the public no-argument constructor,
        // and one ObjectFactory can be shared or thrown away freely. Removing the no-argument
        // constructor from a bound class would break both this method and JAXB's own
        // unmarshalling, which also needs it.
        return new DatiContabiliType();
    }

    /**
     * Create an instance of {@link ModuloFamiliariType }
     * 
     */
    public ModuloFamiliariType createModuloFamiliariType() {
        return new ModuloFamiliariType();
    }

    /**
     * Create an instance of {@link DatiCatastaliType }
     * 
     */
    public DatiCatastaliType createDatiCatastaliType() {
        return new DatiCatastaliType();
    }

    /**
     * Create an instance of {@link PrimoModuloCreditiImpostaType }
     * 
     */
    public PrimoModuloCreditiImpostaType createPrimoModuloCreditiImpostaType() {
        return new PrimoModuloCreditiImpostaType();
    }

    /**
     * Create an instance of {@link AccontiRitenuteType }
     * 
     */
    public AccontiRitenuteType createAccontiRitenuteType() {
        return new AccontiRitenuteType();
    }

    /**
     * Create an instance of {@link AccontiRitenuteType.Modulo }
     * 
     */
    public AccontiRitenuteType.Modulo createAccontiRitenuteTypeModulo() {
        // Modulo is nested inside AccontiRitenuteType. Each call yields a fresh, empty instance,
        // so repeated modules must each be created and added to their parent on their own.
        return new AccontiRitenuteType.Modulo();
    }

    /**
     * Create an instance of {@link DocumentoP73Type }
     * 
     */
    public DocumentoP73Type createDocumentoP73Type() {
        // DocumentoP73Type gets a plain instance here. Wrapping it as a root element is not
        // offered by this factory, because the only @XmlElementDecl present is for ElencoFonti.
        return new DocumentoP73Type();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType }
     * 
     */
    public PrimoModuloPLType createPrimoModuloPLType() {
        return new PrimoModuloPLType();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.Prospetto }
     * 
     */
    public PrimoModuloPLType.Prospetto createPrimoModuloPLTypeProspetto() {
        // Prospetto is nested in PrimoModuloPLType and has a separate sibling
        // ProspettoRideterminato. The two are distinct classes and are not interchangeable.
        return new PrimoModuloPLType.Prospetto();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte }
     * 
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte createPrimoModuloPLTypeProspettoLiquidazioneImposte() {
        // This is the middle level of the PrimoModuloPLType.Prospetto tree. Build it and assign it
        // to a Prospetto before adding its nested esito and acconto objects, so the tree is
        // complete when it is marshalled.
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte();
    }

    /**
     * Create an instance of {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
     * 
     */
    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType createSezioneDatiCatastaliRecuperoPatrimonioEdilizioType() {
        return new SezioneDatiCatastaliRecuperoPatrimonioEdilizioType();
    }

    /**
     * Create an instance of {@link AccontiAltriDatiType }
     * 
     */
    public AccontiAltriDatiType createAccontiAltriDatiType() {
        return new AccontiAltriDatiType();
    }

    /**
     * Create an instance of {@link EsitoRichiestaType }
     * 
     */
    public EsitoRichiestaType createEsitoRichiestaType() {
        return new EsitoRichiestaType();
    }

    /**
     * Create an instance of {@link Fornitura }
     * 
     */
    public Fornitura createFornitura() {
        // Fornitura and Sintetico730 have no Type suffix, unlike most classes here. The factory
        // does not set any field, so every value, including ones the schema requires, stays at its
        // Java default until the caller sets it.
        return new Fornitura();
    }

    /**
     * Create an instance of {@link IntestazioneP73Type }
     * 
     */
    public IntestazioneP73Type createIntestazioneP73Type() {
        return new IntestazioneP73Type();
    }

    /**
     * Create an instance of {@link Sintetico730 }
     * 
     */
    public Sintetico730 createSintetico730() {
        // This returns a new Sintetico730 with all fields unset. Nothing here validates it, so any
        // schema constraint is only checked later, if at all, by marshalling with a schema
        // attached.
        return new Sintetico730();
    }

    /**
     * Create an instance of {@link DatiAnagraficiType }
     * 
     */
    public DatiAnagraficiType createDatiAnagraficiType() {
        return new DatiAnagraficiType();
    }

    /**
     * Create an instance of {@link ElencoFontiType }
     * 
     */
    public ElencoFontiType createElencoFontiType() {
        // This returns the bare ElencoFontiType. Use createElencoFonti when the object has to be
        // marshalled as a standalone ElencoFonti element, because that method supplies the element
        // name this one lacks.
        return new ElencoFontiType();
    }

    /**
     * Create an instance of {@link TassazioneSeparataType }
     * 
     */
    public TassazioneSeparataType createTassazioneSeparataType() {
        return new TassazioneSeparataType();
    }

    /**
     * Create an instance of {@link ContributoSolidarietaType }
     * 
     */
    public ContributoSolidarietaType createContributoSolidarietaType() {
        return new ContributoSolidarietaType();
    }

    /**
     * Create an instance of {@link DomicilioFiscaleType }
     * 
     */
    public DomicilioFiscaleType createDomicilioFiscaleType() {
        return new DomicilioFiscaleType();
    }

    /**
     * Create an instance of {@link AltriCreditiImpostaType }
     * 
     */
    public AltriCreditiImpostaType createAltriCreditiImpostaType() {
        return new AltriCreditiImpostaType();
    }

    /**
     * Create an instance of {@link DeduzioniType }
     * 
     */
    public DeduzioniType createDeduzioniType() {
        return new DeduzioniType();
    }

    /**
     * Create an instance of {@link CreditoType }
     * 
     */
    public CreditoType createCreditoType() {
        return new CreditoType();
    }

    /**
     * Create an instance of {@link PrimoModuloOneriType }
     * 
     */
    public PrimoModuloOneriType createPrimoModuloOneriType() {
        return new PrimoModuloOneriType();
    }

    /**
     * Create an instance of {@link ElementoIntegrativoType }
     * 
     */
    public ElementoIntegrativoType createElementoIntegrativoType() {
        return new ElementoIntegrativoType();
    }

    /**
     * Create an instance of {@link ResiduoCreditoCompensAnnoImpostaType }
     * 
     */
    public ResiduoCreditoCompensAnnoImpostaType createResiduoCreditoCompensAnnoImpostaType() {
        return new ResiduoCreditoCompensAnnoImpostaType();
    }

    /**
     * Create an instance of {@link SoggettoFiscale730Type }
     * 
     */
    public SoggettoFiscale730Type createSoggettoFiscale730Type() {
        return new SoggettoFiscale730Type();
    }

    /**
     * Create an instance of {@link ProspettoType }
     * 
     */
    public ProspettoType createProspettoType() {
        return new ProspettoType();
    }

    /**
     * Create an instance of {@link ImposteRimborsateType }
     * 
     */
    public ImposteRimborsateType createImposteRimborsateType() {
        return new ImposteRimborsateType();
    }

    /**
     * Create an instance of {@link DetrazioneCreditiType }
     * 
     */
    public DetrazioneCreditiType createDetrazioneCreditiType() {
        return new DetrazioneCreditiType();
    }

    /**
     * Create an instance of {@link PrimoModuloLavoroDipType }
     * 
     */
    public PrimoModuloLavoroDipType createPrimoModuloLavoroDipType() {
        return new PrimoModuloLavoroDipType();
    }

    /**
     * Create an instance of {@link CreditiF24Type }
     * 
     */
    public CreditiF24Type createCreditiF24Type() {
        return new CreditiF24Type();
    }

    /**
     * Create an instance of {@link RedditoEredeType }
     * 
     */
    public RedditoEredeType createRedditoEredeType() {
        return new RedditoEredeType();
    }

    /**
     * Create an instance of {@link PremiRisultatoType }
     * 
     */
    public PremiRisultatoType createPremiRisultatoType() {
        return new PremiRisultatoType();
    }

    /**
     * Create an instance of {@link CedolareSeccaType }
     * 
     */
    public CedolareSeccaType createCedolareSeccaType() {
        return new CedolareSeccaType();
    }

    /**
     * Create an instance of {@link AltriRedditiType }
     * 
     */
    public AltriRedditiType createAltriRedditiType() {
        return new AltriRedditiType();
    }

    /**
     * Create an instance of {@link SpeseRateizzateAnniPrecedentiType }
     * 
     */
    public SpeseRateizzateAnniPrecedentiType createSpeseRateizzateAnniPrecedentiType() {
        return new SpeseRateizzateAnniPrecedentiType();
    }

    /**
     * Create an instance of {@link AcquistoCostruzioneAbitLocazione }
     * 
     */
    public AcquistoCostruzioneAbitLocazione createAcquistoCostruzioneAbitLocazione() {
        // This class has no Type suffix either. It is created the same way, with no fields set.
        return new AcquistoCostruzioneAbitLocazione();
    }

    /**
     * Create an instance of {@link DomandaAccatastamentoType }
     * 
     */
    public DomandaAccatastamentoType createDomandaAccatastamentoType() {
        return new DomandaAccatastamentoType();
    }

    /**
     * Create an instance of {@link SpeseRateizzateType }
     * 
     */
    public SpeseRateizzateType createSpeseRateizzateType() {
        return new SpeseRateizzateType();
    }

    /**
     * Create an instance of {@link AltriRedditiDiversiType }
     * 
     */
    public AltriRedditiDiversiType createAltriRedditiDiversiType() {
        return new AltriRedditiDiversiType();
    }

    /**
     * Create an instance of {@link ModuloOneriType }
     * 
     */
    public ModuloOneriType createModuloOneriType() {
        return new ModuloOneriType();
    }

    /**
     * Create an instance of {@link SezioneAltriReddType }
     * 
     */
    public SezioneAltriReddType createSezioneAltriReddType() {
        return new SezioneAltriReddType();
    }

    /**
     * Create an instance of {@link AltriRedditiLavoroAutonomoType }
     * 
     */
    public AltriRedditiLavoroAutonomoType createAltriRedditiLavoroAutonomoType() {
        return new AltriRedditiLavoroAutonomoType();
    }

    /**
     * Create an instance of {@link CasellaAccontoType }
     * 
     */
    public CasellaAccontoType createCasellaAccontoType() {
        return new CasellaAccontoType();
    }

    /**
     * Create an instance of {@link ErogazioniOnlusType }
     * 
     */
    public ErogazioniOnlusType createErogazioniOnlusType() {
        return new ErogazioniOnlusType();
    }

    /**
     * Create an instance of {@link EsitoLiquidazioneType }
     * 
     */
    public EsitoLiquidazioneType createEsitoLiquidazioneType() {
        return new EsitoLiquidazioneType();
    }

    /**
     * Create an instance of {@link CredErogazioneCulturaType }
     * 
     */
    public CredErogazioneCulturaType createCredErogazioneCulturaType() {
        return new CredErogazioneCulturaType();
    }

    /**
     * Create an instance of {@link OpzioneProduttivitaType }
     * 
     */
    public OpzioneProduttivitaType createOpzioneProduttivitaType() {
        return new OpzioneProduttivitaType();
    }

    /**
     * Create an instance of {@link DetrazioniType }
     * 
     */
    public DetrazioniType createDetrazioniType() {
        return new DetrazioniType();
    }

    /**
     * Create an instance of {@link RitenuteLavoroDipType }
     * 
     */
    public RitenuteLavoroDipType createRitenuteLavoroDipType() {
        return new RitenuteLavoroDipType();
    }

    /**
     * Create an instance of {@link SpeseArredoGiovaniCoppieType }
     * 
     */
    public SpeseArredoGiovaniCoppieType createSpeseArredoGiovaniCoppieType() {
        return new SpeseArredoGiovaniCoppieType();
    }

    /**
     * Create an instance of {@link ModuloFabbricatoType }
     * 
     */
    public ModuloFabbricatoType createModuloFabbricatoType() {
        return new ModuloFabbricatoType();
    }

    /**
     * Create an instance of {@link IvaAcquistoAbitazioneType }
     * 
     */
    public IvaAcquistoAbitazioneType createIvaAcquistoAbitazioneType() {
        return new IvaAcquistoAbitazioneType();
    }

    /**
     * Create an instance of {@link FondoPensioneDipendentiPubbliciType }
     * 
     */
    public FondoPensioneDipendentiPubbliciType createFondoPensioneDipendentiPubbliciType() {
        return new FondoPensioneDipendentiPubbliciType();
    }

    /**
     * Create an instance of {@link PremiRisultatoModuloType }
     * 
     */
    public PremiRisultatoModuloType createPremiRisultatoModuloType() {
        return new PremiRisultatoModuloType();
    }

    /**
     * Create an instance of {@link ContributiPrevidenzaComplementareType }
     * 
     */
    public ContributiPrevidenzaComplementareType createContributiPrevidenzaComplementareType() {
        return new ContributiPrevidenzaComplementareType();
    }

    /**
     * Create an instance of {@link PeriodoDiLavoroType }
     * 
     */
    public PeriodoDiLavoroType createPeriodoDiLavoroType() {
        return new PeriodoDiLavoroType();
    }

    /**
     * Create an instance of {@link AltriOneriType }
     * 
     */
    public AltriOneriType createAltriOneriType() {
        return new AltriOneriType();
    }

    /**
     * Create an instance of {@link OneriNonAbbattutiType }
     * 
     */
    public OneriNonAbbattutiType createOneriNonAbbattutiType() {
        return new OneriNonAbbattutiType();
    }

    /**
     * Create an instance of {@link Frontespizio730Type }
     * 
     */
    public Frontespizio730Type createFrontespizio730Type() {
        return new Frontespizio730Type();
    }

    /**
     * Create an instance of {@link DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType }
     * 
     */
    public DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType createDatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType() {
        return new DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType();
    }

    /**
     * Create an instance of {@link AltreRitenuteType }
     * 
     */
    public AltreRitenuteType createAltreRitenuteType() {
        return new AltreRitenuteType();
    }

    /**
     * Create an instance of {@link CreditoNegoziazioneType }
     * 
     */
    public CreditoNegoziazioneType createCreditoNegoziazioneType() {
        return new CreditoNegoziazioneType();
    }

    /**
     * Create an instance of {@link SpeseArredoType }
     * 
     */
    public SpeseArredoType createSpeseArredoType() {
        return new SpeseArredoType();
    }

    /**
     * Create an instance of {@link AltreSpeseType }
     * 
     */
    public AltreSpeseType createAltreSpeseType() {
        return new AltreSpeseType();
    }

    /**
     * Create an instance of {@link CreditiImpostaAltriSismaAbruzzoType }
     * 
     */
    public CreditiImpostaAltriSismaAbruzzoType createCreditiImpostaAltriSismaAbruzzoType() {
        return new CreditiImpostaAltriSismaAbruzzoType();
    }

    /**
     * Create an instance of {@link FamiliariType }
     * 
     */
    public FamiliariType createFamiliariType() {
        return new FamiliariType();
    }

    /**
     * Create an instance of {@link CompartoSicurezzaType }
     * 
     */
    public CompartoSicurezzaType createCompartoSicurezzaType() {
        return new CompartoSicurezzaType();
    }

    /**
     * Create an instance of {@link RedditiRitenuteType }
     * 
     */
    public RedditiRitenuteType createRedditiRitenuteType() {
        return new RedditiRitenuteType();
    }

    /**
     * Create an instance of {@link AddizionaliType }
     * 
     */
    public AddizionaliType createAddizionaliType() {
        return new AddizionaliType();
    }

    /**
     * Create an instance of {@link PrimoModuloAccontiRitenuteType }
     * 
     */
    public PrimoModuloAccontiRitenuteType createPrimoModuloAccontiRitenuteType() {
        return new PrimoModuloAccontiRitenuteType();
    }

    /**
     * Create an instance of {@link RiepilogoRedditiType }
     * 
     */
    public RiepilogoRedditiType createRiepilogoRedditiType() {
        return new RiepilogoRedditiType();
    }

    /**
     * Create an instance of {@link DatiConiugeType }
     * 
     */
    public DatiConiugeType createDatiConiugeType() {
        return new DatiConiugeType();
    }

    /**
     * Create an instance of {@link PrimoModuloFamiliariType }
     * 
     */
    public PrimoModuloFamiliariType createPrimoModuloFamiliariType() {
        return new PrimoModuloFamiliariType();
    }

    /**
     * Create an instance of {@link DatiAltreDetrazioniModuloType }
     * 
     */
    public DatiAltreDetrazioniModuloType createDatiAltreDetrazioniModuloType() {
        return new DatiAltreDetrazioniModuloType();
    }

    /**
     * Create an instance of {@link ModuloCreditoNegoziazioneType }
     * 
     */
    public ModuloCreditoNegoziazioneType createModuloCreditoNegoziazioneType() {
        return new ModuloCreditoNegoziazioneType();
    }

    /**
     * Create an instance of {@link CreditoErogazioniCulturaType }
     * 
     */
    public CreditoErogazioniCulturaType createCreditoErogazioniCulturaType() {
        return new CreditoErogazioniCulturaType();
    }

    /**
     * Create an instance of {@link DatiCatastaliRecuperoPatrimonioEdilizioType }
     * 
     */
    public DatiCatastaliRecuperoPatrimonioEdilizioType createDatiCatastaliRecuperoPatrimonioEdilizioType() {
        return new DatiCatastaliRecuperoPatrimonioEdilizioType();
    }

    /**
     * Create an instance of {@link CreditiImpostaFondiPensioneType }
     * 
     */
    public CreditiImpostaFondiPensioneType createCreditiImpostaFondiPensioneType() {
        return new CreditiImpostaFondiPensioneType();
    }

    /**
     * Create an instance of {@link CreditoApe }
     * 
     */
    public CreditoApe createCreditoApe() {
        // CreditoApe has no Type suffix. The method still just calls the no-argument constructor
        // and returns an empty instance.
        return new CreditoApe();
    }

    /**
     * Create an instance of {@link DeduzioniModuloType }
     * 
     */
    public DeduzioniModuloType createDeduzioniModuloType() {
        return new DeduzioniModuloType();
    }

    /**
     * Create an instance of {@link CreditoErogazioniScuolaType }
     * 
     */
    public CreditoErogazioniScuolaType createCreditoErogazioniScuolaType() {
        return new CreditoErogazioniScuolaType();
    }

    /**
     * Create an instance of {@link InquiliniAbitazionePrincipaleType }
     * 
     */
    public InquiliniAbitazionePrincipaleType createInquiliniAbitazionePrincipaleType() {
        return new InquiliniAbitazionePrincipaleType();
    }

    /**
     * Create an instance of {@link DatiAltreDetrazioniType }
     * 
     */
    public DatiAltreDetrazioniType createDatiAltreDetrazioniType() {
        return new DatiAltreDetrazioniType();
    }

    /**
     * Create an instance of {@link FabbricatoAgevType }
     * 
     */
    public FabbricatoAgevType createFabbricatoAgevType() {
        return new FabbricatoAgevType();
    }

    /**
     * Create an instance of {@link ModuloTerrenoType }
     * 
     */
    public ModuloTerrenoType createModuloTerrenoType() {
        return new ModuloTerrenoType();
    }

    /**
     * Create an instance of {@link GiorniPercentualeType }
     * 
     */
    public GiorniPercentualeType createGiorniPercentualeType() {
        return new GiorniPercentualeType();
    }

    /**
     * Create an instance of {@link DebitoType }
     * 
     */
    public DebitoType createDebitoType() {
        return new DebitoType();
    }

    /**
     * Create an instance of {@link CreditoStatoType }
     * 
     */
    public CreditoStatoType createCreditoStatoType() {
        return new CreditoStatoType();
    }

    /**
     * Create an instance of {@link DetrazioniCanoniLocazioneType }
     * 
     */
    public DetrazioniCanoniLocazioneType createDetrazioniCanoniLocazioneType() {
        return new DetrazioniCanoniLocazioneType();
    }

    /**
     * Create an instance of {@link ModuloAltriRedditiType }
     * 
     */
    public ModuloAltriRedditiType createModuloAltriRedditiType() {
        return new ModuloAltriRedditiType();
    }

    /**
     * Create an instance of {@link AssegnoConiugeType }
     * 
     */
    public AssegnoConiugeType createAssegnoConiugeType() {
        return new AssegnoConiugeType();
    }

    /**
     * Create an instance of {@link AltriDatiType }
     * 
     */
    public AltriDatiType createAltriDatiType() {
        return new AltriDatiType();
    }

    /**
     * Create an instance of {@link ModuloLavoroDipType }
     * 
     */
    public ModuloLavoroDipType createModuloLavoroDipType() {
        return new ModuloLavoroDipType();
    }

    /**
     * Create an instance of {@link RedditiFabbricatiType }
     * 
     */
    public RedditiFabbricatiType createRedditiFabbricatiType() {
        return new RedditiFabbricatiType();
    }

    /**
     * Create an instance of {@link BonusIrpefType }
     * 
     */
    public BonusIrpefType createBonusIrpefType() {
        return new BonusIrpefType();
    }

    /**
     * Create an instance of {@link LocazioniBreviType }
     * 
     */
    public LocazioniBreviType createLocazioniBreviType() {
        return new LocazioniBreviType();
    }

    /**
     * Create an instance of {@link DettaglioType }
     * 
     */
    public DettaglioType createDettaglioType() {
        return new DettaglioType();
    }

    /**
     * Create an instance of {@link OneriType }
     * 
     */
    public OneriType createOneriType() {
        return new OneriType();
    }

    /**
     * Create an instance of {@link AltriRedditiDiversiDetrType }
     * 
     */
    public AltriRedditiDiversiDetrType createAltriRedditiDiversiDetrType() {
        return new AltriRedditiDiversiDetrType();
    }

    /**
     * Create an instance of {@link ResiduoCreditoCompensType }
     * 
     */
    public ResiduoCreditoCompensType createResiduoCreditoCompensType() {
        return new ResiduoCreditoCompensType();
    }

    /**
     * Create an instance of {@link ConguaglioType }
     * 
     */
    public ConguaglioType createConguaglioType() {
        return new ConguaglioType();
    }

    /**
     * Create an instance of {@link EccedenzeType }
     * 
     */
    public EccedenzeType createEccedenzeType() {
        return new EccedenzeType();
    }

    /**
     * Create an instance of {@link RedditiTassazioneSeparataType }
     * 
     */
    public RedditiTassazioneSeparataType createRedditiTassazioneSeparataType() {
        return new RedditiTassazioneSeparataType();
    }

    /**
     * Create an instance of {@link AltriRedditiAssLavType }
     * 
     */
    public AltriRedditiAssLavType createAltriRedditiAssLavType() {
        return new AltriRedditiAssLavType();
    }

    /**
     * Create an instance of {@link DetrazioniModuloType }
     * 
     */
    public DetrazioniModuloType createDetrazioniModuloType() {
        return new DetrazioniModuloType();
    }

    /**
     * Create an instance of {@link NRateType }
     * 
     */
    public NRateType createNRateType() {
        return new NRateType();
    }

    /**
     * Create an instance of {@link DettaglioFonteType }
     * 
     */
    public DettaglioFonteType createDettaglioFonteType() {
        return new DettaglioFonteType();
    }

    /**
     * Create an instance of {@link SpeseLeasingType }
     * 
     */
    public SpeseLeasingType createSpeseLeasingType() {
        return new SpeseLeasingType();
    }

    /**
     * Create an instance of {@link ModuloPLType }
     * 
     */
    public ModuloPLType createModuloPLType() {
        return new ModuloPLType();
    }

    /**
     * Create an instance of {@link MisuraAccontiType }
     * 
     */
    public MisuraAccontiType createMisuraAccontiType() {
        return new MisuraAccontiType();
    }

    /**
     * Create an instance of {@link RedditiRitenuteSpeseType }
     * 
     */
    public RedditiRitenuteSpeseType createRedditiRitenuteSpeseType() {
        return new RedditiRitenuteSpeseType();
    }

    /**
     * Create an instance of {@link RedditiErediLegatariType }
     * 
     */
    public RedditiErediLegatariType createRedditiErediLegatariType() {
        return new RedditiErediLegatariType();
    }

    /**
     * Create an instance of {@link DatiPrimoFiglioType }
     * 
     */
    public DatiPrimoFiglioType createDatiPrimoFiglioType() {
        return new DatiPrimoFiglioType();
    }

    /**
     * Create an instance of {@link AccontiIrpefAnnoImpostaType }
     * 
     */
    public AccontiIrpefAnnoImpostaType createAccontiIrpefAnnoImpostaType() {
        return new AccontiIrpefAnnoImpostaType();
    }

    /**
     * Create an instance of {@link RedditiTerreniType }
     * 
     */
    public RedditiTerreniType createRedditiTerreniType() {
        return new RedditiTerreniType();
    }

    /**
     * Create an instance of {@link InterventoRecuperoPatrimonioEdilizioType }
     * 
     */
    public InterventoRecuperoPatrimonioEdilizioType createInterventoRecuperoPatrimonioEdilizioType() {
        return new InterventoRecuperoPatrimonioEdilizioType();
    }

    /**
     * Create an instance of {@link ModuloCreditiImpostaType }
     * 
     */
    public ModuloCreditiImpostaType createModuloCreditiImpostaType() {
        return new ModuloCreditiImpostaType();
    }

    /**
     * Create an instance of {@link RedditiCapitaleType }
     * 
     */
    public RedditiCapitaleType createRedditiCapitaleType() {
        return new RedditiCapitaleType();
    }

    /**
     * Create an instance of {@link CreditoVideosorveglianzaType }
     * 
     */
    public CreditoVideosorveglianzaType createCreditoVideosorveglianzaType() {
        return new CreditoVideosorveglianzaType();
    }

    /**
     * Create an instance of {@link CredImpEsteroType }
     * 
     */
    public CredImpEsteroType createCredImpEsteroType() {
        return new CredImpEsteroType();
    }

    /**
     * Create an instance of {@link IncrementoProduttivitaType }
     * 
     */
    public IncrementoProduttivitaType createIncrementoProduttivitaType() {
        return new IncrementoProduttivitaType();
    }

    /**
     * Create an instance of {@link SpeseLaureaRicaricaType }
     * 
     */
    public SpeseLaureaRicaricaType createSpeseLaureaRicaricaType() {
        return new SpeseLaureaRicaricaType();
    }

    /**
     * Create an instance of {@link AltriRedditiUtiliType }
     * 
     */
    public AltriRedditiUtiliType createAltriRedditiUtiliType() {
        return new AltriRedditiUtiliType();
    }

    /**
     * Create an instance of {@link AltreDetrazioniType }
     * 
     */
    public AltreDetrazioniType createAltreDetrazioniType() {
        return new AltreDetrazioniType();
    }

    /**
     * Create an instance of {@link LavoroDipendenteType }
     * 
     */
    public LavoroDipendenteType createLavoroDipendenteType() {
        return new LavoroDipendenteType();
    }

    /**
     * Create an instance of {@link AcoontiCompensatiInternType }
     * 
     */
    public AcoontiCompensatiInternType createAcoontiCompensatiInternType() {
        // The name is used exactly as the class is declared. The method name has to track the
        // class name, since both appear in the method's return type and body.
        return new AcoontiCompensatiInternType();
    }

    /**
     * Create an instance of {@link Dati730IntegrativoType }
     * 
     */
    public Dati730IntegrativoType createDati730IntegrativoType() {
        return new Dati730IntegrativoType();
    }

    /**
     * Create an instance of {@link RedditiLavoroDipType }
     * 
     */
    public RedditiLavoroDipType createRedditiLavoroDipType() {
        return new RedditiLavoroDipType();
    }

    /**
     * Create an instance of {@link FonteType }
     * 
     */
    public FonteType createFonteType() {
        return new FonteType();
    }

    /**
     * Create an instance of {@link FabbricatoOrdType }
     * 
     */
    public FabbricatoOrdType createFabbricatoOrdType() {
        return new FabbricatoOrdType();
    }

    /**
     * Create an instance of {@link InterventoRisparmioEnergeticoType }
     * 
     */
    public InterventoRisparmioEnergeticoType createInterventoRisparmioEnergeticoType() {
        return new InterventoRisparmioEnergeticoType();
    }

    /**
     * Create an instance of {@link ProspettoLiquidazioneType }
     * 
     */
    public ProspettoLiquidazioneType createProspettoLiquidazioneType() {
        return new ProspettoLiquidazioneType();
    }

    /**
     * Create an instance of {@link ImpostaNettaType }
     * 
     */
    public ImpostaNettaType createImpostaNettaType() {
        return new ImpostaNettaType();
    }

    /**
     * Create an instance of {@link RitenuteAccontiSospesiType }
     * 
     */
    public RitenuteAccontiSospesiType createRitenuteAccontiSospesiType() {
        return new RitenuteAccontiSospesiType();
    }

    /**
     * Create an instance of {@link DatiContrattoType }
     * 
     */
    public DatiContrattoType createDatiContrattoType() {
        return new DatiContrattoType();
    }

    /**
     * Create an instance of {@link SoglieEsenzioneType }
     * 
     */
    public SoglieEsenzioneType createSoglieEsenzioneType() {
        return new SoglieEsenzioneType();
    }

    /**
     * Create an instance of {@link TerrenoType }
     * 
     */
    public TerrenoType createTerrenoType() {
        return new TerrenoType();
    }

    /**
     * Create an instance of {@link ImpostaLordaType }
     * 
     */
    public ImpostaLordaType createImpostaLordaType() {
        return new ImpostaLordaType();
    }

    /**
     * Create an instance of {@link DatiNascitaPFType }
     * 
     */
    public DatiNascitaPFType createDatiNascitaPFType() {
        return new DatiNascitaPFType();
    }

    /**
     * Create an instance of {@link EccedenzeOltreAnnoType }
     * 
     */
    public EccedenzeOltreAnnoType createEccedenzeOltreAnnoType() {
        return new EccedenzeOltreAnnoType();
    }

    /**
     * Create an instance of {@link CreditoImmobileSismaAbruzzoType }
     * 
     */
    public CreditoImmobileSismaAbruzzoType createCreditoImmobileSismaAbruzzoType() {
        return new CreditoImmobileSismaAbruzzoType();
    }

    /**
     * Create an instance of {@link ResiduoOnlusType }
     * 
     */
    public ResiduoOnlusType createResiduoOnlusType() {
        return new ResiduoOnlusType();
    }

    /**
     * Create an instance of {@link CreditiImpostaRedditiEsteriType }
     * 
     */
    public CreditiImpostaRedditiEsteriType createCreditiImpostaRedditiEsteriType() {
        return new CreditiImpostaRedditiEsteriType();
    }

    /**
     * Create an instance of {@link RestituzioneSommeType }
     * 
     */
    public RestituzioneSommeType createRestituzioneSommeType() {
        return new RestituzioneSommeType();
    }

    /**
     * Create an instance of {@link CreditiImpostaFabbicatiType }
     * 
     */
    public CreditiImpostaFabbicatiType createCreditiImpostaFabbicatiType() {
        // As with every create method, the method name repeats the class name verbatim, including
        // its spelling.
        return new CreditiImpostaFabbicatiType();
    }

    /**
     * Create an instance of {@link CreditiImpostaType }
     * 
     */
    public CreditiImpostaType createCreditiImpostaType() {
        return new CreditiImpostaType();
    }

    /**
     * Create an instance of {@link DatiFamiliareType }
     * 
     */
    public DatiFamiliareType createDatiFamiliareType() {
        return new DatiFamiliareType();
    }

    /**
     * Create an instance of {@link AnagraficaType }
     * 
     */
    public AnagraficaType createAnagraficaType() {
        return new AnagraficaType();
    }

    /**
     * Create an instance of {@link EsenzioneAddComunaleType }
     * 
     */
    public EsenzioneAddComunaleType createEsenzioneAddComunaleType() {
        return new EsenzioneAddComunaleType();
    }

    /**
     * Create an instance of {@link ResiduoFabbricatiType }
     * 
     */
    public ResiduoFabbricatiType createResiduoFabbricatiType() {
        return new ResiduoFabbricatiType();
    }

    /**
     * Create an instance of {@link DatiContabiliType.QuadroD }
     * 
     */
    public DatiContabiliType.QuadroD createDatiContabiliTypeQuadroD() {
        // QuadroD is nested in DatiContabiliType. Like every method here, it returns a new empty
        // object on each call, and no instance is cached or shared.
        return new DatiContabiliType.QuadroD();
    }

    /**
     * Create an instance of {@link ModuloFamiliariType.PrimoFiglio }
     * 
     */
    public ModuloFamiliariType.PrimoFiglio createModuloFamiliariTypePrimoFiglio() {
        // PrimoFiglio and Familiari below are both nested in ModuloFamiliariType. They are
        // separate classes even where their fields look alike.
        return new ModuloFamiliariType.PrimoFiglio();
    }

    /**
     * Create an instance of {@link ModuloFamiliariType.Familiari }
     * 
     */
    public ModuloFamiliariType.Familiari createModuloFamiliariTypeFamiliari() {
        return new ModuloFamiliariType.Familiari();
    }

    /**
     * Create an instance of {@link DatiCatastaliType.Particella }
     * 
     */
    public DatiCatastaliType.Particella createDatiCatastaliTypeParticella() {
        // Particella is nested in DatiCatastaliType. A new, unlinked instance is returned, and the
        // caller attaches it to its DatiCatastaliType.
        return new DatiCatastaliType.Particella();
    }

    /**
     * Create an instance of {@link PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione }
     * 
     */
    public PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione createPrimoModuloCreditiImpostaTypeCreditiImpostaFondiPensione() {
        // This nested class shares its simple name with the top-level
        // CreditiImpostaFondiPensioneType only in part. The two are unrelated types, so use the
        // one whose type the parent's setter expects.
        return new PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione();
    }

    /**
     * Create an instance of {@link PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo }
     * 
     */
    public PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo createPrimoModuloCreditiImpostaTypeCreditoPrimaCasaSismaAbruzzo() {
        return new PrimoModuloCreditiImpostaType.CreditoPrimaCasaSismaAbruzzo();
    }

    /**
     * Create an instance of {@link PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione }
     * 
     */
    public PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione createPrimoModuloCreditiImpostaTypeCreditoIncrementoOccupazione() {
        return new PrimoModuloCreditiImpostaType.CreditoIncrementoOccupazione();
    }

    /**
     * Create an instance of {@link AccontiRitenuteType.Modulo.Pignoramento }
     * 
     */
    public AccontiRitenuteType.Modulo.Pignoramento createAccontiRitenuteTypeModuloPignoramento() {
        // This is a nested type two levels deep, so its factory method name carries the whole path
        // AccontiRitenuteType, Modulo, Pignoramento to stay distinct from the Pignoramento nested
        // in AccontiAltriDatiType.
        return new AccontiRitenuteType.Modulo.Pignoramento();
    }

    /**
     * Create an instance of {@link DocumentoP73Type.EsitiContabili }
     * 
     */
    public DocumentoP73Type.EsitiContabili createDocumentoP73TypeEsitiContabili() {
        // EsitiContabili is nested in DocumentoP73Type. A new, empty instance is returned that
        // holds no link to any document.
        return new DocumentoP73Type.EsitiContabili();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.ProspettoRideterminato }
     * 
     */
    public PrimoModuloPLType.ProspettoRideterminato createPrimoModuloPLTypeProspettoRideterminato() {
        // ProspettoRideterminato is its own nested class of PrimoModuloPLType, separate from
        // Prospetto, even though both sit under the same parent.
        return new PrimoModuloPLType.ProspettoRideterminato();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale }
     * 
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale createPrimoModuloPLTypeProspettoLiquidazioneImposteEsitoAddRegionale() {
        // This type is three levels deep inside PrimoModuloPLType. It is created detached: the new
        // object is not attached to any LiquidazioneImposte until the caller sets it on one.
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale }
     * 
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale createPrimoModuloPLTypeProspettoLiquidazioneImposteEsitoAddComunale() {
        // This returns a new, unattached EsitoAddComunale. It has the same nesting as
        // EsitoAddRegionale but is a separate class, so values from one cannot be assigned to the
        // other.
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale }
     * 
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale createPrimoModuloPLTypeProspettoLiquidazioneImposteAccontoAddComunale() {
        // This returns a new, unattached AccontoAddComunale. The caller decides where in the
        // LiquidazioneImposte tree it belongs.
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale();
    }

    /**
     * Create an instance of {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio }
     * 
     */
    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio createSezioneDatiCatastaliRecuperoPatrimonioEdilizioTypeDatiCatastaliRecuperoPatrimonioEdilizio() {
        // The nested class name matches DatiCatastaliRecuperoPatrimonioEdilizio, but the top-level
        // DatiCatastaliRecuperoPatrimonioEdilizioType created further up is a different class.
        // Pick the factory method that matches the setter's parameter type.
        return new SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio();
    }

    /**
     * Create an instance of {@link AccontiAltriDatiType.Pignoramento }
     * 
     */
    public AccontiAltriDatiType.Pignoramento createAccontiAltriDatiTypePignoramento() {
        // AccontiAltriDatiType.Pignoramento and AccontiRitenuteType.Modulo.Pignoramento share a
        // simple name. They are distinct classes, told apart here only by the full prefix in the
        // method name, and each must be filled through its own setters.
        return new AccontiAltriDatiType.Pignoramento();
    }

    /**
     * Create an instance of {@link EsitoRichiestaType.AnagraficaContribuente }
     * 
     */
    public EsitoRichiestaType.AnagraficaContribuente createEsitoRichiestaTypeAnagraficaContribuente() {
        // Nested types such as EsitoRichiestaType.AnagraficaContribuente get their own factory
        // method so callers can build them without reaching into the enclosing class. The method
        // name joins the outer and inner class names with no separator. This is the only way the
        // factory tells nested types apart from top-level ones with similar names, so a rename
        // must keep the pattern unique.
        return new EsitoRichiestaType.AnagraficaContribuente();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ElencoFontiType }{@code >}}
     * 
     * @param value
     *      Java instance representing xml element's value.
     * @return
     *      the new instance of {@link JAXBElement }{@code <}{@link ElencoFontiType }{@code >}}
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:p73", name = "ElencoFonti")
    public JAXBElement<ElencoFontiType> createElencoFonti(ElencoFontiType value) {
        // The scope argument is null, which makes this a global element declaration rather than
        // one local to an enclosing type. JAXB pairs this method with the @XmlElementDecl above it
        // through the QName in the first argument. That QName must stay equal to the namespace and
        // name in the annotation, or marshalling will emit a different tag than the one declared.
        // Passing ElencoFontiType.class as the declared type lets the runtime check the value
        // against it. A null value is accepted by JAXBElement and reports isNil() as true, so
        // marshalling it writes an empty nil element instead of failing.
        return new JAXBElement<ElencoFontiType>(_ElencoFonti_QNAME, ElencoFontiType.class, null, value);
    }

}
