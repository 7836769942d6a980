/*
 * Checked exception bundling a message, an optional cause and a WebSuiteWSFault detail object;
 * JAX-WS uses the @WebFault name and namespace to map the matching SOAP fault to this class, and
 * getFaultInfo hands the detail back.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.ws.WebFault;

@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSService04VerificaCodiceMigrazioneWebSuiteWSFaultFaultFaultMessage extends Exception {
    
    private it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault;

    public IWSService04VerificaCodiceMigrazioneWebSuiteWSFaultFaultFaultMessage(String message, it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault) {
        super(message);
        this.webSuiteWSFault = webSuiteWSFault;
    }

    /**
     * Use this form to keep the underlying exception as the cause alongside the fault detail.
     */
    public IWSService04VerificaCodiceMigrazioneWebSuiteWSFaultFaultFaultMessage(String message, it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault webSuiteWSFault, Throwable cause) {
        super(message, cause);
        this.webSuiteWSFault = webSuiteWSFault;
    }

    public it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault getFaultInfo() {
        return this.webSuiteWSFault;
    }
}
