/*
 * Checked exception thrown by confermaDownload for a WebSuiteWSFault SOAP fault, carrying the
 * decoded detail beside the message. It shares only Exception with the other operations' fault
 * types, so catching it does not catch theirs.
 */
package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import javax.xml.ws.WebFault;

@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSDownloadDoc6ConfermaDownloadWebSuiteWSFaultFaultFaultMessage
    extends Exception
{

    private WebSuiteWSFault faultInfo;

    /**
     * 
     * @param message
     * @param faultInfo
     */
    public IWSDownloadDoc6ConfermaDownloadWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param message
     * @param faultInfo
     * @param cause
     */
    public IWSDownloadDoc6ConfermaDownloadWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
        // Keeps the underlying cause for stack traces while still exposing the fault detail
        // through getFaultInfo.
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
