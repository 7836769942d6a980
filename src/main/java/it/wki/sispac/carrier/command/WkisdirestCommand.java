/*
 * Runs one WKI-SdI hub operation, chosen by the input's action text, and reports the result
 * through the carrier output and PrintJob token files. execute2 reads the wkisdirest parameters,
 * builds the REST service for the named environment and applies the optional timeout. It then
 * calls the private method for the action and finally writes a carrier output with code 200, or
 * 302 for a non-empty status check. The action methods rely on restParams, restService and eulaId,
 * which execute2 sets, so they only work after execute2 has set them. Most actions write
 * token/value lines to the file at pjResult. The get actions also pass that file's folder to the
 * scanners as the download folder.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.external.xml.fattele.message.NotificaEsitoType;
import it.wki.sispac.carrier.external.wkisdirest.BillMetadata;
import it.wki.sispac.carrier.external.wkisdirest.BillScanner;
import it.wki.sispac.carrier.external.wkisdirest.BillScannerRange;
import it.wki.sispac.carrier.external.wkisdirest.CompanyInfo;
import it.wki.sispac.carrier.external.wkisdirest.DatiEula;
import it.wki.sispac.carrier.external.wkisdirest.GetFattureByBpointIdResponse;
import it.wki.sispac.carrier.external.wkisdirest.GetFattureByBpointIdResponseList;
import it.wki.sispac.carrier.external.wkisdirest.GetListPendingPassiveBillRequestV2;
import it.wki.sispac.carrier.external.wkisdirest.GetStatusRequest;
import it.wki.sispac.carrier.external.wkisdirest.GetStatusResponse;
import it.wki.sispac.carrier.external.wkisdirest.GetStatusResponseManlevate;
import it.wki.sispac.carrier.external.wkisdirest.InviaFatturaCodes;
import it.wki.sispac.carrier.external.wkisdirest.InviaFatturaResponse;
import it.wki.sispac.carrier.external.wkisdirest.PIvaMan;
import it.wki.sispac.carrier.external.wkisdirest.ScaricaEsitiFattureResponse;
import it.wki.sispac.carrier.external.wkisdirest.ValidateResponse;
import it.wki.sispac.carrier.external.wkisdirest.WkRestService;
import it.wki.sispac.carrier.net.WkRestEnvironment;
import it.wki.sispac.carrier.net.WkRestServiceClient;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WKISdIRestType;
import it.wki.sispac.carrier.xml.carrierinput.WKISdIRestType.Bills.Bill;
import it.wki.sispac.carrier.xml.carrierinput.WKISdIRestType.Companies.Company;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.EulaResultType;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.util.XmlUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBElement;

import org.bouncycastle.util.encoders.Base64;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class WkisdirestCommand extends AbstractCarrierCommand2 {

	private static final Logger logger = Logger.getLogger(WkisdirestCommand.class.getName());
	
	/**
	 * Set only by requestEula, from the signature cell of the returned EULA HTML. execute2 adds an
	 * EulaResultType to the output only when this is neither null nor empty.
	 */
	private String eulaId = null;
	
	/**
	 * Built in execute2 for the requested environment before any action runs, and used by every
	 * action method.
	 */
	private WkRestService restService = null;
	
	/**
	 * The wkisdirest block of the carrier input, read once at the start of execute2.
	 */
	private WKISdIRestType restParams = null;
	
	public WkisdirestCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}
	
	@Override
	public final String getCommandName() {
		return "wkisdirest";
	}
	
	/**
	 * The action is lower-cased before the switch, so "SEND" and "send" behave alike. A missing
	 * action makes toLowerCase throw. That exception, like any other that is not a CommandFailure,
	 * is caught below and becomes a CommandFailure with code 500 and its message.
	 */
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		logger.fine("Avvio comando wkisdirest");
		this.restParams = this.getInput().getOperation().getWkisdirest();
		// Stays 200 for every action except status, which switches it to 302 when the hub returns
		// at least one status entry.
		Long code = 200L;
		try {
			logger.info("Lettura parametri avvio comando.");
			WkRestServiceClient.getInstance();
			this.restService = WkRestServiceClient.getRestService(WkRestEnvironment.forName(this.restParams.getEnvironment()));
			logger.info("Timeout : " + (this.restParams.getTimeout() != null ? this.restParams.getTimeout().toString() : "NULL"));
			if (this.restParams.getTimeout() != null) {
				logger.info("Impostazione timeout");
				this.restService.setTimeout(this.restParams.getTimeout());
			}
			logger.info("Istanziato oggetto di comunicazione WKISDIRest.");
			switch (this.restParams.getAction().toLowerCase()) {
				case "get":
					logger.fine("Eseguo action GET");
					// With a range the invoices are fetched by date or index bounds. Without one
					// they are fetched incrementally from the configured index, company by
					// company.
					if (this.restParams.getRange() != null) {
						this.fetchInvoicesByRange();
					} else {
						this.fetchCompanyInvoices();
					}
					break;
				case "status":
					logger.fine("Eseguo action STATUS");
					if (this.requestCheckStatus()) {
						code = 302L;
					}
					break;
				case "statuseula":
					logger.fine("Eseguo action STATUSEULA");
					this.checkEulaStatus();
					break;
				case "validate":
					logger.fine("Eseguo action VALIDATE");
					if (this.restParams.getValidation() != null) {
						 this.validateCompanies();
					} else {
						throw new CommandFailure(500L, "Richiesta validate indicata senza parametri per l'hub WKI-SdI!");
					}
					break;
				case "eula":
					logger.fine("Eseguo action EULA");
					this.requestEula();
					break;
				case "send":
					logger.fine("Eseguo action SEND");
					this.sendInvoices();
					break;
				case "resend":
					logger.fine("Eseguo action RESEND");
					break;
				case "query":
					logger.fine("Eseguo action QUERY");
					this.queryInvoices();
					break;
				case "download":
					logger.fine("Eseguo action DOWNLOAD");
					this.downloadInvoices();
					break;
				default:
					throw new CommandFailure(500L, "Non e' stata indicata nessuna action per l'hub WKI-SdI!");
			}
		} catch (CommandFailure e) {
			throw e;			
		} catch (Exception e) {
			throw new CommandFailure(500L, e.getMessage());
		}
		// Reached only when the action finished without throwing, so a failed action never writes
		// a success output.
		CarrierOutput result = CarrierResponses.buildOutput(this.getSession(), code, CarrierUtils.describeCode(200L));
		if (this.eulaId != null && !this.eulaId.isEmpty()) {
			ObjectFactory factory = new ObjectFactory();
			EulaResultType eulaInfo = factory.createEulaResultType();
			eulaInfo.setCodecvv2(this.eulaId);
			result.setEulaResult(eulaInfo);
		}
		CarrierResponses.writeOutput(this.getSession(), result);
	}
	
	/*
	 * PrintJob scritto:
	 * 
	 *	7001-hubsdi01.
	 *	<Loop bills>
	 *	7100-
	 *	0002-<nomefile singolo>.
	 *	0001-<ok/err>.
	 *	0003-<identificativo wki-sdi>.
	 *	0004-<nomefile trasferito verso sdi>.
	 *	</Loop bills>
	 */
	private void sendInvoices() throws CommandFailure, IOException {
		/*
		 *	Iterator x tutte le fatture da inviare.
		 */
		Iterator<Bill> bills = this.restParams.getBills().getBill().iterator();
		
		/*
		 *	Gestione duplicati.
		 */
		Set<String> cache = new HashSet<String>();
		
		/*
		 *	Log operazioni all'operatore di sistema.
		 */
		logger.info("Avviata procedura di invio fatture.");
		/*
		 *	Prareazione classe output.
		 */
		try (PrintJobLiteFired pjOut = new PrintJobLiteFired(this.restParams.getPjResult(), "SDIRESULT")) {
			/*
			 *	Scrittura token iniziale.
			 */
			pjOut.write("7001", "hubsdi01");
			// Each bill produces one 7100 block. On failure the block ends with 0001 ERR and a
			// 0101 message, and the loop moves on to the next bill.
			while(bills.hasNext()) {
				Bill bill = bills.next();
				// Bills are de-duplicated by their bpoint id value. A repeated id is skipped
				// entirely and writes no block, so the hub receives each id once per command.
				if (!cache.contains(bill.getIdBpoint().getValue())) {
					cache.add(bill.getIdBpoint().getValue());
					/*
					 *	Preparazione dati e post.
					 */
					logger.info("letta fattura fatture.");
					pjOut.write("7100", "");
					// Written before the hub call so the block still identifies the bill when the
					// call fails.
					pjOut.write("0002", bill.getIdBpoint().getValue());
					try {
						InviaFatturaResponse result = this.restService.inviaFattura(this.restParams.getLicense(), bill.getIdBpoint().getValue(), bill.getFile(), this.restParams, bill.getIdBpoint().isForce());
						pjOut.write("0001", InviaFatturaCodes.OK.name());
						pjOut.write("0003", result.getProgressivoFile());
						pjOut.write("0004", result.getNomeFile());
					} catch (Exception e) {
						pjOut.write("0001", "ERR");
						// Line breaks in the message become spaces so the error stays on a single
						// PrintJob value. The toString fallback covers exceptions that carry no
						// message.
						pjOut.write("0101", (e.getMessage() != null ? e.getMessage() : e.toString()).replaceAll("\n", " "));
					}
				}
			}
		}
	}
		
	/*
	 * PrintJob scritto:
	 * 
	 *	7001-hubsdi01.
	 *	<Loop bills>
	 *	7100-
	 *	0002-<id bpoint>.
	 *	0003-<idhubsdi>.
	 *	0001-<esito>.
	 *	<Loop esiti>
	 *	7101-
	 *	0004-<nome file>.
	 *	0008-<tipo messaggio>.
	 *	0009-<ricevuta il>.
	 *	0010-<consegnata il>.
	 *	0011-<esito committente>.
	 *	0007-<percorso file>.
	 *	</Loop esiti>
	 *	</Loop bills>
	 */
	private void queryInvoices() throws IOException, CommandFailure {
		/*
		 *	Risolviamo i feed IDBPOINT -> IDHUBSDI ove l'idHubsdi non e' indicato.
		 */
		Iterator<Bill> feedBills = this.restParams.getBills().getBill().iterator();
		// Bills that already carry an idHubsdi are kept as they are. The others are expanded into
		// one Bill per file the hub lists for their bpoint id. When the hub lists no files, the
		// bill is dropped and writes no block.
		List<Bill> bills = new ArrayList<>();
		while (feedBills.hasNext()) {
			Bill feedBill = feedBills.next();
			if (feedBill.getIdHubsdi() != null && !feedBill.getIdHubsdi().isEmpty()) {
				bills.add(feedBill);
			} else {
				GetFattureByBpointIdResponse feedRes = this.restService.getFattureByBpointId(this.restParams.getLicense(), feedBill.getIdBpoint().getValue());
				if (feedRes != null && feedRes.getpLista() != null && feedRes.getpLista().length > 0) {
					for (GetFattureByBpointIdResponseList res : feedRes.getpLista()) {
						Bill feed2Bill = new Bill();
						feed2Bill.setIdBpoint(feedBill.getIdBpoint());
						feed2Bill.setFile(res.getNomeFile());
						feed2Bill.setReceiptsPath(feedBill.getReceiptsPath());
						/*
						 *	Estraiamo l'idHubsdi dal nome file.
						 */
						Pattern p = Pattern.compile("(?<=\\_)([a-zA-Z0-9]{5}?)(?=\\_|\\.)");
						Matcher m = p.matcher(res.getNomeFile());
						if (m.find()) {
							feed2Bill.setIdHubsdi(m.group());
						}
						bills.add(feed2Bill);
					}
				}
			}
		}
		/*
		 *	Iterator x tutte le fatture da elaborare.
		 */
		Iterator<Bill> billIter = bills.iterator();
		/*
		 *	Prareazione classe output.
		 */
		try (PrintJobLiteFired pjOut = new PrintJobLiteFired(this.restParams.getPjResult(), "SDIRESULT", true)) {
			/*
			 *	Scrittura token iniziale.
			 */
			pjOut.write("7001", "hubsdi01");
			// Lines are kept with flush and dropped with discard. Flushing the header here keeps
			// it from being removed by a later discard.
			pjOut.flush();
			/*
			 *	Ciclo bills.
			 */
			while(billIter.hasNext()) {
				Bill bill = billIter.next();
				pjOut.write("7100", "");
				pjOut.write("0002", bill.getIdBpoint().getValue());
				pjOut.write("0003", bill.getIdHubsdi());
				try {
					/*
					 *	Preparazione dati e get.
					 */
					ScaricaEsitiFattureResponse[] esitiResponse = null;
					// The flush before rethrowing keeps this bill's 7100/0002/0003 lines. The
					// outer catch discards only unflushed lines and then appends the
					// GenericException result under them.
					try {
						esitiResponse = this.restService.scaricaEsitiFatture(this.restParams.getLicense(), bill.getIdBpoint().getValue(), bill.getIdHubsdi());
					} catch (Throwable t) {
						pjOut.flush();
						throw t;
					}
					// With discardEmpty set and no outcomes returned, the bill's header lines are
					// dropped so the bill does not appear in the result at all.
					if (this.restParams.getBills().isDiscardEmpty() && (esitiResponse == null || esitiResponse.length <= 0)) {
						pjOut.discard();
					} else {
						/*
						 *	Scrittura dei risultati sul file gerarchico e salvataggio del file o dei file dati.
						 */
						pjOut.flush();
						pjOut.write("0001", "OK");
						Integer ricevutaIncrement = 0;
						for (ScaricaEsitiFattureResponse scaricaEsito : esitiResponse) {
							pjOut.write("7101", "");
							pjOut.write("0004", scaricaEsito.getFileSdIType().getNomeFile());
							pjOut.write("0008", scaricaEsito.getTipoMessaggio());
							// A date that cannot be formatted, for example a null one, simply
							// leaves out its 0009 or 0010 line rather than failing the outcome.
							try {
								pjOut.write("0009", formatDate(scaricaEsito.getRicevutaIl()));
							} catch (Exception e) {
							}
							try {
								pjOut.write("0010", formatDate(scaricaEsito.getConsegnataIl()));
							} catch (Exception e) {
							}
							ricevutaIncrement += 1;
							/*
							 *	Scrittura ricevuta e messaggi registrati su PrintJob.
							 */
							String fullPath = (!bill.getReceiptsPath().endsWith(File.separator) ? bill.getReceiptsPath() + File.separator : bill.getReceiptsPath());
							if (!fullPath.endsWith(File.separator)) {
								fullPath += File.separator;
							}
							String receiptsDir = fullPath;
							fullPath += scaricaEsito.getFileSdIType().getNomeFile();
							// With randomFilename a temporary name inside the receipts path is
							// used instead of the hub's file name. Otherwise the hub's name must
							// resolve inside the receipts folder, so a name such as "../x.xml" is
							// rejected with a 500 failure.
							if (this.restParams.getBills().isRandomFilename()) {
								/*
								 *	Ritorna percorso completo temporaneo.
								 */
								fullPath = FileUtils2.createTempFileName(bill.getReceiptsPath(), "rtf", "tmp");
							} else if (!isInsideFolder(receiptsDir, fullPath)) {
								throw new CommandFailure(500L, "Nome file non valido: " + scaricaEsito.getFileSdIType().getNomeFile() + "!");
							}
							try {
								// The hub sends the receipt content Base64-encoded, and the
								// decoded bytes are what gets saved.
								FileUtils2.writeFile(fullPath, Base64.decode(scaricaEsito.getFileSdIType().getFile().getBytes()));
							} catch (Exception e) {
								throw new CommandFailure(500L, "Impossibile creare il file " + fullPath + "!");
							}
							/*
							 *	Aggiorniamo le informazioni sull'esito committente.
							 */
							if ( scaricaEsito.getTipoMessaggio().equalsIgnoreCase("NE") ) {
								JAXBElement<NotificaEsitoType> esito = (JAXBElement<NotificaEsitoType>) XmlUtils.unmarshal2(fullPath, "it.wki.external.xml.fattele.message");
								if ( esito != null && esito.getValue() != null && esito.getValue().getEsitoCommittente() != null && esito.getValue().getEsitoCommittente().getEsito() != null ) {
									pjOut.write("0011", esito.getValue().getEsitoCommittente().getEsito().value());
								}
							}
							pjOut.write("0007", fullPath);
							// Flushing after each outcome keeps completed outcomes when a later
							// one fails. The catch below then discards only the unfinished
							// outcome's lines.
							pjOut.flush();
						}
						pjOut.flush();
					}
				} catch (Exception e) {
					// Drops whatever was written since the last flush, then records the failure
					// under the bill header that was already kept.
					pjOut.discard();
					pjOut.write("0001", "GenericException");
					pjOut.write("0101", e.getMessage());
					pjOut.flush();
				}
			}
		}
	}
	
	/*
	 * PrintJob scritto:
	 *
	 *	7001-hubsdi01.
	 *	<Loop bills>
	 *	7100-
	 *	0002-<id bpoint>.
	 *	0003-<idhubsdi>.
	 *	0001-<esito>.
	 *	7101-
	 *	0004-<file>.
	 *	</Loop bills>
	 */
	private void downloadInvoices() throws IOException, CommandFailure {
		/*
		 *	Iterator x tutte le fatture da elaborare.
		 */
		Iterator<Bill> bills = this.restParams.getBills().getBill().iterator();
		/*
		 *	Prareazione classe output.
		 */
		try (PrintJobLiteFired pjOut = new PrintJobLiteFired(this.restParams.getPjResult(), "SDIRESULT")) {
			/*
			 *	Scrittura token iniziale.
			 */
			pjOut.write("7001", "hubsdi01");
			while(bills.hasNext()) {
				Bill bill = bills.next();
				pjOut.write("7100", "");
				pjOut.write("0002", bill.getIdBpoint().getValue());
				pjOut.write("0003", bill.getIdHubsdi());
				try {
					// The download is first tried with the full license. On failure it is retried
					// with the license's first six characters. If the retry also fails, including
					// when the license is shorter than six characters, the first exception is
					// rethrown.
					byte[] fileResponse = null;
					try {
						/*
						 *	Preparazione dati e post.
						 */
						fileResponse = this.restService.scaricaFattureAttive(this.restParams.getLicense(), bill.getIdHubsdi());
					} catch (Exception e) {
						try {
							fileResponse = this.restService.scaricaFattureAttive(this.restParams.getLicense().substring(0, 6), bill.getIdHubsdi());
						} catch (Exception e2) {
							throw e;
						}
					}
					pjOut.write("0001", "OK");
					pjOut.write("7101", "");
					// bill.getFile() serves both as the name reported on 0004 and as the
					// destination path of the downloaded bytes.
					pjOut.write("0004", bill.getFile());
					try {
						FileUtils2.writeFile(bill.getFile(), fileResponse);
					} catch (Exception e) {
						throw new CommandFailure(500L, "Impossibile creare il file " + bill.getReceiptsPath() + "!");
					}
				} catch (Exception e) {
					pjOut.write("0001", "GenericException");
					pjOut.write("0101", e.getMessage());												
				}
			}
		}
	}
	
	/**
	 * Compares canonical paths, so ".." segments are resolved before the check. A separator is
	 * appended to the base so that "/data/rec" does not accept "/data/receipts2/x". A path equal
	 * to the folder itself returns false.
	 */
	private static boolean isInsideFolder(String folder, String path) throws IOException {
		String base = new File(folder).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
	}
	
	/**
	 * A new formatter is created on each call, and a null date makes format throw. Callers in
	 * queryInvoices catch that and skip the line.
	 */
	private static String formatDate(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		return formatter.format(date);
	} 
	
	
	/*
	 * PrintJob scritto:
	 * 
	 * 7001-hubres01.
	 * 0100-<indice>.                   (10 characters, left filled with 0 if necessary).
	 * <Loop response>					There are lines for zero, one or more files.
	 * 7100-                            Start of metadata 
	 * 0001-<partita iva>.
	 * 0002-<codice destinatario>.
	 * 0003-<filname>.
	 * 0004-<dimensione rtf>.
	 * 0005-<percorso rtf>.
	 * 0006-<numero fattura>.
	 * 0007-<nome cognome>.
	 * 0008-<denominazione>.
	 * 0009-<b2bflag>.                  S/N
	 * 0010-<ricevuta il>.              (14 characters yyyyMMddHHmmss).
	 * 0011-<incremental>.              (10 characters, left filled with 0 if necessary).
	 * 0012-<fatturato il>.             (14 characters yyyyMMddHHmmss).
	 * 0013-<total invoice>.
	 * 0014-<nome file metadata>.
	 * 0015-<path file metadata>.
	 * </Loop response>
	 */
	private void fetchCompanyInvoices() throws IOException, CommandFailure {
		// Nothing is fetched or written when no companies are given; in that case no PrintJob file
		// is produced.
		if (this.restParams.getCompanies() != null && this.restParams.getCompanies().getCompany() != null && !this.restParams.getCompanies().getCompany().isEmpty()) {
			Iterator<Company> cIter = this.restParams.getCompanies().getCompany().iterator();
			List<CompanyInfo> companies = new ArrayList<CompanyInfo>();
			Map<String, BillMetadata> bills = new HashMap<String, BillMetadata>();
			File pjOutmeta = new File(this.restParams.getPjResult());
			// Downloaded invoice files go into the same folder as the PrintJob result file.
			String	downloadPath = pjOutmeta.getParent();
			/*
			 *	Prima scansione per tutte le possibili aziende.
			 */
			Long lastIndex = new Long(0);
			try {
				logger.fine("GET - Prima scansione fatture.");
				while (cIter.hasNext()) {
					Company c = cIter.next();
					// Each company starts from the configured index. The index the scanner returns
					// becomes the company's new position, and lastIndex keeps the highest last
					// index seen across all scanners.
					CompanyInfo cin = new CompanyInfo();
					cin.setIndex(this.restParams.getIndex());
					cin.setLicense(this.restParams.getLicense());
					cin.setpIva(c.getPiva());
					cin.setProduct("BP");
					cin.setTargetCode(c.getTargetCode());
					companies.add(cin);
					BillScanner scanner = new BillScanner(this.restService, cin);
					cin.setIndex(scanner.scan(null, downloadPath));
					// Bills from all companies go into one map, so a key returned twice keeps only
					// the latest metadata.
					bills.putAll(scanner.getBillList());
					if (lastIndex < scanner.getLastIndex()) {
						lastIndex = scanner.getLastIndex();
					}
				}
				boolean again = true;
				/*
				 *	Scansiona gli indici finche' non ha raggiunto il indice finale di tutte.
				 */
				logger.fine("GET - Scansione di normalizzazione indice fatture.");
				// Companies whose index differs from lastIndex are rescanned from lastIndex until
				// every company reports the same index. A rescan that raises lastIndex forces
				// another pass over all companies.
				while (again) {
					again = false;
					for (CompanyInfo c : companies) {
						if ( !c.getIndex().equals( lastIndex ) ) {
							again = true;
							BillScanner scanner = new BillScanner(this.restService, c);
							c.setIndex(scanner.scan(lastIndex, downloadPath));
							bills.putAll(scanner.getBillList());
							if (lastIndex < scanner.getLastIndex()) {
								lastIndex = scanner.getLastIndex();
							}
						}
					}
				}
				Iterator<Entry<String, BillMetadata>> iter = null;
				/*
				 *	Preparazione classe output.
				 */
				try (PrintJobLiteFired pjOutputMeta = new PrintJobLiteFired(this.restParams.getPjResult(), "SDIRESTRESULT")) {
					/*
					 *	Scrittura result hub token iniziale.
					 */
					logger.fine("GET - Scrittura risultati nel file PJ.");
					pjOutputMeta.write("7001", "hubres01");
					String zeroPadding = "0000000000";
					// When at least one bill was found, the index reported back is one past the
					// highest index reached. Otherwise the highest index is reported unchanged.
					if (!bills.isEmpty()) {
						lastIndex = lastIndex + 1; 
					}
					// Left-pads to ten characters by cutting the padding by the value's length.
					// For example, 42 becomes "00000000" + "42" = "0000000042". A value longer
					// than ten digits makes substring throw.
					pjOutputMeta.write("0100", zeroPadding.substring( lastIndex.toString().length() ) + lastIndex.toString());
					/*
					 *	Preparazione formatter per le date.
					 */
					SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
					/*
					 *	Scrittura di tutto i risultati raggiunti sul file oggetto di retorno al comando.
					 */
					iter = bills.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, BillMetadata> pair = iter.next();
						BillMetadata metaData = pair.getValue();
						pjOutputMeta.write("7100", "");
						pjOutputMeta.write("0001", metaData.getPartitaIva());
						pjOutputMeta.write("0002", metaData.getCodiceDestionatario());
						pjOutputMeta.write("0003", metaData.getNomeFile());
						pjOutputMeta.write("0004", metaData.getFileSize().toString());
						pjOutputMeta.write("0005", metaData.getPathFileLocale());
						pjOutputMeta.write("0006", metaData.getNumeroFattura());
						pjOutputMeta.write("0007", metaData.getNomeCognome());
						pjOutputMeta.write("0008", metaData.getDenominazione());
						pjOutputMeta.write("0009", ((metaData != null && metaData.getB2B()) ? "S" : "N"));
						pjOutputMeta.write("0010", formatter.format(metaData.getRicevutaIl()));
						if (metaData.getIdFatturaRx() != null) {
							pjOutputMeta.write("0011", zeroPadding.substring( metaData.getIdFatturaRx().toString().length() ) + metaData.getIdFatturaRx().toString());
						}
						pjOutputMeta.write("0012", formatter.format(metaData.getDataFattura()));
						if ( metaData.getTotaleFattura() != null  ) {
							pjOutputMeta.write("0013", metaData.getTotaleFattura().toString());
						}
						pjOutputMeta.write("0014", metaData.getNomeFileMetadata());
						pjOutputMeta.write("0015", metaData.getPathFileLocaleMetadata());
					}
				}
			} catch (Exception e) {
				// On any failure each downloaded invoice file is deleted and the error is
				// rethrown. The result file is deleted inside the same loop, so it is removed only
				// when at least one bill had been collected.
				logger.fine("GET - Errore!" + e.getMessage());
				/*
				 *	Pulizia risorse.
				 */
				Iterator<Entry<String, BillMetadata>> des = bills.entrySet().iterator();
				while (des.hasNext()) {
					Map.Entry<String, BillMetadata> pair = des.next();
					BillMetadata delMeta = pair.getValue();
					try {
						(new File(delMeta.getPathFileLocale())).delete();
						(new File(this.restParams.getPjResult())).delete();
					} catch (Exception ex) {
					}
				}
				throw e;
			}
		}
	}
	
	/*
	 * PrintJob scritto:
	 * 
	 * <Loop response>					There are lines for zero, one or more files.
	 * 7100-                            Start of metadata 
	 * 0001-<partita iva>.
	 * 0002-<codice destinatario>.
	 * 0003-<filname>.
	 * 0004-<dimensione rtf>.
	 * 0005-<percorso rtf>.
	 * 0006-<numero fattura>.
	 * 0007-<nome cognome>.
	 * 0008-<denominazione>.
	 * 0009-<b2bflag>.                  S/N
	 * 0010-<ricevuta il>.              (14 characters yyyyMMddHHmmss).
	 * 0011-<incremental>.              (10 characters, left filled with 0 if necessary).
	 * 0012-<fatturato il>.             (14 characters yyyyMMddHHmmss).
	 * 0013-<total invoice>.
	 * 0014-<nome file metadata>.
	 * 0015-<path file metadata>.
	 * </Loop response>
	 */
	private void fetchInvoicesByRange() throws Exception {
		// Fails with 500 when no companies are given or when all four range bounds (from/to date
		// and from/to index) are missing.
		if (this.restParams.getCompanies() == null || this.restParams.getCompanies().getCompany() == null || 
			(this.restParams.getRange().getToDate() == null && this.restParams.getRange().getFromDate() == null && this.restParams.getRange().getToIndex() == null && this.restParams.getRange().getFromIndex() == null) ||
			this.restParams.getCompanies().getCompany().isEmpty()) {
			throw new CommandFailure(500L, "Parametri del comando GETRANGE errati!");
		}
		// Range dates in the input are expected as year/month/day separated by slashes. A date in
		// any other form makes parse throw, which the catch below cleans up after and rethrows.
		SimpleDateFormat input = new SimpleDateFormat("yyyy/MM/dd");
		Map<String, BillMetadata> bills = new HashMap<String, BillMetadata>();
		File pjOut = new File(this.restParams.getPjResult());
		String downloadPath = pjOut.getParent();
		try {
			logger.fine("GET RANGE - Recupero fatture dall'hub.");
			/*
			 *	Per ogni azienda si recupera la lista dei metadati delle fatture.
			 */
			GetListPendingPassiveBillRequestV2 req = new GetListPendingPassiveBillRequestV2();
			if (this.restParams.getRange().getToDate() != null) {
				req.setDataFatturaA(input.parse(this.restParams.getRange().getToDate()));
			}
			if (this.restParams.getRange().getFromDate() != null) {
				req.setDataFatturaDa(input.parse(this.restParams.getRange().getFromDate()));
			}				
			if (this.restParams.getRange().getToIndex() != null) {
				req.setIdFatturaRxA(this.restParams.getRange().getToIndex());
			}
			if (this.restParams.getRange().getFromIndex() != null) {
				req.setIdFatturaRxDa(this.restParams.getRange().getFromIndex());
			}
			List<Company> pendingCompanies = new ArrayList<Company>();
			pendingCompanies.addAll(this.restParams.getCompanies().getCompany());
			List<Company> otherTargetCompanies = new ArrayList<Company>();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
			String zeroPadding = "0000000000";
			
			/*
			 *	Preparazione classe output.
			 */
			try (PrintJobLiteFired pjOutputMeta = new PrintJobLiteFired(this.restParams.getPjResult(), "SDIRESTRESULT")) {
				/*
				 * Ciclo aziende.
				 */
				while (pendingCompanies.size() > 0) {
					otherTargetCompanies.clear();
					String target = pendingCompanies.get(0).getTargetCode();
					req.getPartiteIva().clear();
					CompanyInfo cin = new CompanyInfo();
					cin.setIndex(this.restParams.getIndex());
					cin.setLicense(this.restParams.getLicense());
					cin.setpIva(pendingCompanies.get(0).getPiva());
					cin.setProduct("BP");
					cin.setTargetCode(target);
					/*
					 *	Compilo lista delle partite iva da ricercare per quel target.
					 */
					req.getPartiteIva().add(pendingCompanies.get(0).getPiva());
					for (int i = 1; i < pendingCompanies.size(); i++) {
						if (target.equalsIgnoreCase(pendingCompanies.get(i).getTargetCode())) {
							req.getPartiteIva().add(pendingCompanies.get(i).getPiva());
						} else {
							otherTargetCompanies.add(pendingCompanies.get(i));
						}
					}
					BillScannerRange scanner = new BillScannerRange(this.restService, cin, req);
					scanner.scan(downloadPath);
					bills.putAll(scanner.getBillList());
					/*
					 *	Ripulisco lista da vagliare e preparo quella rimanente.
					 */
					pendingCompanies.clear();
					pendingCompanies.addAll(otherTargetCompanies);
				}
				Iterator<Entry<String, BillMetadata>> iter = bills.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<String, BillMetadata> pair = iter.next();
					BillMetadata metaData = pair.getValue();
					pjOutputMeta.write("7100", "");
					pjOutputMeta.write("0001", metaData.getPartitaIva());
					pjOutputMeta.write("0002", metaData.getCodiceDestionatario());
					pjOutputMeta.write("0003", metaData.getNomeFile());
					pjOutputMeta.write("0004", metaData.getFileSize().toString());
					pjOutputMeta.write("0005", metaData.getPathFileLocale());
					pjOutputMeta.write("0006", metaData.getNumeroFattura());
					pjOutputMeta.write("0007", metaData.getNomeCognome());
					pjOutputMeta.write("0008", metaData.getDenominazione());
					pjOutputMeta.write("0009", ((metaData != null && metaData.getB2B()) ? "S" : "N"));
					pjOutputMeta.write("0010", formatter.format(metaData.getRicevutaIl()));
					if (metaData.getIdFatturaRx() != null) {
						pjOutputMeta.write("0011", zeroPadding.substring( metaData.getIdFatturaRx().toString().length() ) + metaData.getIdFatturaRx().toString());
					}
					pjOutputMeta.write("0012", formatter.format(metaData.getDataFattura()));
					if ( metaData.getTotaleFattura() != null  ) {
						pjOutputMeta.write("0013", metaData.getTotaleFattura().toString());
					}
					pjOutputMeta.write("0014", metaData.getNomeFileMetadata());
					pjOutputMeta.write("0015", metaData.getPathFileLocaleMetadata());
				}
			} 
		} catch (Exception e) {
			// Same cleanup as the incremental fetch. The downloaded files are deleted, and the
			// result file is deleted only if at least one bill was collected, before rethrowing.
			logger.fine("GET RANGE - Errore!" + e.getMessage());
			/*
			 *	Pulizia risorse.
			 */
			Iterator<Entry<String, BillMetadata>> iter2 = bills.entrySet().iterator();
			while (iter2.hasNext()) {
				Map.Entry<String, BillMetadata> pair = iter2.next();
				BillMetadata delMeta = pair.getValue();
				try {
					(new File(delMeta.getPathFileLocale())).delete();
					(new File(this.restParams.getPjResult())).delete();
				} catch (Exception ex) {
				}
			}
			throw e;	
		}
	}
	
	private boolean requestCheckStatus() throws CommandFailure {
		GetStatusRequest odp = new GetStatusRequest();
		odp.setLicenza(this.restParams.getLicense());
		odp.setProdotto("BP");
		GetStatusResponse[] statusCheck = this.restService.getStatus(odp);
		// True only when the hub returns a non-null, non-empty status array.
		return (statusCheck != null && !(statusCheck.length == 0) ? true : false);
	}
	
	/*
	 * 	Scrittura in esecuzione comando
	 * 	
	 * 	7001-hubres01.
	 * 	7100-
	 * 	0001-<pIva>.
	 * 	0002-<valida>.
	 */
	private void checkEulaStatus() throws IOException, CommandFailure, CarrierException {
		GetStatusRequest odp = new GetStatusRequest();
		odp.setLicenza(this.restParams.getLicense());
		odp.setProdotto("BP");
		GetStatusResponse[]	responseCheck = this.restService.getStatus(odp);
		/*
		 *	Preparazione classe output.
		 */
		try (PrintJobLiteFired pjOutputMeta = new PrintJobLiteFired(this.restParams.getPjResult(), "SDIRESTRESULT")) {
			// VAT numbers still to be answered. Each one is removed once reported as LICENSED, so
			// it appears only once even if several responses list it. Whatever remains at the end
			// is reported as INVALID.
			Set<String> license = new HashSet<String>();
			for (Company c : this.restParams.getCompanies().getCompany()) {
				license.add(c.getPiva());
			}
			/*
			 *	Scrittura e recupero della lista di esiti pervenuti e creazione dei bloch verso l'host.
			 */
			logger.fine("GET - Scrittura risultati nel file PJ.");
			pjOutputMeta.write("7001", "hubres01");
			for (GetStatusResponse r : responseCheck) {
				if (r.getValidata()) {
					/*
					 *	Non ha elementi presenti nella lista manlevate, il default e' d'accordo.
					 */
					if (r.getPIvaManlevate().length == 0) {
						if (license.contains("")) {
							/*
							 *	Default accettato.
							 */
							pjOutputMeta.write("7100", "");
							pjOutputMeta.write("0001", "");
							pjOutputMeta.write("0002", "LICENSED");
							license.remove("");
						}
					} else {
						for (GetStatusResponseManlevate m : r.getPIvaManlevate()) {
							if (license.contains(m.getPartitaIva())) {
								/*
								 *	Cliente accettato.
								 */
								pjOutputMeta.write("7100", "");
								pjOutputMeta.write("0001", m.getPartitaIva());
								pjOutputMeta.write("0002", "LICENSED");
								license.remove(m.getPartitaIva());
							}
						}
					}	
				}
			}
			// Leftovers follow HashSet iteration order. For example, with A and B requested and
			// only A listed in a validated response, A is LICENSED and B is INVALID.
			for (String l : license) {
				pjOutputMeta.write("7100", "");
				pjOutputMeta.write("0001", l);
				pjOutputMeta.write("0002", "INVALID");
			}
		}
		
	}
	
	/*
	 *	Richiede l'eula all'hub, ne salva l'html e ne estrae l'id della firma.
	 */
	private void requestEula() throws CommandFailure, CarrierException, IOException {
		/*
		 *	Richiesta Eula.
		 */
		if (this.restParams.getEula() == null) {
			// The EULA block is required. Without it the action fails before any hub call.
			throw new CommandFailure(500L, "Dati Eula mancanti!");
		}
		DatiEula requestEula = new DatiEula();
		requestEula.setProdotto("BP");
		requestEula.setLicenza(this.restParams.getLicense());
		requestEula.setCodiceFiscale(this.restParams.getEula().getCodicefiscale());
		requestEula.setCognome(this.restParams.getEula().getCognome());
		requestEula.setDomicilio(this.restParams.getEula().getDomicilio());
		requestEula.setEmail(this.restParams.getEula().getEmail());
		requestEula.setNome(this.restParams.getEula().getNome());
		requestEula.setPartitaIva(this.restParams.getEula().getPartitaiva());
		// The optional list of indemnified companies is copied into the request, one PIvaMan per
		// entry.
		if (this.restParams.getEula().getListamanleva() != null) {
			for (WKISdIRestType.Eula.Listamanleva.Manleva manleva : this.restParams.getEula().getListamanleva().getManleva()) {
				PIvaMan manCompany = new PIvaMan();
				manCompany.setPartitaIva(manleva.getPartitaivamanlevata());
				manCompany.setRagioneSociale(manleva.getRagionesocialemanlevata());
				requestEula.getPIvaMan().add(manCompany);
			}
		}
		String eulaBlob = this.restService.eulaEx(requestEula);
		// With no EULA returned, no file is written and eulaId stays null, so the output gets no
		// EULA result.
		if (eulaBlob != null) {
			Document doc = Jsoup.parse(eulaBlob);
			// Adds a UTF-8 charset declaration so the saved file states the encoding it is written
			// in below.
			doc.head().appendElement("meta").attr("charset", "UTF-8");
			Elements idEulaSelect = doc.select("td[id=\"firma\"]");
			if (idEulaSelect != null) {
				// The attribute of the first matching cell is used. With no match, jsoup returns
				// an empty string, and execute2 then skips the EULA result.
				this.eulaId = idEulaSelect.attr("data-ideula");
			}
			FileUtils2.writeFile(this.restParams.getEula().getPathfileEsitoeula(), doc.outerHtml().getBytes("UTF-8"));
		}
	}
	
	/*
	 *	Compila il template di manleva con l'esito della validazione e lo salva come html.
	 */
	private void validateCompanies() throws CommandFailure, CarrierException, IOException {
		// Asks the hub to validate the license with the given code and cvv2. The returned per-VAT
		// details decide how the template is filled in below.
		ValidateResponse[] responses = this.restService.validate(this.restParams.getLicense(), this.restParams.getValidation().getCode(), this.restParams.getValidation().getCvv2());
		/*
		 *	Parsing del template di riferimento.
		 *	Inserimento stato di validita' dei clienti elencati.
		 */
		InputStream template = this.getClass().getClassLoader().getResourceAsStream("data/bpoint/manleva.html");
		Document doc = Jsoup.parse(template, "UTF-8", "");
		/*
		 *	Ricerca info di conferma.
		 */
		/*
		 * 	TODO: Mandare in errore se non trovo informazioni.
		 */
		if (this.restParams.getValidation().getPiva() != null && this.restParams.getValidation().getPiva().length() > 0) {
			boolean found = false;
			// Only the first response whose VAT number matches, compared without case, is
			// considered. It counts as found only when it has more than one detail, and then the
			// VAT number is put into every span of the template.
			for (ValidateResponse r : responses) {
				if (r.getPartitaIva().equalsIgnoreCase(this.restParams.getValidation().getPiva())) {
					if (r.getDetails().length > 1) {
						Elements errmsg = doc.select("span");
						errmsg.html(this.restParams.getValidation().getPiva());
						found = true;
					}
					break;
				}
			}
			// When the requested VAT number was not confirmed, the #ppiva element is removed from
			// the page.
			if (!found) {
				Elements found2 = doc.select("#ppiva");
				found2.remove();
			}
			Elements piva2 = doc.select("#codiced");
			piva2.html(this.restParams.getValidation().getTargetCode());
		} else {
			// With no VAT number requested, the #noiva element is removed instead, and #codiced is
			// left untouched.
			Elements idpiva2 = doc.select("#noiva");
			idpiva2.remove();
		}
		FileUtils2.writeFile(this.restParams.getValidation().getHtmlResultfile(), doc.outerHtml().getBytes("UTF-8"));
	}
}
