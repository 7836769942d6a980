/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSService02 port. Authenticate checks the
 * credential against the accounts the stand-in keeps and issues a new token for the account.
 * InsertCustomers adds the customers it is sent to the studio's (see WebdeskServer.Customer) and
 * UpdateCustomer writes their tax code.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfManagedCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfUnmanagedCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Customer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ManagedCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.UnmanagedCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04AuthenticateWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import java.util.UUID;

import javax.jws.WebService;

@WebService(serviceName = "WSService02", portName = "BasicHttpBinding_IWSService021", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02")
public final class Service02 implements IWSService02 {

	private final WebdeskServer server;

	Service02(WebdeskServer server) {
		this.server = server;
	}

	@Override
	public String authenticate(Credential study) throws IWSService04AuthenticateWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account a = study == null ? null
				: server.account(WebdeskServer.value(study.getStudio()), WebdeskServer.value(study.getLogin()), WebdeskServer.value(study.getPassword()));
		if (a == null) {
			ObjectFactory of = new ObjectFactory();
			WebSuiteWSFault f = of.createWebSuiteWSFault();
			f.setCodeError(of.createWebSuiteWSFaultCodeError("401"));
			f.setMessage(of.createWebSuiteWSFaultMessage("Credenziali non valide"));
			throw new IWSService04AuthenticateWebSuiteWSFaultFaultFaultMessage("401", f);
		}
		String token = UUID.randomUUID().toString();
		server.tokens.put(token, a);
		return token;
	}

	// StudioCustomerList is called only by the registry import, which writes its print job with a
	// configuration no test holds: the stand-in refuses it, as Service04 does the operations no
	// command calls.
	@Override
	public it.wki.sispac.carrier.external.webdesk.wsservice04.StudioCustomerListResult studioCustomerList(Credential study,
			it.wki.sispac.carrier.external.webdesk.wsservice04.Filters filter,
			it.wki.sispac.carrier.external.webdesk.wsservice04.SortingSearch sorting, Integer page, Integer nRecord) {
		throw new javax.xml.ws.WebServiceException("StudioCustomerList: not provided by the WebDesk stand-in");
	}

	private WebSuiteWSFault fault(String code, String message) {
		ObjectFactory of = new ObjectFactory();
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(code));
		f.setMessage(of.createWebSuiteWSFaultMessage(message));
		return f;
	}

	/** The studio's customer with the code and kind, or null. */
	private WebdeskServer.Customer find(String studio, String code, boolean physical) {
		synchronized (server.customers) {
			for (WebdeskServer.Customer c : server.customers)
				if (c.studio.equals(studio) && c.code.equals(code) && c.physical == physical)
					return c;
		}
		return null;
	}

	/**
	 * Adds each customer not yet held (by code and kind) to the studio, with a new internal code;
	 * one already held, or without a code, is not included, with the reason.
	 */
	@Override
	public InsertCustomersResult insertCustomers(Credential study, ArrayOfCustomer customers, Boolean faultIfExist)
			throws IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = study == null ? null
				: server.account(WebdeskServer.value(study.getStudio()), WebdeskServer.value(study.getLogin()), WebdeskServer.value(study.getPassword()));
		if (me == null)
			throw new IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		ObjectFactory of = new ObjectFactory();
		ArrayOfManagedCustomer inserted = of.createArrayOfManagedCustomer();
		ArrayOfUnmanagedCustomer refused = of.createArrayOfUnmanagedCustomer();
		if (customers != null)
			for (Customer c : customers.getCustomer()) {
				String code = WebdeskServer.value(c.getMnemonicCode()), taxCode = WebdeskServer.value(c.getCodiceFiscale());
				boolean physical = c.getCustomerType() == CustomerType.PHYSICAL_PERSON;
				String reason = code == null || code.isEmpty() ? "Codice cliente mancante"
						: find(me.studio, code, physical) != null ? "Cliente gia' presente: " + code : null;
				if (reason != null) {
					if (Boolean.TRUE.equals(faultIfExist))
						throw new IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage("409", fault("409", reason));
					UnmanagedCustomer u = of.createUnmanagedCustomer();
					u.setCustomerDescription(of.createUnmanagedCustomerCustomerDescription(code));
					ArrayOfstring reasons = of.createArrayOfstring();
					reasons.getString().add(reason);
					u.setReasons(of.createUnmanagedCustomerReasons(reasons));
					refused.getUnmanagedCustomer().add(u);
					continue;
				}
				WebdeskServer.Customer held = server.addCustomer(me.studio, code, physical, taxCode);
				held.internalCode = UUID.randomUUID().toString();
				ManagedCustomer m = of.createManagedCustomer();
				m.setInternalCode(held.internalCode);
				m.setMnemonicCode(of.createManagedCustomerMnemonicCode(code));
				m.setCodiceFiscale(of.createManagedCustomerCodiceFiscale(taxCode));
				m.setCustomerType(c.getCustomerType());
				inserted.getManagedCustomer().add(m);
			}
		InsertCustomersResult r = of.createInsertCustomersResult();
		r.setInserted(of.createInsertCustomersResultInserted(inserted));
		r.setNotIncluded(of.createInsertCustomersResultNotIncluded(refused));
		return r;
	}

	/** Writes the tax code of the studio's customer with the code and kind sent; an unknown one is refused. */
	@Override
	public UnmanagedCustomer updateCustomer(Credential study, Customer customerData)
			throws IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = study == null ? null
				: server.account(WebdeskServer.value(study.getStudio()), WebdeskServer.value(study.getLogin()), WebdeskServer.value(study.getPassword()));
		if (me == null)
			throw new IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		String code = WebdeskServer.value(customerData.getMnemonicCode());
		WebdeskServer.Customer c = find(me.studio, code, customerData.getCustomerType() == CustomerType.PHYSICAL_PERSON);
		if (c == null)
			throw new IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Cliente non trovato: " + code));
		c.taxCode = WebdeskServer.value(customerData.getCodiceFiscale());
		// Always returns null once the tax code is written.
		return null;
	}
}
