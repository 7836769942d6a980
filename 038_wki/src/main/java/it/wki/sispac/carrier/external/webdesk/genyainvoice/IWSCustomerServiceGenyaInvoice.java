package it.wki.sispac.carrier.external.webdesk.genyainvoice;

import javax.jws.WebService;

/**
 * SEI of the WSCustomerServiceGenyaInvoice service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSCustomerServiceGenyaInvoice/01", name = "IWSCustomerServiceGenyaInvoice")
public interface IWSCustomerServiceGenyaInvoice {

}
