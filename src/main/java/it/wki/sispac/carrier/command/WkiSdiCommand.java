/*
 * Drives the WKI-SdI invoice hub through its SOAP service, recording every outcome in a print-job
 * result file. execute2 opens the print job and builds the auth token from the license. It then
 * dispatches on the action, ignoring case: SEND uploads each bill file, RESEND does nothing, and
 * QUERY downloads the receipts for the listed bills and saves them to disk. The fields hold the
 * per-run license, token, print job and service, which execute2 sets before use. The print job is
 * always closed once it has been opened, and any non-CommandFailure error is wrapped into a 500.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.external.xml.fattele.message.NotificaEsitoType;
import it.wki.sispac.carrier.external.wkisdi.ArrayOfString;
import it.wki.sispac.carrier.external.wkisdi.EsitoFattura;
import it.wki.sispac.carrier.external.wkisdi.InviaFatturaCodes;
import it.wki.sispac.carrier.external.wkisdi.InviaFatturaResult;
import it.wki.sispac.carrier.external.wkisdi.ObjectFactory;
import it.wki.sispac.carrier.external.wkisdi.ScaricaEsitiFatturaCodes;
import it.wki.sispac.carrier.external.wkisdi.ScaricaEsitiFatturaResult;
import it.wki.sispac.carrier.external.wkisdi.ScaricaEsitiFattureCodes;
import it.wki.sispac.carrier.external.wkisdi.ScaricaEsitiFattureResult;
import it.wki.sispac.carrier.external.wkisdi.WkAppServiceV10Soap;
import it.wki.sispac.carrier.net.WkAppServiceClient;
import it.wki.sispac.carrier.net.WkAppServiceEnvironment;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WKISdIType;
import it.wki.sispac.carrier.xml.carrierinput.WKISdIType.Bills.Bill;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.util.XmlUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.XMLGregorianCalendar;

public class WkiSdiCommand extends AbstractCarrierCommand2 {

	private static final Logger log = Logger.getLogger(WkiSdiCommand.class.getName());

	public WkiSdiCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "wkisdi";
	}

	/**
	 * The plain license is sent alongside the token built from it; QUERY may retry with a
	 * shortened copy.
	 */
	private String license = null;
	private byte[] encryptedLicense = null;
	private PrintJobLiteFired printJob = null;
	private WKISdIType wkisdiConfig = null;
	private WkAppServiceV10Soap service = null;

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		log.fine("Apertura file esito PJ");
		wkisdiConfig = getInput().getOperation().getWkisdi();
		// Opened before the try block, so a failure here is not followed by a close in the
		// finally.
		printJob = new PrintJobLiteFired(wkisdiConfig.getPjResult(), "SDIRESULT");
		printJob.write("7001", "hubsdi01");
		try {
			log.info("Lettura parametri avvio comando.");
			license = wkisdiConfig.getLicense();
			encryptedLicense = WkAppServiceClient.buildAuthToken("BP", license);
			log.info("Ricavata licenza.");
			service = WkAppServiceClient.getInstance().getSoap(WkAppServiceEnvironment.forName(wkisdiConfig.getEnvironment()));
			WkAppServiceClient.getInstance().setTimeout(service, wkisdiConfig.getTimeout());
			log.info("Istanziato oggetto di comunicazione WKISDI.");
			// A missing action fails with 500, but the print job has already received its 7001
			// header by then.
			if (wkisdiConfig.getAction() == null) {
				throw new CommandFailure(500, "Non e' stata indicata nessuna action per l'hub WKI-SdI!");
			} else {
				if (wkisdiConfig.getAction().equalsIgnoreCase("SEND")) {
					log.info("Avviata procedura di invio fatture.");
					// SEND keeps going after a failed bill: each bill gets a 7100 record with its
					// id in 0002, then either 0001 plus 0003/0004 on OK or 0001 plus the error
					// text in 0101.
					for (Iterator<Bill> it = wkisdiConfig.getBills().getBill().iterator(); it.hasNext();) {
						Bill bl = it.next();
						log.info("letta fattura fatture.");
						printJob.write("7100", "");
						printJob.write("0002", bl.getIdBpoint());
						try {
							byte[] fileBytes = FileUtils2.readFile(bl.getFile());
							InviaFatturaResult esito = service.inviaFattura(encryptedLicense, "BP", license, bl.getIdBpoint(), fileBytes);
							printJob.write("0001", esito.getRetCode().value());
							if (esito.getRetCode().equals(InviaFatturaCodes.OK)) {
								printJob.write("0003", esito.getProgressivoFile());
								printJob.write("0004", esito.getNomeFile());
							} else
								printJob.write("0101", esito.getErrMessage().replaceAll("\n", " "));
						} catch (Exception x) {
							// Any local failure, such as an unreadable file or a service
							// exception, is recorded for this bill as code "ERR" instead of
							// aborting the loop.
							printJob.write("0001", "ERR");
							printJob.write("0101", (x.getMessage() != null ? x.getMessage() : x.toString()).replaceAll("\n", " "));
						}
					}
				} else if (wkisdiConfig.getAction().equalsIgnoreCase("RESEND")) {
					// RESEND: nessuna operazione
				} else if (wkisdiConfig.getAction().equalsIgnoreCase("QUERY")) {
					ObjectFactory objFactory = new ObjectFactory();
					// Three parallel lists share the same index i for each bill; the response
					// entries are later read back by that same index, so their order must match.
					ArrayOfString idBPoint = objFactory.createArrayOfString();
					ArrayOfString idHubSdI = objFactory.createArrayOfString();
					ArrayOfString receiptsPath = objFactory.createArrayOfString();
					for (Iterator<Bill> it = wkisdiConfig.getBills().getBill().iterator(); it.hasNext();) {
						Bill b = it.next();
						idBPoint.getString().add(b.getIdBpoint());
						idHubSdI.getString().add(b.getIdHubsdi());
						// Receipt folders are normalised to end with the platform file separator.
						receiptsPath.getString().add(b.getReceiptsPath().endsWith(java.io.File.separator) ? b.getReceiptsPath() : b.getReceiptsPath() + java.io.File.separator);
					}
					ScaricaEsitiFattureResult esito = service.scaricaEsitiFatture(encryptedLicense, "BP", license, idBPoint, idHubSdI);
					if ((esito != null) && (esito.getRetCode().equals(ScaricaEsitiFattureCodes.OK))) {
						for (int i = 0; i < esito.getEsitiFattureLength(); i++) {
							ScaricaEsitiFatturaResult esitoFattura = esito.getEsitiFatture().getScaricaEsitiFatturaResult().get(i);
							printJob.write("7100", "");
							// This is a fallback for one specific "not found" error message: the
							// same bill is queried again with only the first six characters of the
							// license, for example "ABCDEFGH" becomes "ABCDEF". The first result
							// replaces the original only if the retry returns OK.
							if ((esitoFattura.getRetCode() == null) && (esitoFattura.getErrMessage() != null) && (esitoFattura.getErrMessage().equalsIgnoreCase("IdFatturaProd non trovato per prodotto/licenza ricevuti")) && (license.length() > 6)) {
								// Nuova interrogazione con la licenza ridotta ai primi 6 caratteri
								ArrayOfString idBPoi = objFactory.createArrayOfString();
								ArrayOfString idHubSd = objFactory.createArrayOfString();
								idBPoi.getString().add(idBPoint.getString().get(i));
								idHubSd.getString().add(idHubSdI.getString().get(i));
								ScaricaEsitiFattureResult escl = service.scaricaEsitiFatture(WkAppServiceClient.buildAuthToken("BP", license.substring(0, 6)), "BP", license.substring(0, 6), idBPoi, idHubSd);
								if ((escl.getRetCode() != null) && (escl.getRetCode().equals(ScaricaEsitiFattureCodes.OK)))
									esitoFattura = escl.getEsitiFatture().getScaricaEsitiFatturaResult().get(0);
							}
							// Scrittura dell'ID Hub SDI sull'Esito
							if ((idHubSdI.getString().get(i) != null) && (!idHubSdI.getString().get(i).isEmpty())) {
								printJob.write("0003", idHubSdI.getString().get(i));
							} else {
								String idSdi = "";
								if ((esitoFattura.getRetCode() != null) && (esitoFattura.getRetCode().equals(ScaricaEsitiFatturaCodes.OK)) && (esitoFattura.getEsiti() != null) && (esitoFattura.getEsiti().getEsitoFattura() != null) && (!esitoFattura.getEsiti().getEsitoFattura().isEmpty())) {
									EsitoFattura ef = esitoFattura.getEsiti().getEsitoFattura().get(0);
									String nomeFile = ef.getFileSdIType().getNomeFile();
									// Example: for a file name longer than 19 characters, the
									// first 19 are kept. If characters 0–13 equal the fixed
									// prefix, the 5 characters at positions 14–18 become the id;
									// otherwise the id stays empty.
									if (nomeFile.length() > 19) {
										String nomeFileMod = nomeFile.substring(0, 19);
										String prefisso = nomeFileMod.substring(0, 14);
										if (prefisso.equalsIgnoreCase("IT10209790152_")) {
											idSdi = nomeFileMod.substring(14);
										}
									}
								}
								printJob.write("0003", idSdi);
							}
							// Scrittura dell'ID BPoint sull'Esito
							printJob.write("0002", idBPoint.getString().get(i));
							// A missing return code is reported as GENERIC_EXCEPTION rather than
							// left blank.
							printJob.write("0001", esitoFattura.getRetCode() != null ? esitoFattura.getRetCode().value() : ScaricaEsitiFatturaCodes.GENERIC_EXCEPTION.value());
							if ((esitoFattura.getRetCode() != null) && (esitoFattura.getRetCode().equals(ScaricaEsitiFatturaCodes.OK))) {
								Integer numFiles = 0;
								if ((esitoFattura.getEsiti() != null) && (esitoFattura.getEsiti().getEsitoFattura() != null)) {
									for (EsitoFattura receipt : esitoFattura.getEsiti().getEsitoFattura()) {
										// Receipts with empty file content are skipped entirely,
										// so numFiles (written as 0006) counts only files actually
										// saved.
										if (receipt.getFileSdIType().getFile().length > 0) {
											++numFiles;
											String s = receiptsPath.getString().get(i);
											if (!s.endsWith(java.io.File.separator)) {
												s += java.io.File.separator;
											}
											String fileBill = s + receipt.getFileSdIType().getNomeFile();
											printJob.write("7101", "");
											printJob.write("0007", fileBill);
											printJob.write("0008", receipt.getTipoMessaggio());
											try {
												// If a date is missing or cannot be converted, that
												// tag is simply omitted and processing continues.
												printJob.write("0009", WkiSdiCommand.formatDate(receipt.getRicevutaIl()));
											} catch (Exception x) {
											}
											try {
												printJob.write("0010", WkiSdiCommand.formatDate(receipt.getConsegnataIl()));
											} catch (Exception x) {
											}
											try {
												// Server-supplied file names must resolve inside the
												// receipt folder. Any write or path failure aborts
												// the whole command with a 500, leaving the earlier
												// receipts on disk.
												if (!WkiSdiCommand.isInsideFolder(s, fileBill))
													throw new IOException("Percorso non valido: " + fileBill);
												FileUtils2.writeFile(fileBill, receipt.getFileSdIType().getFile());
											} catch (Exception x) {
												throw new CommandFailure(500, "Impossibile creare il file " + fileBill + "!");
											}
											// For "NE" receipts, the saved file is read back as a
											// NotificaEsito message, and the buyer's outcome code
											// is written as tag 0011 when every level of it is
											// present.
											if (receipt.getTipoMessaggio().equalsIgnoreCase("NE")) {
												JAXBElement<NotificaEsitoType> notifica;
												if (((notifica = (JAXBElement<NotificaEsitoType>) XmlUtils.unmarshal2(fileBill, "it.wki.external.xml.fattele.message")) != null) && (notifica.getValue() != null) && (notifica.getValue().getEsitoCommittente() != null) && (notifica.getValue().getEsitoCommittente().getEsito() != null))
													printJob.write("0011", notifica.getValue().getEsitoCommittente().getEsito().value());
											}
										}
									}
								}
								printJob.write("0006", numFiles.toString());
							} else
								printJob.write("0101", esitoFattura.getErrMessage());
						}
					} else if (esito != null)
						throw new CommandFailure(500, esito.getRetCode().toString() + " - " + esito.getErrMessage());
					else
						throw new CommandFailure(500, "Impossibile leggere il codice di esito!");
				} else {
					throw new CommandFailure(500, "Non e' stata una Action valida per l'hub WKI-SdI!");
				}
			}
		} catch (CommandFailure x) {
			// Rethrown unchanged so its own code and message survive, instead of being flattened
			// by the generic handler below.
			throw x;
		} catch (Exception x) {
			throw new CommandFailure(500, x.getMessage());
		} finally {
			printJob.close();
		}
		CarrierResponses.writeOutput(getSession(),CarrierResponses.createOutput(getSession(), 200, CarrierUtils.describeCode(200)));
	}

	/**
	 * Compares canonical paths, so ".." segments and links are resolved first. Example: folder
	 * "/r" with path "/r/../x" resolves to "/x", which lacks the "/r/" prefix, so the method
	 * returns false. The length check also rejects a path equal to the folder itself.
	 */
	private static boolean isInsideFolder(String folder, String path) throws IOException {
		String base = new java.io.File(folder).getCanonicalPath();
		String target = new java.io.File(path).getCanonicalPath();
		String prefix = base.endsWith(java.io.File.separator) ? base : base + java.io.File.separator;
		return target.startsWith(prefix) && target.length() > prefix.length();
	}

	/**
	 * Produces eight digits (year, month, day) in the calendar's own time zone, so the date is not
	 * shifted to the JVM default zone.
	 */
	private static String formatDate(XMLGregorianCalendar xgc) {
		GregorianCalendar gc = xgc.toGregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		sdf.setTimeZone(gc.getTimeZone());
		return sdf.format(gc.getTime());
	}
}
