package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per OperationType complex type. The following schema fragment
 * specifies the expected content contained within this class. <pre>
 * &lt;complexType name="OperationType"&gt;
 * &lt;complexContent&gt;
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 * &lt;choice minOccurs="0"&gt;
 * &lt;element ref="{}download" minOccurs="0"/&gt;
 * &lt;element ref="{}upload" minOccurs="0"/&gt;
 * &lt;element ref="{}acm" minOccurs="0"/&gt;
 * &lt;element ref="{}compressed-file" minOccurs="0"/&gt;
 * &lt;element ref="{}document-management" minOccurs="0"/&gt;
 * &lt;element ref="{}login-wki-site" minOccurs="0"/&gt;
 * &lt;element ref="{}ldap" minOccurs="0"/&gt;
 * &lt;element ref="{}glk" minOccurs="0"/&gt;
 * &lt;element ref="{}glksw" minOccurs="0"/&gt;
 * &lt;element ref="{}send-fax" minOccurs="0"/&gt;
 * &lt;element ref="{}send-lol" minOccurs="0"/&gt;
 * &lt;element ref="{}send-mail" minOccurs="0"/&gt;
 * &lt;element ref="{}send-rol" minOccurs="0"/&gt;
 * &lt;element ref="{}send-sms" minOccurs="0"/&gt;
 * &lt;element ref="{}autologin-commanager" minOccurs="0"/&gt;
 * &lt;element ref="{}registry-query" minOccurs="0"/&gt;
 * &lt;element ref="{}xml-extract-attachments" minOccurs="0"/&gt;
 * &lt;element ref="{}translate-to-xml" minOccurs="0"/&gt;
 * &lt;element ref="{}translate-to-printjob" minOccurs="0"/&gt;
 * &lt;element ref="{}autologin-webdesk" minOccurs="0"/&gt;
 * &lt;element ref="{}cadastral-survey" minOccurs="0"/&gt;
 * &lt;element ref="{}crif-cadastral-survey" minOccurs="0"/&gt;
 * &lt;element ref="{}gestionestampa" minOccurs="0"/&gt;
 * &lt;element ref="{}uil-service" minOccurs="0"/&gt;
 * &lt;element ref="{}office" minOccurs="0"/&gt;
 * &lt;element ref="{}arkon-statistic" minOccurs="0"/&gt;
 * &lt;element ref="{}arkon-info" minOccurs="0"/&gt;
 * &lt;element ref="{}arkon-status" minOccurs="0"/&gt;
 * &lt;element ref="{}importfatture" minOccurs="0"/&gt;
 * &lt;element ref="{}import770" minOccurs="0"/&gt;
 * &lt;element ref="{}importraggrupamentiiva" minOccurs="0"/&gt;
 * &lt;element ref="{}exchange-data" minOccurs="0"/&gt;
 * &lt;element ref="{}wk-ws-utility" minOccurs="0"/&gt;
 * &lt;element ref="{}migration" minOccurs="0"/&gt;
 * &lt;element ref="{}webdesk-oneri-attach-download" minOccurs="0"/&gt;
 * &lt;element ref="{}webdesk-download-doc3" minOccurs="0"/&gt;
 * &lt;element ref="{}talvalix" minOccurs="0"/&gt;
 * &lt;element ref="{}stamp-ws" minOccurs="0"/&gt;
 * &lt;element ref="{}webdesk-get-status" minOccurs="0"/&gt;
 * &lt;element ref="{}webdesk-company-activities" minOccurs="0"/&gt;
 * &lt;element ref="{}webdesk-invoice-one" minOccurs="0"/&gt;
 * &lt;element ref="{}webdesk-trusting-service" minOccurs="0"/&gt;
 * &lt;element ref="{}webdesk-migration" minOccurs="0"/&gt;
 * &lt;element ref="{}validate-xml" minOccurs="0"/&gt;
 * &lt;element ref="{}ae-vies" minOccurs="0"/&gt;
 * &lt;element ref="{}wkisdi" minOccurs="0"/&gt;
 * &lt;element ref="{}wkisdirest" minOccurs="0"/&gt;
 * &lt;element ref="{}sdiade" minOccurs="0"/&gt;
 * &lt;element ref="{}dc" minOccurs="0"/&gt;
 * &lt;element ref="{}partnerzone" minOccurs="0"/&gt;
 * &lt;element ref="{}bpsaas-notification" minOccurs="0"/&gt;
 * &lt;element ref="{}jasper-reports" minOccurs="0"/&gt;
 * &lt;element ref="{}ssts" minOccurs="0"/&gt;
 * &lt;element ref="{}sql-command" minOccurs="0"/&gt;
 * &lt;element ref="{}encoding-conv-command" minOccurs="0"/&gt;
 * &lt;element ref="{}xdbc-build" minOccurs="0"/&gt;
 * &lt;element ref="{}xdbc-export" minOccurs="0"/&gt;
 * &lt;element ref="{}xml-stylesheet" minOccurs="0"/&gt;
 * &lt;element ref="{}qr-code" minOccurs="0"/&gt;
 * &lt;/choice&gt;
 * &lt;/restriction&gt;
 * &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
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
    "crifCadastralSurvey",
    "gestionestampa",
    "uilService",
    "office",
    "arkonStatistic",
    "arkonInfo",
    "arkonStatus",
    "importfatture",
    "import770",
    "importraggrupamentiiva",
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
    "xdbcExport",
    "xmlStylesheet",
    "qrCode"
})
public class OperationType {

    // Because access is by field, JAXB reads and writes these fields directly when marshalling and
    // unmarshalling, and it never calls the setters. A field without @XmlElement maps to an
    // element named exactly like the field, so renaming "download" would change the XML element
    // name. Each field name must also stay listed in propOrder, or building the JAXB context
    // fails.
    protected DownloadType download;
    protected UploadType upload;
    protected AcmType acm;
    // The explicit name binds the hyphenated schema element "compressed-file" to this camel-case
    // field. Without it JAXB would look for an element named "compressedFile" and leave the field
    // null on schema-valid input.
    @XmlElement(name = "compressed-file")
    protected CompressedFileType compressedFile;
    @XmlElement(name = "document-management")
    protected DocumentManagementType documentManagement;
    @XmlElement(name = "login-wki-site")
    protected LoginWkiSiteType loginWkiSite;
    // No @XmlElement is needed here because the element name "ldap" equals the field name. The
    // Java type name plays no part in the XML mapping.
    protected LdapAuthenticationType ldap;
    protected GlkType glk;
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
    @XmlElement(name = "translate-to-printjob")
    protected TranslateToPrintJobType translateToPrintjob;
    @XmlElement(name = "autologin-webdesk")
    protected AutologinWebdeskType autologinWebdesk;
    @XmlElement(name = "cadastral-survey")
    protected CadastralSurveyType cadastralSurvey;
    @XmlElement(name = "crif-cadastral-survey")
    protected CrifSurveyType crifCadastralSurvey;
    // The element name "gestionestampa" matches the field spelling exactly, so renaming the field
    // to camel case would break the mapping unless an explicit @XmlElement name is added.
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
    protected ImportFattureType importfatture;
    // The element name "import770" is taken from the field name, digits included.
    protected Import770Type import770;
    protected ImportraggrupamentiivaType importraggrupamentiiva;
    @XmlElement(name = "exchange-data")
    protected ExchangeDataType exchangeData;
    @XmlElement(name = "wk-ws-utility")
    protected WKWSUtilityType wkWsUtility;
    protected MigrationType migration;
    @XmlElement(name = "webdesk-oneri-attach-download")
    protected WebdeskOneriAttachDownloadType webdeskOneriAttachDownload;
    // The XML element is "webdesk-download-doc3", bound through the explicit name. The Java type
    // of the field does not affect which element is matched.
    @XmlElement(name = "webdesk-download-doc3")
    protected WebdeskDownloadDoc4Type webdeskDownloadDoc3;
    protected TalvalixType talvalix;
    @XmlElement(name = "stamp-ws")
    protected StampWSType stampWs;
    @XmlElement(name = "webdesk-get-status")
    protected WebdeskGetStatusType webdeskGetStatus;
    @XmlElement(name = "webdesk-company-activities")
    protected WebdeskCompanyActivitiesType webdeskCompanyActivities;
    @XmlElement(name = "webdesk-invoice-one")
    protected WebdeskUpdateInvoiceOneType webdeskInvoiceOne;
    @XmlElement(name = "webdesk-trusting-service")
    protected WebdeskTrustingServiceType webdeskTrustingService;
    @XmlElement(name = "webdesk-migration")
    protected WebdeskMigrationType webdeskMigration;
    @XmlElement(name = "validate-xml")
    protected ValidateXmlType validateXml;
    @XmlElement(name = "ae-vies")
    protected AEViesType aeVies;
    // The element names "wkisdi", "wkisdirest" and "sdiade" come from these field names as
    // written, in lower case.
    protected WKISdIType wkisdi;
    protected WKISdIRestType wkisdirest;
    protected SdIAdeType sdiade;
    // The element is "dc", taken from the field name. Changing the field name here or in propOrder
    // changes what XML this class accepts.
    protected DataCollectionType dc;
    protected PartnerZoneType partnerzone;
    @XmlElement(name = "bpsaas-notification")
    protected BPServletType bpsaasNotification;
    @XmlElement(name = "jasper-reports")
    protected JasperReportsType jasperReports;
    protected SSTSType ssts;
    @XmlElement(name = "sql-command")
    protected SQLCommandType sqlCommand;
    @XmlElement(name = "encoding-conv-command")
    protected EncodingConvCommandType encodingConvCommand;
    @XmlElement(name = "xdbc-build")
    protected XdbcBuildType xdbcBuild;
    @XmlElement(name = "xdbc-export")
    protected XdbcExportType xdbcExport;
    @XmlElement(name = "xml-stylesheet")
    protected XMLStyleSheetType xmlStylesheet;
    // This is the last entry in propOrder, so when several operations are set, a qr-code element
    // is written after all the others.
    @XmlElement(name = "qr-code")
    protected QrCodeType qrCode;

    /**
     * Recupera il valore della proprieta' download.
     *
     * @return possible object is {@link DownloadType }
     *
     */
    public DownloadType getDownload() {
        // This returns the stored reference itself, not a copy, so changes made through the
        // returned object show up in this instance. It returns null when the input held no
        // download element.
        return download;
    }

    /**
     * Imposta il valore della proprieta' download.
     *
     * @param value allowed object is {@link DownloadType }
     *
     */
    public void setDownload(DownloadType value) {
        // Passing null clears the operation, and the element is then left out when marshalling.
        // The setter does not clear other operations, so a caller replacing one operation with
        // another must null out the old one to keep the single-choice rule of the schema.
        this.download = value;
    }

    /**
     * Recupera il valore della proprieta' upload.
     *
     * @return possible object is {@link UploadType }
     *
     */
    public UploadType getUpload() {
        return upload;
    }

    /**
     * Imposta il valore della proprieta' upload.
     *
     * @param value allowed object is {@link UploadType }
     *
     */
    public void setUpload(UploadType value) {
        // The upload element is held by reference. Null removes it from marshalled output.
        this.upload = value;
    }

    /**
     * Recupera il valore della proprieta' acm.
     *
     * @return possible object is {@link AcmType }
     *
     */
    public AcmType getAcm() {
        return acm;
    }

    /**
     * Imposta il valore della proprieta' acm.
     *
     * @param value allowed object is {@link AcmType }
     *
     */
    public void setAcm(AcmType value) {
        this.acm = value;
    }

    /**
     * Recupera il valore della proprieta' compressedFile.
     *
     * @return possible object is {@link CompressedFileType }
     *
     */
    public CompressedFileType getCompressedFile() {
        return compressedFile;
    }

    /**
     * Imposta il valore della proprieta' compressedFile.
     *
     * @param value allowed object is {@link CompressedFileType }
     *
     */
    public void setCompressedFile(CompressedFileType value) {
        this.compressedFile = value;
    }

    /**
     * Recupera il valore della proprieta' documentManagement.
     *
     * @return possible object is {@link DocumentManagementType }
     *
     */
    public DocumentManagementType getDocumentManagement() {
        return documentManagement;
    }

    /**
     * Imposta il valore della proprieta' documentManagement.
     *
     * @param value allowed object is {@link DocumentManagementType }
     *
     */
    public void setDocumentManagement(DocumentManagementType value) {
        this.documentManagement = value;
    }

    /**
     * Recupera il valore della proprieta' loginWkiSite.
     *
     * @return possible object is {@link LoginWkiSiteType }
     *
     */
    public LoginWkiSiteType getLoginWkiSite() {
        return loginWkiSite;
    }

    /**
     * Imposta il valore della proprieta' loginWkiSite.
     *
     * @param value allowed object is {@link LoginWkiSiteType }
     *
     */
    public void setLoginWkiSite(LoginWkiSiteType value) {
        this.loginWkiSite = value;
    }

    /**
     * Recupera il valore della proprieta' ldap.
     *
     * @return possible object is {@link LdapAuthenticationType }
     *
     */
    public LdapAuthenticationType getLdap() {
        return ldap;
    }

    /**
     * Imposta il valore della proprieta' ldap.
     *
     * @param value allowed object is {@link LdapAuthenticationType }
     *
     */
    public void setLdap(LdapAuthenticationType value) {
        this.ldap = value;
    }

    /**
     * Recupera il valore della proprieta' glk.
     *
     * @return possible object is {@link GlkType }
     *
     */
    public GlkType getGlk() {
        return glk;
    }

    /**
     * Imposta il valore della proprieta' glk.
     *
     * @param value allowed object is {@link GlkType }
     *
     */
    public void setGlk(GlkType value) {
        this.glk = value;
    }

    /**
     * Recupera il valore della proprieta' glksw.
     *
     * @return possible object is {@link GlkSWType }
     *
     */
    public GlkSWType getGlksw() {
        return glksw;
    }

    /**
     * Imposta il valore della proprieta' glksw.
     *
     * @param value allowed object is {@link GlkSWType }
     *
     */
    public void setGlksw(GlkSWType value) {
        this.glksw = value;
    }

    /**
     * Recupera il valore della proprieta' sendFax.
     *
     * @return possible object is {@link SendFaxType }
     *
     */
    public SendFaxType getSendFax() {
        return sendFax;
    }

    /**
     * Imposta il valore della proprieta' sendFax.
     *
     * @param value allowed object is {@link SendFaxType }
     *
     */
    public void setSendFax(SendFaxType value) {
        // Setting this alongside another operation yields XML with two choice members, which a
        // schema-validating reader would reject.
        this.sendFax = value;
    }

    /**
     * Recupera il valore della proprieta' sendLol.
     *
     * @return possible object is {@link SendLolType }
     *
     */
    public SendLolType getSendLol() {
        return sendLol;
    }

    /**
     * Imposta il valore della proprieta' sendLol.
     *
     * @param value allowed object is {@link SendLolType }
     *
     */
    public void setSendLol(SendLolType value) {
        this.sendLol = value;
    }

    /**
     * Recupera il valore della proprieta' sendMail.
     *
     * @return possible object is {@link SendMailType }
     *
     */
    public SendMailType getSendMail() {
        return sendMail;
    }

    /**
     * Imposta il valore della proprieta' sendMail.
     *
     * @param value allowed object is {@link SendMailType }
     *
     */
    public void setSendMail(SendMailType value) {
        this.sendMail = value;
    }

    /**
     * Recupera il valore della proprieta' sendRol.
     *
     * @return possible object is {@link SendRolType }
     *
     */
    public SendRolType getSendRol() {
        return sendRol;
    }

    /**
     * Imposta il valore della proprieta' sendRol.
     *
     * @param value allowed object is {@link SendRolType }
     *
     */
    public void setSendRol(SendRolType value) {
        this.sendRol = value;
    }

    /**
     * Recupera il valore della proprieta' sendSms.
     *
     * @return possible object is {@link SendSmsType }
     *
     */
    public SendSmsType getSendSms() {
        return sendSms;
    }

    /**
     * Imposta il valore della proprieta' sendSms.
     *
     * @param value allowed object is {@link SendSmsType }
     *
     */
    public void setSendSms(SendSmsType value) {
        this.sendSms = value;
    }

    /**
     * Recupera il valore della proprieta' autologinCommanager.
     *
     * @return possible object is {@link AutologinCommanagerType }
     *
     */
    public AutologinCommanagerType getAutologinCommanager() {
        return autologinCommanager;
    }

    /**
     * Imposta il valore della proprieta' autologinCommanager.
     *
     * @param value allowed object is {@link AutologinCommanagerType }
     *
     */
    public void setAutologinCommanager(AutologinCommanagerType value) {
        this.autologinCommanager = value;
    }

    /**
     * Recupera il valore della proprieta' registryQuery.
     *
     * @return possible object is {@link RegistryQueryType }
     *
     */
    public RegistryQueryType getRegistryQuery() {
        return registryQuery;
    }

    /**
     * Imposta il valore della proprieta' registryQuery.
     *
     * @param value allowed object is {@link RegistryQueryType }
     *
     */
    public void setRegistryQuery(RegistryQueryType value) {
        this.registryQuery = value;
    }

    /**
     * Recupera il valore della proprieta' xmlExtractAttachments.
     *
     * @return possible object is {@link XmlExtractAttachmentsType }
     *
     */
    public XmlExtractAttachmentsType getXmlExtractAttachments() {
        return xmlExtractAttachments;
    }

    /**
     * Imposta il valore della proprieta' xmlExtractAttachments.
     *
     * @param value allowed object is {@link XmlExtractAttachmentsType }
     *
     */
    public void setXmlExtractAttachments(XmlExtractAttachmentsType value) {
        this.xmlExtractAttachments = value;
    }

    /**
     * Recupera il valore della proprieta' translateToXml.
     *
     * @return possible object is {@link TranslateToXmlType }
     *
     */
    public TranslateToXmlType getTranslateToXml() {
        return translateToXml;
    }

    /**
     * Imposta il valore della proprieta' translateToXml.
     *
     * @param value allowed object is {@link TranslateToXmlType }
     *
     */
    public void setTranslateToXml(TranslateToXmlType value) {
        this.translateToXml = value;
    }

    /**
     * Recupera il valore della proprieta' translateToPrintjob.
     *
     * @return possible object is {@link TranslateToPrintJobType }
     *
     */
    public TranslateToPrintJobType getTranslateToPrintjob() {
        return translateToPrintjob;
    }

    /**
     * Imposta il valore della proprieta' translateToPrintjob.
     *
     * @param value allowed object is {@link TranslateToPrintJobType }
     *
     */
    public void setTranslateToPrintjob(TranslateToPrintJobType value) {
        this.translateToPrintjob = value;
    }

    /**
     * Recupera il valore della proprieta' autologinWebdesk.
     *
     * @return possible object is {@link AutologinWebdeskType }
     *
     */
    public AutologinWebdeskType getAutologinWebdesk() {
        return autologinWebdesk;
    }

    /**
     * Imposta il valore della proprieta' autologinWebdesk.
     *
     * @param value allowed object is {@link AutologinWebdeskType }
     *
     */
    public void setAutologinWebdesk(AutologinWebdeskType value) {
        this.autologinWebdesk = value;
    }

    /**
     * Recupera il valore della proprieta' cadastralSurvey.
     *
     * @return possible object is {@link CadastralSurveyType }
     *
     */
    public CadastralSurveyType getCadastralSurvey() {
        return cadastralSurvey;
    }

    /**
     * Imposta il valore della proprieta' cadastralSurvey.
     *
     * @param value allowed object is {@link CadastralSurveyType }
     *
     */
    public void setCadastralSurvey(CadastralSurveyType value) {
        this.cadastralSurvey = value;
    }

    /**
     * Recupera il valore della proprieta' crifCadastralSurvey.
     *
     * @return possible object is {@link CrifSurveyType }
     *
     */
    public CrifSurveyType getCrifCadastralSurvey() {
        return crifCadastralSurvey;
    }

    /**
     * Imposta il valore della proprieta' crifCadastralSurvey.
     *
     * @param value allowed object is {@link CrifSurveyType }
     *
     */
    public void setCrifCadastralSurvey(CrifSurveyType value) {
        this.crifCadastralSurvey = value;
    }

    /**
     * Recupera il valore della proprieta' gestionestampa.
     *
     * @return possible object is {@link GestioneStampaType }
     *
     */
    public GestioneStampaType getGestionestampa() {
        return gestionestampa;
    }

    /**
     * Imposta il valore della proprieta' gestionestampa.
     *
     * @param value allowed object is {@link GestioneStampaType }
     *
     */
    public void setGestionestampa(GestioneStampaType value) {
        this.gestionestampa = value;
    }

    /**
     * Recupera il valore della proprieta' uilService.
     *
     * @return possible object is {@link UilServiceType }
     *
     */
    public UilServiceType getUilService() {
        return uilService;
    }

    /**
     * Imposta il valore della proprieta' uilService.
     *
     * @param value allowed object is {@link UilServiceType }
     *
     */
    public void setUilService(UilServiceType value) {
        this.uilService = value;
    }

    /**
     * Recupera il valore della proprieta' office.
     *
     * @return possible object is {@link OfficeType }
     *
     */
    public OfficeType getOffice() {
        return office;
    }

    /**
     * Imposta il valore della proprieta' office.
     *
     * @param value allowed object is {@link OfficeType }
     *
     */
    public void setOffice(OfficeType value) {
        this.office = value;
    }

    /**
     * Recupera il valore della proprieta' arkonStatistic.
     *
     * @return possible object is {@link ArkOnStatisticType }
     *
     */
    public ArkOnStatisticType getArkonStatistic() {
        return arkonStatistic;
    }

    /**
     * Imposta il valore della proprieta' arkonStatistic.
     *
     * @param value allowed object is {@link ArkOnStatisticType }
     *
     */
    public void setArkonStatistic(ArkOnStatisticType value) {
        this.arkonStatistic = value;
    }

    /**
     * Recupera il valore della proprieta' arkonInfo.
     *
     * @return possible object is {@link ArkOnInfoType }
     *
     */
    public ArkOnInfoType getArkonInfo() {
        return arkonInfo;
    }

    /**
     * Imposta il valore della proprieta' arkonInfo.
     *
     * @param value allowed object is {@link ArkOnInfoType }
     *
     */
    public void setArkonInfo(ArkOnInfoType value) {
        this.arkonInfo = value;
    }

    /**
     * Recupera il valore della proprieta' arkonStatus.
     *
     * @return possible object is {@link ArkOnStatusType }
     *
     */
    public ArkOnStatusType getArkonStatus() {
        return arkonStatus;
    }

    /**
     * Imposta il valore della proprieta' arkonStatus.
     *
     * @param value allowed object is {@link ArkOnStatusType }
     *
     */
    public void setArkonStatus(ArkOnStatusType value) {
        this.arkonStatus = value;
    }

    /**
     * Recupera il valore della proprieta' importfatture.
     *
     * @return possible object is {@link ImportFattureType }
     *
     */
    public ImportFattureType getImportfatture() {
        return importfatture;
    }

    /**
     * Imposta il valore della proprieta' importfatture.
     *
     * @param value allowed object is {@link ImportFattureType }
     *
     */
    public void setImportfatture(ImportFattureType value) {
        this.importfatture = value;
    }

    /**
     * Recupera il valore della proprieta' import770.
     *
     * @return possible object is {@link Import770Type }
     *
     */
    public Import770Type getImport770() {
        return import770;
    }

    /**
     * Imposta il valore della proprieta' import770.
     *
     * @param value allowed object is {@link Import770Type }
     *
     */
    public void setImport770(Import770Type value) {
        this.import770 = value;
    }

    /**
     * Recupera il valore della proprieta' importraggrupamentiiva.
     *
     * @return possible object is {@link ImportraggrupamentiivaType }
     *
     */
    public ImportraggrupamentiivaType getImportraggrupamentiiva() {
        return importraggrupamentiiva;
    }

    /**
     * Imposta il valore della proprieta' importraggrupamentiiva.
     *
     * @param value allowed object is {@link ImportraggrupamentiivaType }
     *
     */
    public void setImportraggrupamentiiva(ImportraggrupamentiivaType value) {
        this.importraggrupamentiiva = value;
    }

    /**
     * Recupera il valore della proprieta' exchangeData.
     *
     * @return possible object is {@link ExchangeDataType }
     *
     */
    public ExchangeDataType getExchangeData() {
        return exchangeData;
    }

    /**
     * Imposta il valore della proprieta' exchangeData.
     *
     * @param value allowed object is {@link ExchangeDataType }
     *
     */
    public void setExchangeData(ExchangeDataType value) {
        this.exchangeData = value;
    }

    /**
     * Recupera il valore della proprieta' wkWsUtility.
     *
     * @return possible object is {@link WKWSUtilityType }
     *
     */
    public WKWSUtilityType getWkWsUtility() {
        return wkWsUtility;
    }

    /**
     * Imposta il valore della proprieta' wkWsUtility.
     *
     * @param value allowed object is {@link WKWSUtilityType }
     *
     */
    public void setWkWsUtility(WKWSUtilityType value) {
        this.wkWsUtility = value;
    }

    /**
     * Recupera il valore della proprieta' migration.
     *
     * @return possible object is {@link MigrationType }
     *
     */
    public MigrationType getMigration() {
        return migration;
    }

    /**
     * Imposta il valore della proprieta' migration.
     *
     * @param value allowed object is {@link MigrationType }
     *
     */
    public void setMigration(MigrationType value) {
        this.migration = value;
    }

    /**
     * Recupera il valore della proprieta' webdeskOneriAttachDownload.
     *
     * @return possible object is {@link WebdeskOneriAttachDownloadType }
     *
     */
    public WebdeskOneriAttachDownloadType getWebdeskOneriAttachDownload() {
        return webdeskOneriAttachDownload;
    }

    /**
     * Imposta il valore della proprieta' webdeskOneriAttachDownload.
     *
     * @param value allowed object is {@link WebdeskOneriAttachDownloadType }
     *
     */
    public void setWebdeskOneriAttachDownload(WebdeskOneriAttachDownloadType value) {
        this.webdeskOneriAttachDownload = value;
    }

    /**
     * Recupera il valore della proprieta' webdeskDownloadDoc3.
     *
     * @return possible object is {@link WebdeskDownloadDoc4Type }
     *
     */
    public WebdeskDownloadDoc4Type getWebdeskDownloadDoc3() {
        // The webdeskDownloadDoc3 accessor names follow the field, while the type follows its own
        // class name. Callers must use these method names as they are.
        return webdeskDownloadDoc3;
    }

    /**
     * Imposta il valore della proprieta' webdeskDownloadDoc3.
     *
     * @param value allowed object is {@link WebdeskDownloadDoc4Type }
     *
     */
    public void setWebdeskDownloadDoc3(WebdeskDownloadDoc4Type value) {
        this.webdeskDownloadDoc3 = value;
    }

    /**
     * Recupera il valore della proprieta' talvalix.
     *
     * @return possible object is {@link TalvalixType }
     *
     */
    public TalvalixType getTalvalix() {
        return talvalix;
    }

    /**
     * Imposta il valore della proprieta' talvalix.
     *
     * @param value allowed object is {@link TalvalixType }
     *
     */
    public void setTalvalix(TalvalixType value) {
        this.talvalix = value;
    }

    /**
     * Recupera il valore della proprieta' stampWs.
     *
     * @return possible object is {@link StampWSType }
     *
     */
    public StampWSType getStampWs() {
        return stampWs;
    }

    /**
     * Imposta il valore della proprieta' stampWs.
     *
     * @param value allowed object is {@link StampWSType }
     *
     */
    public void setStampWs(StampWSType value) {
        this.stampWs = value;
    }

    /**
     * Recupera il valore della proprieta' webdeskGetStatus.
     *
     * @return possible object is {@link WebdeskGetStatusType }
     *
     */
    public WebdeskGetStatusType getWebdeskGetStatus() {
        return webdeskGetStatus;
    }

    /**
     * Imposta il valore della proprieta' webdeskGetStatus.
     *
     * @param value allowed object is {@link WebdeskGetStatusType }
     *
     */
    public void setWebdeskGetStatus(WebdeskGetStatusType value) {
        this.webdeskGetStatus = value;
    }

    /**
     * Recupera il valore della proprieta' webdeskCompanyActivities.
     *
     * @return possible object is {@link WebdeskCompanyActivitiesType }
     *
     */
    public WebdeskCompanyActivitiesType getWebdeskCompanyActivities() {
        return webdeskCompanyActivities;
    }

    /**
     * Imposta il valore della proprieta' webdeskCompanyActivities.
     *
     * @param value allowed object is {@link WebdeskCompanyActivitiesType }
     *
     */
    public void setWebdeskCompanyActivities(WebdeskCompanyActivitiesType value) {
        this.webdeskCompanyActivities = value;
    }

    /**
     * Recupera il valore della proprieta' webdeskInvoiceOne.
     *
     * @return possible object is {@link WebdeskUpdateInvoiceOneType }
     *
     */
    public WebdeskUpdateInvoiceOneType getWebdeskInvoiceOne() {
        return webdeskInvoiceOne;
    }

    /**
     * Imposta il valore della proprieta' webdeskInvoiceOne.
     *
     * @param value allowed object is {@link WebdeskUpdateInvoiceOneType }
     *
     */
    public void setWebdeskInvoiceOne(WebdeskUpdateInvoiceOneType value) {
        this.webdeskInvoiceOne = value;
    }

    /**
     * Recupera il valore della proprieta' webdeskTrustingService.
     *
     * @return possible object is {@link WebdeskTrustingServiceType }
     *
     */
    public WebdeskTrustingServiceType getWebdeskTrustingService() {
        return webdeskTrustingService;
    }

    /**
     * Imposta il valore della proprieta' webdeskTrustingService.
     *
     * @param value allowed object is {@link WebdeskTrustingServiceType }
     *
     */
    public void setWebdeskTrustingService(WebdeskTrustingServiceType value) {
        this.webdeskTrustingService = value;
    }

    /**
     * Recupera il valore della proprieta' webdeskMigration.
     *
     * @return possible object is {@link WebdeskMigrationType }
     *
     */
    public WebdeskMigrationType getWebdeskMigration() {
        return webdeskMigration;
    }

    /**
     * Imposta il valore della proprieta' webdeskMigration.
     *
     * @param value allowed object is {@link WebdeskMigrationType }
     *
     */
    public void setWebdeskMigration(WebdeskMigrationType value) {
        this.webdeskMigration = value;
    }

    /**
     * Recupera il valore della proprieta' validateXml.
     *
     * @return possible object is {@link ValidateXmlType }
     *
     */
    public ValidateXmlType getValidateXml() {
        return validateXml;
    }

    /**
     * Imposta il valore della proprieta' validateXml.
     *
     * @param value allowed object is {@link ValidateXmlType }
     *
     */
    public void setValidateXml(ValidateXmlType value) {
        this.validateXml = value;
    }

    /**
     * Recupera il valore della proprieta' aeVies.
     *
     * @return possible object is {@link AEViesType }
     *
     */
    public AEViesType getAeVies() {
        return aeVies;
    }

    /**
     * Imposta il valore della proprieta' aeVies.
     *
     * @param value allowed object is {@link AEViesType }
     *
     */
    public void setAeVies(AEViesType value) {
        this.aeVies = value;
    }

    /**
     * Recupera il valore della proprieta' wkisdi.
     *
     * @return possible object is {@link WKISdIType }
     *
     */
    public WKISdIType getWkisdi() {
        return wkisdi;
    }

    /**
     * Imposta il valore della proprieta' wkisdi.
     *
     * @param value allowed object is {@link WKISdIType }
     *
     */
    public void setWkisdi(WKISdIType value) {
        // Like every setter in this class, it stores the value as given, with no validation and no
        // check against the other operations.
        this.wkisdi = value;
    }

    /**
     * Recupera il valore della proprieta' wkisdirest.
     *
     * @return possible object is {@link WKISdIRestType }
     *
     */
    public WKISdIRestType getWkisdirest() {
        return wkisdirest;
    }

    /**
     * Imposta il valore della proprieta' wkisdirest.
     *
     * @param value allowed object is {@link WKISdIRestType }
     *
     */
    public void setWkisdirest(WKISdIRestType value) {
        this.wkisdirest = value;
    }

    /**
     * Recupera il valore della proprieta' sdiade.
     *
     * @return possible object is {@link SdIAdeType }
     *
     */
    public SdIAdeType getSdiade() {
        return sdiade;
    }

    /**
     * Imposta il valore della proprieta' sdiade.
     *
     * @param value allowed object is {@link SdIAdeType }
     *
     */
    public void setSdiade(SdIAdeType value) {
        this.sdiade = value;
    }

    /**
     * Recupera il valore della proprieta' dc.
     *
     * @return possible object is {@link DataCollectionType }
     *
     */
    public DataCollectionType getDc() {
        // Returns the data-collection operation bound to element "dc", or null when it is absent.
        return dc;
    }

    /**
     * Imposta il valore della proprieta' dc.
     *
     * @param value allowed object is {@link DataCollectionType }
     *
     */
    public void setDc(DataCollectionType value) {
        this.dc = value;
    }

    /**
     * Recupera il valore della proprieta' partnerzone.
     *
     * @return possible object is {@link PartnerZoneType }
     *
     */
    public PartnerZoneType getPartnerzone() {
        return partnerzone;
    }

    /**
     * Imposta il valore della proprieta' partnerzone.
     *
     * @param value allowed object is {@link PartnerZoneType }
     *
     */
    public void setPartnerzone(PartnerZoneType value) {
        this.partnerzone = value;
    }

    /**
     * Recupera il valore della proprieta' bpsaasNotification.
     *
     * @return possible object is {@link BPServletType }
     *
     */
    public BPServletType getBpsaasNotification() {
        return bpsaasNotification;
    }

    /**
     * Imposta il valore della proprieta' bpsaasNotification.
     *
     * @param value allowed object is {@link BPServletType }
     *
     */
    public void setBpsaasNotification(BPServletType value) {
        this.bpsaasNotification = value;
    }

    /**
     * Recupera il valore della proprieta' jasperReports.
     *
     * @return possible object is {@link JasperReportsType }
     *
     */
    public JasperReportsType getJasperReports() {
        return jasperReports;
    }

    /**
     * Imposta il valore della proprieta' jasperReports.
     *
     * @param value allowed object is {@link JasperReportsType }
     *
     */
    public void setJasperReports(JasperReportsType value) {
        this.jasperReports = value;
    }

    /**
     * Recupera il valore della proprieta' ssts.
     *
     * @return possible object is {@link SSTSType }
     *
     */
    public SSTSType getSsts() {
        return ssts;
    }

    /**
     * Imposta il valore della proprieta' ssts.
     *
     * @param value allowed object is {@link SSTSType }
     *
     */
    public void setSsts(SSTSType value) {
        this.ssts = value;
    }

    /**
     * Recupera il valore della proprieta' sqlCommand.
     *
     * @return possible object is {@link SQLCommandType }
     *
     */
    public SQLCommandType getSqlCommand() {
        // Returns the sql-command operation as unmarshalled, or null when the input did not
        // contain it.
        return sqlCommand;
    }

    /**
     * Imposta il valore della proprieta' sqlCommand.
     *
     * @param value allowed object is {@link SQLCommandType }
     *
     */
    public void setSqlCommand(SQLCommandType value) {
        this.sqlCommand = value;
    }

    /**
     * Recupera il valore della proprieta' encodingConvCommand.
     *
     * @return possible object is {@link EncodingConvCommandType }
     *
     */
    public EncodingConvCommandType getEncodingConvCommand() {
        return encodingConvCommand;
    }

    /**
     * Imposta il valore della proprieta' encodingConvCommand.
     *
     * @param value allowed object is {@link EncodingConvCommandType }
     *
     */
    public void setEncodingConvCommand(EncodingConvCommandType value) {
        this.encodingConvCommand = value;
    }

    /**
     * Recupera il valore della proprieta' xdbcBuild.
     *
     * @return possible object is {@link XdbcBuildType }
     *
     */
    public XdbcBuildType getXdbcBuild() {
        return xdbcBuild;
    }

    /**
     * Imposta il valore della proprieta' xdbcBuild.
     *
     * @param value allowed object is {@link XdbcBuildType }
     *
     */
    public void setXdbcBuild(XdbcBuildType value) {
        this.xdbcBuild = value;
    }

    /**
     * Recupera il valore della proprieta' xdbcExport.
     *
     * @return possible object is {@link XdbcExportType }
     *
     */
    public XdbcExportType getXdbcExport() {
        return xdbcExport;
    }

    /**
     * Imposta il valore della proprieta' xdbcExport.
     *
     * @param value allowed object is {@link XdbcExportType }
     *
     */
    public void setXdbcExport(XdbcExportType value) {
        this.xdbcExport = value;
    }

    /**
     * Recupera il valore della proprieta' xmlStylesheet.
     *
     * @return possible object is {@link XMLStyleSheetType }
     *
     */
    public XMLStyleSheetType getXmlStylesheet() {
        return xmlStylesheet;
    }

    /**
     * Imposta il valore della proprieta' xmlStylesheet.
     *
     * @param value allowed object is {@link XMLStyleSheetType }
     *
     */
    public void setXmlStylesheet(XMLStyleSheetType value) {
        this.xmlStylesheet = value;
    }

    /**
     * Recupera il valore della proprieta' qrCode.
     *
     * @return possible object is {@link QrCodeType }
     *
     */
    public QrCodeType getQrCode() {
        return qrCode;
    }

    /**
     * Imposta il valore della proprieta' qrCode.
     *
     * @param value allowed object is {@link QrCodeType }
     *
     */
    public void setQrCode(QrCodeType value) {
        // The qr-code operation is stored by reference. Null omits the element when marshalling.
        this.qrCode = value;
    }

}
