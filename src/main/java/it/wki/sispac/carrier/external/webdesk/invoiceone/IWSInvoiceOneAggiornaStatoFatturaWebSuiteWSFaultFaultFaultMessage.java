/*
 * Checked exception the JAX-WS runtime throws when AggiornaStatoFattura returns a SOAP fault with
 * the WebSuiteWSFault detail. The unmarshalled detail is kept and returned by getFaultInfo.
 */
package it.wki.sispac.carrier.external.webdesk.invoiceone;

import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import javax.xml.ws.WebFault;

/**
 * The service's fault for AggiornaStatoFattura; its detail is the WebSuiteWSFault WSService04
 * shares with it.
 */
@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSInvoiceOneAggiornaStatoFatturaWebSuiteWSFaultFaultFaultMessage extends Exception {

    /**
     * Stored as passed, with no null check.
     */
    private WebSuiteWSFault faultInfo;

    public IWSInvoiceOneAggiornaStatoFatturaWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Also chains the cause, which is available through getCause.
     */
    public IWSInvoiceOneAggiornaStatoFatturaWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public WebSuiteWSFault getFaultInfo() {
        return faultInfo;
    }
}
