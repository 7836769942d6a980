package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.storage.CacheEntry;
import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.bpsp.IndParser;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.io.FileLockException;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.ControlCommand;
import it.wki.sispac.carrier.xml.ReceiptXmlWriter;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DocumentManagementType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.carrieroutput.SendMessageResultType;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

/**
 * Base, abstract class for implementing different kind of operation on
 * Documento files
 * 
 */
public abstract class DocumentManagementCommand2 extends
		AbstractCarrierCommand2 {
	private List<String> documentPaths = null;
	private Integer processedCount = 0;
	private String currentPath = null;
	private CarrierMessage currentMessage = null;
	private boolean archive = false;
	private boolean publish = false;
	private boolean historicize = false;
	private static final Logger logger = Logger
			.getLogger(DocumentManagementCommand2.class.getName());

	private PrintJobLite printJob = null;

	public DocumentManagementCommand2(CarrierSession session,
			CarrierInput input) {
		super(session, input);

	}

	/**
	 * records the outcome of a processed document; sub-classes may provide
	 * a specific implementation
	 * @param el
	 * @param error
	 * @param errorSource
	 * @param path
	 */
	protected void recordResult(Object el, Object error, Object errorSource,
			Object path) {

	}

	protected void onCachedResult() {

	}

	protected CacheEntry lookupCache(String path) {
		return null;
	}

	protected void releaseResources() {

	}

	/**
	 * Processes each listed document in order, writing a receipt per document, optional PJ result
	 * records and a progress output, and stops early when the control file asks for stop.
	 */
	@Override
	public final void execute2() throws CarrierException, IOException,
			CommandFailure {
		DocumentManagementType documentCommand = getInput2().getOperation()
				.getDocumentManagement();

		archive = documentCommand.isArchive() == null ? false
				: documentCommand.isArchive().booleanValue();
		publish = documentCommand.isPublish() == null ? false
				: documentCommand.isPublish().booleanValue();
		historicize = documentCommand.isHistoricize() == null ? false
				: documentCommand.isHistoricize().booleanValue();
		// At least one of archive, publish or historicize must be set, and archive cannot be
		// combined with historicize; absent flags count as false.
		if (archive == false && publish == false && historicize == false) {
			throw new CommandFailure(
					10000L,
					"Il comando document-management deve avere almeno uno dei tre flag (archive, publish, historicize) a true.");
		}
		if (archive == true && historicize == true) {
			throw new CommandFailure(
					10000L,
					"Il comando document-management non puo' contenere una richiesta di archiviazione operativa ed archiviazione storica.");
		}

		// checks for parallel execution
		// get the lock file
		// get the control file
		DocumentManagementCommand2 self = this;
		CarrierFile lockFile = new CarrierFile(self.getInput2().getOperation()
				.getDocumentManagement().getLocalFile());
		self = this;
		String operationFile = self.getInput2().getOperation()
				.getDocumentManagement().getControlFile();

		if (getPjResultFile2() != null) {
			try {
				printJob = new PrintJobLite(getPjResultFile2(), "DARESULT");
				printJob.write("7001", "docman01");
			} catch (Exception e) {
				if (printJob != null) {
					printJob.close();
				}
				throw new CommandFailure(
						500L,
						(new StringBuilder())
								.append("Errore durante l'utilizzo del file PJ di risultati!\n")
								.append(e.getMessage()).toString());
			}
		}
		// lock the lock file
		try {
			// The lock is taken before the path list is checked, so a missing path list fails with
			// the file already locked.
			lockFile.lock();
			logger.fine("Completato il lock del file locale.");
		} catch (FileLockException e) {
			logger.severe((new StringBuilder())
					.append("Non e' stato possibile procedere al lock del file: ")
					.append(lockFile).toString());
			throw new CommandFailure(10080L);
		}
		// read document-n paths to transfer document files
		documentPaths = documentCommand.getPath();

		if (documentPaths == null) {
			throw new CommandFailure(10000L,
					"Il comando document-management deve avere almeno un documento (path) da spedire.");
		}
		PrintWriter out = null;

		try {
			// load persisted objects (if available)
			initialize();
			// The receipt is written into the lock file itself, replacing its contents.
			out = new PrintWriter(lockFile.getAbsolutePath());
			ReceiptXmlWriter writer = new ReceiptXmlWriter(out);
			writer.writeType(CarrierMessage.Type.dms);
			Documento panel = null;

			processedCount = 0;
			CacheEntry cachedResult = null;

			do {
				// When all documents are done, this branch is skipped and the loop falls through
				// to onBatchEnd.
				if (processedCount < getDocumentCount()) {
					// nothing carries over from the previous document
					panel = null;
					cachedResult = null;
					// The counter is advanced before processing, so a document that fails still
					// counts as processed.
					currentPath = documentPaths.get(processedCount++);
					self = this;
					currentMessage = new CarrierMessage();
					currentMessage.setType(CarrierMessage.Type.dms);
					currentMessage.setSentDate(new Date());
					// The body starts as the file name; it is replaced by the receipt description
					// once the document has been parsed.
					currentMessage.setBody(currentPath.substring(currentPath
							.lastIndexOf(File.separator) + 1));
					CarrierMessage msg = self.currentMessage;
					CarrierMessage message = msg;
					if (printJob != null) {
						printJob.write("7100", "");
					}
					String errorSource = "CAR";
					// These defaults are reported only when processing fails without a more
					// specific code.
					String error = (new Long(500L)).toString();
					try {
						// parse the IND
						Documento ind = panel = IndParser.getInstance()
								.parseInd(currentPath);
						message.setBody(ind.getReceiptDescription());

						// shortcircuit <- check the cache first
						if ((cachedResult = lookupCache(currentPath)) == null) {
							// it is not in cache, process and then update
							message = processDocument(currentPath, ind); // puo'
																			// cambiare
																			// la
																			// refrence
																			// del
																			// CarrierMsg
						}

					} catch (CommandFailure e) {
						/**
						 * Se in fase di processamento si verifica un errore
						 * l'esito viene scritto sulla variabile message.
						 */
						//errore nel processamento del doc
						message.setStatus(CarrierMessage.Status.error);
						//riferimento all'errore del procedimento
						message.setReference(e.getDetail());
						//data di errore
						message.setSentDate(new Date());

						//se e' causato da command exception l'errore e' avvenuto nella piattaforma ARK
						if (e.getCause() != null
								&& (e.getCause() instanceof CommandException)) {
							CommandException cmdException = (CommandException) e
									.getCause();
							errorSource = "ARK";
							//errore preciso
							error = cmdException.getCode();
							//riferimento alla causa di errore
							message.setReference(cmdException.getDetail());
						} else {
							//converte il valore di errore in stringa
							error = (new Long(e.getCode())).toString();
						}

					} catch (Throwable t) {
						//errore per timeout di connessione
						if (t instanceof WebServiceException) {
							if (t.getCause() != null) {
								if (t.getCause() instanceof SocketTimeoutException) {
									error = (new Long(408L)).toString();
								}
							}
						}
						
						//errore nel processamento del doc
						//riferimento all'error del processamento
						message.setStatus(CarrierMessage.Status.error);
						
						
						
						// When the throwable has no message, a text is built from its cause,
						// suppressed messages and full stack trace so that the reference is never
						// left empty.
						if (t.getMessage() != null && !t.getMessage().isEmpty()) 
							message.setReference(t.getMessage());
						else {
							String TechErrorDesc = ""; 
							//ricostruisco il messaggio a partire dai segmenti di errore
							
							
							// getCause dell'exception
							if (t.getCause() != null) {
								TechErrorDesc = TechErrorDesc + t.getCause().toString() + "\n";
							}
							
							TechErrorDesc = TechErrorDesc + "Suppressed :\n";
							
							// getSuppressed() dell'exception
							if (t.getSuppressed() != null) {
								for (Throwable element : t.getSuppressed()){
									TechErrorDesc = TechErrorDesc + element.getMessage() + "\n";
								}
							}
							
							
							TechErrorDesc = TechErrorDesc + "StackTrace :\n";
							//ciclo su tutto l' stacktrace 1 a 1  
							if (t.getStackTrace() != null) {
								for (StackTraceElement element : t.getStackTrace()){
									 TechErrorDesc = TechErrorDesc + element.toString() + "\n";
								}
							}
							
							message.setReference(TechErrorDesc);
						}
						
						message.setSentDate(new Date());
					} 

					// Cached outcomes are not recorded again; a new outcome is recorded even when
					// processing failed.
					if (cachedResult != null) {
						message = cachedResult.getMessage();
						error = cachedResult.getError();
						errorSource = cachedResult.getErrorSource();
						onCachedResult();
					} else {
						recordResult(message, error, errorSource, currentPath);
					}

					// write <msg>
					writer.writeReceipt(message);

					//scrive la printjob per l'esito dell'operazione
					if (printJob != null) {

						// Only the sent status writes OK; every other status is reported as ERR
						// with source, reference and code.
						if (message.getStatus().equals(CarrierMessage.Status.sent)) {
							printJob.write("0001", "OK");
							// legge l address dal msg del file di esito
							if (message.getRecipient() != null) {
								printJob.write("0011", message.getRecipient());
							}
							printJob.write("0010",
									CarrierUtils.formatDate(new Date()));
						} else {
							printJob.write("0001", "ERR");
							// scrive la data
							printJob.write("0010",
									CarrierUtils.formatDate(new Date()));
							printJob.write("0103", errorSource);
							//scrive anche l'error descr in caso di errore
							if (message.getReference() != null) {
								printJob.write("0101", message.getReference());
							}
							printJob.write("0102", error);
						}
						File file = new File(currentPath);
						// scrive il filename del documento
						printJob.write("0002", file.getName());
						// scrive i dati dell'anagrafica documento
						if (panel != null) {
							if (panel.getAnagrafica() != null) {
								// cod Fiscale
								if (panel.getAnagrafica().getCodiceFiscale() != null) {
									printJob.write("0003", panel
											.getAnagrafica().getCodiceFiscale());
								}
								// id
								if (panel.getAnagrafica().getId() != null) {
									printJob.write("0004", panel
											.getAnagrafica().getId());
								}
								// matricola
								if (panel.getAnagrafica().getMatricola() != null) {
									printJob.write("0005", panel
											.getAnagrafica().getMatricola());
								}
								// mnemoniccode
								if (panel.getAnagrafica().getMnemonicCode() != null) {
									printJob.write("0006", panel
											.getAnagrafica().getMnemonicCode());
								}
								// partita iva
								if (panel.getAnagrafica().getPartitaIva() != null) {
									printJob.write("0007", panel
											.getAnagrafica().getPartitaIva());
								}
								// numero del doc
								if (panel.getNumero() != null) {
									printJob.write("0008",
											panel.getNumero());
								}
							}
							// id_sostituto
							if (panel.getSostituto() != null) {
								if (panel.getSostituto().getId() != null) {
									printJob.write("0009", panel.getSostituto()
											.getId());
								}
							}
						}

					}

					//scrive informazioni generali sull'operazione corrente
					int processed = processedCount;
					self = this;
					CarrierOutput output = null;
					// Progress output is best effort; any failure while writing it is ignored.
					try {
						output = CarrierResponses.createOutput(self.getSession(), 202L,
								null);
						ObjectFactory factory = new ObjectFactory();
						SendMessageResultType result = factory
								.createSendMessageResultType();
						output.setSendMessageResult(result);
						result.setType(CarrierMessage.Type.dms.toString());
						result.setProcessed(processed);
						result.setTotal(self.getDocumentCount());
						CarrierResponses.writeProgress(self.getSession(), output);
					} catch (Throwable e) {
					}
					// check interruption
					if (ControlCommand.stop.equals(CarrierUtils
							.readOperation(operationFile)) == false) {
						continue;
					}
				}
				// fine del batch
				onBatchEnd();
				break;
			} while (true);
			writer.writeReceiptEnd();

			try {
				lockFile.unlock();
			} catch (FileLockException fle) {
			}
			CarrierResponses.finish(getSession());

			// A count below the total means the run was stopped, and it is reported with code
			// 10100 instead of 200.
			if (processedCount != getDocumentCount())
				try {

					int processed = processedCount;
					self = this;
					CarrierOutput output = null;
					output = CarrierResponses.createOutput(self.getSession(), 10100L,
							null);
					ObjectFactory factory = new ObjectFactory();
					SendMessageResultType result = factory
							.createSendMessageResultType();
					output.setSendMessageResult(result);
					result.setType(CarrierMessage.Type.dms.toString());
					result.setProcessed(processed);
					result.setTotal(self.getDocumentCount());
					CarrierResponses.writeOutput(self.getSession(), output);

				} catch (Throwable e) {
				}

			else
				try {
					int processed = processedCount;
					self = this;
					CarrierOutput output = null;
					output = CarrierResponses.createOutput(self.getSession(), 200L,
							null);
					ObjectFactory factory = new ObjectFactory();
					SendMessageResultType result = factory
							.createSendMessageResultType();
					output.setSendMessageResult(result);
					result.setType(CarrierMessage.Type.dms.toString());
					result.setProcessed(processed);
					result.setTotal(self.getDocumentCount());
					CarrierResponses.writeOutput(self.getSession(), output);

				} catch (Throwable e) {
				}

		} finally {
			// Runs on every exit path, including validation failures after the lock, so subclasses
			// must tolerate releaseResources without initialize having run. The lock is released
			// here too when a failure skipped the release above.
			try {
				lockFile.unlock();
			} catch (FileLockException fle) {
			}
			releaseResources();
			closeQuietly(out);
			if (printJob != null) {
				printJob.close();
			}
		}

	}

	/**
	 * called at the end of batch processing 
	 * @throws CommandFailure
	 */
	protected abstract void onBatchEnd() throws CommandFailure;

	/**
	 * initializes the instance
	 * 
	 * @throws CommandFailure
	 */
	public abstract void initialize() throws CommandFailure;

	/**
	 * called when a document has to be processed; the kind of processing
	 * depends on the concrete class
	 * 
	 * @param documentUrl
	 * @param panel
	 * @return
	 * @throws CommandFailure
	 */
	public abstract CarrierMessage processDocument(String documentUrl,
			Documento panel)
			throws CommandFailure;

	/**
	 * Uses the description when it is not blank; otherwise the model id followed by a space, or
	 * else the sub-model id, or an empty string.
	 */
	protected String describeDocument(Documento ind) {
		String text;
		if (!CarrierUtils.isBlank(ind.getDescrizione())) {
			text = ind.getDescrizione();
		} else {
			StringBuffer desc = new StringBuffer();
			if (ind.getSottomodello() != null
					&& ind.getSottomodello().getModello() != null
					&& !CarrierUtils.isBlank(ind.getSottomodello().getModello()
							.getId()))
				desc.append((new StringBuilder()).append(
						ind.getSottomodello().getModello().getId()).append(" ")
						.toString());
			else if (ind.getSottomodello() != null
					&& !CarrierUtils.isBlank(ind.getSottomodello().getId()))
				desc.append(ind.getSottomodello().getId());
			text = desc.toString();
		}
		return text;
	}

	private String getPjResultFile2() {
		DocumentManagementCommand2 self = this;
		return self.getInput2().getOperation().getDocumentManagement()
				.getPjResultFile();

	}

	protected final CarrierMessage getCurrentMessage() {
		return currentMessage;
	}

	private int getDocumentCount() throws CommandFailure {
		return documentPaths.size();
	}

	protected final boolean isPublish() {
		return publish;
	}

	protected final boolean isHistoricize() {
		return historicize;
	}
}
