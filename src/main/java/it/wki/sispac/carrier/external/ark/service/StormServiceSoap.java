/*
 * Declares the SOAP operations of the archive service for JAX-WS, which builds a proxy of this
 * interface in StormService.getStormServiceSoap. Each method maps to one WSDL operation, and its
 * action value is sent as the SOAPAction. The types link the calls: the TicketWS from
 * getAuthenticationTicket carries the string later passed as ticket to the three register
 * operations, while getFileTempName and appendChunk take no ticket. Every result type except the
 * temporary name is RispostaWS or a subclass of it.
 */
package it.wki.sispac.carrier.external.ark.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Port of the StormService web service, with the operations ArkManagerCarrier calls: login, temporary file,
 * upload in chunks, registration of the uploaded document, invoice or pay slip.
 */
@WebService(name = "StormServiceSoap", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
public interface StormServiceSoap {

    /**
     * The user id, password and language go out as plain string parameters. The returned TicketWS
     * holds idTicket, the value the register calls expect as ticket.
     */
    @WebMethod(operationName = "GetAuthenticationTicket", action = "http://storm.wki.it/stormws/1/0/0/GetAuthenticationTicket")
    @WebResult(name = "GetAuthenticationTicketResult", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
    public TicketWS getAuthenticationTicket(
        @WebParam(name = "userId", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String userId,
        @WebParam(name = "password", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String password,
        @WebParam(name = "language", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String language);

    /**
     * Takes no arguments and no ticket. The returned string is the kind of name appendChunk takes
     * as tempFileServer.
     */
    @WebMethod(operationName = "GetFileTempName", action = "http://storm.wki.it/stormws/1/0/0/GetFileTempName")
    @WebResult(name = "GetFileTempNameResult", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
    public String getFileTempName();

    /**
     * Sends one piece of a file: buffer goes as base64, and offset and fileLength as longs, so
     * sizes beyond the int range fit. For example, a 10,000-byte file sent in 4,096-byte pieces
     * would need three calls with offsets 0, 4096 and 8192 and buffers of 4,096, 4,096 and 1,808
     * bytes.
     */
    @WebMethod(operationName = "AppendChunk", action = "http://storm.wki.it/stormws/1/0/0/AppendChunk")
    @WebResult(name = "AppendChunkResult", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
    public RispostaWS appendChunk(
        @WebParam(name = "tempFileServer", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String tempFileServer,
        @WebParam(name = "buffer", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        byte[] buffer,
        @WebParam(name = "offset", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        long offset,
        @WebParam(name = "fileLength", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        long fileLength);

    /**
     * pubblica and storicizza are primitive booleans, so they are always sent. The document's own
     * pubblicato and storicizzato fields also travel inside DocumentoFullWS.
     */
    @WebMethod(operationName = "RegistraDocumento", action = "http://storm.wki.it/stormws/1/0/0/RegistraDocumento")
    @WebResult(name = "RegistraDocumentoResult", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
    public DocumentResultWS registraDocumento(
        @WebParam(name = "ticket", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String ticket,
        @WebParam(name = "documento", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        DocumentoFullWS documento,
        @WebParam(name = "pubblica", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        boolean pubblica,
        @WebParam(name = "storicizza", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        boolean storicizza);

    /**
     * Takes the same parameters as registraDocumento, plus the invoicing party as the last
     * argument. Like registraDocumento, it returns a DocumentResultWS carrying the archive's int
     * id.
     */
    @WebMethod(operationName = "RegistraFattura", action = "http://storm.wki.it/stormws/1/0/0/RegistraFattura")
    @WebResult(name = "RegistraFatturaResult", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
    public DocumentResultWS registraFattura(
        @WebParam(name = "ticket", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String ticket,
        @WebParam(name = "documento", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        DocumentoFullWS documento,
        @WebParam(name = "pubblica", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        boolean pubblica,
        @WebParam(name = "storicizza", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        boolean storicizza,
        @WebParam(name = "soggettoFatturante", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        SoggettoFatturanteWS soggettoFatturante);

    /**
     * Takes no DocumentoFullWS: the pay slip comes as a CedolinoWS together with the company,
     * branch and cost centres. pubblica and storicizza come last here, not right after the
     * document as in the two calls above, so argument lists must not be copied between these
     * methods.
     */
    @WebMethod(operationName = "RegistraCedolino", action = "http://storm.wki.it/stormws/1/0/0/RegistraCedolino")
    @WebResult(name = "RegistraCedolinoResult", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
    public DocumentResultWS registraCedolino(
        @WebParam(name = "ticket", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String ticket,
        @WebParam(name = "cedolino", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        CedolinoWS cedolino,
        @WebParam(name = "ditta", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        DittaWS ditta,
        @WebParam(name = "filiale", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        FilialeWS filiale,
        @WebParam(name = "centriCosto", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        ArrayOfCentroCostoWS centriCosto,
        @WebParam(name = "pubblica", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        boolean pubblica,
        @WebParam(name = "storicizza", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        boolean storicizza);

}
