/*
 * Uploads documents to an ARKmanager SOAP service and registers them as invoices, payslips or
 * generic documents. initialize must run first: it reads the ark-manager configuration, obtains
 * the service client, applies its timeout and logs in, storing the configuration, the client and
 * the ticket in the three instance fields. processDocument then reads those fields for each
 * document. It sends the file in 102400-byte chunks to a server-side temporary name, builds the
 * registration payload from the Documento and calls one of three registration operations. The
 * returned document id goes into the current message, and every failure is raised as a
 * CommandFailure carrying a numeric code.
 */
package it.wki.sispac.carrier.command;

import static it.wki.sispac.carrier.gestionestampe.support.CarrierUtils.isBlank;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.bpsp.Titolare;
import it.wki.sispac.carrier.external.ark.service62.ArrayOfCentroCostoWS;
import it.wki.sispac.carrier.external.ark.service62.CedolinoWS;
import it.wki.sispac.carrier.external.ark.service62.CentroCostoWS;
import it.wki.sispac.carrier.external.ark.service62.DittaWS;
import it.wki.sispac.carrier.external.ark.service62.DocumentDataWS;
import it.wki.sispac.carrier.external.ark.service62.DocumentResultWS;
import it.wki.sispac.carrier.external.ark.service62.FilialeWS;
import it.wki.sispac.carrier.external.ark.service62.ObjectFactory;
import it.wki.sispac.carrier.external.ark.service62.RispostaWS;
import it.wki.sispac.carrier.external.ark.service62.SoggettoFatturanteWS;
import it.wki.sispac.carrier.external.ark.service62.StormServiceSoap;
import it.wki.sispac.carrier.external.ark.service62.TicketWS;
import it.wki.sispac.carrier.net.ArkServiceClient;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.ArkManagerType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.WebServiceException;

public class ArkManagerCommand2 extends DocumentManagementCommand2 {

	private static final Logger logger = Logger.getLogger(ArkManagerCommand2.class.getName());

	/**
	 * Configuration and client are null until initialize assigns them; processDocument
	 * dereferences both without checking.
	 */
	private ArkManagerType arkManager = null;
	private StormServiceSoap arkService = null;
	/**
	 * Ticket returned by the login in initialize and passed to every registration call.
	 */
	private String ticketId = null;

	/**
	 * Reports whether the ARKmanager service at this URL can be used. A WebServiceException counts
	 * as reachable only when its cause is exactly an IOException wrapping exactly a
	 * FileNotFoundException. Any other Throwable counts as reachable unless its message starts
	 * with "Undefined operation name ".
	 */
	public static boolean canConnect(String arkManagerUrl) {
		try {
			// Success here means only that the client could be obtained; no service operation is
			// called.
			ArkServiceClient.getInstance().getStormServiceV62(arkManagerUrl);
			return true;
		} catch (WebServiceException e) {
			if (e.getCause()!=null && e.getCause().getClass().equals(IOException.class) && 
					e.getCause().getCause()!=null && e.getCause().getCause().getClass().equals(FileNotFoundException.class)) {
				return true;
			}
			return false;
		} catch (Throwable ue) {
			if (ue.getMessage().startsWith("Undefined operation name ")) {
				return false;
			} 
			return true;
		}
	}

	public ArkManagerCommand2(CarrierSession carrierSession, CarrierInput carrierInput) {
		super(carrierSession, carrierInput);
	}

	@Override
	public final String getCommandName() {
		return "document-management-ark-manager";
	}

	@Override
	public final void initialize() throws CommandFailure {
		// Assumes the input holds an operation with document-management and ark-manager sections;
		// each getter in the chain is dereferenced without a null check.
		arkManager = getInput2().getOperation().getDocumentManagement().getArkManager();
		// Each instance obtains the client for its own configured URL and applies its own timeout.
		arkService = ArkServiceClient.getInstance().getStormServiceV62(arkManager.getUrl());
		ArkServiceClient.getInstance().applyTimeout(arkService, arkManager.getTimeout());
		logger.fine("Chiamo l'autenticazione di ARKmanager");
		// The login is sent with the fixed locale "it-IT".
		TicketWS ticket = arkService.getAuthenticationTicket(arkManager.getLogin(), arkManager.getPassword(), "it-IT");
		// A non-zero error code means the login was refused: the failure is raised with code 401
		// and ticketId stays null. Passing the ticket to logError compiles only because TicketWS
		// is a RispostaWS.
		if (ticket.getCodiceErrore() != 0) {
			logError(ticket);
			throw new CommandFailure(401L, "Login/password di ARKmanager errate.");
		}
		ticketId = ticket.getIdTicket();
	}

	@Override
	public final CarrierMessage processDocument(String path, Documento documento) throws CommandFailure {
		CarrierMessage currentMessage = getCurrentMessage();
		DocumentDataWS in;
		ObjectFactory objectFactory = new ObjectFactory();
		// The server assigns the temporary name first; every chunk is appended to it and the
		// registration payload later points to it. The name is requested before the local file is
		// opened, so it is requested even when the file is missing.
		String tempDocumentPath = arkService.getFileTempName();
		FileInputStream filein = null;
		try {
			filein = new FileInputStream(path);
			File file = new File(path);
			// 40894464 is 39 × 1048576, so a file of exactly 39 MB is accepted and anything larger
			// is rejected with code 10000 before any chunk is sent.
			if (file.length()>40894464L) {
				throw new CommandFailure(10000L, "Il documento supera la dimensione massima consentita: 39 MB.");
			}
			byte buffer[] = new byte[102400];
			long offset = 0L;
			int lenght;
			long filesize = file.length();
			logger.fine("Effettuo l'upload del file.");
			// offset counts the bytes already accepted and filesize is sent with every chunk. For
			// example, a 250000-byte file goes out as 102400 bytes at 0, 102400 at 102400 and
			// 45200 at 204800.
			while ((lenght = filein.read(buffer)) != -1) {
				logger.finest("Invio segmento di " + lenght + " byte.");
				RispostaWS risposta;
				// A full read is sent as it is. A shorter read, which may happen before the end of
				// the file too, is copied to its exact length so that leftover bytes from the
				// previous read are not sent.
				if (lenght == 102400) {
					risposta = arkService.appendChunk(tempDocumentPath, buffer, offset,
							filesize);
				} else {
					byte[] newbuffer = Arrays.copyOf(buffer, lenght);
					risposta = arkService.appendChunk(tempDocumentPath, newbuffer, offset,
							filesize);
				}
				// The first chunk the server rejects stops the loop and is raised as code 500 with
				// the server's code and description.
				if (risposta.getCodiceErrore() != 0) {
					logError(risposta);
					throw new CommandFailure(500L, "Errore durante l'upload su ARKmanager - " + describeError(risposta));
				}
				// The offset advances only after the chunk was accepted, so the next chunk starts
				// right after it.
				offset += lenght;
			}
			String modelloId = documento.getSottomodello().getModello().getId();
			in = new DocumentDataWS();
			in.setIdCliente(documento.getAnagrafica().getId());
			in.setIdSede(arkManager.getIdSede());
			in.setIdStudio(arkManager.getIdStudio());
			// The denominazione is the only required anagrafica field; if it is blank the document
			// fails with code 10000 and the anagrafica id. Codice fiscale, partita IVA and email
			// are set only when not blank, and the other fields are copied as they are, nulls
			// included.
			if (!isBlank(documento.getAnagrafica().getDenominazione())) {
				in.setDenomCliente(documento.getAnagrafica().getDenominazione());
			} else {
				throw new CommandFailure(10000L, "Denominazione non presente per l'anagrafica " + documento.getAnagrafica().getId());
			}
			if (!isBlank(documento.getAnagrafica().getCodiceFiscale())) {
				in.setCodiceFiscaleCliente(documento.getAnagrafica().getCodiceFiscale());
			}
			if (!isBlank(documento.getAnagrafica().getPartitaIva())) {
				in.setPartitaIvaCliente(documento.getAnagrafica().getPartitaIva());
			}
			if (!isBlank(documento.getAnagrafica().getIndirizzoEmail())) {
				in.setEmailCliente(documento.getAnagrafica().getIndirizzoEmail());
			}
			in.setCognomeCliente(documento.getAnagrafica().getCognome());
			in.setNomeCliente(documento.getAnagrafica().getNome());
			in.setSessoCliente(documento.getAnagrafica().getSesso());
			if (documento.getAnagrafica().getDataNascita()!=null) {
				in.setDatanaCliente(toXmlDate(documento.getAnagrafica().getDataNascita()));
			}
			in.setProvnaCliente(documento.getAnagrafica().getProvinciaNascita());
			in.setLocnaCliente(documento.getAnagrafica().getLocalitaNascita());
			in.setIndirSedeCliente(documento.getAnagrafica().getIndirizzoSede());
			in.setLocSedeCliente(documento.getAnagrafica().getLocalitaSede());
			in.setNumcivSedeCliente(documento.getAnagrafica().getNumeroCivicoSede());
			in.setProvSedeCliente(documento.getAnagrafica().getProvinciaSede());
			in.setCapSedeCliente(documento.getAnagrafica().getCapSede());
			in.setTelCliente(documento.getAnagrafica().getTelefono());
			in.setFaxCliente(documento.getAnagrafica().getFax());
			// A group of -1 means no group, so the field is left unset; any other value is sent as
			// its decimal string, for example 7 becomes "7".
			if (documento.getSottomodello().getModello().getGruppo() != -1) {
				in.setIdGruppo(((Integer) documento.getSottomodello().getModello().getGruppo()).toString());
			}
			if (!isBlank(modelloId)) {
				in.setIdModello(modelloId);
			}
			in.setDescrModello(documento.getSottomodello().getModello().getDescrizione());
			in.setIdSottoModello(documento.getSottomodello().getId());
			in.setDescrSottoModello(documento.getSottomodello().getDescrizione());
			if (documento.getDataInValAe()!=null) {
				in.setDataInValAe(toXmlDate(documento.getDataInValAe()));
			}
			if (documento.getDataFinValAe()!=null) {
				in.setDataFinValAe(toXmlDate(documento.getDataFinValAe()));
			}
			// The code must parse as an int: "12" is sent as 12, while "A1" fails with code 10000.
			// A null code leaves the field unset.
			if (documento.getIdCodOrigAe() != null) {
				try {
					in.setIdCodAe(Integer.parseInt(documento.getIdCodOrigAe()));
				} catch (NumberFormatException nfe) {
					throw new CommandFailure(10000L, "Attenzione: il parametro 'id cod ae' deve essere un intero.");
				}
			}
			if (documento.getData() != null) {
				in.setDataDocumento(toXmlDate(documento.getData()));
			}
			in.setAnno(documento.getAnno());
			in.setNumeroDocumento(documento.getNumero());
			in.setDescrizione(describeDocument(documento));
			if (!isBlank(documento.getArgomento())) {
				in.setArgomento(documento.getArgomento());
			}
			// Only the bare file name is sent; the content is found through the temporary server
			// name.
			in.setFileName(file.getName());
			in.setTempServerFileName(tempDocumentPath);
			logger.fine("Effettuo la chiamata a registraDocumento.");
			DocumentResultWS risposta;
			// The order of the checks matters. A submodel id of FATTUA, AZFATT or PARCEL always
			// goes to the invoice call, even when the anagrafica has a matricola. Otherwise a
			// matricola selects the payslip call, and everything else is registered as a generic
			// document. All three calls pass the publish and historicize flags and the fixed value
			// "BPOINT".
			if (documento.getSottomodello()!=null && documento.getSottomodello().getId()!=null && (
					documento.getSottomodello().getId().equals("FATTUA") ||
					documento.getSottomodello().getId().equals("AZFATT") ||
					documento.getSottomodello().getId().equals("PARCEL")
					)) {
				// The billing subject is always created and sent. When the document has no
				// soggetto, it is sent with no fields set.
				SoggettoFatturanteWS soggetto = objectFactory.createSoggettoFatturanteWS();
				if(documento.getSoggetto()!=null) {
					soggetto.setCapSede(documento.getSoggetto().getCapSede());
					soggetto.setCodfisc(documento.getSoggetto().getCodiceFiscale());
					soggetto.setCodice(documento.getSoggetto().getMnemonicCode());
					soggetto.setCognome(documento.getSoggetto().getCognome());
					if (documento.getSoggetto().getDataNascita()!=null) {
						soggetto.setDataNa(toXmlDate(documento.getSoggetto().getDataNascita()));
					}
					soggetto.setDenominazione(documento.getSoggetto().getRagioneSociale());
					soggetto.setEmail(documento.getSoggetto().getIndirizzoEmail());
					soggetto.setFax(documento.getSoggetto().getFax());
					soggetto.setIndirizzoSede(documento.getSoggetto().getIndirizzoSede());
					soggetto.setLocalitaNascita(documento.getSoggetto().getLuogoNascita());
					soggetto.setLocalitaSede(documento.getSoggetto().getLocalitaSede());
					soggetto.setNome(documento.getSoggetto().getNome());
					soggetto.setNumCivicoSede(documento.getSoggetto().getNumeroCivicoSede());
					soggetto.setPartitaIva(documento.getSoggetto().getPartitaIva());
					soggetto.setProvNascita(documento.getSoggetto().getProvinciaNascita());
					soggetto.setSesso(documento.getSoggetto().getSesso());
					soggetto.setTelefono(documento.getSoggetto().getTelefono());
				}
				risposta = arkService.registraFatturaExt(ticketId, in, isPublish(), isHistoricize(), soggetto, "BPOINT");
			} else if (documento.getAnagrafica().getMatricola() != null) {
				// Each DocumentDataWS field is copied from the payload above, with the Cliente
				// fields renamed for the employee. Only the matricola and qualifica come straight
				// from the anagrafica. A field newly set on the payload reaches the payslip call
				// only if it is also copied here.
				CedolinoWS cedolinoPlus = objectFactory.createCedolinoWS();
				cedolinoPlus.setAnno(in.getAnno());
				cedolinoPlus.setAnnoPratica(in.getAnnoPratica());
				cedolinoPlus.setArgomento(in.getArgomento());
				cedolinoPlus.setCapSedeDipendente(in.getCapSedeCliente());
				cedolinoPlus.setCodiceDipendente(in.getIdCliente());
				cedolinoPlus.setCodiceFiscaleDipendente(in.getCodiceFiscaleCliente());
				cedolinoPlus.setCodOrigAe(in.getCodOrigAe());
				cedolinoPlus.setCognomeDipendente(in.getCognomeCliente());
				cedolinoPlus.setContentType(in.getContentType());
				cedolinoPlus.setDataCreazione(in.getDataCreazione());
				cedolinoPlus.setDataDocumento(in.getDataDocumento());
				cedolinoPlus.setDataFinValAe(in.getDataFinValAe());
				cedolinoPlus.setDataInValAe(in.getDataInValAe());
				cedolinoPlus.setDatanaDipendente(in.getDatanaCliente());
				cedolinoPlus.setDataPubblicazione(in.getDataPubblicazione());
				cedolinoPlus.setDataStoricizzazione(in.getDataStoricizzazione());
				cedolinoPlus.setDataUltimaModifica(in.getDataUltimaModifica());
				cedolinoPlus.setDescrGruppo(in.getDescrGruppo());
				cedolinoPlus.setDescrizione(in.getDescrizione());
				cedolinoPlus.setDescrizioneErrore(in.getDescrizioneErrore());
				cedolinoPlus.setDescrModello(in.getDescrModello());
				cedolinoPlus.setDescrSottoModello(in.getDescrSottoModello());
				cedolinoPlus.setElencoVersioni(in.getElencoVersioni());
				cedolinoPlus.setEmailDipendente(in.getEmailCliente());
				cedolinoPlus.setEsito(in.getEsito());
				cedolinoPlus.setFaxDipendente(in.getFaxCliente());
				cedolinoPlus.setFile(in.getFile());
				cedolinoPlus.setFileName(in.getFileName());
				cedolinoPlus.setIdAnagraficaDocumento(in.getIdAnagraficaDocumento());
				cedolinoPlus.setIdClassificazioneDocumento(in.getIdClassificazioneDocumento());
				cedolinoPlus.setIdError(in.getIdError());
				cedolinoPlus.setIdGruppo(in.getIdGruppo());
				cedolinoPlus.setIdModello(in.getIdModello());
				cedolinoPlus.setIdSede(in.getIdSede());
				cedolinoPlus.setIdSottoModello(in.getIdSottoModello());
				cedolinoPlus.setIdStudio(in.getIdStudio());
				cedolinoPlus.setIndirSedeDipendente(in.getIndirSedeCliente());
				cedolinoPlus.setLocnaDipendente(in.getLocnaCliente());
				cedolinoPlus.setLocSedeDipendente(in.getLocSedeCliente());
				cedolinoPlus.setMatricola(documento.getAnagrafica().getMatricola());
				cedolinoPlus.setNomeDipendente(in.getNomeCliente());
				cedolinoPlus.setNumcivSedeDipendente(in.getNumcivSedeCliente());
				cedolinoPlus.setNumeroDocumento(in.getNumeroDocumento());
				cedolinoPlus.setNumeroPratica(in.getNumeroPratica());
				cedolinoPlus.setPartitaIvaDipendente(in.getPartitaIvaCliente());
				cedolinoPlus.setProvnaDipendente(in.getProvnaCliente());
				cedolinoPlus.setProvSedeDipendente(in.getProvSedeCliente());
				cedolinoPlus.setPubblicato(in.isPubblicato());
				cedolinoPlus.setQualifica(documento.getAnagrafica().getQualificaDipendente());
				cedolinoPlus.setSessoDipendente(in.getSessoCliente());
				cedolinoPlus.setStoricizzato(in.isStoricizzato());
				cedolinoPlus.setTelDipendente(in.getTelCliente());
				cedolinoPlus.setTempServerFileName(in.getTempServerFileName());
				cedolinoPlus.setUpdateDoc(in.getUpdateDoc());
				cedolinoPlus.setVersione(in.getVersione());
				// The company starts as the sostituto. It is replaced by the parent company's
				// mnemonic code, fiscal code and name when the payroll company has a parent
				// company code.
				DittaWS ditta = objectFactory.createDittaWS();
				ditta.setCodiceDitta(documento.getSostituto().getId());
				ditta.setCodiceFiscale(documento.getSostituto().getCodiceFiscale());
				ditta.setDenominazione(documento.getSostituto().getDenominazione());
				FilialeWS filiale = null;
				ArrayOfCentroCostoWS centriCosto= objectFactory.createArrayOfCentroCostoWS();
				if (documento.getAziendaPaghe()!=null) {
					// Cost centres are read by index from 1 to the count, inclusive, and entries
					// with a null or empty code are skipped. For example, a count of 3 with codes
					// "A", "" and "C" yields two entries.
					for (int c=1; c<=documento.getAziendaPaghe().getLenghtCentriDiCosto(); c++) {
						if (documento.getAziendaPaghe().getCodiceCentroDiCosto(c)!=null && !documento.getAziendaPaghe().getCodiceCentroDiCosto(c).isEmpty()) {
							CentroCostoWS centroCosto = objectFactory.createCentroCostoWS();
							centroCosto.setCodice(documento.getAziendaPaghe().getCodiceCentroDiCosto(c));
							centroCosto.setDescrizione(documento.getAziendaPaghe().getDescrizioneCentroDiCosto(c));
							centroCosto.setLivello(documento.getAziendaPaghe().getLivelloCentroDiCosto(c));
							centriCosto.getCentroCostoWS().add(centroCosto);
						}
					}
					// An empty list is sent as null. When there is no payroll company at all, the
					// empty but non-null array is sent instead, and the filiale stays null.
					if (centriCosto.getCentroCostoWS().isEmpty()) {
						centriCosto = null;
					}
					if (documento.getAziendaPaghe().getCodiceDittaMadre()!=null) {
						ditta.setCodiceDitta(documento.getAziendaPaghe().getCodiceMnemonicoDittaMadre());
						ditta.setCodiceFiscale(documento.getAziendaPaghe().getCodiceFiscaleDittaMadre());
						ditta.setDenominazione(documento.getAziendaPaghe().getDenominazioneDittaMadre());
					}
					// A branch is sent only when the payroll company has a branch code; otherwise
					// the filiale is null.
					if (documento.getAziendaPaghe().getCodiceFiliale()!=null) {
						filiale = objectFactory.createFilialeWS();
						filiale.setCodice(documento.getAziendaPaghe().getCodiceFiliale());
						filiale.setDescrizione(documento.getAziendaPaghe().getDescrizioneFiliale());
					}
				}
				risposta = arkService.registraCedolinoExt(ticketId, cedolinoPlus, ditta, filiale, centriCosto, isPublish(), isHistoricize(), "BPOINT");
			} else {
				// The titolare fields are added only on this generic path, so the invoice and
				// payslip calls never carry them.
				if (documento.getTitolare() != null) {
					Titolare titolare = documento.getTitolare();
					in.setCodiceTitolare(titolare.getMnemonicCode());
					in.setCodiceFiscaleTitolare(titolare.getCodiceFiscale());
					in.setCognomeTitolare(titolare.getCognome());
					in.setCapSedeTitolare(titolare.getCap());
					if (titolare.getDataNascita()!=null) {
						in.setDatanaTitolare(toXmlDate(titolare.getDataNascita()));
					}
					in.setEmailTitolare(titolare.getIndirizzoEmail());
					in.setFaxTitolare(titolare.getFax());
					in.setIndirSedeTitolare(titolare.getIndirizzo());
					in.setLocnaTitolare(titolare.getLuogoNascita());
					in.setLocSedeTitolare(titolare.getLocalita());
					in.setNomeTitolare(titolare.getNome());
					in.setNumcivSedeTitolare(titolare.getNumeroCivico());
					in.setProvnaTitolare(titolare.getProvinciaNascita());
					in.setProvSedeTitolare(titolare.getProvincia());
					in.setSessoTitolare(titolare.getSesso());
					in.setTelTitolare(titolare.getTelefono());
				}
				risposta = arkService.registraDocumentoExt(ticketId, in, isPublish(), isHistoricize(), "BPOINT");
			}
			// The same check covers all three responses: a non-zero code is raised as 500 with the
			// server's description. logError accepts the result because DocumentResultWS is a
			// RispostaWS.
			if (risposta.getCodiceErrore() != 0) {
				logError(risposta);
				throw new CommandFailure(500L, "Errore durante l'operazione su ARKmanager: "
						+ describeError(risposta));
			}
			// The message is filled only on success: the recipient is the registered document id
			// as a string, and the reference is the submodel description.
			currentMessage.setRecipient(String.valueOf(risposta.getIDAnagraficaDocunento()));
			currentMessage.setStatus(CarrierMessage.Status.sent);
			currentMessage.setReference(documento.getSottomodello().getDescrizione());
		} catch (FileNotFoundException fnfe) {
			throw new CommandFailure(10000L, "Documento non trovato: " + path);
		} catch (IOException ioe) {
			throw new CommandFailure(10000L, "Errore durante l'accesso al file " + path);
		} finally {
			// The stream is closed on every path, and an error while closing is ignored so it
			// cannot hide the outcome.
			if (filein!=null) {
				try {
					filein.close();
				} catch (IOException e) {
				}
			}
		}
		return currentMessage;
	}

	@Override
	protected final void onBatchEnd() throws CommandFailure {
		// Nessuna operazione a fine batch
	}

	private void logError(RispostaWS response) {
		logger.warning("Codice restituito: " + describeError(response));
	}

	/**
	 * The error is formatted as code, a dash and the description; for example, code 3 with
	 * description "X" becomes "3 - X".
	 */
	private static String describeError(RispostaWS response) {
		return response.getCodiceErrore() + " - " + response.getDescrizioneErrore();
	}

	/**
	 * The date's instant is placed in a GregorianCalendar using the default time zone, so the XML
	 * value carries the full time and that zone's offset. A factory configuration error is raised
	 * as code 500.
	 */
	private static XMLGregorianCalendar toXmlDate(Date date) throws CommandFailure {
		try {
			GregorianCalendar result = new GregorianCalendar();
			result.setTimeInMillis(date.getTime());
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(result);
		} catch (DatatypeConfigurationException dce) {
			throw new CommandFailure(500L, "Errore durante la creazione della data sul documento.");
		}
	}

}
