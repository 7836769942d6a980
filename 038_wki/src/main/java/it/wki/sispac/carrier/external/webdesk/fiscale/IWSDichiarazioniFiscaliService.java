package it.wki.sispac.carrier.external.webdesk.fiscale;

import javax.jws.WebService;

/**
 * SEI of the WSDichiarazioniFiscaliService service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSDichiarazioniFiscaliService/01", name = "IWSDichiarazioniFiscaliService")
public interface IWSDichiarazioniFiscaliService {

}
