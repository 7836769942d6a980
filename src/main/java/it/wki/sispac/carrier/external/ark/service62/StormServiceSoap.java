/*
 * Declares the SOAP operations of the StormService archive port as a JAX-WS interface;
 * StormService.getStormServiceSoap returns a proxy that sends each call with the SOAPAction named
 * in its @WebMethod. The signatures form a chain: a TicketWS from the login call, a temporary name
 * from getFileTempName, the content sent under that name by appendChunk, then one of three
 * register calls taking the ticket as a plain String. Neither getFileTempName nor appendChunk
 * carries a ticket. Element names come from @WebParam, so renaming a Java parameter changes
 * nothing on the wire.
 */
package it.wki.sispac.carrier.external.ark.service62;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Port of the StormService web service (service62 version), with the operations ArkManagerCommand2 calls: login,
 * temporary file, upload in chunks, registration of the uploaded document, invoice or pay slip with the
 * application that sends it.
 */
@WebService(name = "StormServiceSoap", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
public interface StormServiceSoap {

    /**
     * Returns a TicketWS, which extends RispostaWS; its idTicket String is what the register
     * operations take as ticket.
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
     * Takes no argument; the returned String is the value to pass as tempFileServer to each
     * appendChunk call of one upload.
     */
    @WebMethod(operationName = "GetFileTempName", action = "http://storm.wki.it/stormws/1/0/0/GetFileTempName")
    @WebResult(name = "GetFileTempNameResult", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
    public String getFileTempName();

    /**
     * offset and fileLength are longs, so values above Integer.MAX_VALUE fit, and the byte array
     * is mapped to xs:base64Binary; service63 names these elements Offset and bufferSize instead,
     * so the two ports are not interchangeable.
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
     * The result class reads IDAnagraficaDocunento as spelled in this version's schema, while
     * service63 reads IDAnagraficaDocumento, so each port needs its own package's
     * DocumentResultWS.
     */
    @WebMethod(operationName = "RegistraDocumentoExt", action = "http://storm.wki.it/stormws/1/0/0/RegistraDocumentoExt")
    @WebResult(name = "RegistraDocumentoExtResult", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
    public DocumentResultWS registraDocumentoExt(
        @WebParam(name = "ticket", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String ticket,
        @WebParam(name = "documento", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        DocumentDataWS documento,
        @WebParam(name = "pubblica", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        boolean pubblica,
        @WebParam(name = "storicizza", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        boolean storicizza,
        @WebParam(name = "applicativo", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String applicativo);

    /**
     * Same request as registraDocumentoExt plus a SoggettoFatturanteWS before applicativo; the
     * service63 port declares no invoice operation.
     */
    @WebMethod(operationName = "RegistraFatturaExt", action = "http://storm.wki.it/stormws/1/0/0/RegistraFatturaExt")
    @WebResult(name = "RegistraFatturaExtResult", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
    public DocumentResultWS registraFatturaExt(
        @WebParam(name = "ticket", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String ticket,
        @WebParam(name = "documento", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        DocumentDataWS documento,
        @WebParam(name = "pubblica", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        boolean pubblica,
        @WebParam(name = "storicizza", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        boolean storicizza,
        @WebParam(name = "soggettoFatturante", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        SoggettoFatturanteWS soggettoFatturante,
        @WebParam(name = "applicativo", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String applicativo);

    /**
     * DittaWS, FilialeWS and ArrayOfCentroCostoWS are passed as their own parameters next to
     * CedolinoWS; pubblica and storicizza are primitive booleans, so every register call sends an
     * explicit true or false.
     */
    @WebMethod(operationName = "RegistraCedolinoExt", action = "http://storm.wki.it/stormws/1/0/0/RegistraCedolinoExt")
    @WebResult(name = "RegistraCedolinoExtResult", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
    public DocumentResultWS registraCedolinoExt(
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
        boolean storicizza,
        @WebParam(name = "applicativo", targetNamespace = "http://storm.wki.it/stormws/1/0/0/")
        String applicativo);

}
