/*
 * Lists a customer's documents through the Webdesk download web service, optionally downloads each
 * one into a local folder, and writes one coded result block per document into a print-job result
 * file. execute builds the status, content-type and customer filters, calls getListaDoc unless
 * only rejected files are wanted, then adds previously rejected GUIDs missing from the list
 * through getDocInfo. Each document is then written out and, if requested, fetched through
 * downloadFile, which gets the document URL, marks it in acquisition and streams it over HTTPS. A
 * failure on one document is counted and its GUID added to the rejected list rather than stopping
 * the run. The error count, processed count and rejected list are sent with sendResult at the end;
 * getService, credential and getDownloadInput are inherited.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.ArrayOfDocumentoExt4;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.ArrayOfStatoFornitura;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.ArrayOfint;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.Banca;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.CustomerType;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.CustomersFilter2;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.DocumentoExt4;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.FiltroClienteFiscale;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6GetDocInfoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6GetListaDocWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6GetUrlDocumentoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.StatoFornitura;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskAnagType;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskDownloadDoc4Type;
import it.wki.sispac.carrier.xml.carrieroutput.WebdeskDownloadFileResultType;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

public class WebdeskDownloadListCommand
  extends WebDeskDownloadAbstract
  implements CarrierTask
{
  private final static Logger logger = Logger.getLogger(WebdeskDownloadListCommand.class.getName());
  private ObjectFactory factory = new ObjectFactory();
  /**
   * Indexed by the document's tipoDocumento, so only values 0 to 9 are valid here; for example
   * type 2 is written as "fattura", while null, negative or 10 and above are written as "nuovo".
   */
  private static final String[] documentTypes = { "", "documento", "fattura", "fatturaattiva", "fatturapassiva", "spesometro", "movimentipn", "ec", "corrispettivi", "ricevute" };
  
  public WebdeskDownloadListCommand(CarrierSession cs, CarrierInput inp)
  {
    super(cs, inp);
  }
  
  /**
   * Runs the whole list-and-download flow; only a list-call fault, a FileNotFoundException or a
   * failure to send the result becomes a CommandFailure, always with code 500.
   */
  @Override
  public final void execute()
    throws CommandFailure
  {
    logger.warning("Ingresso in downloaddoc");
    WebdeskDownloadDoc4Type.Download download = getDownloadInput().getDownload();
    int dwldCount = 0;
    int errCount = 0;
    WebdeskDownloadFileResultType results = new WebdeskDownloadFileResultType();
    // Created up front because both the rejected-GUID loop and the per-document catch blocks
    // append to this list.
    results.setRejectedFiles(new WebdeskDownloadFileResultType.RejectedFiles());
    try
    {
      logger.warning("Recupata dimensione massima buffer di scaricamento.");
      
      // The result file is opened before any service call, and a FileNotFoundException anywhere in
      // this block is turned into a CommandFailure below.
      PrintJobLite pj = new PrintJobLite(download.getPjResultFile(), "DWLRESULT");
      logger.warning("Generato file PJ di esito.");
      // Header record written once, before any per-document 7100 block.
      pj.write("7001", "downl01");
      
      ArrayOfDocumentoExt4 ads = factory.createArrayOfDocumentoExt4();
      ArrayOfint ai = factory.createArrayOfint();
      // Status is a comma-separated list of integers, for example "2,3" gives [2, 3]; tokens are
      // not trimmed, so "2, 3" fails to parse, and a missing or empty value falls back to status 2
      // alone.
      if ((download.getStatus() != null) && (!download.getStatus().isEmpty()))
      {
        String arrStatus = download.getStatus();
        String[] arrStatE = arrStatus.split(",");
        for (int i = 0; i < arrStatE.length; i++) {
          ai.getInt().add(new Integer(arrStatE[i]));
        }
      }
      else
      {
        ai.getInt().add(Integer.valueOf(2));
      }
      ArrayOfint aiContent = factory.createArrayOfint();
      aiContent.getInt().add(Integer.valueOf(getDownloadInput().getContentType()));
      
      CustomersFilter2 cf = factory.createCustomersFilter2();
      FiltroClienteCodice fcc = factory.createFiltroClienteCodice();
      // Only type G is treated as a legal person; every other value, including null, is a physical
      // person.
      CustomerType clientType = CustomerType.PHYSICAL_PERSON;
      if (download.getType() == WebdeskAnagType.G) {
        clientType = CustomerType.LEGAL_PERSON;
      }
      // Without a fiscal code the customer is selected by trimmed mnemonic code; with one,
      // selection is by fiscal data and the mnemonic code and person type describe the activity
      // instead.
      if (download.getCodmnemCf() == null)
      {
        fcc.setCodiceMnemonico(factory.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(download.getCodmnem())));
        fcc.setTipoSoggetto(clientType);
        cf.setSelezionaPerCodice(factory.createCustomersFilter2SelezionaPerCodice(fcc));
      }
      else
      {
        FiltroClienteFiscale fcf = factory.createFiltroClienteFiscale();
        fcf.setCodiceFiscale(factory.createFiltroClienteFiscaleCodiceFiscale(download.getCodmnemCf()));
        fcf.setTipoSoggetto(clientType);
        cf.setCodiceMnemAttivita(factory.createCustomersFilter2CodiceMnemAttivita(CarrierUtils.trimTrailing(download.getCodmnem())));
        // The activity person type is sent as a number: 2 for a legal person, 1 for a physical
        // person.
        cf.setTipoPersonaAttivita(factory.createCustomersFilter2TipoPersonaAttivita(Integer.valueOf(clientType == CustomerType.LEGAL_PERSON ? 2 : 1)));
        cf.setSelezionaPerDatiFiscali(factory.createCustomersFilter2SelezionaPerDatiFiscali(fcf));
      }
      // When useOnlyRejected is true the list call is skipped and ads keeps the array created
      // above, so only the rejected GUIDs below are processed.
      if ((download.isUseOnlyRejected() == null) || (!download.isUseOnlyRejected().booleanValue()))
      {
        ads = getService().getListaDoc(credential, cf, ai, aiContent);
        logger.warning("Chiamata a WS getListaDoc.");
      }
      // Previously rejected documents missing from the list are fetched one by one
      if ((download.getRejectedFiles() != null) && (download.getRejectedFiles().getGuid() != null) && (download.getRejectedFiles().getGuid().size() > 0)) {
        for (String guid : download.getRejectedFiles().getGuid())
        {
          // GUIDs are compared ignoring case, and null list entries are skipped, so a rejected
          // GUID already in the list is not fetched twice.
          boolean exist = false;
          for (DocumentoExt4 ad : ads.getDocumentoExt4()) {
            if ((ad != null) && (ad.getGuidDocumento().equalsIgnoreCase(guid)))
            {
              exist = true;
              break;
            }
          }
          if (!exist) {
            try
            {
              DocumentoExt4 ad = getService().getDocInfo(credential, guid);
              logger.warning("Chiamata a WS getDocInfo.");
              ads.getDocumentoExt4().add(ad);
            }
            catch (IWSDownloadDoc6GetDocInfoWebSuiteWSFaultFaultFaultMessage e)
            {
              pj.write("7100", "");
              pj.write("0002", guid);
              // A fault whose code is MSG0022 (ignoring case) is still written and counted as an
              // error but not put back into the rejected list; a missing fault info or any other
              // code puts the GUID back.
              if ((e.getFaultInfo() == null) || (e.getFaultInfo().getCodeError() == null) || (!e.getFaultInfo().getCodeError().getValue().equalsIgnoreCase("MSG0022"))) {
                results.getRejectedFiles().getGuid().add(guid);
              }
              
              // Newlines are replaced with spaces so the message stays a single value in the
              // result file.
              pj.write("0101", e.getFaultInfo() != null ? e.getFaultInfo().getMessage().getValue().replaceAll("\n", " ") : e.getMessage().replaceAll("\n", " "));
              pj.write("0001", "ERR");
              errCount++;
            }
            catch (Exception e)
            {
              pj.write("7100", "");
              pj.write("0002", guid);
              // Any other failure of getDocInfo always puts the GUID back into the rejected list.
              results.getRejectedFiles().getGuid().add(guid);
              
              pj.write("0101", e.getMessage() != null ? e.getMessage().replaceAll("\n", " ") : e.toString());
              pj.write("0001", "ERR");
              errCount++;
            }
          }
        }
      }
      if (ads.getDocumentoExt4() != null)
      {
        Iterator<DocumentoExt4> iterator = ads.getDocumentoExt4().iterator();
        logger.warning("Inizio ciclo di scaricamento file.");
        while (iterator.hasNext())
        {
          DocumentoExt4 ad = iterator.next();
          // Each document opens a 7100 block that ends with a 0001 record of OK or ERR, whether or
          // not the steps in between succeed.
          pj.write("7100", "");
          String guid = ad.getGuidDocumento();
          try
          {
            pj.write("0002", guid);
            
            pj.write("0004", ((ad.getTipoDocumento() == null) || (ad.getTipoDocumento().intValue() < 0) || (ad.getTipoDocumento().intValue() >= 10)) ? "nuovo" : documentTypes[ad.getTipoDocumento().intValue()]);
            if ((ad.getCodiceDocumento() != null) && (ad.getCodiceDocumento().getValue() != null))
            {
              String code = ad.getCodiceDocumento().getValue();
              // Codes longer than 5 characters are split: the first 4 go to 0010 and, for codes of
              // 11 or more characters, everything from index 5 goes to 0011; for "ABCD-123456"
              // this gives "ABCD" and "123456", while a 6 to 10 character code writes an empty
              // 0011.
              if ((code != null) && (code.length() > 5))
              {
                String appo = code.substring(0, 4);
                String appo2 = "";
                if (code.length() >= 11) {
                  appo2 = code.substring(5, code.length());
                }
                pj.write("0010", appo);
                pj.write("0011", appo2);
              }
            }
            if ((ad != null) && (ad.getCommento() != null) && (ad.getCommento().getValue() != null)) {
              pj.write("0005", ad.getCommento().getValue().replaceAll("\n", ""));
            }
            if (ad.getDataA() != null) {
              pj.write("0009", CarrierUtils.formatXmlDate(ad.getDataA().getValue(), null));
            }
            if (ad.getDataInserimento() != null) {
              pj.write("0013", CarrierUtils.formatXmlDate(ad.getDataInserimento(), null));
            }
            if (ad.getDataDa() != null) {
              pj.write("0008", CarrierUtils.formatXmlDate(ad.getDataDa().getValue(), null));
            }
            if (ad.getState() != null)
            {
              // The numeric state is matched against the WDState values; a match such as
              // DA_ACQUISIRE is written as "da acquisire", and no match leaves "Sconosciuto!".
              String statoText = "Sconosciuto!";
              for (WebDeskDownloadAbstract.WDState state : WebDeskDownloadAbstract.WDState.values()) {
                if (state.getStateValue() == ad.getState().intValue())
                {
                  statoText = state.name().replaceAll("_", " ").toLowerCase();
                  break;
                }
              }
              pj.write("0012", statoText);
            }
            if (ad.getApplicativoSorgente() != null)
            {
              pj.write("0014", ad.getApplicativoSorgente().getValue().replaceAll("_", " ").toLowerCase());
            }
            if (ad.getTipoIntestatario() != null)
            {
              pj.write("0017", ad.getTipoIntestatario().name().replaceAll("_", " ").toLowerCase());
            }
            if (ad.getNDocumentiCaricati() != null)
            {
              pj.write("0016", ad.getNDocumentiCaricati().toString());
            }
            if (ad.getNDocumentiAcquisibili() != null)
            {
              pj.write("0015", ad.getNDocumentiAcquisibili().toString());
            }
            if ((ad.getRifBancario() != null) && (ad.getRifBancario().getValue() != null))
            {
              Banca b = ad.getRifBancario().getValue();
              if ((b.getDescrizioneBanca() != null) && (b.getDescrizioneBanca().getValue() != null)) {
                pj.write("0018", b.getDescrizioneBanca().getValue());
              }
              if ((b.getIBAN() != null) && (b.getIBAN().getValue() != null)) {
                pj.write("0019", b.getIBAN().getValue());
              }
            }
            pj.write("0003", ad.getFileName() != null ? ad.getFileName().getValue() : "noname");
            String fName = "rwf.";
            pj.write("0006", ad.getSize().toString());
            // With onlyList true nothing is downloaded and no 0007 is written, yet the document is
            // still written as OK and counted as processed.
            if ((download.isOnlyList() == null) || (!download.isOnlyList().booleanValue()))
            {
              String dlFolder = download.getDownloadFolder();
              if (!dlFolder.endsWith(File.separator)) {
                dlFolder = dlFolder + File.separator;
              }
              // Looks for the first file name not yet used in the download folder
              String fQName = dlFolder + fName + "0";
              Integer number = Integer.valueOf(1);
              while (number.intValue() < 999)
              {
                File tmpFile = new File(fQName);
                if (!tmpFile.exists()) {
                  break;
                }
                fQName = dlFolder + fName + number.toString();
                number = Integer.valueOf(number.intValue() + 1);
              }
              // A document already in state ACQUISITO is set back to DA_ACQUISIRE before
              // downloading; a failure here becomes this document's error and skips the download.
              if (ad.getState().intValue() == WebDeskDownloadAbstract.WDState.ACQUISITO.getStateValue())
              {
                ArrayOfStatoFornitura aaf = factory.createArrayOfStatoFornitura();
                StatoFornitura aff = factory.createStatoFornitura();
                aff.setGuidDocumento(guid);
                aff.setState(WebDeskDownloadAbstract.WDState.DA_ACQUISIRE.getStateValue());
                aaf.getStatoFornitura().add(aff);
                try
                {
                  getService().aggiornaStato(credential, aaf);
                }
                catch (IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage e)
                {
                  throw new Exception(e.getFaultInfo().getCodeError().getValue() + " - " + e.getFaultInfo().getMessage().getValue());
                }
                catch (Exception se)
                {
                  throw new Exception(se.getMessage());
                }
              }
              // After a successful download the service is told the download is confirmed with
              // false; on a CommandFailure it is called with true, any error from that call is
              // ignored, and the document is marked ERR.
              try
              {
                downloadFile(guid, fQName);
                getService().confermaDownload(credential, guid, false);
              }
              catch (CommandFailure se)
              {
                try
                {
                  getService().confermaDownload(credential, guid, true);
                }
                catch (Exception e) {}
                throw new Exception(
                  "Errore durante lo scaricamento del file!" + se.getMessage());
              }
              // The local path is written only once the file has been fully saved.
              pj.write("0007", fQName);
            }
            pj.write("0001", "OK");
            dwldCount++;
          }
          catch (Exception e)
          {
            // Any failure inside the block adds the GUID to the rejected list and closes the block
            // with ERR, then the loop goes on with the next document.
            results.getRejectedFiles().getGuid().add(guid);
            pj.write("0101", e.getMessage() != null ? e.getMessage().replaceAll("\n", " ") : e.toString());
            pj.write("0001", "ERR");
            errCount++;
          }
        }
      }
      pj.close();
    }
    catch (FileNotFoundException e)
    {
      throw new CommandFailure(Long.valueOf(500L), e.getMessage());
    }
    catch (IWSDownloadDoc6GetListaDocWebSuiteWSFaultFaultFaultMessage e)
    {
      // A list-call fault stops the whole command before any result is sent.
      throw new CommandFailure(Long.valueOf(500L), e.getFaultInfo().getCodeError().getValue() + " - " + e.getFaultInfo().getMessage().getValue());
    }
    // Error and processed counts are sent even when some documents failed; only failures of the
    // overall flow turn into CommandFailure.
    results.setError(errCount);
    results.setProcessed(dwldCount);
    try
    {
      // Result delivery failures are reported as CommandFailure with code 500 even though the
      // result file was already written.
      sendResult(results);
    }
    catch (CarrierException ce)
    {
      throw new CommandFailure(Long.valueOf(500L), ce.getMessage());
    }
    catch (IOException e)
    {
      throw new CommandFailure(Long.valueOf(500L), e.getMessage());
    }
  }
  
  /**
   * Fetches one document into fileName; every failure, including a fault from getUrlDocumento,
   * leaves as a CommandFailure with code 500, which execute relies on to send the negative
   * confirmation.
   */
  private void downloadFile(String guid, String fileName)
    throws CommandFailure
  {
    try
    {
      String url = getService().getUrlDocumento(credential, guid);
      try
      {
        ArrayOfStatoFornitura aaf = factory.createArrayOfStatoFornitura();
        StatoFornitura aff = factory.createStatoFornitura();
        aff.setGuidDocumento(guid);
        // The document is marked IN_ACQUISIZIONE on the service before the HTTP connection is
        // opened.
        aff.setState(WebDeskDownloadAbstract.WDState.IN_ACQUISIZIONE.getStateValue());
        aaf.getStatoFornitura().add(aff);
        getService().aggiornaStato(credential, aaf);
        
        // The cast needs an https URL; any other scheme fails here and is turned into a
        // CommandFailure by the generic catch.
        HttpsURLConnection connection = (HttpsURLConnection)new URL(url).openConnection();
        
        // The same timeout in milliseconds, default 10000, is used for both connecting and
        // reading.
        Integer timeout = getDownloadInput().getTimeout() != null ? getDownloadInput().getTimeout() : Integer.valueOf(10000);
        connection.setConnectTimeout(timeout.intValue());
        connection.setReadTimeout(timeout.intValue());
        connection.setRequestMethod("GET");
        
        connection.setDoOutput(false);
        // Only status 200 is accepted; for example a 404 gives the message "Errore in scaricamento
        // file HTTP404!".
        if (connection.getResponseCode() != 200L) {
          throw new CommandFailure(Long.valueOf(500L), "Errore in scaricamento file HTTP" + new Integer(connection.getResponseCode()).toString() + "!");
        }
        // Both streams are closed by try-with-resources, and the body is copied in 10240-byte
        // chunks until read returns -1.
        try (InputStream is = new BufferedInputStream(connection.getInputStream());
             DataOutputStream dos = new DataOutputStream(new FileOutputStream(new File(fileName))))
        {
          byte[] buffer = new byte[10240];
          
          int len = 0;
          while ((len = is.read(buffer)) != -1) {
            dos.write(buffer, 0, len);
          }
        }
      }
      catch (CommandFailure e)
      {
        // Rethrown as is so the HTTP status message is not wrapped again by the generic catch
        // below.
        throw e;
      }
      catch (Exception e)
      {
        throw new CommandFailure(Long.valueOf(500L), e.getMessage());
      }
    }
    catch (IWSDownloadDoc6GetUrlDocumentoWebSuiteWSFaultFaultFaultMessage e)
    {
      throw new CommandFailure(Long.valueOf(500L), e.getMessage());
    }
  }
}
