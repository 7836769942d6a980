package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import javax.jws.WebService;

/**
 * SEI of the WSFamiliariPaghe02 service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSFamiliariPaghe02/01", name = "IWSFamiliariPaghe02")
public interface IWSFamiliariPaghe02 {

}
