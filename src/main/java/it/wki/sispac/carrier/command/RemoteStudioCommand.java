/*
 * Sends each document to a Remote Studio web service in three calls. It first requests a file
 * upload id, then uploads the file bytes with their length and MD5 hash, then posts a Document
 * record that points to that upload id and carries the customer, year and submodel data.
 * initialize must run before processDocument, because it builds the service port, the credentials
 * and the publish/archive flags from the input configuration. Each service call first gets a fresh
 * ticket id through getPjResultFile2, which sends the credentials.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.external.rs.service.Document;
import it.wki.sispac.carrier.external.rs.service.GetFileTempNameOut;
import it.wki.sispac.carrier.external.rs.service.GetFileUploadIdIn;
import it.wki.sispac.carrier.external.rs.service.GetTicketIdIn;
import it.wki.sispac.carrier.external.rs.service.GetTicketIdOut;
import it.wki.sispac.carrier.external.rs.service.PostDocumentIn;
import it.wki.sispac.carrier.external.rs.service.PostDocumentOut;
import it.wki.sispac.carrier.external.rs.service.RSServiceException_Exception;
import it.wki.sispac.carrier.external.rs.service.RSWS1;
import it.wki.sispac.carrier.external.rs.service.Rsaccess;
import it.wki.sispac.carrier.external.rs.service.UploadFileIn;
import it.wki.sispac.carrier.external.rs.service.UploadFileOut;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.RemoteStudioFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.DigestException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.RemoteStudioType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.apache.commons.lang.StringUtils;

public class RemoteStudioCommand extends DocumentManagementCommand2 {
	private static final Logger logger = Logger.getLogger(RemoteStudioCommand.class.getName());

	private RSWS1 remoteStudioService = null;
	private Rsaccess rsAccess = null;
	/**
	 * Set only when the service returns fault code AUT00001 and never reset, so every later
	 * processDocument call on this instance fails with 401 without contacting the service.
	 */
	private boolean loginFailed = false;
	/**
	 * These three flags are set once in initialize and copied onto every posted Document.
	 */
	private boolean documentVisible = false;
	private boolean documentArchived = false;
	private boolean documentHistoricized = false;
	/**
	 * Stays "N.D." unless the document-management section supplies a non-empty login.
	 */
	private String operatorLogin = "N.D.";
	private RemoteStudioType remoteStudioConfig;

	public RemoteStudioCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	/**
	 * Left empty because processDocument finishes each document on its own, so nothing remains to
	 * do at batch end.
	 */
	@Override
	protected final void onBatchEnd() throws CommandFailure {

	}

	@Override
	public final String getCommandName() {
		return "document-management-remote-studio";
	}

	@Override
	public final void initialize() throws CommandFailure {
		// processDocument also reads this configuration later, for the structure and group codes.
		remoteStudioConfig = getInput2().getOperation().getDocumentManagement().getRemoteStudio();
		remoteStudioService = RemoteStudioFactory.getInstance().getRemoteStudioPort(remoteStudioConfig.getUrl());
		rsAccess = new Rsaccess();
		rsAccess.setUserCode(remoteStudioConfig.getLogin());
		rsAccess.setPassword(remoteStudioConfig.getPassword());
		if (!StringUtils.isEmpty(getInput2().getOperation().getDocumentManagement().getLogin())) {
			operatorLogin = getInput2().getOperation().getDocumentManagement().getLogin();
		}
		// Historicizing also marks the document archived, so such a document is sent with both
		// flags true and both dates set.
		if (isHistoricize()) {
			documentHistoricized = true;
			documentArchived = true;
		}
		if (isPublish()) {
			documentVisible = true;
		}
	}

	@Override
	public final CarrierMessage processDocument(String documentPath, Documento documento) throws CommandFailure {
		// Stops at once after an earlier authentication fault, which avoids another failing round
		// of calls.
		if (loginFailed) {
			throw new CommandFailure(401L, "Login/password di Remote Studio errate.");
		}
		CarrierMessage message = getCurrentMessage();
		try {
			// Collect meta-data
			GregorianCalendar cal = new GregorianCalendar();
			// Get file upload id
			String uploadFileTicketIdString = getPjResultFile2();
			GetFileUploadIdIn getFileUploadIdIn = new GetFileUploadIdIn();
			getFileUploadIdIn.setTicketId(uploadFileTicketIdString);
			GetFileTempNameOut getFileUploadIdOutput = remoteStudioService.getFileUploadId(getFileUploadIdIn);
			logger.fine("Richiesto fileUploadId: " + getFileUploadIdOutput.getFileUploadId());
			// Upload file
			String uploadFileTicketIdString2 = getPjResultFile2();
			UploadFileIn uploadFileIn = new UploadFileIn();
			uploadFileIn.setTicketId(uploadFileTicketIdString2);
			uploadFileIn.setFile(readFileBytes(documentPath));
			// The length is taken from the bytes actually read, not from the file size on disk.
			uploadFileIn.setFileLength(new Long(uploadFileIn.getFile().length));
			uploadFileIn.setFileUploadId(getFileUploadIdOutput.getFileUploadId());
			// The MD5 hash is computed over the same byte array that is sent.
			uploadFileIn.setMD5Hash(CarrierUtils.md5Of(uploadFileIn.getFile()));
			UploadFileOut uploadFileOutput = remoteStudioService.uploadFile(uploadFileIn);
			logger.fine("Completato l'ulpload del file: " + uploadFileOutput.getCode());
			// Post document
			String uploadDocumentTicketIdString = getPjResultFile2();
			PostDocumentIn postDocumentIn = new PostDocumentIn();
			postDocumentIn.setTicketId(uploadDocumentTicketIdString);
			Document doc = new Document();
			doc.setStructureCode(remoteStudioConfig.getIdStruttura());
			doc.setGroupCode(remoteStudioConfig.getIdGruppo());
			doc.setCustomerCode(documento.getAnagrafica().getId());
			doc.setCodiceFiscale(documento.getAnagrafica().getCodiceFiscale());
			doc.setPartitaIva(documento.getAnagrafica().getPartitaIva());
			doc.setCompanyName(documento.getAnagrafica().getDenominazione());
			doc.setOperatorCode(operatorLogin);
			doc.setDocumentName(new File(documentPath).getName());
			// The type is always sent as PDF, whatever the file extension is.
			doc.setDocumentType("application/pdf");
			// This reuses the id from the first call, which links the posted record to the
			// uploaded bytes.
			doc.setFileUploadId(getFileUploadIdOutput.getFileUploadId());
			doc.setUploadDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(cal));
			doc.setDocumentYear(new Integer(documento.getAnno()));
			doc.setSubModelId(documento.getSottomodello().getId());
			doc.setVisible(documentVisible);
			doc.setArchived(documentArchived);
			if (documentArchived) {
				doc.setArchiviationDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(cal));
			}
			doc.setHistoricized(documentHistoricized);
			if (documentHistoricized) {
				doc.setHistoricizingDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(cal));
			}
			postDocumentIn.setDocument(doc);
			PostDocumentOut postDocumentOutput = remoteStudioService.postDocument(postDocumentIn);
			logger.fine("Completata l'operazione postDocument: " + postDocumentOutput.getDocumentId());
			message.setReference(postDocumentOutput.getDocumentId());
			message.setStatus(CarrierMessage.Status.sent);
			return message;
		} catch (RSServiceException_Exception e) {
			// AUT00001 is handled as bad credentials. Any other fault code becomes a 500 whose
			// text holds both the code and the message.
			String errorCode = e.getFaultInfo().getCode();
			if ("AUT00001".equals(errorCode)) {
				loginFailed = true;
				throw new CommandFailure(401L, "Login/password di Remote Studio errate.");
			} else {
				throw new CommandFailure(500L, errorCode + " - " + e.getMessage());
			}
		} catch (DigestException e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (DatatypeConfigurationException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	}

	/**
	 * Files larger than 8388608 bytes (8 × 1024 × 1024) are refused with code 10050, and a file of
	 * exactly that size is accepted. The limit also keeps the int cast of the length in range. For
	 * a missing file, File.length returns 0, so the size check passes and the FileInputStream
	 * constructor then throws FileNotFoundException, which is reported as code 10000.
	 */
	private static byte[] readFileBytes(String path) throws CommandFailure {
		FileInputStream in = null;
		try {
			File file = new File(path);
			if (file.length() > 8388608L) {
				throw new CommandFailure(10050L, "Il file supera la dimensione massima: 8 MB.");
			}
			byte[] buffer = new byte[(int) file.length()];
			in = new FileInputStream(file);
			in.read(buffer);
			return buffer;
		} catch (FileNotFoundException e) {
			throw new CommandFailure(10000L, "File non trovato: " + path);
		} catch (IOException e) {
			throw new CommandFailure(10000L, "Errore durante l'accesso al file: " + path);
		} finally {
			// Errors on close are ignored, so the buffer already returned or the CommandFailure
			// already thrown is kept.
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {}
		}
	}

	/**
	 * Asks the service for a new ticket using the rsAccess credentials built in initialize, and
	 * returns its UUID. A service fault here, including AUT00001, reaches the catch in
	 * processDocument.
	 */
	private String getPjResultFile2() throws RSServiceException_Exception {
		GetTicketIdIn getTicketIdIn = new GetTicketIdIn();
		getTicketIdIn.setRsaccess(rsAccess);
		GetTicketIdOut getTicketIdOut = remoteStudioService.getTicketId(getTicketIdIn);
		logger.fine("Richiesto uuid: " + getTicketIdOut.getUUID());
		return getTicketIdOut.getUUID();
	}
}
