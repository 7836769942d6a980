/*
 * Maps a parsed carrier input to the command that will serve it by testing the operation's parts
 * in a fixed order and building the first match with the same session and input. Because the
 * checks form one if-else chain, an input that sets several operations gets only the earliest one
 * listed; for example, glk wins over sqlCommand. Some branches choose between variants by reading
 * a nested value, an environment key or the result of a check on a URL. An input that matches
 * nothing, or that matches a branch which assigns no command, ends in CommandCreationException.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

/**
 * Factory class for current o future Commands.
 * 
 */
public final class CommandFactory {
	
	// class static variable for the only class instance
	private static CommandFactory instance = null;
	
	// private no args constructor
	private CommandFactory() {
		super();
	}
	
	/**
	 * Return the only instance of CommandFactory exist.
	 */
	public static CommandFactory getInstance() {
		// pattern can instantiate only one object
		if (instance == null) {
			instance = new CommandFactory();
		}
		return instance;
	}
	
	/**
	 * Create a Command that satisfy the input data.
	 * 
	 * @return CarrierCommand the command
	 */
	public static CarrierCommand createCommand(CarrierSession session, CarrierInput input)
			throws CommandCreationException {
		// Stays null unless a branch assigns a command, and the final check turns a null into
		// CommandCreationException.
		CarrierCommand command = null;
		// A missing operation is rejected with its own message before any branch is tried.
		if (input.getOperation() == null) {
			throw new CommandCreationException("Operation cannot be null.");
		}
		// Once acm is present, no later operation is considered, even if none of its three
		// children is set. Mark reading and customer mask both give AcmCommand. A product document
		// list gives AcmCommand only when its acmtype equals "liveupdate" ignoring case, so
		// "LiveUpdate" matches, and any other value gives ProductDocumentListCommand.
		if (input.getOperation().getAcm() != null) {
			if (input.getOperation().getAcm().getMarkReading() != null) {
				command = new AcmCommand(session, input);
			} else if (input.getOperation().getAcm().getGetCustomerMask() != null) {
				command = new AcmCommand(session, input);
			} else if (input.getOperation().getAcm().getGetProductDocumentList() != null) {
				if (input.getOperation().getAcm().getGetProductDocumentList()
						.getAcmtype()
						.equalsIgnoreCase("liveupdate")) {
					command = new AcmCommand(session, input);
				} else {
					command = new ProductDocumentListCommand(session, input);
				}
			}
		} else if (input.getOperation().getDownload() != null
				&& input.getOperation().getDownload().getMode() != null
				&& input.getOperation().getDownload().getMode().getHttp() != null) {
			// Each transfer branch needs the operation, its mode and one protocol to be set, and a
			// mode with no recognised protocol falls through to the later operations. The order is
			// HTTP download, FTP upload, SFTP upload, HTTP upload, FTP download, SFTP download, so
			// an input with both an FTP upload and an FTP download gets FtpUploadCommand.
			command = new HttpDownloadCommand(session, input);
		} else if (input.getOperation().getUpload() != null
				&& input.getOperation().getUpload().getMode() != null
				&& input.getOperation().getUpload().getMode().getFtp() != null) {
			command = new FtpUploadCommand(session, input);
		} else if (input.getOperation().getUpload() != null
				&& input.getOperation().getUpload().getMode() != null
				&& input.getOperation().getUpload().getMode().getSftp() != null) {
			// The branch after this one, for an HTTP upload, throws CommandCreationException at
			// once instead of building a command.
			command = new SftpUploadCommand(session, input);
		} else if (input.getOperation().getUpload() != null
				&& input.getOperation().getUpload().getMode() != null
				&& input.getOperation().getUpload().getMode().getHttp() != null) {
			// non implementato
			throw new CommandCreationException();
		} else if (input.getOperation().getDownload() != null
				&& input.getOperation().getDownload().getMode() != null
				&& input.getOperation().getDownload().getMode().getFtp() != null) {
			command = new FtpDownloadCommand(session, input);
		} else if (input.getOperation().getDownload() != null
				&& input.getOperation().getDownload().getMode() != null
				&& input.getOperation().getDownload().getMode().getSftp() != null) {
			command = new SftpDownloadCommand(session, input);
		} else if (input.getOperation().getCompressedFile() != null
				&& input.getOperation().getCompressedFile().getExtract() != null) {
			// Extraction needs both the compressed file and its extract part; a compressed file
			// without an extract part falls through.
			command = new CompressedFileExtractCommand(session, input);
		} else if (input.getOperation().getGlk() != null) {
			command = new GlkCommand(session, input);
		} else if (input.getOperation().getStampWs() != null) {
			command = new StampWsCommand(session, input);
		} else if (input.getOperation().getXdbcBuild() != null) {
			command = new XdbcConfigCommand(session, input);
		} else if (input.getOperation().getGlksw() != null) {
			command = new GlkswCommand(session, input);
		} else if (input.getOperation().getSqlCommand() != null) {
			command = new SqlCommand(session, input);
		} else if (input.getOperation().getSendMail() != null) {
			// The mail command is chosen from the environment key: any non-empty value gives
			// SendMailCommand2, while a null or empty key gives SendMailCommand.
			String envKey = SendMailCommand2.readEnvKey();
			if (envKey != null && !envKey.isEmpty()) {
				command = new SendMailCommand2(session, input);
			} else {
				command = new SendMailCommand(session, input);
			}
		} else if (input.getOperation().getDc() != null) {
			command = new DataCollectionCommand(session, input);
		} else if (input.getOperation().getSendFax() != null) {
			command = new SendFaxCommand(session, input);
		} else if (input.getOperation().getArkonInfo() != null) {
			command = new ArkonInfoCommand(session, input);
		} else if (input.getOperation().getWkWsUtility() != null) {
			command = new WkWsUtilityCommand(session, input);
		} else if (input.getOperation().getArkonStatistic() != null) {
			command = new ArkonStatisticCommand(session, input);
		} else if (input.getOperation().getSendLol() != null) {
			command = new SendLolCommand(session, input);
		} else if (input.getOperation().getSendRol() != null) {
			command = new SendRolCommand(session, input);
		} else if (input.getOperation().getSendSms() != null) {
			command = new SendSmsCommand(session, input);
		} else if (input.getOperation().getDocumentManagement() != null) {
			// Document management dispatches on its first non-null child, in the order arkManager,
			// remoteStudio, publisher, sol; with none of them set, the command stays null.
			if (input.getOperation().getDocumentManagement().getArkManager() != null) {
				// A stoFile selects ArkManagerCommand5 without any check. Otherwise each class's
				// check is called in turn with the same URL: ArkManagerCommand,
				// ArkManagerCommand4, ArkManagerCommand3, ArkManagerCommand2, ArkManagerCarrier.
				// The first check that returns true wins and the later ones are not called;
				// ArkManagerUploadCommand is used when all of them return false.
				if (input.getOperation().getDocumentManagement().getArkManager().getStoFile() != null)
					command = new ArkManagerCommand5(session, input);
				else if (ArkManagerCommand.connectService(input
						.getOperation().getDocumentManagement().getArkManager()
						.getUrl())) {
					command = new ArkManagerCommand(session, input);
				} else if (ArkManagerCommand4.connect(input
						.getOperation().getDocumentManagement().getArkManager()
						.getUrl())) {
					command = new ArkManagerCommand4(session, input);
				} else if (ArkManagerCommand3.connect(input
						.getOperation().getDocumentManagement().getArkManager()
						.getUrl())) {
					command = new ArkManagerCommand3(session, input);
				} else if (ArkManagerCommand2.canConnect(input
						.getOperation().getDocumentManagement().getArkManager()
						.getUrl())) {
					command = new ArkManagerCommand2(session, input);
				} else if (ArkManagerCarrier.isServiceAvailable(input
						.getOperation().getDocumentManagement().getArkManager()
						.getUrl())) {
					command = new ArkManagerCarrier(session, input);
				} else {
					command = new ArkManagerUploadCommand(session, input);
				}
			} else if (input.getOperation().getDocumentManagement().getRemoteStudio() != null) {
				command = new RemoteStudioCommand(session, input);
			} else if (input.getOperation().getDocumentManagement().getPublisher() != null) {
				command = new DocumentPublisherCommand(session, input);
			} else if (input.getOperation().getDocumentManagement().getSol() != null) {
				// A sol entry with an endpoint gets DocumentManagementSolCommand, and one without
				// an endpoint gets DocumentManagementCommand.
				if (input.getOperation().getDocumentManagement().getSol().getEndpoint() != null) {
					command = new DocumentManagementSolCommand(session, input);
				} else {
					command = new DocumentManagementCommand(session, input);
				}
			}
		} else if (input.getOperation().getLoginWkiSite() != null) {
			// The remaining operations each map to a single command with no further checks, still
			// in the order listed.
			command = new LoginWkiSiteCommand(session, input);
		} else if (input.getOperation().getLdap() != null) {
			command = new LdapLoginCommand(session, input);
		} else if (input.getOperation().getAutologinCommanager() != null) {
			command = new AutologinCommanagerCommand(session, input);
		} else if (input.getOperation().getRegistryQuery() != null) {
			command = new CribisCommand(session, input);
		} else if (input.getOperation().getXmlExtractAttachments() != null) {
			command = new ExtractXMLAttachmentCommand(session, input);
		} else if (input.getOperation().getTranslateToXml() != null) {
			command = new TranslateToXmlCommand(session, input);
		} else if (input.getOperation().getTranslateToPrintjob() != null) {
			command = new TranslateToPrintJobCommand(session, input);
		} else if (input.getOperation().getAutologinWebdesk() != null) {
			command = new AutologinWebdeskCommand(session, input);
		} else if (input.getOperation().getGestionestampa() != null) {
			command = new GestioneStampaCommand(session, input);
		} else if (input.getOperation().getCadastralSurvey() != null) {
			command = new CadastralSurveyCommand(session, input);
		} else if (input.getOperation().getUilService() != null) {
		    command = new UilServiceCommand(session, input);
		} else if (input.getOperation().getOffice() != null) {
			command = new OfficeCommand(session, input);
		} else if (input.getOperation().getEncodingConvCommand() != null) {
			command = new EncodingConversionCommand(session, input);
		} else if (input.getOperation().getImportfatture() != null) {
		    command = new ImportFattureCommand(session, input);
		} else if (input.getOperation().getImport770() != null) {
		    command = new Import770Command(session, input);
		} else if (input.getOperation().getExchangeData() != null) {
		    command = new ExchangeDataCommand(session, input);
		} else if (input.getOperation().getMigration() != null) {
		    command = new MigrationCommand(session, input);
		} else if (input.getOperation().getWebdeskOneriAttachDownload() != null) {
		    command = new WebdeskOneriAttachDownloadCommand(session, input);
		} else if (input.getOperation().getWebdeskDownloadDoc3() != null) {
		    command = new DownloadDispatchCommand(session, input);
		} else if (input.getOperation().getWebdeskInvoiceOne() != null) {
		    command = new WebdeskInvoiceOneCommand(session, input);
		} else if (input.getOperation().getWebdeskTrustingService() != null) {
				command = new WebdeskTrustingCommand(session, input);
		} else if (input.getOperation().getWebdeskCompanyActivities() != null) {
		    command = new WebdeskCompanyActivityCommand(session, input);
		} else if (input.getOperation().getTalvalix() != null) {
		    command = new TalvalixCommand(session, input);
		} else if (input.getOperation().getWebdeskGetStatus() != null) {
		    command = new WebdeskGetStatusCommand(session, input);
		} else if (input.getOperation().getValidateXml() != null) {
		    command = new ValidateXmlCommand(session, input);
		} else if (input.getOperation().getAeVies() != null) {
		    command = new AeViesCommand(session, input);
		} else if (input.getOperation().getWkisdi() != null) {
		    command = new WkiSdiCommand(session, input);
		} else if (input.getOperation().getWkisdirest() != null) {
		    command = new WkisdirestCommand(session, input);
		} else if (input.getOperation().getSdiade() != null) {
		    command = new SdiadeCommand(session, input);
		} else if (input.getOperation().getXmlStylesheet() != null) {
		    command = new XmlStylesheetCommand(session, input);
		} else if (input.getOperation().getBpsaasNotification() != null) {
		    command = new BpsaasServletCommand(session, input);
		} else if (input.getOperation().getJasperReports() != null) {
		    command = new JasperReportCommand(session, input);
		} else if (input.getOperation().getPartnerzone() != null) {
		    command = new PartnerZoneCommand(session, input);
		} else if (input.getOperation().getSsts() != null) {
		    command = new SstsCommand(session, input);
		} else if (input.getOperation().getArkonStatus() != null) {
		    command = new ArkonStatusCommand(session, input);
		}
		// Only a non-null command is returned, so callers never receive null from this method.
		if (command != null)
			return command;
		throw new CommandCreationException();
	}
	
}
