/*
 * Declares the SOAP operations of the arkws 2/0/0 book endpoint for a JAX-WS proxy. Unlike the
 * version 3 port, login also carries infoAutorizzazione, a first and last block number,
 * annoConservazione and meseConservazione. Registration takes the whole TicketLulWS rather than a
 * ticket string. Uploading follows the same path: temporary name, then chunks, then registraLUL.
 */
package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Port of the ArkServiceLul web service (serviceLUL version), with the operations ArkManagerCommand5 calls: login
 * under the book's authorisation and page block, temporary file, upload in chunks, registration of a book document.
 */
@WebService(name = "ArkServiceLulSoap", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
public interface ArkServiceLulSoap {

    /**
     * All eight arguments go out in declaration order. Block bounds, year and month are strings,
     * so a month is sent exactly as the caller writes it, for example "3" or "03", with no
     * formatting here.
     */
    @WebMethod(operationName = "GetAuthenticationTicket", action = "http://arkm.wki.it/arkws/2/0/0/GetAuthenticationTicket")
    @WebResult(name = "GetAuthenticationTicketResult", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
    public TicketLulWS getAuthenticationTicket(
        @WebParam(name = "userId", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        String userId,
        @WebParam(name = "password", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        String password,
        @WebParam(name = "language", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        String language,
        @WebParam(name = "infoAutorizzazione", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        InfoAutorizzazioneLul infoAutorizzazione,
        @WebParam(name = "primoNumeroBlocco", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        String primoNumeroBlocco,
        @WebParam(name = "ultimoNumeroBlocco", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        String ultimoNumeroBlocco,
        @WebParam(name = "annoConservazione", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        String annoConservazione,
        @WebParam(name = "meseConservazione", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        String meseConservazione);

    /**
     * Takes no ticket; the returned name is the tempFileServer argument of the appendChunk calls.
     */
    @WebMethod(operationName = "GetFileTempName", action = "http://arkm.wki.it/arkws/2/0/0/GetFileTempName")
    @WebResult(name = "GetFileTempNameResult", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
    public String getFileTempName();

    /**
     * Same chunk call as the version 3 port, but it returns this package's RispostaWS. Offset is a
     * long and bufferSize an int, and with 524,288-byte slices the offsets run 0, 524288, 1048576.
     */
    @WebMethod(operationName = "AppendChunk", action = "http://arkm.wki.it/arkws/2/0/0/AppendChunk")
    @WebResult(name = "AppendChunkResult", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
    public RispostaWS appendChunk(
        @WebParam(name = "tempFileServer", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        String tempFileServer,
        @WebParam(name = "buffer", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        byte[] buffer,
        @WebParam(name = "Offset", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        long offset,
        @WebParam(name = "bufferSize", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        int bufferSize);

    /**
     * Takes the TicketLulWS returned by login, so the whole ticket object is marshalled back, not
     * just its id; storicizza is the only flag.
     */
    @WebMethod(operationName = "RegistraLUL", action = "http://arkm.wki.it/arkws/2/0/0/RegistraLUL")
    @WebResult(name = "RegistraLULResult", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
    public DocumentResultLulWS registraLUL(
        @WebParam(name = "ticket", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        TicketLulWS ticket,
        @WebParam(name = "documentoLul", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        DocumentLulWS documentoLul,
        @WebParam(name = "storicizza", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/")
        boolean storicizza);

}
