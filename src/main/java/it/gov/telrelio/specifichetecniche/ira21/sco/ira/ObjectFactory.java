package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import it.wki.external.mef.anno2020.irap.AiutiDiStatoType;
import it.wki.external.mef.anno2020.irap.DeduzioniArt11Type;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB scans this registry to learn every type and global element of the namespace, so a class or
 * element left out here cannot be bound when the context is built from this package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every QName below shares one namespace URI; a change to it must match the XmlElementDecl
     * annotations further down, or marshalled names will disagree with the declared ones.
     */
    private final static QName _Fornitura_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:ira", "Fornitura");

    /**
     * ContributiAssicurazioni, ValoreProduzione, RegimeArt27 and DeduzioniRedditiRicercatori are
     * global elements whose content is plain text, so their factories wrap a String.
     */
    private final static QName _ContributiAssicurazioni_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:ira", "ContributiAssicurazioni");

    private final static QName _ValoreProduzione_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:ira", "ValoreProduzione");

    private final static QName _RegimeArt27_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:ira", "RegimeArt27");

    /**
     * Intestazione and Dichiarazione are global elements bound to complex types, so their
     * factories wrap IntestazioneIRAPType and DichiarazioneIRAPType rather than String.
     */
    private final static QName _Intestazione_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:ira", "Intestazione");

    private final static QName _DeduzioniRedditiRicercatori_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:ira", "DeduzioniRedditiRicercatori");

    /**
     * These names are the only places the element local names are held for the JAXBElement
     * factories; renaming one changes the XML tag written on marshal.
     */
    private final static QName _Dichiarazione_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:ira", "Dichiarazione");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: it.gov.telrelio.specifichetecniche.ira21.sco.ira
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OpzioniType }
     * 
     */
    public OpzioniType createOpzioniType() {
        // Each no-argument factory just returns a fresh, empty instance; nothing is shared or
        // cached between calls, so callers own what they receive.
        return new OpzioniType();
    }

    /**
     * Create an instance of {@link ModuloIRType }
     * 
     */
    public ModuloIRType createModuloIRType() {
        return new ModuloIRType();
    }

    /**
     * Create an instance of {@link DeduzioniArt11Type }
     * 
     */
    public DeduzioniArt11Type createDeduzioniArt11Type() {
        return new DeduzioniArt11Type();
    }

    /**
     * Create an instance of {@link CodiciAttType }
     * 
     */
    public CodiciAttType createCodiciAttType() {
        return new CodiciAttType();
    }

    /**
     * Create an instance of {@link IntestazioneIRAPType }
     * 
     */
    public IntestazioneIRAPType createIntestazioneIRAPType() {
        return new IntestazioneIRAPType();
    }

    /**
     * Create an instance of {@link Fornitura }
     * 
     */
    public Fornitura createFornitura() {
        // This creates the bare Fornitura object; the overload taking a Fornitura wraps an
        // existing one as a named element instead.
        return new Fornitura();
    }

    /**
     * Create an instance of {@link DichiarazioneIRAPType }
     * 
     */
    public DichiarazioneIRAPType createDichiarazioneIRAPType() {
        return new DichiarazioneIRAPType();
    }

    /**
     * Create an instance of {@link CompPosArt5Art6Type }
     * 
     */
    public CompPosArt5Art6Type createCompPosArt5Art6Type() {
        return new CompPosArt5Art6Type();
    }

    /**
     * Create an instance of {@link ModuloIKType }
     * 
     */
    public ModuloIKType createModuloIKType() {
        return new ModuloIKType();
    }

    /**
     * Create an instance of {@link DeduzioniType }
     * 
     */
    public DeduzioniType createDeduzioniType() {
        return new DeduzioniType();
    }

    /**
     * Create an instance of {@link DisallineamentiType }
     * 
     */
    public DisallineamentiType createDisallineamentiType() {
        return new DisallineamentiType();
    }

    /**
     * Create an instance of {@link AltreVariazioniAumentoType }
     * 
     */
    public AltreVariazioniAumentoType createAltreVariazioniAumentoType() {
        return new AltreVariazioniAumentoType();
    }

    /**
     * Create an instance of {@link RecuperoDedExtracontType }
     * 
     */
    public RecuperoDedExtracontType createRecuperoDedExtracontType() {
        return new RecuperoDedExtracontType();
    }

    /**
     * Create an instance of {@link PrimoModuloIRType }
     * 
     */
    public PrimoModuloIRType createPrimoModuloIRType() {
        return new PrimoModuloIRType();
    }

    /**
     * Create an instance of {@link VariazioniType }
     * 
     */
    public VariazioniType createVariazioniType() {
        return new VariazioniType();
    }

    /**
     * Create an instance of {@link OpzioneRevocaType }
     * 
     */
    public OpzioneRevocaType createOpzioneRevocaType() {
        return new OpzioneRevocaType();
    }

    /**
     * Create an instance of {@link PrimoModuloIEType }
     * 
     */
    public PrimoModuloIEType createPrimoModuloIEType() {
        return new PrimoModuloIEType();
    }

    /**
     * Create an instance of {@link VarAumArt5Art6Type }
     * 
     */
    public VarAumArt5Art6Type createVarAumArt5Art6Type() {
        return new VarAumArt5Art6Type();
    }

    /**
     * Create an instance of {@link DatiSottoscrittoreType }
     * 
     */
    public DatiSottoscrittoreType createDatiSottoscrittoreType() {
        return new DatiSottoscrittoreType();
    }

    /**
     * Create an instance of {@link BancheSoggettiFinazType }
     * 
     */
    public BancheSoggettiFinazType createBancheSoggettiFinazType() {
        return new BancheSoggettiFinazType();
    }

    /**
     * Create an instance of {@link ComponentiPositiviArt5Type }
     * 
     */
    public ComponentiPositiviArt5Type createComponentiPositiviArt5Type() {
        return new ComponentiPositiviArt5Type();
    }

    /**
     * Create an instance of {@link PrimoModuloIQType }
     * 
     */
    public PrimoModuloIQType createPrimoModuloIQType() {
        return new PrimoModuloIQType();
    }

    /**
     * Create an instance of {@link DeduzioniIstituzIKType }
     * 
     */
    public DeduzioniIstituzIKType createDeduzioniIstituzIKType() {
        return new DeduzioniIstituzIKType();
    }

    /**
     * Create an instance of {@link SocRegimeForfType }
     * 
     */
    public SocRegimeForfType createSocRegimeForfType() {
        return new SocRegimeForfType();
    }

    /**
     * Create an instance of {@link AmministrazioniProdAgricoliType }
     * 
     */
    public AmministrazioniProdAgricoliType createAmministrazioniProdAgricoliType() {
        return new AmministrazioniProdAgricoliType();
    }

    /**
     * Create an instance of {@link GeieType }
     * 
     */
    public GeieType createGeieType() {
        return new GeieType();
    }

    /**
     * Create an instance of {@link PrimoModuloIPType }
     * 
     */
    public PrimoModuloIPType createPrimoModuloIPType() {
        return new PrimoModuloIPType();
    }

    /**
     * Create an instance of {@link DatiRegioneType }
     * 
     */
    public DatiRegioneType createDatiRegioneType() {
        return new DatiRegioneType();
    }

    /**
     * Create an instance of {@link ProduzioneRegimeForfType }
     * 
     */
    public ProduzioneRegimeForfType createProduzioneRegimeForfType() {
        return new ProduzioneRegimeForfType();
    }

    /**
     * Create an instance of {@link DichiarazioneIntegrativaType }
     * 
     */
    public DichiarazioneIntegrativaType createDichiarazioneIntegrativaType() {
        return new DichiarazioneIntegrativaType();
    }

    /**
     * Create an instance of {@link EntiAttNonCommercialeType }
     * 
     */
    public EntiAttNonCommercialeType createEntiAttNonCommercialeType() {
        return new EntiAttNonCommercialeType();
    }

    /**
     * Create an instance of {@link ValoriType }
     * 
     */
    public ValoriType createValoriType() {
        return new ValoriType();
    }

    /**
     * Create an instance of {@link DeduzioniIKType }
     * 
     */
    public DeduzioniIKType createDeduzioniIKType() {
        return new DeduzioniIKType();
    }

    /**
     * Create an instance of {@link ProduzioneArt5BisType }
     * 
     */
    public ProduzioneArt5BisType createProduzioneArt5BisType() {
        return new ProduzioneArt5BisType();
    }

    /**
     * Create an instance of {@link QuadroISType }
     * 
     */
    public QuadroISType createQuadroISType() {
        return new QuadroISType();
    }

    /**
     * Create an instance of {@link CompNegArt5Art6Type }
     * 
     */
    public CompNegArt5Art6Type createCompNegArt5Art6Type() {
        return new CompNegArt5Art6Type();
    }

    /**
     * Create an instance of {@link ImpostaSostitutivaType }
     * 
     */
    public ImpostaSostitutivaType createImpostaSostitutivaType() {
        return new ImpostaSostitutivaType();
    }

    /**
     * Create an instance of {@link RipartizioneEsteroItaliaType }
     * 
     */
    public RipartizioneEsteroItaliaType createRipartizioneEsteroItaliaType() {
        return new RipartizioneEsteroItaliaType();
    }

    /**
     * Create an instance of {@link AltreVariazioniDiminuzioneICType }
     * 
     */
    public AltreVariazioniDiminuzioneICType createAltreVariazioniDiminuzioneICType() {
        return new AltreVariazioniDiminuzioneICType();
    }

    /**
     * Create an instance of {@link DeduzioniDetrazioniCreditiRegType }
     * 
     */
    public DeduzioniDetrazioniCreditiRegType createDeduzioniDetrazioniCreditiRegType() {
        return new DeduzioniDetrazioniCreditiRegType();
    }

    /**
     * Create an instance of {@link FirmaDichiarazioneType }
     * 
     */
    public FirmaDichiarazioneType createFirmaDichiarazioneType() {
        return new FirmaDichiarazioneType();
    }

    /**
     * Create an instance of {@link PrimoModuloISType }
     * 
     */
    public PrimoModuloISType createPrimoModuloISType() {
        return new PrimoModuloISType();
    }

    /**
     * Create an instance of {@link RidetermAccontoType }
     * 
     */
    public RidetermAccontoType createRidetermAccontoType() {
        return new RidetermAccontoType();
    }

    /**
     * Create an instance of {@link DeduzioniCommercIKType }
     * 
     */
    public DeduzioniCommercIKType createDeduzioniCommercIKType() {
        return new DeduzioniCommercIKType();
    }

    /**
     * Create an instance of {@link ComponentiNegativiArt5Type }
     * 
     */
    public ComponentiNegativiArt5Type createComponentiNegativiArt5Type() {
        return new ComponentiNegativiArt5Type();
    }

    /**
     * Create an instance of {@link AdeguamentoStudiType }
     * 
     */
    public AdeguamentoStudiType createAdeguamentoStudiType() {
        return new AdeguamentoStudiType();
    }

    /**
     * Create an instance of {@link CreditoRicevutoType }
     * 
     */
    public CreditoRicevutoType createCreditoRicevutoType() {
        return new CreditoRicevutoType();
    }

    /**
     * Create an instance of {@link RipartizioneRegionaleType }
     * 
     */
    public RipartizioneRegionaleType createRipartizioneRegionaleType() {
        return new RipartizioneRegionaleType();
    }

    /**
     * Create an instance of {@link ComponentiNegativiIQType }
     * 
     */
    public ComponentiNegativiIQType createComponentiNegativiIQType() {
        return new ComponentiNegativiIQType();
    }

    /**
     * Create an instance of {@link ModuloType }
     * 
     */
    public ModuloType createModuloType() {
        return new ModuloType();
    }

    /**
     * Create an instance of {@link QuadroIRType }
     * 
     */
    public QuadroIRType createQuadroIRType() {
        return new QuadroIRType();
    }

    /**
     * Create an instance of {@link ProduzioneNettaIQType }
     * 
     */
    public ProduzioneNettaIQType createProduzioneNettaIQType() {
        return new ProduzioneNettaIQType();
    }

    /**
     * Create an instance of {@link ComponentiPositiviIQType }
     * 
     */
    public ComponentiPositiviIQType createComponentiPositiviIQType() {
        return new ComponentiPositiviIQType();
    }

    /**
     * Create an instance of {@link ComponentiPositiviArt5BisType }
     * 
     */
    public ComponentiPositiviArt5BisType createComponentiPositiviArt5BisType() {
        return new ComponentiPositiviArt5BisType();
    }

    /**
     * Create an instance of {@link DatiConvenzioneUsaType }
     * 
     */
    public DatiConvenzioneUsaType createDatiConvenzioneUsaType() {
        return new DatiConvenzioneUsaType();
    }

    /**
     * Create an instance of {@link VarDimArt5Art6Type }
     * 
     */
    public VarDimArt5Art6Type createVarDimArt5Art6Type() {
        return new VarDimArt5Art6Type();
    }

    /**
     * Create an instance of {@link TotaleGeieType }
     * 
     */
    public TotaleGeieType createTotaleGeieType() {
        return new TotaleGeieType();
    }

    /**
     * Create an instance of {@link AccontiVersatiType }
     * 
     */
    public AccontiVersatiType createAccontiVersatiType() {
        return new AccontiVersatiType();
    }

    /**
     * Create an instance of {@link VersamentoImpostaFunzType }
     * 
     */
    public VersamentoImpostaFunzType createVersamentoImpostaFunzType() {
        return new VersamentoImpostaFunzType();
    }

    /**
     * Create an instance of {@link FrontespizioIRAPType }
     * 
     */
    public FrontespizioIRAPType createFrontespizioIRAPType() {
        return new FrontespizioIRAPType();
    }

    /**
     * Create an instance of {@link TotaleComponentiIKType }
     * 
     */
    public TotaleComponentiIKType createTotaleComponentiIKType() {
        return new TotaleComponentiIKType();
    }

    /**
     * Create an instance of {@link RiscattoAlloggiSocialiType }
     * 
     */
    public RiscattoAlloggiSocialiType createRiscattoAlloggiSocialiType() {
        return new RiscattoAlloggiSocialiType();
    }

    /**
     * Create an instance of {@link ValoreProdMinimoType }
     * 
     */
    public ValoreProdMinimoType createValoreProdMinimoType() {
        return new ValoreProdMinimoType();
    }

    /**
     * Create an instance of {@link TipoDichiarazioneType }
     * 
     */
    public TipoDichiarazioneType createTipoDichiarazioneType() {
        return new TipoDichiarazioneType();
    }

    /**
     * Create an instance of {@link PrimoModuloICType }
     * 
     */
    public PrimoModuloICType createPrimoModuloICType() {
        return new PrimoModuloICType();
    }

    /**
     * Create an instance of {@link AmministrazioniAttIstituzionaliType }
     * 
     */
    public AmministrazioniAttIstituzionaliType createAmministrazioniAttIstituzionaliType() {
        return new AmministrazioniAttIstituzionaliType();
    }

    /**
     * Create an instance of {@link DisallFusioneScissioneType }
     * 
     */
    public DisallFusioneScissioneType createDisallFusioneScissioneType() {
        return new DisallFusioneScissioneType();
    }

    /**
     * Create an instance of {@link ProduzioneNettaICType }
     * 
     */
    public ProduzioneNettaICType createProduzioneNettaICType() {
        return new ProduzioneNettaICType();
    }

    /**
     * Create an instance of {@link DatiContabiliIRAPType }
     * 
     */
    public DatiContabiliIRAPType createDatiContabiliIRAPType() {
        return new DatiContabiliIRAPType();
    }

    /**
     * Create an instance of {@link DeduzioniICType }
     * 
     */
    public DeduzioniICType createDeduzioniICType() {
        return new DeduzioniICType();
    }

    /**
     * Create an instance of {@link QuadroICType }
     * 
     */
    public QuadroICType createQuadroICType() {
        return new QuadroICType();
    }

    /**
     * Create an instance of {@link ProduzioneArtiProfessioniType }
     * 
     */
    public ProduzioneArtiProfessioniType createProduzioneArtiProfessioniType() {
        return new ProduzioneArtiProfessioniType();
    }

    /**
     * Create an instance of {@link ProduzioneArt5Type }
     * 
     */
    public ProduzioneArt5Type createProduzioneArt5Type() {
        return new ProduzioneArt5Type();
    }

    /**
     * Create an instance of {@link VersamentiSospesiCovidType }
     * 
     */
    public VersamentiSospesiCovidType createVersamentiSospesiCovidType() {
        return new VersamentiSospesiCovidType();
    }

    /**
     * Create an instance of {@link ImpreseIndustrialiType }
     * 
     */
    public ImpreseIndustrialiType createImpreseIndustrialiType() {
        return new ImpreseIndustrialiType();
    }

    /**
     * Create an instance of {@link AmministrazioniAttCommercialiType }
     * 
     */
    public AmministrazioniAttCommercialiType createAmministrazioniAttCommercialiType() {
        return new AmministrazioniAttCommercialiType();
    }

    /**
     * Create an instance of {@link TotaleProduzioneType }
     * 
     */
    public TotaleProduzioneType createTotaleProduzioneType() {
        return new TotaleProduzioneType();
    }

    /**
     * Create an instance of {@link PrimoModuloIKType }
     * 
     */
    public PrimoModuloIKType createPrimoModuloIKType() {
        return new PrimoModuloIKType();
    }

    /**
     * Create an instance of {@link TotaleOperazioniType }
     * 
     */
    public TotaleOperazioniType createTotaleOperazioniType() {
        return new TotaleOperazioniType();
    }

    /**
     * Create an instance of {@link ProduzioneNettaIPType }
     * 
     */
    public ProduzioneNettaIPType createProduzioneNettaIPType() {
        return new ProduzioneNettaIPType();
    }

    /**
     * Create an instance of {@link ProduzioneArt5BisIQType }
     * 
     */
    public ProduzioneArt5BisIQType createProduzioneArt5BisIQType() {
        return new ProduzioneArt5BisIQType();
    }

    /**
     * Create an instance of {@link QuadroIPType }
     * 
     */
    public QuadroIPType createQuadroIPType() {
        return new QuadroIPType();
    }

    /**
     * Create an instance of {@link SoggettiDiversiDaPFType }
     * 
     */
    public SoggettiDiversiDaPFType createSoggettiDiversiDaPFType() {
        return new SoggettiDiversiDaPFType();
    }

    /**
     * Create an instance of {@link DatiGeieType }
     * 
     */
    public DatiGeieType createDatiGeieType() {
        return new DatiGeieType();
    }

    /**
     * Create an instance of {@link MaggioriValoriType }
     * 
     */
    public MaggioriValoriType createMaggioriValoriType() {
        return new MaggioriValoriType();
    }

    /**
     * Create an instance of {@link DeduzioniIPType }
     * 
     */
    public DeduzioniIPType createDeduzioniIPType() {
        return new DeduzioniIPType();
    }

    /**
     * Create an instance of {@link ProduzioneArt5Art6Type }
     * 
     */
    public ProduzioneArt5Art6Type createProduzioneArt5Art6Type() {
        return new ProduzioneArt5Art6Type();
    }

    /**
     * Create an instance of {@link ComponentiNegativiArt5BisType }
     * 
     */
    public ComponentiNegativiArt5BisType createComponentiNegativiArt5BisType() {
        return new ComponentiNegativiArt5BisType();
    }

    /**
     * Create an instance of {@link ProduzioneNettaIEType }
     * 
     */
    public ProduzioneNettaIEType createProduzioneNettaIEType() {
        return new ProduzioneNettaIEType();
    }

    /**
     * Create an instance of {@link VariazioniDiminuzioneArt5Type }
     * 
     */
    public VariazioniDiminuzioneArt5Type createVariazioniDiminuzioneArt5Type() {
        return new VariazioniDiminuzioneArt5Type();
    }

    /**
     * Create an instance of {@link ImpegnoATrasmettereType }
     * 
     */
    public ImpegnoATrasmettereType createImpegnoATrasmettereType() {
        return new ImpegnoATrasmettereType();
    }

    /**
     * Create an instance of {@link TotaleEsteroItaliaType }
     * 
     */
    public TotaleEsteroItaliaType createTotaleEsteroItaliaType() {
        return new TotaleEsteroItaliaType();
    }

    /**
     * Create an instance of {@link AiutiDiStatoType }
     * 
     */
    public AiutiDiStatoType createAiutiDiStatoType() {
        return new AiutiDiStatoType();
    }

    /**
     * Create an instance of {@link RipartizioneBaseImpType }
     * 
     */
    public RipartizioneBaseImpType createRipartizioneBaseImpType() {
        return new RipartizioneBaseImpType();
    }

    /**
     * Create an instance of {@link ZoneFrancheUrbaneType }
     * 
     */
    public ZoneFrancheUrbaneType createZoneFrancheUrbaneType() {
        return new ZoneFrancheUrbaneType();
    }

    /**
     * Create an instance of {@link SoggettiNonOperativiType }
     * 
     */
    public SoggettiNonOperativiType createSoggettiNonOperativiType() {
        return new SoggettiNonOperativiType();
    }

    /**
     * Create an instance of {@link DeduzioniAgricoliIKType }
     * 
     */
    public DeduzioniAgricoliIKType createDeduzioniAgricoliIKType() {
        return new DeduzioniAgricoliIKType();
    }

    /**
     * Create an instance of {@link AltreVariazioniAumentoICType }
     * 
     */
    public AltreVariazioniAumentoICType createAltreVariazioniAumentoICType() {
        return new AltreVariazioniAumentoICType();
    }

    /**
     * Create an instance of {@link DatiZfuType }
     * 
     */
    public DatiZfuType createDatiZfuType() {
        return new DatiZfuType();
    }

    /**
     * Create an instance of {@link FirmaRevisoreType }
     * 
     */
    public FirmaRevisoreType createFirmaRevisoreType() {
        return new FirmaRevisoreType();
    }

    /**
     * Create an instance of {@link VersamentoImpostaType }
     * 
     */
    public VersamentoImpostaType createVersamentoImpostaType() {
        return new VersamentoImpostaType();
    }

    /**
     * Create an instance of {@link UlterioriCompPosISAType }
     * 
     */
    public UlterioriCompPosISAType createUlterioriCompPosISAType() {
        return new UlterioriCompPosISAType();
    }

    /**
     * Create an instance of {@link ImpreseAssicurazioneType }
     * 
     */
    public ImpreseAssicurazioneType createImpreseAssicurazioneType() {
        return new ImpreseAssicurazioneType();
    }

    /**
     * Create an instance of {@link QuadroIEType }
     * 
     */
    public QuadroIEType createQuadroIEType() {
        return new QuadroIEType();
    }

    /**
     * Create an instance of {@link OperazioniStraordinarieType }
     * 
     */
    public OperazioniStraordinarieType createOperazioniStraordinarieType() {
        return new OperazioniStraordinarieType();
    }

    /**
     * Create an instance of {@link PersoneFisicheType }
     * 
     */
    public PersoneFisicheType createPersoneFisicheType() {
        return new PersoneFisicheType();
    }

    /**
     * Create an instance of {@link DichiarazioneIntegrativaDatiType }
     * 
     */
    public DichiarazioneIntegrativaDatiType createDichiarazioneIntegrativaDatiType() {
        return new DichiarazioneIntegrativaDatiType();
    }

    /**
     * Create an instance of {@link PrimoModuloType }
     * 
     */
    public PrimoModuloType createPrimoModuloType() {
        return new PrimoModuloType();
    }

    /**
     * Create an instance of {@link TerritorialeEsteroItaliaType }
     * 
     */
    public TerritorialeEsteroItaliaType createTerritorialeEsteroItaliaType() {
        return new TerritorialeEsteroItaliaType();
    }

    /**
     * Create an instance of {@link RipartizioneBaseImpRetribType }
     * 
     */
    public RipartizioneBaseImpRetribType createRipartizioneBaseImpRetribType() {
        return new RipartizioneBaseImpRetribType();
    }

    /**
     * Create an instance of {@link ProduzioneAttAgricolaType }
     * 
     */
    public ProduzioneAttAgricolaType createProduzioneAttAgricolaType() {
        return new ProduzioneAttAgricolaType();
    }

    /**
     * Create an instance of {@link QuadroIKType }
     * 
     */
    public QuadroIKType createQuadroIKType() {
        return new QuadroIKType();
    }

    /**
     * Create an instance of {@link VariazioniIASType }
     * 
     */
    public VariazioniIASType createVariazioniIASType() {
        return new VariazioniIASType();
    }

    /**
     * Create an instance of {@link ValoreType }
     * 
     */
    public ValoreType createValoreType() {
        return new ValoreType();
    }

    /**
     * Create an instance of {@link VariazioniAumentoArt5Type }
     * 
     */
    public VariazioniAumentoArt5Type createVariazioniAumentoArt5Type() {
        return new VariazioniAumentoArt5Type();
    }

    /**
     * Create an instance of {@link ModuloISType }
     * 
     */
    public ModuloISType createModuloISType() {
        return new ModuloISType();
    }

    /**
     * Create an instance of {@link QuadroIQType }
     * 
     */
    public QuadroIQType createQuadroIQType() {
        return new QuadroIQType();
    }

    /**
     * Create an instance of {@link CampioneDiItaliaType }
     * 
     */
    public CampioneDiItaliaType createCampioneDiItaliaType() {
        return new CampioneDiItaliaType();
    }

    /**
     * Create an instance of {@link RipartizioneTerritorialeType }
     * 
     */
    public RipartizioneTerritorialeType createRipartizioneTerritorialeType() {
        return new RipartizioneTerritorialeType();
    }

    /**
     * Create an instance of {@link AltreVariazioniDiminuzioneType }
     * 
     */
    public AltreVariazioniDiminuzioneType createAltreVariazioniDiminuzioneType() {
        return new AltreVariazioniDiminuzioneType();
    }

    /**
     * Create an instance of {@link RipartizioneRegionaleRetribType }
     * 
     */
    public RipartizioneRegionaleRetribType createRipartizioneRegionaleRetribType() {
        return new RipartizioneRegionaleRetribType();
    }

    /**
     * Create an instance of {@link OpzioniType.ProduttoriAgricoli }
     * 
     */
    public OpzioniType.ProduttoriAgricoli createOpzioniTypeProduttoriAgricoli() {
        // Nested static classes get factories too, named by joining outer and inner class names,
        // so JAXB can build them while unmarshalling.
        return new OpzioniType.ProduttoriAgricoli();
    }

    /**
     * Create an instance of {@link OpzioniType.AmministrazioniEntiPubblici }
     * 
     */
    public OpzioniType.AmministrazioniEntiPubblici createOpzioniTypeAmministrazioniEntiPubblici() {
        return new OpzioniType.AmministrazioniEntiPubblici();
    }

    /**
     * Create an instance of {@link ModuloIRType.VersamentoImposta }
     * 
     */
    public ModuloIRType.VersamentoImposta createModuloIRTypeVersamentoImposta() {
        // VersamentoImposta nested in ModuloIRType is a separate class from the top-level
        // VersamentoImpostaType, and each has its own factory.
        return new ModuloIRType.VersamentoImposta();
    }

    /**
     * Create an instance of {@link DeduzioniArt11Type.ContributiAssicurativi }
     * 
     */
    public DeduzioniArt11Type.ContributiAssicurativi createDeduzioniArt11TypeContributiAssicurativi() {
        return new DeduzioniArt11Type.ContributiAssicurativi();
    }

    /**
     * Create an instance of {@link CodiciAttType.CodiceAttivita }
     * 
     */
    public CodiciAttType.CodiceAttivita createCodiciAttTypeCodiceAttivita() {
        return new CodiciAttType.CodiceAttivita();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Fornitura }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira", name = "Fornitura", substitutionHeadNamespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", substitutionHeadName = "Fornitura")
    public JAXBElement<Fornitura> createFornitura(Fornitura value) {
        // Fornitura is declared as a substitute for a Fornitura head element in another namespace,
        // so it may appear wherever that head is allowed; the head namespace string here has no
        // "urn:" prefix, unlike this package's own namespace.
        return new JAXBElement<Fornitura>(_Fornitura_QNAME, Fornitura.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira", name = "ContributiAssicurazioni")
    public JAXBElement<String> createContributiAssicurazioni(String value) {
        // A null value yields an element with no content; the factory does not check it.
        return new JAXBElement<String>(_ContributiAssicurazioni_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira", name = "ValoreProduzione")
    public JAXBElement<String> createValoreProduzione(String value) {
        return new JAXBElement<String>(_ValoreProduzione_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira", name = "RegimeArt27")
    public JAXBElement<String> createRegimeArt27(String value) {
        return new JAXBElement<String>(_RegimeArt27_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IntestazioneIRAPType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira", name = "Intestazione")
    public JAXBElement<IntestazioneIRAPType> createIntestazione(IntestazioneIRAPType value) {
        // The element is named Intestazione while its content type is IntestazioneIRAPType, so the
        // tag name comes from the QName and not from the class.
        return new JAXBElement<IntestazioneIRAPType>(_Intestazione_QNAME, IntestazioneIRAPType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira", name = "DeduzioniRedditiRicercatori")
    public JAXBElement<String> createDeduzioniRedditiRicercatori(String value) {
        return new JAXBElement<String>(_DeduzioniRedditiRicercatori_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DichiarazioneIRAPType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira", name = "Dichiarazione")
    public JAXBElement<DichiarazioneIRAPType> createDichiarazione(DichiarazioneIRAPType value) {
        // Same pattern as Intestazione: the tag written is Dichiarazione even though the bound
        // class is DichiarazioneIRAPType.
        return new JAXBElement<DichiarazioneIRAPType>(_Dichiarazione_QNAME, DichiarazioneIRAPType.class, null, value);
    }

}
