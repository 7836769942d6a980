package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Ridefinisce le operazioni comunemente usabili
 * 
 * 
 */
@WebService(name = "ArkServiceV4Soap", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
@XmlSeeAlso({
    // Listing ObjectFactory here makes JAXB load every type that factory declares when it builds
    // the binding context for this port, not only the types named in the method signatures. The
    // request and response wrapper classes are named only as strings in the annotations below, so
    // they must be reachable through this factory. If it is dropped, calls that need a type not
    // otherwise referenced fail at marshalling time. The same namespace string, including its
    // trailing slash, is repeated in every annotation below. Each copy must match the service
    // contract exactly, or the server will not recognise the elements.
    ObjectFactory.class
})
public interface ArkServiceV4Soap {


    /**
     * Cerca l'indirizzo (URL) del servizio
     * 
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GetUrlWS", action = "http://arkm.wki.it/arkws/3/0/0/GetUrlWS")
    @WebResult(name = "GetUrlWSResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "GetUrlWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetUrlWS")
    @ResponseWrapper(localName = "GetUrlWSResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetUrlWSResponse")
    public String getUrlWS();

    /**
     * Invia una segnalazione di errore ArkON
     * 
     * @param msg
     */
    @WebMethod(operationName = "LogWriteErrorMsg", action = "http://arkm.wki.it/arkws/3/0/0/LogWriteErrorMsg")
    @RequestWrapper(localName = "LogWriteErrorMsg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.LogWriteErrorMsg")
    @ResponseWrapper(localName = "LogWriteErrorMsgResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.LogWriteErrorMsgResponse")
    public void logWriteErrorMsg(
        @WebParam(name = "msg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String msg);

    /**
     * Invia una segnalazione di INFORMAZIONE ArkON
     *  
     * @param msg
     */
    @WebMethod(operationName = "LogWriteInfoMsg", action = "http://arkm.wki.it/arkws/3/0/0/LogWriteInfoMsg")
    @RequestWrapper(localName = "LogWriteInfoMsg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.LogWriteInfoMsg")
    @ResponseWrapper(localName = "LogWriteInfoMsgResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.LogWriteInfoMsgResponse")
    public void logWriteInfoMsg(
        @WebParam(name = "msg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String msg);

    /**
     * Invia una segnalazione WARNING ArkON
     * 
     * @param msg
     */
    @WebMethod(operationName = "WriteWarningMsg", action = "http://arkm.wki.it/arkws/3/0/0/WriteWarningMsg")
    @RequestWrapper(localName = "WriteWarningMsg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.WriteWarningMsg")
    @ResponseWrapper(localName = "WriteWarningMsgResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.WriteWarningMsgResponse")
    public void writeWarningMsg(
        @WebParam(name = "msg", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String msg);

    /**
     * Utilizzato per ottenere il ticket
     * 
     * @param userId , String
     * @param password , String
     * @param language : String
     *              
     * @return TicketWS
     *     il ticket 
     */
    @WebMethod(operationName = "GetAuthenticationTicket", action = "http://arkm.wki.it/arkws/3/0/0/GetAuthenticationTicket")
    @WebResult(name = "GetAuthenticationTicketResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "GetAuthenticationTicket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetAuthenticationTicket")
    @ResponseWrapper(localName = "GetAuthenticationTicketResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetAuthenticationTicketResponse")
    public TicketWS getAuthenticationTicket(
        @WebParam(name = "userId", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String userId,
        @WebParam(name = "password", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String password,
        @WebParam(name = "language", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String language);
    
    
    /**
     * Esegue una ricerca di documenti in base al filtro specificato
     * 
     * @param ticket : il ticket ottenuto da GetAuthenticationTicket 
     * @param ricercaDocumentoWS : RicercaDocumentoWS, i parametri di ricerca passati al server
     * @param maxRighe: int, il massimo numero di righe di risposta
     * @return RicercaDocResultWS : Classe ottenuta in risposta dal server 
     */
    @WebMethod(operationName = "RicercaDocumenti", action = "http://arkm.wki.it/arkws/3/0/0/RicercaDocumenti")
    @WebResult(name = "RicercaDocumentiResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "RicercaDocumenti", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.RicercaDocumenti")
    @ResponseWrapper(localName = "RicercaDocumentiResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.RicercaDocumentiResponse")
    public RicercaDocResultWS ricercaDocumenti(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "ricercaDocumentoWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        RicercaDocumentoWS ricercaDocumentoWS,
        @WebParam(name = "MaxRighe", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int maxRighe);
    
    
    /**
     * Estrae le informazioni di un documento
     * 
     * @param ticket ,ottenuto da GetAuthenticationTicket
     * @param docInWS, il documento da recuperare
     * @param recuperaFile, true per recuperare anche il file associato al record
     * @return DocumentInfoWS, l'oggetto documento restituito
     */
    @WebMethod(operationName = "ReadDocumento", action = "http://arkm.wki.it/arkws/3/0/0/ReadDocumento")
    @WebResult(name = "ReadDocumentoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "ReadDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.ReadDocumento")
    @ResponseWrapper(localName = "ReadDocumentoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.ReadDocumentoResponse")
    public DocumentInfoWS readDocumento(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "docInWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        DocumentInfoWS docInWS,
        @WebParam(name = "file", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        boolean recuperaFile);

    
    /**
     * Cancella un documento
     * 
     * @param ticket , 
     * @param idAnagraficaDocumento int: l'id anagrafica del documento
     * @return RispostaWS l'esito della cancellazione
     */
    @WebMethod(operationName = "DeleteDocumento", action = "http://arkm.wki.it/arkws/3/0/0/DeleteDocumento")
    @WebResult(name = "DeleteDocumentoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "DeleteDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.DeleteDocumento")
    @ResponseWrapper(localName = "DeleteDocumentoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.DeleteDocumentoResponse")
    public RispostaWS deleteDocumento(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "IdAnagraficaDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int idAnagraficaDocumento);

    
    /**
     * Cancella tutti i documenti associati ai vari elementi del parametro arrIdAnag
     * 
     * @param ticket 
     * @param arrIdAnag , ArrayOfInt, 
     * @return RispostaWS, 
     */

    @WebMethod(operationName = "DeleteDocumenti", action = "http://arkm.wki.it/arkws/3/0/0/DeleteDocumenti")
    @WebResult(name = "DeleteDocumentiResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "DeleteDocumenti", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.DeleteDocumenti")
    @ResponseWrapper(localName = "DeleteDocumentiResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.DeleteDocumentiResponse")
    public RispostaWS deleteDocumenti(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "ArrIdAnag", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        ArrayOfInt arrIdAnag);
    
    /**
     * Storicizza un documento
     * 
     * @param ticket
     * @param idAnagraficaDocumento
     * @return RispostaWS, la risposta del server
     */
    @WebMethod(operationName = "StoricizzaDocumento", action = "http://arkm.wki.it/arkws/3/0/0/StoricizzaDocumento")
    @WebResult(name = "StoricizzaDocumentoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "StoricizzaDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.StoricizzaDocumento")
    @ResponseWrapper(localName = "StoricizzaDocumentoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.StoricizzaDocumentoResponse")
    public RispostaWS storicizzaDocumento(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "IdAnagraficaDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int idAnagraficaDocumento);

    /**
     * Storicizza una lista di documenti 
     * @param ticket
     * @param arrIdAnag, 
     * @return RispostaWS, 
     */
    @WebMethod(operationName = "StoricizzaDocumenti", action = "http://arkm.wki.it/arkws/3/0/0/StoricizzaDocumenti")
    @WebResult(name = "StoricizzaDocumentiResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "StoricizzaDocumenti", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.StoricizzaDocumenti")
    @ResponseWrapper(localName = "StoricizzaDocumentiResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.StoricizzaDocumentiResponse")
    public RispostaWS storicizzaDocumenti(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "ArrIdAnag", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        ArrayOfInt arrIdAnag);
    
    // DeStoricizzaDocumenti takes the same inputs as StoricizzaDocumenti: a ticket obtained from
    // GetAuthenticationTicket and an ArrayOfInt of document registry ids. It returns the outcome
    // as a RispostaWS. The element name "ArrIdAnag" starts with an uppercase letter, unlike the
    // Java parameter name. The element name, the operation name and the SOAP action must stay
    // exactly as written, because the server matches the request on them. Renaming only the Java
    // method or parameter is harmless, since the annotations fix the wire names.
    @WebMethod(operationName = "DeStoricizzaDocumenti", action = "http://arkm.wki.it/arkws/3/0/0/DeStoricizzaDocumenti")
    @WebResult(name = "DeStoricizzaDocumentiResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "DeStoricizzaDocumenti", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.DeStoricizzaDocumenti")
    @ResponseWrapper(localName = "DeStoricizzaDocumentiResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.DeStoricizzaDocumentiResponse")
    public RispostaWS deStoricizzaDocumenti(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "ArrIdAnag", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        ArrayOfInt arrIdAnag);
    
    /**
     * Ricerca il nome di un file temporaneo da utilizzare per scriverci pezzi di un grande file
     * 
     * @return
     *     returns java.lang.String
     */
    @WebMethod(operationName = "GetFileTempName", action = "http://arkm.wki.it/arkws/3/0/0/GetFileTempName")
    @WebResult(name = "GetFileTempNameResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "GetFileTempName", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetFileTempName")
    @ResponseWrapper(localName = "GetFileTempNameResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetFileTempNameResponse")
    public String getFileTempName();
    
    /**
     * Aggiunge sul server un frammento ad un file esistente 
     * @param tempFileServer, il nome del file ottenuto con GetFileTempName
     * @param buffer: byte[], il frammento da aggiungere
     * @param offset: long, la posizione nel file a cui scrivere il frammento
     * @param bufferSize: int, dimensione del frammento da utilizzare
     * @return RispostaWS , la classe contenente informazioni di ritorno dal server 
     */     
    @WebMethod(operationName = "AppendChunk", action = "http://arkm.wki.it/arkws/3/0/0/AppendChunk")
    @WebResult(name = "AppendChunkResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "AppendChunk", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.AppendChunk")
    @ResponseWrapper(localName = "AppendChunkResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.AppendChunkResponse")
    public RispostaWS appendChunk(
        @WebParam(name = "tempFileServer", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String tempFileServer,
        @WebParam(name = "buffer", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        byte[] buffer,
        @WebParam(name = "Offset", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        long offset,
        @WebParam(name = "bufferSize", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        int bufferSize);
       
    /**
     * Registra una classe di tipo DocumentInfoWS completa di file
     * @param ticket: il ticket ottenuto con GetAuthenticationTicket 
     * @param documentoWS: , la classe DocumentInfoWS da memorizzare
     * @param filialeWS: FilialeWSSchema2, la filiale
     * @param pubblica, true per rendere immediatamente fruibile il documento
     * @param storicizza, true per storicizzare subito il documento 
     * @param invioIC, true per inviare il documento ad ArkIC
     * @return  RegistraDocumentoResult: DocumentResultWS, la classe di risposta del server 
     */
        @WebMethod(operationName = "RegistraDocumento", action = "http://arkm.wki.it/arkws/3/0/0/RegistraDocumento")
        @WebResult(name = "RegistraDocumentoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        @RequestWrapper(localName = "RegistraDocumento", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.RegistraDocumento")
        @ResponseWrapper(localName = "RegistraDocumentoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.RegistraDocumentoResponse")
        public DocumentResultWS registraDocumento(
            @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            String ticket,
            @WebParam(name = "documentoWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            DocumentInfoWS documentoWS,
            @WebParam(name = "filialeWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            FilialeWSSchema2 filialeWS,
            @WebParam(name = "pubblica", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            boolean pubblica,
            @WebParam(name = "storicizza", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            boolean storicizza,
            @WebParam(name = "InvioIC", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            boolean invioIC);

        /**
        * Registra un allegato (include anche file) 
        * @param ticket: String, il ticket ottenuto con GetAuthenticationTicket 
        * @param idAnagraficaDocumentoRoot, int, id del documento già registrato al quale appendere l'allegato
        * @param documentoWS, DocumentInfoWS, l'allegato da memorizzare
        * @param filialeWS: FilialeWSSchema2, la filiale
        * @param storicizza, true per storicizzare subito il documento 
        * @param pubblica , per rendere subito visibile il documento
        * @param invioIC, true per inviare il documento ad ArkIC
        * @return  RegistraAllegatoResult: DocumentResultWS, la classe di risposta del server 
        */
        @WebMethod(operationName = "RegistraAllegato", action = "http://arkm.wki.it/arkws/3/0/0/RegistraAllegato")
        @WebResult(name = "RegistraAllegatoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        @RequestWrapper(localName = "RegistraAllegato", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.RegistraAllegato")
        @ResponseWrapper(localName = "RegistraAllegatoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.RegistraAllegatoResponse")
        public DocumentResultWS registraAllegato(
            @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            String ticket,
            @WebParam(name = "idAnagraficaDocumentoRoot", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            int idAnagraficaDocumentoRoot,
            @WebParam(name = "documentoWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            DocumentInfoWS documentoWS,
            @WebParam(name = "filialeWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            FilialeWSSchema2 filialeWS,
            @WebParam(name = "storicizza", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            boolean storicizza,
            @WebParam(name = "pubblica", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            boolean pubblica,
            @WebParam(name = "InvioIC", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            boolean invioIC);
        
        /* 
        * Registra un cedolino  
        * @param ticket: String, il ticket ottenuto con GetAuthenticationTicket 
        * @param cedolinoWS,  cedolino da registrare, 
        * @param dittaWS, ditta proprietaria
        * @param filialeWS, la filiale proprietaria
        * @param centricostoWS, i centri di costo relativi 
        * @param pubblica, true per rendere fruibile immediatamente
        * @param storicizza, true per storicizzare subito il cedolino 
       */
        @WebMethod(operationName = "RegistraCedolino", action = "http://arkm.wki.it/arkws/3/0/0/RegistraCedolino")
        @WebResult(name = "RegistraCedolinoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        @RequestWrapper(localName = "RegistraCedolino", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.RegistraCedolino")
        @ResponseWrapper(localName = "RegistraCedolinoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.RegistraCedolinoResponse")
        public DocumentResultWS registraCedolino(
            @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            String ticket,
            @WebParam(name = "cedolinoWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            CedolinoWSSchema2 cedolinoWS,
            @WebParam(name = "dittaWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            DittaWSSchema2 dittaWS,
            @WebParam(name = "filialeWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            FilialeWSSchema2 filialeWS,
            @WebParam(name = "centricostoWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            ArrayOfCentroCostoWS centricostoWS,
            @WebParam(name = "pubblica", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            boolean pubblica,
            @WebParam(name = "storicizza", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
            boolean storicizza);
                
    
    /**
      * Crea una azienda con un operatore
      *
      * @param ticket: il ticket ottenuto con GetAuthenticationTicket     
      * @param azienda : AziendaWS, la classe azienda da memorizzare
      * @param operatoreWS: OperatoreWS, l'operatore relativo all'azienda
      * @return  CreateAziendaResult, RispostaWS, la risposta del server
    */
    @WebMethod(operationName = "CreateAzienda", action = "http://arkm.wki.it/arkws/3/0/0/CreateAzienda")
    @WebResult(name = "CreateAziendaResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "CreateAzienda", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.CreateAzienda")
    @ResponseWrapper(localName = "CreateAziendaResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.CreateAziendaResponse")
    public RispostaWS createAzienda(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket,
        @WebParam(name = "azienda", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        AziendaWS azienda,
        @WebParam(name = "operatoreWS", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        OperatoreWS operatoreWS);
    
    /**
     * Recupera le statistiche della licenza
     * @param ticket: il ticket ottenuto con GetAuthenticationTicket
     * @return InfoLicenzaWS, le informazioni sulla licenza
     */
    @WebMethod(operationName = "StatisticheLicenza", action = "http://arkm.wki.it/arkws/3/0/0/StatisticheLicenza")
    @WebResult(name = "StatisticheLicenzaResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
    @RequestWrapper(localName = "StatisticheLicenza", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.StatisticheLicenza")
    @ResponseWrapper(localName = "StatisticheLicenzaResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.StatisticheLicenzaResponse")
    public InfoLicenzaWS statisticheLicenza(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
        String ticket);
  
    /**
     * Recupera le statistiche ArkON
     * 
     * @param ticket: il ticket ottenuto con GetAuthenticationTicket
     * @param anno : l'anno di riferimento
     * @return InfoLicenzaArkON
     */
     @WebMethod(operationName = "StatisticheArkON", action = "http://arkm.wki.it/arkws/3/0/0/StatisticheArkON")
     @WebResult(name = "StatisticheArkONResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
     @RequestWrapper(localName = "StatisticheArkON", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.StatisticheArkON")
     @ResponseWrapper(localName = "StatisticheArkONResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.StatisticheArkONResponse")
     public InfoLicenzaArkON statisticheArkON(
         @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String ticket,
         @WebParam(name = "anno", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         int anno);

     /**
      * Recupera lo status di una serie di documenti in base ad una lista di IdAnagrDoc
      * 
      * @param ticket : il ticket ottenuto con GetAuthenticationTicket
      * @param arrIdAnag : ArrayOfInt, la lista di IdAnagrafica da verificare
      * @return StatusDocResultWS
      */
     @WebMethod(operationName = "StatusDocumenti", action = "http://arkm.wki.it/arkws/3/0/0/StatusDocumenti")
     @WebResult(name = "StatusDocumentiResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
     @RequestWrapper(localName = "StatusDocumenti", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.StatusDocumenti")
     @ResponseWrapper(localName = "StatusDocumentiResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.StatusDocumentiResponse")
     public StatusDocResultWS statusDocumenti(
         @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String ticket,
         @WebParam(name = "ArrIdAnag", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         ArrayOfInt arrIdAnag);

     /**
      * Ricerca le classificazioni dei documenti
      * 
      * @param ticket : il ticket ottenuto con GetAuthenticationTicket     
      * @param classeDocumentoIn : ClasseDocumento, la classe di partenza della ricerca
      * @param completa : true per ottenere la ricerca completa
      * @param tipoRicerca : ModoRicercaClassificazioni enum, il tipo di ricerca da eseguire
      * 
      * @return ArrayOfClasseDocumento, una lista di classi documento
      */
     @WebMethod(operationName = "RicercaClassificazioni", action = "http://arkm.wki.it/arkws/3/0/0/RicercaClassificazioni")
     @WebResult(name = "RicercaClassificazioniResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
     @RequestWrapper(localName = "RicercaClassificazioni", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.RicercaClassificazioni")
     @ResponseWrapper(localName = "RicercaClassificazioniResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.RicercaClassificazioniResponse")
     public ArrayOfClasseDocumento ricercaClassificazioni(
         @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String ticket,
         @WebParam(name = "ClasseDocumentoIn", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         ClasseDocumento classeDocumentoIn,
         @WebParam(name = "completa", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         boolean completa,
         @WebParam(name = "tipoRicerca", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         ModoRicercaClassificazioni tipoRicerca);

     /**
      * 
      * Recupera le statistiche di utilizzo del servizio per mese e anno
      * @param userSD
      * @param passwordSD
      * @param idStudio
      * @param codiceCliente
      * @param mese
      * @param anno
      */
     @WebMethod(operationName = "GetStatistiche", action = "http://arkm.wki.it/arkws/3/0/0/GetStatistiche")
     @WebResult(name = "GetStatisticheResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
     @RequestWrapper(localName = "GetStatistiche", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetStatistiche")
     @ResponseWrapper(localName = "GetStatisticheResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetStatisticheResponse")
     public ArrayOfWKIMisureDelServizio getStatistiche(
         @WebParam(name = "userSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String userSD,
         @WebParam(name = "passwordSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         byte[] passwordSD,
         @WebParam(name = "idStudio", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         int idStudio,
         @WebParam(name = "codiceCliente", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String codiceCliente,
         @WebParam(name = "mese", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         int mese,
         @WebParam(name = "anno", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         int anno);

     /**
      * Ottiene le statistiche di utilizzo del sistema
      * 
      * @param userSD
      * @param passwordSD
      * @param idStudio
      * @param codiceCliente
      * @param anno
      */
     @WebMethod(operationName = "GetStatisticheDWH", action = "http://arkm.wki.it/arkws/3/0/0/GetStatisticheDWH")
     @WebResult(name = "GetStatisticheDWHResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
     @RequestWrapper(localName = "GetStatisticheDWH", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetStatisticheDWH")
     @ResponseWrapper(localName = "GetStatisticheDWHResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetStatisticheDWHResponse")
     public ArrayOfWKIMisureDelServizio getStatisticheDWH(
         @WebParam(name = "userSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String userSD,
         @WebParam(name = "passwordSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         byte[] passwordSD,
         @WebParam(name = "idStudio", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         Integer idStudio,
         @WebParam(name = "codiceCliente", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String codiceCliente,
         @WebParam(name = "anno", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         int anno);

     /**
      * Recupera le statistiche di utilizzo per WKI
      * 
      * @param userSD
      * @param passwordSD
      * @param idStudio
      * @param codiceCliente
      * @param anno
      */
     @WebMethod(operationName = "GetStatisticheDWH_WKI", action = "http://arkm.wki.it/arkws/3/0/0/GetStatisticheDWH_WKI")
     @WebResult(name = "GetStatisticheDWH_WKIResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
     @RequestWrapper(localName = "GetStatisticheDWH_WKI", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetStatisticheDWHWKI")
     @ResponseWrapper(localName = "GetStatisticheDWH_WKIResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetStatisticheDWHWKIResponse")
     public ArrayOfWKIMisureDelServizio getStatisticheDWHWKI(
         @WebParam(name = "userSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String userSD,
         @WebParam(name = "passwordSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         byte[] passwordSD,
         @WebParam(name = "idStudio", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         Integer idStudio,
         @WebParam(name = "codiceCliente", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String codiceCliente,
         @WebParam(name = "anno", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         int anno);

     /**
      * Ricerca i documenti di un'azienda per anno
      * 
      * @param ticket
      * @param requestData
      */
     @WebMethod(operationName = "GetDocumentiAziendaAnno", action = "http://arkm.wki.it/arkws/3/0/0/GetDocumentiAziendaAnno")
     @WebResult(name = "GetDocumentiAziendaAnnoResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
     @RequestWrapper(localName = "GetDocumentiAziendaAnno", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetDocumentiAziendaAnno")
     @ResponseWrapper(localName = "GetDocumentiAziendaAnnoResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetDocumentiAziendaAnnoResponse")
     public WKIGetDocumentiResponse getDocumentiAziendaAnno(
         @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String ticket,
         @WebParam(name = "requestData", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         WKIGetDocumentiRequest requestData);

     /**
      * Ottiene l'utilizzo per tipologia di documento
      * 
      * @param userSD
      * @param passwordSD
      * @param idStudio
      * @param codiceCliente
      */
     @WebMethod(operationName = "GetUtilizzoTipologia", action = "http://arkm.wki.it/arkws/3/0/0/GetUtilizzoTipologia")
     @WebResult(name = "GetUtilizzoTipologiaResult", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
     @RequestWrapper(localName = "GetUtilizzoTipologia", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetUtilizzoTipologia")
     @ResponseWrapper(localName = "GetUtilizzoTipologiaResponse", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/", className = "it.wki.sispac.carrier.external.arkon.v4r2.GetUtilizzoTipologiaResponse")
     public GetUtilizzoTipologiaResponse.GetUtilizzoTipologiaResult getUtilizzoTipologia(
         @WebParam(name = "userSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String userSD,
         @WebParam(name = "passwordSD", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         byte[] passwordSD,
         @WebParam(name = "idStudio", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         int idStudio,
         @WebParam(name = "codiceCliente", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/")
         String codiceCliente);

}
