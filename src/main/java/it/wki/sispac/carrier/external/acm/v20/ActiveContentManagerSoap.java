/*
 * RPC-style SOAP interface: each method maps to one operation and its parameters to RPC parts in
 * the declared order, and every call takes the credentials as its first two arguments.
 */
package it.wki.sispac.carrier.external.acm.v20;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * ActiveContentManager 2.0: contenuti LiveUpdate (standard e SaaS) di un cliente, registrazione
 * della lettura di un oggetto e maschera SaaS del cliente.
 */
@WebService(name = "ActiveContentManagerSoap", targetNamespace = "http://microsoft.com/webservices/")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface ActiveContentManagerSoap {

    /**
     * The query date is a plain string, so its format is the caller's concern.
     */
    @WebMethod
    @WebResult(name = "response", partName = "response")
    public ActiveContentResponse getLUContent(
        @WebParam(name = "login", partName = "login") String login,
        @WebParam(name = "pwd", partName = "pwd") String pwd,
        @WebParam(name = "qDate", partName = "qDate") String qDate,
        @WebParam(name = "keyCode", partName = "keyCode") String keyCode);

    /**
     * Same parameters and result type as getLUContent, for the SaaS content.
     */
    @WebMethod
    @WebResult(name = "response", partName = "response")
    public ActiveContentResponse getLUContentSaas(
        @WebParam(name = "login", partName = "login") String login,
        @WebParam(name = "pwd", partName = "pwd") String pwd,
        @WebParam(name = "qDate", partName = "qDate") String qDate,
        @WebParam(name = "keyCode", partName = "keyCode") String keyCode);

    @WebMethod
    public void markReading(
        @WebParam(name = "login", partName = "login") String login,
        @WebParam(name = "pwd", partName = "pwd") String pwd,
        @WebParam(name = "idObject", partName = "idObject") String idObject,
        @WebParam(name = "operatorCode", partName = "operatorCode") String operatorCode);

    /**
     * Answers with the customer mask as a bare string in the customerMask part, and takes no query
     * date.
     */
    @WebMethod
    @WebResult(name = "customerMask", partName = "customerMask")
    public String getSaasIdentity(
        @WebParam(name = "login", partName = "login") String login,
        @WebParam(name = "pwd", partName = "pwd") String pwd,
        @WebParam(name = "keyCode", partName = "keyCode") String keyCode);
}
