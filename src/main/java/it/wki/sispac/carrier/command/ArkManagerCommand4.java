/*
 * Uploads each document file to the ARKmanager SOAP service in chunks, then registers it in one of
 * three ways: as a top-level document, as an attachment to a parent document, or as a cedolino.
 * The choice depends on the Documento's fields. initialize authenticates and keeps the ticket that
 * every later service call passes. The service proxy is static and shared by all instances; it is
 * set by connect or by the first initialize. processDocument fills one DocumentInfoWS from the
 * Documento and then picks the registration call. guidMap carries the ids of registered parents
 * forward, so later attachments handled by the same instance can link to them. When a GUID file is
 * configured, each successful registration that carries an input GUID appends a record pairing
 * that GUID with the id the service returned, and onBatchEnd closes that file.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.command.result.ArkResult;
import it.wki.sispac.carrier.external.ark.service71.Anagrafica;
import it.wki.sispac.carrier.external.ark.service71.ArkServiceV3Soap;
import it.wki.sispac.carrier.external.ark.service71.ArrayOfCentroCostoWS;
import it.wki.sispac.carrier.external.ark.service71.CedolinoWS;
import it.wki.sispac.carrier.external.ark.service71.CentroCostoWS;
import it.wki.sispac.carrier.external.ark.service71.ClasseDocumento;
import it.wki.sispac.carrier.external.ark.service71.DittaWS;
import it.wki.sispac.carrier.external.ark.service71.DocumentInfoWS;
import it.wki.sispac.carrier.external.ark.service71.DocumentResultWS;
import it.wki.sispac.carrier.external.ark.service71.EnumAnagrafiche;
import it.wki.sispac.carrier.external.ark.service71.EnumApplicativoOrigine1;
import it.wki.sispac.carrier.external.ark.service71.FilialeWS;
import it.wki.sispac.carrier.external.ark.service71.InfoTerzi;
import it.wki.sispac.carrier.external.ark.service71.ObjectFactory;
import it.wki.sispac.carrier.external.ark.service71.RispostaWS1;
import it.wki.sispac.carrier.external.ark.service71.TEsito;
import it.wki.sispac.carrier.external.ark.service71.TicketWS;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.ArkServiceClient;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.xml.carrierinput.ArkManagerType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.WebServiceException;

/**
 * processDocument needs initialize to have run first, because it reads arkManager and ticketId,
 * which only initialize sets.
 */
public class ArkManagerCommand4
  extends DocumentManagementCommand2
{
    /**
     * Writer for the optional GUID result file. It stays null when no GUID file is configured or
     * the file cannot be opened, and every write below checks for null first.
     */
    private PrintJobLite printJob3 = null;

    private static final Logger LOGGER = Logger.getLogger(ArkManagerCommand4.class.getName());

    /**
     * Ark manager settings from the input operation (URL, timeout, credentials, sede and studio
     * ids, GUID file). Set in initialize.
     */
    private ArkManagerType arkManager = null;

    /**
     * Static, so one service proxy is shared by every instance and reused across commands. connect
     * or the first initialize creates it; later initialize calls only reapply the timeout.
     */
    private static ArkServiceV3Soap arkService = null;

    /**
     * Authentication ticket id obtained in initialize and passed to every registration and read
     * call in processDocument.
     */
    private String ticketId = null;

    /* associazione tra il guid del padre con quello assegnato da arkmanager */
    private Map<String, String> guidMap = new HashMap<String, String>();

    /**
     * Tries to build the proxy with version R7D1 selected on the shared client. It returns false
     * and switches the client to R6D3 in two cases: building the proxy throws WebServiceException,
     * or the error message reports an undefined operation name. Any other throwable is swallowed
     * and true is returned.
     */
    public static boolean connect(String url)
    {
        try {
            ArkServiceClient.getInstance().setVersion("R7D1");
            arkService = ArkServiceClient.getInstance().getArkServiceV3(url);
        } catch (WebServiceException wse) {
            ArkServiceClient.getInstance().setVersion("R6D3");
            return false;
        } catch (Throwable t) {
            // Only a message starting with this exact prefix triggers the switch. With a null
            // message or any other text, arkService keeps its previous value, possibly null, and
            // the method still returns true.
            if (t.getMessage() != null && t.getMessage().startsWith("Undefined operation name ") ) {
                ArkServiceClient.getInstance().setVersion("R6D3");
                return false;
            }
        }
        return true;
    }

    public ArkManagerCommand4(CarrierSession session, CarrierInput input)
    {
        super(session, input);
    }

    @Override
    public final String getCommandName()
    {
        return "document-management-ark-manager";
    }

    @Override
    public final void initialize()
        throws CommandFailure
    {
        // The settings block is dereferenced below without a null check, so it must be present in
        // the input.
        arkManager = getInput().getOperation().getDocumentManagement().
            getArkManager();

        // Creates the proxy only when neither connect nor an earlier initialize has done so. An
        // existing proxy keeps the URL it was built with, even if this input names another one.
        if (arkService == null){
            arkService = ArkServiceClient.getInstance().
            getArkServiceV3(arkManager.getUrl());
        }
        // The timeout is reapplied on every initialize, so the shared proxy carries the timeout of
        // the most recent input.
        ArkServiceClient.getInstance().applyTimeout(arkService, arkManager.getTimeout());

        // Esegue l'autenticazione.
        LOGGER.fine("Chiamo l'autenticazione di ARKmanager");
        // Login, password and locale it-IT are sent; a non-zero error code in the returned ticket
        // marks a failed authentication.
        TicketWS ticket = arkService.getAuthenticationTicket(
            arkManager.getLogin(), arkManager.getPassword(), "it-IT"
        );
        // Controlla il risultato dell'autenticazione.
        if (ticket.getCodiceErrore() != 0) {
            // The failure is logged and mapped to CommandFailure code 401 with the service's
            // description; ticketId stays null.
            logWarning(ticket);
            throw new CommandFailure(
                401L,
                ticket.getDescrizioneErrore()
            );
        }

        // Stored for every later call made by this command.
        ticketId = ticket.getIdTicket();

        // The GUID file is optional; a null or empty name skips it entirely.
        if (arkManager.getGuidFile() != null && !arkManager.getGuidFile().isEmpty()) {
            try {
                // If the file cannot be opened, FileNotFoundException is only logged and printJob3
                // is reset to null, so the batch continues without a result file.
                printJob3 = new PrintJobLite(arkManager.getGuidFile(), "ARKRESULT");
                // A header record is written right after opening, before any document record.
                printJob3.write("7001", "ark01");
            } catch (FileNotFoundException e) {
                LOGGER.info(e.getMessage());
                e.printStackTrace();
                printJob3 = null ;
            }
        }

    }

    /**
     * Uploads the file at filePath, registers it with the data in documento, and returns the
     * current message marked sent, with the service's document id as recipient. Detected errors
     * end in CommandFailure: mostly 10000 for input and local file problems, and 500 for errors
     * reported by the service.
     */
    @Override
    public final CarrierMessage processDocument(
        final String filePath, final Documento documento
    )
        throws CommandFailure
    {
        // The message is modified only after a successful registration; on any failure it is left
        // as it was.
        CarrierMessage message = getCurrentMessage();

        ObjectFactory of = new ObjectFactory();

        // Ottiene il nome del file temporaneo da utilizzare per l'upload.
        String tempServerFileName = arkService.getFileTempName();

        FileInputStream in = null;
        try {

            // Trasferisce il documento ad ARKmanager.
            in = new FileInputStream(filePath);
            // Used only for its length and name. The stream was opened first, so a missing file
            // has already raised FileNotFoundException.
            File file = new File(filePath);

            // 39 * 1024 * 1024 = 40,894,464 bytes. A file even one byte larger is rejected before
            // any chunk is sent, although a temp name has already been requested.
            final long MAX_SIZE = 39*1024*1024;
            if (file.length() > MAX_SIZE) {
                throw new CommandFailure(
                    10000L,
                    "Il documento supera la dimensione massima consentita: 39 MB."
                );
            }

            // Chunk size of 102,400 bytes. Example: a 250,000-byte file goes out as 102,400 bytes
            // at offset 0, 102,400 at offset 102,400, and 45,200 at offset 204,800.
            byte[] buffer = new byte[102400];
            int read = -1;
            long offset = 0;
            long length = file.length();
            LOGGER.fine("Effettuo l'upload del file.");
            while ((read = in.read(buffer)) != -1) {
                LOGGER.finest("Invio segmento di " + read + " byte.");
                RispostaWS1 resp;
                // A full buffer is sent as is. Any shorter read, normally the last one, is copied
                // into an exact-length array, so the array sent holds only the bytes just read and
                // none left over from the previous chunk.
                if (read == buffer.length) {
                    resp = arkService.appendChunk(tempServerFileName, buffer, offset, buffer.length);
                } else {
                    byte[] sub = Arrays.copyOf(buffer, read);
                    resp = arkService.appendChunk(tempServerFileName, sub, offset, sub.length);
                }
                // The offset advances by the bytes actually read, so each chunk is placed right
                // after the previous one.
                offset += read;
                // The first chunk with a non-zero error code stops the upload with CommandFailure
                // 500, including the code and description.
                if (resp.getCodiceErrore() != 0) {
                    logWarning(resp);
                    throw new CommandFailure(
                        500L,
                        "Errore durante l'upload su ARKmanager - " +
                            describeError(resp)
                    );
                }
            }

            // Esegue la richiesta di registrazione del documento.
            String idModello = documento.getSottomodello().getModello().getId();
            // documentInfo is built once from the main document's data. The attachment and
            // cedolino branches below then reuse it, partly overwriting it.
            DocumentInfoWS documentInfo = of.createDocumentInfoWS();
            // A GUIDRoot, which must parse as an integer, targets an existing ark document id. Its
            // BP GUID is mapped to that id at once. GUIDChild is used only when GUIDRoot is null
            // or empty.
            if (documento.getGUIDRoot() != null &&
                !documento.getGUIDRoot().isEmpty()) {
                documentInfo.setIdAnagraficaDocumento(new Integer(
                    documento.getGUIDRoot()
                ));
                if (
                    documento.getGUIDRootBP() != null &&
                    !documento.getGUIDRootBP().isEmpty()
                ) {
                    guidMap.put(documento.getGUIDRootBP(), documento.getGUIDRoot());
                }
            } else if (
                documento.getGUIDChild() != null &&
                !documento.getGUIDChild().isEmpty()
            ) {
                documentInfo.setIdAnagraficaDocumento(new Integer(
                    documento.getGUIDChild()
                ));
            }

            // The document's anagrafica becomes the Cliente, tagged with the configured sede and
            // studio ids; a qualifying soggetto below swaps it into AltroSoggetto.
            documentInfo.setCliente(of.createAnagrafica());
            documentInfo.setIdSede(arkManager.getIdSede());
            documentInfo.setIdStudio(arkManager.getIdStudio());
            documentInfo.getCliente().setCodice(documento.getAnagrafica().getId());
            documentInfo.getCliente().setIDSede(arkManager.getIdSede());
            documentInfo.getCliente().setIDStudio(arkManager.getIdStudio());
            // Denominazione is mandatory; a blank one fails with code 10000 before any
            // registration call.
            if (CarrierUtils.isBlank(documento.getAnagrafica().getDenominazione())) {
                throw new CommandFailure(10000L,
                    "Denominazione non presente per l'anagrafica " +
                    documento.getAnagrafica().getId());
            }
            documentInfo.getCliente().setDenominazione(documento.getAnagrafica().getDenominazione());
            // These contact fields are set only when not blank, whereas the fields after them are
            // copied as they are, nulls included.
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
            // toXmlDate needs a non-null Date, so every optional date is guarded before
            // conversion.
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
            documentInfo.getCliente().setApplicativoOrigine(EnumApplicativoOrigine1.B_POINT);
            documentInfo.setClasseDocumento(of.createClasseDocumento());

            // attenzione: se id gruppo valore -1 il nodo va ignorato
            if (documento.getSottomodello().getModello().getGruppo() != -1) {
                // Any group other than the excluded value is sent as its decimal string, for
                // example 12 as "12".
                documentInfo.getClasseDocumento().setGruppo(
                    new Integer(documento.getSottomodello().getModello().getGruppo()).toString());
            }

            // idModello is sent only when not blank; the descriptions and sottomodello id are
            // always copied.
            if (!CarrierUtils.isBlank(idModello)) {
                documentInfo.getClasseDocumento().setModello(idModello);
            }
            documentInfo.getClasseDocumento().setDescrizioneModello(
                documento.getSottomodello().getModello().getDescrizione());
            documentInfo.getClasseDocumento().setSottoModello(
                documento.getSottomodello().getId());
            documentInfo.getClasseDocumento().setDescrizioneSottoModello(
                documento.getSottomodello().getDescrizione());
            if (documento.getDataInValAe() != null) {
                documentInfo.setDataInizioValiditaAE(toXmlDate(documento.getDataInValAe()));
            }
            if (documento.getDataFinValAe() != null) {
                documentInfo.setDataFineValiditaAE(toXmlDate(documento.getDataFinValAe()));
            }
            // The AE code is optional, but when present it must be an integer; otherwise the parse
            // error becomes CommandFailure 10000 with an explanatory message.
            if (documento.getIdCodOrigAe() != null) {
                try {
                    documentInfo.setIdCodiceAE(Integer.parseInt(documento.getIdCodOrigAe()));
                } catch (NumberFormatException e) {
                    throw new CommandFailure(10000L,
                        "Attenzione: il parametro 'id cod ae' deve essere un intero.");
                }
            }
            if (documento.getData() != null) {
                documentInfo.setDataDocumento(toXmlDate(documento.getData()));
            }
            // Anno, numero, descrizione and argomento may be replaced later when the document
            // turns out to be an attachment.
            documentInfo.setAnno(documento.getAnno());
            documentInfo.setNumeroDocumento(documento.getNumero());
            documentInfo.setDescrizione(describeDocument(documento));
            if (!CarrierUtils.isBlank(documento.getArgomento())) {
                documentInfo.setArgomento(documento.getArgomento());
            }
            // Ties this registration to the chunks uploaded above under the same temp name, with
            // the local file's base name as file name.
            documentInfo.setFileName(file.getName());
            documentInfo.setTempServerFileName(tempServerFileName);

            // A soggetto is used only when it has a codice fiscale, a mnemonic code or a partita
            // IVA; otherwise the document anagrafica remains the sole Cliente.
            if (documento.getSoggetto() != null &&
                   (documento.getSoggetto().getCodiceFiscale() != null ||
                    documento.getSoggetto().getMnemonicCode()  != null ||
                    documento.getSoggetto().getPartitaIva() != null)
            ) {
                // L'altro soggetto popola il Cliente
                documentInfo.setAltroSoggetto(of.createAnagrafica());
                documentInfo.getAltroSoggetto().setApplicativoOrigine(EnumApplicativoOrigine1.B_POINT);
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
                if (documento.getSoggetto().getTipoImpiego() != null) {
                    documentInfo.getAltroSoggetto().setTipoImpegno(new Integer(documento.getSoggetto().getTipoImpiego()));
                }
                documentInfo.getAltroSoggetto().setProv(documento.getSoggetto().getProvinciaSede());

                // Swap: after these three lines the soggetto is the Cliente and the document
                // anagrafica is the AltroSoggetto, whose type defaults to CONTRIBUENTE.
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
            
            // A titolare is sent only when it has a codice fiscale or a mnemonic code; unlike the
            // soggetto check, a partita IVA alone is not enough.
            if (documento.getTitolare() != null &&
                  (documento.getTitolare().getCodiceFiscale() != null ||
                  documento.getTitolare().getMnemonicCode() != null)
                  ) {
                documentInfo.setTitolare(of.createAnagrafica());
                documentInfo.getTitolare().setApplicativoOrigine(EnumApplicativoOrigine1.B_POINT);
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


            // Example: "1234,56" becomes "1234.56" and then 1234.56. Text that is still not a
            // plain number after the swap makes parseDouble throw NumberFormatException.
            if (documento.getImportoFattura() != null && documento.getImportoFattura().length() > 0) {
                // La virgola decimale viene convertita in punto.
                documentInfo.setImportoFattura(Double.parseDouble(documento.getImportoFattura().replace(',', '.')));
            }

            InfoTerzi info = of.createInfoTerzi();
            // InfoTerzi is attached only when a scadenza date exists, while the protocol fields
            // below are set in every case.
            if (documento.getInfoCertDataScadenza() != null) {
                info.setDescrizioneInvio(documento.getInfoCertDescrizioneInvio());
                info.setTermineRichiestoConservazione(toXmlDate(documento.getInfoCertDataScadenza()));
                info.setToSign(documento.getInfoCertFirma());
                documentInfo.setInfoTerzi(info);
            }
            documentInfo.setAnnoProtocollo(documento.getInfoCertAnnoProt());
            if (documento.getInfoCertDataProt() != null) {
                documentInfo.setDataProtocollo(toXmlDate(documento.getInfoCertDataProt()));
            }
            documentInfo.setNumeroProtocollo(documento.getInfoCertNumProt());
            // Controlla se il documento e' un cedolino.
            DocumentResultWS result;
            // Routing: with neither a matricola nor a LUL qualifica, the document is registered at
            // top level when it has no allegato id, or as an attachment when it has one. Having
            // either value sends it to registraCedolino.
            if (documento.getAnagrafica().getMatricola() == null &&
                documento.getLulQualificaDipendente() == null) {
                if (documento.getAllegatoId() == null) {
                    // Non e' un cedolino e non e' un allegato,
                    // quindi lo registra a livello superiore.
                    LOGGER.fine("Effettuo la chiamata a registraDocumento.");
                    // Here publish comes before historicize; registraAllegato below takes these
                    // two flags in the opposite order.
                    result = arkService.registraDocumento(ticketId,
                        documentInfo, isPublish(), isHistoricize(), documento.isInfoCert());

                    // On success, the BP GUID now maps to the id the service assigned, so later
                    // attachments naming it as GUIDLnkRoot can find it. A failed call keeps any
                    // mapping set earlier from GUIDRoot.
                    if (
                        documento.getGUIDRootBP() != null &&
                        !documento.getGUIDRootBP().isEmpty() &&
                        result != null &&
                        result.getCodiceErrore() == 0) {
                        guidMap.remove(documento.getGUIDRootBP());
                        guidMap.put(
                            documento.getGUIDRootBP(),
                            new Integer(result.getIDAnagraficaDocumento()).toString());
                        // One record per registered document: a record marker, the BP GUID, and
                        // the returned id as a trimmed decimal string.
                        if (printJob3!= null) {
                            printJob3.write("7100","");
                            printJob3.write("0001", documento.getGUIDRootBP());
                            printJob3.write("0002", new Integer(result.getIDAnagraficaDocumento()).toString().trim());
                        }
                    }

                } else {
                    // Questa chiamata sotto viene eseguita per determinare il
                    // parent del documento, ovvero l'id GUID del padre.
                    LOGGER.fine("Effettuo la chiamata a readDocumento.");
                    // allegato serves only as a search filter for readDocumento: sottomodello,
                    // numero, data, argomento and, when present, the soggetto's codice fiscale.
                    DocumentInfoWS allegato = of.createDocumentInfoWS();
                    ClasseDocumento modello = of.createClasseDocumento();
                    if (documento.getSottomodello() != null) {
                        modello.setSottoModello(documento.getSottomodello().getId());
                    }
                    allegato.setClasseDocumento(modello);
                    allegato.setNumeroDocumento(documento.getNumero());
                    if (documento.getData() != null) {
                        allegato.setDataDocumento(toXmlDate(documento.getData()));
                    }
                    allegato.setArgomento(documento.getArgomento());
                    if (documento.getSoggetto() != null &&
                        documento.getSoggetto().getCodiceFiscale() != null) {
                        Anagrafica cliente = new Anagrafica();
                        cliente.setCodiceFiscale(
                            documento.getSoggetto().getCodiceFiscale());
                        allegato.setCliente(cliente);
                    }
                    String guid = null;
                    // Se e' indicato il GUID del padre lo cerca tra quelli gia' registrati,
                    // altrimenti lo richiede ad ARKmanager.
                    if (documento.getGUIDLnkRoot() != null &&
                        !documento.getGUIDLnkRoot().isEmpty()) {
                        // The parent must already be in guidMap, either registered earlier by this
                        // instance or mapped from its GUIDRoot; otherwise the attachment fails
                        // with code 500.
                        guid = guidMap.get(documento.getGUIDLnkRoot());
                        if (guid == null) {
                            throw new CommandFailure(500L,
                                "Errore nella pubblicazione del documento padre dell'allegato");
                        }
                    } else {
                        // Asks the service for the parent that matches the filter. A KO esito
                        // fails with 500; otherwise the parent's id becomes the guid.
                        DocumentInfoWS parent = arkService.readDocumento(
                            ticketId, allegato, false);
                        if (parent.getEsito() == TEsito.KO) {
                            throw new CommandFailure(500L,
                                "Impossibile determinare il documento padre dell'allegato");
                        }
                        guid = new Integer(parent.getIdAnagraficaDocumento()).toString();
                    }
                    LOGGER.fine("Effettuo la chiamata a registraAllegato.");
                    // The main document's anno, argomento, descrizione and class are replaced with
                    // the allegato values, and the date too when an allegato date exists; numero
                    // becomes the allegato id. The Cliente, temp file name and protocol fields set
                    // above are kept.
                    documentInfo.setAnno(documento.getAllegatoAnno());
                    documentInfo.setArgomento(documento.getAllegatoArgomento());
                    if (documento.getAllegatoData() != null) {
                        documentInfo.setDataDocumento(toXmlDate(documento.getAllegatoData()));
                    }
                    documentInfo.setDescrizione(documento.getAllegatoDescrizione());
                    ClasseDocumento classe = of.createClasseDocumento();
                    classe.setDescrizioneGruppo(documento.getAllegatoDescrizioneGruppo());
                    classe.setDescrizioneModello(documento.getAllegatoDescrizioneModello());
                    classe.setDescrizioneSottoModello(documento.getAllegatoDescrizioneSottomodello());
                    classe.setGruppo(documento.getAllegatoGruppo());
                    classe.setModello(documento.getAllegatoModello());
                    classe.setSottoModello(documento.getAllegatoSottomodello());
                    documentInfo.setClasseDocumento(classe);
                    documentInfo.setNumeroDocumento(documento.getAllegatoId());
                    // guid must parse as an integer; values from guidMap and readDocumento are
                    // always decimal ids.
                    result = arkService.registraAllegato(
                        ticketId, new Integer(guid), documentInfo,
                        isHistoricize(),
                        isPublish(), documento.isInfoCert()
                    );

                    // Registra il GUID solo se e' stato indicato nel file di input.
                    if (printJob3!= null && documento.getGUIDChildBP() != null && !documento.getGUIDChildBP().isEmpty() && result != null && result.getCodiceErrore() == 0) {
                            // The record uses GUIDChildBP, and nothing is added to guidMap, so an
                            // attachment cannot be found as a parent through the map.
                            printJob3.write("7100","");
                            printJob3.write("0001", documento.getGUIDChildBP());
                            printJob3.write("0002", new Integer(result.getIDAnagraficaDocumento()).toString().trim());
                    }
                }
            } else {
                LOGGER.fine("Effettuo la chiamata a registraCedolino.");
                // This branch is also reached with a LUL qualifica but no matricola. The change is
                // made on documento itself, so later users of that object see the null.
                if (documento.getAnagrafica().getMatricola() == null) {
                    // Senza matricola la qualifica del dipendente non viene importata.
                    documento.setLulQualificaDipendente(null);
                }
                // Most fields are copied from documentInfo, so the dipendente data come from
                // whichever anagrafica ended up as Cliente after the soggetto swap. Matricola and
                // qualifica are read directly from documento's anagrafica.
                CedolinoWS cedolino = of.createCedolinoWS();
                // Copia nel cedolino i dati valorizzati nel documentInfo.
                cedolino.setAnno(documentInfo.getAnno());
                cedolino.setAnnoPratica(documentInfo.getAnnoPratica());
                cedolino.setArgomento(documentInfo.getArgomento());
                cedolino.setCapSedeDipendente(documentInfo.getCliente().getCAP());
                cedolino.setCodiceDipendente(documentInfo.getCliente().getCodice());
                cedolino.setCodiceFiscaleDipendente(documentInfo.getCliente().getCodiceFiscale());
                cedolino.setCodiceAE(documentInfo.getCodiceAE());
                cedolino.setCognomeDipendente(documentInfo.getCliente().getCognome());
                cedolino.setContentType(documentInfo.getContentType());
                cedolino.setDataCreazione(documentInfo.getDataCreazione());
                cedolino.setDataDocumento(documentInfo.getDataDocumento());
                cedolino.setDataFineValiditaAE(documentInfo.getDataFineValiditaAE());
                cedolino.setDataInizioValiditaValAE(documentInfo.getDataInizioValiditaAE());
                cedolino.setDatanaDipendente(documentInfo.getCliente().getDataNa());
                cedolino.setDataPubblicazione(documentInfo.getDataPubblicazione());
                cedolino.setDataStoricizzazione(documentInfo.getDataStoricizzazione());
                cedolino.setDataUltimaModifica(documentInfo.getDataUltimaModifica());
                cedolino.setDescrGruppo(documentInfo.getClasseDocumento().getDescrizioneGruppo());
                cedolino.setDescrizione(documentInfo.getDescrizione());
                cedolino.setDescrizioneErrore(documentInfo.getDescrizioneErrore());
                cedolino.setDescrModello(documentInfo.getClasseDocumento().getDescrizioneModello());
                cedolino.setDescrSottoModello(documentInfo.getClasseDocumento().getDescrizioneSottoModello());
                cedolino.setEmailDipendente(documentInfo.getCliente().getEMail());
                cedolino.setFaxDipendente(documentInfo.getCliente().getFax());
                cedolino.setFile(documentInfo.getFile());
                cedolino.setFileName(documentInfo.getFileName());
                cedolino.setIdAnagraficaDocumento(documentInfo.getIdAnagraficaDocumento());
                cedolino.setIdError(documentInfo.getIdError());
                cedolino.setIdGruppo(documentInfo.getClasseDocumento().getGruppo());
                cedolino.setIdModello(documentInfo.getClasseDocumento().getModello());
                cedolino.setIdSede(documentInfo.getIdSede());
                cedolino.setIdSottoModello(documentInfo.getClasseDocumento().getSottoModello());
                cedolino.setIdStudio(documentInfo.getIdStudio());
                cedolino.setIndirSedeDipendente(documentInfo.getCliente().getIndir());
                cedolino.setLocnaDipendente(documentInfo.getCliente().getLocNascita());
                cedolino.setLocSedeDipendente(documentInfo.getCliente().getLoc());
                cedolino.setMatricola(documento.getAnagrafica().getMatricola());
                cedolino.setNomeDipendente(documentInfo.getCliente().getNome());
                cedolino.setNumcivSedeDipendente(documentInfo.getCliente().getNumCivico());
                cedolino.setNumeroDocumento(documentInfo.getNumeroDocumento());
                cedolino.setNumeroPratica(documentInfo.getNumeroPratica());
                cedolino.setPartitaIvaDipendente(documentInfo.getCliente().getPartitaIVA());
                cedolino.setProvnaDipendente(documentInfo.getCliente().getPvNascita());
                cedolino.setProvSedeDipendente(documentInfo.getCliente().getProv());
                cedolino.setPubblicato(documentInfo.isPubblicato());
                cedolino.setQualifica(documento.getAnagrafica().getQualificaDipendente());
                cedolino.setSessoDipendente(documentInfo.getCliente().getSesso());
                cedolino.setStoricizzato(documentInfo.isStoricizzato());
                cedolino.setTelDipendente(documentInfo.getCliente().getTel());
                cedolino.setTempServerFileName(documentInfo.getTempServerFileName());
                cedolino.setUpdateDoc(documentInfo.getUpdateDoc());
                cedolino.setVersione(documentInfo.getVersione());

                // The ditta starts from the sostituto, which must be non-null, and is overwritten
                // field by field by the ditta madre when a ditta madre code is present.
                DittaWS ditta = of.createDittaWS();
                ditta.setCodiceDitta(documento.getSostituto().getId());
                ditta.setCodiceFiscale(documento.getSostituto().getCodiceFiscale());
                ditta.setPartitaIVA(documento.getSostituto().getPartitaIva());
                ditta.setDenominazione(documento.getSostituto().getDenominazione());
                // filiale stays null unless a filiale code is given. lista stays an empty list
                // when there is no aziendaPaghe, and becomes null when every centro di costo is
                // blank.
                FilialeWS filiale = null;
                ArrayOfCentroCostoWS lista = of.createArrayOfCentroCostoWS();

                // Aggiunge la ditta utilizzatrice, centro di costo e filiale.
                if (documento.getAziendaPaghe() != null) {
                    // Controlla il centro di costo.
                    for (int i=1; i<=documento.getAziendaPaghe().getLenghtCentriDiCosto(); i++) {
                        // Centri di costo are indexed from 1 up to the reported length inclusive,
                        // and entries with a null or empty code are skipped. Example: with length
                        // 3 and code 2 empty, entries 1 and 3 are sent.
                        if (// Se è un centro di costo ok
                            documento.getAziendaPaghe().getCodiceCentroDiCosto(i) != null &&
                            !documento.getAziendaPaghe().getCodiceCentroDiCosto(i).isEmpty()){
                            CentroCostoWS cc = of.createCentroCostoWS();
                            cc.setCodice(documento.getAziendaPaghe().getCodiceCentroDiCosto(i));
                            cc.setDescrizione(
                                documento.getAziendaPaghe().getDescrizioneCentroDiCosto(i));
                            cc.setLivello(
                                documento.getAziendaPaghe().getLivelloCentroDiCosto(i));
                            lista.getCentroCostoWS().add(cc);
                        }
                    }
                    if (lista.getCentroCostoWS().isEmpty()) {
                        // Nessun centro di costo: la lista non viene inviata.
                        lista = null;
                    }

                    // Controlla la ditta madre.
                    if (documento.getAziendaPaghe().getCodiceDittaMadre() != null) {
                        // The ditta code is taken from the ditta madre's mnemonic code;
                        // getCodiceDittaMadre only decides whether the switch happens.
                        ditta.setCodiceDitta(
                            documento.getAziendaPaghe().getCodiceMnemonicoDittaMadre());
                        ditta.setCodiceFiscale(
                            documento.getAziendaPaghe().getCodiceFiscaleDittaMadre());
                        ditta.setPartitaIVA(
                            documento.getAziendaPaghe().getPartitaIVADittaMadre());
                        ditta.setDenominazione(
                            documento.getAziendaPaghe().getDenominazioneDittaMadre());
                    }


                    // Controlla la filiale.
                    if (documento.getAziendaPaghe().getCodiceFiliale() != null) {
                        filiale = of.createFilialeWS();
                        filiale.setCodice(documento.getAziendaPaghe().getCodiceFiliale());
                        filiale.setDescrizione(
                            documento.getAziendaPaghe().getDescrizioneFiliale());
                    }
                }

                // Registra il cedolino.
                result = this.arkService.registraCedolino(
                    this.ticketId, cedolino, ditta, filiale, lista, isPublish(), isHistoricize()
                );
                // Registra il GUID solo se e' stato indicato nel file di input.
                if (documento.getGUIDRootBP() != null && !documento.getGUIDRootBP().isEmpty() &&  result != null && result.getCodiceErrore() == 0) {
                    // Unlike the top-level branch, the entry is added only on success and needs no
                    // earlier GUIDRoot mapping.
                    guidMap.put(documento.getGUIDRootBP(), new Integer(result.getIDAnagraficaDocumento()).toString());
                    if (printJob3!= null) {
                        printJob3.write("7100","");
                        printJob3.write("0001", documento.getGUIDRootBP());
                        printJob3.write("0002", new Integer(result.getIDAnagraficaDocumento()).toString().trim());
                    }
                }
            }
            // Every branch converges here: a non-zero error code is logged and turned into
            // CommandFailure 500 with code and description. Result records were written only for
            // successful calls.
            if (result.getCodiceErrore() != 0) {

                logWarning(result);
                throw new CommandFailure(
                    500L,
                    describeError(result)
                );
            }

            // Se tutto va a buon fine, assegna l'id dei destinatari.
            message.setRecipient(String.valueOf(result.getIDAnagraficaDocumento()));
            // The message is marked sent only after a successful registration, and its reference
            // is the sottomodello description.
            message.setStatus(CarrierMessage.Status.sent);
            message.setReference(documento.getSottomodello().getDescrizione());

        } catch (FileNotFoundException e) {
            // Local file errors are reported with code 10000 and the path; the original exception
            // is not attached.
            throw new CommandFailure(
                10000L,
                "Documento non trovato: " + filePath
            );
        } catch (IOException e) {
            throw new CommandFailure(
                10000L,
                "Errore durante l'accesso al file " + filePath
            );
        } finally {
            // The stream is closed on every exit from the try, including a CommandFailure; an
            // error while closing is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // Niente da fare.
                }
            }
        }

        return message;
    }

    /**
     * Closes the GUID result file when the batch ends; does nothing when no result file was
     * opened.
     */
    @Override
    protected final void onBatchEnd() throws CommandFailure
    {
        if (printJob3!= null) {
            printJob3.close();
        }
    }


    /**
     * Logs a warning containing the "code - description" text that describeError builds.
     */
    private void logWarning(Object obj)
    {
        String error = describeError(obj);
        LOGGER.warning(
            "Codice restituito: " + error
        );
    }


    /**
     * Picks the getters by exact runtime class: DocumentResultWS and TicketWS are handled
     * directly. Any other object, including a subclass of those two, is cast to ArkResult, and a
     * ClassCastException follows if it is not one. Example output: "500 - description".
     */
    private static String describeError(Object obj)
    {
        if (obj.getClass().equals(DocumentResultWS.class)) {
            return ( (DocumentResultWS)obj).getCodiceErrore() + " - " +
                ( (DocumentResultWS) obj).getDescrizioneErrore();
        }
        else if (obj.getClass().equals(TicketWS.class)) {
            return ( (TicketWS) obj).getCodiceErrore() + " - " +
                ( (TicketWS) obj).getDescrizioneErrore();
        }
        return ( (ArkResult) obj).getErrorCode() + " - " + ( (ArkResult) obj).getErrorDescription();
    }

    /**
     * Converts through a GregorianCalendar in the JVM default time zone, so the result carries
     * that offset. The date must not be null, and callers check this first. A DatatypeFactory
     * configuration error becomes CommandFailure 500.
     */
    private static XMLGregorianCalendar toXmlDate(Date date)
        throws CommandFailure
    {
        try {
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTimeInMillis(date.getTime());
            return DatatypeFactory.newInstance().
                newXMLGregorianCalendar(gc);
        } catch (DatatypeConfigurationException e) {
            throw new CommandFailure(
                500L,
                "Errore durante la creazione della data sul documento."
            );
        }
    }
}
