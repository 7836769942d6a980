/*
 * Service endpoint interface that JAX-WS turns into a SOAP client proxy; each method's action and
 * element names fix the request it sends. getTicket and uploadBlock are wrapped calls whose
 * parameters become child elements of the request. sendDocWS and sendDocWSced use BARE style, so
 * the RegistraDocumento or RegistraCedolino object is itself the body element. Every operation
 * answers with a ResultWS.
 */
package it.wki.sispac.carrier.external.cna.wssol;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Port of the Sol document service: ticket login, block upload of a file, registration of a
 * document or of a payslip.
 */
@WebService(name = "WebServiceBpointSoap", targetNamespace = "http://tempuri.org/")
public interface WebServiceBpointSoap {

    /**
     * Sends login, password and idPost as three separate child elements; the reply is read as a
     * ResultWS carrying esito, esitoDes and ticket.
     */
    @WebMethod(action = "http://tempuri.org/getTicket")
    @WebResult(name = "getTicketResult", targetNamespace = "http://tempuri.org/")
    ResultWS getTicket(
            @WebParam(name = "login", targetNamespace = "http://tempuri.org/") String login,
            @WebParam(name = "password", targetNamespace = "http://tempuri.org/") String password,
            @WebParam(name = "idPost", targetNamespace = "http://tempuri.org/") String idPost);

    /**
     * offset is an int, so it cannot go past Integer.MAX_VALUE; the byte array is written
     * base64-encoded, which makes the request about a third larger than buffer.
     */
    @WebMethod(action = "http://tempuri.org/uploadBlock")
    @WebResult(name = "uploadBlockResult", targetNamespace = "http://tempuri.org/")
    ResultWS uploadBlock(
            @WebParam(name = "ticket", targetNamespace = "http://tempuri.org/") String ticket,
            @WebParam(name = "offset", targetNamespace = "http://tempuri.org/") int offset,
            @WebParam(name = "buffer", targetNamespace = "http://tempuri.org/") byte[] buffer);

    /**
     * BARE style: the whole RegistraDocumento is the body element, and the sendDocWSResult element
     * of the reply is read back as a ResultWS.
     */
    @WebMethod(action = "http://tempuri.org/sendDocWS")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "sendDocWSResult", targetNamespace = "http://tempuri.org/", partName = "result")
    ResultWS sendDocWS(
            @WebParam(name = "RegistraDocumento", targetNamespace = "http://tempuri.org/", partName = "parameters") RegistraDocumento parameters);

    /**
     * Same pattern as sendDocWS, with a RegistraCedolino as the body element and
     * sendDocWScedResult as the reply element.
     */
    @WebMethod(action = "http://tempuri.org/sendDocWSced")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    @WebResult(name = "sendDocWScedResult", targetNamespace = "http://tempuri.org/", partName = "result")
    ResultWS sendDocWSced(
            @WebParam(name = "RegistraCedolino", targetNamespace = "http://tempuri.org/", partName = "parameters") RegistraCedolino parameters);
}
