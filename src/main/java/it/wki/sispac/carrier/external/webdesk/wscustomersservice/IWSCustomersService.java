package it.wki.sispac.carrier.external.webdesk.wscustomersservice;

import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * SEI of the WSCustomersService service. The Carrier builds its port and calls no operation of it;
 * a port needs one, so InsertCustomers is declared, the operation its successor
 * WSCustomersService02 keeps (there with the customers' modules), on the WSService04 data contract.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSCustomersService/01", name = "IWSCustomersService")
public interface IWSCustomersService {

    /**
     * The SOAP action and the result and parameter element names are what goes on the wire in this
     * service's namespace. They must match the server's WSDL. The fault type is the WSService04
     * one because this service shares that data contract.
     */
    @WebMethod(operationName = "InsertCustomers", action = "http://wki.weboffice.eu/WSCustomersService/01/IWSCustomersService/InsertCustomers")
    @WebResult(name = "InsertCustomersResult", targetNamespace = "http://wki.weboffice.eu/WSCustomersService/01")
    public InsertCustomersResult insertCustomers(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/WSCustomersService/01")
        Credential study,
        @WebParam(name = "customers", targetNamespace = "http://wki.weboffice.eu/WSCustomersService/01")
        ArrayOfCustomer customers)
        throws IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage
    ;

}
