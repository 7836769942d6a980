package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per OperationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationType", propOrder = {
    "download",
    "upload",
    "acm",
    "compressedFile",
    "documentManagement",
    "loginWkiSite",
    "ldap",
    "glk",
    "glksw",
    "sendFax",
    "sendLol",
    "sendMail",
    "sendRol",
    "sendSms",
    "autologinCommanager",
    "registryQuery",
    "xmlExtractAttachments",
    "translateToXml",
    "translateToPrintjob",
    "autologinWebdesk",
    "cadastralSurvey",
    "gestionestampa",
    "uilService",
    "office",
    "arkonStatistic",
    "arkonInfo",
    "arkonStatus",
    "importfatture",
    "import770",
    "exchangeData",
    "wkWsUtility",
    "migration",
    "webdeskOneriAttachDownload",
    "webdeskDownloadDoc3",
    "talvalix",
    "stampWs",
    "webdeskGetStatus",
    "webdeskCompanyActivities",
    "webdeskInvoiceOne",
    "webdeskTrustingService",
    "webdeskMigration",
    "validateXml",
    "aeVies",
    "wkisdi",
    "wkisdirest",
    "sdiade",
    "dc",
    "partnerzone",
    "bpsaasNotification",
    "jasperReports",
    "ssts",
    "sqlCommand",
    "encodingConvCommand",
    "xdbcBuild",
    "xmlStylesheet"
})
public class OperationType {

    // With field access, JAXB binds each field to a child element; fields without @XmlElement use
    // their Java name as the element name, so renaming one changes the XML it reads and writes.
    protected DownloadType download;
    // None of these elements is marked required, so every field here may be null after
    // unmarshalling; callers must null-check the operation they expect.
    protected UploadType upload;
    // The element order in propOrder must match the field set exactly; adding a field without
    // listing it there makes JAXB reject the class when the context is built.
    protected AcmType acm;
    // The XML name is hyphenated while the Java name is camel case; the mapping lives only in this
    // annotation.
    @XmlElement(name = "compressed-file")
    protected CompressedFileType compressedFile;
    @XmlElement(name = "document-management")
    protected DocumentManagementType documentManagement;
    @XmlElement(name = "login-wki-site")
    protected LoginWkiSiteType loginWkiSite;
    // The element name is "ldap" while the type is LdapAuthenticationType, so the type name cannot
    // be used to find the element.
    protected LdapAuthenticationType ldap;
    protected GlkType glk;
    // The element is "glksw" in lower case, taken from the field name; a camel-case rename of the
    // field would change the element name.
    protected GlkSWType glksw;
    @XmlElement(name = "send-fax")
    protected SendFaxType sendFax;
    @XmlElement(name = "send-lol")
    protected SendLolType sendLol;
    @XmlElement(name = "send-mail")
    protected SendMailType sendMail;
    @XmlElement(name = "send-rol")
    protected SendRolType sendRol;
    @XmlElement(name = "send-sms")
    protected SendSmsType sendSms;
    @XmlElement(name = "autologin-commanager")
    protected AutologinCommanagerType autologinCommanager;
    @XmlElement(name = "registry-query")
    protected RegistryQueryType registryQuery;
    @XmlElement(name = "xml-extract-attachments")
    protected XmlExtractAttachmentsType xmlExtractAttachments;
    @XmlElement(name = "translate-to-xml")
    protected TranslateToXmlType translateToXml;
    // The element ends in "printjob" while the type is TranslateToPrintJobType; keep the element
    // name as written here when matching documents.
    @XmlElement(name = "translate-to-printjob")
    protected TranslateToPrintJobType translateToPrintjob;
    @XmlElement(name = "autologin-webdesk")
    protected AutologinWebdeskType autologinWebdesk;
    @XmlElement(name = "cadastral-survey")
    protected CadastralSurveyType cadastralSurvey;
    // Bound to the element "gestionestampa" by field name, with no hyphen, unlike most
    // neighbouring elements.
    protected GestioneStampaType gestionestampa;
    @XmlElement(name = "uil-service")
    protected UilServiceType uilService;
    protected OfficeType office;
    @XmlElement(name = "arkon-statistic")
    protected ArkOnStatisticType arkonStatistic;
    @XmlElement(name = "arkon-info")
    protected ArkOnInfoType arkonInfo;
    @XmlElement(name = "arkon-status")
    protected ArkOnStatusType arkonStatus;
    // Bound by field name to "importfatture"; the lower-case form is what the XML carries.
    protected ImportFattureType importfatture;
    // Bound by field name to "import770".
    protected Import770Type import770;
    @XmlElement(name = "exchange-data")
    protected ExchangeDataType exchangeData;
    @XmlElement(name = "wk-ws-utility")
    protected WKWSUtilityType wkWsUtility;
    protected MigrationType migration;
    @XmlElement(name = "webdesk-oneri-attach-download")
    protected WebdeskOneriAttachDownloadType webdeskOneriAttachDownload;
    // The element and field say doc3 while the type is WebdeskDownloadDoc4Type; the element name
    // is what the document must carry.
    @XmlElement(name = "webdesk-download-doc3")
    protected WebdeskDownloadDoc4Type webdeskDownloadDoc3;
    // Bound by field name to "talvalix".
    protected TalvalixType talvalix;
    @XmlElement(name = "stamp-ws")
    protected StampWSType stampWs;
    @XmlElement(name = "webdesk-get-status")
    protected WebdeskGetStatusType webdeskGetStatus;
    @XmlElement(name = "webdesk-company-activities")
    protected WebdeskCompanyActivitiesType webdeskCompanyActivities;
    // The element is "webdesk-invoice-one" and maps to WebdeskUpdateInvoiceOneType, so the type
    // name differs from the element name.
    @XmlElement(name = "webdesk-invoice-one")
    protected WebdeskUpdateInvoiceOneType webdeskInvoiceOne;
    @XmlElement(name = "webdesk-trusting-service")
    protected WebdeskTrustingServiceType webdeskTrustingService;
    @XmlElement(name = "validate-xml")
    protected ValidateXmlType validateXml;
    @XmlElement(name = "ae-vies")
    protected AEViesType aeVies;
    // Bound by field name to "wkisdi"; wkisdirest and sdiade below follow the same rule.
    protected WKISdIType wkisdi;
    protected WKISdIRestType wkisdirest;
    protected SdIAdeType sdiade;
    // The element is named "dc" by field name and holds a DataCollectionType.
    protected DataCollectionType dc;
    // Bound by field name to "partnerzone", all lower case.
    protected PartnerZoneType partnerzone;
    // The element "bpsaas-notification" is bound to BPServletType.
    @XmlElement(name = "bpsaas-notification")
    protected BPServletType bpsaasNotification;
    @XmlElement(name = "jasper-reports")
    protected JasperReportsType jasperReports;
    // Bound by field name to "ssts".
    protected SSTSType ssts;
    @XmlElement(name = "sql-command")
    protected SQLCommandType sqlCommand;
    @XmlElement(name = "encoding-conv-command")
    protected EncodingConvCommandType encodingConvCommand;
    // Typed as Object, so JAXB has no schema class for this element; what it yields depends on how
    // the context was set up, and callers must check the runtime type before casting.
    @XmlElement(name = "xdbc-build")
    protected Object xdbcBuild;
    @XmlElement(name = "xml-stylesheet")
    protected XMLStyleSheetType xmlStylesheet;

    /**
     * Recupera il valore della proprietà download.
     * 
     * @return
     *     possible object is
     *     {@link DownloadType }
     *     
     */
    public DownloadType getDownload() {
        // Returns null when the element was absent from the input.
        return download;
    }

    /**
     * Imposta il valore della proprietà download.
     * 
     * @param value
     *     allowed object is
     *     {@link DownloadType }
     *     
     */
    public void setDownload(DownloadType value) {
        this.download = value;
    }

    /**
     * Recupera il valore della proprietà upload.
     * 
     * @return
     *     possible object is
     *     {@link UploadType }
     *     
     */
    public UploadType getUpload() {
        return upload;
    }

    /**
     * Imposta il valore della proprietà upload.
     * 
     * @param value
     *     allowed object is
     *     {@link UploadType }
     *     
     */
    public void setUpload(UploadType value) {
        this.upload = value;
    }

    /**
     * Recupera il valore della proprietà acm.
     * 
     * @return
     *     possible object is
     *     {@link AcmType }
     *     
     */
    public AcmType getAcm() {
        return acm;
    }

    /**
     * Imposta il valore della proprietà acm.
     * 
     * @param value
     *     allowed object is
     *     {@link AcmType }
     *     
     */
    public void setAcm(AcmType value) {
        this.acm = value;
    }

    /**
     * Recupera il valore della proprietà compressedFile.
     * 
     * @return
     *     possible object is
     *     {@link CompressedFileType }
     *     
     */
    public CompressedFileType getCompressedFile() {
        return compressedFile;
    }

    /**
     * Imposta il valore della proprietà compressedFile.
     * 
     * @param value
     *     allowed object is
     *     {@link CompressedFileType }
     *     
     */
    public void setCompressedFile(CompressedFileType value) {
        this.compressedFile = value;
    }

    /**
     * Recupera il valore della proprietà documentManagement.
     * 
     * @return
     *     possible object is
     *     {@link DocumentManagementType }
     *     
     */
    public DocumentManagementType getDocumentManagement() {
        return documentManagement;
    }

    /**
     * Imposta il valore della proprietà documentManagement.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentManagementType }
     *     
     */
    public void setDocumentManagement(DocumentManagementType value) {
        this.documentManagement = value;
    }

    /**
     * Recupera il valore della proprietà loginWkiSite.
     * 
     * @return
     *     possible object is
     *     {@link LoginWkiSiteType }
     *     
     */
    public LoginWkiSiteType getLoginWkiSite() {
        return loginWkiSite;
    }

    /**
     * Imposta il valore della proprietà loginWkiSite.
     * 
     * @param value
     *     allowed object is
     *     {@link LoginWkiSiteType }
     *     
     */
    public void setLoginWkiSite(LoginWkiSiteType value) {
        this.loginWkiSite = value;
    }

    /**
     * Recupera il valore della proprietà ldap.
     * 
     * @return
     *     possible object is
     *     {@link LdapAuthenticationType }
     *     
     */
    public LdapAuthenticationType getLdap() {
        return ldap;
    }

    /**
     * Imposta il valore della proprietà ldap.
     * 
     * @param value
     *     allowed object is
     *     {@link LdapAuthenticationType }
     *     
     */
    public void setLdap(LdapAuthenticationType value) {
        this.ldap = value;
    }

    /**
     * Recupera il valore della proprietà glk.
     * 
     * @return
     *     possible object is
     *     {@link GlkType }
     *     
     */
    public GlkType getGlk() {
        return glk;
    }

    /**
     * Imposta il valore della proprietà glk.
     * 
     * @param value
     *     allowed object is
     *     {@link GlkType }
     *     
     */
    public void setGlk(GlkType value) {
        this.glk = value;
    }

    /**
     * Recupera il valore della proprietà glksw.
     * 
     * @return
     *     possible object is
     *     {@link GlkSWType }
     *     
     */
    public GlkSWType getGlksw() {
        return glksw;
    }

    /**
     * Imposta il valore della proprietà glksw.
     * 
     * @param value
     *     allowed object is
     *     {@link GlkSWType }
     *     
     */
    public void setGlksw(GlkSWType value) {
        this.glksw = value;
    }

    /**
     * Recupera il valore della proprietà sendFax.
     * 
     * @return
     *     possible object is
     *     {@link SendFaxType }
     *     
     */
    public SendFaxType getSendFax() {
        return sendFax;
    }

    /**
     * Imposta il valore della proprietà sendFax.
     * 
     * @param value
     *     allowed object is
     *     {@link SendFaxType }
     *     
     */
    public void setSendFax(SendFaxType value) {
        this.sendFax = value;
    }

    /**
     * Recupera il valore della proprietà sendLol.
     * 
     * @return
     *     possible object is
     *     {@link SendLolType }
     *     
     */
    public SendLolType getSendLol() {
        return sendLol;
    }

    /**
     * Imposta il valore della proprietà sendLol.
     * 
     * @param value
     *     allowed object is
     *     {@link SendLolType }
     *     
     */
    public void setSendLol(SendLolType value) {
        this.sendLol = value;
    }

    /**
     * Recupera il valore della proprietà sendMail.
     * 
     * @return
     *     possible object is
     *     {@link SendMailType }
     *     
     */
    public SendMailType getSendMail() {
        return sendMail;
    }

    /**
     * Imposta il valore della proprietà sendMail.
     * 
     * @param value
     *     allowed object is
     *     {@link SendMailType }
     *     
     */
    public void setSendMail(SendMailType value) {
        this.sendMail = value;
    }

    /**
     * Recupera il valore della proprietà sendRol.
     * 
     * @return
     *     possible object is
     *     {@link SendRolType }
     *     
     */
    public SendRolType getSendRol() {
        return sendRol;
    }

    /**
     * Imposta il valore della proprietà sendRol.
     * 
     * @param value
     *     allowed object is
     *     {@link SendRolType }
     *     
     */
    public void setSendRol(SendRolType value) {
        this.sendRol = value;
    }

    /**
     * Recupera il valore della proprietà sendSms.
     * 
     * @return
     *     possible object is
     *     {@link SendSmsType }
     *     
     */
    public SendSmsType getSendSms() {
        return sendSms;
    }

    /**
     * Imposta il valore della proprietà sendSms.
     * 
     * @param value
     *     allowed object is
     *     {@link SendSmsType }
     *     
     */
    public void setSendSms(SendSmsType value) {
        this.sendSms = value;
    }

    /**
     * Recupera il valore della proprietà autologinCommanager.
     * 
     * @return
     *     possible object is
     *     {@link AutologinCommanagerType }
     *     
     */
    public AutologinCommanagerType getAutologinCommanager() {
        return autologinCommanager;
    }

    /**
     * Imposta il valore della proprietà autologinCommanager.
     * 
     * @param value
     *     allowed object is
     *     {@link AutologinCommanagerType }
     *     
     */
    public void setAutologinCommanager(AutologinCommanagerType value) {
        this.autologinCommanager = value;
    }

    /**
     * Recupera il valore della proprietà registryQuery.
     * 
     * @return
     *     possible object is
     *     {@link RegistryQueryType }
     *     
     */
    public RegistryQueryType getRegistryQuery() {
        return registryQuery;
    }

    /**
     * Imposta il valore della proprietà registryQuery.
     * 
     * @param value
     *     allowed object is
     *     {@link RegistryQueryType }
     *     
     */
    public void setRegistryQuery(RegistryQueryType value) {
        this.registryQuery = value;
    }

    /**
     * Recupera il valore della proprietà xmlExtractAttachments.
     * 
     * @return
     *     possible object is
     *     {@link XmlExtractAttachmentsType }
     *     
     */
    public XmlExtractAttachmentsType getXmlExtractAttachments() {
        return xmlExtractAttachments;
    }

    /**
     * Imposta il valore della proprietà xmlExtractAttachments.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlExtractAttachmentsType }
     *     
     */
    public void setXmlExtractAttachments(XmlExtractAttachmentsType value) {
        this.xmlExtractAttachments = value;
    }

    /**
     * Recupera il valore della proprietà translateToXml.
     * 
     * @return
     *     possible object is
     *     {@link TranslateToXmlType }
     *     
     */
    public TranslateToXmlType getTranslateToXml() {
        return translateToXml;
    }

    /**
     * Imposta il valore della proprietà translateToXml.
     * 
     * @param value
     *     allowed object is
     *     {@link TranslateToXmlType }
     *     
     */
    public void setTranslateToXml(TranslateToXmlType value) {
        this.translateToXml = value;
    }

    /**
     * Recupera il valore della proprietà translateToPrintjob.
     * 
     * @return
     *     possible object is
     *     {@link TranslateToPrintJobType }
     *     
     */
    public TranslateToPrintJobType getTranslateToPrintjob() {
        return translateToPrintjob;
    }

    /**
     * Imposta il valore della proprietà translateToPrintjob.
     * 
     * @param value
     *     allowed object is
     *     {@link TranslateToPrintJobType }
     *     
     */
    public void setTranslateToPrintjob(TranslateToPrintJobType value) {
        this.translateToPrintjob = value;
    }

    /**
     * Recupera il valore della proprietà autologinWebdesk.
     * 
     * @return
     *     possible object is
     *     {@link AutologinWebdeskType }
     *     
     */
    public AutologinWebdeskType getAutologinWebdesk() {
        return autologinWebdesk;
    }

    /**
     * Imposta il valore della proprietà autologinWebdesk.
     * 
     * @param value
     *     allowed object is
     *     {@link AutologinWebdeskType }
     *     
     */
    public void setAutologinWebdesk(AutologinWebdeskType value) {
        this.autologinWebdesk = value;
    }

    /**
     * Recupera il valore della proprietà cadastralSurvey.
     * 
     * @return
     *     possible object is
     *     {@link CadastralSurveyType }
     *     
     */
    public CadastralSurveyType getCadastralSurvey() {
        return cadastralSurvey;
    }

    /**
     * Imposta il valore della proprietà cadastralSurvey.
     * 
     * @param value
     *     allowed object is
     *     {@link CadastralSurveyType }
     *     
     */
    public void setCadastralSurvey(CadastralSurveyType value) {
        this.cadastralSurvey = value;
    }

    /**
     * Recupera il valore della proprietà gestionestampa.
     * 
     * @return
     *     possible object is
     *     {@link GestioneStampaType }
     *     
     */
    public GestioneStampaType getGestionestampa() {
        return gestionestampa;
    }

    /**
     * Imposta il valore della proprietà gestionestampa.
     * 
     * @param value
     *     allowed object is
     *     {@link GestioneStampaType }
     *     
     */
    public void setGestionestampa(GestioneStampaType value) {
        this.gestionestampa = value;
    }

    /**
     * Recupera il valore della proprietà uilService.
     * 
     * @return
     *     possible object is
     *     {@link UilServiceType }
     *     
     */
    public UilServiceType getUilService() {
        return uilService;
    }

    /**
     * Imposta il valore della proprietà uilService.
     * 
     * @param value
     *     allowed object is
     *     {@link UilServiceType }
     *     
     */
    public void setUilService(UilServiceType value) {
        this.uilService = value;
    }

    /**
     * Recupera il valore della proprietà office.
     * 
     * @return
     *     possible object is
     *     {@link OfficeType }
     *     
     */
    public OfficeType getOffice() {
        return office;
    }

    /**
     * Imposta il valore della proprietà office.
     * 
     * @param value
     *     allowed object is
     *     {@link OfficeType }
     *     
     */
    public void setOffice(OfficeType value) {
        this.office = value;
    }

    /**
     * Recupera il valore della proprietà arkonStatistic.
     * 
     * @return
     *     possible object is
     *     {@link ArkOnStatisticType }
     *     
     */
    public ArkOnStatisticType getArkonStatistic() {
        return arkonStatistic;
    }

    /**
     * Imposta il valore della proprietà arkonStatistic.
     * 
     * @param value
     *     allowed object is
     *     {@link ArkOnStatisticType }
     *     
     */
    public void setArkonStatistic(ArkOnStatisticType value) {
        this.arkonStatistic = value;
    }

    /**
     * Recupera il valore della proprietà arkonInfo.
     * 
     * @return
     *     possible object is
     *     {@link ArkOnInfoType }
     *     
     */
    public ArkOnInfoType getArkonInfo() {
        return arkonInfo;
    }

    /**
     * Imposta il valore della proprietà arkonInfo.
     * 
     * @param value
     *     allowed object is
     *     {@link ArkOnInfoType }
     *     
     */
    public void setArkonInfo(ArkOnInfoType value) {
        this.arkonInfo = value;
    }

    /**
     * Recupera il valore della proprietà arkonStatus.
     * 
     * @return
     *     possible object is
     *     {@link ArkOnStatusType }
     *     
     */
    public ArkOnStatusType getArkonStatus() {
        return arkonStatus;
    }

    /**
     * Imposta il valore della proprietà arkonStatus.
     * 
     * @param value
     *     allowed object is
     *     {@link ArkOnStatusType }
     *     
     */
    public void setArkonStatus(ArkOnStatusType value) {
        this.arkonStatus = value;
    }

    /**
     * Recupera il valore della proprietà importfatture.
     * 
     * @return
     *     possible object is
     *     {@link ImportFattureType }
     *     
     */
    public ImportFattureType getImportfatture() {
        return importfatture;
    }

    /**
     * Imposta il valore della proprietà importfatture.
     * 
     * @param value
     *     allowed object is
     *     {@link ImportFattureType }
     *     
     */
    public void setImportfatture(ImportFattureType value) {
        this.importfatture = value;
    }

    /**
     * Recupera il valore della proprietà import770.
     * 
     * @return
     *     possible object is
     *     {@link Import770Type }
     *     
     */
    public Import770Type getImport770() {
        return import770;
    }

    /**
     * Imposta il valore della proprietà import770.
     * 
     * @param value
     *     allowed object is
     *     {@link Import770Type }
     *     
     */
    public void setImport770(Import770Type value) {
        this.import770 = value;
    }

    /**
     * Recupera il valore della proprietà exchangeData.
     * 
     * @return
     *     possible object is
     *     {@link ExchangeDataType }
     *     
     */
    public ExchangeDataType getExchangeData() {
        return exchangeData;
    }

    /**
     * Imposta il valore della proprietà exchangeData.
     * 
     * @param value
     *     allowed object is
     *     {@link ExchangeDataType }
     *     
     */
    public void setExchangeData(ExchangeDataType value) {
        this.exchangeData = value;
    }

    /**
     * Recupera il valore della proprietà wkWsUtility.
     * 
     * @return
     *     possible object is
     *     {@link WKWSUtilityType }
     *     
     */
    public WKWSUtilityType getWkWsUtility() {
        return wkWsUtility;
    }

    /**
     * Imposta il valore della proprietà wkWsUtility.
     * 
     * @param value
     *     allowed object is
     *     {@link WKWSUtilityType }
     *     
     */
    public void setWkWsUtility(WKWSUtilityType value) {
        this.wkWsUtility = value;
    }

    /**
     * Recupera il valore della proprietà migration.
     * 
     * @return
     *     possible object is
     *     {@link MigrationType }
     *     
     */
    public MigrationType getMigration() {
        return migration;
    }

    /**
     * Imposta il valore della proprietà migration.
     * 
     * @param value
     *     allowed object is
     *     {@link MigrationType }
     *     
     */
    public void setMigration(MigrationType value) {
        this.migration = value;
    }

    /**
     * Recupera il valore della proprietà webdeskOneriAttachDownload.
     * 
     * @return
     *     possible object is
     *     {@link WebdeskOneriAttachDownloadType }
     *     
     */
    public WebdeskOneriAttachDownloadType getWebdeskOneriAttachDownload() {
        return webdeskOneriAttachDownload;
    }

    /**
     * Imposta il valore della proprietà webdeskOneriAttachDownload.
     * 
     * @param value
     *     allowed object is
     *     {@link WebdeskOneriAttachDownloadType }
     *     
     */
    public void setWebdeskOneriAttachDownload(WebdeskOneriAttachDownloadType value) {
        this.webdeskOneriAttachDownload = value;
    }

    /**
     * Recupera il valore della proprietà webdeskDownloadDoc3.
     * 
     * @return
     *     possible object is
     *     {@link WebdeskDownloadDoc4Type }
     *     
     */
    public WebdeskDownloadDoc4Type getWebdeskDownloadDoc3() {
        return webdeskDownloadDoc3;
    }

    /**
     * Imposta il valore della proprietà webdeskDownloadDoc3.
     * 
     * @param value
     *     allowed object is
     *     {@link WebdeskDownloadDoc4Type }
     *     
     */
    public void setWebdeskDownloadDoc3(WebdeskDownloadDoc4Type value) {
        this.webdeskDownloadDoc3 = value;
    }

    /**
     * Recupera il valore della proprietà talvalix.
     * 
     * @return
     *     possible object is
     *     {@link TalvalixType }
     *     
     */
    public TalvalixType getTalvalix() {
        return talvalix;
    }

    /**
     * Imposta il valore della proprietà talvalix.
     * 
     * @param value
     *     allowed object is
     *     {@link TalvalixType }
     *     
     */
    public void setTalvalix(TalvalixType value) {
        this.talvalix = value;
    }

    /**
     * Recupera il valore della proprietà stampWs.
     * 
     * @return
     *     possible object is
     *     {@link StampWSType }
     *     
     */
    public StampWSType getStampWs() {
        return stampWs;
    }

    /**
     * Imposta il valore della proprietà stampWs.
     * 
     * @param value
     *     allowed object is
     *     {@link StampWSType }
     *     
     */
    public void setStampWs(StampWSType value) {
        this.stampWs = value;
    }

    /**
     * Recupera il valore della proprietà webdeskGetStatus.
     * 
     * @return
     *     possible object is
     *     {@link WebdeskGetStatusType }
     *     
     */
    public WebdeskGetStatusType getWebdeskGetStatus() {
        return webdeskGetStatus;
    }

    /**
     * Imposta il valore della proprietà webdeskGetStatus.
     * 
     * @param value
     *     allowed object is
     *     {@link WebdeskGetStatusType }
     *     
     */
    public void setWebdeskGetStatus(WebdeskGetStatusType value) {
        this.webdeskGetStatus = value;
    }

    /**
     * Recupera il valore della proprietà webdeskCompanyActivities.
     * 
     * @return
     *     possible object is
     *     {@link WebdeskCompanyActivitiesType }
     *     
     */
    public WebdeskCompanyActivitiesType getWebdeskCompanyActivities() {
        return webdeskCompanyActivities;
    }

    /**
     * Imposta il valore della proprietà webdeskCompanyActivities.
     * 
     * @param value
     *     allowed object is
     *     {@link WebdeskCompanyActivitiesType }
     *     
     */
    public void setWebdeskCompanyActivities(WebdeskCompanyActivitiesType value) {
        this.webdeskCompanyActivities = value;
    }

    /**
     * Recupera il valore della proprietà webdeskInvoiceOne.
     * 
     * @return
     *     possible object is
     *     {@link WebdeskUpdateInvoiceOneType }
     *     
     */
    public WebdeskUpdateInvoiceOneType getWebdeskInvoiceOne() {
        return webdeskInvoiceOne;
    }

    /**
     * Imposta il valore della proprietà webdeskInvoiceOne.
     * 
     * @param value
     *     allowed object is
     *     {@link WebdeskUpdateInvoiceOneType }
     *     
     */
    public void setWebdeskInvoiceOne(WebdeskUpdateInvoiceOneType value) {
        this.webdeskInvoiceOne = value;
    }

    /**
     * Recupera il valore della proprietà webdeskTrustingService.
     * 
     * @return
     *     possible object is
     *     {@link WebdeskTrustingServiceType }
     *     
     */
    public WebdeskTrustingServiceType getWebdeskTrustingService() {
        return webdeskTrustingService;
    }

    /**
     * Imposta il valore della proprietà webdeskTrustingService.
     * 
     * @param value
     *     allowed object is
     *     {@link WebdeskTrustingServiceType }
     *     
     */
    public void setWebdeskTrustingService(WebdeskTrustingServiceType value) {
        this.webdeskTrustingService = value;
    }

    /**
     * Recupera il valore della proprietà validateXml.
     * 
     * @return
     *     possible object is
     *     {@link ValidateXmlType }
     *     
     */
    public ValidateXmlType getValidateXml() {
        return validateXml;
    }

    /**
     * Imposta il valore della proprietà validateXml.
     * 
     * @param value
     *     allowed object is
     *     {@link ValidateXmlType }
     *     
     */
    public void setValidateXml(ValidateXmlType value) {
        this.validateXml = value;
    }

    /**
     * Recupera il valore della proprietà aeVies.
     * 
     * @return
     *     possible object is
     *     {@link AEViesType }
     *     
     */
    public AEViesType getAeVies() {
        return aeVies;
    }

    /**
     * Imposta il valore della proprietà aeVies.
     * 
     * @param value
     *     allowed object is
     *     {@link AEViesType }
     *     
     */
    public void setAeVies(AEViesType value) {
        this.aeVies = value;
    }

    /**
     * Recupera il valore della proprietà wkisdi.
     * 
     * @return
     *     possible object is
     *     {@link WKISdIType }
     *     
     */
    public WKISdIType getWkisdi() {
        return wkisdi;
    }

    /**
     * Imposta il valore della proprietà wkisdi.
     * 
     * @param value
     *     allowed object is
     *     {@link WKISdIType }
     *     
     */
    public void setWkisdi(WKISdIType value) {
        this.wkisdi = value;
    }

    /**
     * Recupera il valore della proprietà wkisdirest.
     * 
     * @return
     *     possible object is
     *     {@link WKISdIRestType }
     *     
     */
    public WKISdIRestType getWkisdirest() {
        return wkisdirest;
    }

    /**
     * Imposta il valore della proprietà wkisdirest.
     * 
     * @param value
     *     allowed object is
     *     {@link WKISdIRestType }
     *     
     */
    public void setWkisdirest(WKISdIRestType value) {
        this.wkisdirest = value;
    }

    /**
     * Recupera il valore della proprietà sdiade.
     * 
     * @return
     *     possible object is
     *     {@link SdIAdeType }
     *     
     */
    public SdIAdeType getSdiade() {
        return sdiade;
    }

    /**
     * Imposta il valore della proprietà sdiade.
     * 
     * @param value
     *     allowed object is
     *     {@link SdIAdeType }
     *     
     */
    public void setSdiade(SdIAdeType value) {
        this.sdiade = value;
    }

    /**
     * Recupera il valore della proprietà dc.
     * 
     * @return
     *     possible object is
     *     {@link DataCollectionType }
     *     
     */
    public DataCollectionType getDc() {
        return dc;
    }

    /**
     * Imposta il valore della proprietà dc.
     * 
     * @param value
     *     allowed object is
     *     {@link DataCollectionType }
     *     
     */
    public void setDc(DataCollectionType value) {
        this.dc = value;
    }

    /**
     * Recupera il valore della proprietà partnerzone.
     * 
     * @return
     *     possible object is
     *     {@link PartnerZoneType }
     *     
     */
    public PartnerZoneType getPartnerzone() {
        return partnerzone;
    }

    /**
     * Imposta il valore della proprietà partnerzone.
     * 
     * @param value
     *     allowed object is
     *     {@link PartnerZoneType }
     *     
     */
    public void setPartnerzone(PartnerZoneType value) {
        this.partnerzone = value;
    }

    /**
     * Recupera il valore della proprietà bpsaasNotification.
     * 
     * @return
     *     possible object is
     *     {@link BPServletType }
     *     
     */
    public BPServletType getBpsaasNotification() {
        return bpsaasNotification;
    }

    /**
     * Imposta il valore della proprietà bpsaasNotification.
     * 
     * @param value
     *     allowed object is
     *     {@link BPServletType }
     *     
     */
    public void setBpsaasNotification(BPServletType value) {
        this.bpsaasNotification = value;
    }

    /**
     * Recupera il valore della proprietà jasperReports.
     * 
     * @return
     *     possible object is
     *     {@link JasperReportsType }
     *     
     */
    public JasperReportsType getJasperReports() {
        return jasperReports;
    }

    /**
     * Imposta il valore della proprietà jasperReports.
     * 
     * @param value
     *     allowed object is
     *     {@link JasperReportsType }
     *     
     */
    public void setJasperReports(JasperReportsType value) {
        this.jasperReports = value;
    }

    /**
     * Recupera il valore della proprietà ssts.
     * 
     * @return
     *     possible object is
     *     {@link SSTSType }
     *     
     */
    public SSTSType getSsts() {
        return ssts;
    }

    /**
     * Imposta il valore della proprietà ssts.
     * 
     * @param value
     *     allowed object is
     *     {@link SSTSType }
     *     
     */
    public void setSsts(SSTSType value) {
        this.ssts = value;
    }

    /**
     * Recupera il valore della proprietà sqlCommand.
     * 
     * @return
     *     possible object is
     *     {@link SQLCommandType }
     *     
     */
    public SQLCommandType getSqlCommand() {
        return sqlCommand;
    }

    /**
     * Imposta il valore della proprietà sqlCommand.
     * 
     * @param value
     *     allowed object is
     *     {@link SQLCommandType }
     *     
     */
    public void setSqlCommand(SQLCommandType value) {
        this.sqlCommand = value;
    }

    /**
     * Recupera il valore della proprietà encodingConvCommand.
     * 
     * @return
     *     possible object is
     *     {@link EncodingConvCommandType }
     *     
     */
    public EncodingConvCommandType getEncodingConvCommand() {
        return encodingConvCommand;
    }

    /**
     * Imposta il valore della proprietà encodingConvCommand.
     * 
     * @param value
     *     allowed object is
     *     {@link EncodingConvCommandType }
     *     
     */
    public void setEncodingConvCommand(EncodingConvCommandType value) {
        this.encodingConvCommand = value;
    }

    /**
     * Recupera il valore della proprietà xdbcBuild.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getXdbcBuild() {
        // May be any object or null; the declared type gives no guarantee of its shape.
        return xdbcBuild;
    }

    /**
     * Imposta il valore della proprietà xdbcBuild.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setXdbcBuild(Object value) {
        this.xdbcBuild = value;
    }

    /**
     * Recupera il valore della proprietà xmlStylesheet.
     * 
     * @return
     *     possible object is
     *     {@link XMLStyleSheetType }
     *     
     */
    public XMLStyleSheetType getXmlStylesheet() {
        return xmlStylesheet;
    }

    /**
     * Imposta il valore della proprietà xmlStylesheet.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLStyleSheetType }
     *     
     */
    public void setXmlStylesheet(XMLStyleSheetType value) {
        this.xmlStylesheet = value;
    }


    @XmlElement(name = "webdesk-migration")
    protected WebdeskMigrationType webdeskMigration;

    /**
     * Recupera il valore della proprietà webdeskMigration.
     */
    public WebdeskMigrationType getWebdeskMigration() {
        return webdeskMigration;
    }

    /**
     * Imposta il valore della proprietà webdeskMigration.
     */
    public void setWebdeskMigration(WebdeskMigrationType value) {
        this.webdeskMigration = value;
    }

}
