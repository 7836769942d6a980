/*
 * Checked exception that pairs a message, and optionally a cause, with a WebSuiteWSFault detail
 * object; the @WebFault mapping lets JAX-WS turn a matching SOAP fault into this exception and
 * expose its detail through getFaultInfo.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.ws.WebFault;

@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSService04KeepAliveWebSuiteWSFaultFaultFaultMessage extends Exception {
    
    /**
     * Fault detail, stored as passed to either constructor with no null check.
     */
    private it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault;

    public IWSService04KeepAliveWebSuiteWSFaultFaultFaultMessage(String message, it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault) {
        super(message);
        this.webSuiteWSFault = webSuiteWSFault;
    }

    public IWSService04KeepAliveWebSuiteWSFaultFaultFaultMessage(String message, it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault, Throwable cause) {
        super(message, cause);
        this.webSuiteWSFault = webSuiteWSFault;
    }

    public it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault getFaultInfo() {
        return this.webSuiteWSFault;
    }
}
