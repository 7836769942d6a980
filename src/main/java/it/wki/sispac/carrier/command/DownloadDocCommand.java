/*
 * Lists WebDesk documents for one customer and can add documents named by GUIDs that were rejected
 * earlier. For each document it writes a block of coded records to a PJ result file. Unless only a
 * list is wanted, it also downloads the file to the first free rwf.N name in the download folder.
 * Around each download, document states on the service are changed with aggiornaStato, and
 * confermaDownload reports success or failure. A failure in one document does not stop the loop:
 * it adds the GUID to the result's rejected list and raises the error count, while successes raise
 * the processed count. After the PJ file is closed, these figures are sent with sendResult.
 */
package it.wki.sispac.carrier.command;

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
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskAnagType;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskDownloadDoc4Type.Download;
import it.wki.sispac.carrier.xml.carrieroutput.WebdeskDownloadFileResultType;
import it.wki.sispac.carrier.xml.carrieroutput.WebdeskDownloadFileResultType.RejectedFiles;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.datatype.XMLGregorianCalendar;

public class DownloadDocCommand extends WebDeskDownloadAbstract implements CarrierTask {
	private static final Logger logger = Logger.getLogger(DownloadDocCommand.class.getName());
	
	/**
	 * One factory builds every request object, both in execute and in downloadFile.
	 */
	private ObjectFactory factory = new ObjectFactory();
	
	/**
	 * The array is indexed by the document's tipoDocumento. Only indexes 0 to 9 are read, so it
	 * must keep ten entries, and index 0 gives an empty name.
	 */
	private final static String[] documentTypeNames = {"", "documento", "fattura", "fatturaattiva", "fatturapassiva", "spesometro", "movimentipn", 
		"ec", "corrispettivi", "ricevute" };

	public DownloadDocCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}
	
	@Override
	public final void execute() throws CommandFailure {
		logger.warning("Ingresso in downloaddoc");
		Download download = getDownloadInput().getDownload();
		
		// processed counts blocks that end with OK. error counts every ERR block, including GUIDs
		// that getDocInfo could not resolve.
		int processed = 0;
		int error = 0;

		WebdeskDownloadFileResultType result;
		(result = new WebdeskDownloadFileResultType()).setRejectedFiles(new RejectedFiles());
		try {
			logger.warning("Recupata dimensione massima buffer di scaricamento.");
			// Every record of this run goes through this writer, which is closed once all
			// documents are handled.
			PrintJobLite pjout = new PrintJobLite(download.getPjResultFile(), "DWLRESULT");
			logger.warning("Generato file PJ di esito.");
			pjout.write("7001", "downl01");
			ArrayOfDocumentoExt4 arrdoc = factory.createArrayOfDocumentoExt4();
			ArrayOfint arrst = factory.createArrayOfint();
			// Status is a comma-separated list of integers: for example, "2,5" gives the filter
			// [2, 5], and an absent or empty value gives [2].
			if(download.getStatus() != null && !download.getStatus().isEmpty()) {
				String[] parts = download.getStatus().split(",");
				for(int i = 0; i < parts.length; i++) arrst.getInt().add(new Integer(parts[i]));
			}
			else arrst.getInt().add(2);
			ArrayOfint arrct = factory.createArrayOfint();
			arrct.getInt().add(getDownloadInput().getContentType());
			CustomersFilter2 f2 = factory.createCustomersFilter2();
			FiltroClienteCodice filtr = factory.createFiltroClienteCodice();
			CustomerType type = CustomerType.PHYSICAL_PERSON;
			// Type G selects LEGAL_PERSON; any other type stays PHYSICAL_PERSON.
			if(download.getType() == WebdeskAnagType.G) type = CustomerType.LEGAL_PERSON;
			// Without a fiscal code, the customer is selected by trimmed mnemonic code and person
			// type. With one, the selection is by fiscal code, and the mnemonic code goes in as
			// activity data with a person type of 2 for legal or 1 for physical.
			if(download.getCodmnemCf() == null) {
				filtr.setCodiceMnemonico(factory.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(download.getCodmnem())));
				filtr.setTipoSoggetto(type);
				f2.setSelezionaPerCodice(factory.createCustomersFilter2SelezionaPerCodice(filtr));
			}
			else {
				FiltroClienteFiscale filtrf = factory.createFiltroClienteFiscale();
				filtrf.setCodiceFiscale(factory.createFiltroClienteFiscaleCodiceFiscale(download.getCodmnemCf()));
				filtrf.setTipoSoggetto(type);
				f2.setCodiceMnemAttivita(factory.createCustomersFilter2CodiceMnemAttivita(CarrierUtils.trimTrailing(download.getCodmnem())));
				f2.setTipoPersonaAttivita(factory.createCustomersFilter2TipoPersonaAttivita(type == CustomerType.LEGAL_PERSON ? 2 : 1));
				f2.setSelezionaPerDatiFiscali(factory.createCustomersFilter2SelezionaPerDatiFiscali(filtrf));
			}
			// When only rejected files are wanted, getListaDoc is skipped and arrdoc stays the
			// empty array from the factory, so only the GUIDs below are handled.
			if((download.isUseOnlyRejected() == null || !download.isUseOnlyRejected())) {
				arrdoc = getService().getListaDoc(credential, f2, arrst, arrct);
				logger.warning("Chiamata a WS getListaDoc.");
			}
			// Each rejected GUID not already in the list (compared ignoring case) is fetched with
			// getDocInfo and appended, so it then goes through the download loop like a listed
			// document.
			if(download.getRejectedFiles() != null && download.getRejectedFiles().getGuid() != null && download.getRejectedFiles().getGuid().size() > 0) {
				List<String> lstg = download.getRejectedFiles().getGuid();
				for(String guid : lstg) {
					boolean ev = false;
					DocumentoExt4 listed;
					for(Iterator<DocumentoExt4> iterator = arrdoc.getDocumentoExt4().iterator(); iterator.hasNext();)
						if((listed = iterator.next()) != null && listed.getGuidDocumento().equalsIgnoreCase(guid)) { ev = true; break; }
					if(!ev) {
						try {
							DocumentoExt4 docinfo = getService().getDocInfo(credential, guid);
							logger.warning("Chiamata a WS getDocInfo.");
							arrdoc.getDocumentoExt4().add(docinfo);
						}
						catch (IWSDownloadDoc6GetDocInfoWebSuiteWSFaultFaultFaultMessage fault) {
							// A failed lookup writes a full ERR block at once. The GUID joins the
							// rejected list unless the fault code is MSG0022 (ignoring case), in
							// which case only the error count records it.
							pjout.write("7100", "");
							pjout.write("0002", guid);
							// Documento non scaricabile. Lo inserisco tra i record da ignorare.
							if(fault.getFaultInfo() == null || fault.getFaultInfo().getCodeError() == null || !(fault.getFaultInfo().getCodeError().getValue()).equalsIgnoreCase("MSG0022"))
								result.getRejectedFiles().getGuid().add(guid);
							pjout.write("0101", fault.getFaultInfo() != null ? fault.getFaultInfo().getMessage().getValue().replaceAll("\n", " ") : fault.getMessage().replaceAll("\n", " "));
							pjout.write("0001", "ERR");
							error++;
						}
						catch (Exception e) {
							// Any other lookup failure always adds the GUID to the rejected list.
							pjout.write("7100", "");
							pjout.write("0002", guid);
							// Documento non scaricabile. Lo inserisco tra i record da ignorare.
							result.getRejectedFiles().getGuid().add(guid);
							pjout.write("0101", (e.getMessage() != null ? e.getMessage() : e.toString()).replaceAll("\n", " "));
							pjout.write("0001", "ERR");
							error++;
						}
					}
				}
			}
			if(arrdoc.getDocumentoExt4() != null) {
				logger.warning("Inizio ciclo di scaricamento file.");
				for(Iterator<DocumentoExt4> iterator = arrdoc.getDocumentoExt4().iterator(); iterator.hasNext();) {
					DocumentoExt4 doc = iterator.next();
					pjout.write("7100", "");
					String guid = doc.getGuidDocumento();
					try {
						pjout.write("0002", guid);
						// For example, tipoDocumento 2 writes "fattura", while null, a negative
						// value, or 10 and above writes "nuovo".
						pjout.write("0004", (doc.getTipoDocumento() != null && doc.getTipoDocumento() >= 0 && doc.getTipoDocumento() < 10) ? documentTypeNames[doc.getTipoDocumento()] : "nuovo");
						// CodiceDocumento
						String ds;
						// A code longer than five characters writes its first four under 0010.
						// Only codes of at least eleven characters write the text from index 5 on
						// under 0011, so "ABCD-123456" gives "ABCD" and "123456". The character at
						// index 4 is never written.
						if(doc.getCodiceDocumento() != null && doc.getCodiceDocumento().getValue() != null && (ds = doc.getCodiceDocumento().getValue()) != null && ds.length() > 5) {
							String chv = ds.substring(0, 4);
							String chd = "";
							if(ds.length() >= 11) chd = ds.substring(5, ds.length());
							pjout.write("0010", chv);
							pjout.write("0011", chd);
						}
						if(doc != null && doc.getCommento() != null && doc.getCommento().getValue() != null)
							pjout.write("0005", doc.getCommento().getValue().replaceAll("\n", ""));
						if(doc.getDataA() != null) {
							XMLGregorianCalendar xgc;
							pjout.write("0009", CarrierUtils.formatXmlDate(xgc = doc.getDataA().getValue(), null));
						}
						if(doc.getDataInserimento() != null) {
							XMLGregorianCalendar xgc;
							pjout.write("0013", CarrierUtils.formatXmlDate(xgc = doc.getDataInserimento(), null));
						}
						if(doc.getDataDa() != null) {
							XMLGregorianCalendar xgc;
							pjout.write("0008", CarrierUtils.formatXmlDate(xgc = doc.getDataDa().getValue(), null));
						}
						if(doc.getState() != null) {
							// The first WDState whose value matches is written with underscores
							// turned into spaces and in lower case, so DA_ACQUISIRE gives "da
							// acquisire". A state with no match is written as "Sconosciuto!".
							String stateName = "Sconosciuto!";
							for(WDState s : WDState.values()) {
								if(s.getStateValue() == doc.getState()) { stateName = s.name().replaceAll("_", " ").toLowerCase(); break; }
							}
							pjout.write("0012", stateName);
						}
						if(doc.getApplicativoSorgente() != null) pjout.write("0014", doc.getApplicativoSorgente().getValue().replaceAll("_", " ").toLowerCase());
						if(doc.getTipoIntestatario() != null) pjout.write("0017", doc.getTipoIntestatario().name().replaceAll("_", " ").toLowerCase());
						if(doc.getNDocumentiCaricati() != null) pjout.write("0016", doc.getNDocumentiCaricati().toString());
						if(doc.getNDocumentiAcquisibili() != null) pjout.write("0015", doc.getNDocumentiAcquisibili().toString());
						if(doc.getRifBancario() != null && doc.getRifBancario().getValue() != null) {
							Banca bk = doc.getRifBancario().getValue();
							if(bk.getDescrizioneBanca() != null && bk.getDescrizioneBanca().getValue() != null) pjout.write("0018", bk.getDescrizioneBanca().getValue());
							if(bk.getIBAN() != null && bk.getIBAN().getValue() != null) pjout.write("0019", bk.getIBAN().getValue());
						}
						
						String srp;
						pjout.write("0003", doc.getFileName() != null ? doc.getFileName().getValue() : "noname");
						final String filename = "rwf.";
						// A null size throws here, and the catch for each document turns that into
						// an ERR block.
						pjout.write("0006", doc.getSize().toString());
						// With onlyList set, no file is written and no state is changed, but the
						// block still ends with OK.
						if(download.isOnlyList() == null || !download.isOnlyList()) {
							srp = download.getDownloadFolder();
							// A separator is added when missing, so that the folder and the rwf.N
							// name join into a valid path.
							if(!srp.endsWith(File.separator)) srp += File.separator;
							String folder = srp;
							srp += filename;
							srp += "0";
							// The search starts at rwf.0 and moves up while a file exists: if
							// rwf.0 and rwf.1 exist, srp ends as rwf.2.
							Integer it = 1;
							// primo nome libero tra rwf.0 e rwf.998
							while(it < 999) {
								File f = new File(srp);
								if(f.exists()) {
									srp = folder + filename;
									srp += it.toString();
									it++;
								}
								else break;
							}
							// A document already in ACQUISITO state is first set back to
							// DA_ACQUISIRE. Any failure of that update becomes a plain Exception,
							// which ends the document as ERR before any download.
							if(doc.getState() == WDState.ACQUISITO.getStateValue()) {
								ArrayOfStatoFornitura fornitura1 = factory.createArrayOfStatoFornitura();
								StatoFornitura faf;
								(faf = factory.createStatoFornitura()).setGuidDocumento(guid);
								faf.setState(WebDeskDownloadAbstract.WDState.DA_ACQUISIRE.getStateValue());
								fornitura1.getStatoFornitura().add(faf);
								try {
									getService().aggiornaStato(credential, fornitura1);
								}
								catch (IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage fault) {
									throw new Exception(fault.getFaultInfo().getCodeError().getValue() + " - " + fault.getFaultInfo().getMessage().getValue());
								}
								catch (Exception e) {
									throw new Exception(e.getMessage());
								}
							}

							// scaricamento
							try {
								// confermaDownload gets false after a full download. After a
								// CommandFailure it gets true, and its own failure is ignored, so
								// the original download error is what reaches the 0101 record.
								downloadFile(guid, srp);
								getService().confermaDownload(credential, guid, false);
							}
							catch (CommandFailure failure) {
								try {
									getService().confermaDownload(credential, guid, true);
								}
								catch (Exception ignored) { }
								throw new Exception(new StringBuilder("Errore durante lo scaricamento del file!").append(failure.getMessage()).toString());
							}
							// Fine scaricamento
							pjout.write("0007", srp);
						}
						// OK is written only after every earlier step, including the download, has
						// succeeded.
						pjout.write("0001", "OK");
						processed++;
					}
					catch (Exception e) {
						// Documento non scaricabile. Lo inserisco tra i record da ignorare.
						result.getRejectedFiles().getGuid().add(guid);
						// By this point some records of the block may already be written; the
						// message follows under 0101, with line breaks as spaces, and then ERR.
						pjout.write("0101", (e.getMessage() != null ? e.getMessage() : e.toString()).replaceAll("\n", " "));
						pjout.write("0001", "ERR");
						error++;
					}
				}
			}
			pjout.close();
		}
		catch (FileNotFoundException e) {
			// Either of these failures ends the whole command with code 500, and no result is
			// sent.
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (IWSDownloadDoc6GetListaDocWebSuiteWSFaultFaultFaultMessage fault) {
			throw new CommandFailure(500L, fault.getFaultInfo().getCodeError().getValue() + " - " + fault.getFaultInfo().getMessage().getValue());
		}
		
		// The counts are set only after the loop, so they cover both rejected-GUID lookups and
		// downloads.
		result.setError(error);
		result.setProcessed(processed);
		
		// A failure while sending the result is also reported as code 500.
		try {
			sendResult(result);
		}
		catch (CarrierException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (IOException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	}
	
	/**
	 * Resolves the GUID to a URL with getUrlDocumento and sets the document to IN_ACQUISIZIONE. It
	 * then issues an HTTPS GET and streams the body into downloadPath in 10 KiB chunks. The input
	 * timeout (10000 ms if absent) applies to both connecting and reading. A non-200 response, any
	 * other exception, and a getUrlDocumento fault all surface as a CommandFailure with code 500,
	 * which execute treats as a failed download.
	 */
	private void downloadFile(String guid, String downloadPath) throws CommandFailure {
		try {
			String urlDownload = getService().getUrlDocumento(credential,  guid);
			HttpsURLConnection connection = null;
			try {
				ArrayOfStatoFornitura fornitura1 = factory.createArrayOfStatoFornitura();
				StatoFornitura faf;
				(faf = factory.createStatoFornitura()).setGuidDocumento(guid);
				faf.setState(WebDeskDownloadAbstract.WDState.IN_ACQUISIZIONE.getStateValue());
				fornitura1.getStatoFornitura().add(faf);
				getService().aggiornaStato(credential, fornitura1);
				// The cast requires an https URL; any other scheme throws, and the generic catch
				// turns that into a CommandFailure.
				connection = (HttpsURLConnection) new URL(urlDownload).openConnection();
				int timeout = getDownloadInput().getTimeout() != null ? getDownloadInput().getTimeout().intValue() : 10000;
				connection.setConnectTimeout(timeout);
				connection.setReadTimeout(timeout);
				connection.setRequestMethod("GET");
				connection.setDoOutput(false);
				int rc = connection.getResponseCode();
				if(rc != 200L) throw new CommandFailure(500L, new StringBuilder("Errore in scaricamento file HTTP").append(connection.getResponseCode()).toString() + "!");
				int bytesRead = -1;
				byte[] buffer = new byte[10 * 1024];
				// try-with-resources closes both streams even when a read or write fails partway.
				try (InputStream inp = new BufferedInputStream(connection.getInputStream());
						DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(new File(downloadPath)))) {
					while ((bytesRead = inp.read(buffer)) != -1) outputStream.write(buffer, 0, bytesRead);
				}
			}
			catch (CommandFailure commandFailure) {
				// A CommandFailure is rethrown as it is, so the generic catch below does not wrap
				// it a second time.
				throw commandFailure;
			}
			catch (Exception e) {
				throw new CommandFailure(500L, e.getMessage());
			}
		}
		catch (IWSDownloadDoc6GetUrlDocumentoWebSuiteWSFaultFaultFaultMessage fault) {
			throw new CommandFailure(500L, fault.getMessage());
		}
	}
}
