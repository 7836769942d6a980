package it.wki.sispac.carrier.external.webdesk.wscustomersservice02;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * SEI of the WSCustomersService02 service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSCustomersService02/01", name = "IWSCustomersService02")
public interface IWSCustomersService02 {

    @WebMethod(operationName = "InsertCustomers", action = "http://wki.weboffice.eu/WSCustomersService02/01/IWSCustomersService02/InsertCustomers")
    @WebResult(name = "InsertCustomersResult", targetNamespace = "http://wki.weboffice.eu/WSCustomersService02/01")
    public InsertCustomersResult insertCustomers(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/WSCustomersService02/01")
        Credential study,
        @WebParam(name = "customers", targetNamespace = "http://wki.weboffice.eu/WSCustomersService02/01")
        ArrayOfCustomerModules customers)
        throws IWSCustomersService02InsertCustomersWebSuiteWSFaultFaultFaultMessage
    ;

}
