/*
 * Downloads the webdesk attachments named by a list of codes into a folder and reports the outcome
 * of each one. A single fiscal-declarations client and credential are built first. For each code,
 * the attachment's info is fetched, its bytes are downloaded and written to a file, and the byte
 * count is checked against the declared size. Web-service faults and I/O errors are recorded on
 * that attachment and the loop moves on. The totals of processed and failed attachments go into
 * the 200 output with the per-attachment results.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliService;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceScaricaAllegatoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.OneriInfoAllegato;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskOneriAttachDownloadType;
import it.wki.sispac.carrier.xml.carrieroutput.AttachWebdeskResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

public class WebdeskOneriAttachDownloadCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	private static final Logger logger = Logger.getLogger(WebdeskOneriAttachDownloadCommand.class.getName());
	/**
	 * The output factory is created lazily on first use and then shared by all instances.
	 */
	private static ObjectFactory objectFactory;
	
	@Override
	public final String getCommandName() {
		return "webdesk-oneri-attach-download";
	}

	public WebdeskOneriAttachDownloadCommand(CarrierSession carrierSession, CarrierInput input) {
		super(carrierSession, input);
	}
	
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		if (objectFactory == null)
			objectFactory = new ObjectFactory();
		AttachWebdeskResultType attachWebdeskResultType = objectFactory.createAttachWebdeskResultType();
		WebdeskOneriAttachDownloadType webdeskOneriAttachDownloadType = getInput().getOperation().getWebdeskOneriAttachDownload();
		WebdeskServiceFactory.getInstance().setTimeout(webdeskOneriAttachDownloadType.getTimeout());
		IWSDichiarazioniFiscaliService wsDichiarazioniFiscaliService = WebdeskServiceFactory.getInstance().getWsDichiarazioniFiscali(WebdeskEnvironment.fromString(webdeskOneriAttachDownloadType.getEnvironment().value()));
		logger.info("Ottenuto l'accesso al web-service.");
		WebdeskServiceFactory.getInstance().applyTimeout(wsDichiarazioniFiscaliService, webdeskOneriAttachDownloadType.getTimeout());
		// This local fiscal-service factory shadows the static output factory for the rest of the
		// method.
		it.wki.sispac.carrier.external.webdesk.fiscale.ObjectFactory objectFactory = new it.wki.sispac.carrier.external.webdesk.fiscale.ObjectFactory();
		Credential credential = objectFactory.createCredential();
		JAXBElement<String> studio = objectFactory.createCredentialStudio(webdeskOneriAttachDownloadType.getStudio());
		JAXBElement<String> login = objectFactory.createCredentialLogin(webdeskOneriAttachDownloadType.getLogin());
		JAXBElement<String> password = null;
		
		// When BPWDPS is set and not empty, its decrypted value is used as the password; otherwise
		// the password comes from the input.
		String envBpWdPs = System.getenv("BPWDPS");
		if (envBpWdPs != null && !envBpWdPs.isEmpty()) {
			password = objectFactory.createCredentialPassword(BPCrypt.decrypt(envBpWdPs));
		} else password = objectFactory.createCredentialPassword(webdeskOneriAttachDownloadType.getPassword());
		
		credential.setStudio(studio);
		credential.setLogin(login);
		credential.setPassword(password);
		
		int processed = 0;
		int error = 0;
		
		// The total is the number of codes requested, set before any download is tried.
		attachWebdeskResultType.setTotal(webdeskOneriAttachDownloadType.getOnereAttach().getAttachCode().size());
		for(String attachCode : webdeskOneriAttachDownloadType.getOnereAttach().getAttachCode()) {
			FileOutputStream out = null;
			ByteArrayInputStream in = null;
			long fileSize = 0;
			AttachWebdeskResultType.OneriAttach oneriAttach = new AttachWebdeskResultType.OneriAttach();
			oneriAttach.setAttachCode(attachCode);
			try {
				// L'errore viene annullato solo se il download va a buon fine.
				error++;
				OneriInfoAllegato oneriInfoAllegato = wsDichiarazioniFiscaliService.informazioniAllegato(credential, attachCode);
				byte[] buffer;
				int len;
				// The declared size is kept so the byte count written below can be compared with
				// it.
				long expectedSize = oneriInfoAllegato.getSize();
				String fileExt = "";
				// The extension is taken from the last dot of the file name, so "ricevuta.pdf"
				// gives ".pdf" and a name with no dot gives an empty extension.
				int indexPoint = oneriInfoAllegato.getNomeFile().getValue().lastIndexOf(".");
				if (indexPoint != -1) 
					fileExt = oneriInfoAllegato.getNomeFile().getValue().substring(indexPoint);
				// The numeric suffix is the number of successful downloads so far, not the code's
				// position in the list. After two successes, the third file is saved as rpn2 plus
				// its extension.
				oneriAttach.setAttachFile(webdeskOneriAttachDownloadType.getDownloadFolder() + File.separatorChar + "rpn" + new Integer(processed).toString().trim() + fileExt);
				logger.info("Consumato il metodo informazioniAllegato");
				File attachFile = new File(webdeskOneriAttachDownloadType.getDownloadFolder() + File.separatorChar + "rpn" + new Integer(processed).toString().trim() + fileExt);
				out = new FileOutputStream(attachFile);
				in = new ByteArrayInputStream(wsDichiarazioniFiscaliService.scaricaAllegato(credential, oneriInfoAllegato.getIdAllegato()));
				buffer = new byte[4096];
				// Reading happens in 4096-byte chunks from the downloaded array, and fileSize adds
				// up each chunk so the total can be checked.
				while ((len = in.read(buffer)) != -1) {
					fileSize += len;
					out.write(buffer, 0, len);
				}			
				// The stream is closed before the size check, and setting out to null keeps the
				// finally block from closing it a second time.
				closeQuietly(out); out = null;
				// On a size mismatch the file stays on disk but the attachment is reported with an
				// error and still counted in error.
				if (fileSize != expectedSize) {
					oneriAttach.setAttachError("Errata dimensione del file allegato!");
				} else {
					processed++;
					error--;
				}
			} catch (IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage faultMessage) {
				// A fault on one attachment is logged and recorded on its entry, and the loop goes
				// on to the next code; other runtime exceptions are not caught and end the whole
				// command.
				logger.severe(describeFault(faultMessage.getFaultInfo()));
				oneriAttach.setAttachError(describeFault(faultMessage.getFaultInfo()));
			} catch (IWSDichiarazioniFiscaliServiceScaricaAllegatoWebSuiteWSFaultFaultFaultMessage faultMessage) {
				logger.severe(describeFault(faultMessage.getFaultInfo()));
				oneriAttach.setAttachError(describeFault(faultMessage.getFaultInfo()));
			} catch (IOException ioe) {
				logger.severe(ioe.getMessage());
				oneriAttach.setAttachError(ioe.getMessage());
			} finally {
				if (in != null)
					closeQuietly(in); 
				if (out != null)
					closeQuietly(out);
			}
			attachWebdeskResultType.getOneriAttach().add(oneriAttach);
		}		
		// Example: with three codes where one fault occurs, error is 1 and processed is 2, while
		// total stays 3.
		attachWebdeskResultType.setError(error);
		attachWebdeskResultType.setProcessed(processed);
		CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
		carrierOutput.setAttachWebdeskResult(attachWebdeskResultType);
		CarrierResponses.writeOutput(getSession(), carrierOutput);
	}
	/**
	 * This joins the fault's error code and message with " - ", which is used both for the log and
	 * for the attachment error.
	 */
	private static String describeFault(WebSuiteWSFault webSuiteWSFault) {
		return webSuiteWSFault.getCodeError().getValue() + " - " + webSuiteWSFault.getMessage().getValue();
	}
}
