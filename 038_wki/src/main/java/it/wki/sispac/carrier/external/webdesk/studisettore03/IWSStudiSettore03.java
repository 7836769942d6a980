package it.wki.sispac.carrier.external.webdesk.studisettore03;

import javax.jws.WebService;

/**
 * SEI of the WSStudiSettore03 service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSStudiSettore03/01", name = "IWSStudiSettore03")
public interface IWSStudiSettore03 {

}
