/*
 * A checked exception thrown by insertAttivita on a SOAP fault. Because that operation returns
 * void, this exception is the only way it reports a failure; the detail is kept as a
 * WebSuiteWSFault.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.ws.WebFault;

@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSService04InsertAttivitaWebSuiteWSFaultFaultFaultMessage
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private WebSuiteWSFault faultInfo;

    public IWSService04InsertAttivitaWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * The cause goes to the Exception constructor, so the chain stays intact in stack traces.
     */
    public IWSService04InsertAttivitaWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault
     */
    public WebSuiteWSFault getFaultInfo() {
        return faultInfo;
    }

}
