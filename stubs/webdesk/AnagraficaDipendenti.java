/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSAnagraficaDipendenti port, the registry of
 * a customer's employees. It keeps, by customer, the employees (registration number, tax code,
 * surname, name, e-mail) and whether each changed since it was last read. ImportaDipendenti creates
 * the employees not yet held (by tax code); SincronizzaAnagrafica writes the data of those held;
 * either leaves out, with the reason, an employee without tax code or (not) yet held.
 * GetAnagrafica opens a read session (its guid) and answers the employees asked for (all with no
 * request), only the changed ones when asked, marking them read; GetAnagraficaSequential reads
 * within the session already opened; AnnullaModifichePerAnagraficaDipendenti marks the session's
 * reads (those asked for, or all) as changed again. The credential is checked and the customer must
 * be one of the studio's.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ArrayOfDipendente;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ArrayOfDipendenteRequest;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ArrayOfDipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ArrayOfInfoAnagraficaDipendente;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.DatiAnagraficiResult;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.Dipendente;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.DipendenteRequest;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.DipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendenti;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendentiAnnullaModifichePerAnagraficaDipendentiWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendentiGetAnagraficaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendentiImportaDipendentiWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendentiSincronizzaAnagraficaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.InfoAnagraficaDipendente;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.RisultatoImportazione;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;

@WebService(serviceName = "WSAnagraficaDipendenti", portName = "BasicHttpBinding_IWSAnagraficaDipendenti1", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendenti")
public final class AnagraficaDipendenti implements IWSAnagraficaDipendenti {

	/** An employee of the registry. */
	public static final class Employee {
		public volatile String matricola, taxCode, cognome, nome, eMail;
		public volatile boolean changed = true;

		@Override
		public String toString() {
			return matricola + " " + taxCode + " " + cognome + " " + nome + " " + eMail;
		}
	}

	private final WebdeskServer server;
	/** The registries, by "studio/customer code", each by tax code. */
	public final Map<String, Map<String, Employee>> registries = new ConcurrentHashMap<String, Map<String, Employee>>();
	/** The tax codes each read session (guid) read, by "studio/customer code/guid". */
	private final Map<String, List<String>> sessions = new ConcurrentHashMap<String, List<String>>();

	AnagraficaDipendenti(WebdeskServer server) {
		this.server = server;
	}

	/** An employee of the studio's customer, held already. */
	public Employee addEmployee(String studio, String code, String matricola, String taxCode, String cognome, String nome) {
		Employee e = new Employee();
		e.matricola = matricola;
		e.taxCode = taxCode;
		e.cognome = cognome;
		e.nome = nome;
		registry(studio + "/" + code).put(taxCode, e);
		return e;
	}

	private Map<String, Employee> registry(String customer) {
		Map<String, Employee> r = registries.get(customer);
		if (r == null) {
			registries.putIfAbsent(customer, java.util.Collections.synchronizedMap(new LinkedHashMap<String, Employee>()));
			r = registries.get(customer);
		}
		return r;
	}

	private static WebSuiteWSFault fault(String[] error) {
		ObjectFactory of = new ObjectFactory();
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(error[0]));
		f.setMessage(of.createWebSuiteWSFaultMessage(error[1]));
		return f;
	}

	/** "studio/customer code" of the studio's customer, or null with the fault's code and message in error. */
	private String customer(Credential study, CustomersFilter customer, String[] error) {
		WebdeskServer.Account me = study == null ? null
				: server.account(WebdeskServer.value(study.getStudio()), WebdeskServer.value(study.getLogin()), WebdeskServer.value(study.getPassword()));
		if (me == null) {
			error[0] = "401";
			error[1] = "Credenziali non valide";
			return null;
		}
		FiltroClienteCodice byCode = customer == null || customer.getSelezionaPerCodice() == null ? null : customer.getSelezionaPerCodice().getValue();
		String code = byCode == null ? null : WebdeskServer.value(byCode.getCodiceMnemonico());
		synchronized (server.customers) {
			for (WebdeskServer.Customer c : server.customers)
				if (c.studio.equals(me.studio) && c.code.equals(code) && c.physical == (byCode.getTipoSoggetto() == CustomerType.PHYSICAL_PERSON))
					return me.studio + "/" + code;
		}
		error[0] = "404";
		error[1] = "Cliente non trovato: " + code;
		return null;
	}

	private static DipendenteScartato left(ObjectFactory of, String taxCode, String matricola, String descrizione, String motivo) {
		DipendenteScartato d = of.createDipendenteScartato();
		if (taxCode != null)
			d.setCF(of.createDipendenteScartatoCF(taxCode));
		if (matricola != null)
			d.setMatricola(of.createDipendenteScartatoMatricola(matricola));
		d.setDescrizione(of.createDipendenteScartatoDescrizione(descrizione));
		d.setMotivo(of.createDipendenteScartatoMotivo(motivo));
		return d;
	}

	private static String text(javax.xml.bind.JAXBElement<String> e) {
		return e == null || e.isNil() ? null : e.getValue();
	}

	@Override
	public RisultatoImportazione importaDipendenti(Credential credential, CustomersFilter customer, ArrayOfDipendente dipendenti, boolean attivaDipendenti)
			throws IWSAnagraficaDipendentiImportaDipendentiWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = customer(credential, customer, error);
		if (key == null)
			throw new IWSAnagraficaDipendentiImportaDipendentiWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error));
		ObjectFactory of = new ObjectFactory();
		ArrayOfDipendenteScartato left = of.createArrayOfDipendenteScartato();
		Map<String, Employee> registry = registry(key);
		if (dipendenti != null)
			for (Dipendente d : dipendenti.getDipendente()) {
				if (d.getCodiceFiscale() == null || d.getCodiceFiscale().isEmpty())
					left.getDipendenteScartato().add(left(of, null, d.getMatricola(), "Creazione dipendente", "Codice fiscale mancante"));
				else if (registry.containsKey(d.getCodiceFiscale()))
					left.getDipendenteScartato().add(left(of, d.getCodiceFiscale(), d.getMatricola(), "Creazione dipendente", "Dipendente gia' presente"));
				else {
					Employee e = addEmployee(key.substring(0, key.indexOf('/')), key.substring(key.indexOf('/') + 1), d.getMatricola(), d.getCodiceFiscale(),
							text(d.getCognome()), text(d.getNome()));
					e.eMail = text(d.getEMail());
				}
			}
		RisultatoImportazione r = of.createRisultatoImportazione();
		r.setScartati(of.createRisultatoImportazioneScartati(left));
		return r;
	}

	@Override
	public DatiAnagraficiResult sincronizzaAnagrafica(String guid, Credential credential, CustomersFilter customer, ArrayOfInfoAnagraficaDipendente dipendenti)
			throws IWSAnagraficaDipendentiSincronizzaAnagraficaWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = customer(credential, customer, error);
		if (key == null)
			throw new IWSAnagraficaDipendentiSincronizzaAnagraficaWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error));
		ObjectFactory of = new ObjectFactory();
		ArrayOfDipendenteScartato left = of.createArrayOfDipendenteScartato();
		Map<String, Employee> registry = registry(key);
		if (dipendenti != null)
			for (InfoAnagraficaDipendente d : dipendenti.getInfoAnagraficaDipendente()) {
				Employee e = d.getCF() == null ? null : registry.get(d.getCF());
				if (e == null) {
					left.getDipendenteScartato().add(left(of, d.getCF(), d.getMatricola(), "Sincronizzazione anagrafica",
							d.getCF() == null ? "Codice fiscale mancante" : "Dipendente non presente in anagrafica"));
					continue;
				}
				e.matricola = d.getMatricola();
				e.cognome = d.getCognome();
				e.nome = d.getNome();
				e.eMail = d.getEMail();
				e.changed = true;
			}
		DatiAnagraficiResult r = of.createDatiAnagraficiResult();
		r.setNotIncluded(of.createDatiAnagraficiResultNotIncluded(left));
		return r;
	}

	private ArrayOfInfoAnagraficaDipendente read(String guid, Credential credential, CustomersFilter customer, ArrayOfDipendenteRequest dipendenti,
			boolean onlyChanged, boolean open) throws IWSAnagraficaDipendentiGetAnagraficaWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = customer(credential, customer, error);
		if (key == null)
			throw new IWSAnagraficaDipendentiGetAnagraficaWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error));
		String session = key + "/" + guid;
		if (open || !sessions.containsKey(session))
			sessions.put(session, new ArrayList<String>());
		List<String> read = sessions.get(session);
		ObjectFactory of = new ObjectFactory();
		ArrayOfInfoAnagraficaDipendente result = of.createArrayOfInfoAnagraficaDipendente();
		Map<String, Employee> registry = registry(key);
		synchronized (registry) {
			for (Employee e : registry.values()) {
				if (!asked(e, dipendenti) || (onlyChanged && !e.changed))
					continue;
				InfoAnagraficaDipendente i = of.createInfoAnagraficaDipendente();
				i.setMatricola(e.matricola);
				i.setCF(e.taxCode);
				i.setCognome(e.cognome);
				i.setNome(e.nome);
				i.setEMail(e.eMail);
				result.getInfoAnagraficaDipendente().add(i);
				e.changed = false;
				read.add(e.taxCode);
			}
		}
		return result;
	}

	/** Whether the employee is one of those asked for (all of them when none is). */
	private static boolean asked(Employee e, ArrayOfDipendenteRequest dipendenti) {
		if (dipendenti == null || dipendenti.getDipendenteRequest().isEmpty())
			return true;
		for (DipendenteRequest r : dipendenti.getDipendenteRequest()) {
			String cf = text(r.getCodiceFiscale()), matricola = text(r.getMatricola());
			if ((cf != null && cf.equalsIgnoreCase(e.taxCode)) || (cf == null && matricola != null && matricola.equals(e.matricola)))
				return true;
		}
		return false;
	}

	@Override
	public ArrayOfInfoAnagraficaDipendente getAnagrafica(String guid, Credential credential, CustomersFilter customer, ArrayOfDipendenteRequest dipendenti,
			boolean onlyChanged) throws IWSAnagraficaDipendentiGetAnagraficaWebSuiteWSFaultFaultFaultMessage {
		return read(guid, credential, customer, dipendenti, onlyChanged, true);
	}

	@Override
	public ArrayOfInfoAnagraficaDipendente getAnagraficaSequential(String guid, Credential credential, CustomersFilter customer,
			ArrayOfDipendenteRequest dipendenti, boolean onlyChanged) throws IWSAnagraficaDipendentiGetAnagraficaWebSuiteWSFaultFaultFaultMessage {
		return read(guid, credential, customer, dipendenti, onlyChanged, false);
	}

	@Override
	public void annullaModifichePerAnagraficaDipendenti(String guid, Credential credential, CustomersFilter customer, ArrayOfDipendenteRequest dipendenti)
			throws IWSAnagraficaDipendentiAnnullaModifichePerAnagraficaDipendentiWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = customer(credential, customer, error);
		if (key == null)
			throw new IWSAnagraficaDipendentiAnnullaModifichePerAnagraficaDipendentiWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error));
		List<String> read = sessions.remove(key + "/" + guid);
		if (read == null)
			return;
		Map<String, Employee> registry = registry(key);
		for (String taxCode : read) {
			Employee e = registry.get(taxCode);
			if (e != null && asked(e, dipendenti))
				e.changed = true;
		}
	}
}
