/*
 * RPC-style SOAP interface whose only operation, getContent, is reached through the proxy from
 * ActiveContentManager.getActiveContentManagerSoap and answers with the v20 response type.
 */
package it.wki.sispac.carrier.external.acm;

import it.wki.sispac.carrier.external.acm.v20.ActiveContentResponse;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * ActiveContentManager before 2.0: the document list of a customer's products. Its elements are
 * those of version 2.0.
 */
@WebService(name = "ActiveContentManagerSoap", targetNamespace = "http://microsoft.com/webservices/")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface ActiveContentManagerSoap {

    /**
     * Login, password, query date and key code travel as RPC parts under the names given here; the
     * date is a plain string, so its format is left to the caller.
     */
    @WebMethod
    @WebResult(name = "response", partName = "response")
    public ActiveContentResponse getContent(
        @WebParam(name = "login", partName = "login") String login,
        @WebParam(name = "pwd", partName = "pwd") String pwd,
        @WebParam(name = "qDate", partName = "qDate") String qDate,
        @WebParam(name = "keyCode", partName = "keyCode") String keyCode);
}
