/*
 * Sends invoice files to, or queries outcomes from, an SdI cooperation web service and records
 * each result in a PrintJobLiteFired result file named by the input's pjResult. execute2 opens
 * that file with a header record and builds the transmission port. It then runs SEND, with one
 * trasmetti call per element after a check of the idBpoint values, or QUERY, which calls
 * processQuery for one esito call per element. TRANSLATE skips the port: it is signalled with a
 * CommandFailure coded 10000 and caught to run processQuery, which then reads each element's local
 * file instead of calling the service. The result file is closed in every case, and a 200 output
 * is written only when no failure escapes.
 */
package it.wki.sispac.carrier.command;

import it.wki.external.xml.sdiciva.message.ErroreType;
import it.wki.external.xml.sdiciva.message.EsitoFileType;
import it.wki.sispac.carrier.external.sdicoop.EsitoType;
import it.wki.sispac.carrier.external.sdicoop.FileType;
import it.wki.sispac.carrier.external.sdicoop.ObjectFactory;
import it.wki.sispac.carrier.external.sdicoop.RispostaEsitoType;
import it.wki.sispac.carrier.external.sdicoop.RispostaFileType;
import it.wki.sispac.carrier.external.sdicoop.SdITrasmissioneFile;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.SdiCoopEnvironment;
import it.wki.sispac.carrier.net.SdiCoopFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.SdIAdeType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.util.XmlUtils;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.bind.JAXBElement;

public class SdiadeCommand extends AbstractCarrierCommand2 {

	private static final Logger logger = Logger.getLogger(SdiadeCommand.class.getName());

	/**
	 * Result file shared by execute2 and processQuery; opened at the start of execute2 and closed
	 * in its finally block.
	 */
	private PrintJobLiteFired printJob = null;
	private SdIAdeType sdiAdeOperation = null;
	/**
	 * Service port; it is created in execute2 only after the TRANSLATE check, so it is null on
	 * that path and processQuery does not call it there.
	 */
	private SdITrasmissioneFile transmission = null;

	public SdiadeCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "sdicoop";
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		logger.fine("Apertura file esito PJ");
		this.sdiAdeOperation = getInput2().getOperation().getSdiade();
		this.printJob = new PrintJobLiteFired(sdiAdeOperation.getPjResult(), "SDIRESULT");
	
		// The header record is written before anything can fail, so even a failed run leaves a
		// result file that starts with it.
		this.printJob.write("7001", "sogeisdi01");

		try {

			// TRANSLATE jumps straight to the CommandFailure catch below with code 10000, skipping
			// the environment variable, port creation and the action checks.
			if (sdiAdeOperation.getAction().equalsIgnoreCase("TRANSLATE"))
				throw new CommandFailure(10000L);

			logger.info("Lettura parametri avvio comando.");

			// When HSCTRLSDI is set and not empty, it replaces the input's hash control before the
			// factory uses it.
			String px = System.getenv("HSCTRLSDI");
			if (px != null && !px.isEmpty())
				sdiAdeOperation.setHashControl(px);

			// istanzio l'oggetto di comunicazione...
			this.transmission = SdiCoopFactory.createInstance(sdiAdeOperation.getHashControl())
					.getSdiTrasmissioneFilePort(
							SdiCoopEnvironment.fromCode(sdiAdeOperation.getEnvironment()));

			SdiCoopFactory.getInstance().applyTimeout(this.transmission, sdiAdeOperation.getTimeout());

			logger.info("Istanziato oggetto di comunicazione SdIAdE.");

			// controllo che sia una action valida
			if (sdiAdeOperation.getAction() == null)
				throw new CommandFailure(500L, "Non e' stata indicata nessuna action per l'hub SdIAdE!");

			if (sdiAdeOperation.getAction().equalsIgnoreCase("SEND")) {

				// quindi parto con una NUOVA TRASMISSIONE FATTUREE!!!
				Iterator<SdIAdeType.Elements.Element> iter = sdiAdeOperation.getElements().getElement().iterator();

				logger.info("Avviata procedura di invio fatture.");

				// scateno la procedura di invio....
				ObjectFactory factory = new ObjectFactory();
				RispostaFileType risposta;

				// ok... prima di tutto devo controllare che non ci siano idBPOINT ripetuti
				// oppure non valorizzati
				// se c'è anche uno solo, blocco l'invio di tutta la fornitura
				Boolean corrotti = false;
				// A separate iterator runs the check so that iter still starts at the first
				// element for the send loop. The first null, empty or repeated idBpoint sets the
				// flag and ends the scan.
				Iterator<SdIAdeType.Elements.Element> citer = sdiAdeOperation.getElements().getElement().iterator();
				List<String> alreadyUsed = new ArrayList<String>();
				while (citer.hasNext()) {
					SdIAdeType.Elements.Element cElem = citer.next();
					if (cElem.getIdBpoint() == null || cElem.getIdBpoint().isEmpty()
							|| alreadyUsed.contains(cElem.getIdBpoint())) {
						corrotti = true;
						break;
					}
					alreadyUsed.add(cElem.getIdBpoint());
				}

				// tratto un file per volta
				while (iter.hasNext()) {
					SdIAdeType.Elements.Element element = iter.next();
					logger.info("letta fattura fatture.");

					this.printJob.write("7100", "");
					this.printJob.write("0002", element.getIdBpoint());

					// se qualcuno è stato corrotto, non effettuo l'invio
					if (corrotti) {
						this.printJob.write("0001", "ERR");
						this.printJob.write("0101", "Indici duplicati o dannegiati!! Fornitura non valida!");
						continue;
					}

					// A failure for one file is recorded as ERR with its message, newlines turned
					// into spaces, and the loop goes on to the next file.
					try {

						FileType ft = factory.createFileType();

						// The path must exist locally; only its last name part is sent as the file
						// name.
						File f = new File(element.getNomeFile());
						if (!f.exists())
							throw new FileNotFoundException(
									"Il file '" + element.getNomeFile() + "' non esiste o non e' accessibile!");

						FileDataSource fs = new FileDataSource(element.getNomeFile());
						ft.setFile(new DataHandler(fs));
						ft.setNomeFile(f.getName());
						ft.setTipoFile(element.getTipoFile());

						risposta = this.transmission.trasmetti(ft);

						if (risposta.getErrore() == null) {
							this.printJob.write("0001", "OK");
							// id hub completato a sinistra con zeri fino a 15 caratteri
							String idFile = risposta.getIDFile().toString();
							String padded;
							if (idFile == null) {
								padded = null;
							} else if (idFile.length() < 15) {
								// Example: IDFile 12345 has 5 characters, so the format pads "0"
								// to width 10 with spaces, which become zeros, giving 0000000000
								// and then 000000000012345. An id of 15 or more characters is kept
								// as it is.
								padded = String.format("%1$-" + (15 - idFile.length()) + "s", '0').replace(' ', '0')
										+ idFile;
							} else {
								padded = idFile;
							}
							this.printJob.write("0003", padded);
						} else {
							this.printJob.write("0001", "ERR");
							this.printJob.write("0101", risposta.getErrore().replaceAll("\n", " "));
						}
					} catch (Exception ex) {
						this.printJob.write("0001", "ERR");
						this.printJob.write("0101", ex.getMessage().replaceAll("\n", " "));
					}
				}
			} else if (sdiAdeOperation.getAction().equalsIgnoreCase("QUERY")) {
				this.processQuery();
			} else {
				throw new CommandFailure(500L, "Non e' stata una Action valida per l'hub SdIAdE!");
			}
		} catch (CommandFailure cex) {
			// Only the TRANSLATE signal (10000) is handled here; any other CommandFailure,
			// including those for a missing or unknown action, is rethrown unchanged.
			if (cex.getCode() != 10000L)
				throw cex;

			// processQuery runs before the finally block closes the result file, so its records
			// still land in it.
			this.processQuery();

		} catch (Exception e) {
			// Any other exception becomes a 500 failure carrying its message, and the 200 output
			// below is then not written.
			throw new CommandFailure(
					500L, e.getMessage());
		} finally {
			this.printJob.close();
		}

		// Reached only if no failure escaped. Per-element errors live in the result file, so the
		// command itself still reports 200.
		CarrierOutput output = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
		CarrierResponses.writeOutput(getSession(), output);
	}

	/**
	 * For each element, writes a 7100 record, the hub id (0003), OK or ERR, and for OK responses
	 * details taken from the notification. For QUERY it asks the service for the outcome by the
	 * element's hub id. For TRANSLATE it builds a local response with an empty outcome whose
	 * notification names the element's own file, so the parsing below reads that file from disk.
	 */
	private void processQuery() throws IOException, CommandFailure {

		Iterator<SdIAdeType.Elements.Element> iter = sdiAdeOperation.getElements().getElement().iterator();
		EsitoType esito;
		RispostaEsitoType risposta;
		ObjectFactory factory = new ObjectFactory();

		while (iter.hasNext()) {
			SdIAdeType.Elements.Element element = iter.next();
			esito = factory.createEsitoType();

			if (sdiAdeOperation.getAction().equalsIgnoreCase("TRANSLATE")) {
				risposta = factory.createRispostaEsitoType();
				risposta.setEsito("");

				risposta.setNotifica(factory.createNotificaType());
				risposta.getNotifica().setNomeFile(element.getNomeFile());
				risposta.getNotifica()
						.setFile(new DataHandler(
								new ByteArrayDataSource("", "text/plain; charset=UTF-8")));
			} else {
				// idFileHub must be a decimal integer string; otherwise the BigInteger constructor
				// throws NumberFormatException.
				esito.setIDFile(new BigInteger(element.getIdFileHub()));
				risposta = this.transmission.esito(esito);
			}

			// A null response stops the whole loop with a 500 failure; records already written for
			// earlier elements stay in the file.
			if (risposta == null)
				throw new CommandFailure(
						500L, "Impossibile determinare l'esito della chiamata allo SdI AdE!");

			this.printJob.write("7100", "");
			this.printJob.write("0003", element.getIdFileHub());

			if (risposta.getErrore() == null) {

				this.printJob.write("0001", "OK");
				this.printJob.write("0101", risposta.getEsito().replaceAll("\n", " "));

				// scrivo la notifica
				if (risposta.getNotifica() != null) {
					if (risposta.getNotifica().getNomeFile() != null)
						this.printJob.write("0004", risposta.getNotifica().getNomeFile());

					ByteArrayOutputStream os = new ByteArrayOutputStream();

					if (risposta.getNotifica().getFile() != null) {

						// By default f is the notification's own name taken as a local path; in
						// the TRANSLATE case that is the element's file.
						File f = new File(risposta.getNotifica().getNomeFile());

						// scrivo l'output solo se è una QUERY
						if (sdiAdeOperation.getAction().equalsIgnoreCase("QUERY")) {
							// Only QUERY writes the received bytes to disk, into a temporary file
							// in the directory of the result file.
							risposta.getNotifica().getFile().writeTo(os);
							// Metto la notifica in un file temporaneo
							File fp = new File(sdiAdeOperation.getPjResult());
							f = new File(fp.getParent() + File.separator + "rcitmp.x");

							// Probes for a free name by appending a counter to the fixed base:
							// rcitmp.x, then rcitmp.x0, rcitmp.x1, and so on. The counter always
							// goes onto the base name and is never stacked.
							int i = 0;
							String fn = f.getAbsolutePath();
							while (f.exists()) {
								f = new File(fn + Integer.toString(i));
								i++;
							}

							FileUtils2.writeFile(f.getAbsolutePath(), os.toByteArray());
							this.printJob.write("0006", f.getAbsolutePath());
							this.printJob.write("0005", new Integer(os.size()).toString());
						}

						// The file, whether just saved or given, is read as an EsitoFileType from
						// the sdiciva message package; a missing file skips every detail record.
						if (f.exists()) {
							JAXBElement<EsitoFileType> jaxbobj = (JAXBElement<EsitoFileType>) XmlUtils.unmarshal2(
									f.getAbsolutePath(), "it.wki.external.xml.sdiciva.message");
							if (jaxbobj != null && jaxbobj.getValue() != null) {
								if (jaxbobj.getValue().getEsito() != null)
									this.printJob.write("0007", jaxbobj.getValue().getEsito().value());
								if (jaxbobj.getValue().getTipoFile() != null)
									this.printJob.write("0008", jaxbobj.getValue().getTipoFile());
								if (jaxbobj.getValue().getDataOraRicezione() != null)
									this.printJob.write("0009", CarrierUtils.formatXmlDate(
											jaxbobj.getValue().getDataOraRicezione(), "yyyyMMddHHmmss"));

								// scrivo gli errori
								if (jaxbobj.getValue().getListaErrori() != null) {
									// Each error gets its own 7110 record followed by its code and
									// its description with newlines turned into spaces.
									Iterator<ErroreType> iter2 = jaxbobj.getValue().getListaErrori().getErrore()
											.iterator();
									while (iter2.hasNext()) {
										this.printJob.write("7110", "");
										ErroreType e = iter2.next();
										this.printJob.write("0012", e.getCodice());
										this.printJob.write("0013", e.getDescrizione().replaceAll("\n", " "));
									}
								}

								// scrivo eventualmente i riferimenti
								if (jaxbobj.getValue().getRifArchivio() != null) {
									if (jaxbobj.getValue().getRifArchivio() != null)
										this.printJob.write("0010",
												Long.toString(jaxbobj.getValue().getRifArchivio().getIDArchivio()));
									if (jaxbobj.getValue().getRifArchivio().getNomeArchivio() != null)
										this.printJob.write("0011", jaxbobj.getValue().getRifArchivio().getNomeArchivio());
								}

								// scrivo i dati dell'elemento relativi al messaggio
								if (jaxbobj.getValue().getMessageID() != null)
									this.printJob.write("0014", jaxbobj.getValue().getMessageID());
								if (jaxbobj.getValue().getPECMessageID() != null)
									this.printJob.write("0015", jaxbobj.getValue().getPECMessageID());
								if (jaxbobj.getValue().getNote() != null)
									this.printJob.write("0016", jaxbobj.getValue().getNote().replaceAll("\n", " "));
							}
						}
					}
				}
			} else {
				// A service error is recorded as ERR with its text, and no notification details
				// follow.
				this.printJob.write("0001", "ERR");
				this.printJob.write("0101", risposta.getErrore().replaceAll("\n", " "));
			}
		}

	}
	/*
	 * PJ - result
	 * 0001 OK o ERR
	 * 0002 id BPOINT
	 * 0003 id hub (solo se OK)
	 * 0004 nome notifica (solo se OK)
	 * 0005 dimensione notifica (solo se OK)
	 * 0006 nome file s.o. (solo se OK)
	 * 0101 dettagli errore (solo se ERR)
	 * 
	 * 7100 per ogni notifica
	 * 0007 Esito (solo se OK)
	 * 0008 tipo file
	 * 0009 data/ora ricezione
	 * 
	 * 7110 per ogni errore
	 * 0012 codice
	 * 0013 descrizione
	 * 
	 * 0010 id archivio (opzionale)
	 * 0011 nome archivio (opzionale)
	 * 
	 * 
	 * 0014 MessageID elemento
	 * 0015 PECMessageID elemento
	 * 0016 Note elemento
	 */
}
