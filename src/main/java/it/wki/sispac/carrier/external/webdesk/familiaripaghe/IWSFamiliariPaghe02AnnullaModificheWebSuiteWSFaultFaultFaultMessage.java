/*
 * Checked exception raised when AnnullaModifiche answers with a SOAP fault; it holds the fault's
 * WebSuiteWSFault detail.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import javax.xml.ws.WebFault;

/**
 * The service's fault for AnnullaModifiche; its detail is the WebSuiteWSFault WSService04
 * shares with it.
 */
@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage extends Exception {

    /**
     * The detail bean read from the fault. Its element name is the same as in the other
     * operations' faults, so only the operation that threw tells them apart.
     */
    private WebSuiteWSFault faultInfo;

    public IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * The JAX-WS fault pattern requires this accessor, and callers get the detail from it.
     */
    public WebSuiteWSFault getFaultInfo() {
        return faultInfo;
    }
}
