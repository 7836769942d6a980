package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.cerved.company.CompanyRecord;
import it.wki.sispac.carrier.cerved.company.RecordWriter;
import it.wki.sispac.carrier.external.cribis.duproductv2.DUProductV2;
import it.wki.sispac.carrier.external.cribis.response.xml.Dbtx;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.CribisEnvironment;
import it.wki.sispac.carrier.net.CribisProductClient;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.OperationLog;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.RegistryQueryCciaaReaType;
import it.wki.sispac.carrier.xml.carrierinput.RegistryQuerySearchType;
import it.wki.sispac.carrier.xml.carrierinput.RegistryQueryType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.carrieroutput.RegistryQueryResultType;
import it.wki.sispac.carrier.xml.carrieroutput.RegistryQuerySingleResultType;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.WebServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Classe che implementa il comando definito dalla elemento RegistryQuery<br>
 * Questo comando esegue una serie di interrogazioni nei confronti del servizio
 * Cribis e raccoglie i dati sulle sedi delle societŕ cercate.
 */

public class CribisCommand extends AbstractCarrierCommand2 implements CarrierCommand {

    private static final Logger logger = Logger.getLogger(CribisCommand.class.getName());

    /**
     * Client del servizio web di Cribis
     */
    private DUProductV2 cribisClient = null;

    /**
     * Lista dei risultati delle singole interrogazioni di ricerca
     */
    private List<RegistryQuerySingleResultType> results = null;

    /**
     * Identificatore dell'applicazione
     */
    private String applicationId = null;

    /**
     * Codice sap
     */
    private String sapCode = new String("#");

    /**
     * Identificatore della licenza
     */
    private String licenseId = null;

    /**
     * Ambiente del servizio Cribis
     */
    private CribisEnvironment environment = null;

    /**
     * Costruttore del comando
     *
     * @param session sessione di esecuzione comandi
     * @param input   descrizione dei dati in ingresso
     */
    public CribisCommand(CarrierSession session, CarrierInput input) {
        super(session, input);
    }

    @Override
    public final String getCommandName() {
        return "cribis";
    }

    @Override
    public final void execute2() throws CarrierException, IOException,
            CommandFailure {
        // Runs every search in order, writes matching records to the destination, then sends one
        // aggregated result; any search whose code is not 200 turns the whole reply into code
        // 90000.
        logger.fine("Avviato comando Arricchimanto Anagrafico");
        results = new ArrayList<RegistryQuerySingleResultType>();
        RegistryQueryType singleInput = super.getInput2().getOperation()
                .getRegistryQuery();
        // Without a SAP code in the input, the initial "#" value is what reaches the operation
        // log.
        if (singleInput.getSapCode() != null) {
            this.sapCode = singleInput.getSapCode();
        }
        applicationId = singleInput.getIdApplication();
        licenseId = singleInput.getIdLicense();

        environment = CribisEnvironment.fromString(singleInput.getEnvironment());
        // Only the static calls are used here; the instance returned by getInstance() is ignored.
        CribisProductClient.getInstance();
        cribisClient = CribisProductClient.getProductPort(environment);
        CribisProductClient.applyTimeout(this.cribisClient,
                singleInput.getTimeout());
        // Try-with-resources closes the destination writer even when a search throws, but then no
        // aggregated result and no final output are sent.
        try (RecordWriter output = new RecordWriter(singleInput.getDestination())) {
            for (RegistryQuerySearchType rqst : singleInput.getSearch()) {
                processSearch(rqst, output);
            }
            ObjectFactory queryResultObjFac = new ObjectFactory();
            RegistryQueryResultType registryQueryResult = queryResultObjFac
                    .createRegistryQueryResultType();
            boolean hasAnyError = false;
            for (RegistryQuerySingleResultType result : results) {
                registryQueryResult.getResult().add(result);
                // Only 200 counts as success; the 10000 validation code and the 500 retrieval code
                // both mark the run as failed.
                if (result.getCode() != 200L) {
                    hasAnyError = true;
                }
            }
            if (hasAnyError) {
                sendResult(registryQueryResult, 90000L);
                String esitoOperazione = "KO";
                // Only the first result's description goes into the log, even if a later search is
                // the one that failed; every entry here is non-null because createResult never
                // returns null.
                if (registryQueryResult != null && registryQueryResult.getResult() != null
                        && registryQueryResult.getResult().get(0) != null) {
                    esitoOperazione = "KO - " + registryQueryResult.getResult().get(0).getDescription();
                }
                // The second argument is "OK" in both branches; the outcome is carried in the
                // tipoCampagna argument instead.
                this.writeLog("AADAI", "OK", this.sapCode, esitoOperazione, "v3.0");
            } else {
                sendResult(registryQueryResult, 200L);
                this.writeLog("AADAI", "OK", this.sapCode, "OK", "v3.0");
            }
        }
        logger.fine("Arricchimento anagrafico operazione completata.");
        // Segnaliamo che il comando č terminato con successo
        CarrierOutput completed = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
        CarrierResponses.sendOutput(getSession(), completed);
    }

    /**
     * Runs one search: builds the request, calls the CCOM_CSEARCH product and appends exactly one
     * entry to results; when request validation fails, that entry is the 10000 and no call is made.
     */
    private void processSearch(RegistryQuerySearchType rqst,
                               RecordWriter output) throws IOException, CommandFailure {
        // A missing id becomes "" so the service call, the result entry and the output records
        // still carry a key.
        String searchId = rqst.getId() != null ? rqst.getId() : "";
        // When validation fails, this returns null after a 10000 entry and an error record have
        // already been written, and the search ends here without calling the service.
        int resultsBefore = results.size();
        String inputsearch = buildRequestXml(rqst, output);
        if (inputsearch == null && results.size() > resultsBefore) {
            return;
        }
        String xmlstring = cribisClient.getProductByXML(
                environment.getUsername(), environment.getPassword(), searchId,
                null, null, inputsearch, "CCOM_CSEARCH", null);
        Dbtx response;
        // The response text is parsed as characters, not re-encoded to bytes, so non-ASCII
        // characters reach the parser as the service sent them.
        if ((response = parseResponse(new StringReader(xmlstring))) != null
                && response.getTransactionRs() != null
                && response.getTransactionRs().getStatus() != null
                && response.getTransactionRs().getStatus().getMsg() != null
                && response.getTransactionRs().getStatus().getMsg().equalsIgnoreCase("OK")) {
            // A successful call with no companies still counts as success (200) and writes an info
            // record with code 1000, so every search leaves a trace in the output.
            if (response.getTransactionRs().getResponse() != null
                    && response.getTransactionRs().getResponse()
                    .getGetCompanySearch() != null
                    && response.getTransactionRs().getResponse()
                    .getGetCompanySearch().getCompanyList() != null
                    && response.getTransactionRs().getResponse()
                    .getGetCompanySearch().getCompanyList()
                    .getCompanyItem() != null
                    && response.getTransactionRs().getResponse()
                    .getGetCompanySearch().getCompanyList()
                    .getCompanyItem().size() > 0) {
            } else {
                results.add(createResult(searchId, 200, "OK"));
                CompanyRecord.writeInfo(output, searchId, 1000L, "Nessun risultato");
                return;
            }

            // qui devo ricercare tutti i valori della risposta e estrarli
            for (Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList.CompanyItem sede : response
                    .getTransactionRs().getResponse().getGetCompanySearch()
                    .getCompanyList().getCompanyItem()) {
                // faccio la stampa sul file per la sede
                if (((rqst.isEscludiCessate() != null) && (rqst.isEscludiCessate())
                        && (sede.getActivityStatusCode() != null) && (sede
                        .getActivityStatusCode().equalsIgnoreCase("CA")))
                        || (rqst.isSoloSedi() != null)
                        && (rqst.isSoloSedi())
                        && (sede.getUnitTypeCode() != null)
                        && (!sede.getUnitTypeCode().equalsIgnoreCase("S"))) {
                    // escludo questa sede se devo eliminare le cessate e questa
                    // č cessata
                    // escludo questa sede se devo eliminare tutte le societŕ la
                    // cui sede non risulta essere sede principale
                } else {
                    CompanyRecord cr = new CompanyRecord(sede);
                    cr.writeRecord(searchId, output);
                    // Flushing after each record keeps the file complete up to the last unit
                    // written if a later record fails.
                    output.flush();
                }
            }
            results.add(createResult(searchId, 200, "OK"));
            logger.info("Inseriti nel file di output i risultati della ricerca");
        } else {
            // se c'č stato un errore di comuncazione ricrva un record per
            // lanciare l'errore
            results.add(createResult(searchId, 500, "Errore nel recupero dei dati"));
            // Any non-OK status, missing block or null parse becomes a generic 500; a
            // CommandFailure thrown by parseResponse propagates and ends the whole command
            // instead.
            writeError(output, searchId, 500L, "Errore nel recupero dei dati");
        }
    }

    /**
     * @param id identificatore dell'interrogazione
     * @param result codice esito dell'interrogazione
     * @param desciption descrizione esito dell'interrogazione
     * @return messaggio di risposta per la ricerca
     */
    private static RegistryQuerySingleResultType createResult(final String id, final long result, final String desciption) {
        RegistryQuerySingleResultType returned = new RegistryQuerySingleResultType();
        returned.setId(id);
        returned.setCode(result);
        returned.setDescription(desciption);
        return returned;
    }

    /**
     * Metodo che invia il messaggio di ritorno delle interrogazioni
     *
     * @param registryQueryRequest messaggio generato dall'interrogazione di rea
     *                             richieste
     * @param resultCode           Codice numerio relaivo all'esito dell'operazione
     * @exception CommandFailure
     * @exception CarrierException
     * @exception IOException
     */
    private void sendResult(RegistryQueryResultType registryQueryRequest, long resultCode) throws CommandFailure, CarrierException, IOException {
        CarrierOutput response;
        if (resultCode==200L) {
            response = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
        } else {
            response = CarrierResponses.createOutput(getSession(), resultCode, "Si sono verificati errori nella ricerca, verificare l'esito nella lista dei risultati.");
        }
        response.setRegistryQueryResult(registryQueryRequest);
        CarrierResponses.sendOutput(getSession(), response);
    }

    /**
     * Metodo per la generazione del messaggio di dialogo con Cribis
     *
     * @param rqst   parametri di ricerca inseriti dall'interrogazione
     * @param output destinazione del risultato della ricerca in caso di errore
     * @return messaggio per la richiesta del Lite Search
     */
    private String buildRequestXml(final RegistryQuerySearchType rqst,
                                   final RecordWriter output) {

        final RegistryQueryCciaaReaType cciaaRea = rqst.getCciaaRea();
        final String id = rqst.getId();
        final String codiceFiscale = rqst.getCodiceFiscale();
        final String denominazione = rqst.getDenominazione();
        LiteCribisXMLRequest xml = null;

        try {
            xml = new LiteCribisXMLRequest();
            if (cciaaRea != null) {
                // prima scelta per id e' CCIAAProvinceCode + REANumber
                if (CarrierUtils.isBlank(cciaaRea.getCciaa()) || CarrierUtils.isBlank(cciaaRea.getRea())) {
                    results.add(createResult(id, 10000L, "In caso di valorizzazione CCIAA/REA, devono essere valorizzati sia CCIAA che REA"));
                    writeError(output, id, 10000L, "In caso di valorizzazione CCIAA/REA, devono essere valorizzati sia CCIAA che REA");
                    return null;
                }
                xml.add("REANumber", cciaaRea.getRea());
                xml.add("CCIAAProvinceCode", cciaaRea.getCciaa());
            } else if (codiceFiscale != null) {
                xml.add("TAXOrVATCode", codiceFiscale);
            } else if (denominazione != null) {
                xml.add("CompanyName", denominazione);
            } else {
                results.add(createResult(id, 10000L, "Attenzione: solo uno tra i parametri di ricerca CCIAA/REA, CODICE FISCALE, DENOMINAZIONE  deve essere valorizzato"));
                writeError(output, id, 10000L, "Attenzione: solo uno tra i parametri di ricerca CCIAA/REA, CODICE FISCALE, DENOMINAZIONE  deve essere valorizzato");
                return null;
            }
            return xml.getXML();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CommandFailure e) {
            e.printStackTrace();
        } catch (TransformerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Metodo che scrive nel file di messaggio di esito un errore
     *
     * @param output        messaggio di esito
     * @param cerContextId
     * @param errorCode     codice errore
     * @param errorMessage  messaggio di errore associato al codice
     * @throws IOException
     * @throws CommandFailure
     */
    private static void writeError(RecordWriter output, String cerContextId,
                                   long errorCode, String errorMessage) throws IOException,
            CommandFailure {
        CompanyRecord.writeError(output, cerContextId, errorCode, errorMessage);
    }

    /**
     * Writes the operation log only when both idApplication and idLicense are set; otherwise it
     * does nothing beyond an info message.
     */
    private void writeLog(String idTipoOperazione, String esitoOperazione, String codiceSap, String tipoCampagna, String appVersion) {
        if (CarrierUtils.isBlank(applicationId) || CarrierUtils.isBlank(licenseId)) {
            // non ho dati sufficienti per scrivere il log, lo comunico e non faccio niente
            logger.info("idApplication o idLicense non valorizzati; l'operazione non sara' tracciata.");
            return;
        } else {
            Date dataOperazione = new Date();
            OperationLog log = new OperationLog();
            log.setIdApplication(applicationId);
            log.setIdLicense(licenseId);
            log.setDataOperazione(dataOperazione);
            log.setIdTipoOperazione(idTipoOperazione);
            log.setEsitoOperazione(esitoOperazione);
            log.setCodiceSap(codiceSap);
            log.setTipoCampagna(tipoCampagna);
            log.setAppVersion(appVersion);
            // Any failure while writing the log is only logged, so tracking never changes the
            // outcome of the command.
            try {
                if (log.write()) {
                    logger.info("Scritto il log dell' operazione - (" + applicationId + ", "
                            + licenseId + ", " + dataOperazione + ", " + idTipoOperazione + ", "
                            + esitoOperazione + ", " + codiceSap + ", " + tipoCampagna + ", "
                            + appVersion + ")");
                }
            } catch (CommandFailure e) {
                logger.info("Attenzione: si e' verificato un errore in fase di scrittura del log: " + e.getMessage());
            } catch (WebServiceException e) {
                logger.info("Attenzione: si e' verificato un errore in fase di scrittura del log: " + e.getMessage());
            } catch (Exception e) {
                logger.info("Attenzione: si e' verificato un errore in fase di scrittura del log: " + e.getMessage());
            }
        }
    }

    /**
     * @param xmlpayload risposta del servizio Cribis in formato XML
     * @return risposta deserializzata
     * @throws CommandFailure in caso di problemi di sintassi del messaggio XML
     */
    private static Dbtx parseResponse(final Reader xmlpayload)
            throws CommandFailure {

        try {
            JAXBContext jaxbContext = JAXBContext
                    .newInstance("it.wki.sispac.carrier.external.cribis.response.xml");
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            // lettura senza DTD ne' entita' esterne
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            // Disabling DTDs and external entities keeps the parser from resolving references
            // declared inside the response.
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            Dbtx ts = (Dbtx) unmarshaller.unmarshal(inputFactory.createXMLStreamReader(xmlpayload));

            if (ts.getLoginRs().getStatus() == null) {
                throw new CommandFailure(50000L, "XML Cerved malformato!");
            } else if (!ts.getLoginRs().getStatus().getMsg().equals("OK")) {
                throw new CommandFailure(500L, ts.getLoginRs().getStatus()
                        .getMsg());
            }
            return ts;
        } catch (JAXBException e) {
            throw new CommandFailure(500L, e.getMessage());
        } catch (XMLStreamException e) {
            throw new CommandFailure(500L, e.getMessage());
        }
    }

    /**
     * creo internamente una classe di supporto per la creazione delle richieste
     * web per Cribis basate su xml
     */

    class LiteCribisXMLRequest {

        /* XML */
        private DocumentBuilderFactory documentBuilderFactory = null;
        private DocumentBuilder documentBuilder = null;
        private Document document = null;
        private Element element = null;

        /**
         * @throws ParserConfigurationException se si ha un errroe di configurazione del documento pasrser DOM
         */
        public LiteCribisXMLRequest() throws ParserConfigurationException {
            documentBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            documentBuilder = documentBuilderFactory
                    .newDocumentBuilder();
            document = documentBuilder.newDocument();
            element = document.createElement("PARAMETERS");
            document.appendChild(element);
        }

        /**
         * @param parameterName  nome del parametro da aggiungere
         * @param parameterValue valore del parametro da aggiungere
         */
        public void add(final String parameterName, final String parameterValue) {
            Element e = null;
            Element f = null;
            Element g = null;
            e = document.createElement("PARAMETER");
            element.appendChild(e);
            f = document.createElement("PARAMETER_NAME");
            // Using text nodes means the transformer escapes special characters in names and
            // values.
            f.appendChild(document.createTextNode(parameterName));
            e.appendChild(f);
            g = document.createElement("PARAMETER_VALUE");
            g.appendChild(document.createTextNode(parameterValue));
            e.appendChild(g);
        }

        /**
         * @return messaggio XML creato dai parametri inseriti
         * @throws TransformerException se si verifica un errore durante la
         *                              trasformazione fra stream e DOM
         */
        public String getXML() throws TransformerException {
            TransformerFactory transfac = TransformerFactory.newInstance();
            StringWriter sw = new StringWriter();
            Transformer trans = transfac.newTransformer();
            // The output is indented and starts with an XML declaration that names UTF-8.
            trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            trans.setOutputProperty(OutputKeys.METHOD, "xml");
            trans.setOutputProperty(OutputKeys.INDENT, "yes");
            trans.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            DOMSource sdata = new DOMSource(document);
            StreamResult tdata = new StreamResult(sw);
            trans.transform(sdata, tdata);
            return sw.toString();
        }
    }

}
