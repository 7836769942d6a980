/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSStudiSettore03 port. ExportStudiSettore
 * keeps the fields (code -> user value) of a customer's sector study of a year, in state 2 (to be
 * acquired); ImportStudiSettore answers them when their state is one of those asked;
 * ConfermaRicevutaPratica moves them to state 3 (acquired), or back to 2 when it withdraws.
 * The credential is checked and the customer must be one of the studio's.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.studisettore03.ArrayOfDettaglioStudioSettore02;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ArrayOfImportStudiSettore;
import it.wki.sispac.carrier.external.webdesk.studisettore03.DettaglioStudioSettore02;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03ExportStudiSettoreWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03ImportStudiSettoreWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ImportStudiSettore2;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.studisettore03.RisultatoImportStudiSettore;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfint;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;

@WebService(serviceName = "WSStudiSettore03", portName = "BasicHttpBinding_IWSStudiSettore031", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03")
public final class StudiSettore03 implements IWSStudiSettore03 {

	/** A sector study of a customer: its state and fields. */
	public static final class Study {
		public volatile int state = 2;
		public final Map<String, String> fields = new LinkedHashMap<String, String>();
	}

	private final WebdeskServer server;
	/** The studies, by "studio/customer code/year/study code". */
	public final Map<String, Study> studies = new ConcurrentHashMap<String, Study>();

	StudiSettore03(WebdeskServer server) {
		this.server = server;
	}

	private static WebSuiteWSFault fault(String code, String message) {
		ObjectFactory of = new ObjectFactory();
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(code));
		f.setMessage(of.createWebSuiteWSFaultMessage(message));
		return f;
	}

	/** The key of the customer's study, or the fault's code and message if the credential or customer is not known. */
	private String key(Credential study, CustomersFilter customer, String anno, String codice, String[] error) {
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
					return me.studio + "/" + code + "/" + anno + "/" + codice;
		}
		error[0] = "404";
		error[1] = "Cliente non trovato: " + code;
		return null;
	}

	@Override
	public RisultatoImportStudiSettore importStudiSettore(Credential study, CustomersFilter customer, String anno, String codiceStudioSettore,
			ArrayOfint stati) throws IWSStudiSettore03ImportStudiSettoreWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = key(study, customer, anno, codiceStudioSettore, error);
		if (key == null)
			throw new IWSStudiSettore03ImportStudiSettoreWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error[0], error[1]));
		ObjectFactory of = new ObjectFactory();
		ArrayOfImportStudiSettore list = new ArrayOfImportStudiSettore();
		Study s = studies.get(key);
		if (s != null && stati != null && stati.getInt().contains(s.state))
			synchronized (s) {
				for (Map.Entry<String, String> e : s.fields.entrySet()) {
					ImportStudiSettore2 f = new ImportStudiSettore2();
					f.setCodiceCampo(of.createImportStudiSettore2CodiceCampo(e.getKey()));
					f.setDatoUtente(of.createImportStudiSettore2DatoUtente(e.getValue()));
					list.getImportStudiSettore().add(f);
				}
			}
		RisultatoImportStudiSettore r = new RisultatoImportStudiSettore();
		r.setImportStudiSettore(of.createRisultatoImportStudiSettoreImportStudiSettore(list));
		return r;
	}

	@Override
	public void confermaRicevutaPratica(Credential study, CustomersFilter customer, String anno, String codiceStudioSettore, boolean annulla) {
		String[] error = new String[2];
		String key = key(study, customer, anno, codiceStudioSettore, error);
		Study s = key == null ? null : studies.get(key);
		if (s == null)
			throw new javax.xml.ws.WebServiceException(error[0] == null ? "404 - Pratica non trovata" : error[0] + " - " + error[1]);
		s.state = annulla ? 2 : 3;
	}

	@Override
	public void exportStudiSettore(Credential study, CustomersFilter customer, ArrayOfDettaglioStudioSettore02 dati, String anno,
			String codiceStudioSettore) throws IWSStudiSettore03ExportStudiSettoreWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = key(study, customer, anno, codiceStudioSettore, error);
		if (key == null)
			throw new IWSStudiSettore03ExportStudiSettoreWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error[0], error[1]));
		Study s = new Study();
		if (dati != null)
			for (DettaglioStudioSettore02 d : dati.getDettaglioStudioSettore02())
				s.fields.put(d.getCodiceCampo(), WebdeskServer.value(d.getDatoUtente()));
		studies.put(key, s);
	}
}
