/*
 * Raises the SOAP fault of the PubblicaDocumentoConCreazioneCustomerEmployee operation as a
 * checked exception that carries both the fault text and the decoded WebSuiteWSFault detail. The
 * JAX-WS runtime fills it through a constructor and reads the detail through getFaultInfo, so
 * their signatures must not change.
 */
package it.wki.sispac.carrier.external.webdesk.paghe04;

import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import javax.xml.ws.WebFault;

/**
 * Checked exception for PubblicaDocumentoConCreazioneCustomerEmployee of WSPagheService04; the fault detail is the WebSuite fault of the
 * shared data contract.
 */
@WebFault(name = "WebSuiteWSFault", targetNamespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services")
public class IWSPagheService04PubblicaDocumentoConCreazioneCustomerEmployeeWebSuiteWSFaultFaultFaultMessage
    extends Exception
{

    /**
     * Assigned once by a constructor and never changed; null when null was passed.
     */
    private WebSuiteWSFault faultInfo;

    public IWSPagheService04PubblicaDocumentoConCreazioneCustomerEmployeeWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public IWSPagheService04PubblicaDocumentoConCreazioneCustomerEmployeeWebSuiteWSFaultFaultFaultMessage(String message, WebSuiteWSFault faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public WebSuiteWSFault getFaultInfo() {
        return faultInfo;
    }

}
