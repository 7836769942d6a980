/*
 * Declares the SOAP operations of the ArkService archive port as a JAX-WS interface, proxied by
 * ArkService.getArkServiceSoap under the arkws namespace. It follows the same login, temporary
 * name, chunk upload and register chain as the service62 port, but its register calls take no
 * applicativo, registraDocumento takes a DocumentInfoWS, and no invoice operation is declared.
 * Every type comes from this package, so a service62 bean cannot be passed here even where the XML
 * looks alike.
 */
package it.wki.sispac.carrier.external.ark.service63;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Port of the ArkService web service (service63 version), with the operations ArkManagerCommand3 calls: login,
 * temporary file, upload in chunks, registration of the uploaded document or pay slip.
 */
@WebService(name = "ArkServiceSoap", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
public interface ArkServiceSoap {

    /**
     * Same three credentials as the service62 login, but the reply is this package's TicketWS and
     * the request goes to the arkws namespace.
     */
    @WebMethod(operationName = "GetAuthenticationTicket", action = "http://arkm.wki.it/arkws/1/0/0/GetAuthenticationTicket")
    @WebResult(name = "GetAuthenticationTicketResult", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
    public TicketWS getAuthenticationTicket(
        @WebParam(name = "userId", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        String userId,
        @WebParam(name = "password", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        String password,
        @WebParam(name = "language", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        String language);

    @WebMethod(operationName = "GetFileTempName", action = "http://arkm.wki.it/arkws/1/0/0/GetFileTempName")
    @WebResult(name = "GetFileTempNameResult", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
    public String getFileTempName();

    @WebMethod(operationName = "AppendChunk", action = "http://arkm.wki.it/arkws/1/0/0/AppendChunk")
    @WebResult(name = "AppendChunkResult", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
    public RispostaWS appendChunk(
        @WebParam(name = "tempFileServer", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        String tempFileServer,
        @WebParam(name = "buffer", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        byte[] buffer,
        @WebParam(name = "Offset", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        long offset,
        @WebParam(name = "bufferSize", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        long bufferSize);

    /**
     * Registers with a DocumentInfoWS under the element name documentoWS; unlike the service62
     * call there is no applicativo, and both booleans are always sent since they are primitives.
     */
    @WebMethod(operationName = "RegistraDocumento", action = "http://arkm.wki.it/arkws/1/0/0/RegistraDocumento")
    @WebResult(name = "RegistraDocumentoResult", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
    public DocumentResultWS registraDocumento(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        String ticket,
        @WebParam(name = "documentoWS", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        DocumentInfoWS documentoWS,
        @WebParam(name = "pubblica", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        boolean pubblica,
        @WebParam(name = "storicizza", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        boolean storicizza);

    /**
     * Parameter element names carry a WS suffix and centricostoWS has a lower-case c in costo,
     * unlike centriCosto in service62; the result id is read from IDAnagraficaDocumento.
     */
    @WebMethod(operationName = "RegistraCedolino", action = "http://arkm.wki.it/arkws/1/0/0/RegistraCedolino")
    @WebResult(name = "RegistraCedolinoResult", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
    public DocumentResultWS registraCedolino(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        String ticket,
        @WebParam(name = "cedolinoWS", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        CedolinoWS cedolinoWS,
        @WebParam(name = "dittaWS", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        DittaWS dittaWS,
        @WebParam(name = "filialeWS", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        FilialeWS filialeWS,
        @WebParam(name = "centricostoWS", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        ArrayOfCentroCostoWS centricostoWS,
        @WebParam(name = "pubblica", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        boolean pubblica,
        @WebParam(name = "storicizza", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/")
        boolean storicizza);

}
