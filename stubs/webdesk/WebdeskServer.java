/*
 * Stand-in for the WebDesk SOAP services, which cannot be had: a JAX-WS Endpoint.publish of the
 * Carrier's own service interfaces on this machine, written from the calls the Carrier makes. It
 * keeps in memory the studios' accounts (studio, login, password, first and last name) and customers
 * (code, tax code, fulfilment counters), invoices and expense attachments it is given and the activities it is sent,
 * the customers' documents it is given or that are published to it (see Documents), the customers
 * the registry connector inserts (Service02, CustomersService) and the sector studies it is sent
 * (StudiSettore03), checks the
 * credential of every call against the accounts and answers from what it keeps. Operations no Carrier
 * command calls are not provided.
 *
 * The Carrier takes the service addresses from WebdeskEnvironment (https://<host>/Services/...):
 * the stand-in serves HTTPS on port 443 with a self-signed certificate for those hosts, and writes
 * into <dir> the two settings the Carrier's JVM reads to reach it: a hosts file that maps the
 * environments' hosts to this machine (-Djdk.net.hosts.file=<dir>/hosts) and a trust store with
 * its certificate (-Djavax.net.ssl.trustStore=<dir>/webdesk.jks, password "webdesk").
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.webdesk.WebdeskServer <dir> <studio:login:password:nome:cognome>...
 */
package stubs.webdesk;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.webdesk.trusting.ArrayOfTrustedOperator;
import it.wki.sispac.carrier.external.webdesk.trusting.Credential;
import it.wki.sispac.carrier.external.webdesk.trusting.IWSOperatorTrustingService;
import it.wki.sispac.carrier.external.webdesk.trusting.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.trusting.TrustedOperator;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.jws.WebService;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPFactory;
import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.SOAPFaultException;

import com.sun.net.httpserver.HttpsServer;

public final class WebdeskServer {

	/** The hosts of the WebdeskEnvironment constants. */
	static final String[] HOSTS = { "cloud.portal.example", "hd.portal.example", "hd1.portal.example",
			"fix.portal.example", "devtest.portal.example", "www.portal.example" };
	static final String STORE_PASSWORD = "webdesk";

	/** One account: studio, login, password, first name, last name. */
	static final class Account {
		final String studio, login, password, nome, cognome;

		Account(String spec) {
			String[] f = spec.split(":", -1);
			if (f.length != 5)
				throw new IllegalArgumentException("account studio:login:password:nome:cognome, not " + spec);
			studio = f[0];
			login = f[1];
			password = f[2];
			nome = f[3];
			cognome = f[4];
		}
	}

	private final List<Account> accounts = new ArrayList<Account>();
	private HttpsServer server;

	/** A customer of a studio: its code, kind, tax code, activities and fulfilment counters. */
	public static final class Customer {
		final String studio, code;
		/** The tax code, and the internal code InsertCustomers gave (null for one added here). */
		volatile String taxCode, internalCode;
		final boolean physical;
		final List<Service04.Activity> activities = new ArrayList<Service04.Activity>();
		final List<int[]> news = new ArrayList<int[]>();
		final List<String> newsNames = new ArrayList<String>();
		/** The employees: {registration number, tax code, termination date or null}. */
		final List<String[]> employees = new ArrayList<String[]>();

		Customer(String studio, String code, boolean physical, String taxCode) {
			this.studio = studio;
			this.code = code;
			this.physical = physical;
			this.taxCode = taxCode;
		}

		/** A fulfilment counter: code, name, number of news, year, state. */
		public Customer addNews(int fulfilment, String name, int count, int year, int state) {
			synchronized (this) {
				news.add(new int[] { fulfilment, count, year, state });
				newsNames.add(name);
			}
			return this;
		}

		/** An active employee of the customer. */
		public synchronized Customer addEmployee(String matricola, String taxCode) {
			employees.add(new String[] { matricola, taxCode, null });
			return this;
		}

		/** The termination date recorded for the employee with the tax code, or null while active. */
		public synchronized String terminationDate(String taxCode) {
			for (String[] e : employees)
				if (e[1].equals(taxCode))
					return e[2];
			return null;
		}

		/** The activities written for the customer, as "ateco description main" lines. */
		public synchronized List<String> activities() {
			List<String> l = new ArrayList<String>();
			for (Service04.Activity a : activities)
				l.add(a.toString());
			return l;
		}
	}

	final List<Customer> customers = new ArrayList<Customer>();
	/** The invoices, by "studio/id", with their state ("state sid-code sid-message", or "" if none yet). */
	final Map<String, String> invoices = new ConcurrentHashMap<String, String>();

	public void addInvoice(String studio, String id) {
		invoices.put(studio + "/" + id, "");
	}

	public String invoiceState(String studio, String id) {
		return invoices.get(studio + "/" + id);
	}

	/** An attachment of a deductible expense: studio, code, id, file name and bytes. */
	static final class Attachment {
		final String studio, id, fileName;
		final byte[] bytes;

		Attachment(String studio, String id, String fileName, byte[] bytes) {
			this.studio = studio;
			this.id = id;
			this.fileName = fileName;
			this.bytes = bytes;
		}
	}

	/** The attachments, by "studio/code". */
	final Map<String, Attachment> attachments = new ConcurrentHashMap<String, Attachment>();

	public void addAttachment(String studio, String code, String fileName, byte[] bytes) {
		attachments.put(studio + "/" + code, new Attachment(studio, java.util.UUID.randomUUID().toString(), fileName, bytes));
	}

	/** The customers' documents. */
	public final Documents documents = new Documents();
	/** The segment size the publisher and download ports announce (GetBufferSize). */
	public volatile int bufferSize = 1024 * 1000;

	/** The studio's customer with the code, or null. */
	public Customer customer(String studio, String code) {
		synchronized (customers) {
			for (Customer c : customers)
				if (c.studio.equals(studio) && c.code.equals(code))
					return c;
		}
		return null;
	}

	/** The WSCustomersService port: InsertCustomers adds the customers as WSService02's does. */
	@WebService(serviceName = "WSCustomersService", portName = "BasicHttpBinding_IWSCustomersService1", targetNamespace = "http://tempuri.org/",
			endpointInterface = "it.wki.sispac.carrier.external.webdesk.wscustomersservice.IWSCustomersService")
	public static final class CustomersService implements it.wki.sispac.carrier.external.webdesk.wscustomersservice.IWSCustomersService {
		private final Service02 service02;

		CustomersService(WebdeskServer server) {
			service02 = new Service02(server);
		}

		@Override
		public it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult insertCustomers(
				it.wki.sispac.carrier.external.webdesk.wsservice04.Credential study, it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfCustomer customers)
				throws it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage {
			return service02.insertCustomers(study, customers, false);
		}
	}

	/** The deductible-expense attachments' and family units' port (WSDichiarazioniFiscaliService). */
	public final DichiarazioniFiscali fiscale = new DichiarazioniFiscali(this);
	/** The customers' sector studies (WSStudiSettore03). */
	public final StudiSettore03 studiSettore = new StudiSettore03(this);
	/** The customers extended for Genya Invoicing (WSCustomerServiceGenyaInvoice). */
	public final GenyaInvoice genyaInvoice = new GenyaInvoice(this);
	/** The households of the customers' employees for the payroll (WSFamiliariPaghe02). */
	public final FamiliariPaghe familiariPaghe = new FamiliariPaghe(this);
	/** The customers' daily attendance sheets (WSGiornalieraWeb02). */
	public final GiornalieraWeb02 giornaliera = new GiornalieraWeb02(this);
	/** The customers' employee registries (WSAnagraficaDipendenti). */
	public final AnagraficaDipendenti anagrafica = new AnagraficaDipendenti(this);

	/** The tokens Authenticate issued, and whose they are. */
	final Map<String, Account> tokens = new ConcurrentHashMap<String, Account>();

	public Customer addCustomer(String studio, String code, boolean physical, String taxCode) {
		Customer c = new Customer(studio, code, physical, taxCode);
		synchronized (customers) {
			customers.add(c);
		}
		return c;
	}

	/** Finds the account the credential names, or null. */
	Account account(String studio, String login, String password) {
		synchronized (accounts) {
			for (Account a : accounts)
				if (a.studio.equals(studio) && a.login.equals(login) && a.password.equals(password))
					return a;
		}
		return null;
	}

	/** Finds the account the credential names, or answers with the service's fault. */
	Account signIn(Credential c) {
		Account a = account(value(c == null ? null : c.getStudio()), value(c == null ? null : c.getLogin()),
				value(c == null ? null : c.getPassword()));
		if (a == null)
			throw fault("401", "Credenziali non valide");
		return a;
	}

	static String value(JAXBElement<String> e) {
		return (e == null || e.isNil()) ? null : e.getValue();
	}

	private static SOAPFaultException fault(String code, String message) {
		try {
			return new SOAPFaultException(SOAPFactory.newInstance().createFault(code + " - " + message,
					new QName("http://schemas.xmlsoap.org/soap/envelope/", "Client")));
		} catch (javax.xml.soap.SOAPException x) {
			throw new IllegalStateException(x);
		}
	}

	@WebService(serviceName = "WSOperatorTrustingService", portName = "BasicHttpBinding_IWSOperatorTrustingService1",
			targetNamespace = "http://tempuri.org/",
			endpointInterface = "it.wki.sispac.carrier.external.webdesk.trusting.IWSOperatorTrustingService")
	public static final class OperatorTrusting implements IWSOperatorTrustingService {
		private final WebdeskServer server;

		OperatorTrusting(WebdeskServer server) {
			this.server = server;
		}

		/** The operators of the studio the credential signs in to, in the order they were given. */
		@Override
		public ArrayOfTrustedOperator getOfficeOperators(Credential credential) {
			Account me = server.signIn(credential);
			ObjectFactory of = new ObjectFactory();
			ArrayOfTrustedOperator result = of.createArrayOfTrustedOperator();
			synchronized (server.accounts) {
				for (Account a : server.accounts) {
					if (!a.studio.equals(me.studio))
						continue;
					TrustedOperator t = of.createTrustedOperator();
					t.setNome(of.createTrustedOperatorNome(a.nome));
					t.setCognome(of.createTrustedOperatorCognome(a.cognome));
					t.setLogin(of.createTrustedOperatorLogin(a.login));
					result.getTrustedOperator().add(t);
				}
			}
			return result;
		}
	}

	/**
	 * Writes the certificate, trust store and hosts file into dir and serves the services on
	 * port 443 of this machine.
	 */
	public static WebdeskServer start(File dir, String... accountSpecs) throws Exception {
		WebdeskServer ws = new WebdeskServer();
		for (String spec : accountSpecs)
			ws.accounts.add(new Account(spec));
		dir.mkdirs();
		LocalHttps.writeHosts(dir, HOSTS);
		ws.server = LocalHttps.create(new File(dir, "webdesk.jks"), STORE_PASSWORD, new InetSocketAddress("127.0.0.1", 443), HOSTS);
		ws.server.setExecutor(Executors.newCachedThreadPool());
		Endpoint.create(new OperatorTrusting(ws)).publish(ws.server.createContext("/Services/WSOperatorTrustingService.svc"));
		Endpoint.create(new Service02(ws)).publish(ws.server.createContext("/Services/WSService02.svc"));
		Endpoint.create(new InvoiceOne(ws)).publish(ws.server.createContext("/Services/WSInvoiceOne.svc"));
		Endpoint.create(ws.fiscale).publish(ws.server.createContext("/Services/WSDichiarazioniFiscaliService.svc"));
		Endpoint.create(new Service04(ws)).publish(ws.server.createContext("/Services/WSService04.svc"));
		Endpoint.create(new PublisherService04(ws)).publish(ws.server.createContext("/Services/WSPublisherService04.svc"));
		Endpoint.create(new DownloadDoc6(ws)).publish(ws.server.createContext("/Services/WSDownloadDoc6.svc"));
		ws.server.createContext("/Services/Download/", ws.documents);
		Endpoint.create(new EmployeeService(ws)).publish(ws.server.createContext("/Services/WSEmployeeService.svc"));
		Endpoint.create(new CustomersService(ws)).publish(ws.server.createContext("/Services/WSCustomersService.svc"));
		Endpoint.create(ws.studiSettore).publish(ws.server.createContext("/Services/WSStudiSettore03.svc"));
		Endpoint.create(ws.genyaInvoice).publish(ws.server.createContext("/Services/WSCustomerServiceGenyaInvoice.svc"));
		Endpoint.create(ws.familiariPaghe).publish(ws.server.createContext("/Services/WSFamiliariPaghe02.svc"));
		Endpoint.create(ws.giornaliera).publish(ws.server.createContext("/Services/WSGiornalieraWeb02.svc"));
		Endpoint.create(ws.anagrafica).publish(ws.server.createContext("/Services/WSAnagraficaDipendenti.svc"));
		ws.server.start();
		return ws;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: WebdeskServer <dir> <studio:login:password:nome:cognome>...");
			System.exit(1);
		}
		String[] specs = new String[args.length - 1];
		System.arraycopy(args, 1, specs, 0, specs.length);
		start(new File(args[0]), specs);
		System.out.println("WebDesk stand-in on https://<environment host>:443, settings in " + args[0]);
	}
}
