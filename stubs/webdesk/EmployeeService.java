/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSEmployeeService port. Cessazione and
 * Abilita check the credential, find the studio's customer by its code and kind and, among its
 * employees, the one with the tax code or registration number sent; they record the termination
 * date, or clear it. An unknown customer or employee is refused with the service's fault.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.employeeservice.IWSEmployeeService;
import it.wki.sispac.carrier.external.webdesk.employeeservice.IWSEmployeeServiceCessazioneWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.employeeservice.IdentificaDipendente;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import javax.jws.WebService;

@WebService(serviceName = "WSEmployeeService", portName = "BasicHttpBinding_IWSEmployeeService1", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.employeeservice.IWSEmployeeService")
public final class EmployeeService implements IWSEmployeeService {

	private final WebdeskServer server;

	EmployeeService(WebdeskServer server) {
		this.server = server;
	}

	private static IWSEmployeeServiceCessazioneWebSuiteWSFaultFaultFaultMessage fault(String code, String message) {
		ObjectFactory of = new ObjectFactory();
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(code));
		f.setMessage(of.createWebSuiteWSFaultMessage(message));
		return new IWSEmployeeServiceCessazioneWebSuiteWSFaultFaultFaultMessage(code + " - " + message, f);
	}

	/** The employee's row {registration number, tax code, termination date} of the studio's customer. */
	private String[] employee(Credential study, IdentificaDipendente d) throws IWSEmployeeServiceCessazioneWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Account me = server.account(WebdeskServer.value(study == null ? null : study.getStudio()),
				WebdeskServer.value(study == null ? null : study.getLogin()), WebdeskServer.value(study == null ? null : study.getPassword()));
		if (me == null)
			throw fault("401", "Credenziali non valide");
		FiltroClienteCodice byCode = d == null || d.getSelezionaPerCodice() == null ? null : d.getSelezionaPerCodice().getValue();
		String code = byCode == null ? null : WebdeskServer.value(byCode.getCodiceMnemonico());
		synchronized (server.customers) {
			for (WebdeskServer.Customer c : server.customers) {
				if (!c.studio.equals(me.studio) || !c.code.equals(code) || c.physical != (byCode.getTipoSoggetto() == CustomerType.PHYSICAL_PERSON))
					continue;
				String taxCode = WebdeskServer.value(d.getCodiceFiscale()), matricola = WebdeskServer.value(d.getMatricola());
				synchronized (c) {
					for (String[] e : c.employees)
						if (e[1].equalsIgnoreCase(String.valueOf(taxCode)) || e[0].equals(matricola))
							return e;
				}
				throw fault("404", "Dipendente non trovato: " + matricola + " " + taxCode);
			}
		}
		throw fault("404", "Cliente non trovato: " + code);
	}

	@Override
	public void cessazione(Credential study, IdentificaDipendente dipendente, String dataCessazione)
			throws IWSEmployeeServiceCessazioneWebSuiteWSFaultFaultFaultMessage {
		String[] e = employee(study, dipendente);
		synchronized (e) {
			e[2] = dataCessazione;
		}
	}

	@Override
	public void abilita(Credential study, IdentificaDipendente dipendente) {
		try {
			String[] e = employee(study, dipendente);
			synchronized (e) {
				e[2] = null;
			}
		} catch (IWSEmployeeServiceCessazioneWebSuiteWSFaultFaultFaultMessage x) {
			throw new javax.xml.ws.WebServiceException(x.getMessage());
		}
	}
}
