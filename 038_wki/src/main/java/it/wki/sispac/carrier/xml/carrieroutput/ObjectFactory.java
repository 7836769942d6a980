/*
 * Gives JAXB a registry of the classes in this package. Because of the XmlRegistry annotation,
 * creating a JAXBContext from the package name or from this class loads every type returned by its
 * factory methods, including nested classes that no CarrierOutput field names directly. Each
 * method only calls the no-argument constructor of one type and returns a fresh, empty instance,
 * so there is no shared state and the methods may be called in any order. Code that builds a reply
 * by hand can use these methods instead of calling the constructors directly.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the it.wki.sispac.carrier.xml.carrieroutput package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML
 * content can consist of schema derived interfaces and classes representing
 * the binding of schema type definitions, element declarations and model
 * groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB instantiates the registry reflectively, so this public no-argument constructor must
     * stay.
     */
    public ObjectFactory() {
    }

    /**
     * ProductDocumentType is not the type of any CarrierOutput field, and neither are
     * ProductDocumentListType and RegistryQuerySingleResultType further down. Listing them here
     * puts them in a context built from this registry even if no bound field reaches them.
     */
    public ProductDocumentType createProductDocumentType() {
        return new ProductDocumentType();
    }

    public FatturaElettronicaEULAStatusType createFatturaElettronicaEULAStatusType() {
        return new FatturaElettronicaEULAStatusType();
    }
    
    /**
     * Nested static classes get their own creators, named by joining the outer and inner class
     * names, as with FeEulaResult inside FatturaElettronicaEULAStatusType.
     */
    public FatturaElettronicaEULAStatusType.FeEulaResult createFatturaElettronicaEULAStatusTypeFeEulaResult() {
        return new FatturaElettronicaEULAStatusType.FeEulaResult();
    }
    
    public WebdeskDownloadFileResultType createWebdeskDownloadFileResultType() {
        return new WebdeskDownloadFileResultType();
    }

    public StatusWebdeskResultType createStatusWebdeskResultType() {
        return new StatusWebdeskResultType();
    }

    public AttachWebdeskResultType createAttachWebdeskResultType() {
        return new AttachWebdeskResultType();
    }

    public CadastralSurveyResultType createCadastralSurveyResultType() {
        return new CadastralSurveyResultType();
    }
    
    /**
     * Creates the root object with every field null. The five required header values must be set
     * before it is marshalled if the output is to satisfy the schema.
     */
    public CarrierOutput createCarrierOutput() {
        return new CarrierOutput();
    }

    public OperationResultType createOperationResultType() {
        return new OperationResultType();
    }

    public AcmResultType createAcmResultType() {
        return new AcmResultType();
    }

    public DownloadResultType createDownloadResultType() {
        return new DownloadResultType();
    }

    public EulaResultType createEulaResultType() {
        return new EulaResultType();
    }

    public UploadResultType createUploadResultType() {
        return new UploadResultType();
    }

    public GlkResultType createGlkResultType() {
        return new GlkResultType();
    }

    public GlkswResultType createGlkswResultType() {
        return new GlkswResultType();
    }

    public SendMessageResultType createSendMessageResultType() {
        return new SendMessageResultType();
    }

    public LoginWkiSiteResultType createLoginWkiSiteResultType() {
        return new LoginWkiSiteResultType();
    }

    public AutologinCommanagerResultType createAutologinCommanagerResultType() {
        return new AutologinCommanagerResultType();
    }

    public RegistryQueryResultType createRegistryQueryResultType() {
        return new RegistryQueryResultType();
    }

    public ProgressStatusResultType createProgressStatusResultType() {
        return new ProgressStatusResultType();
    }

    public AutologinWebdeskResultType createAutologinWebdeskResultType() {
        return new AutologinWebdeskResultType();
    }

    public ExportWebdeskResultType createExportWebdeskResultType() {
        return new ExportWebdeskResultType();
    }

    public ImportWebdeskResultType createImportWebdeskResultType() {
        return new ImportWebdeskResultType();
    }

    public PromoterResultType createPromoterResultType() {
        return new PromoterResultType();
    }

    public GestioneStampaResultType createGestioneStampaResultType() {
        return new GestioneStampaResultType();
    }

    public OfficeResultType createOfficeResultType() {
        return new OfficeResultType();
    }

    public ImportFattureResultType createImportFattureResultType() {
        return new ImportFattureResultType();
    }

    public Import770ResultType createImport770ResultType() {
        return new Import770ResultType();
    }

    public ImportraggruppamentiivaResultType createImportraggruppamentiivaResultType() {
        return new ImportraggruppamentiivaResultType();
    }

    public ExchangeDataResultType createExchangeDataResultType() {
        return new ExchangeDataResultType();
    }

    public ArkOnStatisticResultType createArkOnStatisticResultType() {
        return new ArkOnStatisticResultType();
    }

    public SSTSType createSSTSType() {
        return new SSTSType();
    }

    public AEViesResultType createAEViesResultType() {
        return new AEViesResultType();
    }
    
    public ProductDocumentListType createProductDocumentListType() {
        return new ProductDocumentListType();
    }

    public RegistryQuerySingleResultType createRegistryQuerySingleResultType() {
        return new RegistryQuerySingleResultType();
    }

    /**
     * The nested-class creators from here on return empty inner objects. Creating one here links
     * it to nothing, so the caller must attach it to its outer instance.
     */
    public ProductDocumentType.Notifica createProductDocumentTypeNotifica() {
        return new ProductDocumentType.Notifica();
    }   
    
    /**
     * This class has two levels of nesting: ElencopivaManlevate lives inside FeEulaResult, which
     * lives inside FatturaElettronicaEULAStatusType, and the method name chains all three names.
     */
    public FatturaElettronicaEULAStatusType.FeEulaResult.ElencopivaManlevate createFatturaElettronicaEULAStatusTypeFeEulaResultElencopivaManlevate() {
        return new FatturaElettronicaEULAStatusType.FeEulaResult.ElencopivaManlevate();
    }
    
    public WebdeskDownloadFileResultType.RejectedFiles createWebdeskDownloadFileResultTypeRejectedFiles() {
        return new WebdeskDownloadFileResultType.RejectedFiles();
    }

    public StatusWebdeskResultType.ContentNews createStatusWebdeskResultTypeContentNews() {
        return new StatusWebdeskResultType.ContentNews();
    }

    public AttachWebdeskResultType.OneriAttach createAttachWebdeskResultTypeOneriAttach() {
        return new AttachWebdeskResultType.OneriAttach();
    }
    
    /**
     * CadastralSurveyResultType has two nested classes, Reserve and Check, and each has its own
     * creator here, side by side.
     */
    public CadastralSurveyResultType.Reserve createCadastralSurveyResultTypeReserve() {
        return new CadastralSurveyResultType.Reserve();
    }

    public CadastralSurveyResultType.Check createCadastralSurveyResultTypeCheck() {
        return new CadastralSurveyResultType.Check();
    }

}
