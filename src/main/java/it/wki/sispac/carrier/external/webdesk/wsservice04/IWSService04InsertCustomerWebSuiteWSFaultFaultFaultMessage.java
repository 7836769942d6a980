/*
 * A checked exception raised from insertCustomer when the service answers with a SOAP fault. The
 * fault detail is carried as a WebSuiteWSFault bean.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.ws.WebFault;

/**
 * The detail element is matched by the name and target namespace given here. The namespace differs
 * from the service's own namespace.
 */
@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSService04InsertCustomerWebSuiteWSFaultFaultFaultMessage
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private WebSuiteWSFault faultInfo;

    public IWSService04InsertCustomerWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public IWSService04InsertCustomerWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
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
