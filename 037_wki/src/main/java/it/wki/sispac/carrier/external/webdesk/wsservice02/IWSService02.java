package it.wki.sispac.carrier.external.webdesk.wsservice02;

import javax.jws.WebService;

/**
 * SEI of the WSService02 service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/services/02", name = "IWSService02")
public interface IWSService02 {

}
