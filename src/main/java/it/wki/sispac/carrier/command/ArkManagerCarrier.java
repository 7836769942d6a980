/*
 * Uploads one document file to a remote SOAP archive service and registers it there with its
 * metadata. initialize must run first: it reads the ARKmanager configuration, prepares the shared
 * SOAP port and stores an authentication ticket. processDocument then streams the file in 100 KB
 * chunks under a server-side temporary name. It builds the metadata and registers it as an
 * invoice, a generic document or a payslip, chosen by submodel id and registry matricola. The port
 * is a static field, so every instance and isServiceAvailable share it; any nonzero server error
 * code becomes a CommandFailure.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.external.ark.service.ArrayOfCentroCostoWS;
import it.wki.sispac.carrier.external.ark.service.CedolinoWS;
import it.wki.sispac.carrier.external.ark.service.CentroCostoWS;
import it.wki.sispac.carrier.external.ark.service.DittaWS;
import it.wki.sispac.carrier.external.ark.service.DocumentResultWS;
import it.wki.sispac.carrier.external.ark.service.DocumentoFullWS;
import it.wki.sispac.carrier.external.ark.service.FilialeWS;
import it.wki.sispac.carrier.external.ark.service.ObjectFactory;
import it.wki.sispac.carrier.external.ark.service.RispostaWS;
import it.wki.sispac.carrier.external.ark.service.SoggettoFatturanteWS;
import it.wki.sispac.carrier.external.ark.service.StormServiceSoap;
import it.wki.sispac.carrier.external.ark.service.TicketWS;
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
import javax.xml.ws.WebServiceException;

/**
 * Comando che invia il documento ad ARKmanager.
 */
public class ArkManagerCarrier extends DocumentManagementCommand2 {
	
	private static final Logger logger = Logger.getLogger(ArkManagerCarrier.class.getName());
	
	/**
	 * ARKmanager section of the command input; it stays null until initialize runs, so
	 * processDocument depends on initialize having been called.
	 */
	private ArkManagerType arkManager = null;
	/**
	 * Shared by all instances. initialize creates it only while it is still null, whereas
	 * isServiceAvailable overwrites it on every call.
	 */
	private static StormServiceSoap soapService = null;
	/**
	 * Ticket returned by authentication in initialize and passed to every register call; it stays
	 * null before initialize.
	 */
	private String ticketId = null;
	
	/**
	 * Verifica la disponibilità del servizio. 
	 * 
	 * @param url
	 */
	public static boolean isServiceAvailable(String url) {
		// Creating the client is the probe; as a side effect the shared soapService is replaced
		// with the port for this url.
		try {
			ArkServiceClient client = ArkServiceClient.getInstance();
			soapService = client.getStormService(url);
		} catch (WebServiceException e) {
			// Class equality is used, so subclasses do not match: only an IOException cause that
			// itself wraps exactly a FileNotFoundException counts as available, and every other
			// WebServiceException gives false.
			if (e.getCause() != null && e.getCause().getClass().equals(IOException.class)) {
				 Throwable iec = e.getCause();
				 if (iec.getCause() != null && iec.getCause().getClass().equals(FileNotFoundException.class)) {
					return true;
				 }
			}
			return false;
		} catch (Throwable e) {
			// Un'operazione non definita indica che il servizio non è quello atteso
			if (e.getMessage().startsWith("Undefined operation name ")) {
				 /**
				  * Il servizio non è disponibile
				  */
				return false; 
			}	 
		}
		// Reached when the port was created, and also when another Throwable's message lacks the
		// undefined-operation prefix.
		return true;
	}
	
	
	public ArkManagerCarrier(CarrierSession session, CarrierInput config) {
		super(session, config);
	}
	
	
	@Override
	public final String getCommandName() {
		return "document-management-ark-manager";
	}
		
	
	@Override
	public final void initialize() throws CommandFailure {
		// Kept in the field because processDocument reads the studio and office ids from it for
		// every document.
		arkManager = getInput().getOperation().getDocumentManagement().getArkManager();
		
		// Reuses a port already built by an earlier instance or by isServiceAvailable instead of
		// building a new one.
		if (soapService == null) {
			ArkServiceClient client = ArkServiceClient.getInstance();
			soapService = client.getStormService(arkManager.getUrl());
		}
		// Applied on every initialize, even to a reused port, so the shared port carries the
		// timeout of the most recently initialized command.
		ArkServiceClient.getInstance().applyTimeout(soapService, arkManager.getTimeout());
		
		logger.fine("Chiamo l'autenticazione di ARKmanager");
		// The third argument is the locale code sent with the login request.
		TicketWS authTicket = soapService.getAuthenticationTicket(arkManager.getLogin(), arkManager.getPassword(), "it-IT");
		// Any nonzero error code is treated as a failed login and reported as code 401.
		if (authTicket.getCodiceErrore() != 0) {
			logResponseError(authTicket);
			throw new CommandFailure(401L, "Login/password di ARKmanager errate.");
		}
		ticketId = authTicket.getIdTicket();

	}
	
	@Override
	public final CarrierMessage processDocument(String path, Documento d) throws CommandFailure {
		// The base class supplies the message; it is filled in below only after a successful
		// registration and then returned.
		CarrierMessage message = getCurrentMessage();
		ObjectFactory of = new ObjectFactory();
		byte[] bytesBuffer;
		FileInputStream inputStream = null;
		
		
		// The temporary name is requested before the file is opened. Every chunk is appended under
		// it, and it is later set as TempServerFileName so the register call finds the uploaded
		// content.
		String tmpFileName = soapService.getFileTempName();
		
		try {
			// Leggo il contenuto del file
			inputStream = new FileInputStream(path);
			File file = new File(path);
			// 40894464 is 39 × 1024 × 1024, the 39 MB in the message; larger files fail before any
			// chunk is sent, although the temporary name has already been requested.
			if (file.length() > 40894464L) {
				throw new CommandFailure(10000L, "Il documento supera la dimensione massima consentita: 39 MB.");
			}
			// Each chunk is at most 102400 bytes.
			bytesBuffer = new byte[100 * 1024];
			
			// The running offset and the total size travel with every chunk so the server can
			// place and complete the data.
			long offsetBytes = 0L;
			long totBytes = file.length();
			
			RispostaWS response;
			int bytesProcessed;
			logger.fine("Effettuo l'upload del file.");
			// For a 250000-byte file, three chunks are sent: 102400 bytes at offset 0, 102400
			// bytes at offset 102400, then 45200 bytes at offset 204800.
			while ((bytesProcessed = inputStream.read(bytesBuffer)) != -1) {
				logger.finest("Invio segmento di " + bytesProcessed + " byte.");
				
				// A full buffer is sent as it is; a shorter read is copied into an exact-size
				// array so stale bytes left from a previous read are not sent.
				if (bytesProcessed == bytesBuffer.length) {
					response = soapService.appendChunk(tmpFileName, bytesBuffer, offsetBytes, totBytes);
				} else {
					// copio nel buffer appoggio
					byte[] appBuffer = new byte[bytesProcessed];
					for (int i = 0; i < appBuffer.length; i++) {
						appBuffer[i] = bytesBuffer[i];
					}					
					response = soapService.appendChunk(tmpFileName, appBuffer, offsetBytes, totBytes);
				}
				// The upload stops at the first chunk the server rejects, with code 500.
				if (response.getCodiceErrore() != 0) {
					logResponseError(response);
					throw new CommandFailure(500L, "Errore durante l'upload su ARKmanager - " + describeError(response));
				}
				// Advanced only after the chunk is accepted, by the bytes actually read, so short
				// reads in mid-file still give correct offsets.
				offsetBytes += bytesProcessed;
			}
			
			
			String idModelloText = d.getSottomodello().getModello().getId();
			
			DocumentoFullWS docFull = new DocumentoFullWS();
			docFull.setIdCliente(d.getAnagrafica().getId());
			docFull.setIdSede(arkManager.getIdSede());
			docFull.setIdStudio(arkManager.getIdStudio());
			
			// The name is mandatory; when it is missing the command fails with code 10000 even
			// though the file is already uploaded.
			if (CarrierUtils.isBlank(d.getAnagrafica().getDenominazione())) {
				throw new CommandFailure(10000L, "Denominazione non presente per l'anagrafica " 
						+ d.getAnagrafica().getId());
			}
			docFull.setDenomCliente(d.getAnagrafica().getDenominazione());
			// The tax code, VAT number and e-mail are set only when non-blank; the remaining
			// registry fields are copied as they are, nulls included.
			if (!CarrierUtils.isBlank(d.getAnagrafica().getCodiceFiscale())) {
				docFull.setCodiceFiscaleCliente(d.getAnagrafica().getCodiceFiscale());
			}
			if (!CarrierUtils.isBlank(d.getAnagrafica().getPartitaIva())) {
				docFull.setPartitaIvaCliente(d.getAnagrafica().getPartitaIva());
			}
			if (!CarrierUtils.isBlank(d.getAnagrafica().getIndirizzoEmail())) {
				docFull.setEmailCliente(d.getAnagrafica().getIndirizzoEmail());
			}
			docFull.setCognomeCliente(d.getAnagrafica().getCognome());
			docFull.setNomeCliente(d.getAnagrafica().getNome());
			docFull.setSessoCliente(d.getAnagrafica().getSesso());
			if(d.getAnagrafica().getDataNascita() != null) {
				docFull.setDatanaCliente(toXmlDate(d.getAnagrafica().getDataNascita()));
			}
			docFull.setProvnaCliente(d.getAnagrafica().getProvinciaNascita());
			docFull.setLocnaCliente(d.getAnagrafica().getLocalitaNascita());
			docFull.setIndirSedeCliente(d.getAnagrafica().getIndirizzoSede());
			docFull.setLocSedeCliente(d.getAnagrafica().getLocalitaSede());
			docFull.setNumcivSedeCliente(d.getAnagrafica().getNumeroCivicoSede());
			docFull.setProvSedeCliente(d.getAnagrafica().getProvinciaSede());
			docFull.setCapSedeCliente(d.getAnagrafica().getCapSede());
			docFull.setTelCliente(d.getAnagrafica().getTelefono());
			docFull.setFaxCliente(d.getAnagrafica().getFax());
			// A group of -1 means none, so the id is left unset; any other value is sent as its
			// decimal string.
			if (d.getSottomodello().getModello().getGruppo() != -1) {
				docFull.setIdGruppo(new Integer(d.getSottomodello().getModello().getGruppo()).toString());
			}
			
			if (!CarrierUtils.isBlank(idModelloText)) {
				docFull.setIdModello(idModelloText);
			}
			
			docFull.setDescrModello(d.getSottomodello().getModello().getDescrizione());
			docFull.setIdSottoModello(d.getSottomodello().getId());
			docFull.setDescrSottoModello(d.getSottomodello().getDescrizione());
			
			if (d.getDataInValAe() != null) {
				docFull.setDataInValAe(toXmlDate(d.getDataInValAe()));
			}
			
			if (d.getDataFinValAe() != null) {
				docFull.setDataFinValAe(toXmlDate(d.getDataFinValAe()));
			}
			
			// The value must parse as an int; for example "12a" ends the command with code 10000.
			if (d.getIdCodOrigAe() != null) {
				try {
					docFull.setIdCodAe(Integer.parseInt(d.getIdCodOrigAe()));
				} catch (NumberFormatException e) {
					throw new CommandFailure(10000L, "Attenzione: il parametro 'id cod ae' deve essere un intero.");
				}
			}
			
			if (d.getData() != null) {
				docFull.setDataDocumento(toXmlDate(d.getData()));
			}
			docFull.setAnno(d.getAnno());
			docFull.setNumeroDocumento(d.getNumero());
			docFull.setDescrizione(describeDocument(d));
			
			if (!CarrierUtils.isBlank(d.getArgomento())) {
				docFull.setArgomento(d.getArgomento());
			}
			
			// Only the bare file name is sent; the content is already on the server under the
			// temporary name.
			docFull.setFileName(file.getName());
			docFull.setTempServerFileName(tmpFileName);
			
			logger.fine("Effettuo la chiamata a registraDocumento.");
			
			DocumentResultWS result;
			// The submodel ids FATTUA, AZFATT and PARCEL are registered as invoices, each with an
			// invoicing subject.
			if(d.getSottomodello() != null && d.getSottomodello().getId() != null
			   && (d.getSottomodello().getId().equals("FATTUA") ||
			 	d.getSottomodello().getId().equals("AZFATT") ||
			 	d.getSottomodello().getId().equals("PARCEL"))) {
				// Always created and sent; it stays empty when the document has no subject.
				SoggettoFatturanteWS soggettoFatturante = of.createSoggettoFatturanteWS();
				if(d.getSoggetto() != null) {
					soggettoFatturante.setCapSede(d.getSoggetto().getCapSede());
					soggettoFatturante.setCodfisc(d.getSoggetto().getCodiceFiscale());
					soggettoFatturante.setCodice(d.getSoggetto().getMnemonicCode());
					soggettoFatturante.setCognome(d.getSoggetto().getCognome());
					if(d.getSoggetto().getDataNascita() != null) {
						soggettoFatturante.setDataNa(toXmlDate(d.getSoggetto().getDataNascita()));
					}
					soggettoFatturante.setDenominazione(d.getSoggetto().getRagioneSociale());
					soggettoFatturante.setEmail(d.getSoggetto().getIndirizzoEmail());
					soggettoFatturante.setFax(d.getSoggetto().getFax());
					soggettoFatturante.setIndirizzoSede(d.getSoggetto().getIndirizzoSede());
					soggettoFatturante.setLocalitaNascita(d.getSoggetto().getLuogoNascita());
					soggettoFatturante.setLocalitaSede(d.getSoggetto().getLocalitaSede());
					soggettoFatturante.setNome(d.getSoggetto().getNome());
					soggettoFatturante.setNumCivicoSede(d.getSoggetto().getNumeroCivicoSede());
					soggettoFatturante.setPartitaIva(d.getSoggetto().getPartitaIva());
					soggettoFatturante.setProvNascita(d.getSoggetto().getProvinciaNascita());
					soggettoFatturante.setSesso(d.getSoggetto().getSesso());
					soggettoFatturante.setTelefono(d.getSoggetto().getTelefono());
				}
				result = soapService.registraFattura(ticketId, docFull, isPublish(), isHistoricize(), soggettoFatturante);			 	
			 } else if(d.getAnagrafica().getMatricola() == null) {
				result = soapService.registraDocumento(ticketId, docFull, isPublish(), isHistoricize());
			} else {
				// Every docFull field is copied into the payslip, with client fields mapped to
				// employee fields; matricola and qualifica are added from the registry.
				CedolinoWS cedolino = of.createCedolinoWS();
				cedolino.setAnno(docFull.getAnno());
				cedolino.setAnnoPratica(docFull.getAnnoPratica());
				cedolino.setArgomento(docFull.getArgomento());
				cedolino.setCapSedeDipendente(docFull.getCapSedeCliente());
				cedolino.setCodiceDipendente(docFull.getIdCliente());
				cedolino.setCodiceFiscaleDipendente(docFull.getCodiceFiscaleCliente());
				cedolino.setCodOrigAe(docFull.getCodOrigAe());
				cedolino.setCognomeDipendente(docFull.getCognomeCliente());
				cedolino.setContentType(docFull.getContentType());
				cedolino.setDataCreazione(docFull.getDataCreazione());
				cedolino.setDataDocumento(docFull.getDataDocumento());
				cedolino.setDataFinValAe(docFull.getDataFinValAe());	
				cedolino.setDataInValAe(docFull.getDataInValAe());
				cedolino.setDatanaDipendente(docFull.getDatanaCliente());
				cedolino.setDataPubblicazione(docFull.getDataPubblicazione());
				cedolino.setDataStoricizzazione(docFull.getDataStoricizzazione());
				cedolino.setDataUltimaModifica(docFull.getDataUltimaModifica());
				cedolino.setDescrGruppo(docFull.getDescrGruppo());
				cedolino.setDescrizione(docFull.getDescrizione());
				cedolino.setDescrizioneErrore(docFull.getDescrizioneErrore());
				cedolino.setDescrModello(docFull.getDescrModello());
				cedolino.setDescrSottoModello(docFull.getDescrSottoModello());
				cedolino.setElencoVersioni(docFull.getElencoVersioni());
				cedolino.setEmailDipendente(docFull.getEmailCliente());
				cedolino.setEsito(docFull.getEsito());
				cedolino.setFaxDipendente(docFull.getFaxCliente());
				cedolino.setFile(docFull.getFile());
				cedolino.setFileName(docFull.getFileName());
				cedolino.setIdAnagraficaDocumento(docFull.getIdAnagraficaDocumento());
				cedolino.setIdClassificazioneDocumento(docFull.getIdClassificazioneDocumento());
				cedolino.setIdError(docFull.getIdError());
				cedolino.setIdGruppo(docFull.getIdGruppo());
				cedolino.setIdModello(docFull.getIdModello());
				cedolino.setIdSede(docFull.getIdSede());
				cedolino.setIdSottoModello(docFull.getIdSottoModello());
				cedolino.setIdStudio(docFull.getIdStudio());
				cedolino.setIndirSedeDipendente(docFull.getIndirSedeCliente());
				cedolino.setLocnaDipendente(docFull.getLocnaCliente());
				cedolino.setLocSedeDipendente(docFull.getLocSedeCliente());
				cedolino.setMatricola(d.getAnagrafica().getMatricola());
				cedolino.setNomeDipendente(docFull.getNomeCliente());
				cedolino.setNumcivSedeDipendente(docFull.getNumcivSedeCliente());
				cedolino.setNumeroDocumento(docFull.getNumeroDocumento());
				cedolino.setNumeroPratica(docFull.getNumeroPratica());
				cedolino.setPartitaIvaDipendente(docFull.getPartitaIvaCliente());
				cedolino.setProvnaDipendente(docFull.getProvnaCliente());
				cedolino.setProvSedeDipendente(docFull.getProvSedeCliente());
				cedolino.setPubblicato(docFull.isPubblicato());
				cedolino.setQualifica(d.getAnagrafica().getQualificaDipendente());
				cedolino.setSessoDipendente(docFull.getSessoCliente());
				cedolino.setStoricizzato(docFull.isStoricizzato());
				cedolino.setTelDipendente(docFull.getTelCliente());
				cedolino.setTempServerFileName(docFull.getTempServerFileName());
				cedolino.setUpdateDoc(docFull.getUpdateDoc());
				cedolino.setVersione(docFull.getVersione());
				
				// The company starts as the document's sostituto and may be replaced below by the
				// parent company.
				DittaWS ditta = of.createDittaWS();
				ditta.setCodiceDitta(d.getSostituto().getId());
				ditta.setCodiceFiscale(d.getSostituto().getCodiceFiscale());
				ditta.setDenominazione(d.getSostituto().getDenominazione());
				
				// Sent as null unless the payroll company has a branch code.
				FilialeWS filiale = null;
				ArrayOfCentroCostoWS arrayOfCentroCosto = of.createArrayOfCentroCostoWS();
				if (d.getAziendaPaghe() != null) {
					
					// Cost centres are indexed from 1 up to the length inclusive; entries with a
					// null or empty code are skipped.
					for (int i = 1; i <= d.getAziendaPaghe().getLenghtCentriDiCosto(); i++) {
						if (d.getAziendaPaghe().getCodiceCentroDiCosto(i) == null 
								|| d.getAziendaPaghe().getCodiceCentroDiCosto(i).isEmpty()) {
							continue;
						}
						CentroCostoWS centroCosto = of.createCentroCostoWS();
						centroCosto.setCodice(d.getAziendaPaghe().getCodiceCentroDiCosto(i));
						centroCosto.setDescrizione(d.getAziendaPaghe().getDescrizioneCentroDiCosto(i));
						centroCosto.setLivello(d.getAziendaPaghe().getLivelloCentroDiCosto(i));
						arrayOfCentroCosto.getCentroCostoWS().add(centroCosto);
					}
					
					// An empty list is sent as null; without payroll company data the empty list
					// object is sent unchanged.
					if (arrayOfCentroCosto.getCentroCostoWS().isEmpty()) {
						arrayOfCentroCosto = null;
					}
					
					// When a parent company code exists, the parent's mnemonic code, tax code and
					// name replace the sostituto's.
					if (d.getAziendaPaghe().getCodiceDittaMadre() != null) {
						ditta.setCodiceDitta(d.getAziendaPaghe().getCodiceMnemonicoDittaMadre());
						ditta.setCodiceFiscale(d.getAziendaPaghe().getCodiceFiscaleDittaMadre());
						ditta.setDenominazione(d.getAziendaPaghe().getDenominazioneDittaMadre());
					}
					if (d.getAziendaPaghe().getCodiceFiliale() != null) {
						filiale = of.createFilialeWS();
						filiale.setCodice(d.getAziendaPaghe().getCodiceFiliale());
						filiale.setDescrizione(d.getAziendaPaghe().getDescrizioneFiliale());
					}
				}
				result = soapService.registraCedolino(ticketId, cedolino, ditta, filiale, arrayOfCentroCosto, isPublish(), isHistoricize());
			}
			
			
			// A rejected registration fails with code 500, and the message is left unchanged.
			if (result.getCodiceErrore() != 0) {
				logResponseError(result);
				throw new CommandFailure(500L, "Errore durante l'operazione su ARKmanager: " + describeError(result));
			}
			
			// The recipient records the archive's id for the registered document.
			message.setRecipient(String.valueOf(result.getIDAnagraficaDocunento()));
			message.setStatus(CarrierMessage.Status.sent);
			message.setReference(d.getSottomodello().getDescrizione());
		} catch (java.io.FileNotFoundException e) {
			throw new CommandFailure(10000L, "Documento non trovato: " + path);
		} catch (java.io.IOException e) {
			throw new CommandFailure(10000L, "Errore durante l'accesso al file " + path);
		} finally {
			// Runs on success and on every failure, including each CommandFailure thrown above; a
			// failure while closing is ignored.
			if (inputStream != null) {
				try {inputStream.close();} catch (IOException e){/*nothing to do*/}
			}
		}
		return message;
	}
	
	
	@Override
	protected final void onBatchEnd() throws CommandFailure {
		// Nothing	
	}

	
	/**
	 * 
	 * @param response
	 */
	private void logResponseError(RispostaWS response) {
		// Logged as a warning, so server-side rejections are visible even when the CommandFailure
		// message is handled elsewhere.
		logger.warning("Codice restituito: " + describeError(response));
	}
	
	/**
	 * 
	 * @param response
	 */
	private static String describeError(RispostaWS response) {
		// Formats the error as "code - description".
		return response.getCodiceErrore() + " - " + response.getDescrizioneErrore();
	}
	
	
	/**
	 * The date's milliseconds are placed in a GregorianCalendar in the default time zone, and a
	 * new DatatypeFactory is obtained on each call; a configuration error becomes code 500.
	 */
	private static XMLGregorianCalendar toXmlDate(Date d) throws CommandFailure {
		try {
			GregorianCalendar c = new GregorianCalendar();
			c.setTimeInMillis(d.getTime());
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
		} catch (DatatypeConfigurationException e) {
			throw new CommandFailure(500L, "Errore durante la creazione della data sul documento.");
		}
	}
}
