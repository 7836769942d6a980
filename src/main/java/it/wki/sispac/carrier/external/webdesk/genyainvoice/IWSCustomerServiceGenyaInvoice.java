package it.wki.sispac.carrier.external.webdesk.genyainvoice;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSCustomerServiceGenyaInvoice service. Only the operations the Carrier calls are declared; the
 * credential, the customer filter and the fault are the types WSService04 shares with it.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSCustomerServiceGenyaInvoice/01", name = "IWSCustomerServiceGenyaInvoice")
@XmlSeeAlso({
    // Brings this package's factory into the JAXB context of the port. The @XmlElementRef fields
    // of CustomerExtraInfo4GenyaInvoicing and CustomerServiceGenyaInvoicingOutput need matching
    // element declarations in a factory the context sees, or they cannot be bound.
    ObjectFactory.class
})
public interface IWSCustomerServiceGenyaInvoice {

    /**
     * Adds to the customer the filter selects the extra information Genya Invoicing needs; answers the customer's internal code.
     */
    @WebMethod(operationName = "ExtendCustomer4GenyaInvoicing", action = "http://wki.weboffice.eu/WSCustomerServiceGenyaInvoice/01/IWSCustomerServiceGenyaInvoice/ExtendCustomer4GenyaInvoicing")
    @WebResult(name = "ExtendCustomer4GenyaInvoicingResult", targetNamespace = "http://wki.weboffice.eu/WSCustomerServiceGenyaInvoice/01")
    public CustomerServiceGenyaInvoicingOutput extendCustomer4GenyaInvoicing(
        @WebParam(name = "credential", targetNamespace = "http://wki.weboffice.eu/WSCustomerServiceGenyaInvoice/01")
        Credential credential,
        @WebParam(name = "customer", targetNamespace = "http://wki.weboffice.eu/WSCustomerServiceGenyaInvoice/01")
        CustomersFilter customer,
        @WebParam(name = "extraInfo", targetNamespace = "http://wki.weboffice.eu/WSCustomerServiceGenyaInvoice/01")
        CustomerExtraInfo4GenyaInvoicing extraInfo)
        throws IWSCustomerServiceGenyaInvoiceExtendCustomer4GenyaInvoicingWebSuiteWSFaultFaultFaultMessage
    ;
}
