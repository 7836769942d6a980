/*
 * Checked exception the JAX-WS runtime raises from aggiornaStato when the service answers with a
 * SOAP fault whose detail is the WebSuiteWSFault element named in @WebFault. The fault string
 * becomes the message and the decoded detail is kept in faultInfo.
 */
package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.ws.WebFault;

@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage
    extends Exception
{

    /**
     * Set only by the constructors, so getFaultInfo returns exactly what was passed in, null
     * included.
     */
    private WebSuiteWSFault faultInfo;

    /**
     * 
     * @param message
     * @param faultInfo
     */
    public IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param message
     * @param faultInfo
     * @param cause
     */
    public IWSDownloadDoc6AggiornaStatoWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: it.wki.sispac.carrier.external.webdesk.downloaddoc6.WebSuiteWSFault
     */
    public WebSuiteWSFault getFaultInfo() {
        return faultInfo;
    }

}
