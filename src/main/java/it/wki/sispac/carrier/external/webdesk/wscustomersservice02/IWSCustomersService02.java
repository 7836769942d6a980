package it.wki.sispac.carrier.external.webdesk.wscustomersservice02;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSCustomersService02 service. Only the operations the Carrier calls are declared; the
 * credential, the insert result and the fault are the types WSService04 shares with it.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSCustomersService02/01", name = "IWSCustomersService02")
@XmlSeeAlso({
    // Adds this package's ObjectFactory to the JAXB context built for the port, so the types and
    // element declarations it registers can be marshalled. Unlike IWSCustomersService, the fault
    // thrown here is this package's own class.
    ObjectFactory.class
})
public interface IWSCustomersService02 {

    /**
     * Inserts the customers, each with the modules it is enabled to.
     */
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
