/*
 * Checked exception that JAX-WS throws for the SSO service's SOAPException fault, which
 * SSOWS1.getToken declares. The fault detail bean stays reachable through getFaultInfo, alongside
 * the Throwable message and cause.
 */
package it.wki.sispac.carrier.external.commanager.autologin;

import javax.xml.ws.WebFault;

@WebFault(name = "SOAPException", targetNamespace = "http://www.wki.it/2010/12/sso")
public class SOAPException_Exception extends Exception {

    private static final long serialVersionUID = 1L;

    private SOAPException faultInfo;

    public SOAPException_Exception(String message, SOAPException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public SOAPException_Exception(String message, SOAPException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public SOAPException getFaultInfo() {
        return faultInfo;
    }
}
