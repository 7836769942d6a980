package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the it.wki.sispac.carrier.xml.carrierinput
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: it.wki.sispac.carrier.xml.carrierinput
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link QrCodeType }
     * 
     */
    public QrCodeType createQrCodeType() {
        // Each factory method returns a new, separately owned instance on every call and never
        // returns null, so callers can fill in the returned object without affecting any other
        // tree.
        return new QrCodeType();
    }

    /**
     * Create an instance of {@link QrCodeType.Elements }
     * 
     */
    public QrCodeType.Elements createQrCodeTypeElements() {
        // Creating `QrCodeType.Elements` without an enclosing `QrCodeType` instance compiles only
        // because the nested class is static. The new object is not attached to any parent, so the
        // caller must set it on a `QrCodeType` for it to appear in the marshalled XML.
        return new QrCodeType.Elements();
    }

    /**
     * Create an instance of {@link ExchangeDataWebdeskType }
     * 
     */
    public ExchangeDataWebdeskType createExchangeDataWebdeskType() {
        return new ExchangeDataWebdeskType();
    }

    /**
     * Create an instance of {@link ExchangeDataWebdeskType.Registry }
     * 
     */
    public ExchangeDataWebdeskType.Registry createExchangeDataWebdeskTypeRegistry() {
        // `Registry` is created detached, like every nested type here. Building it does not create
        // or modify an `ExchangeDataWebdeskType`.
        return new ExchangeDataWebdeskType.Registry();
    }

    /**
     * Create an instance of {@link WebdeskUpdateInvoiceOneType }
     * 
     */
    public WebdeskUpdateInvoiceOneType createWebdeskUpdateInvoiceOneType() {
        return new WebdeskUpdateInvoiceOneType();
    }

    /**
     * Create an instance of {@link WebdeskUpdateInvoiceOneType.Bills }
     * 
     */
    public WebdeskUpdateInvoiceOneType.Bills createWebdeskUpdateInvoiceOneTypeBills() {
        return new WebdeskUpdateInvoiceOneType.Bills();
    }

    /**
     * Create an instance of {@link LdapSecureType }
     * 
     */
    public LdapSecureType createLdapSecureType() {
        return new LdapSecureType();
    }

    /**
     * Create an instance of {@link WKISdIRestType }
     * 
     */
    public WKISdIRestType createWKISdIRestType() {
        return new WKISdIRestType();
    }

    /**
     * Create an instance of {@link WKISdIRestType.Bills }
     * 
     */
    public WKISdIRestType.Bills createWKISdIRestTypeBills() {
        return new WKISdIRestType.Bills();
    }

    /**
     * Create an instance of {@link WKISdIRestType.Bills.Bill }
     * 
     */
    public WKISdIRestType.Bills.Bill createWKISdIRestTypeBillsBill() {
        // Types nested two levels deep, such as `Bills.Bill`, are also static, so no
        // `WKISdIRestType` or `Bills` instance is needed to create one. A bill created here is not
        // counted in any `Bills` list until the caller adds it.
        return new WKISdIRestType.Bills.Bill();
    }

    /**
     * Create an instance of {@link WKISdIRestType.Companies }
     * 
     */
    public WKISdIRestType.Companies createWKISdIRestTypeCompanies() {
        return new WKISdIRestType.Companies();
    }

    /**
     * Create an instance of {@link WKISdIRestType.Eula }
     * 
     */
    public WKISdIRestType.Eula createWKISdIRestTypeEula() {
        return new WKISdIRestType.Eula();
    }

    /**
     * Create an instance of {@link WKISdIRestType.Eula.Listamanleva }
     * 
     */
    public WKISdIRestType.Eula.Listamanleva createWKISdIRestTypeEulaListamanleva() {
        // `Listamanleva` and the `Manleva` it contains are created independently. The element type
        // has its own factory method further down this class.
        return new WKISdIRestType.Eula.Listamanleva();
    }

    /**
     * Create an instance of {@link JasperReportsType }
     * 
     */
    public JasperReportsType createJasperReportsType() {
        return new JasperReportsType();
    }

    /**
     * Create an instance of {@link JasperReportsType.Reports }
     * 
     */
    public JasperReportsType.Reports createJasperReportsTypeReports() {
        return new JasperReportsType.Reports();
    }

    /**
     * Create an instance of {@link JasperReportsType.Reports.Report }
     * 
     */
    public JasperReportsType.Reports.Report createJasperReportsTypeReportsReport() {
        return new JasperReportsType.Reports.Report();
    }

    /**
     * Create an instance of {@link JasperReportsType.Reports.Report.XmlData }
     * 
     */
    public JasperReportsType.Reports.Report.XmlData createJasperReportsTypeReportsReportXmlData() {
        // The `XmlData` and `CsvData` holders each have their own nested `File` type. These are
        // distinct classes despite sharing the simple name `File`, and each must be built through
        // its own factory method.
        return new JasperReportsType.Reports.Report.XmlData();
    }

    /**
     * Create an instance of {@link JasperReportsType.Reports.Report.CsvData }
     * 
     */
    public JasperReportsType.Reports.Report.CsvData createJasperReportsTypeReportsReportCsvData() {
        return new JasperReportsType.Reports.Report.CsvData();
    }

    /**
     * Create an instance of {@link ExchangeDataType }
     * 
     */
    public ExchangeDataType createExchangeDataType() {
        return new ExchangeDataType();
    }

    /**
     * Create an instance of {@link ArkOnInfoType }
     * 
     */
    public ArkOnInfoType createArkOnInfoType() {
        return new ArkOnInfoType();
    }

    /**
     * Create an instance of {@link WebdeskGetStatusType }
     * 
     */
    public WebdeskGetStatusType createWebdeskGetStatusType() {
        return new WebdeskGetStatusType();
    }

    /**
     * Create an instance of {@link ImportFattureType }
     * 
     */
    public ImportFattureType createImportFattureType() {
        return new ImportFattureType();
    }

    /**
     * Create an instance of {@link OfficeType }
     * 
     */
    public OfficeType createOfficeType() {
        return new OfficeType();
    }

    /**
     * Create an instance of {@link GlkSWType }
     * 
     */
    public GlkSWType createGlkSWType() {
        return new GlkSWType();
    }

    /**
     * Create an instance of {@link SdIAdeType }
     * 
     */
    public SdIAdeType createSdIAdeType() {
        return new SdIAdeType();
    }

    /**
     * Create an instance of {@link SdIAdeType.Elements }
     * 
     */
    public SdIAdeType.Elements createSdIAdeTypeElements() {
        return new SdIAdeType.Elements();
    }

    /**
     * Create an instance of {@link WebdeskCompanyActivitiesType }
     * 
     */
    public WebdeskCompanyActivitiesType createWebdeskCompanyActivitiesType() {
        return new WebdeskCompanyActivitiesType();
    }

    /**
     * Create an instance of {@link WebdeskCompanyActivitiesType.Activities }
     * 
     */
    public WebdeskCompanyActivitiesType.Activities createWebdeskCompanyActivitiesTypeActivities() {
        return new WebdeskCompanyActivitiesType.Activities();
    }

    /**
     * Create an instance of {@link TranslateToPrintJobType }
     * 
     */
    public TranslateToPrintJobType createTranslateToPrintJobType() {
        return new TranslateToPrintJobType();
    }

    /**
     * Create an instance of {@link PartnerZoneType }
     * 
     */
    public PartnerZoneType createPartnerZoneType() {
        return new PartnerZoneType();
    }

    /**
     * Create an instance of {@link PartnerZoneType.AddTicket }
     * 
     */
    public PartnerZoneType.AddTicket createPartnerZoneTypeAddTicket() {
        return new PartnerZoneType.AddTicket();
    }

    /**
     * Create an instance of {@link GlkType }
     * 
     */
    public GlkType createGlkType() {
        return new GlkType();
    }

    /**
     * Create an instance of {@link WebdeskDownloadDoc4Type }
     * 
     */
    public WebdeskDownloadDoc4Type createWebdeskDownloadDoc4Type() {
        return new WebdeskDownloadDoc4Type();
    }

    /**
     * Create an instance of {@link WebdeskDownloadDoc4Type.Download }
     * 
     */
    public WebdeskDownloadDoc4Type.Download createWebdeskDownloadDoc4TypeDownload() {
        return new WebdeskDownloadDoc4Type.Download();
    }

    /**
     * Create an instance of {@link WebdeskOneriAttachDownloadType }
     * 
     */
    public WebdeskOneriAttachDownloadType createWebdeskOneriAttachDownloadType() {
        return new WebdeskOneriAttachDownloadType();
    }

    /**
     * Create an instance of {@link XdbcExportType }
     * 
     */
    public XdbcExportType createXdbcExportType() {
        return new XdbcExportType();
    }

    /**
     * Create an instance of {@link XdbcExportType.Layouts }
     * 
     */
    public XdbcExportType.Layouts createXdbcExportTypeLayouts() {
        return new XdbcExportType.Layouts();
    }

    /**
     * Create an instance of {@link WKISdIType }
     * 
     */
    public WKISdIType createWKISdIType() {
        return new WKISdIType();
    }

    /**
     * Create an instance of {@link WKISdIType.Bills }
     * 
     */
    public WKISdIType.Bills createWKISdITypeBills() {
        return new WKISdIType.Bills();
    }

    /**
     * Create an instance of {@link SSTSType }
     * 
     */
    public SSTSType createSSTSType() {
        return new SSTSType();
    }

    /**
     * Create an instance of {@link SSTSType.Send }
     * 
     */
    public SSTSType.Send createSSTSTypeSend() {
        return new SSTSType.Send();
    }

    /**
     * Create an instance of {@link SSTSType.Receive }
     * 
     */
    public SSTSType.Receive createSSTSTypeReceive() {
        return new SSTSType.Receive();
    }

    /**
     * Create an instance of {@link MigrationType }
     * 
     */
    public MigrationType createMigrationType() {
        return new MigrationType();
    }

    /**
     * Create an instance of {@link MigrationType.Output }
     * 
     */
    public MigrationType.Output createMigrationTypeOutput() {
        return new MigrationType.Output();
    }

    /**
     * Create an instance of {@link MigrationType.Output.Sqlite }
     * 
     */
    public MigrationType.Output.Sqlite createMigrationTypeOutputSqlite() {
        return new MigrationType.Output.Sqlite();
    }

    /**
     * Create an instance of {@link MigrationType.Input }
     * 
     */
    public MigrationType.Input createMigrationTypeInput() {
        return new MigrationType.Input();
    }

    /**
     * Create an instance of {@link MigrationType.Input.Tables }
     * 
     */
    public MigrationType.Input.Tables createMigrationTypeInputTables() {
        return new MigrationType.Input.Tables();
    }

    /**
     * Create an instance of {@link SftpType }
     * 
     */
    public SftpType createSftpType() {
        return new SftpType();
    }

    /**
     * Create an instance of {@link CarrierInput }
     * 
     */
    public CarrierInput createCarrierInput() {
        // `CarrierInput` is the only type named without a `Type` suffix in this group. Like the
        // others, it is returned empty, and any required children must be set by the caller before
        // marshalling.
        return new CarrierInput();
    }

    /**
     * Create an instance of {@link DebugType }
     * 
     */
    public DebugType createDebugType() {
        return new DebugType();
    }

    /**
     * Create an instance of {@link ProxyType }
     * 
     */
    public ProxyType createProxyType() {
        return new ProxyType();
    }

    /**
     * Create an instance of {@link OperationType }
     * 
     */
    public OperationType createOperationType() {
        return new OperationType();
    }

    /**
     * Create an instance of {@link SendLolType }
     * 
     */
    public SendLolType createSendLolType() {
        return new SendLolType();
    }

    /**
     * Create an instance of {@link SendMailType }
     * 
     */
    public SendMailType createSendMailType() {
        return new SendMailType();
    }

    /**
     * Create an instance of {@link PublisherType }
     * 
     */
    public PublisherType createPublisherType() {
        return new PublisherType();
    }

    /**
     * Create an instance of {@link ArkOnStatusType }
     * 
     */
    public ArkOnStatusType createArkOnStatusType() {
        return new ArkOnStatusType();
    }

    /**
     * Create an instance of {@link XdbcType }
     * 
     */
    public XdbcType createXdbcType() {
        return new XdbcType();
    }

    /**
     * Create an instance of {@link EncodingConvCommandType }
     * 
     */
    public EncodingConvCommandType createEncodingConvCommandType() {
        return new EncodingConvCommandType();
    }

    /**
     * Create an instance of {@link MarkReadingType }
     * 
     */
    public MarkReadingType createMarkReadingType() {
        return new MarkReadingType();
    }

    /**
     * Create an instance of {@link FilterWebdeskType }
     * 
     */
    public FilterWebdeskType createFilterWebdeskType() {
        return new FilterWebdeskType();
    }

    /**
     * Create an instance of {@link LoginWkiSiteType }
     * 
     */
    public LoginWkiSiteType createLoginWkiSiteType() {
        return new LoginWkiSiteType();
    }

    /**
     * Create an instance of {@link IndentityType }
     * 
     */
    public IndentityType createIndentityType() {
        return new IndentityType();
    }

    /**
     * Create an instance of {@link XMLStyleSheetType }
     * 
     */
    public XMLStyleSheetType createXMLStyleSheetType() {
        return new XMLStyleSheetType();
    }

    /**
     * Create an instance of {@link HashType }
     * 
     */
    public HashType createHashType() {
        return new HashType();
    }

    /**
     * Create an instance of {@link ExtractType }
     * 
     */
    public ExtractType createExtractType() {
        return new ExtractType();
    }

    /**
     * Create an instance of {@link MSSQL }
     * 
     */
    public MSSQL createMSSQL() {
        // `MSSQL` is used as it stands. The factory adds no defaults, so its fields keep whatever
        // the class itself initialises.
        return new MSSQL();
    }

    /**
     * Create an instance of {@link CadastralReserveType }
     * 
     */
    public CadastralReserveType createCadastralReserveType() {
        return new CadastralReserveType();
    }

    /**
     * Create an instance of {@link CompressedFileType }
     * 
     */
    public CompressedFileType createCompressedFileType() {
        return new CompressedFileType();
    }

    /**
     * Create an instance of {@link SmsType }
     * 
     */
    public SmsType createSmsType() {
        return new SmsType();
    }

    /**
     * Create an instance of {@link WebdeskTrustingServiceType }
     * 
     */
    public WebdeskTrustingServiceType createWebdeskTrustingServiceType() {
        return new WebdeskTrustingServiceType();
    }

    /**
     * Create an instance of {@link ImportraggrupamentiivaType }
     * 
     */
    public ImportraggrupamentiivaType createImportraggrupamentiivaType() {
        return new ImportraggrupamentiivaType();
    }

    /**
     * Create an instance of {@link RegistryQuerySearchType }
     * 
     */
    public RegistryQuerySearchType createRegistryQuerySearchType() {
        return new RegistryQuerySearchType();
    }

    /**
     * Create an instance of {@link BasicAuthentication }
     * 
     */
    public BasicAuthentication createBasicAuthentication() {
        // `BasicAuthentication` and `HttpAuthentication` are created with no credentials set.
        // Filling them in is left entirely to the caller.
        return new BasicAuthentication();
    }

    /**
     * Create an instance of {@link LdapAuthenticationType }
     * 
     */
    public LdapAuthenticationType createLdapAuthenticationType() {
        return new LdapAuthenticationType();
    }

    /**
     * Create an instance of {@link HttpAuthentication }
     * 
     */
    public HttpAuthentication createHttpAuthentication() {
        return new HttpAuthentication();
    }

    /**
     * Create an instance of {@link BPServletType }
     * 
     */
    public BPServletType createBPServletType() {
        return new BPServletType();
    }

    /**
     * Create an instance of {@link it.wki.sispac.carrier.xml.carrierinput.ArkManagerType }
     * 
     */
    public it.wki.sispac.carrier.xml.carrierinput.ArkManagerType createArkManagerType() {
        // The fully qualified name here refers to the same class in this package that a simple
        // name would. It changes nothing at run time, and keeping the qualified form avoids
        // ambiguity with any same-named type visible through imports.
        return new it.wki.sispac.carrier.xml.carrierinput.ArkManagerType();
    }

    /**
     * Create an instance of {@link DataCollectionType }
     * 
     */
    public DataCollectionType createDataCollectionType() {
        return new DataCollectionType();
    }

    /**
     * Create an instance of {@link CadastralSurveyType }
     * 
     */
    public CadastralSurveyType createCadastralSurveyType() {
        return new CadastralSurveyType();
    }

    /**
     * Create an instance of {@link DocumentManagementType }
     * 
     */
    public DocumentManagementType createDocumentManagementType() {
        return new DocumentManagementType();
    }

    /**
     * Create an instance of {@link SendRolType }
     * 
     */
    public SendRolType createSendRolType() {
        return new SendRolType();
    }

    /**
     * Create an instance of {@link TranslateToXmlType }
     * 
     */
    public TranslateToXmlType createTranslateToXmlType() {
        return new TranslateToXmlType();
    }

    /**
     * Create an instance of {@link WebdeskMigrationType }
     * 
     */
    public WebdeskMigrationType createWebdeskMigrationType() {
        return new WebdeskMigrationType();
    }

    /**
     * Create an instance of {@link WkMessageType }
     * 
     */
    public WkMessageType createWkMessageType() {
        return new WkMessageType();
    }

    /**
     * Create an instance of {@link RemoteStudioType }
     * 
     */
    public RemoteStudioType createRemoteStudioType() {
        return new RemoteStudioType();
    }

    /**
     * Create an instance of {@link AdditionalParameterType }
     * 
     */
    public AdditionalParameterType createAdditionalParameterType() {
        return new AdditionalParameterType();
    }

    /**
     * Create an instance of {@link CadastralCheckType }
     * 
     */
    public CadastralCheckType createCadastralCheckType() {
        return new CadastralCheckType();
    }

    /**
     * Create an instance of {@link PackageDataType }
     * 
     */
    public PackageDataType createPackageDataType() {
        return new PackageDataType();
    }

    /**
     * Create an instance of {@link ContactType }
     * 
     */
    public ContactType createContactType() {
        return new ContactType();
    }

    /**
     * Create an instance of {@link ExchangeDataSchottType }
     * 
     */
    public ExchangeDataSchottType createExchangeDataSchottType() {
        return new ExchangeDataSchottType();
    }

    /**
     * Create an instance of {@link WebdeskParameterType }
     * 
     */
    public WebdeskParameterType createWebdeskParameterType() {
        return new WebdeskParameterType();
    }

    /**
     * Create an instance of {@link MailType }
     * 
     */
    public MailType createMailType() {
        return new MailType();
    }

    /**
     * Create an instance of {@link WebdeskAuthenticationType }
     * 
     */
    public WebdeskAuthenticationType createWebdeskAuthenticationType() {
        return new WebdeskAuthenticationType();
    }

    /**
     * Create an instance of {@link RemoteFileType }
     * 
     */
    public RemoteFileType createRemoteFileType() {
        return new RemoteFileType();
    }

    /**
     * Create an instance of {@link ArkOnStatisticType }
     * 
     */
    public ArkOnStatisticType createArkOnStatisticType() {
        return new ArkOnStatisticType();
    }

    /**
     * Create an instance of {@link TalvalixType }
     * 
     */
    public TalvalixType createTalvalixType() {
        return new TalvalixType();
    }

    /**
     * Create an instance of {@link SendFaxType }
     * 
     */
    public SendFaxType createSendFaxType() {
        return new SendFaxType();
    }

    /**
     * Create an instance of {@link XmlExtractAttachmentsType }
     * 
     */
    public XmlExtractAttachmentsType createXmlExtractAttachmentsType() {
        return new XmlExtractAttachmentsType();
    }

    /**
     * Create an instance of {@link RegistryQueryType }
     * 
     */
    public RegistryQueryType createRegistryQueryType() {
        return new RegistryQueryType();
    }

    /**
     * Create an instance of {@link DownloadModeType }
     * 
     */
    public DownloadModeType createDownloadModeType() {
        return new DownloadModeType();
    }

    /**
     * Create an instance of {@link CadastralReserveLPType }
     * 
     */
    public CadastralReserveLPType createCadastralReserveLPType() {
        return new CadastralReserveLPType();
    }

    /**
     * Create an instance of {@link SmtpType }
     * 
     */
    public SmtpType createSmtpType() {
        return new SmtpType();
    }

    /**
     * Create an instance of {@link AutologinCommanagerType }
     * 
     */
    public AutologinCommanagerType createAutologinCommanagerType() {
        return new AutologinCommanagerType();
    }

    /**
     * Create an instance of {@link RegistryQueryCciaaReaType }
     * 
     */
    public RegistryQueryCciaaReaType createRegistryQueryCciaaReaType() {
        return new RegistryQueryCciaaReaType();
    }

    /**
     * Create an instance of {@link FtpType }
     * 
     */
    public FtpType createFtpType() {
        return new FtpType();
    }

    /**
     * Create an instance of {@link XdbcBuildType }
     * 
     */
    public XdbcBuildType createXdbcBuildType() {
        return new XdbcBuildType();
    }

    /**
     * Create an instance of {@link UploadType }
     * 
     */
    public UploadType createUploadType() {
        return new UploadType();
    }

    /**
     * Create an instance of {@link GestioneStampaType }
     * 
     */
    public GestioneStampaType createGestioneStampaType() {
        return new GestioneStampaType();
    }

    /**
     * Create an instance of {@link StampWSType }
     * 
     */
    public StampWSType createStampWSType() {
        return new StampWSType();
    }

    /**
     * Create an instance of {@link AEViesType }
     * 
     */
    public AEViesType createAEViesType() {
        return new AEViesType();
    }

    /**
     * Create an instance of {@link COMmanagerCredentialType }
     * 
     */
    public COMmanagerCredentialType createCOMmanagerCredentialType() {
        return new COMmanagerCredentialType();
    }

    /**
     * Create an instance of {@link Import770Type }
     * 
     */
    public Import770Type createImport770Type() {
        return new Import770Type();
    }

    /**
     * Create an instance of {@link AutologinWebdeskType }
     * 
     */
    public AutologinWebdeskType createAutologinWebdeskType() {
        return new AutologinWebdeskType();
    }

    /**
     * Create an instance of {@link WkSendMessageType }
     * 
     */
    public WkSendMessageType createWkSendMessageType() {
        return new WkSendMessageType();
    }

    /**
     * Create an instance of {@link CadastralReservePPType }
     * 
     */
    public CadastralReservePPType createCadastralReservePPType() {
        return new CadastralReservePPType();
    }

    /**
     * Create an instance of {@link GetProductDocumentListType }
     * 
     */
    public GetProductDocumentListType createGetProductDocumentListType() {
        return new GetProductDocumentListType();
    }

    /**
     * Create an instance of {@link CrifSurveyType }
     * 
     */
    public CrifSurveyType createCrifSurveyType() {
        return new CrifSurveyType();
    }

    /**
     * Create an instance of {@link it.wki.sispac.carrier.xml.carrierinput.AcmType }
     * 
     */
    public it.wki.sispac.carrier.xml.carrierinput.AcmType createAcmType() {
        // The qualified name resolves to `AcmType` in this package, the same as for
        // `ArkManagerType` above.
        return new it.wki.sispac.carrier.xml.carrierinput.AcmType();
    }

    /**
     * Create an instance of {@link RolType }
     * 
     */
    public RolType createRolType() {
        return new RolType();
    }

    /**
     * Create an instance of {@link XlsToPdfType }
     * 
     */
    public XlsToPdfType createXlsToPdfType() {
        return new XlsToPdfType();
    }

    /**
     * Create an instance of {@link WKWSUtilityType }
     * 
     */
    public WKWSUtilityType createWKWSUtilityType() {
        return new WKWSUtilityType();
    }

    /**
     * Create an instance of {@link LolType }
     * 
     */
    public LolType createLolType() {
        return new LolType();
    }

    /**
     * Create an instance of {@link SolType }
     * 
     */
    public SolType createSolType() {
        return new SolType();
    }

    /**
     * Create an instance of {@link DownloadType }
     * 
     */
    public DownloadType createDownloadType() {
        return new DownloadType();
    }

    /**
     * Create an instance of {@link EndPointType }
     * 
     */
    public EndPointType createEndPointType() {
        return new EndPointType();
    }

    /**
     * Create an instance of {@link ExchangeDataPromoterType }
     * 
     */
    public ExchangeDataPromoterType createExchangeDataPromoterType() {
        return new ExchangeDataPromoterType();
    }

    /**
     * Create an instance of {@link PostProcessingType }
     * 
     */
    public PostProcessingType createPostProcessingType() {
        return new PostProcessingType();
    }

    /**
     * Create an instance of {@link HttpType }
     * 
     */
    public HttpType createHttpType() {
        return new HttpType();
    }

    /**
     * Create an instance of {@link FaxType }
     * 
     */
    public FaxType createFaxType() {
        return new FaxType();
    }

    /**
     * Create an instance of {@link CustomerMaskType }
     * 
     */
    public CustomerMaskType createCustomerMaskType() {
        return new CustomerMaskType();
    }

    /**
     * Create an instance of {@link ImportRegistryType }
     * 
     */
    public ImportRegistryType createImportRegistryType() {
        return new ImportRegistryType();
    }

    /**
     * Create an instance of {@link HttpParameterType }
     * 
     */
    public HttpParameterType createHttpParameterType() {
        return new HttpParameterType();
    }

    /**
     * Create an instance of {@link SendSmsType }
     * 
     */
    public SendSmsType createSendSmsType() {
        return new SendSmsType();
    }

    /**
     * Create an instance of {@link ValidateXmlType }
     * 
     */
    public ValidateXmlType createValidateXmlType() {
        return new ValidateXmlType();
    }

    /**
     * Create an instance of {@link UilServiceType }
     * 
     */
    public UilServiceType createUilServiceType() {
        return new UilServiceType();
    }

    /**
     * Create an instance of {@link it.wki.sispac.carrier.xml.carrierinput.SQLCommandType }
     * 
     */
    public it.wki.sispac.carrier.xml.carrierinput.SQLCommandType createSQLCommandType() {
        // The qualified name resolves to `SQLCommandType` in this package. Because this class is
        // registered with `@XmlRegistry`, a JAXB context built from it can reach every type
        // returned by these methods.
        return new it.wki.sispac.carrier.xml.carrierinput.SQLCommandType();
    }

    /**
     * Create an instance of {@link QrCodeType.Elements.Element }
     * 
     */
    public QrCodeType.Elements.Element createQrCodeTypeElementsElement() {
        // This nested element type sits after the top-level types rather than beside
        // `createQrCodeTypeElements`. Order in this class carries no meaning, so methods can be
        // reordered without affecting behaviour.
        return new QrCodeType.Elements.Element();
    }

    /**
     * Create an instance of {@link ExchangeDataWebdeskType.Familiari }
     * 
     */
    public ExchangeDataWebdeskType.Familiari createExchangeDataWebdeskTypeFamiliari() {
        return new ExchangeDataWebdeskType.Familiari();
    }

    /**
     * Create an instance of {@link ExchangeDataWebdeskType.Familiaripaghe }
     * 
     */
    public ExchangeDataWebdeskType.Familiaripaghe createExchangeDataWebdeskTypeFamiliaripaghe() {
        return new ExchangeDataWebdeskType.Familiaripaghe();
    }

    /**
     * Create an instance of {@link ExchangeDataWebdeskType.Anagraficadip }
     * 
     */
    public ExchangeDataWebdeskType.Anagraficadip createExchangeDataWebdeskTypeAnagraficadip() {
        return new ExchangeDataWebdeskType.Anagraficadip();
    }

    /**
     * Create an instance of {@link ExchangeDataWebdeskType.Cessazionedip }
     * 
     */
    public ExchangeDataWebdeskType.Cessazionedip createExchangeDataWebdeskTypeCessazionedip() {
        return new ExchangeDataWebdeskType.Cessazionedip();
    }

    /**
     * Create an instance of {@link ExchangeDataWebdeskType.Oneri }
     * 
     */
    public ExchangeDataWebdeskType.Oneri createExchangeDataWebdeskTypeOneri() {
        return new ExchangeDataWebdeskType.Oneri();
    }

    /**
     * Create an instance of {@link ExchangeDataWebdeskType.Giornaliera }
     * 
     */
    public ExchangeDataWebdeskType.Giornaliera createExchangeDataWebdeskTypeGiornaliera() {
        return new ExchangeDataWebdeskType.Giornaliera();
    }

    /**
     * Create an instance of {@link ExchangeDataWebdeskType.Studisettore }
     * 
     */
    public ExchangeDataWebdeskType.Studisettore createExchangeDataWebdeskTypeStudisettore() {
        return new ExchangeDataWebdeskType.Studisettore();
    }

    /**
     * Create an instance of {@link ExchangeDataWebdeskType.Registry.Modules }
     * 
     */
    public ExchangeDataWebdeskType.Registry.Modules createExchangeDataWebdeskTypeRegistryModules() {
        // `Registry.Modules` needs neither a `Registry` nor an `ExchangeDataWebdeskType` instance
        // to be created.
        return new ExchangeDataWebdeskType.Registry.Modules();
    }

    /**
     * Create an instance of {@link WebdeskUpdateInvoiceOneType.Bills.Bill }
     * 
     */
    public WebdeskUpdateInvoiceOneType.Bills.Bill createWebdeskUpdateInvoiceOneTypeBillsBill() {
        return new WebdeskUpdateInvoiceOneType.Bills.Bill();
    }

    /**
     * Create an instance of {@link LdapSecureType.Certificates }
     * 
     */
    public LdapSecureType.Certificates createLdapSecureTypeCertificates() {
        return new LdapSecureType.Certificates();
    }

    /**
     * Create an instance of {@link WKISdIRestType.Range }
     * 
     */
    public WKISdIRestType.Range createWKISdIRestTypeRange() {
        return new WKISdIRestType.Range();
    }

    /**
     * Create an instance of {@link WKISdIRestType.Validation }
     * 
     */
    public WKISdIRestType.Validation createWKISdIRestTypeValidation() {
        return new WKISdIRestType.Validation();
    }

    /**
     * Create an instance of {@link WKISdIRestType.Bills.Bill.IdBpoint }
     * 
     */
    public WKISdIRestType.Bills.Bill.IdBpoint createWKISdIRestTypeBillsBillIdBpoint() {
        // `IdBpoint` is three levels deep under `WKISdIRestType`. It is still static and is
        // created with no parent link.
        return new WKISdIRestType.Bills.Bill.IdBpoint();
    }

    /**
     * Create an instance of {@link WKISdIRestType.Companies.Company }
     * 
     */
    public WKISdIRestType.Companies.Company createWKISdIRestTypeCompaniesCompany() {
        return new WKISdIRestType.Companies.Company();
    }

    /**
     * Create an instance of {@link WKISdIRestType.Eula.Listamanleva.Manleva }
     * 
     */
    public WKISdIRestType.Eula.Listamanleva.Manleva createWKISdIRestTypeEulaListamanlevaManleva() {
        return new WKISdIRestType.Eula.Listamanleva.Manleva();
    }

    /**
     * Create an instance of {@link JasperReportsType.CsvReportOutput }
     * 
     */
    public JasperReportsType.CsvReportOutput createJasperReportsTypeCsvReportOutput() {
        return new JasperReportsType.CsvReportOutput();
    }

    /**
     * Create an instance of {@link JasperReportsType.Reports.Report.XmlData.File }
     * 
     */
    public JasperReportsType.Reports.Report.XmlData.File createJasperReportsTypeReportsReportXmlDataFile() {
        // This `File` belongs to `XmlData`. The one created by the next method belongs to
        // `CsvData` and is a different type, so the two cannot be assigned to each other.
        return new JasperReportsType.Reports.Report.XmlData.File();
    }

    /**
     * Create an instance of {@link JasperReportsType.Reports.Report.CsvData.File }
     * 
     */
    public JasperReportsType.Reports.Report.CsvData.File createJasperReportsTypeReportsReportCsvDataFile() {
        return new JasperReportsType.Reports.Report.CsvData.File();
    }

    /**
     * Create an instance of {@link ExchangeDataType.Connector }
     * 
     */
    public ExchangeDataType.Connector createExchangeDataTypeConnector() {
        return new ExchangeDataType.Connector();
    }

    /**
     * Create an instance of {@link ExchangeDataType.Suggestion }
     * 
     */
    public ExchangeDataType.Suggestion createExchangeDataTypeSuggestion() {
        return new ExchangeDataType.Suggestion();
    }

    /**
     * Create an instance of {@link ArkOnInfoType.Credentials }
     * 
     */
    public ArkOnInfoType.Credentials createArkOnInfoTypeCredentials() {
        return new ArkOnInfoType.Credentials();
    }

    /**
     * Create an instance of {@link ArkOnInfoType.ListAll }
     * 
     */
    public ArkOnInfoType.ListAll createArkOnInfoTypeListAll() {
        return new ArkOnInfoType.ListAll();
    }

    /**
     * Create an instance of {@link ArkOnInfoType.Documents }
     * 
     */
    public ArkOnInfoType.Documents createArkOnInfoTypeDocuments() {
        return new ArkOnInfoType.Documents();
    }

    /**
     * Create an instance of {@link WebdeskGetStatusType.Query }
     * 
     */
    public WebdeskGetStatusType.Query createWebdeskGetStatusTypeQuery() {
        return new WebdeskGetStatusType.Query();
    }

    /**
     * Create an instance of {@link ImportFattureType.ElencoFileCsv }
     * 
     */
    public ImportFattureType.ElencoFileCsv createImportFattureTypeElencoFileCsv() {
        // `ImportFattureType.ElencoFileCsv` and `OfficeType.ElencoFileCsv` share a simple name but
        // are unrelated nested classes. Each must be created through its own factory method.
        return new ImportFattureType.ElencoFileCsv();
    }

    /**
     * Create an instance of {@link OfficeType.WordProcessor }
     * 
     */
    public OfficeType.WordProcessor createOfficeTypeWordProcessor() {
        return new OfficeType.WordProcessor();
    }

    /**
     * Create an instance of {@link OfficeType.ElencoFileCsv }
     * 
     */
    public OfficeType.ElencoFileCsv createOfficeTypeElencoFileCsv() {
        return new OfficeType.ElencoFileCsv();
    }

    /**
     * Create an instance of {@link GlkSWType.Census }
     * 
     */
    public GlkSWType.Census createGlkSWTypeCensus() {
        // `GlkSWType.Census` and `GlkType.Census` are separate classes with the same simple name,
        // so a `Census` from one cannot be set on the other.
        return new GlkSWType.Census();
    }

    /**
     * Create an instance of {@link SdIAdeType.Elements.Element }
     * 
     */
    public SdIAdeType.Elements.Element createSdIAdeTypeElementsElement() {
        return new SdIAdeType.Elements.Element();
    }

    /**
     * Create an instance of {@link WebdeskCompanyActivitiesType.Company }
     * 
     */
    public WebdeskCompanyActivitiesType.Company createWebdeskCompanyActivitiesTypeCompany() {
        return new WebdeskCompanyActivitiesType.Company();
    }

    /**
     * Create an instance of {@link WebdeskCompanyActivitiesType.Activities.Activity }
     * 
     */
    public WebdeskCompanyActivitiesType.Activities.Activity createWebdeskCompanyActivitiesTypeActivitiesActivity() {
        return new WebdeskCompanyActivitiesType.Activities.Activity();
    }

    /**
     * Create an instance of {@link TranslateToPrintJobType.TranslateElement }
     * 
     */
    public TranslateToPrintJobType.TranslateElement createTranslateToPrintJobTypeTranslateElement() {
        return new TranslateToPrintJobType.TranslateElement();
    }

    /**
     * Create an instance of {@link PartnerZoneType.GetInfos }
     * 
     */
    public PartnerZoneType.GetInfos createPartnerZoneTypeGetInfos() {
        return new PartnerZoneType.GetInfos();
    }

    /**
     * Create an instance of {@link PartnerZoneType.AddTicket.Contact }
     * 
     */
    public PartnerZoneType.AddTicket.Contact createPartnerZoneTypeAddTicketContact() {
        return new PartnerZoneType.AddTicket.Contact();
    }

    /**
     * Create an instance of {@link GlkType.Census }
     * 
     */
    public GlkType.Census createGlkTypeCensus() {
        return new GlkType.Census();
    }

    /**
     * Create an instance of {@link WebdeskDownloadDoc4Type.Credentials }
     * 
     */
    public WebdeskDownloadDoc4Type.Credentials createWebdeskDownloadDoc4TypeCredentials() {
        return new WebdeskDownloadDoc4Type.Credentials();
    }

    /**
     * Create an instance of {@link WebdeskDownloadDoc4Type.AcceptFile }
     * 
     */
    public WebdeskDownloadDoc4Type.AcceptFile createWebdeskDownloadDoc4TypeAcceptFile() {
        return new WebdeskDownloadDoc4Type.AcceptFile();
    }

    /**
     * Create an instance of {@link WebdeskDownloadDoc4Type.Download.RejectedFiles }
     * 
     */
    public WebdeskDownloadDoc4Type.Download.RejectedFiles createWebdeskDownloadDoc4TypeDownloadRejectedFiles() {
        return new WebdeskDownloadDoc4Type.Download.RejectedFiles();
    }

    /**
     * Create an instance of {@link WebdeskOneriAttachDownloadType.OnereAttach }
     * 
     */
    public WebdeskOneriAttachDownloadType.OnereAttach createWebdeskOneriAttachDownloadTypeOnereAttach() {
        return new WebdeskOneriAttachDownloadType.OnereAttach();
    }

    /**
     * Create an instance of {@link XdbcExportType.SqlServer }
     * 
     */
    public XdbcExportType.SqlServer createXdbcExportTypeSqlServer() {
        return new XdbcExportType.SqlServer();
    }

    /**
     * Create an instance of {@link XdbcExportType.XdbcServer }
     * 
     */
    public XdbcExportType.XdbcServer createXdbcExportTypeXdbcServer() {
        return new XdbcExportType.XdbcServer();
    }

    /**
     * Create an instance of {@link XdbcExportType.XdbcCfg }
     * 
     */
    public XdbcExportType.XdbcCfg createXdbcExportTypeXdbcCfg() {
        return new XdbcExportType.XdbcCfg();
    }

    /**
     * Create an instance of {@link XdbcExportType.Layouts.Layout }
     * 
     */
    public XdbcExportType.Layouts.Layout createXdbcExportTypeLayoutsLayout() {
        return new XdbcExportType.Layouts.Layout();
    }

    /**
     * Create an instance of {@link WKISdIType.Bills.Bill }
     * 
     */
    public WKISdIType.Bills.Bill createWKISdITypeBillsBill() {
        // `WKISdIType.Bills.Bill` is distinct from `WKISdIRestType.Bills.Bill` and from
        // `WebdeskUpdateInvoiceOneType.Bills.Bill`. The caller must pick the factory method that
        // matches the parent type.
        return new WKISdIType.Bills.Bill();
    }

    /**
     * Create an instance of {@link SSTSType.Pincode }
     * 
     */
    public SSTSType.Pincode createSSTSTypePincode() {
        return new SSTSType.Pincode();
    }

    /**
     * Create an instance of {@link SSTSType.Send.DatiProprietario }
     * 
     */
    public SSTSType.Send.DatiProprietario createSSTSTypeSendDatiProprietario() {
        return new SSTSType.Send.DatiProprietario();
    }

    /**
     * Create an instance of {@link SSTSType.Receive.DateRange }
     * 
     */
    public SSTSType.Receive.DateRange createSSTSTypeReceiveDateRange() {
        return new SSTSType.Receive.DateRange();
    }

    /**
     * Create an instance of {@link MigrationType.Output.MsAccess }
     * 
     */
    public MigrationType.Output.MsAccess createMigrationTypeOutputMsAccess() {
        return new MigrationType.Output.MsAccess();
    }

    /**
     * Create an instance of {@link MigrationType.Output.MsExcel }
     * 
     */
    public MigrationType.Output.MsExcel createMigrationTypeOutputMsExcel() {
        return new MigrationType.Output.MsExcel();
    }

    /**
     * Create an instance of {@link MigrationType.Output.Csv }
     * 
     */
    public MigrationType.Output.Csv createMigrationTypeOutputCsv() {
        return new MigrationType.Output.Csv();
    }

    /**
     * Create an instance of {@link MigrationType.Output.Sqlite.InitSqlscript }
     * 
     */
    public MigrationType.Output.Sqlite.InitSqlscript createMigrationTypeOutputSqliteInitSqlscript() {
        return new MigrationType.Output.Sqlite.InitSqlscript();
    }

    /**
     * Create an instance of {@link MigrationType.Output.Sqlite.Customizations }
     * 
     */
    public MigrationType.Output.Sqlite.Customizations createMigrationTypeOutputSqliteCustomizations() {
        return new MigrationType.Output.Sqlite.Customizations();
    }

    /**
     * Create an instance of {@link MigrationType.Input.Csv }
     * 
     */
    public MigrationType.Input.Csv createMigrationTypeInputCsv() {
        // `MigrationType.Input.Csv` and `MigrationType.Output.Csv` are different nested classes,
        // so input and output settings cannot be swapped.
        return new MigrationType.Input.Csv();
    }

    /**
     * Create an instance of {@link MigrationType.Input.Tables.Table }
     * 
     */
    public MigrationType.Input.Tables.Table createMigrationTypeInputTablesTable() {
        return new MigrationType.Input.Tables.Table();
    }

    /**
     * Create an instance of {@link SftpType.KnowHosts }
     * 
     */
    public SftpType.KnowHosts createSftpTypeKnowHosts() {
        // The nested type is named `KnowHosts` as it stands, and any reference to it must use that
        // exact name.
        return new SftpType.KnowHosts();
    }

}
