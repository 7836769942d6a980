package it.wki.sispac.carrier.external.webdesk.employeeservice;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * SEI of the WSEmployeeService service. Only the operations the Carrier calls are declared; the
 * credential is the type WSService04 shares with it.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSEmployeeService/01", name = "IWSEmployeeService")
@XmlSeeAlso({
    // Adds this package's ObjectFactory to the JAXB context built for these operations. Cessazione
    // maps a WebSuiteWSFault to its own checked exception. Abilita declares none, so any SOAP
    // fault it returns reaches the caller as a runtime SOAPFaultException.
    ObjectFactory.class
})
public interface IWSEmployeeService {

    /**
     * Terminates the employee (identified by employer and tax code or registration number) on the
     * given date.
     */
    @WebMethod(operationName = "Cessazione", action = "http://wki.weboffice.eu/WSEmployeeService/01/IWSEmployeeService/Cessazione")
    public void cessazione(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/WSEmployeeService/01")
        Credential study,
        @WebParam(name = "dipendente", targetNamespace = "http://wki.weboffice.eu/WSEmployeeService/01")
        IdentificaDipendente dipendente,
        @WebParam(name = "dataCessazione", targetNamespace = "http://wki.weboffice.eu/WSEmployeeService/01")
        String dataCessazione)
        throws IWSEmployeeServiceCessazioneWebSuiteWSFaultFaultFaultMessage
    ;

    /**
     * Enables a terminated employee again.
     */
    @WebMethod(operationName = "Abilita", action = "http://wki.weboffice.eu/WSEmployeeService/01/IWSEmployeeService/Abilita")
    public void abilita(
        @WebParam(name = "study", targetNamespace = "http://wki.weboffice.eu/WSEmployeeService/01")
        Credential study,
        @WebParam(name = "dipendente", targetNamespace = "http://wki.weboffice.eu/WSEmployeeService/01")
        IdentificaDipendente dipendente)
    ;

}
