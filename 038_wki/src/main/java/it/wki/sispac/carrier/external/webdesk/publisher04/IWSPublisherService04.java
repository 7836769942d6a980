package it.wki.sispac.carrier.external.webdesk.publisher04;

import javax.jws.WebService;

/**
 * SEI of the WSPublisherService04 service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSPublisherService04/01", name = "IWSPublisherService04")
public interface IWSPublisherService04 {

}
