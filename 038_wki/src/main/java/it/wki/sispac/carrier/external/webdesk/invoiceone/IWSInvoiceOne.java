package it.wki.sispac.carrier.external.webdesk.invoiceone;

import javax.jws.WebService;

/**
 * SEI of the WSInvoiceOne service. Only the operations the Carrier calls are declared.
 */
@WebService(targetNamespace = "http://wki.weboffice.eu/WSInvoiceOne/01", name = "IWSInvoiceOne")
public interface IWSInvoiceOne {

}
