/*
 * Uploads each document file in fixed-size chunks to a remote SOAP archive service, then registers
 * it as a payslip, an attachment or a plain document, depending on which of the document's fields
 * are filled. initialize authenticates once per batch and keeps the returned ticket for every
 * later call. If a result file is configured, it also opens that file, where each registration
 * writes its reference and outcome; onBatchEnd closes it. During a batch, ids of registered root
 * documents are remembered in a map so that later attachments can be linked to their parent. Ids
 * returned for attachments and plain documents are also collected in a set to detect duplicates.
 * The service proxy is static, so every instance of the command shares it.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.external.arkon.v4r2.Anagrafica;
import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;
import it.wki.sispac.carrier.external.arkon.v4r2.ArrayOfCentroCostoWS;
import it.wki.sispac.carrier.external.arkon.v4r2.CedolinoWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.CentroCostoWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.ClasseDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.DittaWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.DocumentInfoWS;
import it.wki.sispac.carrier.external.arkon.v4r2.DocumentResultWS;
import it.wki.sispac.carrier.external.arkon.v4r2.EnumAnagrafiche;
import it.wki.sispac.carrier.external.arkon.v4r2.EnumApplicativoOrigine;
import it.wki.sispac.carrier.external.arkon.v4r2.FilialeWSSchema2;
import it.wki.sispac.carrier.external.arkon.v4r2.InfoTerzi;
import it.wki.sispac.carrier.external.arkon.v4r2.ObjectFactory;
import it.wki.sispac.carrier.external.arkon.v4r2.RispostaWS;
import it.wki.sispac.carrier.external.arkon.v4r2.TEsito;
import it.wki.sispac.carrier.external.arkon.v4r2.TicketWS;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.ArkServiceClient;
import it.wki.sispac.carrier.command.result.ArkResult;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.xml.carrierinput.ArkManagerType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.WebServiceException;

public class ArkManagerCommand extends ResumableDocumentManagementCommand {

	/**
	 * Optional writer of per-document result records. It stays null when no result file is
	 * configured or the file could not be opened, and every write below checks for null first.
	 */
	private PrintJobLite printJob2 = null;
	private static final Logger logger = Logger.getLogger(ArkManagerCommand.class.getName());
	private ArkManagerType arkManagerConfig = null;
	/**
	 * Static proxy shared by all instances. It is set by connectService, or by initialize when
	 * still null, and is never replaced afterwards, so a different URL configured later is not
	 * used.
	 */
	private static ArkServiceV4Soap arkService = null;
	/**
	 * Ticket obtained in initialize and passed to every registration and lookup call, so
	 * doProcessDocument requires a successful initialize first.
	 */
	private String ticketId = null;
	/** Solo per i documenti su B: mappa il riferimento del modulo con l'id Arkon: (KEY => GUID_ARKON_PADRE, VALUE => id_arkon_padre).
	 *  Riempita quando pubblico il padre, usata per il collegamento successivo dei figli */
	private Map<String, String> guidRootMap = new HashMap<String, String>();
	/** Tiene traccia degli id Arkon utilizzati, per segnalare la grave situazione di duplicati */
	private HashSet<String> arkonIds = new HashSet<String>();

	/**
	 * Selects one client version string and binds the shared proxy to the given URL. If binding
	 * throws WebServiceException, or any throwable whose message starts with the shown
	 * undefined-operation text, it switches to the other version string and returns false, leaving
	 * arkService unchanged. Other throwables fall through to return true, as on success.
	 */
	public static boolean connectService(String url){
		try{
			ArkServiceClient.getInstance().setVersion("CR4D0");
			arkService = ArkServiceClient.getInstance().getArkServiceV4(url);
		}catch(WebServiceException e) {
			ArkServiceClient.getInstance().setVersion("R7D1");
			return false;
		}catch (Throwable e) {
			if (e.getMessage() != null && e.getMessage().startsWith("Undefined operation name ")) {
				ArkServiceClient.getInstance().setVersion("R7D1");
				return false;
			}
		}
		return true;
	}

	public ArkManagerCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final String getCommandName() {
		return "document-management-ark-manager";
	}

	@Override
	public final void initialize() throws CommandFailure {
		super.initialize();

		arkManagerConfig = getInput().getOperation().getDocumentManagement().getArkManager();
		if (arkService == null){
			arkService = ArkServiceClient.getInstance().getArkServiceV4(arkManagerConfig.getUrl());
		}
		// Applied on every initialize, even when the proxy already exists, so the timeout of the
		// current configuration takes effect on the shared proxy.
		ArkServiceClient.getInstance().applyTimeout(arkService, arkManagerConfig.getTimeout());

		logger.fine("Chiamo l'autenticazione di ARKmanager");
		TicketWS ticket;
		// The ticket is assigned inside the condition so that both its error code and, on success,
		// its id come from the same response.
		if ((ticket = arkService.getAuthenticationTicket(arkManagerConfig.getLogin(),
				arkManagerConfig.getPassword(),
				"it-IT")).getCodiceErrore() != 0) {
				logResult(ticket);
				throw new CommandFailure(HttpURLConnection.HTTP_UNAUTHORIZED, ticket.getDescrizioneErrore());
		} else {
				ticketId = ticket.getIdTicket();
		}
		// The result file is optional. If it cannot be opened, the FileNotFoundException is only
		// logged and printJob2 is left null, so the batch continues without result records.
		if( arkManagerConfig.getGuidFile() != null && !arkManagerConfig.getGuidFile().isEmpty() ) {
		  try {
         printJob2 = new PrintJobLite( arkManagerConfig.getGuidFile(), "ARKRESULT" );
         // Header record written once, right after opening and before any per-document record.
         printJob2.write( "7001", "ark01" );		    
      }
      catch( FileNotFoundException e ) {
         logger.info( e.getMessage() );
         e.printStackTrace();   
         printJob2 = null;
      }
		}
		// pulisco l'indice conservando la memoria già allocata
		arkonIds.clear();
	}

	@Override
	public final CarrierMessage doProcessDocument(String tmpPrintFile, Documento documento)

			throws CommandFailure {
		CarrierMessage message = getCurrentMessage();
		ObjectFactory factory = new ObjectFactory();
		DocumentResultWS result;
		// The temporary name comes from the service before any upload. Every chunk is appended to
		// it, and the registration refers to it through setTempServerFileName.
		final String fileTempName = arkService.getFileTempName();
		
		FileInputStream inputStream = null;

		try {
		try {

			// Buffer of 100 * 1024 = 102400 bytes, which is also the length declared for a full
			// chunk.
			byte[] segment = new byte[100 * 1024];
			inputStream = new FileInputStream( tmpPrintFile );
			int segmentLength = 0;
			long offset = 0;
			File f = new File( tmpPrintFile );
			// The size limit is 39 * 1024 * 1024 = 40,894,464 bytes. A file of exactly that size
			// passes and one byte more fails with code 10000. The stream already opened is closed
			// in the finally block.
			if( f.length() > 39*1024*1024 ) {
				throw new CommandFailure( 10000, "Il documento supera la dimensione massima consentita: 39 MB." );
			}

			logger.fine( "Effettuo l'upload del file." );
			RispostaWS appendChunkResult;
			// Example: a 256000-byte file is sent as 102400 bytes at offset 0, then 102400 at
			// offset 102400, then 51200 at offset 204800. The offset advances only after the
			// service accepts a chunk.
			while ((segmentLength = inputStream.read(segment)) != -1) {
				if (segmentLength > 0) {
					logger.finest("Invio segmento di " + segmentLength + " byte.");
					// A full buffer is sent as it is. A short read is copied to an array of
					// exactly that length, so no stale bytes from an earlier, longer read reach
					// the service.
					if (segmentLength == segment.length){
						appendChunkResult = arkService.appendChunk(fileTempName, segment, offset, 100 * 1024);
					} else {
						final byte[] actualSegment = Arrays.copyOf(segment, segmentLength);
						appendChunkResult = arkService.appendChunk(fileTempName, actualSegment, offset, actualSegment.length);
					}
					// The first rejected chunk aborts with HTTP 500, and the remaining chunks are
					// not sent.
					if (appendChunkResult.getCodiceErrore() != 0) {
						logResult(appendChunkResult);
						throw new CommandFailure(HttpURLConnection.HTTP_INTERNAL_ERROR, "Errore durante l'upload su ARKmanager - " + describeResult(appendChunkResult));
					} else {
						offset += segmentLength;
					}
				}
			}

			String id_modello = documento.getSottomodello().getModello().getId();

			final DocumentInfoWS documentInfo =
							 factory.createDocumentInfoWS();
			// GUIDRoot, when non-empty, takes precedence over GUIDChild as the document id. Either
			// value must parse as an integer, or the NumberFormatException propagates through the
			// outer catch.
			if (documento.getGUIDRoot() != null && !documento.getGUIDRoot().isEmpty()){
				documentInfo.setIdAnagraficaDocumento(new Integer(documento.getGUIDRoot()));
						// memorizza l'associazione GUID - idAnagraficaDocumento (ARKON)
				if( documento.getGUIDRootBP() != null && !documento.getGUIDRootBP().isEmpty() )
				{
					// Stored before the registration call, so the parent mapping exists even if
					// this registration later fails.
					guidRootMap.put( documento.getGUIDRootBP(), documento.getGUIDRoot() );
				}
			} else if (documento.getGUIDChild() != null && !documento.getGUIDChild().isEmpty()) {
				documentInfo.setIdAnagraficaDocumento(new Integer(documento.getGUIDChild()));
			}
			// Site and studio ids come from the configuration and are set on both the document and
			// the customer.
			documentInfo.setCliente(factory.createAnagrafica());
			documentInfo.setIdSede(arkManagerConfig.getIdSede());
			documentInfo.setIdStudio(arkManagerConfig.getIdStudio());
			documentInfo.getCliente().setCodice(documento.getAnagrafica().getId());
			documentInfo.getCliente().setIDSede(arkManagerConfig.getIdSede());
			documentInfo.getCliente().setIDStudio(arkManagerConfig.getIdStudio());
			// Controllo su Denominazione
			if (CarrierUtils.isBlank(documento.getAnagrafica().getDenominazione())) {
				throw new CommandFailure(10000, "Denominazione non presente per l'anagrafica " + 
						documento.getAnagrafica().getId());
			} else {
				documentInfo.getCliente().setDenominazione(documento.getAnagrafica().getDenominazione());
			}

			// solo se non blank
			if (!CarrierUtils.isBlank(documento.getAnagrafica().getCodiceFiscale())) {
				documentInfo.getCliente().setCodiceFiscale(documento.getAnagrafica().getCodiceFiscale());
			}
			if (!CarrierUtils.isBlank(documento.getAnagrafica().getPartitaIva())) {
				documentInfo.getCliente().setPartitaIVA(documento.getAnagrafica().getPartitaIva());
			}
			if (!CarrierUtils.isBlank(documento.getAnagrafica().getIndirizzoEmail())) {
				documentInfo.getCliente().setEMail(documento.getAnagrafica().getIndirizzoEmail());
			}

			documentInfo.getCliente().setCognome(documento.getAnagrafica().getCognome());
			documentInfo.getCliente().setNome(documento.getAnagrafica().getNome());
			documentInfo.getCliente().setSesso(documento.getAnagrafica().getSesso());
			if (documento.getAnagrafica().getDataNascita() != null) {
				documentInfo.getCliente().setDataNa(toXmlDate(documento.getAnagrafica().getDataNascita()));
			}
			documentInfo.getCliente().setPvNascita(documento.getAnagrafica().getProvinciaNascita());
			documentInfo.getCliente().setLocNascita(documento.getAnagrafica().getLocalitaNascita());
			documentInfo.getCliente().setIndir(documento.getAnagrafica().getIndirizzoSede());
			documentInfo.getCliente().setLoc(documento.getAnagrafica().getLocalitaSede());
			documentInfo.getCliente().setNumCivico(documento.getAnagrafica().getNumeroCivicoSede());
			documentInfo.getCliente().setProv(documento.getAnagrafica().getProvinciaSede());
			documentInfo.getCliente().setCAP(documento.getAnagrafica().getCapSede());
			documentInfo.getCliente().setTel(documento.getAnagrafica().getTelefono());
			documentInfo.getCliente().setFax(documento.getAnagrafica().getFax());
			documentInfo.getCliente().setApplicativoOrigine(EnumApplicativoOrigine.B_POINT);

	        documentInfo.setClasseDocumento(factory.createClasseDocumento());
	        // A group of -1 means no group; any other value is sent as its decimal string, for
	        // example 12 becomes "12".
	        if ( documento.getSottomodello().getModello().getGruppo()!=-1 ) {
	        	documentInfo.getClasseDocumento().setGruppo(new Integer(documento.getSottomodello().getModello().getGruppo()).toString());
	        }

    		if (!CarrierUtils.isBlank(id_modello))
    			documentInfo.getClasseDocumento().setModello(id_modello);

			documentInfo.getClasseDocumento().setDescrizioneModello(documento.getSottomodello().getModello().getDescrizione());
			documentInfo.getClasseDocumento().setSottoModello(documento.getSottomodello().getId());
			documentInfo.getClasseDocumento().setDescrizioneSottoModello(documento.getSottomodello().getDescrizione());
			if (documento.getDataInValAe() != null) {
				documentInfo.setDataInizioValiditaAE(toXmlDate(documento.getDataInValAe()));
			}
			if (documento.getDataFinValAe() != null) {
				documentInfo.setDataFineValiditaAE(toXmlDate(documento.getDataFinValAe()));
			}
			// The code must be a plain integer: "12" gives 12, while "12a" aborts with code 10000.
			if (documento.getIdCodOrigAe() != null) {
				try {
					documentInfo.setIdCodiceAE(Integer.parseInt(documento.getIdCodOrigAe()));
				} catch (NumberFormatException e) {
					throw new CommandFailure(10000, "Attenzione: il parametro 'id cod ae' deve essere un intero.");
				}
			}
			if (documento.getData() != null) {
				documentInfo.setDataDocumento(toXmlDate(documento.getData()));
			}
			documentInfo.setAnno(documento.getAnno());
			documentInfo.setNumeroDocumento(documento.getNumero());
			// The description comes from the inherited describeDocument.
			documentInfo.setDescrizione(describeDocument(documento));
			if (!CarrierUtils.isBlank(documento.getArgomento())) {
				documentInfo.setArgomento(documento.getArgomento());
			}
			// The name sent is that of the local temporary file; the uploaded content is tied to
			// this registration through fileTempName.
			documentInfo.setFileName(f.getName());
			documentInfo.setTempServerFileName(fileTempName);
			// The other subject is built only when at least one of codice fiscale, mnemonic code
			// or partita IVA is present.
			if (documento.getSoggetto() != null && 
					(documento.getSoggetto().getCodiceFiscale() != null ||
					 documento.getSoggetto().getMnemonicCode() != null ||
					 documento.getSoggetto().getPartitaIva() != null)) {
				documentInfo.setAltroSoggetto(factory.createAnagrafica());
				documentInfo.getAltroSoggetto().setApplicativoOrigine(EnumApplicativoOrigine.B_POINT);
				documentInfo.getAltroSoggetto().setCAP(documento.getSoggetto().getCapSede());
				documentInfo.getAltroSoggetto().setCodiceFiscale(documento.getSoggetto().getCodiceFiscale());
				documentInfo.getAltroSoggetto().setCodice(documento.getSoggetto().getMnemonicCode()); 
				documentInfo.getAltroSoggetto().setCognome(documento.getSoggetto().getCognome());
				if (documento.getSoggetto().getDataNascita() != null) {
					documentInfo.getAltroSoggetto().setDataNa(toXmlDate(documento.getSoggetto().getDataNascita()));
				}
				documentInfo.getAltroSoggetto().setDenominazione(documento.getSoggetto().getRagioneSociale());
				documentInfo.getAltroSoggetto().setEMail(documento.getSoggetto().getIndirizzoEmail());
				documentInfo.getAltroSoggetto().setFax(documento.getSoggetto().getFax());
				documentInfo.getAltroSoggetto().setIndir(documento.getSoggetto().getIndirizzoSede());
				documentInfo.getAltroSoggetto().setLocNascita(documento.getSoggetto().getLuogoNascita());
				documentInfo.getAltroSoggetto().setLoc(documento.getSoggetto().getLocalitaSede());
				documentInfo.getAltroSoggetto().setNome(documento.getSoggetto().getNome());
				documentInfo.getAltroSoggetto().setNumCivico(documento.getSoggetto().getNumeroCivicoSede());
				documentInfo.getAltroSoggetto().setPartitaIVA(documento.getSoggetto().getPartitaIva());
				documentInfo.getAltroSoggetto().setPvNascita(documento.getSoggetto().getProvinciaNascita());
				documentInfo.getAltroSoggetto().setSesso(documento.getSoggetto().getSesso());
				documentInfo.getAltroSoggetto().setTel(documento.getSoggetto().getTelefono());
				documentInfo.getAltroSoggetto().setProv(documento.getSoggetto().getProvinciaSede());
				documentInfo.getAltroSoggetto().setNumeroAlboCaaf(documento.getSoggetto().getNumeroAlboCaaf());
				if (documento.getSoggetto().getDataImpiego() != null) {
					documentInfo.getAltroSoggetto().setDataImpegno(toXmlDate(documento.getSoggetto().getDataImpiego()));
				}
				if (documento.getSoggetto().getTipoImpiego() != null ){
					documentInfo.getAltroSoggetto().setTipoImpegno(new Integer(documento.getSoggetto().getTipoImpiego()));
				}

				// Inverte i valori assegnati a Cliente e AltroSoggetto
				documentInfo.getAltroSoggetto().setProv(documento.getSoggetto().getProvinciaSede());
				// After the swap the subject occupies the customer slot, and the document's own
				// anagrafica becomes the other subject, tagged CONTRIBUENTE by default. Matching
				// is case-insensitive: "E" retags it DESTINATARIO and "R" retags it FORNITORE. "I"
				// marks the new customer, that is the subject, as intermediary and leaves the tag
				// as CONTRIBUENTE.
				Anagrafica temp = documentInfo.getCliente();
				documentInfo.setCliente(documentInfo.getAltroSoggetto());
				documentInfo.setAltroSoggetto(temp);
				documentInfo.getAltroSoggetto().setTipoAnagrafica(EnumAnagrafiche.CONTRIBUENTE);
				if (documento.getSoggetto().getTipoSoggetto() != null) {
					if (documento.getSoggetto().getTipoSoggetto().equalsIgnoreCase("E")) {
						documentInfo.getAltroSoggetto().setTipoAnagrafica(EnumAnagrafiche.DESTINATARIO);
					}
					if (documento.getSoggetto().getTipoSoggetto().equalsIgnoreCase("R")) {
						documentInfo.getAltroSoggetto().setTipoAnagrafica(EnumAnagrafiche.FORNITORE);
					}
					if (documento.getSoggetto().getTipoSoggetto().equalsIgnoreCase("I")) {
						documentInfo.getCliente().setIntermediario(true);
					}
				}
			}
			// The holder is attached only when it has a codice fiscale or a mnemonic code.
			if (documento.getTitolare() != null && 
					(documento.getTitolare().getCodiceFiscale() != null || 
					documento.getTitolare().getMnemonicCode() != null)) {
				documentInfo.setTitolare(factory.createAnagrafica());
				documentInfo.getTitolare().setApplicativoOrigine(EnumApplicativoOrigine.B_POINT);
				documentInfo.getTitolare().setCAP(documento.getTitolare().getCap());
				documentInfo.getTitolare().setCodiceFiscale(documento.getTitolare().getCodiceFiscale());
				documentInfo.getTitolare().setCodice(documento.getTitolare().getMnemonicCode());
				documentInfo.getTitolare().setCognome(documento.getTitolare().getCognome());
				if (documento.getTitolare().getDataNascita() != null) {
					documentInfo.getTitolare().setDataNa(toXmlDate(documento.getTitolare().getDataNascita()));
				}
				documentInfo.getTitolare().setEMail(documento.getTitolare().getIndirizzoEmail());
				documentInfo.getTitolare().setFax(documento.getTitolare().getFax());
				documentInfo.getTitolare().setIndir(documento.getTitolare().getIndirizzo());
				documentInfo.getTitolare().setLocNascita(documento.getTitolare().getLuogoNascita());
				documentInfo.getTitolare().setLoc(documento.getTitolare().getLocalita());
				documentInfo.getTitolare().setNome(documento.getTitolare().getNome());
				documentInfo.getTitolare().setNumCivico(documento.getTitolare().getNumeroCivico());
				documentInfo.getTitolare().setPvNascita(documento.getTitolare().getProvinciaNascita());
				documentInfo.getTitolare().setSesso(documento.getTitolare().getSesso());
				documentInfo.getTitolare().setTel(documento.getTitolare().getTelefono());
				documentInfo.getTitolare().setProv(documento.getTitolare().getProvincia());
			}
			// A decimal comma is accepted: "1234,56" becomes 1234.56. An empty string leaves the
			// amount unset.
			if( documento.getImportoFattura() != null && documento.getImportoFattura().length() > 0 ) {
			  documentInfo.setImportoFattura( Double.parseDouble( documento.getImportoFattura().replace( ',', '.' ) ) );
			}
			InfoTerzi infoTerzi = factory.createInfoTerzi();
			// InfoTerzi is attached only when an expiry date exists; its description and sign flag
			// are copied as they are, even if null.
			if (documento.getInfoCertDataScadenza() != null) {
				infoTerzi.setDescrizioneInvio( documento.getInfoCertDescrizioneInvio() );
				infoTerzi.setTermineRichiestoConservazione( toXmlDate( documento.getInfoCertDataScadenza() ) );
				infoTerzi.setToSign( documento.getInfoCertFirma() );
				documentInfo.setInfoTerzi(infoTerzi);
			}

			// Protocol year and number are always copied; the protocol date only when non-null.
			documentInfo.setAnnoProtocollo( documento.getInfoCertAnnoProt() );
			if ( documento.getInfoCertDataProt() != null ) {
				 documentInfo.setDataProtocollo( toXmlDate( documento.getInfoCertDataProt() ));
			}
			documentInfo.setNumeroProtocollo( documento.getInfoCertNumProt() );
			FilialeWSSchema2 filiale = null;
			// The branch is created only when a branch code exists. It is passed, possibly null,
			// to whichever registration call runs.
			if (documento.getAziendaPaghe() != null && documento.getAziendaPaghe().getCodiceFiliale() != null) {
				filiale =  factory.createFilialeWSSchema2();
				filiale.setCodice(documento.getAziendaPaghe().getCodiceFiliale());
				filiale.setDescrizione(documento.getAziendaPaghe().getDescrizioneFiliale());
			}

			// Payslip path. Its employee fields are read from documentInfo after the customer swap
			// above, so they come from whatever record ended in the customer slot.
			if (documento.getAnagrafica().getMatricola() != null || documento.getLulQualificaDipendente() != null
			        ) {

					logger.fine("Effettuo la chiamata a registraCedolino.");
					if (documento.getAnagrafica().getMatricola() == null){ // se c'è matricola la qualifica va sempre
						// This clears the value on the documento object itself, not on a copy, so
						// later readers of documento see null.
						documento.setLulQualificaDipendente(null); // venela passiamo a null !!!!
					}
					final CedolinoWSSchema2 cedolinoWS = factory.createCedolinoWSSchema2();
					cedolinoWS.setAnno(documentInfo.getAnno());
					cedolinoWS.setAnnoPratica(documentInfo.getAnnoPratica());
					cedolinoWS.setArgomento(documentInfo.getArgomento());
					cedolinoWS.setCapSedeDipendente(documentInfo.getCliente().getCAP());
					cedolinoWS.setCodiceDipendente(documentInfo.getCliente().getCodice());
					cedolinoWS.setCodiceFiscaleDipendente(documentInfo.getCliente().getCodiceFiscale());
					cedolinoWS.setCodiceAE(documentInfo.getCodiceAE());
					cedolinoWS.setCognomeDipendente(documentInfo.getCliente().getCognome());
					cedolinoWS.setContentType(documentInfo.getContentType());
					cedolinoWS.setDataCreazione(documentInfo.getDataCreazione());
					cedolinoWS.setDataDocumento(documentInfo.getDataDocumento());
					cedolinoWS.setDataFineValiditaAE(documentInfo.getDataFineValiditaAE());
					cedolinoWS.setDataInizioValiditaValAE(documentInfo.getDataInizioValiditaAE());
					cedolinoWS.setDatanaDipendente(documentInfo.getCliente().getDataNa());
					cedolinoWS.setDataPubblicazione(documentInfo.getDataPubblicazione());
					cedolinoWS.setDataStoricizzazione(documentInfo.getDataStoricizzazione());
					cedolinoWS.setDataUltimaModifica(documentInfo.getDataUltimaModifica());
					cedolinoWS.setDescrGruppo(documentInfo.getClasseDocumento().getDescrizioneGruppo());
					cedolinoWS.setDescrizione(documentInfo.getDescrizione());
					cedolinoWS.setDescrizioneErrore(documentInfo.getDescrizioneErrore());
					cedolinoWS.setDescrModello(documentInfo.getClasseDocumento().getDescrizioneModello());
					cedolinoWS.setDescrSottoModello(documentInfo.getClasseDocumento().getDescrizioneSottoModello());
					cedolinoWS.setEmailDipendente(documentInfo.getCliente().getEMail());
					cedolinoWS.setFaxDipendente(documentInfo.getCliente().getFax());
					cedolinoWS.setFile(documentInfo.getFile());
					cedolinoWS.setFileName(documentInfo.getFileName());
					cedolinoWS.setIdAnagraficaDocumento(documentInfo.getIdAnagraficaDocumento());
					cedolinoWS.setIdError(documentInfo.getIdError());
					cedolinoWS.setIdGruppo(documentInfo.getClasseDocumento().getGruppo());
					cedolinoWS.setIdModello(documentInfo.getClasseDocumento().getModello());
					cedolinoWS.setIdSede(documentInfo.getIdSede());
					cedolinoWS.setIdSottoModello(documentInfo.getClasseDocumento().getSottoModello());
					cedolinoWS.setIdStudio(documentInfo.getIdStudio());
					cedolinoWS.setIndirSedeDipendente(documentInfo.getCliente().getIndir());
					cedolinoWS.setLocnaDipendente(documentInfo.getCliente().getLocNascita());
					cedolinoWS.setLocSedeDipendente(documentInfo.getCliente().getLoc());
					cedolinoWS.setMatricola(documento.getAnagrafica().getMatricola());

					cedolinoWS.setNomeDipendente(documentInfo.getCliente().getNome());
					cedolinoWS.setNumcivSedeDipendente(documentInfo.getCliente().getNumCivico());
					cedolinoWS.setNumeroDocumento(documentInfo.getNumeroDocumento());
					cedolinoWS.setNumeroPratica(documentInfo.getNumeroPratica());
					cedolinoWS.setPartitaIvaDipendente(documentInfo.getCliente().getPartitaIVA());
					cedolinoWS.setProvnaDipendente(documentInfo.getCliente().getPvNascita());
					cedolinoWS.setProvSedeDipendente(documentInfo.getCliente().getProv());
					cedolinoWS.setPubblicato(documentInfo.isPubblicato());
					// The qualifica sent comes from the anagrafica, not from the lul qualifica
					// tested above.
					cedolinoWS.setQualifica(documento.getAnagrafica().getQualificaDipendente());
					cedolinoWS.setSessoDipendente(documentInfo.getCliente().getSesso());
					cedolinoWS.setStoricizzato(documentInfo.isStoricizzato());
					cedolinoWS.setTelDipendente(documentInfo.getCliente().getTel());
					cedolinoWS.setTempServerFileName(documentInfo.getTempServerFileName());
					cedolinoWS.setUpdateDoc(documentInfo.getUpdateDoc());
					cedolinoWS.setVersione(documentInfo.getVersione());

					// The company defaults to the sostituto. Every field is replaced with the
					// parent company's data when a parent company code exists, using the parent's
					// mnemonic code as its code.
					final DittaWSSchema2 ditta;
						ditta = factory.createDittaWSSchema2();
					ditta.setCodiceDitta(documento.getSostituto().getId());
					ditta.setCodiceFiscale(documento.getSostituto().getCodiceFiscale());
					ditta.setPartitaIVA(documento.getSostituto().getPartitaIva());
					ditta.setDenominazione(documento.getSostituto().getDenominazione());
					ArrayOfCentroCostoWS centriCosto = factory.createArrayOfCentroCostoWS();
					if (documento.getAziendaPaghe() != null) {
						// Cost centres are indexed from 1 up to and including
						// getLenghtCentriDiCosto, and entries with a null or empty code are
						// skipped. If none remain, null is sent instead of an empty list. Without
						// an aziendaPaghe, an empty non-null list is sent.
						for(int i=1;i<=documento.getAziendaPaghe().getLenghtCentriDiCosto();i++) {
							if (documento.getAziendaPaghe().getCodiceCentroDiCosto(i) == null || documento.getAziendaPaghe().getCodiceCentroDiCosto(i).isEmpty()) {
								continue;
							}
							final CentroCostoWSSchema2 centroCostoWS = factory.createCentroCostoWSSchema2();
							centroCostoWS.setCodice(documento.getAziendaPaghe().getCodiceCentroDiCosto(i));
							centroCostoWS.setDescrizione(documento.getAziendaPaghe().getDescrizioneCentroDiCosto(i));
							centroCostoWS.setLivello(documento.getAziendaPaghe().getLivelloCentroDiCosto(i));
							centriCosto.getCentroCostoWS().add(centroCostoWS);
						}
						if (centriCosto.getCentroCostoWS().isEmpty()) {
							centriCosto = null;
						}
						if (documento.getAziendaPaghe().getCodiceDittaMadre() != null) {
							ditta.setCodiceDitta(documento.getAziendaPaghe().getCodiceMnemonicoDittaMadre());
							ditta.setCodiceFiscale(documento.getAziendaPaghe().getCodiceFiscaleDittaMadre());
							ditta.setPartitaIVA(documento.getAziendaPaghe().getPartitaIVADittaMadre());
							ditta.setDenominazione(documento.getAziendaPaghe().getDenominazioneDittaMadre());
						}
					}

					// The record start and reference are written before the call, so a failure
					// record written by the outer catch follows this reference.
					if( documento.getGUIDRootBP() != null && !documento.getGUIDRootBP().isEmpty() && printJob2 != null )
					{
			       printJob2.write( "7100", "" );
   					  printJob2.write( "0001", documento.getGUIDRootBP() );
					} 
					// For this call and registraDocumento the historicize flag precedes the
					// publish flag, while registraAllegato takes publish first.
					result = arkService.registraCedolino(
		                    ticketId,
		                    cedolinoWS,
		                    ditta,
		                    filiale,
		                    centriCosto,
		                    isHistoricize(),
		                    isPublish());
					// A payslip's returned id is stored as a parent for later attachments, but it
					// is not checked against or added to arkonIds.
					if (documento.getGUIDRootBP() != null && !documento.getGUIDRootBP().isEmpty() && result != null && result.getCodiceErrore() == 0) {
						guidRootMap.put(documento.getGUIDRootBP(), new Integer(result.getIDAnagraficaDocumento()).toString());
						if (printJob2 != null)
						{
							printJob2.write( "0003", "OK" );
							printJob2.write( "0002", new Integer(result.getIDAnagraficaDocumento()).toString().trim() );
						}
					}
			} else if (documento.getAllegatoId() != null) {
				// importazione di allegati
				logger.fine("Effettuo la chiamata a readDocumento.");
				// documentoInfo is only a lookup key for readDocumento. The attachment's own data
				// overwrite year, argomento, date, description, class and number in documentInfo,
				// which keeps the customer and other fields set above.
				DocumentInfoWS documentoInfo =  factory.createDocumentInfoWS();
				ClasseDocumento classeDocumento;
				Anagrafica cliente;
				classeDocumento = factory.createClasseDocumento();
				if (documento.getSottomodello() != null) {
					classeDocumento.setSottoModello(documento.getSottomodello().getId());
				}
				documentoInfo.setClasseDocumento(classeDocumento);
				documentoInfo.setNumeroDocumento(documento.getNumero());
				if (documento.getData() != null) {
					documentoInfo.setDataDocumento(toXmlDate(documento.getData()));
				}
				documentoInfo.setArgomento(documento.getArgomento());
				if (documento.getSoggetto() != null && documento.getSoggetto().getCodiceFiscale() != null) {	
					cliente = new Anagrafica();
					cliente.setCodiceFiscale(documento.getSoggetto().getCodiceFiscale());
					documentoInfo.setCliente(cliente);
				}
				String idAnagraficaDocumentoPadre = null;
			    // The parent is resolved in this order: through guidRootMap, which needs the
			    // parent to have been registered earlier in this batch or else fails with 500;
			    // then from GUIDRoot; then by a service lookup on sottomodello, number, date,
			    // argomento and subject codice fiscale. A KO lookup aborts.
			    if (documento.getGUIDLnkRoot() != null && !documento.getGUIDLnkRoot().isEmpty()) {
			    	idAnagraficaDocumentoPadre = guidRootMap.get(documento.getGUIDLnkRoot());
					if (idAnagraficaDocumentoPadre == null ) {
						throw new CommandFailure(HttpURLConnection.HTTP_INTERNAL_ERROR, "Errore nella pubblicazione del documento padre dell'allegato");	
					}	
				}
				else if (documento.getGUIDRoot() != null) {
				   	idAnagraficaDocumentoPadre = new Integer(documento.getGUIDRoot()).toString();
				}
				else {
					DocumentInfoWS documentoPadre;
					documentoPadre = arkService.readDocumento( ticketId, documentoInfo, false);
					if (documentoPadre.getEsito() == TEsito.KO) {
						throw new CommandFailure(HttpURLConnection.HTTP_INTERNAL_ERROR, "Impossibile determinare il documento padre dell'allegato");
					}
			   	    idAnagraficaDocumentoPadre = new Integer(documentoPadre.getIdAnagraficaDocumento()).toString();
				}
				logger.fine("Effettuo la chiamata a registraAllegato.");
				documentInfo.setAnno(documento.getAllegatoAnno());
				documentInfo.setArgomento(documento.getAllegatoArgomento());
				if (documento.getAllegatoData() != null) {
					documentInfo.setDataDocumento(toXmlDate(documento.getAllegatoData()));
				}
				documentInfo.setDescrizione(documento.getAllegatoDescrizione());
				ClasseDocumento classeDocumentoAllegato;
				classeDocumentoAllegato =  factory.createClasseDocumento();
				classeDocumentoAllegato.setDescrizioneGruppo(documento.getAllegatoDescrizioneGruppo());
				classeDocumentoAllegato.setDescrizioneModello(documento.getAllegatoDescrizioneModello());
				classeDocumentoAllegato.setDescrizioneSottoModello(documento.getAllegatoDescrizioneSottomodello());
				classeDocumentoAllegato.setGruppo(documento.getAllegatoGruppo());
				classeDocumentoAllegato.setModello(documento.getAllegatoModello());
				classeDocumentoAllegato.setSottoModello(documento.getAllegatoSottomodello());
				documentInfo.setClasseDocumento(classeDocumentoAllegato);
				// The attachment id becomes the number of the registered attachment.
				documentInfo.setNumeroDocumento(documento.getAllegatoId());
				if (printJob2 != null && documento.getGUIDChildBP() != null && !documento.getGUIDChildBP().isEmpty()) 
				{
					printJob2.write( "7100", "" );
					printJob2.write( "0001", documento.getGUIDChildBP() );	
				}

				result = arkService.registraAllegato(
						 ticketId,
                         new Integer(idAnagraficaDocumentoPadre),
                         documentInfo,
                         filiale,
                         isPublish(),
                         isHistoricize(),
                         documento.isInfoCert()
                         );
				// The duplicate check and the result records for attachments run only when a
				// result file is open and a child reference is present. Ids are compared as
				// trimmed decimal strings, for example 4711 becomes "4711".
				if (printJob2 != null && documento.getGUIDChildBP() != null && !documento.getGUIDChildBP().isEmpty() && result != null && result.getCodiceErrore() == 0)
				{
					// controllo id Arkon duplicati
					String idStr = new Long(result.getIDAnagraficaDocumento()).toString().trim();
					// The set is cleared in each initialize, so only ids returned earlier in the
					// same batch count as duplicates.
					if( arkonIds.contains( idStr ) ) {
						throw new CommandFailure(
								HttpURLConnection.HTTP_INTERNAL_ERROR, "Grave! ID Arkon <" +
								idStr + "> duplicato!!" );
					}
					arkonIds.add( idStr );
					printJob2.write( "0003", "OK" );
					printJob2.write( "0002", idStr );
				}
			} else {
				// Plain document path, taken when neither payslip data nor an attachment id is
				// present.
				logger.fine("Effettuo la chiamata a registraDocumento.");
				if (documento.getGUIDRootBP() != null && !documento.getGUIDRootBP().isEmpty() && printJob2 != null) 
				{
					printJob2.write( "7100", "" );
					printJob2.write( "0001", documento.getGUIDRootBP() );	
				}
				result = arkService.registraDocumento(
                  ticketId,
                  documentInfo,
                  filiale,
                  isHistoricize(),
                  isPublish(),
		            documento.isInfoCert()
                );
				// Unlike the attachment path, the duplicate check here does not need an open
				// result file, only a root reference.
				if (documento.getGUIDRootBP() != null && !documento.getGUIDRootBP().isEmpty() && result != null && result.getCodiceErrore() == 0)
				{
					// controllo id Arkon duplicati
					String idStr = new Long(result.getIDAnagraficaDocumento()).toString().trim();
					if( arkonIds.contains( idStr ) ) {
						throw new CommandFailure(
								HttpURLConnection.HTTP_INTERNAL_ERROR, "Grave! ID Arkon <" +
								idStr + "> duplicato!!" );
					}
					arkonIds.add( idStr );
					// Replaces any mapping stored earlier from GUIDRoot with the id the service
					// actually returned, so later attachments link to that id.
					guidRootMap.remove(documento.getGUIDRootBP());
					guidRootMap.put(documento.getGUIDRootBP(), new Integer(result.getIDAnagraficaDocumento()).toString());
					if (printJob2 != null) {
						printJob2.write( "0003", "OK" );
						printJob2.write( "0002", new Integer(result.getIDAnagraficaDocumento()).toString().trim() );
					}
				}
			}
			// Every path ends here. A non-zero code is logged and aborts with HTTP 500 and the
			// service's description. Success sets the returned id as recipient and the
			// sottomodello description as reference.
			if (result.getCodiceErrore() != 0) {
					logResult(result);
					throw new CommandFailure(HttpURLConnection.HTTP_INTERNAL_ERROR, describeResult(result));
			} else {
					message.setRecipient(String.valueOf(result.getIDAnagraficaDocumento()));
					message.setStatus(Status.sent);
					message.setReference(documento.getSottomodello().getDescrizione());
			}
		} catch (FileNotFoundException e) {
			// This catch must precede the IOException catch because FileNotFoundException is its
			// subclass. Both map to code 10000 with the file path.
			throw new CommandFailure(10000, "Documento non trovato: " + tmpPrintFile);
		} catch (IOException e) {
			throw new CommandFailure(10000, "Errore durante l'accesso al file " + tmpPrintFile);
		} finally {
			// Errors on close are ignored so that they do not replace the outcome already reached.
			if( inputStream != null ) {
			  try {
	         inputStream.close();
        }
        catch( IOException ie ) {
        }
			}
		}
		}
		 catch(Exception ex)
		 {
			 // The error record is written even when no record start was written for this
			 // document, for example when the upload fails. The message may be null.
			 if( printJob2 != null ) {
			     printJob2.write( "0003", "ERR" );
			     printJob2.write( "0004", ex.getMessage() );
			 }
			 // The same exception is rethrown, so callers see the original failure.
			 throw ex;

		 }
		return message;
	}

	@Override
	protected final void onBatchEnd() throws CommandFailure {
		// Closes the result file at batch end. printJob2 is not reset, so the next initialize
		// either replaces it or keeps the closed writer when no file is configured.
		if (printJob2 != null)
		{
			printJob2.close();
		}
	}

	private void logResult(Object result) {
		logger.warning("Codice restituito: " + describeResult(result));
	}

	/**
	 * Dispatches on the exact runtime class, so subclasses of DocumentResultWS or TicketWS fall
	 * through to the last branch. Any other object must be an ArkResult, otherwise the cast throws
	 * ClassCastException. The output looks like "12 - description".
	 */
	private static String describeResult(Object result) {
		if (result.getClass().equals(DocumentResultWS.class)){
			return ((DocumentResultWS)result).getCodiceErrore() + " - " + ((DocumentResultWS)result).getDescrizioneErrore();
		} else if (result.getClass().equals(TicketWS.class)){
			return ((TicketWS)result).getCodiceErrore() + " - " + ((TicketWS)result).getDescrizioneErrore();
		} else {
			return ((ArkResult)result).getCode() + " - " + ((ArkResult)result).getDescription();
		}
	}

  /**
   * Copies the Date's instant into a calendar in the JVM's default time zone, so the XML value
   * carries that zone's offset. A null date throws NullPointerException, which is why callers test
   * for null first. A DatatypeConfigurationException becomes HTTP 500.
   */
  private static XMLGregorianCalendar toXmlDate( final Date date )
            throws CommandFailure {
	try {
		final GregorianCalendar calendar =
				new GregorianCalendar();
          calendar.setTimeInMillis( date.getTime() ); 
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
	} catch (DatatypeConfigurationException e) {
		throw new CommandFailure(HttpURLConnection.HTTP_INTERNAL_ERROR, "Errore durante la creazione della data sul documento.");
	}
  }
}
