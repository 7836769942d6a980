package it.wki.sispac.carrier.command;

import it.wki.carrier.support.CarrierUtils;
import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.bpsp.IndParser;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.command.CarrierMessage.Type;
import it.wki.sispac.carrier.handler.HandlerResult;
import it.wki.sispac.carrier.io.LockException;
import it.wki.sispac.carrier.io.LockedFile;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.ControlCommand;
import it.wki.sispac.carrier.xml.MessageWriter;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DocumentManagementType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.carrieroutput.SendMessageResultType;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

/**
 * Comando document-management: processa i documenti elencati nel file locale
 * e ne registra gli esiti.
 */
public abstract class DocumentManagementCommand extends AbstractCarrierCommand
{
  /** I percorsi da processare. */
  private List<String>   paths                = null;
  /** Il numero di documenti processati. */
  private Integer        processedCount       = 0;
  /** Il percorso del documento corrente da processare. */
  private String         currentPath          = null;
  /** L'oggetto che contiene il messaggio che sta per essere processato */
  private CarrierMessage currentMessage       = null;
  /** Flag archiviazione operativa */
  private boolean        archive              = false;
  /** Flag pubblicazione */
  private boolean        publish              = false;
  /** Flag archiviazione storica */
  private boolean        historicize          = false;
  /** Il logger utilizzato da questa classe. */
  private static final Logger LOG                  = Logger.getLogger(DocumentManagementCommand.class.getName());
  /** Il print job lite dei risultati. */
  private PrintJobLite       printJob              = null;
  
  /**
   * Costruttore.
   * 
   * @param session
   * @param input
   */
  public DocumentManagementCommand(final CarrierSession session, final CarrierInput input)
  {
    super(session, input);
  }
  
  @Override
  public final void execute() throws CarrierException, IOException, CommandException
  {
    // self is the same instance; it is used only to read paths and processedCount inside the loop.
    final DocumentManagementCommand self = this;
    
    /* I parametri. */
    final DocumentManagementType params = getInput().getOperation().getDocumentManagement();
    
    // Flags that are absent are treated as false. At least one must be true, and archive and
    // historicize cannot both be set.
    this.archive = params.isArchive() == null ? false : params.isArchive().booleanValue();
    this.publish = params.isPublish() == null ? false : params.isPublish().booleanValue();
    this.historicize = params.isHistoricize() == null ? false
        : params.isHistoricize().booleanValue();
    
    /* Almeno uno dei 3 flags di actions deve essere impostato a true */
    if (!(this.archive || this.publish || this.historicize))
      throw new CommandException(10000L, "Il comando document-management deve avere almeno uno "
          + "dei tre flag (archive, publish, historicize) a true.");
    
    /*
     * Non possono essere richieste contemporaneamente l'archiviazione
     * operativa e l'archiviazione storica dei medesimi documenti.
     */
    if (this.archive && this.historicize)
      throw new CommandException(10000L, "Il comando document-management non puo' contenere una "
          + "richiesta di archiviazione operativa ed archiviazione storica.");
    
    /* Il lock del file contenente i path. */
    final LockedFile filePaths = new LockedFile(getInput().getOperation().getDocumentManagement()
        .getLocalFile());
    
    /* Il path del file di controllo. */
    final String controlFile = getInput().getOperation().getDocumentManagement().getControlFile();
    
    /** Inizializza il print job lite risultati */
    if (getResultFilePath() != null)
    {
      // If the results print job cannot be opened or its header written, it is closed and the
      // command fails before the local file is locked.
      try
      {
        printJob = new PrintJobLite(getResultFilePath(), "DARESULT");
        printJob.write("7001", "docman01");
      }
      catch (Exception pc)
      {
        if (printJob != null)
          printJob.close();
        throw new CommandException(500L, "Errore durante l'utilizzo del file PJ di risultati!\n"
            + pc.getMessage());
      }
    }
    
    // The local file is locked before it is overwritten by the PrintWriter. A failed lock ends the
    // command with code 10080 before anything is written.
    try
    {
      filePaths.lock();
      LOG.fine("Completato il lock del file locale.");
    }
    catch (LockException le)
    {
      LOG.severe("Non e' stato possibile procedere al lock del file: " + filePaths);
      throw new CommandException(10080L);
    }
    
    /* Ottiene i paths dalla sezione del messaggio. */
    this.paths = params.getPath();
    
    /* Almeno un documento deve essere presente. */
    if (this.paths == null)
      throw new CommandException(10000L,
          "Il comando document-management deve avere almeno un documento (path) da spedire.");
    
    /* Il writer verso il file locale. */
    PrintWriter printWriter = null;
    
    /* Indica se il rilascio del lock e' gia' stato tentato. */
    boolean unlocked = false;
    
    try
    {
      prepare();
      
      /* Il writer. */
      printWriter = new PrintWriter(filePaths.getFile());
      
      /* Il writer per il messaggio. */
      final MessageWriter messageWriter = new MessageWriter(printWriter);
      messageWriter.start(Type.dms);
      
      /* Si processano i paths. */
      this.processedCount = 0;
      
      /* Il documento estratto dall'ind. */
      Documento documento = null;
      
      /* Per il custom handler. */
      HandlerResult result = null;
      
      while (true)
      {
        // The loop ends when every path has been taken or when the control file asks for a stop
        // after a document. processedCount is incremented as soon as a path is taken, so a
        // document that fails still counts as processed.
        final boolean miss = this.processedCount < getPathCount();
        
        if (miss)
        {
          /* Imposta la path corrente. */
          this.currentPath = self.paths.get(self.processedCount++);
          
          /* Inizializza il messaggio. */
          currentMessage = new CarrierMessage();
          currentMessage.setType(Type.dms);
          currentMessage.setDate(new Date());
          // The first description is the file name after the last separator, so a document whose
          // ind cannot be parsed still shows which file it was. For example, "/in/a/doc1.ind"
          // gives "doc1.ind". A successful parse replaces it with the receipt description.
          currentMessage.setDescription(this.currentPath.substring(this.currentPath
              .lastIndexOf(File.separator) + 1));
          
          CarrierMessage message = currentMessage;
          
          /* Nessun dato dal documento precedente. */
          documento = null;
          result = null;
          
          /** Scrive nel print job lite */
          if (printJob != null)
          {
            printJob.write("7100", "");
          }
          
          /* Eventuali dettagli dell'errore. */
          String errorSource = "CAR";
          // The default error source and code are CAR and 500; they stay in place for an
          // unexpected Throwable that is neither a CommandException nor a web-service timeout.
          String errorCode = new Long(500L).toString();
          
          try
          {
            /* Estrae l'ind. */
            documento = IndParser.getInstance().parseInd(this.currentPath);
            
            // documento is assumed to be non-null after parseInd; a null result raises a
            // NullPointerException, which falls into the generic Throwable branch.
            message.setDescription(documento.getReceiptDescription());
            
            /*
             * Si cerca un gestore personalizzato.
             */
            result = findHandler(this.currentPath);
            
            /* Nessun gestore disponibile. */
            if (result == null) message = processDocument(this.currentPath, documento);
          }
          catch (CommandException ce)
          {
            message.setStatus(Status.error);
            message.setErrorMessage(ce.getDescription());
            message.setDate(new Date());
            
            // When the cause is an ArkException, both the code and the text come from it and the
            // source becomes ARK; otherwise the CommandException's own code is used with source
            // CAR.
            if ((ce.getCause() instanceof ArkException))
            {
              final ArkException ex = (ArkException) ce.getCause();
              
              errorSource = "ARK";
              errorCode = ex.getCode();
              
              message.setErrorMessage(ex.getDescription());
            }
            else
            {
              /* E' un errore che proviene dal Carrier. */
              errorCode = new Long(ce.getCode()).toString();
            }
          }
          catch (Throwable t)
          {
            // A web-service call that fails because of a socket timeout is reported with code 408
            // instead of the generic 500.
            if (t instanceof WebServiceException && t.getCause() != null
                && t.getCause() instanceof SocketTimeoutException)
            {
              errorCode = new Long(408L).toString();
            }
            
            message.setStatus(Status.error);
            
            // When the throwable carries no message, the error text is assembled from the cause,
            // any suppressed messages and the full stack trace, so the result still shows what
            // happened.
            if (t.getMessage() != null && !t.getMessage().isEmpty())
            {
              message.setErrorMessage(t.getMessage());
            }
            else
            {
              String error = "";
              if (t.getCause() != null)
              {
                error = t.getCause().toString() + "\n";
              }
              error += "Suppressed :\n";
              if (t.getSuppressed() != null)
              {
                for (final Throwable s : t.getSuppressed())
                {
                  error += s.getMessage() + "\n";
                }
              }
              error += "StackTrace :\n";
              if (t.getStackTrace() != null)
              {
                for (final StackTraceElement se : t.getStackTrace())
                {
                  error += se.toString() + "\n";
                }
              }
              message.setErrorMessage(error);
            }
            
            message.setDate(new Date());
          }
          
          // A custom handler result replaces the message built so far and its own error code and
          // source; recordResult is skipped because the handler is expected to record the outcome
          // itself, and onHandled is called instead.
          if (result != null)
          {
            /* Ricopia i valori. */
            message = result.getMessage();
            errorCode = result.getErrorCode();
            errorSource = result.getErrorSource();
            
            /* Comunica la gestione avvenuta. */
            onHandled();
          }
          else
          {
            /* Registra l'esito. */
            recordResult(message, errorCode, errorSource, this.currentPath);
          }
          
          messageWriter.write(message);
          
          if (this.printJob != null)
          {
            if (message.getStatus().equals(Status.sent))
            {
              this.printJob.write("0001", "OK");
              if (message.getMessageId() != null)
                this.printJob.write("0011", message.getMessageId());
              this.printJob.write("0010", CarrierUtils.formatDate(new Date()));
            }
            else
            {
              this.printJob.write("0001", "ERR");
              this.printJob.write("0010", CarrierUtils.formatDate(new Date()));
              this.printJob.write("0103", errorSource);
              if (message.getErrorMessage() != null)
                this.printJob.write("0101", message.getErrorMessage());
              
              // Write error code
              this.printJob.write("0102", errorCode);
              
            }
            
            // currentPath is never null at this point, because it is set at the start of every
            // iteration from the path list.
            File fileDocument = new File(currentPath);
            this.printJob.write("0002", fileDocument.getName());
            /* Dettagli documento */
            if (documento != null)
            {
              /* Dettagli anagrafica */
              if (documento.getAnagrafica() != null)
              {
                if (documento.getAnagrafica().getCodiceFiscale() != null)
                  this.printJob.write("0003", documento.getAnagrafica().getCodiceFiscale());
                if (documento.getAnagrafica().getId() != null)
                  this.printJob.write("0004", documento.getAnagrafica().getId());
                if (documento.getAnagrafica().getMatricola() != null)
                  this.printJob.write("0005", documento.getAnagrafica().getMatricola());
                if (documento.getAnagrafica().getMnemonicCode() != null)
                  this.printJob.write("0006", documento.getAnagrafica().getMnemonicCode());
                if (documento.getAnagrafica().getPartitaIva() != null)
                  this.printJob.write("0007", documento.getAnagrafica().getPartitaIva());
                if (documento.getNumero() != null)
                  this.printJob.write("0008", documento.getNumero());
              }
              
              /* Dettagli sostituto */
              if (documento.getSostituto() != null && documento.getSostituto().getId() != null)
                this.printJob.write("0009", documento.getSostituto().getId());
              
            }
          }
          
          /*
           * Comunica il parziale.
           */
          final int processed = this.processedCount;
          
          // Errors while writing the partial progress are deliberately swallowed, so a failure in
          // progress reporting never stops the batch.
          try
          {
            final CarrierOutput partial = CarrierOutputs.createOutput(getSession(), 202L, null);
            final SendMessageResultType parz = new ObjectFactory().createSendMessageResultType();
            partial.setSendMessageResult(parz);
            parz.setType(Type.dms.toString());
            parz.setProcessed(processed);
            parz.setTotal(getPathCount());
            CarrierOutputs.writePartial(getSession(), partial);
          }
          catch (final Throwable t)
          {
            /* Errore ignorato. */
          }
          
          /* Legge il file di controllo. */
          final String lockOperation = CarrierUtils.readOperationAction(controlFile);
          
          if (ControlCommand.stop.equals(lockOperation))
          {
            /* E' richiesto lo stop. */
            break;
          }
        }
        else
        {
          break;
        }
      }
      
      // finishBatch runs before the message is closed and the lock is released, so block-level
      // work happens while the file is still held.
      this.finishBatch();
      
      /* Chiude il messaggio. */
      messageWriter.end();
      
      /* Il lock del file locale. */
      try
      {
        // A failure to unlock is ignored so that the final result can still be prepared and
        // written.
        unlocked = true;
        filePaths.unlock();
      }
      catch (final LockException le)
      {
        /* Errore ignorato. */
      }
      
      /* Prepara la OP_RESULT. */
      CarrierOutputs.prepareResult(getSession());
      
      final int completed = this.processedCount;
      
      /* Il codice di esito secondario. */
      final long secondary = (completed == getPathCount()) ? 200L : 10100L;
      
      /*
       * Prepara il risultato dell'operazione.
       */
      try
      {
        final CarrierOutput output = CarrierOutputs.createOutput(getSession(), secondary, null);
        final SendMessageResultType resultType = new ObjectFactory().createSendMessageResultType();
        output.setSendMessageResult(resultType);
        resultType.setType(Type.dms.toString());
        resultType.setProcessed(completed);
        resultType.setTotal(getPathCount());
        CarrierOutputs.writeResult(getSession(), output);
      }
      catch (final Throwable t)
      {
        /* Errore ignorato. */
      }
    }
    finally
    {
      // The finally block always runs onFinish and closes the writer and print job, even when
      // prepare, finishBatch or writing throws. The file lock is released here when the normal
      // path above did not already release it.
      if (!unlocked)
      {
        try
        {
          filePaths.unlock();
        }
        catch (final LockException le)
        {
          /* Errore ignorato. */
        }
      }
      this.onFinish();
      closeWriter(printWriter);
      
      /** Chiude il print job */
      if (printJob != null)
      {
        printJob.close();
      }
    }
  }
  
  /**
   * Invocato a termine del progessamento.
   */
  protected void onFinish()
  {
    return;
  }
  
  /**
   * Invocato al termine del batch per disporre eventuali operazione su blocco.
   */
  protected abstract void finishBatch() throws CommandException;
  
  /**
   * Invocato prima di processare un lotto di documenti.
   * 
   * @throws CommandException
   */
  public abstract void prepare() throws CommandException;
  
  /**
   * Processa un documento.
   * 
   * @param local file path
   * @param documento
   * @return il messaggio con l'esito
   */
  public abstract CarrierMessage processDocument(String local, Documento documento)
      throws CommandException;
  
  /**
   * Salva l'esito per il messaggio ottenuto tramite il suo path.
   * 
   * @param message
   * @param errorCode
   * @param errorSource
   * @param local
   */
  protected void recordResult(final Object message, final Object errorCode,
      final Object errorSource, final Object local)
  {
  }
  
  /**
   * Cerca un gestore personalizzato per il documento.
   * 
   * @param local
   * @return il risultato del gestore, null se non disponibile
   */
  protected HandlerResult findHandler(final String local)
  {
    return null;
  }
  
  /**
   * Comunica l'avvenuto completamento del metodo handle.
   */
  protected void onHandled()
  {
    
  }
  
  /**
   * Ritorna una descrizione della tipologia del documento passato come
   * parametro, la cerca prima nella descrizione, poi nell'id del modello, poi
   * nell'id del sottomodello Ritorna una stringa a vuoto se questi elementi non
   * sono significativi del tipo di documento
   * 
   * @param documento
   * @return la descrizione
   */
  protected String describeDocument(Documento documento)
  {
    // When a description is present it wins. Otherwise the model id of the submodel is used,
    // followed by a trailing space, and failing that the submodel id; if neither exists the result
    // is empty. documento must not be null.
    String description = "";
    if (!CarrierUtils.isBlank(documento.getDescrizione()))
      description = documento.getDescrizione();
    else
    {
      StringBuffer sb = new StringBuffer();
      
      if (documento.getSottomodello() != null && documento.getSottomodello().getModello() != null
          && !CarrierUtils.isBlank(documento.getSottomodello().getModello().getId()))
        sb.append(documento.getSottomodello().getModello().getId() + " ");
      else if (documento.getSottomodello() != null
          && !CarrierUtils.isBlank(documento.getSottomodello().getId()))
        sb.append(documento.getSottomodello().getId());
      
      description = sb.toString();
    }
    
    return description;
  }
  
  /**
   * @return the resultFilePath
   */
  private String getResultFilePath()
  {
    return getInput().getOperation().getDocumentManagement().getPjResultFile();
  }
  
  /**
   * Abilita al recupero del messaggio
   * 
   * @return CarrierMessage : il messaggio corrente
   */
  protected final CarrierMessage getCurrentMessage()
  {
    // This returns the message built for the path now being processed, so subclasses can read it
    // from processDocument or the handler hooks; it is null before the first path.
    return this.currentMessage;
  }
  
  /**
   * @return il numero di percorsi da processare
   */
  private int getPathCount() throws CommandException
  {
    // paths is checked for null in execute before this is called; an empty list gives 0, so the
    // loop ends at once and the outcome is 200.
    return this.paths.size();
  }
  
  protected final boolean isPublish()
  {
    return publish;
  }
  
  protected final boolean isHistoricize()
  {
    return historicize;
  }
}
