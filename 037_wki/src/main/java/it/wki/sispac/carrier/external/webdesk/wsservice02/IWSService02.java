package it.wki.sispac.carrier.external.webdesk.wsservice02;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04AuthenticateWebSuiteWSFaultFaultFaultMessage;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSService02 service. Only the operations the Carrier calls are declared; the
 * credential and the fault are the types WSService04 shares with it.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/services/02", name = "IWSService02")
@XmlSeeAlso({
    it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory.class
})
public interface IWSService02 {

    /**
     * Signs in with the credential and returns the token that opens Webdesk's direct access.
     */
    @WebMethod(operationName = "Authenticate", action = "http://wki.weboffice.eu/services/02/IWSService02/Authenticate")
    @WebResult(name = "AuthenticateResult", targetNamespace = "http://wki.weboffice.eu/services/02")
    public String authenticate(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/02")
        Credential study)
        throws IWSService04AuthenticateWebSuiteWSFaultFaultFaultMessage
    ;

}
