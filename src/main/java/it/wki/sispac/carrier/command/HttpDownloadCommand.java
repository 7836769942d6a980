package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.command.e.PostProcessContext;
import it.wki.sispac.carrier.command.e.PostProcessType;
import it.wki.sispac.carrier.command.e.PostProcessor;
import it.wki.sispac.carrier.command.e.PostProcessorFactory;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.io.FileLockException;
import it.wki.sispac.carrier.net.HttpClientFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.util.ChecksumVerifier;
import it.wki.sispac.carrier.util.ProgressTracker;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.HttpParameterType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.HeadMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.util.EncodingUtil;

/**
 * Scarica un file remoto via HTTP (GET o POST).
 *
 */
public class HttpDownloadCommand extends AbstractCarrierCommand2 implements PostProcessContext, CarrierCommand
{
  private static final Logger logger
      = Logger.getLogger(HttpDownloadCommand.class.getName());

  /**
   * Progresso attuale del download.
   */
  private ProgressTracker progress = null;

  /**
   * Il file temporaneo esclusivo usato per effettuare il download.
   */
  private CarrierFile lockedFile = null;

  private Date lastModified = null;

  /**
   * @return <b>httpDownload</b>
   */
  @Override
  public final String getCommandName()
  {
    return "httpDownload";
  }

  /**
   * Costruisce comando.
   *
   * @param session Sessione corrente.
   * @param input Configurazione di input del comando.
   */
  public HttpDownloadCommand(final CarrierSession session, final CarrierInput input)
  {
    super(session, input);
  }

  /**
   * Restituisce data ultima modifica.
   */
  @Override
  public final Date getDate()
  {
    return lastModified;
  }

  /**
   * Scarica i file remoti.
   *
   * @throws CarrierException in caso di inconsistenza configurazione
   * @throws IOException in caso di errori di I/O
   * @throws CommandFailure in caso di errori funzionali
   */
  @Override
  public final void execute2()
      throws CarrierException, IOException, CommandFailure
  {
    // prende il file locale
    lockedFile = new CarrierFile(getInput2().getOperation().getDownload().getLocalFile());

    // prende il file di controllo
    final String controlFile = getInput2().getOperation().getDownload().getControlFile();

    // prende l'url remoto
    final String remoteUrl = getInput2().getOperation().getDownload().getMode().getHttp().getRemoteUrl();
   
    // The temp file is locked before anything is read or requested, so two runs never append to
    // the same partial file; the outer finally below always releases it.
    try
    {
      // esegue il lock del file locale
      
      lockedFile.lock();

      logger.info("Completato il lock del file locale.");
    }
    catch (FileLockException e1)
    {
      logger.info("Non e' stato possibile procedere al lock del file: " + lockedFile);

      // restituisce un errore se non e' stato possibile eseguire il lock
      throw new CommandFailure(10080L);
    }

    try
    {
      // The length of the partial temp file is the resume offset; a missing file gives 0, so a
      // fresh download starts from byte 0.
      final File cippa = new File(lockedFile.getTempFile().getAbsolutePath()); 
      // calcola la dimensione della parte del file gia' scaricata
      long offset = cippa.length();

      // controlla se la ripartenza e' stata abilitata/richiesta
      if (!isResumeEnabled(offset)) offset = 0L;
      
      // POST sends the parameters in the body; any other method value, including null, falls back
      // to GET with the parameters in the query string.
      final HttpMethod method;
      if (
          "POST".equals(getInput2().getOperation().getDownload().getMode().getHttp().getMethod()))
      {
        logger.info("Richiesto il download via post http.");

        method = new PostMethod(remoteUrl);
        
        ((PostMethod) method).setRequestBody(buildRequestParameters(offset));
      }
      else
      {
        logger.info("Richiesto il download via get http.");

        final StringBuffer buffer = new StringBuffer(remoteUrl);
        
        final NameValuePair[] parameters = buildRequestParameters(offset);
        
        // With no parameters the URL is used unchanged, so no stray '?' is appended.
        if (parameters.length > 0)
        {
          // determina il carattere successivo
          char postfix = remoteUrl.lastIndexOf("?") != -1 ? '&' : '?';

          buffer.append(postfix);
          
          // aggiunge i parametri di richiesta
          buffer.append(EncodingUtil.formUrlEncode(parameters, "ISO-8859-1"));
        }

        method = new GetMethod(buffer.toString());
      }

      // controlla se si deve verificare la data last-modified del file
      if (getInput2().getOperation().getDownload().getRemoteFile() != null
          && getInput2().getOperation().getDownload().getRemoteFile().isCheckLastModified() != null
          && getInput2().getOperation().getDownload().getRemoteFile().isCheckLastModified().booleanValue())
      {
        logger.info("Richiesto controllo sulla data last-modified.");

        final HeadMethod headMethod = new HeadMethod(remoteUrl);
        
        // prende il timeout
        final Integer timeout = getInput2().getOperation().getDownload().getMode().getHttp().getTimeout();

        final HttpClient httpClient = HttpClientFactory.getInstance().createHttpClient(getSession().getProxy(), timeout);
        
        // A non-200 HEAD reply, a missing Last-Modified header and an unparsable date are all
        // swallowed, so the download still runs without the last-modified check.
        try
        {
          final int statusCode = httpClient.executeMethod(headMethod);

          // A non-200 status, or no Last-Modified header, is turned into UnknownHostException only
          // so the empty catch below skips the check.
          if (statusCode != HttpStatus.SC_OK || headMethod.getResponseHeader("last-modified") == null)
          {
            throw new UnknownHostException();
          }

          final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
          
          // The pattern follows the HTTP date form, for example "Tue, 15 Nov 1994 08:12:31 GMT";
          // the English locale is needed for the day and month names.
          lastModified = dateFormat.parse(headMethod.getResponseHeader("last-modified").getValue());

          // verifica data last-modified
          if (lockedFile.exists() && lockedFile.getLastModified().compareTo(lastModified)>=0)
          {
            lastModified = null;
            
            throw new CommandFailure(500L, "Il file risulta gia' aggiornato!");
          }
        }
        // pero' manda comunque il comando
        catch (UnknownHostException e1)
        {

        }
        catch (ParseException e2)
        {
  
        }
      }

      // prende il timeout
      final Integer timeout = getInput2().getOperation().getDownload().getMode().getHttp().getTimeout();

      final HttpClient httpClient = HttpClientFactory.getInstance().createHttpClient(getSession().getProxy(), timeout);
      
      final int statusCode;
      try
      {
        statusCode = httpClient.executeMethod(method);
      }
      catch (UnknownHostException e1)
      {
        throw new  CommandFailure(500L, "Impossibile risolvere il nome DNS '"
        +e1.getMessage()+"'!");
      }
      
      // controlla lo stato della risposta
      if (statusCode != HttpStatus.SC_OK)
      {
        throw new CommandFailure(500L, method.getStatusText());
      }

      InputStream in = null;

      FileOutputStream fos = null;

      try
      {
        // Buffer of 51200 bytes, so each read moves at most 50 KB.
        final byte[] buff = new byte[51200];
        
        // calcolo checksum
        final ChecksumVerifier checksumVerifier = new ChecksumVerifier(getInput2());
        
        // se esiste gia' una parte del file la include nel checksum
        if (offset != 0L)
        {
          // On resume the checksum must also cover the bytes already on disk, so they are fed to
          // the verifier before the new ones.
          final FileInputStream fis = new FileInputStream(lockedFile.getTempFile().getAbsolutePath());
          int bytesread;

          while ((bytesread = fis.read(buff)) != -1)
          {
            checksumVerifier.update(buff, 0, bytesread);
          }

          fis.close();
        }

        // apre il file temporaneo in scrittura
        fos = lockedFile.getTempFile().openOutput(isResumeEnabled(offset));

        // Zero disables the size check below; only a configured remote file size enables it.
        long contentLength = 0;

        if (getInput2().getOperation().getDownload().getRemoteFile() != null)
        {
          // il downloader vuol verificare la dimensione del file
          contentLength = getInput2().getOperation().getDownload().getRemoteFile().getSize();
        }

        // creo il progress tracker con dimensione attesa
        this.progress = new ProgressTracker(contentLength, offset);

        // prende l'inputstream della connessione
        in = method.getResponseBodyAsStream();

        // scarica il file a blocchi
        int bytesread;

        // The control file is rewritten on every block so its timestamp shows the download is
        // still alive.
        while ((bytesread = in.read(buff)) != -1)
        {
          // scrive fisicamente il file
          fos.write(buff, 0, bytesread);

          // aggiorna checksum
          checksumVerifier.update(buff, 0, bytesread);

          // aggiorna progresso
          progress.update(getSession(), bytesread, true);

          // aggiorna timestamp del file di controllo
          CarrierUtils.handleControlFile(lockedFile, controlFile);
        }

        closeStream(fos);

        fos = null;

        // ==========================================
        // controllo sulla dimensione del file
        // ==========================================

        // se il controllo e' abilitato
        if (contentLength > 0)
        {
          // With resume, getBytesRead is expected to include the starting offset, so the size is
          // compared with the whole file, for example 1000 on disk plus 500 received against 1500.
          if (contentLength != progress.getBytesRead())
          {
            this.lockedFile.closeOutput();

            throw new CommandFailure(10050L);
          }
        }
      
        // ==========================================
        // verifica checksum
        // ==========================================
        if (!checksumVerifier.isValid())
        {
          this.lockedFile.closeOutput();

          throw new CommandFailure(10060L);
        }

        // ==========================================
        // post-processing
        // ==========================================

        // prende il tipo di post processing da eseguire
        String postProcessingType = null;

        if (getInput2().getOperation().getDownload().getPostProcessing() != null)
        {
          postProcessingType = getInput2().getOperation().getDownload().getPostProcessing().getValue();
        }

        final PostProcessor postProcessor = PostProcessorFactory.getInstance().forType(PostProcessType.parse(postProcessingType));
        
        // esegue il post-processing
        postProcessor.process(this);

        // aggiorna stato del progress
        this.progress.update(getSession(), 0, false);
        
        // A failure to set the timestamp is ignored so an otherwise complete download still
        // succeeds.
        try
        {
          // aggiorna data lm
          if (lastModified != null)
          {
            lockedFile.setLastModified2(lastModified);
          }
        }
        catch (Exception e)
        {
          // sopprime l'errore
        }
      }
      catch (NoSuchAlgorithmException e1)
      {
        throw new CommandFailure(500L, e1.getMessage());
      }
      catch (CommandFailure fe)
      {
        // The method is aborted on a functional failure so the connection is not reused with an
        // unread body; any error from abort is dropped so the original failure is the one
        // rethrown.
        try
        {
          method.abort();
        }
        catch (Throwable t)
        {
          // sopprime l'errore
        }

        throw fe;
      }
      finally
      {
        // rilascia la sessione
        if (progress != null)
        {
          // Checking progress tells whether the transfer loop was reached, so the session is
          // released only once a progress tracker was created.
          CarrierResponses.releaseSession(getSession());

          this.progress = null;
        }

        closeQuietly(in);
        closeStream(fos);
      }
      
    }
    finally
    {
      try
      {
        // rilascia il lock del file locale
        this.lockedFile.unlock();
      }
      catch (FileLockException e)
      {
        // sopprime l'errore
      }
    }

    // invia la risposta di esito
    CarrierResponses.respond(getSession(), 200L, null);
  }
  
  
  /**
   * Costruisce i parametri per la richiesta HTTP remota.
   *
   * @param offset Dimensione dell'offset.
   * @return Array di parametri.
   * @throws CommandFailure In caso di errore.
   */
  private NameValuePair[] buildRequestParameters(final long offset)
      throws CommandFailure
  {
    // The list is edited in place: when BPPENN is set, any "pwd" parameter, matched in any case,
    // is replaced by an encrypted "PWD" entry.
    final List<HttpParameterType> parameters = getInput2().getOperation().getDownload().getMode().getHttp().getRequestParameter();
    
    String bppEnn = System.getenv("BPPENN");
    
    if (bppEnn != null && !bppEnn.isEmpty()) {
      for (HttpParameterType p : parameters) {
        if (p.getKey().toLowerCase().equals("pwd")) {
          // Leaving the loop right after remove avoids ConcurrentModificationException; only the
          // first match is removed.
          parameters.remove(p);
          break;
        }
      }
      
      HttpParameterType httpParameterType = new HttpParameterType();
      httpParameterType.setKey("PWD");
      httpParameterType.setValue(BPCrypt.encrypt(bppEnn));
      parameters.add(httpParameterType);
    }
    
    int size = parameters.size();

    // One extra slot is kept for the "offset" parameter, which is always placed last.
    if (isResumeEnabled(offset))
    {
      size += 1;
    }

    final NameValuePair[] pairs = new NameValuePair[size];
    
    int i=0;
    
    for (HttpParameterType parameter : parameters)
    {
      pairs[i++] = new NameValuePair(parameter.getKey(), parameter.getValue());
    }

    // verifica se la ripartenza e' stata abilitata o richiesta
    if (isResumeEnabled(offset))
    {
      // offset della partenza
      pairs[i] = new NameValuePair("offset", String.valueOf(offset));
    }

    return pairs;
  }

  /**
   * Controlla se la ripartenza e' stata abilitata.
   *
   * @param offsetLength Dimensione dell'offset
   * @return <b>true</b> se la ripartenza e' stata abilitata.
   */
  private boolean isResumeEnabled(final long offsetLength)
      throws CommandFailure
  {
    // la ripartenza e' possibile solo se esiste gia' una parte del file
    if (offsetLength > 0L)
    {
      final String resumeMode = getInput2().getOperation().getDownload().getMode().getHttp().getResumeMode();

      // resume mode STANDARD
      if ("STANDARD".equals(resumeMode))
      {
        // STANDARD mode fails the command instead of falling back to a full download.
        throw new CommandFailure(500L, "Resume mode STANDARD non ancora implementata.");
      }

      // resume mode ACM
      if ("ACM".equals(resumeMode))
      {
        return true;
      }
    }

    // An unknown or null resume mode means a full download from offset 0.
    return false;
  }

  /**
   * Tiene attiva la sessione col server carrier, aggiornando lo stato
   * del progresso.
   */
  @Override
  public final void keepAlive()
  {
    // This must only be called during a transfer; outside it progress is null.
    this.progress.update(getSession(), 0, true);
  }

  /**
   * @return File temporaneo locale.
   */
  @Override
  public final CarrierFile getPartFile()
  {
    return this.lockedFile;
  }
}
