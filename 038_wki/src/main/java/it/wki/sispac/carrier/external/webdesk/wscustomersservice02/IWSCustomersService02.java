package it.wki.sispac.carrier.external.webdesk.wscustomersservice02;

import javax.jws.WebService;

/**
 * SEI of the WSCustomersService02 service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSCustomersService02/01", name = "IWSCustomersService02")
public interface IWSCustomersService02 {

}
