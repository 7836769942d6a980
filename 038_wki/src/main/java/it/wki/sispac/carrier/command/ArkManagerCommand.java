/*
 * Publishes a local file and its metadata to a remote SOAP document-archive service, one document
 * per publishDocument call between open and close. open reads the archive settings from the
 * current input, creates the shared static service stub if none exists, applies the timeout and
 * optionally opens a result file. publishDocument gets or reuses an authentication ticket, uploads
 * the file in chunks under a temporary server name, builds a DocumentInfoWS, and registers it as a
 * payslip, a plain document or an attachment depending on the document's fields. Across calls on
 * one instance, pendingRootIds maps input root identifiers to returned archive IDs so later
 * attachments can find their parent, and registeredIds rejects an archive ID returned twice since
 * the last open. close only closes the result file.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.command.ark.ArkErrorResult;
import it.wki.sispac.carrier.external.arkon.v4.Anagrafica;
import it.wki.sispac.carrier.external.arkon.v4.ArkServiceV4Soap;
import it.wki.sispac.carrier.external.arkon.v4.ArrayOfCentroCostoWS;
import it.wki.sispac.carrier.external.arkon.v4.CedolinoWS;
import it.wki.sispac.carrier.external.arkon.v4.CentroCostoWS;
import it.wki.sispac.carrier.external.arkon.v4.ClasseDocumento;
import it.wki.sispac.carrier.external.arkon.v4.DittaWS;
import it.wki.sispac.carrier.external.arkon.v4.DocumentInfoWS;
import it.wki.sispac.carrier.external.arkon.v4.DocumentResultWS;
import it.wki.sispac.carrier.external.arkon.v4.EnumAnagrafiche;
import it.wki.sispac.carrier.external.arkon.v4.EnumApplicativoOrigine;
import it.wki.sispac.carrier.external.arkon.v4.FilialeWS;
import it.wki.sispac.carrier.external.arkon.v4.InfoTerzi;
import it.wki.sispac.carrier.external.arkon.v4.ObjectFactory;
import it.wki.sispac.carrier.external.arkon.v4.RispostaWS;
import it.wki.sispac.carrier.external.arkon.v4.TEsito;
import it.wki.sispac.carrier.external.arkon.v4.TicketWS;
import it.wki.sispac.carrier.net.ArkConnector;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.xml.carrierinput.ArkManagerType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.carrier.support.CarrierUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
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

/**
 * Ticket, authentication time and both ID collections live on the instance, so they carry over
 * from one publishDocument call to the next on the same command.
 */
public class ArkManagerCommand extends CarrierCommand2 {
    /**
     * Stays null when no GUID file is configured or it could not be opened; every write below is
     * guarded by a null check, so publishing works without it.
     */
    private PrintJobLite printJob = null;
    private static final Logger LOGGER = Logger.getLogger(ArkManagerCommand.class.getName());
    private ArkManagerType arkManager = null;
    /**
     * Static, so one stub is shared by every instance; it is set by initService or by the first
     * open that finds it null, and never reset here.
     */
    private static ArkServiceV4Soap service = null;

    /**
     * Key is the document's GUIDRootBP, value the archive ID as a decimal string. Filled when a
     * root document with a known GUIDRoot is prepared or when a payslip or document registration
     * succeeds; read when an attachment names its parent through GUIDLnkRoot. It is not cleared in
     * open, so entries persist for the instance's whole life.
     */
    private Map<String, String> pendingRootIds = new HashMap<>();
    /**
     * Archive IDs returned by document and attachment registrations since the last open; open
     * clears it, so a repeat raises a 500 error only within one open/close cycle.
     */
    private HashSet<String> registeredIds = new HashSet<>();

    /**
     * Time of the last call that passed the ticket check; compared with the current time to decide
     * whether the ticket may be reused.
     */
    private Date lastAuthTime = null;
    /**
     * Cached authentication ticket; null before the first call and after an authentication that
     * returned an error code.
     */
    private TicketWS ticket = null;

    /**
     * @param serviceURL
     * @return true se non si verificano errori, false altrimenti
     */

    public static boolean initService(String serviceURL) {
        // The connector state is set before creating the stub and set to another value on failure.
        // False is returned for a WebServiceException or for any Throwable whose message starts
        // with "Undefined operation name "; any other Throwable is swallowed and the method
        // returns true.
        try {
            ArkConnector.getInstance().setState("CR4D0");
            service = ArkConnector.getInstance().createService(serviceURL);
        } catch (WebServiceException wse) {
            ArkConnector.getInstance().setState("R7D1");
            return false;
        } catch (Throwable t) {
            if (t.getMessage().startsWith("Undefined operation name ")) {
                ArkConnector.getInstance().setState("R7D1");
                return false;
            }
        }

        return true;
    }

    /**
     * Only forwards to the superclass; the archive settings are read later, in open.
     */
    public ArkManagerCommand(CarrierSession session, CarrierInput input) {
        super(session, input);
    }

    @Override
    public final String getCommandName() {
        return "document-management-ark-manager";
    }

    @Override
    public final void open() throws CommandException {
        super.open();
        // This configuration supplies the URL, timeout, credentials, site and studio IDs and the
        // result-file GUID used by every later step until the next open.
        arkManager = getCurrentInput().getOperation().getDocumentManagement().getArkManager();

        // The stub is built only when none exists yet, so a different URL in a later input has no
        // effect once the static service is set; the timeout, by contrast, is reapplied to the
        // shared stub on every open.
        if (service == null) {
            service = ArkConnector.getInstance().createService(arkManager.getUrl());
        }

        ArkConnector.getInstance().setTimeout(service, arkManager.getTimeout());

        // Stampo i dati del processo sul file dati
        if (arkManager.getGuidFile() != null && !arkManager.getGuidFile().isEmpty()) {
            // A missing result file is logged and leaves printJob null, so open still succeeds and
            // publishing continues without result records.
            try {
                printJob = new PrintJobLite(arkManager.getGuidFile(), "ARKRESULT");
                printJob.write("7001", "ark01");
            } catch (FileNotFoundException ex) {
                LOGGER.info(ex.getMessage());
                ex.printStackTrace();
                printJob = null;
            }
        }

        // Resetting here limits duplicate-ID detection to the documents published within one
        // open/close cycle.
        registeredIds.clear();

    }

    @Override
    public final CarrierMessage publishDocument(String fileName, Documento doc) throws CommandException {
        // The message is returned only on success; every failure leaves the method as an
        // exception.
        CarrierMessage message = createMessage();
        ObjectFactory factory = new ObjectFactory();

        // The record written under 0001 depends on the document kind. An attachment (no matricola,
        // no LUL qualification, allegatoId set) writes its GUIDChildBP; any other document writes
        // its GUIDRootBP. An attachment with an empty GUIDChildBP writes only the 7100 record.
        if (printJob != null) {
            printJob.write("7100", "");
            if (doc.getAnagrafica().getMatricola() == null && doc.getLulQualificaDipendente() == null
                    && doc.getAllegatoId() != null) {
                if (doc.getGUIDChildBP() != null && !doc.getGUIDChildBP().isEmpty()) {
                    printJob.write("0001", doc.getGUIDChildBP());
                }
            } else if (doc.getGUIDRootBP() != null && !doc.getGUIDRootBP().isEmpty()) {
                printJob.write("0001", doc.getGUIDRootBP());
            }
        }

        // On the first call this sets the reference time to now, so the elapsed time is about zero
        // and the null ticket alone forces authentication.
        if (lastAuthTime == null) {
            lastAuthTime = new Date();
        }

        // Il ticket viene riutilizzato se l'ultima chiamata risale a non più di 20 secondi fa
        long millis = Math.abs(new Date().getTime() - lastAuthTime.getTime() + 1);
        // A ticket with a non-zero error code is cleared before the exception below, so the next
        // call authenticates again.
        if (ticket == null || (millis / 1000 > 20)) {
            LOGGER.fine("Chiamo l'autenticazione di ARKmanager");
            // Credentials come from the archive configuration and the locale is fixed at "it-IT".
            ticket = service.getAuthenticationTicket(arkManager.getLogin(), arkManager.getPassword(), "it-IT");

            if (ticket.getCodiceErrore() != 0) {
                logWarning(ticket);
                String descrizioneErrore = ticket.getDescrizioneErrore();
                ticket = null;
                throw new CommandException(401, descrizioneErrore);
            }
        } else {
            LOGGER.fine("Ticket ancora valido");
        }
        // This runs on every call that gets past the ticket check, including reuse, so calls
        // arriving less than 20 seconds apart keep the same ticket indefinitely.
        lastAuthTime = new Date();

        // The ticket ID is passed to every registration and read call below.
        String ticketId = ticket.getIdTicket();

        // Ottieni un nome TEMP dal server
        String tempServerFileName = service.getFileTempName();

        // Upload del file sul server
        FileInputStream is = null;
        // The outer try exists only to write error records to the result file. Authentication and
        // the temp-name request sit before it, so their failures produce no ERR record.
        try {
            try {
                // Estraggo il nome del file
                File file = null;
                is = new FileInputStream(fileName);
                file = new File(fileName);
                // 39 × 1024 × 1024 = 40 894 464 bytes; a file of exactly that size is accepted.
                // The check runs after the stream is opened, and the finally block closes it.
                if (file.length() > 40894464L) {
                    throw new CommandException(10000, "Il documento supera la dimensione massima consentita: 39 MB.");
                }
                // Files are sent in chunks of at most 102 400 bytes (100 KiB).
                byte[] buffer = new byte[102400];
                int len;
                long currentPosition = 0;
                long len0 = file.length();
                LOGGER.fine("Effettuo l'upload del file.");
                // Each read is sent at its byte offset. For a 250 000-byte file the usual reads
                // are 102 400 at 0, 102 400 at 102 400 and 45 200 at 204 800. A short read in the
                // middle is also sent correctly, because currentPosition advances by the actual
                // count.
                while ((len = is.read(buffer)) != -1) {
                    LOGGER.finest("Invio segmento di " + len + " byte.");
                    RispostaWS ris;
                    // A full buffer is sent as is; a shorter read is copied to an array of exactly
                    // len bytes, so the array length matches the count passed to the service.
                    if (len == 102400) {
                        ris = service.appendChunk(tempServerFileName, buffer, currentPosition,
                                102400);
                    } else {
                        byte[] tobytes = Arrays.copyOf(buffer, len);
                        ris = service.appendChunk(tempServerFileName, tobytes, currentPosition, tobytes.length);
                    }
                    // Any non-zero code from a chunk aborts the whole publication with a 500
                    // error; no later chunk is sent.
                    if (ris.getCodiceErrore() != 0) {
                        logWarning(ris);
                        throw new CommandException(500,
                                "Errore durante l'upload su ARKmanager - " + describeError(ris));
                    }
                    currentPosition += len;
                }

                // The value comes from the model's id, not the submodel's, and below it is set as
                // the class's Modello only when it is not blank.
                String idSottoModello = doc.getSottomodello().getModello().getId();

                DocumentInfoWS documento = factory.createDocumentInfoWS();

                // Picks the archive ID to update. GUIDRoot without GUIDChild uses the root ID, for
                // example "123" gives 123, and records GUIDRootBP → "123" so attachments in this
                // batch can reference it. When GUIDChild is set it wins. With neither, the ID is
                // left unset. A non-numeric value throws NumberFormatException.
                if (doc.getGUIDRoot() != null && !doc.getGUIDRoot().isEmpty()) {
                    if (doc.getGUIDChild() == null || doc.getGUIDChild().isEmpty()) {
                        documento.setIdAnagraficaDocumento(new Integer(doc.getGUIDRoot()));
                        if (doc.getGUIDRootBP() != null && !doc.getGUIDRootBP().isEmpty()) {
                            pendingRootIds.put(doc.getGUIDRootBP(), doc.getGUIDRoot());
                        }
                    } else {
                        documento.setIdAnagraficaDocumento(new Integer(doc.getGUIDChild()));
                    }
                } else if (doc.getGUIDChild() != null && !doc.getGUIDChild().isEmpty()) {
                    documento.setIdAnagraficaDocumento(new Integer(doc.getGUIDChild()));
                }

                // The client record is filled from the document's anagrafica. Optional tax code,
                // VAT number and e-mail are set only when not blank; the remaining fields are
                // copied even when null.
                documento.setCliente(factory.createAnagrafica());

                documento.setIdSede(arkManager.getIdSede());
                documento.setIdStudio(arkManager.getIdStudio());

                documento.getCliente().setCodice(doc.getAnagrafica().getId());
                documento.getCliente().setIDSede(arkManager.getIdSede());
                documento.getCliente().setIDStudio(arkManager.getIdStudio());
                // Denominazione is mandatory. The check runs after the upload, so this error
                // arrives once the file is already on the server's temporary area.
                if (CarrierUtils.isBlank(doc.getAnagrafica().getDenominazione())) {
                    throw new CommandException(10000, "Denominazione non presente per l'anagrafica "
                            + doc.getAnagrafica().getId());
                }
                documento.getCliente().setDenominazione(doc.getAnagrafica().getDenominazione());

                if (!CarrierUtils.isBlank(doc.getAnagrafica().getCodiceFiscale())) {
                    documento.getCliente().setCodiceFiscale(doc.getAnagrafica().getCodiceFiscale());
                }
                if (!CarrierUtils.isBlank(doc.getAnagrafica().getPartitaIva())) {
                    documento.getCliente().setPartitaIVA(doc.getAnagrafica().getPartitaIva());
                }
                if (!CarrierUtils.isBlank(doc.getAnagrafica().getIndirizzoEmail())) {
                    documento.getCliente().setEMail(doc.getAnagrafica().getIndirizzoEmail());
                }

                documento.getCliente().setCognome(doc.getAnagrafica().getCognome());
                documento.getCliente().setNome(doc.getAnagrafica().getNome());

                documento.getCliente().setSesso(doc.getAnagrafica().getSesso());
                if (doc.getAnagrafica().getDataNascita() != null) {
                    documento.getCliente().setDataNa(toXmlDate(doc.getAnagrafica().getDataNascita()));
                }
                documento.getCliente().setPvNascita(doc.getAnagrafica().getProvinciaNascita());
                documento.getCliente().setLocNascita(doc.getAnagrafica().getLocalitaNascita());

                documento.getCliente().setIndir(doc.getAnagrafica().getIndirizzoSede());

                documento.getCliente().setLoc(doc.getAnagrafica().getLocalitaSede());
                documento.getCliente().setNumCivico(doc.getAnagrafica().getNumeroCivicoSede());
                documento.getCliente().setProv(doc.getAnagrafica().getProvinciaSede());
                documento.getCliente().setCAP(doc.getAnagrafica().getCapSede());
                documento.getCliente().setTel(doc.getAnagrafica().getTelefono());
                documento.getCliente().setFax(doc.getAnagrafica().getFax());

                // Every subject record built in this method (client, other subject, owner) is
                // marked with the same origin value.
                documento.getCliente().setApplicativoOrigine(EnumApplicativoOrigine.B_POINT);

                documento.setClasseDocumento(factory.createClasseDocumento());

                // A group of -1 is treated as absent and leaves the class's group unset.
                if (doc.getSottomodello().getModello().getGruppo() != -1) {
                    documento.getClasseDocumento().setGruppo(
                            Integer.toString(doc.getSottomodello().getModello().getGruppo()));
                }

                if (!CarrierUtils.isBlank(idSottoModello)) {
                    documento.getClasseDocumento().setModello(idSottoModello);
                }

                documento.getClasseDocumento().setDescrizioneModello(
                        doc.getSottomodello().getModello().getDescrizione());
                documento.getClasseDocumento().setSottoModello(doc.getSottomodello().getId());
                documento.getClasseDocumento().setDescrizioneSottoModello(
                        doc.getSottomodello().getDescrizione());

                if (doc.getDataInValAe() != null) {
                    documento.setDataInizioValiditaAE(toXmlDate(doc.getDataInValAe()));
                }
                if (doc.getDataFinValAe() != null) {
                    documento.setDataFineValiditaAE(toXmlDate(doc.getDataFinValAe()));
                }
                // A non-numeric code is turned into a 10000 error instead of leaking the
                // NumberFormatException.
                if (doc.getIdCodOrigAe() != null) {
                    try {
                        documento.setIdCodiceAE(Integer.parseInt(doc.getIdCodOrigAe()));
                    } catch (NumberFormatException ex) {
                        throw new CommandException(10000, "Attenzione: il parametro 'id cod ae' deve essere un intero.");
                    }
                }

                if (doc.getData() != null) {
                    documento.setDataDocumento(toXmlDate(doc.getData()));
                }
                documento.setAnno(doc.getAnno());
                documento.setNumeroDocumento(doc.getNumero());

                documento.setDescrizione(describeDocument(doc));

                if (!CarrierUtils.isBlank(doc.getArgomento())) {
                    documento.setArgomento(doc.getArgomento());
                }
                // Only the last path segment is sent, e.g. "/tmp/out/a.pdf" becomes "a.pdf".
                documento.setFileName(file.getName());

                // Links the metadata to the file uploaded above under the server's temporary name.
                documento.setTempServerFileName(tempServerFileName);

                // A separate subject is built only when it has at least a tax code, a mnemonic
                // code or a VAT number.
                if (doc.getSoggetto() != null
                        && (doc.getSoggetto().getCodiceFiscale() != null || doc.getSoggetto().getMnemonicCode() != null || doc
                                .getSoggetto().getPartitaIva() != null)) {
                    documento.setAltroSoggetto(factory.createAnagrafica());
                    documento.getAltroSoggetto().setApplicativoOrigine(EnumApplicativoOrigine.B_POINT);
                    documento.getAltroSoggetto().setCAP(doc.getSoggetto().getCapSede());
                    documento.getAltroSoggetto().setCodiceFiscale(doc.getSoggetto().getCodiceFiscale());
                    documento.getAltroSoggetto().setCodice(doc.getSoggetto().getMnemonicCode());
                    documento.getAltroSoggetto().setCognome(doc.getSoggetto().getCognome());
                    if (doc.getSoggetto().getDataNascita() != null) {
                        documento.getAltroSoggetto().setDataNa(toXmlDate(doc.getSoggetto().getDataNascita()));
                    }
                    documento.getAltroSoggetto().setDenominazione(doc.getSoggetto().getRagioneSociale());
                    documento.getAltroSoggetto().setEMail(doc.getSoggetto().getIndirizzoEmail());
                    documento.getAltroSoggetto().setFax(doc.getSoggetto().getFax());
                    documento.getAltroSoggetto().setIndir(doc.getSoggetto().getIndirizzoSede());
                    documento.getAltroSoggetto().setLocNascita(doc.getSoggetto().getLuogoNascita());
                    documento.getAltroSoggetto().setLoc(doc.getSoggetto().getLocalitaSede());
                    documento.getAltroSoggetto().setNome(doc.getSoggetto().getNome());
                    documento.getAltroSoggetto().setNumCivico(doc.getSoggetto().getNumeroCivicoSede());
                    documento.getAltroSoggetto().setPartitaIVA(doc.getSoggetto().getPartitaIva());
                    documento.getAltroSoggetto().setPvNascita(doc.getSoggetto().getProvinciaNascita());
                    documento.getAltroSoggetto().setSesso(doc.getSoggetto().getSesso());
                    documento.getAltroSoggetto().setTel(doc.getSoggetto().getTelefono());
                    documento.getAltroSoggetto().setProv(doc.getSoggetto().getProvinciaSede());

                    documento.getAltroSoggetto().setNumeroAlboCaaf(doc.getSoggetto().getNumeroAlboCaaf());
                    if (doc.getSoggetto().getDataImpiego() != null) {
                        documento.getAltroSoggetto().setDataImpegno(
                                toXmlDate(doc.getSoggetto().getDataImpiego()));
                    }
                    if (doc.getSoggetto().getTipoImpiego() != null) {
                        // new Integer throws NumberFormatException for a non-numeric employment
                        // type, which is not converted into a CommandException.
                        documento.getAltroSoggetto().setTipoImpegno(
                                new Integer(doc.getSoggetto().getTipoImpiego()));
                    }
                    documento.getAltroSoggetto().setProv(doc.getSoggetto().getProvinciaSede());

                    // After the swap, the subject becomes the client and the original anagrafica
                    // becomes the other subject, typed CONTRIBUENTE by default. Type "E" retypes
                    // it DESTINATARIO and "R" FORNITORE, ignoring case. "I" keeps CONTRIBUENTE and
                    // marks the new client as intermediary. The payslip copy below reads the
                    // already-swapped client.
                    Anagrafica swap = documento.getCliente();
                    documento.setCliente(documento.getAltroSoggetto());
                    documento.setAltroSoggetto(swap);
                    documento.getAltroSoggetto().setTipoAnagrafica(EnumAnagrafiche.CONTRIBUENTE);

                    if (doc.getSoggetto().getTipoSoggetto() != null) {
                        if (doc.getSoggetto().getTipoSoggetto().equalsIgnoreCase("E")) {
                            documento.getAltroSoggetto().setTipoAnagrafica(EnumAnagrafiche.DESTINATARIO);
                        }
                        if (doc.getSoggetto().getTipoSoggetto().equalsIgnoreCase("R")) {
                            documento.getAltroSoggetto().setTipoAnagrafica(EnumAnagrafiche.FORNITORE);
                        }
                        if (doc.getSoggetto().getTipoSoggetto().equalsIgnoreCase("I")) {
                            documento.getCliente().setIntermediario(true);
                        }
                    }
                }
                // Unlike the subject above, an owner with only a VAT number is not sent; a tax
                // code or mnemonic code is required.
                if (doc.getTitolare() != null
                        && (doc.getTitolare().getCodiceFiscale() != null || doc.getTitolare()
                                .getMnemonicCode() != null)) {
                    documento.setTitolare(factory.createAnagrafica());
                    documento.getTitolare().setApplicativoOrigine(EnumApplicativoOrigine.B_POINT);
                    documento.getTitolare().setCAP(doc.getTitolare().getCap());
                    documento.getTitolare().setCodiceFiscale(doc.getTitolare().getCodiceFiscale());
                    documento.getTitolare().setCodice(doc.getTitolare().getMnemonicCode());
                    documento.getTitolare().setCognome(doc.getTitolare().getCognome());
                    if (doc.getTitolare().getDataNascita() != null) {
                        documento.getTitolare().setDataNa(toXmlDate(doc.getTitolare().getDataNascita()));
                    }
                    documento.getTitolare().setEMail(doc.getTitolare().getIndirizzoEmail());
                    documento.getTitolare().setFax(doc.getTitolare().getFax());
                    documento.getTitolare().setIndir(doc.getTitolare().getIndirizzo());
                    documento.getTitolare().setLocNascita(doc.getTitolare().getLuogoNascita());
                    documento.getTitolare().setLoc(doc.getTitolare().getLocalita());
                    documento.getTitolare().setNome(doc.getTitolare().getNome());
                    documento.getTitolare().setNumCivico(doc.getTitolare().getNumeroCivico());
                    documento.getTitolare().setPvNascita(doc.getTitolare().getProvinciaNascita());
                    documento.getTitolare().setSesso(doc.getTitolare().getSesso());
                    documento.getTitolare().setTel(doc.getTitolare().getTelefono());
                    documento.getTitolare().setProv(doc.getTitolare().getProvincia());
                }
                if (doc.getImportoFattura() != null && doc.getImportoFattura().length() > 0) {
                    // Accepts a decimal comma: "1234,56" becomes 1234.56. A value such as
                    // "1.234,56" becomes "1.234.56", and Double.parseDouble throws
                    // NumberFormatException.
                    documento.setImportoFattura(Double.parseDouble(doc.getImportoFattura()
                            .replace(',', '.')));
                }
                InfoTerzi terzi = factory.createInfoTerzi();
                // Third-party info is attached only when an expiry date is present; the protocol
                // fields after it are always set, possibly to null.
                if (doc.getInfoCertDataScadenza() != null) {
                    terzi.setDescrizioneInvio(doc.getInfoCertDescrizioneInvio());
                    terzi.setTermineRichiestoConservazione(toXmlDate(doc.getInfoCertDataScadenza()));
                    terzi.setToSign(doc.getInfoCertFirma());
                    documento.setInfoTerzi(terzi);
                }
                documento.setAnnoProtocollo(doc.getInfoCertAnnoProt());
                if (doc.getInfoCertDataProt() != null) {
                    documento.setDataProtocollo(toXmlDate(doc.getInfoCertDataProt()));
                }
                documento.setNumeroProtocollo(doc.getInfoCertNumProt());

                FilialeWS filiale = null;
                // A branch is sent only when a branch code exists; otherwise null is passed to
                // whichever registration call runs.
                if (doc.getAziendaPaghe() != null && doc.getAziendaPaghe().getCodiceFiliale() != null) {
                    filiale = factory.createFilialeWS();
                    filiale.setCodice(doc.getAziendaPaghe().getCodiceFiliale());
                    filiale.setDescrizione(doc.getAziendaPaghe().getDescrizioneFiliale());
                }

                DocumentResultWS retVal = null;
                // Same three-way choice as the 0001 record at the top: a matricola or LUL
                // qualification means payslip, otherwise no allegatoId means document, otherwise
                // attachment.
                if (doc.getAnagrafica().getMatricola() != null
                        || doc.getLulQualificaDipendente() != null) {
                    LOGGER.fine("Effettuo la chiamata a registraCedolino.");
                    // This changes the caller's Documento. The payslip path is still taken because
                    // the choice was already made.
                    if (doc.getAnagrafica().getMatricola() == null) {
                        doc.setLulQualificaDipendente(null);
                    }

                    // The payslip is copied field by field from the fully built documento, so
                    // client data, class and dates reflect the swap and defaults above. Fields
                    // never set in this method are copied with whatever value the new documento
                    // object holds.
                    CedolinoWS cedolino = factory.createCedolinoWS();
                    cedolino.setAnno(documento.getAnno());
                    cedolino.setAnnoPratica(documento.getAnnoPratica());
                    cedolino.setArgomento(documento.getArgomento());
                    cedolino.setCapSedeDipendente(documento.getCliente().getCAP());
                    cedolino.setCodiceDipendente(documento.getCliente().getCodice());
                    cedolino.setCodiceFiscaleDipendente(documento.getCliente().getCodiceFiscale());
                    cedolino.setCodiceAE(documento.getCodiceAE());
                    cedolino.setCognomeDipendente(documento.getCliente().getCognome());
                    cedolino.setContentType(documento.getContentType());
                    cedolino.setDataCreazione(documento.getDataCreazione());
                    cedolino.setDataDocumento(documento.getDataDocumento());
                    cedolino.setDataFineValiditaAE(documento.getDataFineValiditaAE());
                    cedolino.setDataInizioValiditaValAE(documento.getDataInizioValiditaAE());
                    cedolino.setDatanaDipendente(documento.getCliente().getDataNa());
                    cedolino.setDataPubblicazione(documento.getDataPubblicazione());
                    cedolino.setDataStoricizzazione(documento.getDataStoricizzazione());
                    cedolino.setDataUltimaModifica(documento.getDataUltimaModifica());
                    cedolino.setDescrGruppo(documento.getClasseDocumento().getDescrizioneGruppo());
                    cedolino.setDescrizione(documento.getDescrizione());
                    cedolino.setDescrizioneErrore(documento.getDescrizioneErrore());
                    cedolino.setDescrModello(documento.getClasseDocumento().getDescrizioneModello());
                    cedolino.setDescrSottoModello(documento.getClasseDocumento()
                            .getDescrizioneSottoModello());
                    cedolino.setEmailDipendente(documento.getCliente().getEMail());
                    cedolino.setFaxDipendente(documento.getCliente().getFax());

                    cedolino.setFile(documento.getFile());
                    cedolino.setFileName(documento.getFileName());
                    cedolino.setIdAnagraficaDocumento(documento.getIdAnagraficaDocumento());
                    cedolino.setIdError(documento.getIdError());
                    cedolino.setIdGruppo(documento.getClasseDocumento().getGruppo());
                    cedolino.setIdModello(documento.getClasseDocumento().getModello());
                    cedolino.setIdSede(documento.getIdSede());
                    cedolino.setIdSottoModello(documento.getClasseDocumento().getSottoModello());
                    cedolino.setIdStudio(documento.getIdStudio());
                    cedolino.setIndirSedeDipendente(documento.getCliente().getIndir());
                    cedolino.setLocnaDipendente(documento.getCliente().getLocNascita());
                    cedolino.setLocSedeDipendente(documento.getCliente().getLoc());
                    // Matricola and qualification come straight from the document's anagrafica,
                    // not from the possibly swapped client.
                    cedolino.setMatricola(doc.getAnagrafica().getMatricola());
                    cedolino.setNomeDipendente(documento.getCliente().getNome());
                    cedolino.setNumcivSedeDipendente(documento.getCliente().getNumCivico());
                    cedolino.setNumeroDocumento(documento.getNumeroDocumento());
                    cedolino.setNumeroPratica(documento.getNumeroPratica());
                    cedolino.setPartitaIvaDipendente(documento.getCliente().getPartitaIVA());
                    cedolino.setProvnaDipendente(documento.getCliente().getPvNascita());
                    cedolino.setProvSedeDipendente(documento.getCliente().getProv());
                    cedolino.setPubblicato(documento.isPubblicato());
                    cedolino.setQualifica(doc.getAnagrafica().getQualificaDipendente());
                    cedolino.setSessoDipendente(documento.getCliente().getSesso());
                    cedolino.setStoricizzato(documento.isStoricizzato());
                    cedolino.setTelDipendente(documento.getCliente().getTel());
                    cedolino.setTempServerFileName(documento.getTempServerFileName());
                    cedolino.setUpdateDoc(documento.getUpdateDoc());
                    cedolino.setVersione(documento.getVersione());

                    DittaWS sostituto;
                    sostituto = factory.createDittaWS();
                    // The withholding company starts from the document's sostituto. It is
                    // overwritten below with the parent company's data whenever a parent-company
                    // code is present, using the parent's mnemonic code as its code.
                    sostituto.setCodiceDitta(doc.getSostituto().getId());
                    sostituto.setCodiceFiscale(doc.getSostituto().getCodiceFiscale());
                    sostituto.setPartitaIVA(doc.getSostituto().getPartitaIva());
                    sostituto.setDenominazione(doc.getSostituto().getDenominazione());
                    ArrayOfCentroCostoWS centroCosto = factory.createArrayOfCentroCostoWS();

                    if (doc.getAziendaPaghe() != null) {
                        // Cost centres are 1-based, up to and including the reported length.
                        // Entries with a null or empty code are skipped: with a length of 3 and
                        // centre 2 empty, two entries are sent. An empty result becomes null, but
                        // when aziendaPaghe is null the empty array object is passed as is.
                        for (int i = 1; i <= doc.getAziendaPaghe().getLenghtCentriDiCosto(); i++) {
                            if (doc.getAziendaPaghe().getCodiceCentroDiCosto(i) != null
                                    && !doc.getAziendaPaghe().getCodiceCentroDiCosto(i).isEmpty()) {
                                CentroCostoWS it = factory.createCentroCostoWS();

                                it.setCodice(doc.getAziendaPaghe().getCodiceCentroDiCosto(i));
                                it.setDescrizione(doc.getAziendaPaghe().getDescrizioneCentroDiCosto(i));
                                it.setLivello(doc.getAziendaPaghe().getLivelloCentroDiCosto(i));
                                centroCosto.getCentroCostoWS().add(it);
                            }
                        }
                        if (centroCosto.getCentroCostoWS().isEmpty()) {
                            centroCosto = null;
                        }

                        if (doc.getAziendaPaghe().getCodiceDittaMadre() != null) {
                            sostituto.setCodiceDitta(doc.getAziendaPaghe().getCodiceMnemonicoDittaMadre());
                            sostituto.setCodiceFiscale(doc.getAziendaPaghe().getCodiceFiscaleDittaMadre());
                            sostituto.setPartitaIVA(doc.getAziendaPaghe().getPartitaIVADittaMadre());
                            sostituto.setDenominazione(doc.getAziendaPaghe().getDenominazioneDittaMadre());
                        }
                    }

                    retVal = service.registraCedolino(ticketId, cedolino, sostituto,
                            filiale, centroCosto, getSedeParam(), getStudioParam());

                    // On success the payslip's archive ID is stored under GUIDRootBP, so
                    // attachments naming this root through GUIDLnkRoot can find it later.
                    if (doc.getGUIDRootBP() != null && !doc.getGUIDRootBP().isEmpty() && retVal != null
                            && retVal.getCodiceErrore() == 0) { // Memorizza l'ID del
                                                                // documento...
                        pendingRootIds.put(doc.getGUIDRootBP(),
                                new Integer(retVal.getIDAnagraficaDocumento()).toString());
                        if (printJob != null) {
                            printJob.write("0003", "OK");
                            printJob.write("0002",
                                    new Integer(retVal.getIDAnagraficaDocumento()).toString().trim());
                        }
                    }

                } else {
                    if (doc.getAllegatoId() == null) {
                        LOGGER.fine("Effettuo la chiamata a registraDocumento.");
                        // The InfoCert flag of the document is forwarded so the service can handle
                        // it on registration.
                        retVal = service.registraDocumento(ticketId, documento, filiale,
                                getSedeParam(), getStudioParam(), doc.isInfoCert());

                        if (doc.getGUIDRootBP() != null && !doc.getGUIDRootBP().isEmpty() && retVal != null
                                && retVal.getCodiceErrore() == 0) { // Memorizza l'ID
                                                                    // del
                                                                    // documento...

                            String arkId = new Long(retVal.getIDAnagraficaDocumento()).toString().trim();

                            if (registeredIds.contains(arkId)) {
                                throw new CommandException(500,
                                        "Grave! ID Arkon <" + arkId + "> duplicato!!");
                            }

                            registeredIds.add(arkId);

                            // Replaces any earlier mapping for this root, including one stored at
                            // preparation time from GUIDRoot, with the ID the service just
                            // returned.
                            pendingRootIds.remove(doc.getGUIDRootBP());
                            pendingRootIds.put(doc.getGUIDRootBP(),
                                    new Integer(retVal.getIDAnagraficaDocumento()).toString());
                            if (printJob != null) {
                                printJob.write("0003", "OK");
                                printJob.write("0002",
                                        new Integer(retVal.getIDAnagraficaDocumento()).toString()
                                                .trim());
                            }
                        }

                    } else {
                        // Attachment path: the parent ID must be resolved before registering.
                        // GUIDLnkRoot is looked up in pendingRootIds, and a missing entry is a 500
                        // error. Otherwise GUIDRoot is used directly. Otherwise the service is
                        // queried with submodel, number, date, topic and the subject's tax code,
                        // and a KO outcome is a 500 error.
                        LOGGER.fine("Effettuo la chiamata a readDocumento.");
                        DocumentInfoWS readInfo = factory.createDocumentInfoWS();
                        ClasseDocumento readClasse = factory.createClasseDocumento();
                        String parentID = null;

                        // The query object is always built but is sent only in the last branch,
                        // when neither GUIDLnkRoot nor GUIDRoot is given.
                        if (doc.getSottomodello() != null) {
                            readClasse.setSottoModello(doc.getSottomodello().getId());
                        }
                        readInfo.setClasseDocumento(readClasse);

                        readInfo.setNumeroDocumento(doc.getNumero());
                        if (doc.getData() != null) {
                            readInfo.setDataDocumento(toXmlDate(doc.getData()));
                        }
                        readInfo.setArgomento(doc.getArgomento());
                        if (doc.getSoggetto() != null && doc.getSoggetto().getCodiceFiscale() != null) {
                            Anagrafica soggetto = new Anagrafica();
                            soggetto.setCodiceFiscale(doc.getSoggetto().getCodiceFiscale());
                            readInfo.setCliente(soggetto);
                        }

                        if (doc.getGUIDLnkRoot() != null && !doc.getGUIDLnkRoot().isEmpty()) {
                            // Works only if the parent root was published or prepared earlier by
                            // this same instance, since that is the only place the map is filled.
                            parentID = pendingRootIds.get(doc.getGUIDLnkRoot());
                            if (parentID == null) {
                                throw new CommandException(500,
                                        "Errore nella pubblicazione del documento padre dell'allegato");
                            }
                        } else if (doc.getGUIDRoot() != null && !doc.getGUIDRoot().isEmpty()) {
                            // Round-tripping through Integer normalises the text, e.g. "0042"
                            // becomes "42", and rejects non-numeric values with
                            // NumberFormatException.
                            parentID = new Integer(doc.getGUIDRoot()).toString();
                        } else {
                            DocumentInfoWS readDoc = service
                                    .readDocumento(ticketId, readInfo, false);
                            if (readDoc.getEsito() == TEsito.KO) {
                                throw new CommandException(500,
                                        "Impossibile determinare il documento padre dell'allegato");
                            } else {
                                parentID = new Integer(readDoc.getIdAnagraficaDocumento()).toString();
                            }
                        }

                        LOGGER.fine("Effettuo la chiamata a registraAllegato.");
                        // The attachment reuses the prepared documento, including subjects, branch
                        // and any ID chosen at the start. Year, topic, date, description and class
                        // are replaced with the attachment fields, and the document number becomes
                        // the allegatoId.
                        documento.setAnno(doc.getAllegatoAnno());
                        documento.setArgomento(doc.getAllegatoArgomento());
                        if (doc.getAllegatoData() != null) {
                            documento.setDataDocumento(toXmlDate(doc.getAllegatoData()));
                        }
                        documento.setDescrizione(doc.getAllegatoDescrizione());
                        ClasseDocumento allegatoClasse = factory.createClasseDocumento();
                        allegatoClasse.setDescrizioneGruppo(doc.getAllegatoDescrizioneGruppo());
                        allegatoClasse.setDescrizioneModello(doc.getAllegatoDescrizioneModello());
                        allegatoClasse.setDescrizioneSottoModello(doc
                                .getAllegatoDescrizioneSottomodello());
                        allegatoClasse.setGruppo(doc.getAllegatoGruppo());
                        allegatoClasse.setModello(doc.getAllegatoModello());
                        allegatoClasse.setSottoModello(doc.getAllegatoSottomodello());
                        documento.setClasseDocumento(allegatoClasse);
                        documento.setNumeroDocumento(doc.getAllegatoId());
                        // The parent ID is converted back to an Integer for the call; sede and
                        // studio are taken from the same inherited helpers as the other calls.
                        retVal = service.registraAllegato(ticketId, new Integer(parentID), documento,
                                filiale, getStudioParam(), getSedeParam(), doc.isInfoCert());

                        // The duplicate check and result records for attachments run only when a
                        // result file is active and GUIDChildBP is set.
                        if (printJob != null && doc.getGUIDChildBP() != null
                                && !doc.getGUIDChildBP().isEmpty() && retVal != null
                                && retVal.getCodiceErrore() == 0) {
                            String arkId = new Long(retVal.getIDAnagraficaDocumento()).toString().trim();
                            if (registeredIds.contains(arkId)) {
                                throw new CommandException(500,
                                        "Grave! ID Arkon <" + arkId + "> duplicato!!");
                            }
                            registeredIds.add(arkId);

                            printJob.write("0003", "OK");
                            printJob.write("0002", arkId);
                        }

                    }
                }

                // Shared error check for all three registration paths: a non-zero code is logged
                // and turned into a 500 error carrying "code - description".
                if (retVal.getCodiceErrore() != 0) { // in questo caso le
                                                     // informazioni
                                                     // dell'errore (codice
                                                     // descrizione) si
                                                     // leggono in DocumentResultWS
                    logWarning(retVal);
                    throw new CommandException(500, describeError(retVal));

                }
                // The archive ID becomes the message ID, and the submodel description the message
                // description.
                message.setMessageId(String.valueOf(retVal.getIDAnagraficaDocumento()));
                message.setStatus(CarrierMessage.Status.sent);
                message.setDescription(doc.getSottomodello().getDescrizione());

            } catch (FileNotFoundException e) {
                // FileNotFoundException has to be caught before IOException because it is a
                // subclass; both become 10000 errors naming the file.
                throw new CommandException(10000, "Documento non trovato: " + fileName);

            } catch (IOException e) {
                throw new CommandException(10000, "Errore durante l'accesso al file " + fileName);

            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignore) {
                        // FIXME segnalare al log
                    }
                }
            }

        } catch (Exception e) {
            // Any exception from the upload or registration is written as ERR plus its message,
            // then rethrown unchanged, so callers still see the original CommandException or
            // runtime exception.
            if (printJob != null) {
                printJob.write("0003", "ERR");
                printJob.write("0004", e.getMessage());
            }
            throw e;
        }

        return message;
    }

    @Override
    protected final void close() throws CommandException {
        // Only the result file is released; the ticket, the ID collections and the static service
        // stay as they are for any later open.
        if (printJob != null) {
            printJob.close();
        }
    }

    /**
     * Logs at warning level in the same "code - description" form used in the error messages.
     */
    private void logWarning(Object oris) {
        LOGGER.warning("Codice restituito: " + describeError(oris));
    }

    /**
     * The match is on the exact class, not instanceof, so a subclass of either result type falls
     * through to the ArkErrorResult branch. Output is "code - description", e.g. code 3 with "KO"
     * gives "3 - KO".
     */
    private static String describeError(Object oris) {
        if (oris.getClass().equals(DocumentResultWS.class)) {
            return ((DocumentResultWS) oris).getCodiceErrore() + " - "
                    + ((DocumentResultWS) oris).getDescrizioneErrore();
        } else if (oris.getClass().equals(TicketWS.class)) {
            return ((TicketWS) oris).getCodiceErrore() + " - " + ((TicketWS) oris).getDescrizioneErrore();
        } else {
            return ((ArkErrorResult) oris).getErrorCode() + " - " + ((ArkErrorResult) oris).getErrorDescription();
        }
    }

    /**
     * The date passes through a GregorianCalendar in the JVM's default time zone, so the XML value
     * carries that zone's offset. A null argument would throw NullPointerException, which is why
     * every caller checks for null first. A factory failure is reported as a 500 error.
     */
    private static XMLGregorianCalendar toXmlDate(Date d) throws CommandException {
        try {
            GregorianCalendar c = new GregorianCalendar();
            c.setTimeInMillis(d.getTime());
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
        } catch (DatatypeConfigurationException e) {
            throw new CommandException(500, "Errore durante la creazione della data sul documento.");
        }
    }
}
