/*
 * Checked exception carrying a message, an optional cause and a WebSuiteWSFault detail bean;
 * through the @WebFault name and namespace, JAX-WS maps the matching SOAP fault onto this class,
 * and callers read the detail with getFaultInfo.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.ws.WebFault;

@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSService04StudioCustomerListWebSuiteWSFaultFaultFaultMessage extends Exception {
    
    /**
     * Detail bean from the SOAP fault; set once in a constructor and never changed afterwards.
     */
    private it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault;

    public IWSService04StudioCustomerListWebSuiteWSFaultFaultFaultMessage(String message, it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault) {
        super(message);
        this.webSuiteWSFault = webSuiteWSFault;
    }

    public IWSService04StudioCustomerListWebSuiteWSFaultFaultFaultMessage(String message, it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault, Throwable cause) {
        super(message, cause);
        this.webSuiteWSFault = webSuiteWSFault;
    }

    public it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault getFaultInfo() {
        return this.webSuiteWSFault;
    }
}
