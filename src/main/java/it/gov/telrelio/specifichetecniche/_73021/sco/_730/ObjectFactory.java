package it.gov.telrelio.specifichetecniche._73021.sco._730;

import it.wki.external.mef.anno2020.mod730.DetrazioneCreditiType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the it.gov.telrelio.specifichetecniche._73021.sco._730 package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model
 * groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Intestazione_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:730", "Intestazione");
    /**
     * The Fornitura element also declares a substitution head in a different namespace, so it may
     * appear wherever that head element is expected. This constant still carries only the sco:730
     * local namespace, because that is the name written on output.
     */
    private final static QName _Fornitura_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:730", "Fornitura");
    /**
     * Documento730 is declared with Documento730Type as its content, so the element name and the
     * Java class name differ. Code that looks up the element by class name will not find it.
     */
    private final static QName _Documento730_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:730", "Documento730");


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * it.gov.telrelio.specifichetecniche._73021.sco._730
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DatiContabiliType }
     * 
     */
    public DatiContabiliType createDatiContabiliType() {
        // Each create method returns a new, empty instance with no fields set. Callers must fill
        // in every required child before marshalling. JAXB itself does not enforce schema
        // required-ness unless a schema is attached to the marshaller.
        return new DatiContabiliType();
    }

    /**
     * Create an instance of {@link AccontiRitenuteType }
     * 
     */
    public AccontiRitenuteType createAccontiRitenuteType() {
        return new AccontiRitenuteType();
    }

    /**
     * Create an instance of {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType }
     * 
     */
    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType createSezioneDatiCatastaliRecuperoPatrimonioEdilizioType() {
        return new SezioneDatiCatastaliRecuperoPatrimonioEdilizioType();
    }

    /**
     * Create an instance of {@link Documento7304 }
     * 
     */
    public Documento7304 createDocumento7304() {
        return new Documento7304();
    }

    /**
     * Create an instance of {@link Documento7304.DatiContabili7304 }
     * 
     */
    public Documento7304.DatiContabili7304 createDocumento7304DatiContabili7304() {
        // Nested types such as this one are built with new Outer.Inner() without an enclosing
        // instance, so they are static nested classes. They can be created and reused
        // independently of any Documento7304.
        return new Documento7304.DatiContabili7304();
    }

    /**
     * Create an instance of {@link Documento7304.DatiContabili7304.Ordinario7304 }
     * 
     */
    public Documento7304.DatiContabili7304.Ordinario7304 createDocumento7304DatiContabili7304Ordinario7304() {
        // The method name joins the nesting path without separators: Documento7304, then
        // DatiContabili7304, then Ordinario7304. Renaming a nested class changes this method name,
        // because JAXB generates one factory method per class in the package.
        return new Documento7304.DatiContabili7304.Ordinario7304();
    }

    /**
     * Create an instance of {@link Documento7304.SoggettoAssFiscale7304 }
     * 
     */
    public Documento7304.SoggettoAssFiscale7304 createDocumento7304SoggettoAssFiscale7304() {
        return new Documento7304.SoggettoAssFiscale7304();
    }

    /**
     * Create an instance of {@link Documento7304.SoggettoAssFiscale7304.DatiCaf7304 }
     * 
     */
    public Documento7304.SoggettoAssFiscale7304.DatiCaf7304 createDocumento7304SoggettoAssFiscale7304DatiCaf7304() {
        return new Documento7304.SoggettoAssFiscale7304.DatiCaf7304();
    }

    /**
     * Create an instance of {@link Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf }
     * 
     */
    public Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf createDocumento7304SoggettoAssFiscale7304DatiCaf7304UfficioPerifericoCaf() {
        return new Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf();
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
     * Create an instance of {@link ImportiRimborsare7304Type }
     * 
     */
    public ImportiRimborsare7304Type createImportiRimborsare7304Type() {
        return new ImportiRimborsare7304Type();
    }

    /**
     * Create an instance of {@link PrimoModuloCreditiImpostaType }
     * 
     */
    public PrimoModuloCreditiImpostaType createPrimoModuloCreditiImpostaType() {
        return new PrimoModuloCreditiImpostaType();
    }

    /**
     * Create an instance of {@link DichiarazioneDichType }
     * 
     */
    public DichiarazioneDichType createDichiarazioneDichType() {
        return new DichiarazioneDichType();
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
        return new PrimoModuloPLType.Prospetto();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte }
     * 
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte createPrimoModuloPLTypeProspettoLiquidazioneImposte() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte();
    }

    /**
     * Create an instance of {@link ImportiTrattenere7304Type }
     * 
     */
    public ImportiTrattenere7304Type createImportiTrattenere7304Type() {
        return new ImportiTrattenere7304Type();
    }

    /**
     * Create an instance of {@link SoggettoAssistenzaFiscaleDocType }
     * 
     */
    public SoggettoAssistenzaFiscaleDocType createSoggettoAssistenzaFiscaleDocType() {
        return new SoggettoAssistenzaFiscaleDocType();
    }

    /**
     * Create an instance of {@link SostitutoType }
     * 
     */
    public SostitutoType createSostitutoType() {
        return new SostitutoType();
    }

    /**
     * Create an instance of {@link Documento730Type }
     * 
     */
    public Documento730Type createDocumento730Type() {
        // This returns only the type, with no element name attached. Use createDocumento730 to get
        // a root-capable element.
        return new Documento730Type();
    }

    /**
     * Create an instance of {@link Intestazione730Type }
     * 
     */
    public Intestazione730Type createIntestazione730Type() {
        // As with the other types, this is content only. createIntestazione wraps it under the
        // Intestazione element name.
        return new Intestazione730Type();
    }

    /**
     * Create an instance of {@link Fornitura }
     * 
     */
    public Fornitura createFornitura() {
        // The no-argument form gives only the content object. To write Fornitura as a root
        // element, pass the result to createFornitura(Fornitura) so it carries its element name.
        return new Fornitura();
    }

    /**
     * Create an instance of {@link TassazioneSeparataType }
     * 
     */
    public TassazioneSeparataType createTassazioneSeparataType() {
        return new TassazioneSeparataType();
    }

    /**
     * Create an instance of {@link CreditoType }
     * 
     */
    public CreditoType createCreditoType() {
        return new CreditoType();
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
     * Create an instance of {@link ProspettoType }
     * 
     */
    public ProspettoType createProspettoType() {
        return new ProspettoType();
    }

    /**
     * Create an instance of {@link DetrazioneCreditiType }
     * 
     */
    public DetrazioneCreditiType createDetrazioneCreditiType() {
        return new DetrazioneCreditiType();
    }

    /**
     * Create an instance of {@link Mod730IntegrativoType }
     * 
     */
    public Mod730IntegrativoType createMod730IntegrativoType() {
        return new Mod730IntegrativoType();
    }

    /**
     * Create an instance of {@link PremiRisultatoType }
     * 
     */
    public PremiRisultatoType createPremiRisultatoType() {
        return new PremiRisultatoType();
    }

    /**
     * Create an instance of {@link DatiCAFType }
     * 
     */
    public DatiCAFType createDatiCAFType() {
        return new DatiCAFType();
    }

    /**
     * Create an instance of {@link VersamentiF24Type }
     * 
     */
    public VersamentiF24Type createVersamentiF24Type() {
        return new VersamentiF24Type();
    }

    /**
     * Create an instance of {@link ModuloUlterioriDatiType }
     * 
     */
    public ModuloUlterioriDatiType createModuloUlterioriDatiType() {
        return new ModuloUlterioriDatiType();
    }

    /**
     * Create an instance of {@link AltriRedditiType }
     * 
     */
    public AltriRedditiType createAltriRedditiType() {
        return new AltriRedditiType();
    }

    /**
     * Create an instance of {@link AccontiAltriDatiType }
     * 
     */
    public AccontiAltriDatiType createAccontiAltriDatiType() {
        return new AccontiAltriDatiType();
    }

    /**
     * Create an instance of {@link SpeseRateizzateAnniPrecedentiType }
     * 
     */
    public SpeseRateizzateAnniPrecedentiType createSpeseRateizzateAnniPrecedentiType() {
        return new SpeseRateizzateAnniPrecedentiType();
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
     * Create an instance of {@link ModuloOneriType }
     * 
     */
    public ModuloOneriType createModuloOneriType() {
        return new ModuloOneriType();
    }

    /**
     * Create an instance of {@link DatiCondominioType }
     * 
     */
    public DatiCondominioType createDatiCondominioType() {
        return new DatiCondominioType();
    }

    /**
     * Create an instance of {@link CredErogazioneCulturaType }
     * 
     */
    public CredErogazioneCulturaType createCredErogazioneCulturaType() {
        return new CredErogazioneCulturaType();
    }

    /**
     * Create an instance of {@link FirmaDichiarazioneType }
     * 
     */
    public FirmaDichiarazioneType createFirmaDichiarazioneType() {
        return new FirmaDichiarazioneType();
    }

    /**
     * Create an instance of {@link DetrazioniType }
     * 
     */
    public DetrazioniType createDetrazioniType() {
        return new DetrazioniType();
    }

    /**
     * Create an instance of {@link SpeseArredoGiovaniCoppieType }
     * 
     */
    public SpeseArredoGiovaniCoppieType createSpeseArredoGiovaniCoppieType() {
        return new SpeseArredoGiovaniCoppieType();
    }

    /**
     * Create an instance of {@link IvaAcquistoAbitazioneType }
     * 
     */
    public IvaAcquistoAbitazioneType createIvaAcquistoAbitazioneType() {
        return new IvaAcquistoAbitazioneType();
    }

    /**
     * Create an instance of {@link ContributiPrevidenzaComplementareType }
     * 
     */
    public ContributiPrevidenzaComplementareType createContributiPrevidenzaComplementareType() {
        return new ContributiPrevidenzaComplementareType();
    }

    /**
     * Create an instance of {@link AnnotazioneType }
     * 
     */
    public AnnotazioneType createAnnotazioneType() {
        return new AnnotazioneType();
    }

    /**
     * Create an instance of {@link ModuloAnnotazioniType }
     * 
     */
    public ModuloAnnotazioniType createModuloAnnotazioniType() {
        return new ModuloAnnotazioniType();
    }

    /**
     * Create an instance of {@link PeriodoDiLavoroType }
     * 
     */
    public PeriodoDiLavoroType createPeriodoDiLavoroType() {
        return new PeriodoDiLavoroType();
    }

    /**
     * Create an instance of {@link DatiRettificatiType }
     * 
     */
    public DatiRettificatiType createDatiRettificatiType() {
        return new DatiRettificatiType();
    }

    /**
     * Create an instance of {@link AltriOneriType }
     * 
     */
    public AltriOneriType createAltriOneriType() {
        return new AltriOneriType();
    }

    /**
     * Create an instance of {@link CreditoNegoziazioneType }
     * 
     */
    public CreditoNegoziazioneType createCreditoNegoziazioneType() {
        return new CreditoNegoziazioneType();
    }

    /**
     * Create an instance of {@link RedditiRitenuteType }
     * 
     */
    public RedditiRitenuteType createRedditiRitenuteType() {
        return new RedditiRitenuteType();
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
     * Create an instance of {@link DatiCatastaliRecuperoPatrimonioEdilizioType }
     * 
     */
    public DatiCatastaliRecuperoPatrimonioEdilizioType createDatiCatastaliRecuperoPatrimonioEdilizioType() {
        return new DatiCatastaliRecuperoPatrimonioEdilizioType();
    }

    /**
     * Create an instance of {@link FuoriAssistenzaType }
     * 
     */
    public FuoriAssistenzaType createFuoriAssistenzaType() {
        return new FuoriAssistenzaType();
    }

    /**
     * Create an instance of {@link CreditoApe }
     * 
     */
    public CreditoApe createCreditoApe() {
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
     * Create an instance of {@link ImportiRimborsare7304IntegrativoType }
     * 
     */
    public ImportiRimborsare7304IntegrativoType createImportiRimborsare7304IntegrativoType() {
        return new ImportiRimborsare7304IntegrativoType();
    }

    /**
     * Create an instance of {@link CreditoErogazioniScuolaType }
     * 
     */
    public CreditoErogazioniScuolaType createCreditoErogazioniScuolaType() {
        return new CreditoErogazioniScuolaType();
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
     * Create an instance of {@link RedditiFabbricatiType }
     * 
     */
    public RedditiFabbricatiType createRedditiFabbricatiType() {
        return new RedditiFabbricatiType();
    }

    /**
     * Create an instance of {@link LocazioniBreviType }
     * 
     */
    public LocazioniBreviType createLocazioniBreviType() {
        return new LocazioniBreviType();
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
     * Create an instance of {@link RedditiTassazioneSeparataType }
     * 
     */
    public RedditiTassazioneSeparataType createRedditiTassazioneSeparataType() {
        return new RedditiTassazioneSeparataType();
    }

    /**
     * Create an instance of {@link DatiPrimoFiglioType }
     * 
     */
    public DatiPrimoFiglioType createDatiPrimoFiglioType() {
        return new DatiPrimoFiglioType();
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
     * Create an instance of {@link CredImpEsteroType }
     * 
     */
    public CredImpEsteroType createCredImpEsteroType() {
        return new CredImpEsteroType();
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
        // The type name is used as it stands. The factory method name must match the class name
        // exactly for the registry to stay consistent.
        return new AcoontiCompensatiInternType();
    }

    /**
     * Create an instance of {@link FrontespizioConType }
     * 
     */
    public FrontespizioConType createFrontespizioConType() {
        return new FrontespizioConType();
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
     * Create an instance of {@link UlterioriDatiType }
     * 
     */
    public UlterioriDatiType createUlterioriDatiType() {
        return new UlterioriDatiType();
    }

    /**
     * Create an instance of {@link DatiFornitoreType }
     * 
     */
    public DatiFornitoreType createDatiFornitoreType() {
        return new DatiFornitoreType();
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
        // The type name is used as it stands, as with the method above.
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
     * Create an instance of {@link EsenzioneAddComunaleType }
     * 
     */
    public EsenzioneAddComunaleType createEsenzioneAddComunaleType() {
        return new EsenzioneAddComunaleType();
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
     * Create an instance of {@link PrimoModuloOneriType }
     * 
     */
    public PrimoModuloOneriType createPrimoModuloOneriType() {
        return new PrimoModuloOneriType();
    }

    /**
     * Create an instance of {@link ResidenzaType }
     * 
     */
    public ResidenzaType createResidenzaType() {
        return new ResidenzaType();
    }

    /**
     * Create an instance of {@link RettificaType }
     * 
     */
    public RettificaType createRettificaType() {
        return new RettificaType();
    }

    /**
     * Create an instance of {@link SoggettoFiscale730Type }
     * 
     */
    public SoggettoFiscale730Type createSoggettoFiscale730Type() {
        return new SoggettoFiscale730Type();
    }

    /**
     * Create an instance of {@link ImposteRimborsateType }
     * 
     */
    public ImposteRimborsateType createImposteRimborsateType() {
        return new ImposteRimborsateType();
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
     * Create an instance of {@link ResidenzaAnagrafica730Type }
     * 
     */
    public ResidenzaAnagrafica730Type createResidenzaAnagrafica730Type() {
        return new ResidenzaAnagrafica730Type();
    }

    /**
     * Create an instance of {@link CreditoIncrementoOccupazioneType }
     * 
     */
    public CreditoIncrementoOccupazioneType createCreditoIncrementoOccupazioneType() {
        return new CreditoIncrementoOccupazioneType();
    }

    /**
     * Create an instance of {@link CedolareSeccaType }
     * 
     */
    public CedolareSeccaType createCedolareSeccaType() {
        return new CedolareSeccaType();
    }

    /**
     * Create an instance of {@link RappresentanteType }
     * 
     */
    public RappresentanteType createRappresentanteType() {
        return new RappresentanteType();
    }

    /**
     * Create an instance of {@link Importo7304 }
     * 
     */
    public Importo7304 createImporto7304() {
        return new Importo7304();
    }

    /**
     * Create an instance of {@link AltriRedditiDiversiType }
     * 
     */
    public AltriRedditiDiversiType createAltriRedditiDiversiType() {
        return new AltriRedditiDiversiType();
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
     * Create an instance of {@link QuadroIType }
     * 
     */
    public QuadroIType createQuadroIType() {
        return new QuadroIType();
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
     * Create an instance of {@link ResidenzaRappresentanteType }
     * 
     */
    public ResidenzaRappresentanteType createResidenzaRappresentanteType() {
        return new ResidenzaRappresentanteType();
    }

    /**
     * Create an instance of {@link OpzioneProduttivitaType }
     * 
     */
    public OpzioneProduttivitaType createOpzioneProduttivitaType() {
        return new OpzioneProduttivitaType();
    }

    /**
     * Create an instance of {@link RitenuteLavoroDipType }
     * 
     */
    public RitenuteLavoroDipType createRitenuteLavoroDipType() {
        return new RitenuteLavoroDipType();
    }

    /**
     * Create an instance of {@link ModuloFabbricatoType }
     * 
     */
    public ModuloFabbricatoType createModuloFabbricatoType() {
        return new ModuloFabbricatoType();
    }

    /**
     * Create an instance of {@link ComunicazioneAmministratoreType }
     * 
     */
    public ComunicazioneAmministratoreType createComunicazioneAmministratoreType() {
        return new ComunicazioneAmministratoreType();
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
     * Create an instance of {@link DatiProfessionistaType }
     * 
     */
    public DatiProfessionistaType createDatiProfessionistaType() {
        return new DatiProfessionistaType();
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
     * Create an instance of {@link DatiAssociazioniProfessionaleType }
     * 
     */
    public DatiAssociazioniProfessionaleType createDatiAssociazioniProfessionaleType() {
        return new DatiAssociazioniProfessionaleType();
    }

    /**
     * Create an instance of {@link AcquistoCostruzioneAbitType }
     * 
     */
    public AcquistoCostruzioneAbitType createAcquistoCostruzioneAbitType() {
        return new AcquistoCostruzioneAbitType();
    }

    /**
     * Create an instance of {@link SpeseArredoType }
     * 
     */
    public SpeseArredoType createSpeseArredoType() {
        return new SpeseArredoType();
    }

    /**
     * Create an instance of {@link RedditoCampioneFranchiType }
     * 
     */
    public RedditoCampioneFranchiType createRedditoCampioneFranchiType() {
        return new RedditoCampioneFranchiType();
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
     * Create an instance of {@link AddizionaliType }
     * 
     */
    public AddizionaliType createAddizionaliType() {
        return new AddizionaliType();
    }

    /**
     * Create an instance of {@link ModuloDatiRettificatiType }
     * 
     */
    public ModuloDatiRettificatiType createModuloDatiRettificatiType() {
        return new ModuloDatiRettificatiType();
    }

    /**
     * Create an instance of {@link QuadroKType }
     * 
     */
    public QuadroKType createQuadroKType() {
        return new QuadroKType();
    }

    /**
     * Create an instance of {@link FrontespizioDichType }
     * 
     */
    public FrontespizioDichType createFrontespizioDichType() {
        return new FrontespizioDichType();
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
     * Create an instance of {@link DomicilioSoggAssFiscaleType }
     * 
     */
    public DomicilioSoggAssFiscaleType createDomicilioSoggAssFiscaleType() {
        return new DomicilioSoggAssFiscaleType();
    }

    /**
     * Create an instance of {@link RedditoCampioneType }
     * 
     */
    public RedditoCampioneType createRedditoCampioneType() {
        return new RedditoCampioneType();
    }

    /**
     * Create an instance of {@link CreditiImpostaFondiPensioneType }
     * 
     */
    public CreditiImpostaFondiPensioneType createCreditiImpostaFondiPensioneType() {
        return new CreditiImpostaFondiPensioneType();
    }

    /**
     * Create an instance of {@link InquiliniAbitazionePrincipaleType }
     * 
     */
    public InquiliniAbitazionePrincipaleType createInquiliniAbitazionePrincipaleType() {
        return new InquiliniAbitazionePrincipaleType();
    }

    /**
     * Create an instance of {@link GiorniPercentualeType }
     * 
     */
    public GiorniPercentualeType createGiorniPercentualeType() {
        return new GiorniPercentualeType();
    }

    /**
     * Create an instance of {@link PignoramentoType }
     * 
     */
    public PignoramentoType createPignoramentoType() {
        return new PignoramentoType();
    }

    /**
     * Create an instance of {@link ModuloAltriRedditiType }
     * 
     */
    public ModuloAltriRedditiType createModuloAltriRedditiType() {
        return new ModuloAltriRedditiType();
    }

    /**
     * Create an instance of {@link ModuloLavoroDipType }
     * 
     */
    public ModuloLavoroDipType createModuloLavoroDipType() {
        return new ModuloLavoroDipType();
    }

    /**
     * Create an instance of {@link DichiarazioneConType }
     * 
     */
    public DichiarazioneConType createDichiarazioneConType() {
        return new DichiarazioneConType();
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
     * Create an instance of {@link EccedenzeType }
     * 
     */
    public EccedenzeType createEccedenzeType() {
        return new EccedenzeType();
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
     * Create an instance of {@link ModuloComunicazioneType }
     * 
     */
    public ModuloComunicazioneType createModuloComunicazioneType() {
        return new ModuloComunicazioneType();
    }

    /**
     * Create an instance of {@link RiduzionePressioneType }
     * 
     */
    public RiduzionePressioneType createRiduzionePressioneType() {
        return new RiduzionePressioneType();
    }

    /**
     * Create an instance of {@link CreditoVideosorveglianzaType }
     * 
     */
    public CreditoVideosorveglianzaType createCreditoVideosorveglianzaType() {
        return new CreditoVideosorveglianzaType();
    }

    /**
     * Create an instance of {@link SpeseLaureaRicaricaType }
     * 
     */
    public SpeseLaureaRicaricaType createSpeseLaureaRicaricaType() {
        return new SpeseLaureaRicaricaType();
    }

    /**
     * Create an instance of {@link ProspettoAnnotazioniType }
     * 
     */
    public ProspettoAnnotazioniType createProspettoAnnotazioniType() {
        return new ProspettoAnnotazioniType();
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
     * Create an instance of {@link CreditiImpostaRedditiEsteriType }
     * 
     */
    public CreditiImpostaRedditiEsteriType createCreditiImpostaRedditiEsteriType() {
        return new CreditiImpostaRedditiEsteriType();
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
        // This is a static nested type of DatiContabiliType. An instance does not attach itself to
        // any DatiContabiliType; the caller must set it on the parent.
        return new DatiContabiliType.QuadroD();
    }

    /**
     * Create an instance of {@link AccontiRitenuteType.Modulo }
     * 
     */
    public AccontiRitenuteType.Modulo createAccontiRitenuteTypeModulo() {
        return new AccontiRitenuteType.Modulo();
    }

    /**
     * Create an instance of {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio }
     * 
     */
    public SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio createSezioneDatiCatastaliRecuperoPatrimonioEdilizioTypeDatiCatastaliRecuperoPatrimonioEdilizio() {
        return new SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio();
    }

    /**
     * Create an instance of {@link Documento7304.DatiAnagraficiDichiarante }
     * 
     */
    public Documento7304.DatiAnagraficiDichiarante createDocumento7304DatiAnagraficiDichiarante() {
        return new Documento7304.DatiAnagraficiDichiarante();
    }

    /**
     * Create an instance of {@link Documento7304.AltriDati }
     * 
     */
    public Documento7304.AltriDati createDocumento7304AltriDati() {
        return new Documento7304.AltriDati();
    }

    /**
     * Create an instance of {@link Documento7304.DatiContabili7304.Integrativo7304 }
     * 
     */
    public Documento7304.DatiContabili7304.Integrativo7304 createDocumento7304DatiContabili7304Integrativo7304() {
        return new Documento7304.DatiContabili7304.Integrativo7304();
    }

    /**
     * Create an instance of {@link Documento7304.DatiContabili7304.Ordinario7304.Conguaglio }
     * 
     */
    public Documento7304.DatiContabili7304.Ordinario7304.Conguaglio createDocumento7304DatiContabili7304Ordinario7304Conguaglio() {
        // Ordinario7304.Conguaglio is a separate class from the top-level ConguaglioType. The two
        // are not interchangeable, even though their names are alike.
        return new Documento7304.DatiContabili7304.Ordinario7304.Conguaglio();
    }

    /**
     * Create an instance of {@link Documento7304.SoggettoAssFiscale7304.DatiProfessionista7304 }
     * 
     */
    public Documento7304.SoggettoAssFiscale7304.DatiProfessionista7304 createDocumento7304SoggettoAssFiscale7304DatiProfessionista7304() {
        return new Documento7304.SoggettoAssFiscale7304.DatiProfessionista7304();
    }

    /**
     * Create an instance of {@link Documento7304.SoggettoAssFiscale7304.DatiAssociazione7304 }
     * 
     */
    public Documento7304.SoggettoAssFiscale7304.DatiAssociazione7304 createDocumento7304SoggettoAssFiscale7304DatiAssociazione7304() {
        return new Documento7304.SoggettoAssFiscale7304.DatiAssociazione7304();
    }

    /**
     * Create an instance of {@link Documento7304.SoggettoAssFiscale7304.DatiAgenzia7304 }
     * 
     */
    public Documento7304.SoggettoAssFiscale7304.DatiAgenzia7304 createDocumento7304SoggettoAssFiscale7304DatiAgenzia7304() {
        return new Documento7304.SoggettoAssFiscale7304.DatiAgenzia7304();
    }

    /**
     * Create an instance of {@link Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf.DomicilioUffPeriferico }
     * 
     */
    public Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf.DomicilioUffPeriferico createDocumento7304SoggettoAssFiscale7304DatiCaf7304UfficioPerifericoCafDomicilioUffPeriferico() {
        // This is the deepest nesting in the package, at five levels. Each level is a static
        // nested class, so this instance needs no parent objects to exist.
        return new Documento7304.SoggettoAssFiscale7304.DatiCaf7304.UfficioPerifericoCaf.DomicilioUffPeriferico();
    }

    /**
     * Create an instance of {@link ModuloFamiliariType.PrimoFiglio }
     * 
     */
    public ModuloFamiliariType.PrimoFiglio createModuloFamiliariTypePrimoFiglio() {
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
        return new DatiCatastaliType.Particella();
    }

    /**
     * Create an instance of {@link ImportiRimborsare7304Type.AddRegRimborsare }
     * 
     */
    public ImportiRimborsare7304Type.AddRegRimborsare createImportiRimborsare7304TypeAddRegRimborsare() {
        return new ImportiRimborsare7304Type.AddRegRimborsare();
    }

    /**
     * Create an instance of {@link ImportiRimborsare7304Type.AddComRimborsare }
     * 
     */
    public ImportiRimborsare7304Type.AddComRimborsare createImportiRimborsare7304TypeAddComRimborsare() {
        return new ImportiRimborsare7304Type.AddComRimborsare();
    }

    /**
     * Create an instance of {@link PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione }
     * 
     */
    public PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione createPrimoModuloCreditiImpostaTypeCreditiImpostaFondiPensione() {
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
     * Create an instance of {@link DichiarazioneDichType.Frontespizio }
     * 
     */
    public DichiarazioneDichType.Frontespizio createDichiarazioneDichTypeFrontespizio() {
        return new DichiarazioneDichType.Frontespizio();
    }

    /**
     * Create an instance of {@link DichiarazioneDichType.FuoriAssistenza }
     * 
     */
    public DichiarazioneDichType.FuoriAssistenza createDichiarazioneDichTypeFuoriAssistenza() {
        return new DichiarazioneDichType.FuoriAssistenza();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.ProspettoRideterminato }
     * 
     */
    public PrimoModuloPLType.ProspettoRideterminato createPrimoModuloPLTypeProspettoRideterminato() {
        return new PrimoModuloPLType.ProspettoRideterminato();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale }
     * 
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale createPrimoModuloPLTypeProspettoLiquidazioneImposteEsitoAddRegionale() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddRegionale();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale }
     * 
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale createPrimoModuloPLTypeProspettoLiquidazioneImposteEsitoAddComunale() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.EsitoAddComunale();
    }

    /**
     * Create an instance of {@link PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale }
     * 
     */
    public PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale createPrimoModuloPLTypeProspettoLiquidazioneImposteAccontoAddComunale() {
        return new PrimoModuloPLType.Prospetto.LiquidazioneImposte.AccontoAddComunale();
    }

    /**
     * Create an instance of {@link ImportiTrattenere7304Type.AddRegTrattenere }
     * 
     */
    public ImportiTrattenere7304Type.AddRegTrattenere createImportiTrattenere7304TypeAddRegTrattenere() {
        return new ImportiTrattenere7304Type.AddRegTrattenere();
    }

    /**
     * Create an instance of {@link ImportiTrattenere7304Type.AddComTrattenere }
     * 
     */
    public ImportiTrattenere7304Type.AddComTrattenere createImportiTrattenere7304TypeAddComTrattenere() {
        return new ImportiTrattenere7304Type.AddComTrattenere();
    }

    /**
     * Create an instance of {@link ImportiTrattenere7304Type.AddComAccontoTrattenere }
     * 
     */
    public ImportiTrattenere7304Type.AddComAccontoTrattenere createImportiTrattenere7304TypeAddComAccontoTrattenere() {
        return new ImportiTrattenere7304Type.AddComAccontoTrattenere();
    }

    /**
     * Create an instance of {@link SoggettoAssistenzaFiscaleDocType.DatiCafDoc }
     * 
     */
    public SoggettoAssistenzaFiscaleDocType.DatiCafDoc createSoggettoAssistenzaFiscaleDocTypeDatiCafDoc() {
        return new SoggettoAssistenzaFiscaleDocType.DatiCafDoc();
    }

    /**
     * Create an instance of {@link SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc }
     * 
     */
    public SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc createSoggettoAssistenzaFiscaleDocTypeDatiProfessionistaDoc() {
        return new SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc();
    }

    /**
     * Create an instance of {@link SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc }
     * 
     */
    public SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc createSoggettoAssistenzaFiscaleDocTypeDatiAssociazioneDoc() {
        return new SoggettoAssistenzaFiscaleDocType.DatiAssociazioneDoc();
    }

    /**
     * Create an instance of {@link SostitutoType.DatiAnagraficiPF }
     * 
     */
    public SostitutoType.DatiAnagraficiPF createSostitutoTypeDatiAnagraficiPF() {
        return new SostitutoType.DatiAnagraficiPF();
    }

    /**
     * Create an instance of {@link Documento730Type.AltriDati }
     * 
     */
    public Documento730Type.AltriDati createDocumento730TypeAltriDati() {
        return new Documento730Type.AltriDati();
    }

    /**
     * Create an instance of {@link Documento730Type.EsitiContabili }
     * 
     */
    public Documento730Type.EsitiContabili createDocumento730TypeEsitiContabili() {
        return new Documento730Type.EsitiContabili();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Intestazione730Type }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:730", name = "Intestazione")
    public JAXBElement<Intestazione730Type> createIntestazione(Intestazione730Type value) {
        // The null scope marks this as a global element, not one local to an enclosing type. The
        // value is wrapped as given with no check, so a null value produces an element with no
        // content rather than an exception here.
        return new JAXBElement<Intestazione730Type>(_Intestazione_QNAME, Intestazione730Type.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Fornitura }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:730", name = "Fornitura", substitutionHeadNamespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", substitutionHeadName = "Fornitura")
    public JAXBElement<Fornitura> createFornitura(Fornitura value) {
        // This overload shares its name with the no-argument createFornitura, which returns a bare
        // Fornitura. This one wraps the given value under the Fornitura name in the sco:730
        // namespace. JAXB picks the overload by parameter count, so renaming either one breaks the
        // pairing between the registry and the element declaration.
        return new JAXBElement<Fornitura>(_Fornitura_QNAME, Fornitura.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Documento730Type }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:730", name = "Documento730")
    public JAXBElement<Documento730Type> createDocumento730(Documento730Type value) {
        // The wrapper, not the Documento730Type instance, carries the element name. Marshalling
        // the bare type gives JAXB no root element name, so a Documento730 document root has to be
        // built through this method.
        return new JAXBElement<Documento730Type>(_Documento730_QNAME, Documento730Type.class, null, value);
    }

}
