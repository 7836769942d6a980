/*
 * Service endpoint interface for the invoice-state service. JAX-WS builds a proxy for it, maps the
 * parameters to namespace-qualified request elements, and turns a SOAP fault into the checked
 * fault exception declared on the operation.
 */
package it.wki.sispac.carrier.external.webdesk.invoiceone;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSInvoiceOne service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSInvoiceOne/01", name = "IWSInvoiceOne")
@XmlSeeAlso({
    // Both ObjectFactory classes are listed so the JAXB context also knows types from the other
    // package, such as Credential and the fault detail.
    ObjectFactory.class,
    it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory.class
})
public interface IWSInvoiceOne {

    /**
     * Updates the state of the invoices and returns one outcome per invoice.
     */
    @WebMethod(operationName = "AggiornaStatoFattura", action = "http://wki.weboffice.eu/WSInvoiceOne/01/IWSInvoiceOne/AggiornaStatoFattura")
    @WebResult(name = "AggiornaStatoFatturaResult", targetNamespace = "http://wki.weboffice.eu/WSInvoiceOne/01")
    public ArrayOfAggiornaStatoFatturaResult aggiornaStatoFattura(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSInvoiceOne/01")
        Credential credential,
        @WebParam(name = "invoices", targetNamespace = "http://wki.weboffice.eu/WSInvoiceOne/01")
        ArrayOfInvoiceState invoices)
        throws IWSInvoiceOneAggiornaStatoFatturaWebSuiteWSFaultFaultFaultMessage
    ;

}
