/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSDichiarazioniFiscaliService port. It
 * answers the information and the bytes of the deductible-expense attachments of the studio that
 * the stand-in holds.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliService;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceScaricaAllegatoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.fiscale.OneriInfoAllegato;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import javax.jws.WebService;

@WebService(serviceName = "WSDichiarazioniFiscaliService", portName = "BasicHttpBinding_IWSDichiarazioniFiscaliService1",
		targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliService")
public final class DichiarazioniFiscali implements IWSDichiarazioniFiscaliService {

	private final WebdeskServer server;

	DichiarazioniFiscali(WebdeskServer server) {
		this.server = server;
	}

	private static WebSuiteWSFault fault(String code, String message) {
		it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory f = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
		WebSuiteWSFault fault = f.createWebSuiteWSFault();
		fault.setCodeError(f.createWebSuiteWSFaultCodeError(code));
		fault.setMessage(f.createWebSuiteWSFaultMessage(message));
		return fault;
	}

	/** The studio the credential signs in to, or null. */
	private String studio(Credential c) {
		WebdeskServer.Account a = c == null ? null
				: server.account(WebdeskServer.value(c.getStudio()), WebdeskServer.value(c.getLogin()), WebdeskServer.value(c.getPassword()));
		return a == null ? null : a.studio;
	}

	@Override
	public OneriInfoAllegato informazioniAllegato(Credential credential, String codiceAllegato)
			throws IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage {
		String studio = studio(credential);
		if (studio == null)
			throw new IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		WebdeskServer.Attachment a = server.attachments.get(studio + "/" + codiceAllegato);
		if (a == null)
			throw new IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Allegato non trovato"));
		ObjectFactory of = new ObjectFactory();
		OneriInfoAllegato info = of.createOneriInfoAllegato();
		info.setIdAllegato(a.id);
		info.setNomeFile(of.createOneriInfoAllegatoNomeFile(a.fileName));
		info.setSize((long) a.bytes.length);
		return info;
	}

	@Override
	public byte[] scaricaAllegato(Credential credential, String idAllegato)
			throws IWSDichiarazioniFiscaliServiceScaricaAllegatoWebSuiteWSFaultFaultFaultMessage {
		String studio = studio(credential);
		if (studio == null)
			throw new IWSDichiarazioniFiscaliServiceScaricaAllegatoWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		for (WebdeskServer.Attachment a : server.attachments.values())
			if (a.studio.equals(studio) && a.id.equals(idAllegato))
				return a.bytes;
		throw new IWSDichiarazioniFiscaliServiceScaricaAllegatoWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Allegato non trovato"));
	}
}
