/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSInvoiceOne port. AggiornaStatoFattura
 * writes the new state of each invoice of the studio that the stand-in holds and answers, per
 * invoice, whether it was updated or not found.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.invoiceone.AggiornaStatoFatturaResult;
import it.wki.sispac.carrier.external.webdesk.invoiceone.ArrayOfAggiornaStatoFatturaResult;
import it.wki.sispac.carrier.external.webdesk.invoiceone.ArrayOfInvoiceState;
import it.wki.sispac.carrier.external.webdesk.invoiceone.IWSInvoiceOne;
import it.wki.sispac.carrier.external.webdesk.invoiceone.IWSInvoiceOneAggiornaStatoFatturaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.invoiceone.InvoiceState;
import it.wki.sispac.carrier.external.webdesk.invoiceone.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import javax.jws.WebService;

@WebService(serviceName = "WSInvoiceOne", portName = "BasicHttpBinding_IWSInvoiceOne1", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.invoiceone.IWSInvoiceOne")
public final class InvoiceOne implements IWSInvoiceOne {

	private final WebdeskServer server;

	InvoiceOne(WebdeskServer server) {
		this.server = server;
	}

	@Override
	public ArrayOfAggiornaStatoFatturaResult aggiornaStatoFattura(Credential credential, ArrayOfInvoiceState invoices)
			throws IWSInvoiceOneAggiornaStatoFatturaWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = credential == null ? null
				: server.account(WebdeskServer.value(credential.getStudio()), WebdeskServer.value(credential.getLogin()),
						WebdeskServer.value(credential.getPassword()));
		if (me == null) {
			it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory f = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
			WebSuiteWSFault fault = f.createWebSuiteWSFault();
			fault.setCodeError(f.createWebSuiteWSFaultCodeError("401"));
			fault.setMessage(f.createWebSuiteWSFaultMessage("Credenziali non valide"));
			throw new IWSInvoiceOneAggiornaStatoFatturaWebSuiteWSFaultFaultFaultMessage("401", fault);
		}
		ObjectFactory of = new ObjectFactory();
		ArrayOfAggiornaStatoFatturaResult results = of.createArrayOfAggiornaStatoFatturaResult();
		if (invoices != null)
			for (InvoiceState s : invoices.getInvoiceState()) {
				String id = WebdeskServer.value(s.getInvoiceId());
				String key = me.studio + "/" + id;
				AggiornaStatoFatturaResult r = of.createAggiornaStatoFatturaResult();
				r.setInvoiceId(of.createAggiornaStatoFatturaResultInvoiceId(id));
				if (server.invoices.containsKey(key)) {
					server.invoices.put(key, s.getState() + " " + WebdeskServer.value(s.getSidStatusCode()) + " "
							+ WebdeskServer.value(s.getSidStatusMesagge()));
					r.setResultCode(of.createAggiornaStatoFatturaResultResultCode("0"));
					r.setMesagge(of.createAggiornaStatoFatturaResultMesagge("Stato aggiornato"));
				} else {
					r.setResultCode(of.createAggiornaStatoFatturaResultResultCode("404"));
					r.setMesagge(of.createAggiornaStatoFatturaResultMesagge("Fattura non trovata"));
				}
				results.getAggiornaStatoFatturaResult().add(r);
			}
		return results;
	}
}
