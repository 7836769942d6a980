/*
 * Service endpoint interface for the console port, which JAX-WS turns into a client proxy. Each
 * operation is wrapped: credential and message become child elements of the element named in
 * @RequestWrapper. requestTransaction is the only operation that returns a value, a string; the
 * four send operations return nothing. Service faults surface as ConsoleWsException_Exception or
 * SOAPException_Exception, whose getFaultInfo holds the detail.
 */
package it.wki.sispac.carrier.external.commanager;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port of the console service that sends faxes, letters and text messages. Every message is sent
 * under a transaction id asked for just before with the same credential.
 */
@WebService(name = "ConsoleWS2", targetNamespace = "http://ws.commanager.wki.it/")
public interface ConsoleWS2 {

    /**
     * The result element is named return and is read as a plain string; a fault from the service
     * arrives as one of the two checked exceptions.
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "requestTransaction", targetNamespace = "http://ws.commanager.wki.it/")
    @ResponseWrapper(localName = "requestTransactionResponse", targetNamespace = "http://ws.commanager.wki.it/")
    String requestTransaction(@WebParam(name = "credential") Credential credential)
            throws ConsoleWsException_Exception, SOAPException_Exception;

    /**
     * Sends a WkMessageFAX. The reply wrapper holds no value, so a normal return only means no
     * fault came back.
     */
    @WebMethod
    @RequestWrapper(localName = "sendFax", targetNamespace = "http://ws.commanager.wki.it/")
    @ResponseWrapper(localName = "sendFaxResponse", targetNamespace = "http://ws.commanager.wki.it/")
    void sendFax(@WebParam(name = "credential") Credential credential, @WebParam(name = "message") WkMessageFAX message)
            throws ConsoleWsException_Exception, SOAPException_Exception;

    /**
     * Same calling pattern with a WkMessageLOL; the parameter's declared type picks the message
     * kind at compile time.
     */
    @WebMethod
    @RequestWrapper(localName = "sendLol", targetNamespace = "http://ws.commanager.wki.it/")
    @ResponseWrapper(localName = "sendLolResponse", targetNamespace = "http://ws.commanager.wki.it/")
    void sendLol(@WebParam(name = "credential") Credential credential, @WebParam(name = "message") WkMessageLOL message)
            throws ConsoleWsException_Exception, SOAPException_Exception;

    /**
     * Same pattern with a WkMessageROL, whose returnReceipt flag is always written.
     */
    @WebMethod
    @RequestWrapper(localName = "sendRol", targetNamespace = "http://ws.commanager.wki.it/")
    @ResponseWrapper(localName = "sendRolResponse", targetNamespace = "http://ws.commanager.wki.it/")
    void sendRol(@WebParam(name = "credential") Credential credential, @WebParam(name = "message") WkMessageROL message)
            throws ConsoleWsException_Exception, SOAPException_Exception;

    /**
     * Same pattern with a WkMessageSMS, sent under the sendSms wrapper.
     */
    @WebMethod
    @RequestWrapper(localName = "sendSms", targetNamespace = "http://ws.commanager.wki.it/")
    @ResponseWrapper(localName = "sendSmsResponse", targetNamespace = "http://ws.commanager.wki.it/")
    void sendSms(@WebParam(name = "credential") Credential credential, @WebParam(name = "message") WkMessageSMS message)
            throws ConsoleWsException_Exception, SOAPException_Exception;
}
