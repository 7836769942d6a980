package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the it.wki.external.mef.anno2020.sce package.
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

    /**
     * Root elements of two different namespaces are both named "Fornitura" and "Documento"
     * elsewhere, so the namespace URI is what tells them apart; changing either string breaks
     * matching against incoming documents.
     */
    private final static QName _Fornitura_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:sco:sce", "Fornitura");
    /**
     * This namespace is the shared common schema, not the sce one, so the Documento root element
     * binds to the common namespace even though the factory lives in the sce package.
     */
    private final static QName _Documento_QNAME = new QName("urn:www.telrelio.gov.it:specificheTecniche:common", "Documento");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: it.wki.external.mef.anno2020.sce
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link VistoConformitaType }
     *
     */
    public VistoConformitaType createVistoConformitaType() {
        // Each no-argument factory method returns a fresh empty instance with every field null or
        // zero; callers must fill required elements before marshalling.
        return new VistoConformitaType();
    }

    /**
     * Create an instance of {@link Scelta5PerMilleType }
     *
     */
    public Scelta5PerMilleType createScelta5PerMilleType() {
        return new Scelta5PerMilleType();
    }

    /**
     * Create an instance of {@link DocumentoSCEType }
     *
     */
    public DocumentoSCEType createDocumentoSCEType() {
        return new DocumentoSCEType();
    }

    /**
     * Create an instance of {@link Fornitura }
     *
     */
    public Fornitura createFornitura() {
        return new Fornitura();
    }

    /**
     * Create an instance of {@link Scelta8PerMilleType }
     *
     */
    public Scelta8PerMilleType createScelta8PerMilleType() {
        return new Scelta8PerMilleType();
    }

    /**
     * Create an instance of {@link DatiAnagraficiScelteType }
     *
     */
    public DatiAnagraficiScelteType createDatiAnagraficiScelteType() {
        return new DatiAnagraficiScelteType();
    }

    /**
     * Create an instance of {@link SchedaCUType }
     *
     */
    public SchedaCUType createSchedaCUType() {
        return new SchedaCUType();
    }

    /**
     * Create an instance of {@link IntestazioneSCEType }
     *
     */
    public IntestazioneSCEType createIntestazioneSCEType() {
        return new IntestazioneSCEType();
    }

    /**
     * Create an instance of {@link SchedaType }
     *
     */
    public SchedaType createSchedaType() {
        return new SchedaType();
    }

    /**
     * Create an instance of {@link ScelteType }
     *
     */
    public ScelteType createScelteType() {
        return new ScelteType();
    }

    /**
     * Create an instance of {@link FrontespizioSCEType }
     *
     */
    public FrontespizioSCEType createFrontespizioSCEType() {
        return new FrontespizioSCEType();
    }

    /**
     * Create an instance of {@link BustaType }
     *
     */
    public BustaType createBustaType() {
        return new BustaType();
    }

    /**
     * Create an instance of {@link Scelta2PerMilleAssCultType }
     *
     */
    public Scelta2PerMilleAssCultType createScelta2PerMilleAssCultType() {
        return new Scelta2PerMilleAssCultType();
    }

    /**
     * Create an instance of {@link SchedaUPFType }
     *
     */
    public SchedaUPFType createSchedaUPFType() {
        return new SchedaUPFType();
    }

    /**
     * Create an instance of {@link AnomalieType }
     *
     */
    public AnomalieType createAnomalieType() {
        return new AnomalieType();
    }

    /**
     * Create an instance of {@link Scelta2PerMilleType }
     *
     */
    public Scelta2PerMilleType createScelta2PerMilleType() {
        return new Scelta2PerMilleType();
    }

    /**
     * Create an instance of {@link StatoType }
     *
     */
    public StatoType createStatoType() {
        return new StatoType();
    }

    /**
     * Create an instance of {@link Scheda7301Type }
     *
     */
    public Scheda7301Type createScheda7301Type() {
        return new Scheda7301Type();
    }

    /**
     * Create an instance of {@link Messaggio }
     *
     */
    public Messaggio createMessaggio() {
        return new Messaggio();
    }

    /**
     * Create an instance of {@link IntestazioneType }
     *
     */
    public IntestazioneType createIntestazioneType() {
        return new IntestazioneType();
    }

    /**
     * Create an instance of {@link ContenutoType }
     *
     */
    public ContenutoType createContenutoType() {
        return new ContenutoType();
    }

    /**
     * Create an instance of {@link DocumentoType }
     *
     */
    public DocumentoType createDocumentoType() {
        return new DocumentoType();
    }

    /**
     * Create an instance of {@link DomicilioFiscaleType }
     *
     */
    public DomicilioFiscaleType createDomicilioFiscaleType() {
        return new DomicilioFiscaleType();
    }

    /**
     * Create an instance of {@link FirmaType }
     *
     */
    public FirmaType createFirmaType() {
        return new FirmaType();
    }

    /**
     * Create an instance of {@link DomicilioItaType }
     *
     */
    public DomicilioItaType createDomicilioItaType() {
        return new DomicilioItaType();
    }

    /**
     * Create an instance of {@link FrontespizioType }
     *
     */
    public FrontespizioType createFrontespizioType() {
        return new FrontespizioType();
    }

    /**
     * Create an instance of {@link DomicilioEEType }
     *
     */
    public DomicilioEEType createDomicilioEEType() {
        return new DomicilioEEType();
    }

    /**
     * Create an instance of {@link FirmaRevisoreType }
     *
     */
    public FirmaRevisoreType createFirmaRevisoreType() {
        return new FirmaRevisoreType();
    }

    /**
     * Create an instance of {@link SoggettiNonResidentiType }
     *
     */
    public SoggettiNonResidentiType createSoggettiNonResidentiType() {
        return new SoggettiNonResidentiType();
    }

    /**
     * Create an instance of {@link DatiSottoscrittoreType }
     *
     */
    public DatiSottoscrittoreType createDatiSottoscrittoreType() {
        return new DatiSottoscrittoreType();
    }

    /**
     * Create an instance of {@link DatiAnagraficiType }
     *
     */
    public DatiAnagraficiType createDatiAnagraficiType() {
        return new DatiAnagraficiType();
    }

    /**
     * Create an instance of {@link PersoneFisicheType }
     *
     */
    public PersoneFisicheType createPersoneFisicheType() {
        return new PersoneFisicheType();
    }

    /**
     * Create an instance of {@link ResidenzaEsteraType }
     *
     */
    public ResidenzaEsteraType createResidenzaEsteraType() {
        return new ResidenzaEsteraType();
    }

    /**
     * Create an instance of {@link SoggettiDiversiDaPFType }
     *
     */
    public SoggettiDiversiDaPFType createSoggettiDiversiDaPFType() {
        return new SoggettiDiversiDaPFType();
    }

    /**
     * Create an instance of {@link ResidenzaAnagraficaType }
     *
     */
    public ResidenzaAnagraficaType createResidenzaAnagraficaType() {
        return new ResidenzaAnagraficaType();
    }

    /**
     * Create an instance of {@link SoggettoFiscaleType }
     *
     */
    public SoggettoFiscaleType createSoggettoFiscaleType() {
        return new SoggettoFiscaleType();
    }

    /**
     * Create an instance of {@link ImpegnoATrasmettereType }
     *
     */
    public ImpegnoATrasmettereType createImpegnoATrasmettereType() {
        return new ImpegnoATrasmettereType();
    }

    /**
     * Create an instance of {@link TipoDichiarazioneType }
     *
     */
    public TipoDichiarazioneType createTipoDichiarazioneType() {
        return new TipoDichiarazioneType();
    }

    /**
     * Create an instance of {@link VistoConformitaType.VistoCAF }
     *
     */
    public VistoConformitaType.VistoCAF createVistoConformitaTypeVistoCAF() {
        // Nested classes get their own factory methods so JAXB can build them when unmarshalling;
        // the method name joins outer and inner class names.
        return new VistoConformitaType.VistoCAF();
    }

    /**
     * Create an instance of {@link Scelta5PerMilleType.SostegnoSocialeComune }
     *
     */
    public Scelta5PerMilleType.SostegnoSocialeComune createScelta5PerMilleTypeSostegnoSocialeComune() {
        return new Scelta5PerMilleType.SostegnoSocialeComune();
    }

    /**
     * Create an instance of {@link DocumentoSCEType.Poste }
     *
     */
    public DocumentoSCEType.Poste createDocumentoSCETypePoste() {
        return new DocumentoSCEType.Poste();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Fornitura }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", name = "Fornitura", substitutionHeadNamespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", substitutionHeadName = "Fornitura")
    public JAXBElement<Fornitura> createFornitura(Fornitura value) {
        // The null scope makes this a global element; the declared type Fornitura.class must match
        // the value class or marshalling rejects it.
        return new JAXBElement<Fornitura>(_Fornitura_QNAME, Fornitura.class, null, value);
    }

    /**
     * Create an instance of {@link FornituraTm }
     *
     */
    @XmlElementDecl(namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", name = "Fornitura")
    public FornituraTm createFornituraTm(Object value) {
        // The value is typed Object because the head element of the substitution group accepts any
        // content; FornituraTm wraps it as given.
        return new FornituraTm(value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DocumentoType }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "urn:www.telrelio.gov.it:specificheTecniche:common", name = "Documento")
    public JAXBElement<DocumentoType> createDocumento(DocumentoType value) {
        // Same pattern as createFornitura, but with no substitution group: Documento is a plain
        // global element of the common namespace.
        return new JAXBElement<DocumentoType>(_Documento_QNAME, DocumentoType.class, null, value);
    }

}
