/*
 * SOAP endpoint interface for sending one notification. JAX-WS builds the client proxy from these
 * annotations.
 */
package it.wki.sispac.carrier.external.bpservlet;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * CarrierNotify: notifica al gruppo SaaS indicato, con le credenziali dell'utente, un evento
 * (tipo e dettaglio).
 */
@WebService(name = "CarrierNotify", targetNamespace = "http://webservice.bpoint.wki.it/")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface CarrierNotify {

    /**
     * RPC style: each parameter travels as a named message part, and type is sent as the enum's
     * constant name. The void return gives the caller no result value.
     */
    @WebMethod
    public void notify(
        @WebParam(name = "saasGroup", partName = "saasGroup") String saasGroup,
        @WebParam(name = "login", partName = "login") String login,
        @WebParam(name = "password", partName = "password") String password,
        @WebParam(name = "type", partName = "type") NotifyTYPE type,
        @WebParam(name = "detail", partName = "detail") String detail);

}
