/*
 * Checked exception thrown for a SOAP fault from InformazioniAllegato, carrying the
 * WebSuiteWSFault detail defined in wsservice04.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import javax.xml.ws.WebFault;

/**
 * The service's fault for InformazioniAllegato; its detail is the WebSuiteWSFault WSService04
 * shares with it.
 */
@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage extends Exception {

    /**
     * The detail object exactly as given to the constructor; it is null if the constructor got
     * null, so check it before reading its fields.
     */
    private WebSuiteWSFault faultInfo;

    /**
     * The two-argument form, used when there is no underlying cause.
     */
    public IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public WebSuiteWSFault getFaultInfo() {
        return faultInfo;
    }
}
