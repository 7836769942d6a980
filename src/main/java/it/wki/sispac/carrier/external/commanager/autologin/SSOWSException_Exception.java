/*
 * Checked exception that JAX-WS throws when getToken answers with an SSOWSException fault. Callers
 * read the service's code and message from getFaultInfo, kept apart from the message string passed
 * to super.
 */
package it.wki.sispac.carrier.external.commanager.autologin;

import javax.xml.ws.WebFault;

@WebFault(name = "SSOWSException", targetNamespace = "http://www.wki.it/2010/12/sso")
public class SSOWSException_Exception extends Exception {

    private static final long serialVersionUID = 1L;

    private SSOWSException faultInfo;

    public SSOWSException_Exception(String message, SSOWSException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public SSOWSException_Exception(String message, SSOWSException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public SSOWSException getFaultInfo() {
        return faultInfo;
    }
}
