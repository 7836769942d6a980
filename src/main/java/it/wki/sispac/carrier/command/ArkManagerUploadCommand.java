/*
 * Uploads a local document file to the ARKmanager web service and registers it there with client
 * and model metadata. initialize reads the ARKmanager settings from the request, builds the SOAP
 * port with any timeout, and logs in; the port and session ticket it stores in fields are read by
 * processDocument, so it must run first. processDocument asks the service for a temporary remote
 * file name, appends the file to it in 102400-byte chunks, fills a DocumentoFullWS from the
 * Documento and settings, and registers it with the ticket. A nonzero service error code is logged
 * and turned into a CommandFailure.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.external.ark.service00.DocumentResultWS;
import it.wki.sispac.carrier.external.ark.service00.DocumentoFullWS;
import it.wki.sispac.carrier.external.ark.service00.RispostaWS;
import it.wki.sispac.carrier.external.ark.service00.StormServiceSoap;
import it.wki.sispac.carrier.external.ark.service00.TicketWS;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.ArkServiceClient;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.ArkManagerType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public final class ArkManagerUploadCommand extends DocumentManagementCommand2 {

	/**
	 * The logger is named after ArkManagerCarrier, so output from this command appears under that
	 * name.
	 */
	private final static Logger logger = Logger.getLogger(ArkManagerCarrier.class.getName());

	/**
	 * The three fields stay null until initialize assigns them.
	 */
	private ArkManagerType arkManager = null;
	private StormServiceSoap stormService = null;
	private String sessionTicket = null;

	public ArkManagerUploadCommand(CarrierSession session, CarrierInput request) {
		super(session, request);
	}

	@Override
	public final String getCommandName() {
		return "document-management-ark-manager";
	}


	@Override
	public final void initialize() throws CommandFailure {

		arkManager = getInput().getOperation().getDocumentManagement().getArkManager();
		stormService = ArkServiceClient.getInstance().getStormServiceV00(arkManager.getUrl());
		// Apply timeout settings eventually specified
		ArkServiceClient.getInstance().applyTimeout(stormService, arkManager.getTimeout());

		// effettua il login all'applicazione stormfront.
		TicketWS rispIdTicket;
		logger.fine("Chiamo l'autenticazione di ARKmanager");
		// The locale "it-IT" is passed with the credentials, and a nonzero error code in the reply
		// means the login was refused.
		rispIdTicket = stormService.getAuthenticationTicket(arkManager.getLogin(), arkManager.getPassword(), "it-IT");
		if (rispIdTicket.getCodiceErrore() != 0) {
			this.logError(rispIdTicket);
			throw new CommandFailure(401L, "Login/password di ARKmanager errate.");
		}
		// The ticket is kept for the registraDocumento call; chunk uploads do not send it.
		sessionTicket = rispIdTicket.getIdTicket();
	}


	@Override
	public final CarrierMessage processDocument(String filePath, Documento documento) throws CommandFailure {

		CarrierMessage msg = getCurrentMessage();

		// richiede al servizio web il nome di un file temporaneo.
		String nameFileRemoto = stormService.getFileTempName();
		// Declared outside the try so the finally block can close it on every path.
		FileInputStream dataInputStream = null;
		try {
			dataInputStream = new FileInputStream(filePath);
			File file = new File(filePath);
			// The limit is 39 × 1048576 = 40894464 bytes. A missing file fails earlier, when the
			// stream is opened, and is reported as not found.
			if (file.length() > 40894464L) {
				throw new CommandFailure(10000L, "Il documento supera la dimensione massima consentita: 39 MB.");
			}
			byte[] buffer = new byte[102400];
			// rcvd is the offset of the next chunk, while lung, the full file size, is sent
			// unchanged with each chunk.
			long rcvd = 0;
			long lung = file.length();
			RispostaWS risposta;
			int count;
			logger.fine("Effettuo l'upload del file.");
			while ((count = dataInputStream.read(buffer)) != -1) {
				logger.finest("Invio segmento di " + count + " byte.");
				// A full read sends the buffer as is. A shorter read is copied into an exactly
				// sized array so that stale bytes are not sent. For example, a 250000-byte file
				// sends 102400, 102400 and 45200 bytes at offsets 0, 102400 and 204800.
				if (count == 102400) {
					risposta = stormService.appendChunk(nameFileRemoto, buffer, rcvd, lung);
				} else {
					byte[] buffer2 = new byte[count];
					for (int i = 0; i < buffer2.length; i++) {
						buffer2[i] = buffer[i];
					}
					risposta = stormService.appendChunk(nameFileRemoto, buffer2, rcvd, lung);
				}
				if (risposta.getCodiceErrore() != 0) {
					this.logError(risposta);
					throw new CommandFailure(500L, "Errore durante l'upload su ARKmanager - " + describeError(risposta));
				}
				// The offset advances only after the service accepts the chunk.
				rcvd += count;
			}

			// Metadata is built and checked only after the whole file has been appended, so a
			// failure below ends the command after the upload.
			String idModello = documento.getSottomodello().getModello().getId();

			// Costruzione dell'oggetto documento
			DocumentoFullWS doc = new DocumentoFullWS();

			doc.setIdCliente(documento.getAnagrafica().getId());

			doc.setIdSede(arkManager.getIdSede());

			doc.setIdStudio(arkManager.getIdStudio());

			// The client name is mandatory, and a blank one fails with code 10000.
			if (CarrierUtils.isBlank(documento.getAnagrafica().getDenominazione())) {
				throw new CommandFailure(10000L, "Denominazione non presente per l'anagrafica " + documento.getAnagrafica().getId());
			}
			doc.setDenomCliente(documento.getAnagrafica().getDenominazione());

			// These optional fields are set only when not blank. The fields after them are copied
			// as they are, even when null.
			if (!CarrierUtils.isBlank(documento.getAnagrafica().getCodiceFiscale())) {
				doc.setCodiceFiscaleCliente(documento.getAnagrafica().getCodiceFiscale());
			}
			if (!CarrierUtils.isBlank(documento.getAnagrafica().getPartitaIva())) {
				doc.setPartitaIvaCliente(documento.getAnagrafica().getPartitaIva());
			}
			if (!CarrierUtils.isBlank(documento.getAnagrafica().getIndirizzoEmail())) {
				doc.setEmailCliente(documento.getAnagrafica().getIndirizzoEmail());
			}
			doc.setCognomeCliente(documento.getAnagrafica().getCognome());
			doc.setNomeCliente(documento.getAnagrafica().getNome());
			doc.setSessoCliente(documento.getAnagrafica().getSesso());
			if (documento.getAnagrafica().getDataNascita() != null) {
				doc.setDatanaCliente(this.toXmlDate(documento.getAnagrafica().getDataNascita()));
			}
			doc.setProvnaCliente(documento.getAnagrafica().getProvinciaNascita());
			doc.setLocnaCliente(documento.getAnagrafica().getLocalitaNascita());
			doc.setIndirSedeCliente(documento.getAnagrafica().getIndirizzoSede());
			doc.setLocSedeCliente(documento.getAnagrafica().getLocalitaSede());
			doc.setNumcivSedeCliente(documento.getAnagrafica().getNumeroCivicoSede());
			doc.setProvSedeCliente(documento.getAnagrafica().getProvinciaSede());
			doc.setCapSedeCliente(documento.getAnagrafica().getCapSede());
			doc.setTelCliente(documento.getAnagrafica().getTelefono());
			doc.setFaxCliente(documento.getAnagrafica().getFax());

			// A group of -1 leaves the group unset; otherwise the number is sent as text, so 7
			// becomes "7".
			if (documento.getSottomodello().getModello().getGruppo() != -1) {
				doc.setIdGruppo(new Integer(documento.getSottomodello().getModello().getGruppo()).toString());
			}

			if (!CarrierUtils.isBlank(idModello)) {
				doc.setIdModello(idModello);
			}

			doc.setDescrModello(documento.getSottomodello().getModello().getDescrizione());
			doc.setIdSottoModello(documento.getSottomodello().getId());
			doc.setDescrSottoModello(documento.getSottomodello().getDescrizione());

			// Data di validita' atto.
			if (documento.getDataInValAe() != null) {
				doc.setDataInValAe(this.toXmlDate(documento.getDataInValAe()));
			}

			// Data di fine validita' atto.
			if (documento.getDataFinValAe() != null) {
				doc.setDataFinValAe(this.toXmlDate(documento.getDataFinValAe()));
			}

			// Id proveniente dal campo ae dell'atto.
			if (documento.getIdCodOrigAe() != null) {
				try {
					// The value must parse as an int: "123" gives 123, while "12a" or a blank
					// string fails with code 10000.
					doc.setIdCodAe(Integer.parseInt(documento.getIdCodOrigAe()));
				} catch (NumberFormatException e) {
					throw new CommandFailure(10000L, "Attenzione: il parametro 'id cod ae' deve essere un intero.");
				}
			}

			if (documento.getData() != null) {
				doc.setDataDocumento(this.toXmlDate(documento.getData()));
			}
			doc.setAnno(documento.getAnno());
			doc.setNumeroDocumento(documento.getNumero());
			doc.setDescrizione(describeDocument(documento));
			if (!CarrierUtils.isBlank(documento.getArgomento())) {
				doc.setArgomento(documento.getArgomento());
			}

			// Parametro fileName (filename del documento)
			doc.setFileName(file.getName());

			// Parametro tempServerFileName (path del file temporaneo creato sul webservice)
			doc.setTempServerFileName(nameFileRemoto);

			// Effettuo la chiamata per eseguire la registrazione del documento
			logger.fine("Effettuo la chiamata a registraDocumento.");
			// The publish and historicize flags come from the inherited isPublish and
			// isHistoricize.
			DocumentResultWS risultato = stormService.registraDocumento(sessionTicket, doc, isPublish(), isHistoricize());
			if (risultato.getCodiceErrore() != 0) {
				this.logError(risultato);
				throw new CommandFailure(500L, "Errore durante l'operazione su ARKmanager: " + describeError(risultato));
			}
			// The message records the service's document id as the recipient and the submodel
			// description as the reference.
			msg.setRecipient(String.valueOf(risultato.getIDAnagraficaDocunento()));
			msg.setStatus(CarrierMessage.Status.sent);
			msg.setReference(documento.getSottomodello().getDescrizione());
		} catch (FileNotFoundException e) {
			// This catch must stay before the IOException catch, because FileNotFoundException is
			// a subclass and would otherwise be unreachable.
			throw new CommandFailure(10000L, "Documento non trovato: " + filePath);
		} catch (IOException e) {
			throw new CommandFailure(10000L, "Errore durante l'accesso al file " + filePath);
		} finally {
			// Errors from close are swallowed so that they cannot replace the result or the
			// CommandFailure already being thrown.
			if (dataInputStream != null) {
				try {
					dataInputStream.close();
				} catch (IOException e) {
				}
			}
		}

		return msg;
	}

	/**
	 * No-op.
	 */
	@Override
	protected final void onBatchEnd() throws CommandFailure {
	}


	private void logError(RispostaWS risp) {
		// Logs at warning level with the same code-and-description text that describeError builds.
		logger.warning("Codice restituito: " + describeError(risp));
	}

	private static String describeError(RispostaWS risp) {
		// Produces text such as "5 - description", which is appended to failure messages.
		return risp.getCodiceErrore() + " - " + risp.getDescrizioneErrore();
	}

	/**
	 * The Date's milliseconds go into a GregorianCalendar in the default time zone, which is then
	 * converted with a new DatatypeFactory on each call. A factory configuration error becomes a
	 * CommandFailure with code 500.
	 */
	private static XMLGregorianCalendar toXmlDate(Date d) throws CommandFailure {
		GregorianCalendar gCal;
		DatatypeFactory factory;
		try {
			gCal = new GregorianCalendar();
			gCal.setTimeInMillis(d.getTime());
			factory = DatatypeFactory.newInstance();
			return factory.newXMLGregorianCalendar(gCal);
		} catch (DatatypeConfigurationException e) {
			throw new CommandFailure(500L, "Errore durante la creazione della data sul documento.");
		}
	}

}
