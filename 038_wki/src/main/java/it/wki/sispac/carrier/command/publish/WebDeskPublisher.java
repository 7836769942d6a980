/*
 * Uploads a PDF file to the WebDesk publisher web service and then publishes it to one customer,
 * filling in the carrier message that reports the outcome. `getService` builds the service client,
 * credential and chunk size from the carrier input on first use. `publishDocument` sends the
 * document metadata to get a request id, streams the file in buffer-sized segments under that id,
 * and publishes it to a customer found by fiscal code or by mnemonic code. Service faults, hash
 * errors and I/O errors become `CommandException`s with code 500.
 */
package it.wki.sispac.carrier.command.publish;

import it.wki.carrier.support.CarrierUtils;
import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.Carrier;
import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.external.webdesk.publisher04.ArrayOfUpdCentroDiCosto;
import it.wki.sispac.carrier.external.webdesk.publisher04.Credential;
import it.wki.sispac.carrier.external.webdesk.publisher04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.publisher04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.publisher04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.publisher04.FiltroClienteFiscale;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04GetRequestIdWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.publisher04.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.publisher04.UpdCentroDiCosto;
import it.wki.sispac.carrier.external.webdesk.publisher04.UploadData;
import it.wki.sispac.carrier.external.webdesk.publisher04.UploadRequest03;
import it.wki.sispac.carrier.external.webdesk.publisher04.WebSuiteWSFault;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.util.HashException;
import it.wki.sispac.carrier.xml.carrierinput.PublisherType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

/**
 * Holds one lazily created service client and credential per instance, so repeated publishes reuse
 * the same connection settings.
 */
public class WebDeskPublisher implements DocumentPublisher {

	private static final Logger logger = Logger
			.getLogger(WebDeskPublisher.class.getName());

	/**
	 * Builds the JAXB request objects and the optional elements that wrap nullable fields.
	 */
	private ObjectFactory factory = new ObjectFactory();

	private Carrier context = null;

	/**
	 * Null until the first `getService` call, which also fills `credential` and `bufferSize`.
	 */
	private IWSPublisherService04 service = null;

	private Credential credential = null;

	/**
	 * Defaults to 1,024,000 bytes and is replaced by the size the service reports when the client
	 * is first built.
	 */
	private int bufferSize = 1024 * 1000;

	/**
	 * Builds the client once, reading environment, timeout, studio, login and password from the
	 * publisher section of the carrier input. Later calls return the cached client without
	 * re-reading the configuration.
	 */
	@SuppressWarnings("rawtypes")
	private IWSPublisherService04 getService() {
		if (service == null) {
			PublisherType publisher = context.getInput().getOperation()
					.getDocumentManagement().getPublisher();

			service = WebdeskServiceFactory.getInstance()
					.getWsPublisherService04(
							WebdeskEnvironment.fromString(publisher
									.getEnvironment().value()));
			WebdeskServiceFactory.getInstance().applyTimeout(service,
					publisher.getTimeout());
			JAXBElement<String> studio = factory
					.createCredentialStudio(publisher.getStudio());

			JAXBElement<String> login = factory.createCredentialLogin(publisher
					.getLogin());
			JAXBElement<String> password = null;
			String clearPassword = null;
			// La password da variabile d'ambiente ha la precedenza su quella configurata.
			if ((clearPassword = System.getenv("BPWDPS")) != null && !clearPassword.isEmpty()) {
				// The environment value is decrypted with `BPCrypt` before use, while the
				// configured password is sent as given. An unset or empty variable falls back to
				// the configured one.
				password = factory.createCredentialPassword(BPCrypt
						.decrypt(clearPassword));
			} else {
				password = factory.createCredentialPassword(publisher
						.getPassword());
			}
			// Leggo la dimensione dei buffer consentita dal servizio.
			bufferSize = service.getBufferSize();

			// The credential is built only here, so any caller must go through `getService` before
			// it passes `credential` to the service.
			this.credential = factory.createCredential();
			credential.setStudio(studio);
			credential.setLogin(login);
			credential.setPassword(password);
		}
		return service;
	}

	/**
	 * Only stores the context; no service call happens until a document is published.
	 */
	public WebDeskPublisher(Carrier context) {
		this.context = context;
	}

	/**
	 * Runs three service calls in a fixed order: `getRequestId`, then `uploadFile` once per
	 * segment, then `publishAtCustomer`. Each one reuses the request id from the first call. On
	 * success it returns the same message object, marked sent and carrying that id.
	 */
	@Override
	public final CarrierMessage publishDocument(String fileName,
			Documento document, CarrierMessage message) throws CommandException {

		try {
			UploadRequest03 request = factory.createUploadRequest03();

			// Ottengo i metadati del documento.
			File file = new File(fileName);
			// Only the bare file name is sent, without its directory. The content type is always
			// declared as PDF.
			JAXBElement<String> destinationFileName = factory
					.createUploadRequestDestinationFileName(file.getName());
			JAXBElement<String> md5Hash = factory
					.createUploadRequestMd5Hash(CarrierUtils.fileMd5(fileName));
			JAXBElement<String> contentType = factory
					.createUploadRequestContentType("application/pdf");
			JAXBElement<String> descrizione = factory
					.createUploadRequestDescrizione(context.describeDocument(document));
			// These stay null, and are sent as null, unless the document has a submodel. The group
			// and model fields also need a model on that submodel.
			JAXBElement<String> gruppoId = null;
			JAXBElement<java.math.BigInteger> modelloId = null;
			JAXBElement<String> modelloDescrizione = null;
			JAXBElement<java.math.BigInteger> sottoModelloId = null;
			JAXBElement<String> sottoModelloDescrizione = null;

			// Condiziona al fatto che abbia nel repository il modello e
			// sottomodello.
			if (document.getSottomodello() != null) {
				if (document.getSottomodello().getModello() != null) {
					gruppoId = factory.createUploadRequestGruppoId(String
							.valueOf(document.getSottomodello().getModello()
									.getGruppo()));
					modelloId = factory
							.createUploadRequestModelloId(document
									.getSottomodello().getModello().getId());
					modelloDescrizione = factory
							.createUploadRequestModelloDescrizione(document
									.getSottomodello().getModello()
									.getDescrizione());
				}
				sottoModelloId = factory.createUploadRequestSottoModelloId(document.getSottomodello().getId());
				sottoModelloDescrizione = factory
						.createUploadRequestSottoModelloDescrizione(document
								.getSottomodello().getDescrizione());
			}

			request.setDestinationFileName(destinationFileName);
			request.setSize(new Integer((int) file.length()));
			request.setMd5Hash(md5Hash);
			request.setContentType(contentType);
			// The year is narrowed to `short` to fit the request field.
			request.setAnno((short) document.getAnno());
			request.setDescrizione(descrizione);
			request.setGruppoId(gruppoId);
			request.setModelloId(modelloId);
			request.setModelloDescrizione(modelloDescrizione);
			request.setSottoModelloId(sottoModelloId);
			request.setSottoModelloDescrizione(sottoModelloDescrizione);

			// se presenti i dati relativi alle filiali, li inietto nell'upload
			// request
			ArrayOfUpdCentroDiCosto updCentroDiCosto = factory
					.createArrayOfUpdCentroDiCosto();

			// Branch data is sent only for documents with a payroll company. Cost centres are read
			// at indices 1 through `getLenghtCentriDiCosto()` inclusive, and entries whose code is
			// null or empty are skipped.
			if (document.getAziendaPaghe() != null) {
				JAXBElement<String> codiceFiliale = factory
						.createUploadRequest02CodiceFiliale(document
								.getAziendaPaghe().getCodiceFiliale());
				JAXBElement<String> descrizioneFiliale = factory
						.createUploadRequest02DescrizioneFiliale(document
								.getAziendaPaghe().getDescrizioneFiliale());
				request.setCodiceFiliale(codiceFiliale);
				request.setDescrizioneFiliale(descrizioneFiliale);
				// setto i centri di costo, se presenti
				for (int i = 1; i <= document.getAziendaPaghe()
						.getLenghtCentriDiCosto(); i++) {
					if (document.getAziendaPaghe().getCodiceCentroDiCosto(i) != null
							&& !(document.getAziendaPaghe()
									.getCodiceCentroDiCosto(i).isEmpty())) {
						UpdCentroDiCosto singoloCentro = factory
								.createUpdCentroDiCosto();
						singoloCentro
								.setCodice(factory
										.createCdCDipendenteGWCodice(document
												.getAziendaPaghe()
												.getCodiceCentroDiCosto(i)));

						singoloCentro
								.setDescrizione(factory
										.createUpdCentroDiCostoDescrizione(document
												.getAziendaPaghe()
												.getDescrizioneCentroDiCosto(i)));

						singoloCentro
								.setLivello(new Integer(
										document.getAziendaPaghe()
												.getLivelloCentroDiCosto(i)));
						updCentroDiCosto.getUpdCentroDiCosto().add(
								singoloCentro);
					}
				}
				// Se ho aggiunto dei centri di costo li formalizzo.
				if (!updCentroDiCosto.getUpdCentroDiCosto().isEmpty()) {
					request.setCentriDiCosto(factory
							.createUploadRequest02CentriDiCosto(updCentroDiCosto));
				}
			}

			// Ottengo il requestId.
			logger.fine(new StringBuilder()
					.append("Richiamo il metodo getRequestId per il messaggio <")
					.append(document.getDescrizione()).append(">").toString());

			// Java evaluates `this.getService()` before its arguments. On the first call this
			// builds `credential`, so the argument read afterwards is already set.
			String requestId = this.getService().getRequestId(credential,
					request);
			logger.fine(new StringBuilder().append("Ottenuto il requestId: <")
					.append(requestId).append(">").toString());

			// Effettuo l'upload.
			UploadData uploadData = factory.createUploadData();
			// Kept outside the `try` so that the `finally` block can close the stream even when
			// the size check or an upload call throws.
			FileInputStream is = null;
			try {
				is = new FileInputStream(fileName);

				// Dimensione massima consentita: 1024 MB.
				if (file.length() > 1024 * 1024 * 1024 * 1) {
					// This `CommandException` (code 10000) matches none of the catch clauses
					// below, so it reaches the caller unchanged. A request id has already been
					// obtained at this point.
					throw new CommandException(
							10000L,
							"Il documento supera la dimensione massima consentita: 1024 MB.");
				}

				// Leggo il file a segmenti della dimensione del buffer
				byte[] buffer = new byte[bufferSize];
				// The 1,073,741,824-byte limit keeps `total` and every offset below
				// `Integer.MAX_VALUE` (2,147,483,647), so the `int` casts below keep their values.
				int read = 0;
				long offset = 0;
				long total = file.length();

				logger.fine(new StringBuilder()
						.append("Effettuo l'upload del file <").append(fileName)
						.append(">").toString());
				uploadData.setRequestId(requestId);
				uploadData.setSize(new Integer((int) total));

				// Invio del singolo segmento di documento con coda.
				while ((read = is.read(buffer)) != -1) {
					logger.finest(new StringBuilder()
							.append("Invio segmento di ").append(read)
							.append(" byte.").toString());
					String response = null;
					// Any read shorter than the buffer, not only the last, is sent as a trimmed
					// copy. With the default buffer, a 2,500,000-byte file goes out as 1,024,000
					// bytes at offset 0, 1,024,000 at 1,024,000, and 452,000 at 2,048,000.
					if (read == buffer.length) {
						// Non vi è il troncamento finale, invio il buffer
						// completo
						JAXBElement<byte[]> content = factory
								.createUploadDataContent(buffer);
						// The same buffer array is reused for each full segment and refilled by
						// the next read.
						uploadData.setContent(content);
						uploadData.setOffset(new Integer((int) offset));

						logger.finest("A. Effettuo la chiamata al metodo di upload.");
						response = getService().uploadFile(credential,
								uploadData);

					} else {
						// Vi è il troncamento finale, elimino la coda
						// fittizia del segmento
						byte[] fralement = Arrays.copyOf(buffer, read);
						JAXBElement<byte[]> content = factory
								.createUploadDataContent(fralement);
						uploadData.setContent(content);
						uploadData.setOffset(new Integer((int) offset));
						logger.finest("B. Effettuo la chiamata al metodo di upload.");
						response = getService().uploadFile(credential,
								uploadData);

					}
					logger.finest(new StringBuilder()
							.append("Chiamata al metodo di upload completato: ")
							.append(response).toString());
					// Advancing by `read`, not by the buffer length, keeps the offsets right after
					// short reads.
					offset = offset + read;
				}
				logger.finest(new StringBuilder()
						.append("Upload documento completato <").append(
								document.getDescrizione()).append(">")
						.toString());
			} finally {
				// Closing errors surface as `IOException` and map to the read-error message.
				if (is != null) {
					is.close();
				}
			}

			// Pubblico il documento.
			CustomersFilter filter = factory.createCustomersFilter();
			String codiceMnemonico = null;
			String codiceDestinatario = null;
			// Physical person is the default; only a code starting with "1" switches to legal
			// person.
			CustomerType tipoSoggetto = CustomerType.PHYSICAL_PERSON;

			// Se presente la ditta madre, il documento è destinato ad essa
			if (document.getAziendaPaghe() != null && document.getAziendaPaghe().getCodiceDittaMadre() != null)
			{
				// A parent company takes precedence: its trimmed code and its fiscal code replace
				// the document's own registry data. Its code prefix decides the subject type.
				codiceMnemonico = CarrierUtils.trimTrailing(document
						.getAziendaPaghe().getCodiceDittaMadre());
				codiceDestinatario = document.getAziendaPaghe()
						.getCodiceFiscaleDittaMadre();

				// verifico se i destinatari sono persone fisiche o giuridiche
				if (document.getAziendaPaghe().getCodiceDittaMadre()
						.startsWith("1")) {
					tipoSoggetto = CustomerType.LEGAL_PERSON;
				}

			} else {
				// utilizzo corrente, per destinazione diretta
				codiceMnemonico = CarrierUtils.trimTrailing(document
						.getAnagrafica().getMnemonicCode());
				codiceDestinatario = document.getAnagrafica().getCodiceFiscale();
				if (document.getAnagrafica().getId().startsWith("1")) {
					tipoSoggetto = CustomerType.LEGAL_PERSON;
				}

			}

			// Both filters are always built, but only one is attached below.
			FiltroClienteFiscale filtroClienteFiscale = factory
					.createFiltroClienteFiscale();

			filtroClienteFiscale
					.setCodiceFiscale(factory
							.createFiltroClienteFiscaleCodiceFiscale(codiceDestinatario));

			filtroClienteFiscale.setTipoSoggetto(tipoSoggetto);

			FiltroClienteCodice filtroClienteCodice = factory
					.createFiltroClienteCodice();

			filtroClienteCodice
					.setCodiceMnemonico(factory
							.createFiltroClienteCodiceCodiceMnemonico(codiceMnemonico));
			filtroClienteCodice.setTipoSoggetto(tipoSoggetto);

			// A non-empty fiscal code selects the customer by tax data. Otherwise the mnemonic
			// code is used, so a document with no fiscal code (null or "") is matched by code.
			if (codiceDestinatario != null && !codiceDestinatario.isEmpty()) {
				JAXBElement<FiltroClienteFiscale> codiceFiscale = factory
						.createCustomersFilterSelezionaPerDatiFiscali(filtroClienteFiscale);
				filter.setSelezionaPerDatiFiscali(codiceFiscale);
			} else {
				JAXBElement<FiltroClienteCodice> codice = factory
						.createCustomersFilterSelezionaPerCodice(filtroClienteCodice);
				filter.setSelezionaPerCodice(codice);
			}

			this.getService().publishAtCustomer(credential, requestId, filter,
					true);

			// The status is set only after the publish call returns; any fault above leaves the
			// message untouched.
			message.setStatus(CarrierMessage.Status.sent);
			message.setRequestId(requestId);
			// The submodel description is copied only when a submodel exists, mirroring the
			// metadata branch above.
			if (document.getSottomodello() != null) {
				message.setSubmodelDescription(document.getSottomodello().getDescrizione());
			}
			logger.finest(new StringBuilder()
					.append("Pubblicazione documento completata <")
					.append(document.getDescrizione()).append(">").toString());
			return message;

		} catch (HashException e) {
			// Raised while computing the MD5 of the file, before any service call. The message
			// names the file path.
			throw new CommandException(
					500,
					new StringBuilder()
							.append("Errore durante il calcolo dell'impronta MD5 di ")
							.append(fileName).toString());
		} catch (IWSPublisherService04GetRequestIdWebSuiteWSFaultFaultFaultMessage e) {
			// The fault text is logged and also embedded in the exception, so it appears in both
			// places.
			logger.severe(describeFault(e.getFaultInfo()));
			throw new CommandException(
					500,
					new StringBuilder()
					.append("Errore durante la chiamata a getRequestId: ")
					.append(describeFault(e.getFaultInfo())).toString());
		} catch (IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage e) {
			logger.severe(describeFault(e.getFaultInfo()));
			throw new CommandException(
					500,
					new StringBuilder()
							.append("Errore durante la chiamata a uploadFile: ")
							.append(describeFault(e.getFaultInfo())).toString());
		} catch (FileNotFoundException e) {
			// This clause must stay ahead of the `IOException` clause, because
			// `FileNotFoundException` is a subclass and would otherwise be caught there.
			logger.severe(e.getMessage());
			throw new CommandException(
					500,
					new StringBuilder()
							.append("Errore durante l'accesso al documento: ")
							.append(e.getMessage()).toString());
		} catch (IOException e) {
			logger.severe(e.getMessage());
			throw new CommandException(
					500,
					new StringBuilder()
							.append("Errore durante la lettura del documento: ")
							.append(e.getMessage()).toString());
		} catch (IWSPublisherService04PublishAtCustomerWebSuiteWSFaultFaultFaultMessage e) {
			logger.severe(describeFault(e.getFaultInfo()));
			throw new CommandException(
					500,
					new StringBuilder()
							.append("Errore durante la chiamata a publishAtCustomerCreationControl: ")
							.append(describeFault(e.getFaultInfo())).toString());
		}

	}

	/**
	 * Formats a service fault as "code - message" from the two wrapped JAXB values, for both
	 * logging and exception text.
	 */
	private static String describeFault(WebSuiteWSFault fault) {
		return (String) fault.getCodeError().getValue() + " - "
				+ (String) fault.getMessage().getValue();

	}
}
