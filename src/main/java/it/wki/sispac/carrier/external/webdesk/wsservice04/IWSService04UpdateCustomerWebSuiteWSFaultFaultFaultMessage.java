/*
 * Checked exception holding a message, an optional cause and a WebSuiteWSFault detail; the
 * @WebFault annotation binds it to that SOAP fault element so JAX-WS can raise it on a fault
 * reply, with the detail returned by getFaultInfo.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.ws.WebFault;

@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage extends Exception {
    
    private it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault;

    public IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage(String message, it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault) {
        super(message);
        this.webSuiteWSFault = webSuiteWSFault;
    }

    public IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage(String message, it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault, Throwable cause) {
        super(message, cause);
        this.webSuiteWSFault = webSuiteWSFault;
    }

    /**
     * Returns the stored detail reference itself, which is null if a constructor received null.
     */
    public it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault getFaultInfo() {
        return this.webSuiteWSFault;
    }
}
