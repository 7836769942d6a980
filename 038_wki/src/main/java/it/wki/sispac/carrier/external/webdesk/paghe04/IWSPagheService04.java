package it.wki.sispac.carrier.external.webdesk.paghe04;

import javax.jws.WebService;

/**
 * SEI of the WSPagheService04 service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSPagheService04/01", name = "IWSPagheService04")
public interface IWSPagheService04 {

}
