/*
 * Wraps a SOAP fault from the ImportaGiornaliera call in a checked exception. Through @WebFault,
 * the runtime matches the WebSuiteWSFault detail element to this class and passes the unmarshalled
 * detail to the constructor. getFaultInfo hands that detail back.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import javax.xml.ws.WebFault;

@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSGiornalieraWeb02ImportaGiornalieraWebSuiteWSFaultFaultFaultMessage
    extends Exception
{

    /**
     * Service-side fault detail; this class sets it only in the constructors.
     */
    private WebSuiteWSFault faultInfo;

    public IWSGiornalieraWeb02ImportaGiornalieraWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Also keeps the throwable that caused the fault, for getCause.
     */
    public IWSGiornalieraWeb02ImportaGiornalieraWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public WebSuiteWSFault getFaultInfo() {
        return faultInfo;
    }

}
