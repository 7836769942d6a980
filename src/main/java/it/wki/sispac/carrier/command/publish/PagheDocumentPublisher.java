/*
 * Publishes a PDF to a payroll web service in three calls made in order. First,
 * richiediPublicazione registers upload metadata built from the Documento and returns a request
 * id. Then caricaDocumento is called once per buffer-sized chunk of the file, with that id and the
 * chunk's offset. Finally, pubblicaDocumentoConCreazioneCustomerEmployee publishes the uploaded
 * file to the employee in the document's anagrafica, identified through either a tax-code filter
 * or a mnemonic-code filter. The service proxy, the credential and the chunk size are set up
 * lazily by the first getService call and reused by later publish calls on the same instance.
 * Failures from file access, hashing and each service call become a CommandFailure with code 500,
 * and a file over 1 GiB fails with code 10000.
 */
package it.wki.sispac.carrier.command.publish;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.DocumentPublisherCommand;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.webdesk.publisher04.ArrayOfUpdCentroDiCosto;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.paghe04.Dipendente;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteFiscale;
import it.wki.sispac.carrier.external.webdesk.paghe04.IWSPagheService04;
import it.wki.sispac.carrier.external.webdesk.paghe04.IWSPagheService04CaricaDocumentoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.paghe04.IWSPagheService04PubblicaDocumentoConCreazioneCustomerEmployeeWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.paghe04.IWSPagheService04RichiediPublicazioneWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.paghe04.IdentificaPerPubblicazione;
import it.wki.sispac.carrier.external.webdesk.paghe04.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.publisher04.UpdCentroDiCosto;
import it.wki.sispac.carrier.external.webdesk.publisher04.UploadData;
import it.wki.sispac.carrier.external.webdesk.publisher04.UploadRequest03;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.util.DigestException;
import it.wki.sispac.carrier.xml.carrierinput.PublisherType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

/**
 * Concrete implementation of DocumentPublisher to send a document to the
 * electronic filing system called Paghe 04.
 * 
 */
public class PagheDocumentPublisher implements DocumentPublisher {

	private static final Logger logger = Logger.getLogger(PagheDocumentPublisher.class.getName());
	/**
	 * Single JAXB factory that builds every request object and element wrapper used in publish.
	 */
	private ObjectFactory factory = new ObjectFactory();
	private DocumentPublisherCommand carrier = null;
	/**
	 * Upload chunk size in bytes. The default is replaced by the size the service reports once
	 * getService runs, and restored when that size exceeds the JVM's free memory.
	 */
	private int bufferSize = 1024000;
	
	/**
	 * Both stay null until the first getService call, which fills them together; credential is
	 * passed to the service only after getService has returned.
	 */
	private Credential credential = null;
	private IWSPagheService04 service = null;

	/**
	 * Only keeps the command, whose input holds the publisher settings and which describes
	 * documents; no service is contacted here.
	 */
	public PagheDocumentPublisher(DocumentPublisherCommand carrier) {
		this.carrier = carrier;
	}

	/**
	 * Builds the proxy on first use from the publisher settings in the command input. Environment
	 * and timeout configure the proxy, studio, login and password form the credential, and the
	 * server's transmission buffer size becomes the chunk size. Later calls return the cached
	 * proxy without reading the settings again.
	 */
	private IWSPagheService04 getService() {
		if (service == null) {
			PublisherType pt = carrier.getInput().getOperation().getDocumentManagement().getPublisher();
			service = WebdeskServiceFactory.getInstance().getWsPagheService04(
					WebdeskEnvironment.fromString(pt.getEnvironment().value()));
			WebdeskServiceFactory.getInstance().applyTimeout(service, pt.getTimeout());

			JAXBElement<String> studio = this.factory.createCredentialStudio(pt.getStudio());
			JAXBElement<String> login = this.factory.createCredentialLogin(pt.getLogin());
			JAXBElement<String> pwd = null;
			String pwdenv;
			// A non-empty BPWDPS environment variable takes precedence over the configured
			// password, and its value is decrypted with BPCrypt first; an unset or empty variable
			// falls through to the password in the publisher settings.
			if ((pwdenv = System.getenv("BPWDPS")) != null && !pwdenv.isEmpty()) {
				pwd = this.factory.createCredentialPassword(BPCrypt.decrypt(pwdenv));
			} else {
				pwd = this.factory.createCredentialPassword(pt.getPassword());
			}
			
			// The server's preferred chunk size is kept only if it fits in the currently free
			// heap. For example, a reported 50 MB with 30 MB free falls back to 1024000 bytes.
			bufferSize = service.dimensioneBufferTrasmissione();
			if(bufferSize > Runtime.getRuntime().freeMemory())
				bufferSize = 1024000;

			credential = this.factory.createCredential();
			credential.setStudio(studio);
			credential.setLogin(login);
			credential.setPassword(pwd);
		}
		return service;
	}

	/**
	 * @see DocumentPublisher#publish(String,Documento,CarrierMessage)
	 */
	@Override
	public final CarrierMessage publish(String fileName, Documento doc, CarrierMessage msg)
			throws CommandFailure {
		try {
			// Upload metadata comes from the file (name, length, MD5) and the document's year,
			// model and submodel; the content type is always sent as PDF.
			UploadRequest03 req = this.factory.createUploadRequest03();

			File file = new File(fileName);
			JAXBElement<String> destFN = this.factory.createUploadRequestDestinationFileName(file.getName());
			JAXBElement<String> hash = this.factory.createUploadRequestMd5Hash(CarrierUtils.md5OfFile(fileName));
			JAXBElement<String> contType = this.factory.createUploadRequestContentType("application/pdf");
			JAXBElement<String> descr = this.factory.createUploadRequestDescrizione(carrier.describeDocument(doc));
			JAXBElement<String> gruppoId = this.factory.createUploadRequestGruppoId(String.valueOf(
					doc.getSottomodello().getModello().getGruppo()));
			JAXBElement<String> modelloId = this.factory.createUploadRequestModelloId(doc.getSottomodello().getModello().getId());
			JAXBElement<String> modelloDesc = this.factory.createUploadRequestModelloDescrizione(doc.getSottomodello().getModello()
					.getDescrizione());
			JAXBElement<String> sottoModelloId = this.factory.createUploadRequestSottoModelloId(doc.getSottomodello().getId());
			JAXBElement<String> sottoModelloDesc = this.factory.createUploadRequestSottoModelloDescrizione(doc.getSottomodello()
					.getDescrizione());
			req.setDestinationFileName(destFN);
			req.setSize(new Integer((int) file.length()));
			req.setMd5Hash(hash);
			req.setContentType(contType);
			req.setAnno((short) doc.getAnno());
			req.setDescrizione(descr);
			req.setGruppoId(gruppoId);
			req.setModelloId(modelloId);
			req.setModelloDescrizione(modelloDesc);
			req.setSottoModelloId(sottoModelloId);
			req.setSottoModelloDescrizione(sottoModelloDesc);
			// Dati filiale
			if (doc.getAziendaPaghe() != null) {
				req.setCodiceFiliale(this.factory.createUploadRequest02CodiceFiliale(doc.getAziendaPaghe().getCodiceFiliale()));
				req.setDescrizioneFiliale(this.factory.createUploadRequest02DescrizioneFiliale(doc.getAziendaPaghe().getDescrizioneFiliale()));
				ArrayOfUpdCentroDiCosto array = this.factory.createArrayOfUpdCentroDiCosto();
				// Cost-centre indices are 1-based and run up to getLenghtCentriDiCosto()
				// inclusive. Entries with a null or empty code are skipped, and the level sent is
				// the entry's position.
				for (int i = 1; i <= doc.getAziendaPaghe().getLenghtCentriDiCosto(); i++) {
					if (doc.getAziendaPaghe().getCodiceCentroDiCosto(i) != null && !doc.getAziendaPaghe().getCodiceCentroDiCosto(i).isEmpty()) {
						UpdCentroDiCosto cdc = this.factory.createUpdCentroDiCosto();
						cdc.setCodice(this.factory.createCdCDipendenteGWCodice(doc.getAziendaPaghe().getCodiceCentroDiCosto(i)));
						cdc.setLivello(new Integer(doc.getAziendaPaghe().getLivelloCentroDiCosto(i)));
						cdc.setDescrizione(this.factory.createUpdCentroDiCostoDescrizione(doc.getAziendaPaghe().getDescrizioneCentroDiCosto(i)));
						array.getUpdCentroDiCosto().add(cdc);
					}
				}
				req.setCentriDiCosto(this.factory.createUploadRequest02CentriDiCosto(array));
			}

			// Richiedo un requestId
			logger.fine(new StringBuilder("Richiamo il metodo getRequestId per il messaggio <").append(doc.getDescrizione()).append(">").toString());
			// The receiver getService() is evaluated before the arguments, so on the first call
			// the credential is already built when it is passed here. The returned id ties the
			// chunk uploads and the final publication together.
			String requestId = this.getService().richiediPublicazione(this.credential, req);
			logger.fine(new StringBuilder("Ottenuto il requestId: <").append(requestId).append(">").toString());

			// Chiedo l'upload del messaggio
			String result = "";
			UploadData up = this.factory.createUploadData();
			FileInputStream fis = new FileInputStream(fileName);
			long fileSize;
			long position = 0;
			int len = 0;
			byte[] buffer;

			// Files over 1024*1024*1024 bytes are rejected before any chunk is sent. The stream is
			// closed here because the throw skips the close after the loop.
			if (file.length() > 1024 * 1024 * 1024) {
				fis.close();
				throw new CommandFailure(10000L, "Il documento supera la dimensione massima consentita: " + 1024 + " MB.");
			}
			fileSize = file.length();
			logger.fine(new StringBuilder("Effettuo l'upload del file <").append(fileName).append(">").toString());
			up.setRequestId(requestId);
			up.setSize(new Integer((int)fileSize));
			// The buffer never exceeds the file size, so a small file is sent in a single call. A
			// 300-byte file with a 1024000-byte buffer yields a 300-byte array. An empty file
			// yields a zero-length array, on which read returns 0, so the loop ends at once and
			// nothing is uploaded.
			int size = (bufferSize <= up.getSize().intValue()) ? bufferSize : up.getSize().intValue();
			buffer = new byte[size];
			// Each chunk carries its byte offset, which advances by the bytes read. With a
			// 1024000-byte buffer and a 2500000-byte file, the offsets are 0, 1024000 and 2048000,
			// and the last chunk is 452000 bytes.
			while ((len = fis.read(buffer)) > 0) {
				logger.finest(new StringBuilder("Invio segmento di ").append(len).append(" byte.").toString());
				// A full read sends the buffer as it is. A short read, normally the last one,
				// sends a copy trimmed to len, so bytes left over from the previous chunk are not
				// uploaded.
				if (len == buffer.length) {
					up.setContent(this.factory.createUploadDataContent(buffer));
					up.setOffset(new Integer((int) position));
					logger.finest("A. Effettuo la chiamata al metodo di upload.");
					result = this.getService().caricaDocumento(this.credential, up);
				} else {
					byte[] endBuffer = Arrays.copyOf(buffer, len);
					up.setContent(this.factory.createUploadDataContent(endBuffer));
					up.setOffset(new Integer((int) position));
					logger.finest("B. Effettuo la chiamata al metodo di upload.");
					result = this.getService().caricaDocumento(this.credential, up);
				}
				logger.finest(new StringBuilder("Chiamata al metodo di upload completato: ").append(result).toString());
				position = position + len;
			}
			logger.finest(new StringBuilder("Upload documento completato <").append(doc.getDescrizione()).append(">").toString());
			fis.close();
			
			// Both filters are built here, but only one is attached to the identification: the
			// tax-code filter when a non-empty tax code was found, otherwise the mnemonic-code
			// filter.
			IdentificaPerPubblicazione ipp = this.factory.createIdentificaPerPubblicazione();
			FiltroClienteCodice fcc = this.factory.createFiltroClienteCodice();
			JAXBElement<FiltroClienteCodice> fccelem = this.factory.createIdentificaPerPubblicazioneSelezionaPerCodice(fcc);
			FiltroClienteFiscale fcf = this.factory.createFiltroClienteFiscale();
			JAXBElement<FiltroClienteFiscale> fcfelem = this.factory.createIdentificaPerPubblicazioneSelezionaPerDatiFiscali(fcf);
			// Questo valore viene lasciato a null nel caso in cui sostituito sia null.
			JAXBElement<String> cf = null;
			CustomerType ct = null;
			
			JAXBElement<String> cmc;
			
			// The parent company is used only when the payroll company has both the parent's tax
			// code and code. The subject type is a legal person when that code starts with "1",
			// otherwise a physical person.
			if(doc.getAziendaPaghe() != null && doc.getAziendaPaghe().getCodiceFiscaleDittaMadre() != null && doc.getAziendaPaghe().getCodiceDittaMadre() != null) {
				// the payroll company has a parent company
				cmc = this.factory.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(doc.getAziendaPaghe().getCodiceMnemonicoDittaMadre()));
				cf = this.factory.createFiltroClienteFiscaleCodiceFiscale(doc.getAziendaPaghe().getCodiceFiscaleDittaMadre());
				ct = (doc.getAziendaPaghe().getCodiceDittaMadre().startsWith("1")) ? CustomerType.LEGAL_PERSON : CustomerType.PHYSICAL_PERSON;
			} else {
				// use substitute company instead
				cmc = this.factory.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(doc.getSostituto().getMnemonicCode()));
		
				// The tax-code filter gets a value only when the substitute has both an id and a
				// tax code. Otherwise cf stays null and identification falls back to the mnemonic
				// code.
				if (doc.getSostituto() != null && doc.getSostituto().getId() != null && doc.getSostituto().getCodiceFiscale() != null) {
					cf = this.factory.createFiltroClienteFiscaleCodiceFiscale(doc.getSostituto().getCodiceFiscale());
					ct = (doc.getSostituto().getId().startsWith("1")) ? CustomerType.LEGAL_PERSON : CustomerType.PHYSICAL_PERSON;
				}
			}

			fcc.setCodiceMnemonico(cmc);
			// The mnemonic filter's subject type always comes from the substitute through
			// isLegalEntity, even when the mnemonic code was taken from the parent company.
			fcc.setTipoSoggetto((DocumentPublisherCommand.isLegalEntity(doc.getSostituto())) ? CustomerType.LEGAL_PERSON : CustomerType.PHYSICAL_PERSON);
			fcf.setCodiceFiscale(cf);
			fcf.setTipoSoggetto(ct);
			// A present, non-nil, non-empty tax code selects by fiscal data. A null cf, a nil
			// element or an empty string selects by mnemonic code.
			if (cf != null && !cf.isNil() && !cf.getValue().isEmpty())
				ipp.setSelezionaPerDatiFiscali(fcfelem);
			else
				ipp.setSelezionaPerCodice(fccelem);
			Dipendente d = this.factory.createDipendente();
			ipp.setDipendente(this.factory.createDipendente(d));
			// Tax code and matricola are set directly, while the other employee fields are wrapped
			// in JAXB elements by the factory.
			d.setCodiceFiscale(doc.getAnagrafica().getCodiceFiscale());
			d.setCognome(this.factory.createDipendenteCognome(doc.getAnagrafica().getCognome()));
			d.setNome(this.factory.createDipendenteNome(doc.getAnagrafica().getNome()));
			d.setMatricola(doc.getAnagrafica().getMatricola());
			d.setEMail(this.factory.createDipendenteEMail(doc.getAnagrafica().getIndirizzoEmail()));
			Boolean visibile = doc.getAnagrafica().getVisible();
			Boolean creaDipendente = doc.getAnagrafica().getCreate();

			// Publishes the uploaded file under requestId. Visibility and whether to create the
			// employee come from the anagrafica, and the last two arguments are passed as false
			// and null.
			this.getService().pubblicaDocumentoConCreazioneCustomerEmployee(
					this.credential, requestId, visibile,
					ipp, creaDipendente,
					Boolean.FALSE, null);
			

			// On success the message records the request id as recipient and the submodel
			// description as reference.
			msg.setStatus(CarrierMessage.Status.sent);
			msg.setRecipient(requestId);
			msg.setReference(doc.getSottomodello().getDescrizione());

			logger.finest(new StringBuilder("Pubblicazione documento completata <").append(doc.getDescrizione()).append(">").toString());

			return msg;

		} catch (DigestException e) {
			// Unlike the other cases, a digest failure is reported without logging, and its
			// message names the file rather than the cause.
			throw new CommandFailure(500L, 
					new StringBuilder(
							"Errore durante il calcolo dell'impronta MD5 di ").append(fileName).toString());
		} catch (FileNotFoundException e) {
			logger.severe(e.getMessage());
			throw new CommandFailure(500L, 
					new StringBuilder(
							"Errore durante l'accesso al documento: ").append(e.getMessage()).toString());
		} catch (IOException e) {
			logger.severe(e.getMessage());
			throw new CommandFailure(500L, 
					new StringBuilder(
							"Errore durante la lettura del documento: ").append(e.getMessage()).toString());
		} catch (IWSPagheService04RichiediPublicazioneWebSuiteWSFaultFaultFaultMessage e) {
			// Each service fault type names the call that failed, so the message shows which of
			// the three steps stopped publication; the fault text is built once for the log and
			// again for the failure.
			logger.severe(describeFault(e.getFaultInfo()));
			throw new CommandFailure(500L, 
					new StringBuilder("Errore durante la chiamata a richiediPublicazione: ")
					.append(describeFault(e.getFaultInfo())).toString());
		} catch (IWSPagheService04CaricaDocumentoWebSuiteWSFaultFaultFaultMessage e) {
			logger.severe(describeFault(e.getFaultInfo()));
			throw new CommandFailure(500L, 
					new StringBuilder("Errore durante la chiamata a caricaDocumento: ")
					.append(describeFault(e.getFaultInfo())).toString());
		} catch (IWSPagheService04PubblicaDocumentoConCreazioneCustomerEmployeeWebSuiteWSFaultFaultFaultMessage e) {
			logger.severe(describeFault(e.getFaultInfo()));
			throw new CommandFailure(500L, 
					new StringBuilder("Errore durante la chiamata a pubblicaDocumentoDipendente: ")
					.append(describeFault(e.getFaultInfo())).toString());
		}

	}

	/**
	 * Joins the fault's error code and message as "code - message", reading both values from their
	 * JAXB elements.
	 */
	private static String describeFault(WebSuiteWSFault f) {
		return f.getCodeError().getValue() + " - " + f.getMessage().getValue();
	}

}
