/*
 * Root object of the carrier-output XML document. It holds a header of five string and result
 * values followed by many optional result elements, each bound to its own type. Code fills one
 * instance, setting the header and whichever result objects apply, and JAXB then marshals it.
 * Unmarshalling fills the same fields from XML. The getters and setters only read or replace a
 * field, with no validation, defaulting or copying, so the class is a plain container whose XML
 * shape comes entirely from its annotations.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder uses Java field names, not XML names, and sets the order of child elements on output.
 * Every mapped field must be listed exactly once, so a new result field needs an entry here or the
 * JAXB context cannot be built. The empty type name makes this an anonymous type, reachable only
 * through the root element declared below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "carrierVersion",
    "identifier",
    "requestDate",
    "operationResult",
    "operationDate",
    "acmResult",
    "downloadResult",
    "eulaResult",
    "uploadResult",
    "glkResult",
    "glkswResult",
    "sendMessageResult",
    "loginWkiSiteResult",
    "autologinCommanagerResult",
    "registryQueryResult",
    "progressStatus",
    "autologinWebdeskResult",
    "exportWebdeskResult",
    "importWebdeskResult",
    "promoterResult",
    "cadastralSurveyResult",
    "gestionestampaResult",
    "officeResult",
    "importfattureResult",
    "import770Result",
    "exchangeDataResult",
    "arkonStatistic",
    "attachWebdeskResult",
    "statusWebdeskResult",
    "webdeskDownloadFileResult",
    "ssts",
    "aeViesResult",
    "feEulaStatusResult"
})
@XmlRootElement(name="carrier-output")

public class CarrierOutput {

    // required=true marks the element as mandatory in a schema generated from these classes. The
    // setter still accepts null, so filling the header is left to the caller.
    @XmlElement(name = "carrier-version", required = true)
    protected String carrierVersion;

    @XmlElement(required = true)
    protected String identifier;

    // Dates are held as strings with no format or parsing applied here. Whatever text is set is
    // written as is, and whatever the XML contains is read back unchanged.
    @XmlElement(name = "request-date", required = true)
    protected String requestDate;

    // Unlike the other header values, the operation outcome is a structured child element rather
    // than text.
    @XmlElement(name = "operation-result", required = true)
    protected OperationResultType operationResult;

    @XmlElement(name = "operation-date", required = true)
    protected String operationDate;

    // From here on the elements are optional. A null field produces no element on output, and an
    // element absent from the input leaves its field null after unmarshalling. Readers must
    // therefore check each result for null before using it.
    @XmlElement(name = "acm-result")
    protected AcmResultType acmResult;

    @XmlElement(name = "download-result")
    protected DownloadResultType downloadResult;

    @XmlElement(name = "eula-result")
    protected EulaResultType eulaResult;

    @XmlElement(name = "upload-result")
    protected UploadResultType uploadResult;

    @XmlElement(name = "glk-result")
    protected GlkResultType glkResult;

    @XmlElement(name = "glksw-result")
    protected GlkswResultType glkswResult;

    @XmlElement(name = "send-message-result")
    protected SendMessageResultType sendMessageResult;

    @XmlElement(name = "login-wki-site-result")
    protected LoginWkiSiteResultType loginWkiSiteResult;

    @XmlElement(name = "autologin-commanager-result")
    protected AutologinCommanagerResultType autologinCommanagerResult;

    @XmlElement(name = "registry-query-result")
    protected RegistryQueryResultType registryQueryResult;

    // The field is named progressStatus while its type ends in ResultType; propOrder refers to the
    // field name.
    @XmlElement(name = "progress-status")
    protected ProgressStatusResultType progressStatus;

    @XmlElement(name = "autologin-webdesk-result")
    protected AutologinWebdeskResultType autologinWebdeskResult;

    @XmlElement(name = "export-webdesk-result")
    protected ExportWebdeskResultType exportWebdeskResult;

    @XmlElement(name = "import-webdesk-result")
    protected ImportWebdeskResultType importWebdeskResult;

    @XmlElement(name = "promoter-result")
    protected PromoterResultType promoterResult;

    @XmlElement(name = "cadastral-survey-result")
    protected CadastralSurveyResultType cadastralSurveyResult;

    @XmlElement(name = "gestionestampa-result")
    protected GestioneStampaResultType gestionestampaResult;

    @XmlElement(name = "office-result")
    protected OfficeResultType officeResult;

    @XmlElement(name = "importfatture-result")
    protected ImportFattureResultType importfattureResult;

    @XmlElement(name = "import770-result")
    protected Import770ResultType import770Result;

    @XmlElement(name = "exchange-data-result")
    protected ExchangeDataResultType exchangeDataResult;

    // The element name is arkon-statistic while the type is spelled ArkOnStatisticResultType. The
    // propOrder entry must match the field name arkonStatistic exactly, including its case.
    @XmlElement(name = "arkon-statistic")
    protected ArkOnStatisticResultType arkonStatistic;

    @XmlElement(name="attach-webdesk-result")
    protected AttachWebdeskResultType attachWebdeskResult;

    @XmlElement(name="status-webdesk-result")
    protected StatusWebdeskResultType statusWebdeskResult;

    @XmlElement(name="webdesk-download-file-result")
    protected WebdeskDownloadFileResultType webdeskDownloadFileResult;

    // This field has no @XmlElement, yet field access still maps it. It uses the field name ssts
    // as its element name, so renaming the field also changes the XML.
    protected SSTSType ssts;

    @XmlElement(name = "ae-vies-result")
    protected AEViesResultType aeViesResult;

    @XmlElement(name = "fe-eula-status-result")
    protected FatturaElettronicaEULAStatusType feEulaStatusResult;

    // JAXB does not use the accessors below because the class uses field access. Logic added to a
    // setter would therefore run for Java callers but be bypassed during unmarshalling.
    public String getCarrierVersion() {
        return carrierVersion;
    }

    public void setCarrierVersion(String value) {
        this.carrierVersion = value;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String value) {
        this.requestDate = value;
    }

    public OperationResultType getOperationResult() {
        return operationResult;
    }

    // The result object is stored by reference. Changes the caller makes to it after this call
    // still show up in this object and in later output.
    public void setOperationResult(OperationResultType value) {
        this.operationResult = value;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(String value) {
        this.operationDate = value;
    }

    public AcmResultType getAcmResult() {
        return acmResult;
    }

    public void setAcmResult(AcmResultType value) {
        this.acmResult = value;
    }

    public DownloadResultType getDownloadResult() {
        return downloadResult;
    }

    public void setDownloadResult(DownloadResultType value) {
        this.downloadResult = value;
    }

    public EulaResultType getEulaResult() {
        return eulaResult;
    }

    public void setEulaResult(EulaResultType value) {
        this.eulaResult = value;
    }

    public UploadResultType getUploadResult() {
        return uploadResult;
    }

    public void setUploadResult(UploadResultType value) {
        this.uploadResult = value;
    }

    public GlkResultType getGlkResult() {
        return glkResult;
    }

    public void setGlkResult(GlkResultType value) {
        this.glkResult = value;
    }

    public GlkswResultType getGlkswResult() {
        return glkswResult;
    }

    public void setGlkswResult(GlkswResultType value) {
        this.glkswResult = value;
    }

    public SendMessageResultType getSendMessageResult() {
        return sendMessageResult;
    }

    public void setSendMessageResult(SendMessageResultType value) {
        this.sendMessageResult = value;
    }

    /**
     * Gets the value of the loginWkiSiteResult property.
	 * 
	 */
    public LoginWkiSiteResultType getLoginWkiSiteResult() {
        // Returns null when the document had no login-wki-site-result element or nothing was set.
        return loginWkiSiteResult;
    }

    public void setLoginWkiSiteResult(LoginWkiSiteResultType value) {
        this.loginWkiSiteResult = value;
    }

    public AutologinCommanagerResultType getAutologinCommanagerResult() {
        return autologinCommanagerResult;
    }

    public void setAutologinCommanagerResult(AutologinCommanagerResultType value) {
        this.autologinCommanagerResult = value;
    }

    public RegistryQueryResultType getRegistryQueryResult() {
        return registryQueryResult;
    }

    public void setRegistryQueryResult(RegistryQueryResultType value) {
        this.registryQueryResult = value;
    }

    public ProgressStatusResultType getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(ProgressStatusResultType value) {
        this.progressStatus = value;
    }

    public AutologinWebdeskResultType getAutologinWebdeskResult() {
        return autologinWebdeskResult;
    }

    public void setAutologinWebdeskResult(AutologinWebdeskResultType value) {
        this.autologinWebdeskResult = value;
    }

    public ExportWebdeskResultType getExportWebdeskResult() {
        return exportWebdeskResult;
    }

    public void setExportWebdeskResult(ExportWebdeskResultType value) {
        this.exportWebdeskResult = value;
    }

    public ImportWebdeskResultType getImportWebdeskResult() {
        return importWebdeskResult;
    }

    public void setImportWebdeskResult(ImportWebdeskResultType value) {
        this.importWebdeskResult = value;
    }

    public PromoterResultType getPromoterResult() {
        return promoterResult;
    }

    public void setPromoterResult(PromoterResultType value) {
        this.promoterResult = value;
    }

    public CadastralSurveyResultType getCadastralSurveyResult() {
        return cadastralSurveyResult;
    }

    public void setCadastralSurveyResult(CadastralSurveyResultType value) {
        this.cadastralSurveyResult = value;
    }

    public GestioneStampaResultType getGestionestampaResult() {
        return gestionestampaResult;
    }

    public void setGestionestampaResult(GestioneStampaResultType value) {
        this.gestionestampaResult = value;
    }

    public OfficeResultType getOfficeResult() {
        return officeResult;
    }

    public void setOfficeResult(OfficeResultType value) {
        this.officeResult = value;
    }

    public ImportFattureResultType getImportfattureResult() {
        return importfattureResult;
    }

    public void setImportfattureResult(ImportFattureResultType value) {
        this.importfattureResult = value;
    }

    public Import770ResultType getImport770Result() {
        return import770Result;
    }

    public void setImport770Result(Import770ResultType value) {
        this.import770Result = value;
    }

    public ExchangeDataResultType getExchangeDataResult() {
        return exchangeDataResult;
    }

    public void setExchangeDataResult(ExchangeDataResultType value) {
        this.exchangeDataResult = value;
    }

    // The accessor names follow the field name arkonStatistic, not the type's ArkOn spelling.
    public ArkOnStatisticResultType getArkonStatistic() {
        return arkonStatistic;
    }

    public void setArkonStatistic(ArkOnStatisticResultType value) {
        this.arkonStatistic = value;
    }

    public AttachWebdeskResultType getAttachWebdeskResult() {
        return attachWebdeskResult;
    }

    // Written on one line, this setter only replaces the field, the same as the multi-line
    // setters.
    public void setAttachWebdeskResult(AttachWebdeskResultType value){ this.attachWebdeskResult = value; }

    public StatusWebdeskResultType getStatusWebdeskResult() {
        return statusWebdeskResult;
    }

	public void setStatusWebdeskResult(StatusWebdeskResultType v) { this.statusWebdeskResult = v; }

    public WebdeskDownloadFileResultType getWebdeskDownloadFileResult() {
    	return webdeskDownloadFileResult;
    }

    public void setWebdeskDownloadFileResult(WebdeskDownloadFileResultType value) {
    	this.webdeskDownloadFileResult = value;
    }

    // These are the only accessors for the element mapped without an annotation; they behave like
    // the others.
    public SSTSType getSsts() {
        return ssts;
    }

    public void setSsts(SSTSType value) {
        this.ssts = value;
    }

  	public AEViesResultType getAeViesResult() {
  		return aeViesResult;
  	}

  	public void setAeViesResult(AEViesResultType value) {
  	 	this.aeViesResult = value;
  	}

  public FatturaElettronicaEULAStatusType getFeEulaStatusResult() {
    return feEulaStatusResult;
  }

  // Setting null removes the fe-eula-status-result element from later output. Any earlier value is
  // simply replaced.
  public void setFeEulaStatusResult(FatturaElettronicaEULAStatusType value) {
    this.feEulaStatusResult = value;
  }
}
