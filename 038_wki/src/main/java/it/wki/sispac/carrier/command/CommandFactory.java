/*
 * Maps a parsed CarrierInput to the command object that will run it. createCommand checks which
 * element of the request's operation is present, testing a fixed chain of conditions from top to
 * bottom, and builds the matching command with the same session and request. Some elements are
 * split further by a nested element, a URL check or a configured SMTP server. When no branch
 * produces a command, or when HTTP upload is requested, a CommandBuildException is thrown, so
 * callers get either a command or an exception and never null. getInstance offers a lazily created
 * shared instance, although createCommand itself is static and needs none.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

/**
* The class factory to provide Carrier commands.
*/

public final class CommandFactory {
    /**
     * Shared instance, created on the first getInstance call and returned on every later one.
     */
    private static CommandFactory instance = null;
    
    private CommandFactory()
    {
        /* prevents creation */
    }
    
    /**
     * Returns the same instance on every call after the first.
     */
    public static CommandFactory getInstance()
    {
        if(instance == null)
        {
            instance = new CommandFactory();
        }
        
        return instance;
    }
    
    /**
     * Branches are tested in order and the first match decides. A request carrying several
     * operation elements is therefore handled by the earliest branch listed here. The session and
     * request are passed unchanged to the chosen command's constructor.
     */
    public static CarrierCommand createCommand(final CarrierSession theSession, final CarrierInput theRequest) throws CommandBuildException
    {
        // Stays null unless a branch assigns it; the check at the end turns a null into an
        // exception.
        AbstractCarrierCommand aCommand = null;
        
        // A missing operation is the only failure reported with a message; the other failures use
        // the no-argument exception.
        if(theRequest.getOperation() == null)
        {
            throw new CommandBuildException("Operation cannot be null.");
        }
        
        // Once an acm element is present, no later branch is tried. An acm element with none of
        // the three handled sub-operations leaves the command null and ends in the exception at
        // the bottom.
        if(theRequest.getOperation().getAcm() != null)
        {
            // Mark-reading and customer-mask requests are both built as AcmCommand.
            if(theRequest.getOperation().getAcm().getMarkReading() != null)
            {
                aCommand = new AcmCommand(theSession, theRequest);
            }
            else if(theRequest.getOperation().getAcm().getGetCustomerMask() != null)
            {
                aCommand = new AcmCommand(theSession, theRequest);
            }
            else if(theRequest.getOperation().getAcm().getGetProductDocumentList() != null)
            {
                // Only an acmtype equal to "liveupdate", ignoring case, stays with AcmCommand; any
                // other value gets the product-document-list command. The acmtype must be present,
                // since equalsIgnoreCase is called on it.
                if(theRequest.getOperation().getAcm().getGetProductDocumentList().getAcmtype().equalsIgnoreCase("liveupdate"))
                {
                    aCommand = new AcmCommand(theSession, theRequest);
                }
                else
                {
                    aCommand = new AcmProductDocumentListCommand(theSession, theRequest);
                }
            }
        }
        else if((theRequest.getOperation().getDownload() != null) && (theRequest.getOperation().getDownload().getMode() != null) &&
            (theRequest.getOperation().getDownload().getMode().getHttp() != null))
        {
            // Download and upload are each split by transfer mode. Both the operation element and
            // its mode element must be present, otherwise the branch is skipped and the later
            // branches are tried.
            aCommand = new DownloadHttpCommand(theSession, theRequest);
        }
        else if((theRequest.getOperation().getUpload() != null) && (theRequest.getOperation().getUpload().getMode() != null) &&
            (theRequest.getOperation().getUpload().getMode().getFtp() != null))
        {
            aCommand = new UploadFtpCommand(theSession, theRequest);
        }
        else if((theRequest.getOperation().getUpload() != null) && (theRequest.getOperation().getUpload().getMode() != null) &&
            (theRequest.getOperation().getUpload().getMode().getSftp() != null))
        {
            // Each transfer branch repeats the null checks on the operation element and the mode,
            // so a mode without the tested child is passed on to the next branch.
            aCommand = new UploadSftpCommand(theSession, theRequest);
        }
        else if((theRequest.getOperation().getUpload() != null) && (theRequest.getOperation().getUpload().getMode() != null) &&
            (theRequest.getOperation().getUpload().getMode().getHttp() != null))
        {
            // HTTP upload is recognised but has no command, so it is rejected here rather than
            // falling through to the later branches.
            throw new CommandBuildException();
        }
        else if((theRequest.getOperation().getDownload() != null) && (theRequest.getOperation().getDownload().getMode() != null) &&
            (theRequest.getOperation().getDownload().getMode().getFtp() != null))
        {
            aCommand = new DownloadFtpCommand(theSession, theRequest);
        }
        else if((theRequest.getOperation().getDownload() != null) && (theRequest.getOperation().getDownload().getMode() != null) &&
            (theRequest.getOperation().getDownload().getMode().getSftp() != null))
        {
            aCommand = new DownloadSftpCommand(theSession, theRequest);
        }
        else if((theRequest.getOperation().getCompressedFile() != null) && (theRequest.getOperation().getCompressedFile().getExtract() != null))
        {
            // A compressedFile element without an extract child matches nothing here and is tested
            // against the remaining branches.
            aCommand = new CompressedFileExtractCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getGlk() != null)
        {
            aCommand = new GlkCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getStampWs() != null)
        {
            aCommand = new StampWsCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getXdbcBuild() != null)
        {
            aCommand = new XdbcBuildingCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getGlksw() != null)
        {
            aCommand = new GlkswCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getSqlCommand() != null)
        {
            aCommand = new SqlCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getSendMail() != null)
        {
            String psSw;
            // The mail command is chosen when the command is built. When
            // SendMailSmtpCommand.getSmtpServer returns a non-empty value, the SMTP-based command
            // is used; otherwise SendMailCommand is used.
            if ((psSw = SendMailSmtpCommand.getSmtpServer())!=null && !psSw.isEmpty()) {
              aCommand = new SendMailSmtpCommand(theSession, theRequest);
            }
            else {
              aCommand = new SendMailCommand(theSession, theRequest);
            }            
        }
        else if(theRequest.getOperation().getDc() != null)
        {
            aCommand = new DataCertificationCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getSendFax() != null)
        {
            aCommand = new SendFaxCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getArkonInfo() != null)
        {
            aCommand = new ArkonInfoCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getWkWsUtility() != null)
        {
            aCommand = new WkUtilityConversionCommand(theSession, theRequest);                        
        }
        else if(theRequest.getOperation().getQrCode() != null)
        {
            aCommand = new QrCodeCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getArkonStatistic() != null)
        {
            // ArkOnStatisticCommand reads its URL, timeout and credentials from the arkonStatistic
            // element tested here.
            aCommand = new ArkOnStatisticCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getSendLol() != null) 
        {
            aCommand = new SendLolCommand(theSession, theRequest);
        } 
        else if (theRequest.getOperation().getSendRol() != null) 
        {
          aCommand = new SendRolCommand(theSession, theRequest);
        } 
        else if (theRequest.getOperation().getSendSms() != null) 
        {
          aCommand = new SendSmsCommand(theSession, theRequest);
        } 
        else if(theRequest.getOperation().getDocumentManagement() != null)
        {
            // A documentManagement element with none of arkManager, remoteStudio, publisher or sol
            // leaves the command null, and no later operation branch is tried.
            if(theRequest.getOperation().getDocumentManagement().getArkManager() != null)
            {
              // Inside arkManager, a stoFile element takes priority. Otherwise the URL is offered
              // to each command's supports check in the order below, and the first command that
              // accepts it is built.
              if (theRequest.getOperation().getDocumentManagement().getArkManager().getStoFile()!=null) {
                aCommand = new ArkManagerStoFileCommand(theSession, theRequest);
              }
              else if (ArkManagerCommand.supports(theRequest.getOperation().getDocumentManagement().getArkManager().getUrl())) {
                aCommand = new ArkManagerCommand(theSession, theRequest);
              }
              else if (ArkManagerLegacyCommand.supports(theRequest.getOperation().getDocumentManagement().getArkManager().getUrl())) {
                aCommand = new ArkManagerLegacyCommand(theSession, theRequest);
              }
              else if (ArkManagerAltCommand.supports(theRequest.getOperation().getDocumentManagement().getArkManager().getUrl())) {
                aCommand = new ArkManagerAltCommand(theSession, theRequest);
              }
              else if (ArkManagerOtherCommand.supports(theRequest.getOperation().getDocumentManagement().getArkManager().getUrl())) {
                aCommand = new ArkManagerOtherCommand(theSession, theRequest);
              }
              else if (SolCommandLogTarget.supports(theRequest.getOperation().getDocumentManagement().getArkManager().getUrl())) {
                aCommand = new SolCommandLogTarget(theSession, theRequest);
              }
              else {
                // The default keeps every arkManager request buildable, whatever its URL.
                aCommand = new ArkManagerDefaultCommand(theSession, theRequest);
              }
            }
            else if(theRequest.getOperation().getDocumentManagement().getRemoteStudio() != null)
            {
                aCommand = new RemoteStudioCommand(theSession, theRequest);
            }
            else if(theRequest.getOperation().getDocumentManagement().getPublisher() != null)
            {
                aCommand = new PublisherCommand(theSession, theRequest);
            }
            else if(theRequest.getOperation().getDocumentManagement().getSol() != null)
            {
              // A sol element with an endpoint uses DocumentManagementSolCommand; without one, the
              // legacy command is built.
              if(theRequest.getOperation().getDocumentManagement().getSol().getEndpoint() != null) {
                aCommand = new DocumentManagementSolCommand(theSession, theRequest);                
              }
              else {
                aCommand = new DocumentManagementSolLegacyCommand(theSession, theRequest);                
              }
            }
        }
        else if(theRequest.getOperation().getLoginWkiSite() != null)
        {
            aCommand = new LoginWkiSiteCommand(theSession, theRequest);
        }
        else if(theRequest.getOperation().getLdap() != null) 
        {
            aCommand = new LdapCommand(theSession, theRequest);
        } 
    else if(theRequest.getOperation().getAutologinCommanager() != null)
    {
      aCommand = new AutologinCommanagerCommand(theSession, theRequest);
    }
    else if(theRequest.getOperation().getRegistryQuery() != null)
    {
      aCommand = new CribisCommand(theSession, theRequest);
    }
    else if (theRequest.getOperation().getXmlExtractAttachments() != null) 
        {
            aCommand = new ExtractXMLAttachmentCommand(theSession, theRequest);
        } 
        else if (theRequest.getOperation().getTranslateToXml() != null) 
        {
            aCommand = new TranslateToXmlCommand(theSession, theRequest);
        } 
        else if (theRequest.getOperation().getTranslateToPrintjob() != null) 
        {
            aCommand = new TranslateToPrintJobCommand(theSession, theRequest);
        } 
        else if(theRequest.getOperation().getAutologinWebdesk() != null) 
        {
            // AutologinWebdeskCommand reads all its parameters from the same autologinWebdesk
            // element tested here.
            aCommand = new AutologinWebdeskCommand(theSession, theRequest);
        } 
    else if(theRequest.getOperation().getGestionestampa() != null) 
    {
      aCommand = new GestioneStampaCommand(theSession, theRequest);
    } 
    else if(theRequest.getOperation().getCadastralSurvey() != null) 
    {
      aCommand = new CadastralSurveyBasicCommand(theSession, theRequest);
    }
    else if(theRequest.getOperation().getCrifCadastralSurvey() != null) 
    {
      aCommand = new CadastralSurveyCommand(theSession, theRequest);
    }
    else if(theRequest.getOperation().getUilService() != null) 
    {
      aCommand = new UilServiceCommand(theSession, theRequest);
    }
    else if(theRequest.getOperation().getOffice() != null) 
    {
      aCommand = new OfficeCommand(theSession, theRequest);
    }
    else if(theRequest.getOperation().getEncodingConvCommand() != null) 
    {
      aCommand = new EncodingConvCommand(theSession, theRequest);
    }
    else if(theRequest.getOperation().getImportfatture() != null) 
    {
      aCommand = new ImportFattureCommand(theSession, theRequest);
    }
    else if(theRequest.getOperation().getImport770() != null) 
    {
      aCommand = new Import770Command(theSession, theRequest);
    }
    else if(theRequest.getOperation().getImportraggrupamentiiva() != null) 
    {
      aCommand = new ImportRaggrupamentiIvaCommand(theSession, theRequest);
    }
    else if(theRequest.getOperation().getExchangeData() != null) 
    {
      aCommand = new ExchangeDataCommand(theSession, theRequest);
    }
    else if(theRequest.getOperation().getMigration() != null) 
    {
      aCommand = new MigrationCommand(theSession, theRequest);
    } 
    else if (theRequest.getOperation().getWebdeskOneriAttachDownload() != null) 
        {
          aCommand = new WebdeskOneriAttachDownloadCommand(theSession, theRequest);
        } 
        else if (theRequest.getOperation().getWebdeskDownloadDoc3() != null) 
        {
          aCommand = new WebdeskDownloadCommand(theSession, theRequest);
        } 
        else if (theRequest.getOperation().getWebdeskInvoiceOne() != null) 
        {
          aCommand = new WebdeskInvoiceOneCommand(theSession, theRequest);
        } 
        else if (theRequest.getOperation().getWebdeskTrustingService() != null) 
        {
          aCommand = new WebdeskTrustingCommand(theSession, theRequest);
        } 
        else if (theRequest.getOperation().getWebdeskCompanyActivities() != null) 
        {
            // WebdeskCompanyActivityCommand itself rejects the request when authentication,
            // company or activities are missing inside this element.
            aCommand = new WebdeskCompanyActivityCommand(theSession, theRequest);
        }
    else if (theRequest.getOperation().getTalvalix() != null)
        {
        aCommand = new TalvalixCommand(theSession, theRequest);
        }
    else if (theRequest.getOperation().getWebdeskGetStatus() != null)
        {
        aCommand = new WebdeskGetStatusCommand(theSession, theRequest);
        }
   
	else if (theRequest.getOperation().getValidateXml() != null)
		{
		aCommand = new ValidateXmlCommand(theSession, theRequest);
		}
	else if (theRequest.getOperation().getAeVies() != null)
            {
            aCommand = new AeViesCommand(theSession, theRequest);
            }
	else if (theRequest.getOperation().getWkisdi() != null)
	{
	    aCommand = new WkiSdiCommand(theSession, theRequest);
	}	
	else if (theRequest.getOperation().getWkisdirest() != null)
	{   
	    aCommand = new WkisdirestCommand(theSession, theRequest);
	}	
	else if (theRequest.getOperation().getSdiade() != null)
	{
	    aCommand = new SdiadeCommand(theSession, theRequest);
	}	
	else if (theRequest.getOperation().getXmlStylesheet() != null)
	{
	    aCommand = new XmlStylesheetCommand(theSession, theRequest);
	}
    else if (theRequest.getOperation().getBpsaasNotification()!=null) { // BPSAAS
	    aCommand = new BpsaasNotificationCommand(theSession, theRequest);
    }
	else if (theRequest.getOperation().getJasperReports() != null) {
	    aCommand = new JasperReportsCommand(theSession, theRequest);
    }
	else if (theRequest.getOperation().getWebdeskMigration() != null) {
        aCommand = new WebdeskMigrationCommand(theSession, theRequest);
	}
    else if (theRequest.getOperation().getPartnerzone() != null) {
            aCommand = new PartnerzoneCommand(theSession, theRequest);
    }
    else if (theRequest.getOperation().getSsts() != null) {
            aCommand = new SstsCommand(theSession, theRequest);
    }
    else if (theRequest.getOperation().getArkonStatus() != null) {
            aCommand = new ArkonStatusCommand(theSession, theRequest);
    }
    else if (theRequest.getOperation().getXdbcExport() != null) {
      // Last branch: any operation element not tested above leaves the command null.
      aCommand = new XdbcExportCommand(theSession, theRequest);
    }
        // A null here means either that no branch matched or that an acm or documentManagement
        // group had no handled sub-element. Both cases end in a CommandBuildException without a
        // message.
        if(aCommand != null)
        {
            return aCommand;
        }
        else
        {
            throw new CommandBuildException();
        }
    }
}
