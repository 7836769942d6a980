package it.wki.sispac.carrier.external.webdesk.employeeservice;

import javax.jws.WebService;

/**
 * SEI of the WSEmployeeService service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSEmployeeService/01", name = "IWSEmployeeService")
public interface IWSEmployeeService {

}
