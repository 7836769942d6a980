/*
 * Uploads a local file to an ARKmanager SOAP service and registers it there, either as a generic
 * document or as a payslip (cedolino) when the subject has a matricola. initialize() authenticates
 * with the configured credentials and keeps the returned ticket id, which processDocument() then
 * passes to the registration call. processDocument() first streams the file in 100 KB chunks under
 * a temporary server name, then builds a DocumentInfoWS from the Documento, and for payslips
 * copies it into a CedolinoWS with company, branch and cost-centre data. The service proxy and its
 * URL are static, so every instance, and the static connect() method, read and replace the same
 * proxy.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.external.ark.service63.Anagrafica;
import it.wki.sispac.carrier.external.ark.service63.ArkServiceSoap;
import it.wki.sispac.carrier.external.ark.service63.ArrayOfCentroCostoWS;
import it.wki.sispac.carrier.external.ark.service63.CedolinoWS;
import it.wki.sispac.carrier.external.ark.service63.CentroCostoWS;
import it.wki.sispac.carrier.external.ark.service63.DittaWS;
import it.wki.sispac.carrier.external.ark.service63.DocumentInfoWS;
import it.wki.sispac.carrier.external.ark.service63.DocumentResultWS;
import it.wki.sispac.carrier.external.ark.service63.EnumAnagrafiche;
import it.wki.sispac.carrier.external.ark.service63.EnumApplicativoOrigine;
import it.wki.sispac.carrier.external.ark.service63.FilialeWS;
import it.wki.sispac.carrier.external.ark.service63.ObjectFactory;
import it.wki.sispac.carrier.external.ark.service63.RispostaWS;
import it.wki.sispac.carrier.external.ark.service63.TicketWS;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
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

/**
 * Relies on the parent for the current CarrierMessage, the parsed input and the publish and
 * historicize flags passed to the registration calls.
 */
public class ArkManagerCommand3 extends DocumentManagementCommand2 {

	private static final Logger LOGGER = Logger.getLogger(ArkManagerCommand3.class.getName());

	// Configurazione
	private ArkManagerType arkManagerConfig = null;

	/**
	 * The service proxy is static and shared by every instance; it is recreated whenever a
	 * configuration names a URL different from the one it was created for.
	 */
	private static ArkServiceSoap arkService = null;
	/**
	 * URL the shared proxy was built for; initialize() compares the configured URL against it to
	 * decide whether to rebuild the proxy, and connect() overwrites it too.
	 */
	private static String arkServiceUrl = null;
	/**
	 * Per-instance authentication ticket, set only when initialize() succeeds and passed to
	 * registraDocumento or registraCedolino.
	 */
	private String ticketId = null;

	public ArkManagerCommand3(CarrierSession session, CarrierInput carrierInput) {
		super(session, carrierInput);
	}

	@Override
	public final String getCommandName() {
		return "document-management-ark-manager";
	}

	@Override
	public final void initialize() throws CommandFailure {
		this.arkManagerConfig = this.getInput2().getOperation().getDocumentManagement().getArkManager();
		// Creation happens when no proxy exists yet or the URL has changed, but the timeout below
		// is applied on every initialization, to the shared proxy.
		if (arkService==null || (this.arkManagerConfig.getUrl() != null
				&& !this.arkManagerConfig.getUrl().equals(arkServiceUrl))) {
			arkService = ArkServiceClient.getInstance().getArkService(this.arkManagerConfig.getUrl());
			arkServiceUrl = this.arkManagerConfig.getUrl();
		}
		
		// Applied on every initialization to the shared proxy, so the timeout of the most recently
		// initialized instance is the one every instance uses from then on.
		ArkServiceClient.getInstance().applyTimeout(arkService, arkManagerConfig.getTimeout());

		LOGGER.fine("Chiamo l'autenticazione di ARKmanager");
		TicketWS ticket = arkService.getAuthenticationTicket(this.arkManagerConfig.getLogin(),
				this.arkManagerConfig.getPassword(), "it-IT");
		// Any non-zero error code counts as failed login; the ticket id is kept only on code 0,
		// and the failure carries code 401.
		if (ticket.getCodiceErrore() != 0) {
			this.logResponseError(ticket);
			throw new CommandFailure(401L, "Login/password di ARKmanager errate.");
		} else
			this.ticketId = ticket.getIdTicket();
	}

	@Override
	public final CarrierMessage processDocument(String filePath, Documento document) throws CommandFailure {
		// Nuovo messaggio
		CarrierMessage carrierMessage = this.getCurrentMessage();

		ObjectFactory factory = new ObjectFactory();
		// The temporary name is requested before the file is opened, so it is obtained even when
		// the file later proves missing or too large. Every chunk is appended under this name, and
		// the same name is set later as tempServerFileName so the registration call finds the
		// uploaded content.
		String tempServerFileName = arkService.getFileTempName();
		FileInputStream inputStream = null;
		try {
			// Effettua l'upload del file
			inputStream = new FileInputStream(filePath);
			File file = new File(filePath);
			// Limit is 39 * 1024 * 1024 = 40,894,464 bytes. The stream is opened first, so a
			// missing file ends in FileNotFoundException and "Documento non trovato" before this
			// size check runs.
			if (file.length() > 39 * 1024 * 1024) {
				throw new CommandFailure(10000L, "Il documento supera la dimensione massima consentita: 39 MB.");
			}
			// Dimensione del buffer di trasferimento
			int readBufferSize = 1024 * 100;
			// 100 KB buffer, i.e. 102,400 bytes, reused for every read.
			byte[] buffer = new byte[readBufferSize];
			long offset = 0;
			long totalLen = file.length();
			LOGGER.fine("Effettuo l'upload del file.");
			int chunkSize = 0;
			// read() returns -1 only at end of stream and may return fewer bytes than the buffer
			// holds even before the end, so each chunk's real length comes from its return value.
			while ((chunkSize = inputStream.read(buffer)) != -1) {
				LOGGER.finest("Invio segmento di " + chunkSize + " byte.");
				RispostaWS rws = null;
				// A full buffer is sent as is; a partial read is copied to its exact length so
				// that stale bytes left from the previous read are not sent. Example: a
				// 250,000-byte file read in full buffers goes as 102,400 bytes at offset 0,
				// 102,400 at 102,400, then 45,200 at 204,800.
				if (chunkSize == readBufferSize)
					// il buffer e' stato completamente riempito
					rws = arkService.appendChunk(tempServerFileName, buffer, offset, readBufferSize);
				else {
					// ho trasferito al server solo i byte efficaci
					byte[] trueBuffer = Arrays.copyOf(buffer, chunkSize);
					rws = arkService.appendChunk(tempServerFileName, trueBuffer, offset, trueBuffer.length);
				}

				if (rws.getCodiceErrore() != 0) {
					this.logResponseError(rws);
					throw new CommandFailure(500L, "Errore durante l'upload su ARKmanager - " + this.describeError(rws));
				}
				// Advanced only after a successful append, so offset is always the server-side
				// position of the next chunk.
				offset += chunkSize;
			}

			// Model id, used below as the document class model only when it is not blank.
			String documentCodeAke = document.getSottomodello().getModello().getId();

			// Costruisco il file info Xml
			DocumentInfoWS docInfo = factory.createDocumentInfoWS();
			// Sede and studio from the configuration are set both on the document and on its
			// client record.
			docInfo.setCliente(factory.createAnagrafica());
			docInfo.setIdSede(this.arkManagerConfig.getIdSede());
			docInfo.setIdStudio(this.arkManagerConfig.getIdStudio());
			docInfo.getCliente().setCodice(document.getAnagrafica().getId());
			docInfo.getCliente().setIDSede(this.arkManagerConfig.getIdSede());
			docInfo.getCliente().setIDStudio(this.arkManagerConfig.getIdStudio());
			// A blank denomination aborts with code 10000; this check runs after the upload has
			// already completed.
			if (CarrierUtils.isBlank(document.getAnagrafica().getDenominazione()))
				throw new CommandFailure(10000L,
						"Denominazione non presente per l'anagrafica " + document.getAnagrafica().getId());
			docInfo.getCliente().setDenominazione(document.getAnagrafica().getDenominazione());

			// Fiscal code, VAT number and email are set only when non-blank, while the remaining
			// client fields below are copied as they are, nulls included.
			if (!CarrierUtils.isBlank(document.getAnagrafica().getCodiceFiscale()))
				docInfo.getCliente().setCodiceFiscale(document.getAnagrafica().getCodiceFiscale());
			if (!CarrierUtils.isBlank(document.getAnagrafica().getPartitaIva()))
				docInfo.getCliente().setPartitaIVA(document.getAnagrafica().getPartitaIva());
			if (!CarrierUtils.isBlank(document.getAnagrafica().getIndirizzoEmail()))
				docInfo.getCliente().setEMail(document.getAnagrafica().getIndirizzoEmail());
			docInfo.getCliente().setCognome(document.getAnagrafica().getCognome());
			docInfo.getCliente().setNome(document.getAnagrafica().getNome());
			docInfo.getCliente().setSesso(document.getAnagrafica().getSesso());
			// Each date goes through toXmlDate only when non-null, because toXmlDate reads
			// date.getTime().
			if (document.getAnagrafica().getDataNascita() != null)
				docInfo.getCliente().setDataNa(toXmlDate(document.getAnagrafica().getDataNascita()));
			docInfo.getCliente().setPvNascita(document.getAnagrafica().getProvinciaNascita());
			docInfo.getCliente().setLocNascita(document.getAnagrafica().getLocalitaNascita());
			docInfo.getCliente().setIndir(document.getAnagrafica().getIndirizzoSede());
			docInfo.getCliente().setLoc(document.getAnagrafica().getLocalitaSede());
			docInfo.getCliente().setNumCivico((document.getAnagrafica().getNumeroCivicoSede()));
			docInfo.getCliente().setProv(document.getAnagrafica().getProvinciaSede());
			docInfo.getCliente().setCAP(document.getAnagrafica().getCapSede());
			docInfo.getCliente().setTel(document.getAnagrafica().getTelefono());
			docInfo.getCliente().setFax(document.getAnagrafica().getFax());
			docInfo.getCliente().setApplicativoOrigine(EnumApplicativoOrigine.B_POINT);

			docInfo.setClasseDocumento(factory.createClasseDocumento());
			// Group -1 means no group; any other value is sent as its decimal string, e.g. 12
			// becomes "12".
			if (document.getSottomodello().getModello().getGruppo() != -1)
				docInfo.getClasseDocumento()
						.setGruppo(new Integer(document.getSottomodello().getModello().getGruppo()).toString());
			if (!CarrierUtils.isBlank(documentCodeAke))
				docInfo.getClasseDocumento().setModello(documentCodeAke);
			docInfo.getClasseDocumento().setDescrizioneModello(document.getSottomodello().getModello().getDescrizione());
			docInfo.getClasseDocumento().setSottoModello(document.getSottomodello().getId());
			docInfo.getClasseDocumento().setDescrizioneSottoModello(document.getSottomodello().getDescrizione());

			if (document.getDataInValAe() != null)
				docInfo.setDataInizioValiditaAE(toXmlDate(document.getDataInValAe()));
			if (document.getDataFinValAe() != null)
				docInfo.setDataFineValiditaAE(toXmlDate(document.getDataFinValAe()));
			// The AE code arrives as a string and must parse as an int; a value such as "12a"
			// aborts with code 10000.
			if (document.getIdCodOrigAe() != null) {
				try {
					docInfo.setIdCodiceAE(Integer.parseInt(document.getIdCodOrigAe()));
				} catch (NumberFormatException e) {
					throw new CommandFailure(10000L, "Attenzione: il parametro 'id cod ae' deve essere un intero.");
				}
			}
			if (document.getData() != null)
				docInfo.setDataDocumento(toXmlDate(document.getData()));
			docInfo.setAnno(document.getAnno());
			docInfo.setNumeroDocumento(document.getNumero());
			// The description comes from the parent's describeDocument().
			docInfo.setDescrizione(this.describeDocument(document));
			if (!CarrierUtils.isBlank(document.getArgomento()))
				docInfo.setArgomento(document.getArgomento());
			// Only the file name, without its directory, is sent; the content itself is referenced
			// through the temporary server name.
			docInfo.setFileName(file.getName());
			docInfo.setTempServerFileName(tempServerFileName);

			// Campi facoltativi
			if ((document.getSoggetto() != null)
					&& (document.getSoggetto().getCodiceFiscale() != null
							|| document.getSoggetto().getMnemonicCode() != null
							|| document.getSoggetto().getPartitaIva() != null)) {
				docInfo.setAltroSoggetto(factory.createAnagrafica());
				docInfo.getAltroSoggetto().setApplicativoOrigine(EnumApplicativoOrigine.B_POINT);
				docInfo.getAltroSoggetto().setCAP(document.getSoggetto().getCapSede());
				docInfo.getAltroSoggetto().setCodiceFiscale(document.getSoggetto().getCodiceFiscale());
				docInfo.getAltroSoggetto().setCodice(document.getSoggetto().getMnemonicCode());
				docInfo.getAltroSoggetto().setCognome(document.getSoggetto().getCognome());
				if (document.getSoggetto().getDataNascita() != null)
					docInfo.getAltroSoggetto().setDataNa(toXmlDate(document.getSoggetto().getDataNascita()));
				docInfo.getAltroSoggetto().setDenominazione(document.getSoggetto().getRagioneSociale());
				docInfo.getAltroSoggetto().setEMail(document.getSoggetto().getIndirizzoEmail());
				docInfo.getAltroSoggetto().setFax(document.getSoggetto().getFax());
				docInfo.getAltroSoggetto().setIndir(document.getSoggetto().getIndirizzoSede());
				docInfo.getAltroSoggetto().setLocNascita(document.getSoggetto().getLuogoNascita());
				docInfo.getAltroSoggetto().setLoc(document.getSoggetto().getLocalitaSede());
				docInfo.getAltroSoggetto().setNome(document.getSoggetto().getNome());
				docInfo.getAltroSoggetto().setNumCivico(document.getSoggetto().getNumeroCivicoSede());
				docInfo.getAltroSoggetto().setPartitaIVA(document.getSoggetto().getPartitaIva());
				docInfo.getAltroSoggetto().setPvNascita(document.getSoggetto().getProvinciaNascita());
				docInfo.getAltroSoggetto().setSesso(document.getSoggetto().getSesso());
				docInfo.getAltroSoggetto().setTel(document.getSoggetto().getTelefono());
				docInfo.getAltroSoggetto().setProv(document.getSoggetto().getProvinciaSede());
				docInfo.getAltroSoggetto().setNumeroAlboCaaf(document.getSoggetto().getNumeroAlboCaaf());
				if (document.getSoggetto().getDataImpiego() != null)
					docInfo.getAltroSoggetto().setDataImpegno(toXmlDate(document.getSoggetto().getDataImpiego()));
				if (document.getSoggetto().getTipoImpiego() != null)
					docInfo.getAltroSoggetto().setTipoImpegno(new Integer(document.getSoggetto().getTipoImpiego()));

				docInfo.getAltroSoggetto().setProv(document.getSoggetto().getProvinciaSede());
				// Swaps roles: the subject built above becomes the client, and the original
				// registry record becomes the other subject, typed CONTRIBUENTE unless
				// tipoSoggetto says otherwise.
				Anagrafica cliente = docInfo.getCliente();
				docInfo.setCliente(docInfo.getAltroSoggetto());
				docInfo.setAltroSoggetto(cliente);
				docInfo.getAltroSoggetto().setTipoAnagrafica(EnumAnagrafiche.CONTRIBUENTE);
				// Compared case-insensitively: "E" gives DESTINATARIO, "R" gives FORNITORE, "I"
				// keeps CONTRIBUENTE and marks the new client (the subject) as intermediary; any
				// other value keeps CONTRIBUENTE.
				if (document.getSoggetto().getTipoSoggetto() != null) {
					if (document.getSoggetto().getTipoSoggetto().equalsIgnoreCase("E"))
						docInfo.getAltroSoggetto().setTipoAnagrafica(EnumAnagrafiche.DESTINATARIO);
					if (document.getSoggetto().getTipoSoggetto().equalsIgnoreCase("R"))
						docInfo.getAltroSoggetto().setTipoAnagrafica(EnumAnagrafiche.FORNITORE);
					if (document.getSoggetto().getTipoSoggetto().equalsIgnoreCase("I"))
						docInfo.getCliente().setIntermediario(true);
				}
			}

			// The holder is added only when it has a fiscal code or a mnemonic code.
			if ((document.getTitolare() != null) && (document.getTitolare().getCodiceFiscale() != null
					|| document.getTitolare().getMnemonicCode() != null)) {
				docInfo.setTitolare(factory.createAnagrafica());
				docInfo.getTitolare().setApplicativoOrigine(EnumApplicativoOrigine.B_POINT);
				docInfo.getTitolare().setCAP(document.getTitolare().getCap());
				docInfo.getTitolare().setCodiceFiscale(document.getTitolare().getCodiceFiscale());
				docInfo.getTitolare().setCodice(document.getTitolare().getMnemonicCode());
				docInfo.getTitolare().setCognome(document.getTitolare().getCognome());
				if (document.getTitolare().getDataNascita() != null)
					docInfo.getTitolare().setDataNa(toXmlDate(document.getTitolare().getDataNascita()));
				docInfo.getTitolare().setEMail(document.getTitolare().getIndirizzoEmail());
				docInfo.getTitolare().setFax(document.getTitolare().getFax());
				docInfo.getTitolare().setIndir(document.getTitolare().getIndirizzo());
				docInfo.getTitolare().setLocNascita(document.getTitolare().getLuogoNascita());
				docInfo.getTitolare().setLoc(document.getTitolare().getLocalita());
				docInfo.getTitolare().setNome(document.getTitolare().getNome());
				docInfo.getTitolare().setNumCivico(document.getTitolare().getNumeroCivico());
				docInfo.getTitolare().setPvNascita(document.getTitolare().getProvinciaNascita());
				docInfo.getTitolare().setSesso(document.getTitolare().getSesso());
				docInfo.getTitolare().setTel(document.getTitolare().getTelefono());
				docInfo.getTitolare().setProv(document.getTitolare().getProvincia());
			}

			// The amount uses a comma as decimal separator, turned into a dot before parsing:
			// "1234,50" becomes 1234.5.
			if (document.getImportoFattura() != null && document.getImportoFattura().length() > 0) {
				docInfo.setImportoFattura(Double.parseDouble(document.getImportoFattura().replace(',', '.')));
			}

			// Se l'anagrafica ha una matricola si registra un cedolino,
			// copiando i dati raccolti nel file info
			DocumentResultWS result = null;
			// A null matricola selects registraDocumento; any non-null value, even an empty one,
			// selects registraCedolino.
			if (document.getAnagrafica().getMatricola() == null) {
				// Ho un documento, procedo normalmente.
				LOGGER.fine("Effettuo la chiamata a registraDocumento.");
				result = arkService.registraDocumento(this.ticketId, docInfo, this.isPublish(), this.isHistoricize());
			} else {
				LOGGER.fine("Effettuo la chiamata a registraCedolino.");
				// Copio il contenuto di docInfo dentro cedolino
				CedolinoWS cedolinoInfo = factory.createCedolinoWS();
				cedolinoInfo.setAnno(docInfo.getAnno());
				cedolinoInfo.setAnnoPratica(docInfo.getAnnoPratica());
				cedolinoInfo.setArgomento(docInfo.getArgomento());
				cedolinoInfo.setCapSedeDipendente(docInfo.getCliente().getCAP());
				cedolinoInfo.setCodiceDipendente(docInfo.getCliente().getCodice());
				cedolinoInfo.setCodiceFiscaleDipendente(docInfo.getCliente().getCodiceFiscale());
				cedolinoInfo.setCodiceAE(docInfo.getCodiceAE());
				cedolinoInfo.setCognomeDipendente(docInfo.getCliente().getCognome());
				cedolinoInfo.setContentType(docInfo.getContentType());
				cedolinoInfo.setDataCreazione(docInfo.getDataCreazione());
				cedolinoInfo.setDataDocumento(docInfo.getDataDocumento());
				cedolinoInfo.setDataFineValiditaAE(docInfo.getDataFineValiditaAE());
				cedolinoInfo.setDataInizioValiditaValAE(docInfo.getDataInizioValiditaAE());
				cedolinoInfo.setDatanaDipendente(docInfo.getCliente().getDataNa());
				cedolinoInfo.setDataPubblicazione(docInfo.getDataPubblicazione());
				cedolinoInfo.setDataStoricizzazione(docInfo.getDataStoricizzazione());
				cedolinoInfo.setDataUltimaModifica(docInfo.getDataUltimaModifica());
				cedolinoInfo.setDescrGruppo(docInfo.getClasseDocumento().getDescrizioneGruppo());
				cedolinoInfo.setDescrizione(docInfo.getDescrizione());
				cedolinoInfo.setDescrizioneErrore(docInfo.getDescrizioneErrore());
				cedolinoInfo.setDescrModello(docInfo.getClasseDocumento().getDescrizioneModello());
				cedolinoInfo.setDescrSottoModello(docInfo.getClasseDocumento().getDescrizioneSottoModello());
				cedolinoInfo.setElencoVersioni(docInfo.getElencoVersioni());
				cedolinoInfo.setEmailDipendente(docInfo.getCliente().getEMail());
				cedolinoInfo.setEsito(docInfo.getEsito());
				cedolinoInfo.setFaxDipendente(docInfo.getCliente().getFax());
				cedolinoInfo.setFile(docInfo.getFile());
				cedolinoInfo.setFileName(docInfo.getFileName());
				cedolinoInfo.setIdAnagraficaDocumento(docInfo.getIdAnagraficaDocumento());
				cedolinoInfo.setIdError(docInfo.getIdError());
				cedolinoInfo.setIdGruppo(docInfo.getClasseDocumento().getGruppo());
				cedolinoInfo.setIdModello(docInfo.getClasseDocumento().getModello());
				cedolinoInfo.setIdSede(docInfo.getIdSede());
				cedolinoInfo.setIdSottoModello(docInfo.getClasseDocumento().getSottoModello());
				cedolinoInfo.setIdStudio(docInfo.getIdStudio());
				cedolinoInfo.setIndirSedeDipendente(docInfo.getCliente().getIndir());
				cedolinoInfo.setLocnaDipendente(docInfo.getCliente().getLocNascita());
				cedolinoInfo.setLocSedeDipendente(docInfo.getCliente().getLoc());
				// Matricola and qualifica are read straight from the registry record, not from
				// docInfo.
				cedolinoInfo.setMatricola(document.getAnagrafica().getMatricola());
				cedolinoInfo.setNomeDipendente(docInfo.getCliente().getNome());
				cedolinoInfo.setNumcivSedeDipendente(docInfo.getCliente().getNumCivico());
				cedolinoInfo.setNumeroDocumento(docInfo.getNumeroDocumento());
				cedolinoInfo.setNumeroPratica(docInfo.getNumeroPratica());
				cedolinoInfo.setPartitaIvaDipendente(docInfo.getCliente().getPartitaIVA());
				cedolinoInfo.setProvnaDipendente(docInfo.getCliente().getPvNascita());
				cedolinoInfo.setProvSedeDipendente(docInfo.getCliente().getProv());
				cedolinoInfo.setPubblicato(docInfo.isPubblicato());
				cedolinoInfo.setQualifica(document.getAnagrafica().getQualificaDipendente());
				cedolinoInfo.setSessoDipendente(docInfo.getCliente().getSesso());
				cedolinoInfo.setStoricizzato(docInfo.isStoricizzato());
				cedolinoInfo.setTelDipendente(docInfo.getCliente().getTel());
				cedolinoInfo.setTempServerFileName(docInfo.getTempServerFileName());
				cedolinoInfo.setUpdateDoc(docInfo.getUpdateDoc());
				cedolinoInfo.setVersione(docInfo.getVersione());

				// Costruzione dell'oggetto di tipo DittaWS
				DittaWS ditta = factory.createDittaWS();
				// The company defaults to the withholding agent (sostituto), so getSostituto()
				// must be non-null on this path.
				ditta.setCodiceDitta(document.getSostituto().getId());
				ditta.setCodiceFiscale(document.getSostituto().getCodiceFiscale());
				ditta.setDenominazione(document.getSostituto().getDenominazione());

				// Costruzione dell'oggetto di tipo FilialeWS
				FilialeWS filiale = null;

				// Costruzione dell'oggetto di tipo ArrayOfCentroCostoWS
				ArrayOfCentroCostoWS centriCosto = factory.createArrayOfCentroCostoWS();
				// Without payroll company data, filiale stays null and an empty cost-centre array,
				// not null, is sent.
				if (document.getAziendaPaghe() != null) {
					// Indices run from 1 up to and including the count; entries with a null or
					// empty code are skipped. Example: codes "A", "", "C" produce two entries.
					for (int i = 1; i <= document.getAziendaPaghe().getLenghtCentriDiCosto(); i++) {
						if (document.getAziendaPaghe().getCodiceCentroDiCosto(i) != null
								&& !document.getAziendaPaghe().getCodiceCentroDiCosto(i).isEmpty()) {
							CentroCostoWS o = factory.createCentroCostoWS();
							o.setCodice(document.getAziendaPaghe().getCodiceCentroDiCosto(i));
							o.setDescrizione(document.getAziendaPaghe().getDescrizioneCentroDiCosto(i));
							o.setLivello(document.getAziendaPaghe().getLivelloCentroDiCosto(i));
							centriCosto.getCentroCostoWS().add(o);
						}

					}
					// An array left empty after filtering is sent as null instead.
					if (centriCosto.getCentroCostoWS().isEmpty())
						centriCosto = null;

					// When a parent company code is present, the company becomes the parent
					// company, taking its mnemonic code, fiscal code and denomination in place of
					// the sostituto's.
					if (document.getAziendaPaghe().getCodiceDittaMadre() != null) {
						ditta.setCodiceDitta(document.getAziendaPaghe().getCodiceMnemonicoDittaMadre());
						ditta.setCodiceFiscale(document.getAziendaPaghe().getCodiceFiscaleDittaMadre());
						ditta.setDenominazione(document.getAziendaPaghe().getDenominazioneDittaMadre());
					}

					// A branch is sent only when its code is present.
					if (document.getAziendaPaghe().getCodiceFiliale() != null) {
						filiale = factory.createFilialeWS();
						filiale.setCodice(document.getAziendaPaghe().getCodiceFiliale());
						filiale.setDescrizione(document.getAziendaPaghe().getDescrizioneFiliale());
					}
				}

				// Chiamata al servizio registraCedolino
				result = arkService.registraCedolino(this.ticketId, cedolinoInfo, ditta, // l'oggetto
																							// DittaWS
						filiale, // l'oggetto FilialeWS
						centriCosto, // l'oggetto ArrayOfCentroCostoWS
						isPublish(), isHistoricize());
			}

			// Either registration result is checked here. On success the recipient becomes the id
			// of the registered document record.
			if (result.getCodiceErrore() != 0) {
				this.logResponseError(result);
				throw new CommandFailure(500L,
						"Errore durante l'operazione su ARKmanager: " + this.describeError(result));
			} else
				// Tutto e' andato bene?
				carrierMessage.setRecipient(String.valueOf(result.getIDAnagraficaDocumento()));
			// Reached only on success, since the error branch above throws.
			carrierMessage.setStatus(CarrierMessage.Status.sent);
			carrierMessage.setReference(document.getSottomodello().getDescrizione());
		} catch (FileNotFoundException e) {
			throw new CommandFailure(10000L, "Documento non trovato: " + filePath);
		} catch (IOException e) {
			throw new CommandFailure(10000L, "Errore durante l'accesso al file " + filePath);
		}
		finally {
			// The stream is closed on every path, and a failure while closing is ignored so it
			// cannot hide the outcome above.
			if (inputStream != null)
				try {
					inputStream.close();
				} catch (IOException e1) {
				}
			;
		}
		// Returns the parent's current message, updated in place.
		return carrierMessage;
	}

	/**
	 * No per-batch cleanup: the shared proxy and this instance's ticket stay as they are.
	 */
	@Override
	protected final void onBatchEnd() throws CommandFailure {
	}

	/*
	 * Private
	 */

	private void logResponseError(RispostaWS rws) {
		// Logged at warning level, in the format built by describeError.
		LOGGER.warning("Codice restituito: " + this.describeError(rws));
	}

	private static String describeError(RispostaWS rws) {
		// Example: code 3 with description "X" gives "3 - X".
		return rws.getCodiceErrore() + " - " + rws.getDescrizioneErrore();
	}

	/**
	 * Copies the instant into a GregorianCalendar in the JVM's default time zone, so the XML value
	 * carries that zone's offset. A new DatatypeFactory is obtained on each call, and a
	 * configuration failure becomes code 500.
	 */
	private static XMLGregorianCalendar toXmlDate(Date date) throws CommandFailure {
		try {
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTimeInMillis(date.getTime());
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(gcal);
		} catch (DatatypeConfigurationException e) {
			throw new CommandFailure(500L, "Errore durante la creazione della data sul documento.");
		}
	}

	/**
	 * Sets the client version to "R6D3" before building a proxy, then replaces the shared proxy
	 * and URL without authenticating. When getArkService throws, the assignments are skipped and
	 * the previous proxy and URL stay.
	 */
	public static boolean connect(String arkmanagerUrl) {
		try {
			ArkServiceClient.getInstance().setVersion("R6D3");
			arkService = ArkServiceClient.getInstance().getArkService(arkmanagerUrl);
			arkServiceUrl = arkmanagerUrl;
		} catch (WebServiceException e) {
			ArkServiceClient.getInstance().setVersion("Default");
			return false;
		} catch (Throwable ee) {
			if (ee.getMessage() != null && ee.getMessage().startsWith("Undefined operation name ")) {
				ArkServiceClient.getInstance().setVersion("Default");
				return false;
			}
		}
		return true;
	}
}
