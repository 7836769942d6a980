/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSService02 port. Authenticate checks the
 * credential against the accounts the stand-in keeps and issues a new token for the account.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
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

	// The customer-registry operations are declared for the registry connector, which no connector
	// name reaches yet: the stand-in refuses them, as Service04 does the operations no command calls.
	@Override
	public it.wki.sispac.carrier.external.webdesk.wsservice04.StudioCustomerListResult studioCustomerList(Credential study,
			it.wki.sispac.carrier.external.webdesk.wsservice04.Filters filter,
			it.wki.sispac.carrier.external.webdesk.wsservice04.SortingSearch sorting, Integer page, Integer nRecord) {
		throw new javax.xml.ws.WebServiceException("StudioCustomerList: not provided by the WebDesk stand-in");
	}

	@Override
	public it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult insertCustomers(Credential study,
			it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfCustomer customers, Boolean faultIfExist) {
		throw new javax.xml.ws.WebServiceException("InsertCustomers: not provided by the WebDesk stand-in");
	}

	@Override
	public it.wki.sispac.carrier.external.webdesk.wsservice04.UnmanagedCustomer updateCustomer(Credential study,
			it.wki.sispac.carrier.external.webdesk.wsservice04.Customer customerData) {
		throw new javax.xml.ws.WebServiceException("UpdateCustomer: not provided by the WebDesk stand-in");
	}
}
