/*
 * Reports a failed IWSPublisherService04.uploadFile call as a checked exception that carries the
 * fault message and its decoded detail. JAX-WS creates it through a constructor and reads the
 * detail through getFaultInfo, so those signatures must keep their present form.
 */
package it.wki.sispac.carrier.external.webdesk.publisher04;

import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import javax.xml.ws.WebFault;

/**
 * The service's fault for UploadFile; its detail is the WebSuiteWSFault WSService04 shares with it.
 */
@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage extends Exception {

    private WebSuiteWSFault faultInfo;

    public IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public IWSPublisherService04UploadFileWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public WebSuiteWSFault getFaultInfo() {
        return faultInfo;
    }
}
