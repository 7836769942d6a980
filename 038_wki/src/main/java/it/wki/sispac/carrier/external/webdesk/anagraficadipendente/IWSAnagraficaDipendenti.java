package it.wki.sispac.carrier.external.webdesk.anagraficadipendente;

import javax.jws.WebService;

/**
 * SEI of the WSAnagraficaDipendenti service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSAnagraficaDipendenti/01", name = "IWSAnagraficaDipendenti")
public interface IWSAnagraficaDipendenti {

}
