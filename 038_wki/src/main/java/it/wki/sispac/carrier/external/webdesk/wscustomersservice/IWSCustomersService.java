package it.wki.sispac.carrier.external.webdesk.wscustomersservice;

import javax.jws.WebService;

/**
 * SEI of the WSCustomersService service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSCustomersService/01", name = "IWSCustomersService")
public interface IWSCustomersService {

}
