/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSService04 port. It answers GetStatus and
 * GetVariazioneAbilitazioni from the customers and fulfilment counters the stand-in keeps, and
 * InsertAttivita writes the activities of the customer it names. The other operations are not
 * called by the Carrier's commands and answer that the stand-in does not provide them.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.wsservice04.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jws.WebService;
import javax.xml.bind.JAXBElement;
import javax.xml.ws.WebServiceException;

@WebService(serviceName = "WSService04", portName = "BasicHttpBinding_IWSService041", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04")
public final class Service04 implements IWSService04 {

	/** One activity as written by InsertAttivita. */
	static final class Activity {
		final String ateco, description;
		final boolean main;

		Activity(Attivita a) {
			ateco = WebdeskServer.value(a.getAtecoCode());
			description = WebdeskServer.value(a.getAttivitaDescrizione());
			main = Boolean.TRUE.equals(a.isAttivitaPrevalente());
		}

		@Override
		public String toString() {
			return ateco + " " + description + (main ? " main" : "");
		}
	}

	private final WebdeskServer server;
	private final ObjectFactory of = new ObjectFactory();

	Service04(WebdeskServer server) {
		this.server = server;
	}

	private WebSuiteWSFault fault(String code, String message) {
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(code));
		f.setMessage(of.createWebSuiteWSFaultMessage(message));
		return f;
	}

	private WebdeskServer.Account account(Credential c) {
		return c == null ? null
				: server.account(WebdeskServer.value(c.getStudio()), WebdeskServer.value(c.getLogin()), WebdeskServer.value(c.getPassword()));
	}

	private static boolean matches(WebdeskServer.Customer c, FiltroClienteCodice byCode, FiltroClienteFiscale byTax) {
		if (byCode != null)
			return c.code.equals(WebdeskServer.value(byCode.getCodiceMnemonico()))
					&& c.physical == (byCode.getTipoSoggetto() == CustomerType.PHYSICAL_PERSON);
		if (byTax != null)
			return c.taxCode.equalsIgnoreCase(String.valueOf(WebdeskServer.value(byTax.getCodiceFiscale())));
		return false;
	}

	private static <T> T value(JAXBElement<T> e) {
		return (e == null || e.isNil()) ? null : e.getValue();
	}

	private List<WebdeskServer.Customer> customers(String studio) {
		List<WebdeskServer.Customer> l = new ArrayList<WebdeskServer.Customer>();
		synchronized (server.customers) {
			for (WebdeskServer.Customer c : server.customers)
				if (c.studio.equals(studio))
					l.add(c);
		}
		return l;
	}

	@Override
	public ReportContatoriResult03 getStatus(Credential studio, ArrayOfCustomersFilter2 cliente, ArrayOfint adempimenti,
			ArrayOfint verificaStati, Boolean dettaglio) throws IWSService04GetStatusWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = account(studio);
		if (me == null)
			throw new IWSService04GetStatusWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		// The dettaglio flag is not read, so the counters are listed the same way whether it is
		// true, false or null.
		ArrayOfReportContatoreCliente03 list = of.createArrayOfReportContatoreCliente03();
		for (WebdeskServer.Customer c : customers(me.studio)) {
			boolean wanted = cliente == null || cliente.getCustomersFilter2().isEmpty();
			if (!wanted)
				for (CustomersFilter2 f : cliente.getCustomersFilter2())
					wanted |= matches(c, value(f.getSelezionaPerCodice()), value(f.getSelezionaPerDatiFiscali()));
			if (!wanted)
				continue;
			synchronized (c) {
				for (int i = 0; i < c.news.size(); i++) {
					int[] n = c.news.get(i);
					if (adempimenti != null && !adempimenti.getInt().isEmpty() && !adempimenti.getInt().contains(n[0]))
						continue;
					if (verificaStati != null && !verificaStati.getInt().isEmpty() && !verificaStati.getInt().contains(n[3]))
						continue;
					ReportContatoreCliente03 r = of.createReportContatoreCliente03();
					r.setCodiceMnemonico(of.createReportContatoreClienteCodiceMnemonico(c.code));
					r.setCustomerType(c.physical ? 1 : 2);
					r.setCodiceAdempimento(n[0]);
					r.setAdempimento(of.createReportContatoreClienteAdempimento(c.newsNames.get(i)));
					r.setQta(n[1]);
					r.setAnno(of.createReportContatoreCliente02Anno(n[2]));
					r.setCodiceStato(n[3]);
					r.setCodiceFiscaleCliente(of.createReportContatoreCliente02CodiceFiscaleCliente(c.taxCode));
					list.getReportContatoreCliente03().add(r);
				}
			}
		}
		ReportContatoriResult03 result = of.createReportContatoriResult03();
		result.setClienti(of.createReportContatoriResult03Clienti(list));
		return result;
	}

	@Override
	public VariazioneOutput getVariazioneAbilitazioni(Credential studio, String dataUltimoAggiornamento)
			throws IWSService04GetVariazioneAbilitazioniWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = account(studio);
		if (me == null)
			throw new IWSService04GetVariazioneAbilitazioniWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		ArrayOfReportVariazioniCliente list = of.createArrayOfReportVariazioniCliente();
		for (WebdeskServer.Customer c : customers(me.studio)) {
			ReportVariazioniCliente v = of.createReportVariazioniCliente();
			v.setCodiceMnemonico(of.createReportVariazioniClienteCodiceMnemonico(c.code));
			v.setCodiceFiscale(of.createReportVariazioniClienteCodiceFiscale(c.taxCode));
			v.setCustomerType(c.physical ? CustomerType.PHYSICAL_PERSON : CustomerType.LEGAL_PERSON);
			// Every customer is reported as not cancelled, and dataUltimoAggiornamento is not
			// read, so each call lists all of the studio's customers with all of their counters as
			// active modules.
			v.setCancellato(false);
			ArrayOfModuloAttivo moduli = of.createArrayOfModuloAttivo();
			synchronized (c) {
				for (int i = 0; i < c.news.size(); i++) {
					ModuloAttivo m = of.createModuloAttivo();
					m.setCodiceAdempimento(c.news.get(i)[0]);
					m.setAdempimento(of.createModuloAttivoAdempimento(c.newsNames.get(i)));
					moduli.getModuloAttivo().add(m);
				}
			}
			v.setModuliAttivi(of.createReportVariazioniClienteModuliAttivi(moduli));
			list.getReportVariazioniCliente().add(v);
		}
		VariazioneOutput out = of.createVariazioneOutput();
		out.setVariazioneOutputData(of.createVariazioneOutputVariazioneOutputData(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));
		out.setReportVariazioniCliente(of.createVariazioneOutputReportVariazioniCliente(list));
		return out;
	}

	@Override
	public void insertAttivita(Credential studio, CustomersFilter customerFilter, ArrayOfAttivita attivita, Boolean sovrascrivi)
			throws IWSService04InsertAttivitaWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = account(studio);
		if (me == null)
			throw new IWSService04InsertAttivitaWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		WebdeskServer.Customer found = null;
		for (WebdeskServer.Customer c : customers(me.studio))
			if (customerFilter != null && matches(c, value(customerFilter.getSelezionaPerCodice()), value(customerFilter.getSelezionaPerDatiFiscali())))
				found = c;
		if (found == null)
			throw new IWSService04InsertAttivitaWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Cliente non trovato"));
		synchronized (found) {
			if (Boolean.TRUE.equals(sovrascrivi))
				found.activities.clear();
			if (attivita != null)
				for (Attivita a : attivita.getAttivita())
					found.activities.add(new Activity(a));
		}
	}

	private static WebServiceException notProvided(String operation) {
		return new WebServiceException(operation + ": not provided by the WebDesk stand-in");
	}

	@Override
	public String authenticate(Credential study) {
		throw notProvided("Authenticate");
	}

	@Override
	public Boolean keepAlive(String token) {
		throw notProvided("KeepAlive");
	}

	@Override
	public StudioCustomerListResult studioCustomerList(Credential study, Filters filter, SortingSearch sorting, Integer page, Integer nRecord) {
		throw notProvided("StudioCustomerList");
	}

	@Override
	public InsertCustomersResult insertCustomers(Credential study, ArrayOfCustomer customers, Boolean faultIfExist) {
		throw notProvided("InsertCustomers");
	}

	@Override
	public String insertCustomer(Credential study, Customer customer) {
		throw notProvided("InsertCustomer");
	}

	@Override
	public UnmanagedCustomer updateCustomer(Credential study, Customer customerData) {
		throw notProvided("UpdateCustomer");
	}

	@Override
	public VerificaCodiceMigrazioneXSD2 verificaCodiceMigrazione(Credential studio, String codiceMigrazione) {
		throw notProvided("VerificaCodiceMigrazione");
	}

	@Override
	public String inserisciCustomerMigrazione(Credential study, Customer customer, String codiceMigrazione, ArrayOfAttivita attivita) {
		throw notProvided("InserisciCustomerMigrazione");
	}

	@Override
	public InsertCustomersResult inserisciCustomersMigrazione(Credential studio, ArrayOfCustomer customers, String codiceMigrazione, ArrayOfAttivita attivita) {
		throw notProvided("InserisciCustomersMigrazione");
	}
}
