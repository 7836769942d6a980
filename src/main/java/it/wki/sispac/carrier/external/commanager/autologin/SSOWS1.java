package it.wki.sispac.carrier.external.commanager.autologin;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port of the SSO service: gives a one-time token for the console's auto-login to the holder of
 * a valid login and password.
 */
@WebService(name = "SSOWS1", targetNamespace = "http://www.wki.it/2010/12/sso")
public interface SSOWS1 {

    /**
     * Either of two distinct faults can come back, each with its own detail type; both are
     * checked, so callers must handle each. The token is the element named return.
     */
    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getToken", targetNamespace = "http://www.wki.it/2010/12/sso")
    @ResponseWrapper(localName = "getTokenResponse", targetNamespace = "http://www.wki.it/2010/12/sso")
    String getToken(@WebParam(name = "login") String login, @WebParam(name = "password") String password)
            throws SOAPException_Exception, SSOWSException_Exception;
}
