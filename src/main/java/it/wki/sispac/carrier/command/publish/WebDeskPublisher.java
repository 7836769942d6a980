/*
 * Uploads a document file to the WebDesk publisher web service, then publishes it to a customer.
 * publish builds an upload request from the document's model, branch and cost-centre data and
 * obtains a request id. It then streams the file in chunks tagged with that id and their byte
 * offset, and publishes the request id to a customer selected by fiscal code or by mnemonic code.
 * getService creates the client, the credential and the buffer size on first use, and publish
 * needs that first call to happen before credential or bufferSize is read. Web-service faults and
 * file errors become CommandFailure with code 500.
 */
package it.wki.sispac.carrier.command.publish;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.command.DocumentPublisherCommand;
import it.wki.sispac.carrier.external.webdesk.publisher04.ArrayOfUpdCentroDiCosto;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteFiscale;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04GetRequestIdWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.publisher04.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.publisher04.UpdCentroDiCosto;
import it.wki.sispac.carrier.external.webdesk.publisher04.UploadData;
import it.wki.sispac.carrier.external.webdesk.publisher04.UploadRequest03;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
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

public class WebDeskPublisher implements DocumentPublisher {

	// Logger
	private static final Logger logger = Logger.getLogger(WebDeskPublisher.class.getName());

	// publisher
	private ObjectFactory factory = new ObjectFactory();
	/**
	 * Supplies the publisher configuration read by getService and the document description used in
	 * the upload request.
	 */
	private DocumentPublisherCommand context = null;
	/**
	 * Default of 1,024,000 bytes per upload chunk. The first getService call replaces it, and
	 * because that call happens before the chunk buffer is allocated, the server value is the one
	 * used.
	 */
	private int bufferSize = 1024 * 1000; // possibile override dalla response del getBufferSize(...)
	/**
	 * Stays null until getService runs. Every service call passes it as its first argument.
	 */
	private Credential credential = null;
	/**
	 * Cached client, so configuration, password decryption and the buffer-size query happen once
	 * per publisher instance.
	 */
	private IWSPublisherService04 service = null;

	private IWSPublisherService04 getService() {
		if (service == null) {
			PublisherType publisherConfig = context.getInput2().getOperation().getDocumentManagement().getPublisher();
			// The configured environment enum value is turned into a string and mapped to a
			// WebdeskEnvironment to pick the endpoint; the configured timeout is then applied to
			// that client.
			service = WebdeskServiceFactory.getInstance().getWsPublisherService04(WebdeskEnvironment.fromString(publisherConfig.getEnvironment().value()));
			WebdeskServiceFactory.getInstance().applyTimeout(service, publisherConfig.getTimeout());
			JAXBElement<String> studio = factory.createCredentialStudio(publisherConfig.getStudio());
			JAXBElement<String> login = factory.createCredentialLogin(publisherConfig.getLogin());
			// La password cifrata nella variabile d'ambiente ha precedenza su quella configurata
			String carrierPwdPS = System.getenv("BPWDPS");
			JAXBElement<String> password;
			// A non-empty BPWDPS environment variable is decrypted with BPCrypt and overrides the
			// password from configuration; an unset or empty variable falls back to the configured
			// one.
			if(carrierPwdPS != null && !carrierPwdPS.isEmpty()) {
				password = factory.createCredentialPassword(BPCrypt.decrypt(carrierPwdPS));
			} else {
				password = factory.createCredentialPassword(publisherConfig.getPassword());
			}
			// Aggiornamento utilizzo Buffer
			bufferSize = service.getBufferSize();
			// Settup credential
			credential = factory.createCredential();
			// Studio, login and password are wrapped as JAXB elements by the ObjectFactory before
			// being set on the credential.
			credential.setStudio(studio);
			credential.setLogin(login);
			credential.setPassword(password);
		}
		return service;
	}

	/**
	 * Costruttore.
	 * 
	 * @param context
	 */
	public WebDeskPublisher(DocumentPublisherCommand context) {
		this.context = context;
	}

	/**
	 * Pubblica il documento alla destinazione specificata dal publisher.
	 * 
	 * @param key
	 *          Percorso del file del documento.
	 * @param documento
	 *          Documento oggetto di pubblicazione.
	 * @throws CommandFailure
	 *           Errore durante la pubblicazione.
	 */
	@Override
	public final CarrierMessage publish(String key, Documento documento, CarrierMessage msg) throws CommandFailure {
		try {
			// Prepare upload request data
			UploadRequest03 uploadRequest = factory.createUploadRequest03();
			// Only the file name, not the directory path, is sent as the destination name; the
			// full key is still used for hashing and reading.
			File documentFile = new File(key);
			JAXBElement<String> destinationFileName = factory.createUploadRequestDestinationFileName(documentFile.getName());
			// The MD5 of the whole file is computed before any call; a DigestException is caught
			// below and reported as failure 500.
			JAXBElement<String> md5Hash = factory.createUploadRequestMd5Hash(CarrierUtils.md5OfFile(key));
			JAXBElement<String> contentType = factory.createUploadRequestContentType("application/pdf");
			JAXBElement<String> descrizione = factory.createUploadRequestDescrizione(context.describeDocument(documento));
			JAXBElement<String> gruppoId = null;
			JAXBElement<String> modelloId = null;
			JAXBElement<String> modelloDescrizione = null;
			JAXBElement<String> sottoModelloId = null;
			JAXBElement<String> sottoModelloDescrizione = null;
			// With no sottomodello, all five model fields stay null. With a sottomodello but no
			// modello, only the sottomodello id and description are filled.
			if (documento.getSottomodello() != null) {
				if (documento.getSottomodello().getModello() != null) {
					gruppoId = factory.createUploadRequestGruppoId(String.valueOf(documento.getSottomodello().getModello()
							.getGruppo()));
					modelloId = factory.createUploadRequestModelloId(documento.getSottomodello().getModello().getId());
					modelloDescrizione = factory.createUploadRequestModelloDescrizione(documento.getSottomodello()
							.getModello().getDescrizione());
				}
				sottoModelloId = factory.createUploadRequestSottoModelloId(documento.getSottomodello().getId());
				sottoModelloDescrizione = factory.createUploadRequestSottoModelloDescrizione(documento.getSottomodello()
						.getDescrizione());
			}
			uploadRequest.setDestinationFileName(destinationFileName);
			// The file length is cast to int here. The 1 GB limit is checked only later, after the
			// request id has been obtained.
			uploadRequest.setSize(new Integer((int) documentFile.length()));
			uploadRequest.setMd5Hash(md5Hash);
			uploadRequest.setContentType(contentType);
			uploadRequest.setAnno((short) documento.getAnno());
			uploadRequest.setDescrizione(descrizione);
			uploadRequest.setGruppoId(gruppoId);
			uploadRequest.setModelloId(modelloId);
			uploadRequest.setModelloDescrizione(modelloDescrizione);
			uploadRequest.setSottoModelloId(sottoModelloId);
			uploadRequest.setSottoModelloDescrizione(sottoModelloDescrizione);
			ArrayOfUpdCentroDiCosto arrayOfUpdCentroDiCosto = factory.createArrayOfUpdCentroDiCosto();
			if (documento.getAziendaPaghe() != null) {
				uploadRequest
						.setCodiceFiliale(factory.createUploadRequest02CodiceFiliale(documento.getAziendaPaghe()
								.getCodiceFiliale()));
				uploadRequest.setDescrizioneFiliale(factory.createUploadRequest02DescrizioneFiliale(documento
						.getAziendaPaghe().getDescrizioneFiliale()));
				// genero array centri di costo
				for (int cc = 1; cc <= documento.getAziendaPaghe().getLenghtCentriDiCosto(); cc++) {
					// Cost-centre indexes run from 1 up to getLenghtCentriDiCosto inclusive;
					// entries with a null or empty code are skipped, e.g. codes "A", "", "B" yield
					// two entries.
					if (documento.getAziendaPaghe().getCodiceCentroDiCosto(cc) != null
							&& !documento.getAziendaPaghe().getCodiceCentroDiCosto(cc).isEmpty()) {
						UpdCentroDiCosto updCentroDiCosto = factory.createUpdCentroDiCosto();
						updCentroDiCosto.setCodice(factory.createCdCDipendenteGWCodice(documento.getAziendaPaghe()
								.getCodiceCentroDiCosto(cc)));
						updCentroDiCosto.setDescrizione(factory.createUpdCentroDiCostoDescrizione(documento
								.getAziendaPaghe().getDescrizioneCentroDiCosto(cc)));
						updCentroDiCosto.setLivello(new Integer(documento.getAziendaPaghe().getLivelloCentroDiCosto(cc)));
						arrayOfUpdCentroDiCosto.getUpdCentroDiCosto().add(updCentroDiCosto);
					}
				}
				// The cost-centre list is attached only when at least one entry survived the
				// filter; otherwise the request carries no cost centres.
				if (!arrayOfUpdCentroDiCosto.getUpdCentroDiCosto().isEmpty()) {
					uploadRequest.setCentriDiCosto(factory.createUploadRequest02CentriDiCosto(arrayOfUpdCentroDiCosto));
				}
			}
			// Initialization/Request id retrieval
			logger.fine("Richiamo il metodo getRequestId per il messaggio <" + documento.getDescrizione() + ">");
			// Java evaluates getService() before the credential argument, so on the first publish
			// this call fills credential before it is passed.
			String requestId = getService().getRequestId(credential, uploadRequest);
			logger.fine("Ottenuto il requestId: <" + requestId + ">");
			// Upload file
			UploadData uploadData = factory.createUploadData();
			FileInputStream stream = null;
			try {
				stream = new FileInputStream(key);
				// The threshold is 1,073,741,824 bytes. The stream is already open at this point,
				// and the finally block closes it when this failure is thrown.
				if (documentFile.length() > (1024 * 1024 * 1024)) // 1Gb threshold
				{
					throw new CommandFailure(10000L,
							"Il documento supera la dimensione massima consentita: 1024 MB.");
				}

				// leggiamo dallo stream segmenti di 'bufferSize' byte.
				byte[] chunkBuffer = new byte[bufferSize];
				// Running byte position in the file, sent with each chunk so the server can place
				// it.
				long offset = 0;
				long totSize = documentFile.length();
				logger.fine("Effettuo l'upload del file <" + key + ">");
				uploadData.setRequestId(requestId);
				uploadData.setSize(new Integer((int) totSize));
				int cntRead;
				// With a 1,024,000-byte buffer and a 2,500,000-byte file, chunks go out at offsets
				// 0, 1,024,000 and 2,048,000, the last carrying 452,000 bytes.
				while ((cntRead = stream.read(chunkBuffer)) != -1) {
					String s;
					logger.finest("Invio segmento di " + cntRead + " byte.");

					// A read that fills the buffer sends it as is. The same uploadData object is
					// reused for every chunk, with content and offset overwritten each time.
					if (cntRead == chunkBuffer.length) {
						// si può usare il buffer direttamente
						uploadData.setContent(factory.createUploadDataContent(chunkBuffer));
						uploadData.setOffset(new Integer((int) offset));
						logger.finest("A. Effettuo la chiamata al metodo di upload.");
						s = getService().uploadFile(credential, uploadData);
					} else {
						// è il caso terminale quindi facciamo una copia solamente sui cntRead byte
						byte[] chunkBufferTerminal = Arrays.copyOf(chunkBuffer, cntRead);
						// costruiamo l'array di byte con dimensione cntRead ed effettuiamo l'upload
						uploadData.setContent(factory.createUploadDataContent(chunkBufferTerminal));
						uploadData.setOffset(new Integer((int) offset));
						logger.finest("B. Effettuo la chiamata al metodo di upload.");
						s = getService().uploadFile(credential, uploadData);
					}
					logger.finest("Chiamata al metodo di upload completato: " + s);
					// nuovo offset
					offset += cntRead;

				}
				logger.finest("Upload documento completato <" + documento.getDescrizione() + ">");
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
			// Customer address publishing
			CustomersFilter customerFilter = factory.createCustomersFilter();
			CustomerType customerType = CustomerType.PHYSICAL_PERSON;
			String customerCode = null;
			String fiscalCode = null;
			// Data for the parent company (ditta madre) takes precedence over the document's
			// anagrafica whenever a parent company code is present.
			if (documento.getAziendaPaghe() != null && documento.getAziendaPaghe().getCodiceDittaMadre() != null) {
				customerCode = CarrierUtils.trimTrailing(documento.getAziendaPaghe().getCodiceDittaMadre());
				fiscalCode = documento.getAziendaPaghe().getCodiceFiscaleDittaMadre();
				// A code starting with "1" marks a legal person; any other code keeps the
				// physical-person default.
				if (documento.getAziendaPaghe().getCodiceDittaMadre().startsWith("1")) {
					customerType = CustomerType.LEGAL_PERSON;
				}
			} else {
				customerCode = CarrierUtils.trimTrailing(documento.getAnagrafica().getMnemonicCode());
				fiscalCode = documento.getAnagrafica().getCodiceFiscale();
				// Determina tipo soggetto per la pubblicazione
				if (documento.getAnagrafica().getId().startsWith("1")) {
					customerType = CustomerType.LEGAL_PERSON;
				}
			}
			FiltroClienteFiscale filtroCodFiscale = factory.createFiltroClienteFiscale();
			filtroCodFiscale.setCodiceFiscale(factory.createFiltroClienteFiscaleCodiceFiscale(fiscalCode));
			filtroCodFiscale.setTipoSoggetto(customerType);
			FiltroClienteCodice filtroCodCliente = factory.createFiltroClienteCodice();
			filtroCodCliente.setCodiceMnemonico(factory.createFiltroClienteCodiceCodiceMnemonico(customerCode));
			filtroCodCliente.setTipoSoggetto(customerType);
			// A non-empty fiscal code selects the customer by fiscal data; otherwise the mnemonic
			// code is used. Both filters carry the same customer type.
			if (fiscalCode != null && !fiscalCode.isEmpty()) {
				customerFilter.setSelezionaPerDatiFiscali(factory
						.createCustomersFilterSelezionaPerDatiFiscali(filtroCodFiscale));
			} else {
				customerFilter.setSelezionaPerCodice(factory.createCustomersFilterSelezionaPerCodice(filtroCodCliente));
			}
			getService().publishAtCustomer(credential, requestId, customerFilter, true);
			// The message is marked sent only after publishAtCustomer returns. The request id is
			// stored as recipient and the sottomodello description, if any, as reference.
			msg.setStatus(Status.sent);
			msg.setRecipient(requestId);
			msg.setReference(documento.getSottomodello() != null ? documento.getSottomodello().getDescrizione() : null);
			logger.finest("Pubblicazione documento completata <" + documento.getDescrizione() + ">");

		} catch (DigestException e) {
			// All handled failures map to code 500, and the web-service faults are also logged at
			// severe level with their code and message.
			throw new CommandFailure(500L, "Errore durante il calcolo dell'impronta MD5 di " + key);
		} catch (IWSPublisherService04GetRequestIdWebSuiteWSFaultFaultFaultMessage e) {
			logger.severe(describeFault(e.getFaultInfo()));
			throw new CommandFailure(500L, "Errore durante la chiamata a getRequestId: "
					+ describeFault(e.getFaultInfo()));
		} catch (IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage e) {
			logger.severe(describeFault(e.getFaultInfo()));
			throw new CommandFailure(500L, "Errore durante la chiamata a uploadFile: "
					+ describeFault(e.getFaultInfo()));
		} catch (FileNotFoundException e) {
			logger.severe(e.getMessage());
			throw new CommandFailure(500L, "Errore durante l'accesso al documento: " + e.getMessage());
		} catch (IOException e) {
			logger.severe(e.getMessage());
			throw new CommandFailure(500L, "Errore durante la lettura del documento: " + e.getMessage());
		} catch (IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage e) {
			logger.severe(describeFault(e.getFaultInfo()));
			throw new CommandFailure(500L, "Errore durante la chiamata a publishAtCustomerCreationControl: "
					+ describeFault(e.getFaultInfo()));
		}
		// The same msg passed in is returned, updated in place.
		return msg;
	}

	/**
	 * Riepiloga le informazioni ritornate in caso di fault.
	 * 
	 * @param e
	 *          Informazioni di fault.
	 * @return Informazioni sul fault ritornate.
	 */
	private static String describeFault(WebSuiteWSFault e) {
		// The fault is summarised as "code - message", e.g. code E1 with message Timeout gives "E1
		// - Timeout".
		String codiceErrore = e.getCodeError().getValue();
		String descrizione = e.getMessage().getValue();
		return codiceErrore + " - " + descrizione;
	}
}
