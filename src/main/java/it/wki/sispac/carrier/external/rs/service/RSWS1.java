/*
 * SOAP interface of four operations, implemented at runtime by the proxy that RSWS.getRSWS1Port
 * returns. With the bare parameter style, each operation takes one request bean as the body
 * element and returns one response bean. Any of them can throw RSServiceException_Exception, whose
 * fault bean holds the service's code. Credentials appear only in GetTicketIdIn; the other
 * requests carry a ticketId instead.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/** Port of the Remote Studio service: ticket, upload id, file upload and document posting. */
@WebService(name = "RSWS1", targetNamespace = "http://rs.wki.it/")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface RSWS1 {

    @WebMethod
    @WebResult(name = "getTicketIdOut", targetNamespace = "http://rs.wki.it/", partName = "out")
    GetTicketIdOut getTicketId(
            @WebParam(name = "getTicketIdIn", targetNamespace = "http://rs.wki.it/", partName = "in") GetTicketIdIn in)
            throws RSServiceException_Exception;

    /**
     * The result type is GetFileTempNameOut, while the response element is named
     * getFileUploadIdOut.
     */
    @WebMethod
    @WebResult(name = "getFileUploadIdOut", targetNamespace = "http://rs.wki.it/", partName = "out")
    GetFileTempNameOut getFileUploadId(
            @WebParam(name = "getFileUploadIdIn", targetNamespace = "http://rs.wki.it/", partName = "in") GetFileUploadIdIn in)
            throws RSServiceException_Exception;

    /**
     * Sends the file bytes, length, upload id and MD5 hash in one UploadFileIn body.
     */
    @WebMethod
    @WebResult(name = "uploadFileOut", targetNamespace = "http://rs.wki.it/", partName = "out")
    UploadFileOut uploadFile(
            @WebParam(name = "uploadFileIn", targetNamespace = "http://rs.wki.it/", partName = "in") UploadFileIn in)
            throws RSServiceException_Exception;

    @WebMethod
    @WebResult(name = "postDocumentOut", targetNamespace = "http://rs.wki.it/", partName = "out")
    PostDocumentOut postDocument(
            @WebParam(name = "postDocumentIn", targetNamespace = "http://rs.wki.it/", partName = "in") PostDocumentIn in)
            throws RSServiceException_Exception;
}
