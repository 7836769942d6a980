/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSFamiliariPaghe02 port, the households of
 * the customers' employees for the payroll. ImportaDipendenti creates or updates the customer's
 * employees (those without tax code or registration number are left out); Sincronizza writes the
 * household of each employee it holds (the others are not included) and marks it to be read;
 * GetNucleo / GetNucleoSequential answer the households asked for (all, or only those to be read)
 * and remember under the read's guid what they gave; AnnullaModifiche marks them to be read again.
 * Every call checks the credential and the customer (code and kind) among the studio's.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ArrayOfDipendente;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ArrayOfDipendenteRequest;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ArrayOfDipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ArrayOfFamiliarePaghe;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ArrayOfInfoNucleoDipendente02;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.Dipendente;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.DipendenteRequest;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.DipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.FamPagheResult;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.FamiliarePaghe;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02GetNucleoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02ImportaDipendentiWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02SincronizzaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.InfoNucleoDipendente02;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.xml.bind.JAXBElement;

@WebService(serviceName = "WSFamiliariPaghe02", portName = "BasicHttpBinding_IWSFamiliariPaghe021", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02")
public final class FamiliariPaghe implements IWSFamiliariPaghe02 {

	/** An employee of a customer and the members of the household: {tax code, last name, first name, relation, dependency share}. */
	public static final class Employee {
		public volatile String matricola, codiceFiscale, cognome, nome, eMail;
		public volatile boolean active, toRead;
		public final List<String[]> family = new CopyOnWriteArrayList<String[]>();

		/** The household's members, as "tax code last name first name relation share" lines. */
		public List<String> family() {
			List<String> l = new ArrayList<String>();
			for (String[] m : family)
				l.add(String.join(" ", m));
			return l;
		}
	}

	private final WebdeskServer server;
	/** The employees, by "studio/customer code". */
	private final Map<String, List<Employee>> employees = new ConcurrentHashMap<String, List<Employee>>();
	/** What each read (guid) gave. */
	private final Map<String, List<Employee>> reads = new ConcurrentHashMap<String, List<Employee>>();

	FamiliariPaghe(WebdeskServer server) {
		this.server = server;
	}

	/** The studio's customer's employee with the registration number, or null. */
	public Employee employee(String studio, String code, String matricola) {
		for (Employee e : of(studio + "/" + code))
			if (e.matricola.equals(matricola))
				return e;
		return null;
	}

	private List<Employee> of(String key) {
		return employees.computeIfAbsent(key, k -> new CopyOnWriteArrayList<Employee>());
	}

	private static WebSuiteWSFault fault(String code, String message) {
		ObjectFactory of = new ObjectFactory();
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(code));
		f.setMessage(of.createWebSuiteWSFaultMessage(message));
		return f;
	}

	/** "studio/customer code" of the customer the credential and filter name, or {code, message} of the fault in error[0..1] and null. */
	private String customer(Credential credential, CustomersFilter customer, String[] error) {
		WebdeskServer.Account me = credential == null ? null
				: server.account(WebdeskServer.value(credential.getStudio()), WebdeskServer.value(credential.getLogin()),
						WebdeskServer.value(credential.getPassword()));
		if (me == null) {
			error[0] = "401";
			error[1] = "Credenziali non valide";
			return null;
		}
		FiltroClienteCodice byCode = customer == null || customer.getSelezionaPerCodice() == null ? null : customer.getSelezionaPerCodice().getValue();
		String code = byCode == null ? null : WebdeskServer.value(byCode.getCodiceMnemonico());
		WebdeskServer.Customer c = code == null ? null : server.customer(me.studio, code);
		if (c == null || byCode.getTipoSoggetto() != (c.physical ? CustomerType.PHYSICAL_PERSON : CustomerType.LEGAL_PERSON)) {
			error[0] = "404";
			error[1] = "Cliente non trovato: " + code;
			return null;
		}
		return me.studio + "/" + code;
	}

	private static DipendenteScartato leftOut(ObjectFactory of, String cf, String matricola, String descrizione, String motivo) {
		DipendenteScartato d = of.createDipendenteScartato();
		if (cf != null)
			d.setCF(of.createDipendenteScartatoCF(cf));
		if (matricola != null)
			d.setMatricola(of.createDipendenteScartatoMatricola(matricola));
		d.setDescrizione(of.createDipendenteScartatoDescrizione(descrizione));
		d.setMotivo(of.createDipendenteScartatoMotivo(motivo));
		return d;
	}

	@Override
	public it.wki.sispac.carrier.external.webdesk.familiaripaghe.RisultatoImportazione importaDipendenti(Credential credential, CustomersFilter customer,
			ArrayOfDipendente dipendenti, Boolean attivaDipendenti) throws IWSFamiliariPaghe02ImportaDipendentiWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = customer(credential, customer, error);
		if (key == null)
			throw new IWSFamiliariPaghe02ImportaDipendentiWebSuiteWSFaultFaultFaultMessage(error[0], fault(error[0], error[1]));
		ObjectFactory of = new ObjectFactory();
		ArrayOfDipendenteScartato out = of.createArrayOfDipendenteScartato();
		if (dipendenti != null)
			for (Dipendente d : dipendenti.getDipendente()) {
				if (d.getCodiceFiscale() == null || d.getCodiceFiscale().isEmpty() || d.getMatricola() == null || d.getMatricola().isEmpty()) {
					out.getDipendenteScartato().add(leftOut(of, d.getCodiceFiscale(), d.getMatricola(), "Dipendente non importato",
							"Codice fiscale o matricola mancante"));
					continue;
				}
				synchronized (this) {
					Employee e = employee(key.substring(0, key.indexOf('/')), key.substring(key.indexOf('/') + 1), d.getMatricola());
					if (e == null) {
						e = new Employee();
						e.matricola = d.getMatricola();
						of(key).add(e);
					}
					e.codiceFiscale = d.getCodiceFiscale();
					e.cognome = WebdeskServer.value(d.getCognome());
					e.nome = WebdeskServer.value(d.getNome());
					e.eMail = WebdeskServer.value(d.getEMail());
					e.active |= Boolean.TRUE.equals(attivaDipendenti);
				}
			}
		it.wki.sispac.carrier.external.webdesk.familiaripaghe.RisultatoImportazione r = of.createRisultatoImportazione();
		r.setScartati(of.createRisultatoImportazioneScartati(out));
		return r;
	}

	@Override
	public FamPagheResult sincronizza(String guid, Credential credential, CustomersFilter customer, ArrayOfInfoNucleoDipendente02 nuclei)
			throws IWSFamiliariPaghe02SincronizzaWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = customer(credential, customer, error);
		if (key == null)
			throw new IWSFamiliariPaghe02SincronizzaWebSuiteWSFaultFaultFaultMessage(error[0], fault(error[0], error[1]));
		ObjectFactory of = new ObjectFactory();
		ArrayOfDipendenteScartato out = of.createArrayOfDipendenteScartato();
		if (nuclei != null)
			for (InfoNucleoDipendente02 n : nuclei.getInfoNucleoDipendente02()) {
				String cf = WebdeskServer.value(n.getCodiceFiscale());
				Employee e = n.getMatricola() == null ? null
						: employee(key.substring(0, key.indexOf('/')), key.substring(key.indexOf('/') + 1), n.getMatricola());
				if (e == null || (cf != null && !cf.equals(e.codiceFiscale))) {
					out.getDipendenteScartato().add(leftOut(of, cf, n.getMatricola(), "Nucleo familiare non sincronizzato",
							"Dipendente non trovato: " + n.getMatricola()));
					continue;
				}
				List<String[]> family = new ArrayList<String[]>();
				if (n.getFamiliari() != null && n.getFamiliari().getValue() != null)
					for (FamiliarePaghe m : n.getFamiliari().getValue().getFamiliarePaghe())
						family.add(new String[] { WebdeskServer.value(m.getCodiceFiscale()), WebdeskServer.value(m.getCognome()),
								WebdeskServer.value(m.getNome()), m.getParentela(),
								m.getPercentualeCarico() == null ? null : m.getPercentualeCarico().toPlainString() });
				synchronized (e) {
					e.family.clear();
					e.family.addAll(family);
					e.toRead = true;
				}
			}
		FamPagheResult r = of.createFamPagheResult();
		r.setNotIncluded(of.createFamPagheResultNotIncluded(out));
		return r;
	}

	private ArrayOfInfoNucleoDipendente02 read(String key, String guid, ArrayOfDipendenteRequest dipendenti, Boolean soloModificati) {
		ObjectFactory of = new ObjectFactory();
		ArrayOfInfoNucleoDipendente02 result = of.createArrayOfInfoNucleoDipendente02();
		List<Employee> given = reads.computeIfAbsent(String.valueOf(guid), g -> new CopyOnWriteArrayList<Employee>());
		for (Employee e : of(key)) {
			if (!asked(e, dipendenti) || (Boolean.TRUE.equals(soloModificati) && !e.toRead))
				continue;
			InfoNucleoDipendente02 n = of.createInfoNucleoDipendente02();
			n.setMatricola(e.matricola);
			n.setCodiceFiscale(of.createInfoNucleoDipendente02CodiceFiscale(e.codiceFiscale));
			n.setCognome(of.createInfoNucleoDipendente02Cognome(e.cognome));
			n.setNome(of.createInfoNucleoDipendente02Nome(e.nome));
			ArrayOfFamiliarePaghe members = of.createArrayOfFamiliarePaghe();
			for (String[] m : e.family) {
				FamiliarePaghe p = of.createFamiliarePaghe();
				p.setCodiceFiscale(of.createFamiliarePagheCodiceFiscale(m[0]));
				p.setCognome(of.createFamiliarePagheCognome(m[1]));
				p.setNome(of.createFamiliarePagheNome(m[2]));
				p.setParentela(m[3]);
				p.setPercentualeCarico(m[4] == null ? null : new java.math.BigDecimal(m[4]));
				members.getFamiliarePaghe().add(p);
			}
			n.setFamiliari(of.createInfoNucleoDipendente02Familiari(members));
			result.getInfoNucleoDipendente02().add(n);
			e.toRead = false;
			given.add(e);
		}
		return result;
	}

	/** Whether the requests name the employee (by registration number or tax code); no request names every one. */
	private static boolean asked(Employee e, ArrayOfDipendenteRequest dipendenti) {
		if (dipendenti == null || dipendenti.getDipendenteRequest().isEmpty())
			return true;
		for (DipendenteRequest r : dipendenti.getDipendenteRequest()) {
			String m = WebdeskServer.value(r.getMatricola()), cf = WebdeskServer.value(r.getCodiceFiscale());
			if ((m != null && m.equals(e.matricola)) || (m == null && cf != null && cf.equals(e.codiceFiscale)))
				return true;
		}
		return false;
	}

	@Override
	public ArrayOfInfoNucleoDipendente02 getNucleo(String guid, Credential credential, CustomersFilter customer, ArrayOfDipendenteRequest dipendenti,
			Boolean soloModificati) throws IWSFamiliariPaghe02GetNucleoWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = customer(credential, customer, error);
		if (key == null)
			throw new IWSFamiliariPaghe02GetNucleoWebSuiteWSFaultFaultFaultMessage(error[0], fault(error[0], error[1]));
		return read(key, guid, dipendenti, soloModificati);
	}

	@Override
	public ArrayOfInfoNucleoDipendente02 getNucleoSequential(String guid, Credential credential, CustomersFilter customer,
			ArrayOfDipendenteRequest dipendenti, Boolean soloModificati) throws IWSFamiliariPaghe02GetNucleoWebSuiteWSFaultFaultFaultMessage {
		return getNucleo(guid, credential, customer, dipendenti, soloModificati);
	}

	@Override
	public void annullaModifiche(String guid, Credential credential, CustomersFilter customer, ArrayOfDipendenteRequest dipendenti)
			throws IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		if (customer(credential, customer, error) == null)
			throw new IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage(error[0], fault(error[0], error[1]));
		List<Employee> given = reads.remove(String.valueOf(guid));
		if (given != null)
			for (Employee e : given)
				if (asked(e, dipendenti))
					e.toRead = true;
	}
}
