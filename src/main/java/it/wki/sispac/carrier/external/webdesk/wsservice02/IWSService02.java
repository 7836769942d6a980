/*
 * JAX-WS service endpoint interface for four WebSuite operations: authenticate returns a token
 * string, studioCustomerList pages through the studio's customers, insertCustomers adds a batch
 * and updateCustomer changes one customer. Every operation takes the Credential as its study
 * parameter, so each call carries its own credential and nothing in the interface links one call
 * to the next. Parameters, results and faults all come from the wsservice04 package, and each
 * operation throws its own fault class from there. Page, nRecord and faultIfExist are boxed, so
 * null can be passed, and the service decides how it treats an absent value.
 */
package it.wki.sispac.carrier.external.webdesk.wsservice02;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04AuthenticateWebSuiteWSFaultFaultFaultMessage;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSService02 service. Only the operations the Carrier calls are declared; the
 * credential and the fault are the types WSService04 shares with it.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/services/02", name = "IWSService02")
@XmlSeeAlso({
    // Points JAXB to the wsservice04 factory, because every type these operations exchange lives
    // in that package. The context built for the port then includes whatever that factory
    // registers, and the JAXBElement-typed fields of shared types such as Credential bind only
    // against element declarations known to that context. A type from another package added to a
    // signature may need its own factory listed here too.
    it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory.class
})
public interface IWSService02 {

    /**
     * Signs in with the credential and returns the token that opens Webdesk's direct access.
     */
    @WebMethod(operationName = "Authenticate", action = "http://wki.weboffice.eu/services/02/IWSService02/Authenticate")
    @WebResult(name = "AuthenticateResult", targetNamespace = "http://wki.weboffice.eu/services/02")
    public String authenticate(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/02")
        Credential study)
        throws IWSService04AuthenticateWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * One page of the studio's customers matching the filter (page 1 of nRecord records, say).
     */
    @WebMethod(operationName = "StudioCustomerList", action = "http://wki.weboffice.eu/services/02/IWSService02/StudioCustomerList")
    @WebResult(name = "StudioCustomerListResult", targetNamespace = "http://wki.weboffice.eu/services/02")
    public it.wki.sispac.carrier.external.webdesk.wsservice04.StudioCustomerListResult studioCustomerList(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/02")
        Credential study,
        @WebParam(name = "filter", targetNamespace = "http://wki.weboffice.eu/services/02")
        it.wki.sispac.carrier.external.webdesk.wsservice04.Filters filter,
        @WebParam(name = "sorting", targetNamespace = "http://wki.weboffice.eu/services/02")
        it.wki.sispac.carrier.external.webdesk.wsservice04.SortingSearch sorting,
        @WebParam(name = "page", targetNamespace = "http://wki.weboffice.eu/services/02")
        Integer page,
        @WebParam(name = "nRecord", targetNamespace = "http://wki.weboffice.eu/services/02")
        Integer nRecord)
        throws it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04StudioCustomerListWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Inserts the customers; the result lists the ones inserted and the ones left out, with why.
     */
    @WebMethod(operationName = "InsertCustomers", action = "http://wki.weboffice.eu/services/02/IWSService02/InsertCustomers")
    @WebResult(name = "InsertCustomersResult", targetNamespace = "http://wki.weboffice.eu/services/02")
    public it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult insertCustomers(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/02")
        Credential study,
        @WebParam(name = "customers", targetNamespace = "http://wki.weboffice.eu/services/02")
        it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfCustomer customers,
        @WebParam(name = "faultIfExist", targetNamespace = "http://wki.weboffice.eu/services/02")
        Boolean faultIfExist)
        throws it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Updates one customer, found by its internal code.
     */
    @WebMethod(operationName = "UpdateCustomer", action = "http://wki.weboffice.eu/services/02/IWSService02/UpdateCustomer")
    @WebResult(name = "UpdateCustomerResult", targetNamespace = "http://wki.weboffice.eu/services/02")
    public it.wki.sispac.carrier.external.webdesk.wsservice04.UnmanagedCustomer updateCustomer(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/services/02")
        Credential study,
        @WebParam(name = "customerData", targetNamespace = "http://wki.weboffice.eu/services/02")
        it.wki.sispac.carrier.external.webdesk.wsservice04.Customer customerData)
        throws it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage
    ;

}
