/*
 * Registers payroll book (LUL) documents on the ARKmanager SOAP service. initialize() builds the
 * shared client from the configured URL and timeout, reads the sto file into authorization data
 * and keeps the authentication ticket it returns. processDocument(), called once per document
 * afterwards, builds a DocumentLulWS from the document's model, company, employee, payroll and
 * cost-centre data. It then uploads the file in chunks under a temporary server name and registers
 * it with the ticket. Service error codes and file problems surface as CommandFailure codes: 401
 * for authentication, 500 for upload or registration, 10000 for document and file errors.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.bpsp.IndParser;
import it.wki.sispac.carrier.bpsp.StoDocumento;
import it.wki.sispac.carrier.external.ark.serviceLUL.Anagrafica;
import it.wki.sispac.carrier.external.ark.serviceLUL.ArkServiceLulSoap;
import it.wki.sispac.carrier.external.ark.serviceLUL.ArrayOfCentroCostoLul;
import it.wki.sispac.carrier.external.ark.serviceLUL.CentroCostoLul;
import it.wki.sispac.carrier.external.ark.serviceLUL.DipendenteLul;
import it.wki.sispac.carrier.external.ark.serviceLUL.DocumentLulWS;
import it.wki.sispac.carrier.external.ark.serviceLUL.DocumentResultLulWS;
import it.wki.sispac.carrier.external.ark.serviceLUL.FilialeLul;
import it.wki.sispac.carrier.external.ark.serviceLUL.InfoAutorizzazioneLul;
import it.wki.sispac.carrier.external.ark.serviceLUL.ObjectFactory;
import it.wki.sispac.carrier.external.ark.serviceLUL.RispostaWS;
import it.wki.sispac.carrier.external.ark.serviceLUL.TicketLulWS;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.ArkServiceClient;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.ArkManagerType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.WebServiceException;

public class ArkManagerCommand5 extends DocumentManagementCommand2 {
	private static final Logger logger = Logger.getLogger(ArkManagerCommand5.class.getName());
	private ArkManagerType arkManager;
	/**
	 * Static, but created again on each initialize from that command's URL, with its timeout.
	 */
	private static ArkServiceLulSoap arkService = null;
	private TicketLulWS ticket = null;


	public ArkManagerCommand5(CarrierSession session, CarrierInput input) {
		super(session, input);
		this.arkManager = null;
	}
	@Override
	public final String getCommandName() { return "document-management-ark-manager"; }
	@Override
	public final void initialize() throws CommandFailure {
		// All later settings (URL, timeout, sto file, credentials, sede and studio ids) come from
		// this one element of the input.
		this.arkManager = this.getInput2().getOperation().getDocumentManagement().getArkManager();
		arkService = ArkServiceClient.getInstance().getLulService(arkManager.getUrl());
		// The configured timeout is applied to the new client.
		ArkServiceClient.getInstance().applyTimeout(arkService, arkManager.getTimeout());
		// The sto file supplies both the authorization block and the document number range and
		// storage year/month passed to authentication.
		StoDocumento sto = IndParser.getInstance().parseSto(arkManager.getStoFile());
		ObjectFactory f = new ObjectFactory();
		InfoAutorizzazioneLul infoAutorizzazioneLul = f.createInfoAutorizzazioneLul();
		infoAutorizzazioneLul.setCodiceApplicativo(sto.getAuthCode());
		infoAutorizzazioneLul.setDataConcessione(toXmlDate(sto.getDateConcession()));
		infoAutorizzazioneLul.setDataScadenza(toXmlDate(sto.getDateExpiration()));
		infoAutorizzazioneLul.setDescrizione(sto.getDescription());
		infoAutorizzazioneLul.setNumeroAutorizzazione(sto.getAuthNumber());
		infoAutorizzazioneLul.setNumeroPaginaIniziale(new Integer(sto.getStartNumebr()));
		infoAutorizzazioneLul.setProvincia(sto.getDistrict());

		/* AUTENTICAZIONE */
		logger.fine("Chiamo l'autenticazione di ARKmanager");
		TicketLulWS result = arkService.getAuthenticationTicket(arkManager.getLogin(),
				arkManager.getPassword(),
				"it-IT", infoAutorizzazioneLul, sto.getFirstBlockDocNumber(), sto.getLastBlockDocNumber(),
				sto.getYearStorage(), sto.getMonthStorage());

		// Any non-zero error code counts as failure, so no ticket is stored and processDocument
		// cannot register documents.
		if(result.getCodiceErrore() != 0) {
			logResponseError(result);
			throw new CommandFailure(401L, result.getDescrizioneErrore());
		}
		// Kept for registraLUL in processDocument, so initialize must have run successfully before
		// any document is processed.
		ticket = result;

	}

	@Override
	public final CarrierMessage processDocument(String fileName, Documento doc) throws CommandFailure {
		CarrierMessage newMessage = this.getCurrentMessage();
		ObjectFactory f = new ObjectFactory();

		/* upload del file sul server, preparazione del file da inserire in ARKmanager */
		String arkFileName;
		// The temporary name is taken before validation, so every later chunk and the final
		// registration refer to this same server-side file.
		arkFileName = arkService.getFileTempName();
		try {

			/* upload del file sul server */
			File file = new File(fileName);
			long lengthFile;
			// 102400 bytes is 100 × 1024; every full read is sent as one chunk of exactly this
			// size.
			int chunkSize = 102400; // 100KB
			byte[] bytesFile;


			// inserimento file - fase 1
			String model = doc.getSottomodello().getModello().getId();

			DocumentLulWS docLulWS;
			docLulWS = f.createDocumentLulWS();
			docLulWS.setIdSede(arkManager.getIdSede());
			docLulWS.setIdStudio(arkManager.getIdStudio());


			// inizializzare l'oggetto ModelloLul
			if (CarrierUtils.isBlank(doc.getAnagrafica().getDenominazione())) {
				CommandFailure cf = new CommandFailure(10000L, "Denominazione non presente per l'anagrafica "
						+ doc.getAnagrafica().getId());
				throw cf;
			}
			docLulWS.setClasseDocumentoLul(f.createClasseDocumentoLul());

			// A group of -1 leaves the group unset in the request; any other value is sent as its
			// decimal string.
			if (doc.getSottomodello().getModello().getGruppo() != -1) {
				docLulWS.getClasseDocumentoLul().setGruppo(new Integer(doc.getSottomodello().getModello().getGruppo()).toString());
			}
			if (!CarrierUtils.isBlank(model)) {
				docLulWS.getClasseDocumentoLul().setModello(model);
			}
			docLulWS.getClasseDocumentoLul().setDescrizioneModello(doc.getSottomodello().getModello().getDescrizione());
			docLulWS.getClasseDocumentoLul().setSottoModello(doc.getSottomodello().getId());
			docLulWS.getClasseDocumentoLul().setDescrizioneSottoModello(doc.getSottomodello().getDescrizione());
			// inizializzare l'oggetto DocumentWS
			if (doc.getData() != null) {
				docLulWS.setDataDocumento(toXmlDate(doc.getData())); // data del documento
			}
			docLulWS.setAnno(doc.getAnno()); // anno del documento
			docLulWS.setNumeroDocumento(doc.getNumero()); // numero del documento
			String description = describeDocument(doc);
			docLulWS.setDescrizione(description); // descrizione del documento
			if (!CarrierUtils.isBlank(doc.getArgomento())) {
				docLulWS.setArgomento(doc.getArgomento());
			}
			docLulWS.setFileName(file.getName());
			docLulWS.setTempServerFileName(arkFileName);



			// Dati ditta
			Anagrafica ditta = f.createAnagrafica();
			// Company data starts from the substitute (sostituto) and may be replaced below by
			// parent-company data.
			ditta.setCodice(doc.getSostituto().getId());
			ditta.setCodiceFiscale(doc.getSostituto().getCodiceFiscale());
			ditta.setPartitaIVA(doc.getSostituto().getPartitaIva());
			ditta.setDenominazione(doc.getSostituto().getDenominazione());
			docLulWS.setDitta(ditta);

			// Dati dipendente
			DipendenteLul dip = f.createDipendenteLul();
			dip.setMatricola(doc.getAnagrafica().getMatricola()); // matricola
			dip.setCapSede(doc.getAnagrafica().getCapSede()); // cap sede
			dip.setCodice(doc.getAnagrafica().getId()); // codice anagrafica

			dip.setCodiceFiscale(doc.getAnagrafica().getCodiceFiscale()); // codice fiscale
			dip.setCognome(doc.getAnagrafica().getCognome()); // cognome
			if (doc.getAnagrafica().getDataNascita() != null) {
				dip.setDataNa(toXmlDate(doc.getAnagrafica().getDataNascita())); // data di nascita
			}
			dip.setEmail(doc.getAnagrafica().getIndirizzoEmail()); // indirizzo email
			dip.setFax(doc.getAnagrafica().getFax()); // fax
			dip.setLocalitaNascita(doc.getAnagrafica().getLocalitaNascita()); // località di nascita
			dip.setIndirizzoSede(doc.getAnagrafica().getIndirizzoSede()); // indirizzo sede
			dip.setLocalitaSede(doc.getAnagrafica().getLocalitaSede()); // località sede
			dip.setNome(doc.getAnagrafica().getNome()); // nome
			dip.setNumCivicoSede(doc.getAnagrafica().getNumeroCivicoSede()); // civico sede
			dip.setPartitaIVA(doc.getAnagrafica().getPartitaIva()); // partita iva
			dip.setProvNascita(doc.getAnagrafica().getProvinciaNascita()); // provincia di nascita
			dip.setProvSede(doc.getAnagrafica().getProvinciaSede()); // provincia sede
			dip.setQualifica(doc.getLulQualificaDipendente()); // qualifica
			dip.setSesso(doc.getAnagrafica().getSesso()); // sesso
			dip.setTelefono(doc.getAnagrafica().getTelefono()); //telefono
			docLulWS.setDipendente(dip);


			// ----------------------
			// altri campi LUL
			docLulWS.setQualifica(doc.getLulQualificaDipendente()); // qualifica
			docLulWS.setTipoMensilita(doc.getLulTipoMensilita()); // tipo mensilità
			docLulWS.setMeseCompetenza(doc.getLulMeseCompetenza()); // mese di competenza
			docLulWS.setNumeroPaginaIniziale(doc.getLulPaginaIniziale()); // pagina iniziale
			docLulWS.setNumeroPaginaFinale(doc.getLulPaginaFinale()); // pagina finale
			docLulWS.setNumeroPaginaSostIniziale(doc.getLulPaginaInizialeSost());
			docLulWS.setNumeroPaginaSostFinale(doc.getLulPaginaFinaleSost());
			docLulWS.setAnnullato(doc.getLulAnnullato());


			//filiale di assunzione, azienda madre, centri di costo

			if(doc.getAziendaPaghe() != null){
				//azienda madre
				if(doc.getAziendaPaghe().getCodiceMnemonicoDittaMadre()!=null){
					// When a parent-company code is present, all four company fields are
					// overwritten with the parent's values on the same Anagrafica object.
					ditta.setCodice(doc.getAziendaPaghe().getCodiceMnemonicoDittaMadre());
					ditta.setCodiceFiscale(doc.getAziendaPaghe().getCodiceFiscaleDittaMadre());
					ditta.setPartitaIVA(doc.getAziendaPaghe().getPartitaIVADittaMadre());
					ditta.setDenominazione(doc.getAziendaPaghe().getDenominazioneDittaMadre());
					docLulWS.setDitta(ditta);
				}

				//centri di costo
				ArrayOfCentroCostoLul listaCentri = f.createArrayOfCentroCostoLul();
				// Cost centres are read with 1-based indexes up to and including the reported
				// count; entries whose code is null or empty are skipped.
				for(int k=1; k<=doc.getAziendaPaghe().getLenghtCentriDiCosto(); k++){

					if(doc.getAziendaPaghe().getCodiceCentroDiCosto(k) != null
							&& !doc.getAziendaPaghe().getCodiceCentroDiCosto(k).isEmpty()){
						CentroCostoLul centro = f.createCentroCostoLul();
						centro.setCodice(doc.getAziendaPaghe().getCodiceCentroDiCosto(k));
						centro.setDenominazione(doc.getAziendaPaghe().getDescrizioneCentroDiCosto(k));
						centro.setLivello(doc.getAziendaPaghe().getLivelloCentroDiCosto(k));
						listaCentri.getCentroCostoLul().add(centro);
					}
				}

				// The cost-centre list is attached only if at least one entry survived the filter.
				if(!listaCentri.getCentroCostoLul().isEmpty()){
					docLulWS.setCentriCosto(listaCentri);
				}

				//filiale
				if(doc.getAziendaPaghe().getCodiceFiliale()!= null){
					FilialeLul filiale = f.createFilialeLul();
					filiale.setCodice(doc.getAziendaPaghe().getCodiceFiliale());
					filiale.setDenominazione(doc.getAziendaPaghe().getDescrizioneFiliale());
					docLulWS.setFiliale(filiale);
				}
			}

			DocumentResultLulWS rispostaWS = null;
			// The timeout is reset to the configured value for each document, because retries on
			// an earlier document may have raised it on the shared static client.
			ArkServiceClient.getInstance().applyTimeout(arkService, arkManager.getTimeout());
			// fino a 10 tentativi: in caso di timeout del socket si ripete l'invio con un timeout maggiore
			for(int tentativo=1; tentativo<=10; tentativo++) {
				// Each attempt reopens the file and restarts from offset 0, so a retry sends the
				// whole file again to the same temporary name before registering.
				try {
					try(FileInputStream fin = new FileInputStream(fileName)){
						// 40894464 bytes is 39 × 1048576, the 39 MB stated in the message.
						if (file.length() > 40894464L) {
							throw new CommandFailure(10000L, "Il documento supera la dimensione massima consentita: 39 MB.");
						}
						bytesFile = new byte[chunkSize];
						lengthFile = 0L;
						logger.fine("Effettuo l'upload del file.");
						int bytesLetti;
						while ((bytesLetti = fin.read(bytesFile)) != -1) {
							logger.finest("Invio segmento di " + bytesLetti + " byte.");
							RispostaWS rispostaChunk;
							// A short read is copied to its exact length so stale bytes from the
							// previous chunk are not sent; e.g. 250000 bytes go as 102400 at
							// offset 0, 102400 at 102400 and 45200 at 204800.
							if (bytesLetti == chunkSize) {
								rispostaChunk = arkService.appendChunk(arkFileName, bytesFile, lengthFile, chunkSize);
							} else {
								byte[] bytesToUpload = Arrays.copyOf(bytesFile, bytesLetti);
								rispostaChunk = arkService.appendChunk(arkFileName, bytesToUpload, lengthFile, bytesToUpload.length);
							}
							if (rispostaChunk.getCodiceErrore() != 0) {
								logResponseError(rispostaChunk);
								throw new CommandFailure(500L, "Errore durante l'upload su ARKmanager - " + describeError(rispostaChunk));
							}
							// lengthFile is the offset of the next chunk and grows by exactly the
							// bytes read.
							lengthFile += (long) bytesLetti;
						}
					}

					rispostaWS = arkService.registraLUL(ticket, docLulWS, isHistoricize());
					// The loop ends either here, with rispostaWS set, or by a rethrow, so
					// rispostaWS is non-null after it.
					break;
				} catch (Throwable t) {
					if(t instanceof WebServiceException) {
						// Only a WebServiceException caused by a socket timeout is retried, and
						// only on attempts 1 to 9; attempt 10 and every other error are rethrown.
						if(tentativo < 10 && t.getCause() != null && t.getCause() instanceof SocketTimeoutException) {
							Integer orgTimeoutInt = arkManager.getTimeout();
							int orgTimeout = orgTimeoutInt != null ? orgTimeoutInt.intValue() : 10000;
							// The increase is computed from the original timeout, not the previous
							// one: with the 10000 ms fallback, attempt 1 sets 20000, attempt 2
							// sets 30000 and attempt 9 sets 100000.
							int newTimeout = orgTimeout + (tentativo * 10 * 1000);
							ArkServiceClient.getInstance().applyTimeout(arkService, newTimeout);
							continue;
						}
					}
					throw t;
				}
			}
			if (rispostaWS.getCodiceErrore() != 0) {
				logResponseError(rispostaWS);


				// The service's code and newline-flattened description are attached as a
				// CommandException cause of the 500 failure.
				CommandFailure cf = new CommandFailure(500L, describeError(rispostaWS));

				CommandException ce;
				if (rispostaWS.getClass() == DocumentResultLulWS.class) {
					ce = new CommandException(new Integer(rispostaWS.getCodiceErrore()).toString(),
							rispostaWS.getDescrizioneErrore().replaceAll("\n", " "));
				} else {
					ce = new CommandException(new Integer(((TicketLulWS) (Object) rispostaWS).getCodiceErrore()).toString(),
							((TicketLulWS) (Object) rispostaWS).getDescrizioneErrore().replaceAll("\n", " "));
				}
				cf.initCause(ce);
				throw cf;
			}

			// The recipient is the registry document id returned by the service.
			newMessage.setRecipient(String.valueOf(rispostaWS.getIDAnagraficaDocumento()));
			newMessage.setStatus(CarrierMessage.Status.sent);
			newMessage.setReference(doc.getSottomodello().getDescrizione());



		} catch(FileNotFoundException e1){
			// FileNotFoundException is caught before its superclass IOException, so a missing file
			// gets its own message; both use code 10000.
			throw new CommandFailure(10000L, "Documento non trovato: " + fileName);
		} catch(IOException e) {
			throw new CommandFailure(10000L, "Errore durante l'accesso al file " + fileName);
		}
		return newMessage;
	}

	/**
	 * Nothing is kept per batch, so there is nothing to release at batch end.
	 */
	@Override
	protected final void onBatchEnd() throws CommandFailure {
	}

	private void logResponseError(RispostaWS rispostaWS) {
		logger.warning("Codice restituito: " + describeError(rispostaWS));
	}

	/**
	 * Every LUL response extends RispostaWS, which holds the code and description; newlines are
	 * flattened so the message stays on one log line.
	 */
	private static String describeError(RispostaWS rispostaWS) {
		return rispostaWS.getCodiceErrore() + " - " +
		rispostaWS.getDescrizioneErrore().replaceAll("\n", " ");
	}

	/**
	 * The instant is copied through epoch milliseconds into a GregorianCalendar in the default
	 * time zone; if the XML datatype factory cannot be created, the result is a CommandFailure
	 * with code 500.
	 */
	private static XMLGregorianCalendar toXmlDate(Date date) throws CommandFailure {
		try {
			GregorianCalendar c = new GregorianCalendar();
			c.setTimeInMillis(date.getTime());
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
		}
		catch(DatatypeConfigurationException e) {
			throw new CommandFailure(500L, "Errore durante la creazione della data sul documento.");
		}
	}


}
