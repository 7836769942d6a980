/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSCustomerServiceGenyaInvoice port.
 * ExtendCustomer4GenyaInvoicing checks the credential, finds the studio's customer the filter selects
 * (mnemonic code and kind), keeps the extra information it is sent for Genya Invoicing (tax regime,
 * recipient code, certified mail, bank account) and answers the customer's internal code.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.genyainvoice.CustomerExtraInfo4GenyaInvoicing;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.CustomerServiceGenyaInvoicingOutput;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.IWSCustomerServiceGenyaInvoice;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.IWSCustomerServiceGenyaInvoiceExtendCustomer4GenyaInvoicingWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;

@WebService(serviceName = "WSCustomerServiceGenyaInvoice", portName = "BasicHttpBinding_IWSCustomerServiceGenyaInvoice1", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.genyainvoice.IWSCustomerServiceGenyaInvoice")
public final class GenyaInvoice implements IWSCustomerServiceGenyaInvoice {

	private final WebdeskServer server;
	/** The extra information of the customers extended, by "studio/customer code": field name -> value. */
	public final Map<String, Map<String, String>> extended = new ConcurrentHashMap<String, Map<String, String>>();

	GenyaInvoice(WebdeskServer server) {
		this.server = server;
	}

	private static IWSCustomerServiceGenyaInvoiceExtendCustomer4GenyaInvoicingWebSuiteWSFaultFaultFaultMessage fault(String code, String message) {
		ObjectFactory of = new ObjectFactory();
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(code));
		f.setMessage(of.createWebSuiteWSFaultMessage(message));
		return new IWSCustomerServiceGenyaInvoiceExtendCustomer4GenyaInvoicingWebSuiteWSFaultFaultFaultMessage(code, f);
	}

	@Override
	public CustomerServiceGenyaInvoicingOutput extendCustomer4GenyaInvoicing(Credential credential, CustomersFilter customer,
			CustomerExtraInfo4GenyaInvoicing extraInfo) throws IWSCustomerServiceGenyaInvoiceExtendCustomer4GenyaInvoicingWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = credential == null ? null
				: server.account(WebdeskServer.value(credential.getStudio()), WebdeskServer.value(credential.getLogin()),
						WebdeskServer.value(credential.getPassword()));
		if (me == null)
			throw fault("401", "Credenziali non valide");
		FiltroClienteCodice byCode = customer == null || customer.getSelezionaPerCodice() == null ? null : customer.getSelezionaPerCodice().getValue();
		String code = byCode == null ? null : WebdeskServer.value(byCode.getCodiceMnemonico());
		WebdeskServer.Customer c = code == null ? null : server.customer(me.studio, code);
		if (c == null || byCode.getTipoSoggetto() != (c.physical ? CustomerType.PHYSICAL_PERSON : CustomerType.LEGAL_PERSON))
			throw fault("404", "Cliente non trovato: " + code);
		if (extraInfo == null)
			throw fault("400", "Informazioni aggiuntive mancanti");
		Map<String, String> info = new LinkedHashMap<String, String>();
		put(info, "RegimeFiscale", WebdeskServer.value(extraInfo.getRegimeFiscale()));
		put(info, "CodiceDestinatario", WebdeskServer.value(extraInfo.getCodiceDestinatario()));
		put(info, "Pec", WebdeskServer.value(extraInfo.getPec()));
		put(info, "Iban", WebdeskServer.value(extraInfo.getIban()));
		extended.put(me.studio + "/" + code, info);
		if (c.internalCode == null)
			c.internalCode = UUID.randomUUID().toString();
		ObjectFactory of = new ObjectFactory();
		CustomerServiceGenyaInvoicingOutput out = of.createCustomerServiceGenyaInvoicingOutput();
		out.setInternalCode(of.createCustomerServiceGenyaInvoicingOutputInternalCode(c.internalCode));
		return out;
	}

	private static void put(Map<String, String> info, String name, String value) {
		if (value != null)
			info.put(name, value);
	}
}
