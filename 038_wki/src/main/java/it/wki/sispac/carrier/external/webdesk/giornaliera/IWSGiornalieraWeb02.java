package it.wki.sispac.carrier.external.webdesk.giornaliera;

import javax.jws.WebService;

/**
 * SEI of the WSGiornalieraWeb02 service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSGiornalieraWeb02/01", name = "IWSGiornalieraWeb02")
public interface IWSGiornalieraWeb02 {

}
