package it.wki.sispac.carrier.external.webdesk.wsservice03;

import javax.jws.WebService;

/**
 * SEI of the WSService03 service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/services/03", name = "IWSService03")
public interface IWSService03 {

}
