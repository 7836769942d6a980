/*
 * A checked exception thrown from getVariazioneAbilitazioni when the service answers with a SOAP
 * fault. It carries the decoded detail element as a WebSuiteWSFault bean.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.ws.WebFault;

/**
 * The name and namespace on this annotation, not the class name, are what link this exception to
 * the detail element in the fault message.
 */
@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSService04GetVariazioneAbilitazioniWebSuiteWSFaultFaultFaultMessage
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private WebSuiteWSFault faultInfo;

    public IWSService04GetVariazioneAbilitazioniWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public IWSService04GetVariazioneAbilitazioniWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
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
