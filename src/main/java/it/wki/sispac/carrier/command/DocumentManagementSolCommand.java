/*
 * Sends each document to a remote document-management SOAP service and records the service's
 * answer on the current carrier message. initialize must run first: it reads the endpoint
 * configuration, operator account and location, and opens the web-service port. For each document,
 * processDocument gets a fresh ticket, uploads the file in 100 KB blocks at increasing offsets,
 * and builds a DocumentoFullWS from the document's registry and model data. It then registers
 * either that record, or a CedolinoWS copied from it when the registry has a matricola. Every
 * failure is reported as a CommandFailure carrying a numeric code, and the file stream is closed
 * on every path.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.bpsp.Documento;
import it.wki.sispac.carrier.external.cna.wssol.ArrayOfCentroCostoWS;
import it.wki.sispac.carrier.external.cna.wssol.CedolinoWS;
import it.wki.sispac.carrier.external.cna.wssol.CentroCostoWS;
import it.wki.sispac.carrier.external.cna.wssol.DittaWS;
import it.wki.sispac.carrier.external.cna.wssol.DocumentoFullWS;
import it.wki.sispac.carrier.external.cna.wssol.FilialeWS;
import it.wki.sispac.carrier.external.cna.wssol.ObjectFactory;
import it.wki.sispac.carrier.external.cna.wssol.RegistraCedolino;
import it.wki.sispac.carrier.external.cna.wssol.RegistraDocumento;
import it.wki.sispac.carrier.external.cna.wssol.ResultWS;
import it.wki.sispac.carrier.external.cna.wssol.WebServiceBpointSoap;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.BpointWebServiceFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.SolType;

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

/**
 * Batch behaviour (publish, historicize, current message, document description) comes from
 * DocumentManagementCommand2; this class supplies only the per-document exchange with the service.
 */
public final class DocumentManagementSolCommand extends DocumentManagementCommand2 {
    private static final Logger logger = Logger.getLogger (DocumentManagementSolCommand.class.getName ());

    /**
     * Sede di lavoro dell'utente
     */
    private String location = null;

    /**
     * Utente di lavoro
     */
    private String account = null;

    /**
     * sol and webService are set once in initialize and reused for every document. ticket is
     * overwritten by each processDocument call.
     */
    private SolType sol = null;
    private WebServiceBpointSoap webService = null;
    private String ticket = null;

    @Override
    public final String getCommandName () {
        return "document-management-ws-sol";
    }

    public DocumentManagementSolCommand (final CarrierSession session, final CarrierInput input) {
        super (session, input);
    }

    @Override
    public final void initialize () throws CommandFailure {
        // Throws NullPointerException if the input has no document-management or sol section, so
        // the configuration must be present before the command runs.
        sol = getInput2 ().getOperation ().getDocumentManagement ().getSol ();
        account = sol.getAccount ();
        location = sol.getLocation ();

        // Ottieni la connessione al webservice
        webService = BpointWebServiceFactory.getInstance ().getWebServiceBpointSoap2 (sol.getEndpoint ().getUrl ());
    }

    @Override
    public final CarrierMessage processDocument (final String documentPath, final Documento document)
            throws CommandFailure {
        // The message is obtained from the base class and only marked as sent on success. Every
        // failure leaves its status untouched and throws instead.
        final CarrierMessage carrierMessage = getCurrentMessage ();

        logger.fine ("Chiamo l'autenticazione di Sol webservice.");
        // A new ticket is requested for every document, not once per batch. A negative outcome
        // aborts with code 401 and the service's own description.
        final ResultWS getTicketResult = webService.getTicket (
                sol.getEndpoint ().getLogin (),
                sol.getEndpoint ().getPassword (),
                sol.getEndpoint ().getIdPost ()
        );
        if (!getTicketResult.isEsito ()) {
            logWarning (getTicketResult.getEsitoDes ());
            throw new CommandFailure (401L, getTicketResult.getEsitoDes ());
        }
        ticket = getTicketResult.getTicket ();

        // Upload del file
        FileInputStream fin = null;
        try {
            // The stream is opened before the size check, so a missing file surfaces as
            // FileNotFoundException and is reported with code 10000 as "not found".
            fin = new FileInputStream (documentPath);
            final File file = new File (documentPath);
            // 39 × 1024 × 1024 = 40,894,464 bytes, matching the 39 MB in the message. A file of
            // exactly that size is accepted. The check comes after authentication but before any
            // block is sent.
            if (file.length () > 40894464) {
                throw new CommandFailure (
                        10000L,
                        "Il documento supera la dimensione massima consentita: 39 MB."
                );
            }

            // 100 × 1024 = 102,400 bytes per block.
            final byte[] buf = new byte[100 * 1024]; // 100 KB
            int len = 0;
            int offset = 0;

            logger.fine ("Effettuo l'upload del file.");

            // offset is the position of each block within the file. For example, a 250,000-byte
            // file read in full blocks is sent at offsets 0 (102,400 bytes), 102,400 (102,400
            // bytes) and 204,800 (45,200 bytes). Because offset always advances by len, the
            // offsets stay contiguous even if a read returns fewer bytes mid-file.
            while ((len = fin.read (buf)) != -1) {
                logger.finest ("Invio segmento di " + len + " byte.");
                ResultWS res = null;
                // A full buffer is sent as is. A short read is trimmed with copyOf so the service
                // receives only the len bytes just read, not leftover bytes from a previous read
                // at the end of the buffer.
                if (len == buf.length) {
                    res = webService.uploadBlock (ticket, offset, buf);
                } else {
                    final byte[] tmp = Arrays.copyOf (buf, len);
                    res = webService.uploadBlock (ticket, offset, tmp);
                }

                // A rejected block aborts with code 500. Blocks already accepted are not
                // withdrawn.
                if (!res.isEsito ()) {
                    logWarning (res.getEsitoDes ());
                    throw new CommandFailure (500L, "Errore durante l'upload - " + res.getEsitoDes ());
                } else {
                    offset += len;
                }
            }

            // Requires the sub-model and its model to be non-null; otherwise a
            // NullPointerException is thrown here, after the upload has finished.
            final String idModello = document.getSottomodello ().getModello ().getId ();

            // DATI WS
            final DocumentoFullWS docWS = new DocumentoFullWS ();
            docWS.setIdCliente (document.getAnagrafica ().getId ());
            // The denomination is the only mandatory registry field. If it is blank, the command
            // fails with code 10000 even though the file has already been uploaded.
            if (!CarrierUtils.isBlank (document.getAnagrafica ().getDenominazione ())) {
                docWS.setDenomCliente (document.getAnagrafica ().getDenominazione ());
            } else {
                throw new CommandFailure (
                        10000L, "Denominazione non presente per l'anagrafica "
                        + document.getAnagrafica ().getId ()
                );
            }
            // Tax code, VAT number and e-mail are set only when non-blank. The fields from the
            // next block on are copied as they are, nulls included.
            if (!CarrierUtils.isBlank (document.getAnagrafica ().getCodiceFiscale ())) {
                docWS.setCodiceFiscaleCliente (document.getAnagrafica ().getCodiceFiscale ());
            }
            if (!CarrierUtils.isBlank (document.getAnagrafica ().getPartitaIva ())) {
                docWS.setPartitaIvaCliente (document.getAnagrafica ().getPartitaIva ());
            }
            if (!CarrierUtils.isBlank (document.getAnagrafica ().getIndirizzoEmail ())) {
                docWS.setEmailCliente (document.getAnagrafica ().getIndirizzoEmail ());
            }

            docWS.setCognomeCliente (document.getAnagrafica ().getCognome ());
            docWS.setNomeCliente (document.getAnagrafica ().getNome ());
            docWS.setSessoCliente (document.getAnagrafica ().getSesso ());
            if (document.getAnagrafica ().getDataNascita () != null) {
                docWS.setDatanaCliente (toXmlDate (document.getAnagrafica().getDataNascita()));
            }
            docWS.setProvnaCliente (document.getAnagrafica ().getProvinciaNascita ());
            docWS.setLocnaCliente (document.getAnagrafica ().getLocalitaNascita ());
            docWS.setIndirSedeCliente (document.getAnagrafica ().getIndirizzoSede ());
            docWS.setLocSedeCliente (document.getAnagrafica ().getLocalitaSede ());
            docWS.setNumcivSedeCliente (document.getAnagrafica ().getNumeroCivicoSede ());
            docWS.setProvSedeCliente (document.getAnagrafica ().getProvinciaSede ());
            docWS.setCapSedeCliente (document.getAnagrafica ().getCapSede ());
            docWS.setTelCliente (document.getAnagrafica ().getTelefono ());
            docWS.setFaxCliente (document.getAnagrafica ().getFax ());
            docWS.setImporto (document.getAnagrafica ().getImporto ());
            docWS.setCod8 (document.getAnagrafica ().getIdCna ());
            // -1 marks "no group". For example, a group of 7 is sent as the string "7".
            if (document.getSottomodello ().getModello ().getGruppo () != -1) {
                docWS.setIdGruppo (new Integer(document.getSottomodello().getModello().getGruppo()).toString());
            }
            if (CarrierUtils.isBlank (idModello) == false) {
                docWS.setIdModello (idModello);
            }
            docWS.setDescrModello (document.getSottomodello ().getModello ().getDescrizione ());
            docWS.setIdSottoModello (document.getSottomodello ().getId ());
            docWS.setDescrSottoModello (document.getSottomodello ().getDescrizione ());
            if (document.getDataInValAe () != null) {
                docWS.setDataInValAe (toXmlDate(document.getDataInValAe()));
            }
            if (document.getDataFinValAe() != null) {
                docWS.setDataFinValAe (toXmlDate(document.getDataFinValAe()));
            }
            // parseInt does not trim, so "12" becomes 12, while " 12" or "12a" fail with code
            // 10000. A null value skips the field entirely.
            if (document.getIdCodOrigAe () != null) {
                try {
                    docWS.setIdCodAe (Integer.parseInt (document.getIdCodOrigAe ()));
                } catch (final NumberFormatException nfe) {
                    throw new CommandFailure (
                            10000L,
                            "Attenzione: il parametro 'id cod ae' deve essere un intero."
                    );
                }
            }

            if (document.getData () != null) {
                docWS.setDataDocumento (toXmlDate (document.getData ()));
            }
            docWS.setAnno (document.getAnno ());
            docWS.setNumeroDocumento (document.getNumero ());
            // describeDocument is inherited, so the description text is built by the base class.
            docWS.setDescrizione (describeDocument (document));
            if (!CarrierUtils.isBlank (document.getArgomento ())) {
                docWS.setArgomento (document.getArgomento ());
            }
            // Only the bare file name is sent, without its directory.
            docWS.setFileName (file.getName ());
            // location and account come from initialize. When null, the service receives no sede
            // or operatore.
            if (location != null) {
                docWS.setSede (location);
            }
            if (account != null) {
                docWS.setOperatore (account);
            }

            ResultWS resWS = null;
            logger.fine ("Effettuo la chiamata a registraDocumento.");

            // Without a matricola, a plain RegistraDocumento is sent. With one, the same data is
            // resent as a RegistraCedolino that also carries company, cost-centre and branch data.
            // Both requests carry the batch's publish and historicize flags and the current
            // ticket.
            if (document.getAnagrafica ().getMatricola () == null) {
                final RegistraDocumento registraDocumento = new RegistraDocumento ();
                registraDocumento.setDocumentoWS (docWS);
                registraDocumento.setPubblica (isPublish ());
                registraDocumento.setStoricizza (isHistoricize ());
                registraDocumento.setTicket (ticket);
                resWS = webService.sendDocWS (registraDocumento);
            } else {
                final ObjectFactory of = new ObjectFactory ();
                // Each DocumentoFullWS field is copied to its CedolinoWS counterpart, with
                // *Cliente names becoming *Dipendente. Fields never set above, such as
                // annoPratica, contentType or dataCreazione, carry whatever docWS holds by
                // default. Matricola and qualifica are read directly from the registry.
                final CedolinoWS cedolinoWS = of.createCedolinoWS ();
                cedolinoWS.setAnno (docWS.getAnno ());
                cedolinoWS.setAnnoPratica (docWS.getAnnoPratica ());
                cedolinoWS.setArgomento (docWS.getArgomento ());
                cedolinoWS.setCapSedeDipendente (docWS.getCapSedeCliente ());
                cedolinoWS.setCodiceDipendente (docWS.getIdCliente ());
                cedolinoWS.setCodiceFiscaleDipendente (docWS.getCodiceFiscaleCliente ());
                cedolinoWS.setCodOrigAe (docWS.getCodOrigAe ());
                cedolinoWS.setCognomeDipendente (docWS.getCognomeCliente ());
                cedolinoWS.setContentType (docWS.getContentType ());
                cedolinoWS.setDataCreazione (docWS.getDataCreazione ());
                cedolinoWS.setDataDocumento (docWS.getDataDocumento ());
                cedolinoWS.setDataFinValAe (docWS.getDataFinValAe ());
                cedolinoWS.setDataInValAe (docWS.getDataInValAe ());
                cedolinoWS.setDatanaDipendente (docWS.getDatanaCliente ());
                cedolinoWS.setDataPubblicazione (docWS.getDataPubblicazione ());
                cedolinoWS.setDataStoricizzazione (docWS.getDataStoricizzazione ());
                cedolinoWS.setDataUltimaModifica (docWS.getDataUltimaModifica ());
                cedolinoWS.setDescrGruppo (docWS.getDescrGruppo ());
                cedolinoWS.setDescrizione (docWS.getDescrizione ());
                cedolinoWS.setDescrizioneErrore (docWS.getDescrizioneErrore ());
                cedolinoWS.setDescrModello (docWS.getDescrModello ());
                cedolinoWS.setDescrSottoModello (docWS.getDescrSottoModello ());
                cedolinoWS.setElencoVersioni (docWS.getElencoVersioni ());
                cedolinoWS.setEmailDipendente (docWS.getEmailCliente ());
                cedolinoWS.setEsito (docWS.getEsito ());
                cedolinoWS.setFaxDipendente (docWS.getFaxCliente ());
                cedolinoWS.setFile (docWS.getFile ());
                cedolinoWS.setFileName (docWS.getFileName ());
                cedolinoWS.setIdAnagraficaDocumento (docWS.getIdAnagraficaDocumento ());
                cedolinoWS.setIdClassificazioneDocumento (docWS.getIdClassificazioneDocumento ());
                cedolinoWS.setIdError (docWS.getIdError ());
                cedolinoWS.setIdGruppo (docWS.getIdGruppo ());
                cedolinoWS.setIdModello (docWS.getIdModello ());
                cedolinoWS.setIdSede (docWS.getIdSede ());
                cedolinoWS.setIdSottoModello (docWS.getIdSottoModello ());
                cedolinoWS.setIdStudio (docWS.getIdStudio ());
                cedolinoWS.setIndirSedeDipendente (docWS.getIndirSedeCliente ());
                cedolinoWS.setLocnaDipendente (docWS.getLocnaCliente ());
                cedolinoWS.setLocSedeDipendente (docWS.getLocSedeCliente ());
                cedolinoWS.setMatricola (document.getAnagrafica ().getMatricola ());
                cedolinoWS.setNomeDipendente (docWS.getNomeCliente ());
                cedolinoWS.setNumcivSedeDipendente (docWS.getNumcivSedeCliente ());
                cedolinoWS.setNumeroDocumento (docWS.getNumeroDocumento ());
                cedolinoWS.setNumeroPratica (docWS.getNumeroPratica ());
                cedolinoWS.setPartitaIvaDipendente (docWS.getPartitaIvaCliente ());
                cedolinoWS.setProvnaDipendente (docWS.getProvnaCliente ());
                cedolinoWS.setProvSedeDipendente (docWS.getProvSedeCliente ());
                cedolinoWS.setPubblicato (docWS.isPubblicato ());
                cedolinoWS.setQualifica (document.getAnagrafica ().getQualificaDipendente ());
                cedolinoWS.setSessoDipendente (docWS.getSessoCliente ());
                cedolinoWS.setStoricizzato (docWS.isStoricizzato ());
                cedolinoWS.setTelDipendente (docWS.getTelCliente ());
                cedolinoWS.setUpdateDoc (docWS.getUpdateDoc ());
                cedolinoWS.setVersione (docWS.getVersione ());

                // The company starts from the sostituto's data and is replaced by the
                // parent-company data below when a parent-company code is present.
                final DittaWS dittaWS = of.createDittaWS ();
                dittaWS.setCodiceDitta (document.getSostituto ().getId ());
                dittaWS.setCodiceFiscale (document.getSostituto ().getCodiceFiscale ());
                dittaWS.setDenominazione (document.getSostituto ().getDenominazione ());
                FilialeWS filialeWS = null;
                // Cost centres are read with 1-based indexes up to getLenghtCentriDiCosto
                // inclusive, skipping null or empty codes. If none are kept, the list becomes
                // null. If getAziendaPaghe is null, the list stays as created, empty but not null.
                ArrayOfCentroCostoWS aoccws = of.createArrayOfCentroCostoWS ();
                if (document.getAziendaPaghe () != null) {
                    for (int i = 1; i <= document.getAziendaPaghe ().getLenghtCentriDiCosto (); i++) {
                        if (
                                document.getAziendaPaghe ().getCodiceCentroDiCosto (i) != null
                                && !document.getAziendaPaghe ().getCodiceCentroDiCosto (i).isEmpty ()
                        ) {
                            final CentroCostoWS ccws = of.createCentroCostoWS ();
                            ccws.setCodice (document.getAziendaPaghe ().getCodiceCentroDiCosto (i));
                            ccws.setDescrizione (document.getAziendaPaghe ().getDescrizioneCentroDiCosto (i));
                            ccws.setLivello (document.getAziendaPaghe ().getLivelloCentroDiCosto (i));
                            aoccws.getCentroCostoWS ().add (ccws);
                        }
                    }
                    if (aoccws.getCentroCostoWS ().isEmpty ()) {
                        aoccws = null;
                    }

                    // The test is on getCodiceDittaMadre, but the company code written is
                    // getCodiceMnemonicoDittaMadre. All three company fields are replaced
                    // together.
                    if (document.getAziendaPaghe ().getCodiceDittaMadre() != null) {
                        dittaWS.setCodiceDitta (document.getAziendaPaghe ().getCodiceMnemonicoDittaMadre ());
                        dittaWS.setCodiceFiscale (document.getAziendaPaghe ().getCodiceFiscaleDittaMadre ());
                        dittaWS.setDenominazione (document.getAziendaPaghe ().getDenominazioneDittaMadre ());
                    }

                    // A branch is sent only when a branch code exists; otherwise filialeWS stays
                    // null.
                    if (document.getAziendaPaghe ().getCodiceFiliale () != null) {
                        filialeWS = of.createFilialeWS ();
                        filialeWS.setCodice (document.getAziendaPaghe ().getCodiceFiliale ());
                        filialeWS.setDescrizione (document.getAziendaPaghe ().getDescrizioneFiliale ());
                    }
                }

                final RegistraCedolino registraCedolino = new RegistraCedolino ();
                registraCedolino.setCedolinoWS (cedolinoWS);
                registraCedolino.setCentricostoWS (aoccws);
                registraCedolino.setDittaWS (dittaWS);
                registraCedolino.setFilialeWS (filialeWS);
                registraCedolino.setPubblica (isPublish ());
                registraCedolino.setStoricizza (isHistoricize ());
                registraCedolino.setTicket (ticket);
                resWS = webService.sendDocWSced (registraCedolino);
            }

            // Covers both registration calls. A negative outcome fails with code 500. On success,
            // the service's outcome description becomes the message reference.
            if (!resWS.isEsito ()) {
                logWarning (resWS.getEsitoDes ());
                throw new CommandFailure (500L, "Errore durante l'operazione su comunicazione con il webservice : " + resWS.getEsitoDes ());
            }
            carrierMessage.setReference (resWS.getEsitoDes ());
            carrierMessage.setStatus (CarrierMessage.Status.sent);
        } catch (final FileNotFoundException fnf) {
            throw new CommandFailure (10000L, "Documento non trovato: " + documentPath);
        } catch (final IOException ioe) {
            throw new CommandFailure (10000L, "Errore durante l'accesso al file " + documentPath);
        } finally {
            // Runs on every path, including CommandFailure thrown above. A failure while closing
            // is swallowed so it cannot replace the original outcome.
            if (fin != null) {
                try {
                    fin.close ();
                } catch (final IOException r) {}
            }
        }

        return carrierMessage;
    }

    /**
     * No batch-level work is needed: each document is completed inside processDocument.
     */
    @Override
    protected final void onBatchEnd () throws CommandFailure {}

    /**
     * Scrive una messaggio di warning nel log.
     *
     * @param msg Il testo del messaggio.
     */
    private static void logWarning (final String msg) {
        logger.warning ("Errore : " + msg);
    }

    /**
     * Copies the instant into a GregorianCalendar in the default time zone, so the XML date
     * carries that zone's offset. A DatatypeFactory is created on each call, and a configuration
     * error becomes code 500.
     */
    private static XMLGregorianCalendar toXmlDate (final Date date) throws CommandFailure {
        try {
            final GregorianCalendar c = new GregorianCalendar ();
            c.setTimeInMillis (date.getTime ());
            return DatatypeFactory.newInstance ().newXMLGregorianCalendar (c);
        } catch (final DatatypeConfigurationException dce) {
            throw new CommandFailure (500L, "Errore durante la creazione della data sul documento.");
        }
    }
}
