/*
 * Factory that JAXB scans, through @XmlRegistry, to learn which classes belong to this package's
 * bindings when a context is built from the package or from this class. Each method calls the
 * class's no-argument constructor and returns the new object without setting any field. Nested
 * types are created by methods whose names join the outer and inner class names. For example,
 * createCadastralSurveyResultTypeReserve returns a new CadastralSurveyResultType.Reserve. The
 * order of the methods has no effect on binding.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * Nothing is cached, so every call returns a fresh instance that no other caller shares.
     */
    public ProductDocumentType createProductDocumentType() {
        return new ProductDocumentType();
    }

    /**
     * Create a new FatturaElettronicaEULAStatusType object.
     */
    public FatturaElettronicaEULAStatusType createFatturaElettronicaEULAStatusType() {
      // The new object has all its fields unset; the caller fills them before attaching it to
      // CarrierOutput.
      return new FatturaElettronicaEULAStatusType();
    }

    /**
     * Create a new FeEulaResult object.
     */
    public FatturaElettronicaEULAStatusType.FeEulaResult createFatturaElettronicaEULAStatusTypeFeEulaResult() {
      // The expression new Outer.Inner() compiles only if FeEulaResult is a static nested class
      // with an accessible no-argument constructor.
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
     * The returned root has every field null, including the required header values. The caller
     * must set those before marshalling for the output to carry them.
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

    public ExchangeDataResultType createExchangeDataResultType() {
        return new ExchangeDataResultType();
    }

    /**
     * The returned statistics object holds only null strings until its setters are called.
     */
    public ArkOnStatisticResultType createArkOnStatisticResultType() {
        return new ArkOnStatisticResultType();
    }

    /**
     * The created object is meant for CarrierOutput's ssts field, the one mapped without an
     * explicit element name.
     */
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
     * Nested types such as Notifica are created through their outer class name, which again
     * requires a static nested class.
     */
    public ProductDocumentType.Notifica createProductDocumentTypeNotifica() {
        return new ProductDocumentType.Notifica();
    }

    /**
     * Create a new ElencopivaManlevate object.
     */
    public FatturaElettronicaEULAStatusType.FeEulaResult.ElencopivaManlevate createFatturaElettronicaEULAStatusTypeFeEulaResultElencopivaManlevate() {
      // With two levels of nesting, the method name joins three class names in outer-to-inner
      // order.
      return new FatturaElettronicaEULAStatusType.FeEulaResult.ElencopivaManlevate();
    }

    public WebdeskDownloadFileResultType.RejectedFiles createWebdeskDownloadFileResultTypeRejectedFiles() {
        return new WebdeskDownloadFileResultType.RejectedFiles();
    }

    public StatusWebdeskResultType.ContentNews createStatusWebdeskResultTypeContentNews() {
        return new StatusWebdeskResultType.ContentNews();
    }

    /**
     * The same naming pattern applies here: the outer type name followed by the nested class name.
     */
    public AttachWebdeskResultType.OneriAttach createAttachWebdeskResultTypeOneriAttach() {
        return new AttachWebdeskResultType.OneriAttach();
    }

    public CadastralSurveyResultType.Reserve createCadastralSurveyResultTypeReserve() {
        return new CadastralSurveyResultType.Reserve();
    }

    /**
     * Check and Reserve are separate nested types of CadastralSurveyResultType, and each has its
     * own creation method.
     */
    public CadastralSurveyResultType.Check createCadastralSurveyResultTypeCheck() {
        return new CadastralSurveyResultType.Check();
    }

}
