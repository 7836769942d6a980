/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSStudiSettore03 port. It checks the
 * credential and finds the studio's customer by its code and kind; ExportStudiSettore keeps the
 * fields (code -> value) of the customer's sector study of a year, ImportStudiSettore answers them
 * while the study's state is one of those asked, ConfermaRicevutaPratica marks the study acquired
 * (state 3) unless it is withdrawn. An unknown customer is refused with the service's fault.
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

import javax.jws.WebService;

@WebService(serviceName = "WSStudiSettore03", portName = "BasicHttpBinding_IWSStudiSettore031", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03")
public final class StudiSettore implements IWSStudiSettore03 {

	private final WebdeskServer server;
	private final ObjectFactory of = new ObjectFactory();

	StudiSettore(WebdeskServer server) {
		this.server = server;
	}

	private WebSuiteWSFault fault(String code, String message) {
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(code));
		f.setMessage(of.createWebSuiteWSFaultMessage(message));
		return f;
	}

	/** The customer the credential's studio and the filter name, or null. */
	private WebdeskServer.Customer customer(Credential c, CustomersFilter filter) {
		WebdeskServer.Account me = server.account(WebdeskServer.value(c == null ? null : c.getStudio()),
				WebdeskServer.value(c == null ? null : c.getLogin()), WebdeskServer.value(c == null ? null : c.getPassword()));
		FiltroClienteCodice byCode = filter == null || filter.getSelezionaPerCodice() == null ? null : filter.getSelezionaPerCodice().getValue();
		if (me == null || byCode == null)
			return null;
		synchronized (server.customers) {
			for (WebdeskServer.Customer x : server.customers)
				if (x.studio.equals(me.studio) && x.code.equals(WebdeskServer.value(byCode.getCodiceMnemonico()))
						&& x.physical == (byCode.getTipoSoggetto() == CustomerType.PHYSICAL_PERSON))
					return x;
		}
		return null;
	}

	@Override
	public void exportStudiSettore(Credential study, CustomersFilter customer, ArrayOfDettaglioStudioSettore02 dati, String anno,
			String codiceStudioSettore) throws IWSStudiSettore03ExportStudiSettoreWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Customer c = customer(study, customer);
		if (c == null)
			throw new IWSStudiSettore03ExportStudiSettoreWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Cliente non trovato"));
		Map<String, String> fields = new LinkedHashMap<String, String>();
		if (dati != null)
			for (DettaglioStudioSettore02 d : dati.getDettaglioStudioSettore02())
				fields.put(d.getCodiceCampo(), d.getDatoUtente() == null ? null : d.getDatoUtente().getValue());
		c.putStudy(anno, codiceStudioSettore, fields);
	}

	@Override
	public RisultatoImportStudiSettore importStudiSettore(Credential study, CustomersFilter customer, String anno,
			String codiceStudioSettore, ArrayOfint stati) throws IWSStudiSettore03ImportStudiSettoreWebSuiteWSFaultFaultFaultMessage {
		WebdeskServer.Customer c = customer(study, customer);
		if (c == null)
			throw new IWSStudiSettore03ImportStudiSettoreWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Cliente non trovato"));
		RisultatoImportStudiSettore r = new RisultatoImportStudiSettore();
		Map<String, String> fields = c.study(anno, codiceStudioSettore);
		if (fields != null && stati != null && stati.getInt().contains(c.studyState(anno, codiceStudioSettore))) {
			ArrayOfImportStudiSettore list = new ArrayOfImportStudiSettore();
			for (Map.Entry<String, String> f : fields.entrySet()) {
				ImportStudiSettore2 i = new ImportStudiSettore2();
				i.setCodiceCampo(of.createImportStudiSettore2CodiceCampo(f.getKey()));
				i.setDatoUtente(of.createImportStudiSettore2DatoUtente(f.getValue()));
				list.getImportStudiSettore().add(i);
			}
			r.setImportStudiSettore(of.createRisultatoImportStudiSettoreImportStudiSettore(list));
		}
		return r;
	}

	@Override
	public void confermaRicevutaPratica(Credential study, CustomersFilter customer, String anno, String codiceStudioSettore, boolean annulla) {
		WebdeskServer.Customer c = customer(study, customer);
		if (c != null && !annulla)
			c.setStudyState(anno, codiceStudioSettore, 3);
	}
}
