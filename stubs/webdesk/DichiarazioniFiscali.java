/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSDichiarazioniFiscaliService port. It
 * answers the information and the bytes of the deductible-expense attachments of the studio that
 * the stand-in holds; it keeps the family units of the customers it is sent
 * (ImportaNucleoFamiliarePerCodice), answers them (EsportaNucleoFamiliarePerCodice) and records the
 * acquisitions confirmed (ConfermaAcquisizione); the customers' deductible expenses
 * (EsportaOneriPerCodice) are kept in OneriFiscali.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.fiscale.ArrayOfFamiliare;
import it.wki.sispac.carrier.external.webdesk.fiscale.ArrayOfFamiliareEscluso;
import it.wki.sispac.carrier.external.webdesk.fiscale.ArrayOfFamiliareInserito;
import it.wki.sispac.carrier.external.webdesk.fiscale.Familiare;
import it.wki.sispac.carrier.external.webdesk.fiscale.FamiliareEscluso;
import it.wki.sispac.carrier.external.webdesk.fiscale.FamiliareInserito;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliService;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceConfermaAcquisizioneWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceEsportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceEsportaOneriPerCodiceWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceImportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceInformazioniAllegatoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceScaricaAllegatoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.NucleoFamiliare;
import it.wki.sispac.carrier.external.webdesk.fiscale.NucleoFamiliareImportResult;
import it.wki.sispac.carrier.external.webdesk.fiscale.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.fiscale.OneriInfoAllegato;
import it.wki.sispac.carrier.external.webdesk.fiscale.OneriResult;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;

@WebService(serviceName = "WSDichiarazioniFiscaliService", portName = "BasicHttpBinding_IWSDichiarazioniFiscaliService1",
		targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliService")
public final class DichiarazioniFiscali implements IWSDichiarazioniFiscaliService {

	private final WebdeskServer server;

	DichiarazioniFiscali(WebdeskServer server) {
		this.server = server;
		this.oneri = new OneriFiscali(server);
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

	/** The family units, by "studio/customer code": members {tax code, last name, first name, relation}. */
	public final Map<String, List<String[]>> families = new ConcurrentHashMap<String, List<String[]>>();
	/** The modules whose acquisition was confirmed, as "internal code/module". */
	public final List<String> confirmed = new CopyOnWriteArrayList<String>();

	/** The studio's customer with the code and kind, or null. */
	private WebdeskServer.Customer customer(String studio, String code, CustomerType kind) {
		WebdeskServer.Customer c = studio == null ? null : server.customer(studio, code);
		if (c == null || c.physical != (kind == CustomerType.PHYSICAL_PERSON))
			return null;
		if (c.internalCode == null)
			c.internalCode = UUID.randomUUID().toString();
		return c;
	}

	@Override
	public NucleoFamiliare esportaNucleoFamiliarePerCodice(Credential credential, String codiceInterno, String codiceMnemonico,
			CustomerType tipoSoggetto, Boolean soloAttivi, Boolean trasferisciTutti)
			throws IWSDichiarazioniFiscaliServiceEsportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage {
		String studio = studio(credential);
		if (studio == null)
			throw new IWSDichiarazioniFiscaliServiceEsportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		WebdeskServer.Customer c = customer(studio, codiceMnemonico, tipoSoggetto);
		if (c == null)
			throw new IWSDichiarazioniFiscaliServiceEsportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Cliente non trovato: " + codiceMnemonico));
		ObjectFactory of = new ObjectFactory();
		ArrayOfFamiliare members = of.createArrayOfFamiliare();
		List<String[]> family = families.get(studio + "/" + codiceMnemonico);
		if (family != null)
			for (String[] m : family) {
				Familiare f = of.createFamiliare();
				f.setCodiceFiscale(of.createFamiliareCodiceFiscale(m[0]));
				f.setCognome(of.createFamiliareCognome(m[1]));
				f.setNome(of.createFamiliareNome(m[2]));
				f.setRelazioneParentela(m[3]);
				members.getFamiliare().add(f);
			}
		NucleoFamiliare n = of.createNucleoFamiliare();
		n.setCodiceInterno(c.internalCode);
		n.setNucleo(of.createNucleoFamiliareNucleo(members));
		return n;
	}

	/** Replaces the customer's family unit with the members sent that have a tax code; the others are left out. */
	@Override
	public NucleoFamiliareImportResult importaNucleoFamiliarePerCodice(Credential credential, String codiceInterno, String codiceMnemonico,
			CustomerType tipoSoggetto, Boolean sostituisci, NucleoFamiliare nucleo)
			throws IWSDichiarazioniFiscaliServiceImportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage {
		String studio = studio(credential);
		if (studio == null)
			throw new IWSDichiarazioniFiscaliServiceImportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		if (customer(studio, codiceMnemonico, tipoSoggetto) == null)
			throw new IWSDichiarazioniFiscaliServiceImportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage("404", fault("404", "Cliente non trovato: " + codiceMnemonico));
		ObjectFactory of = new ObjectFactory();
		ArrayOfFamiliareInserito in = new ArrayOfFamiliareInserito();
		ArrayOfFamiliareEscluso out = new ArrayOfFamiliareEscluso();
		List<String[]> family = new CopyOnWriteArrayList<String[]>();
		if (!Boolean.TRUE.equals(sostituisci) && families.containsKey(studio + "/" + codiceMnemonico))
			family.addAll(families.get(studio + "/" + codiceMnemonico));
		if (nucleo != null && nucleo.getNucleo() != null && nucleo.getNucleo().getValue() != null)
			for (Familiare f : nucleo.getNucleo().getValue().getFamiliare()) {
				String cf = WebdeskServer.value(f.getCodiceFiscale());
				if (cf == null || cf.isEmpty()) {
					FamiliareEscluso e = new FamiliareEscluso();
					e.setCodiceFiscale(of.createFamiliareEsclusoCodiceFiscale(cf));
					ArrayOfstring reasons = new ArrayOfstring();
					reasons.getString().add("Codice fiscale mancante: " + WebdeskServer.value(f.getCognome()));
					e.setMotivi(of.createFamiliareEsclusoMotivi(reasons));
					out.getFamiliareEscluso().add(e);
					continue;
				}
				family.add(new String[] { cf, WebdeskServer.value(f.getCognome()), WebdeskServer.value(f.getNome()), f.getRelazioneParentela() });
				FamiliareInserito ok = new FamiliareInserito();
				ok.setCodice(String.valueOf(family.size()));
				ok.setCodiceFiscale(of.createFamiliareInseritoCodiceFiscale(cf));
				in.getFamiliareInserito().add(ok);
			}
		families.put(studio + "/" + codiceMnemonico, family);
		NucleoFamiliareImportResult r = new NucleoFamiliareImportResult();
		r.setInseriti(of.createNucleoFamiliareImportResultInseriti(in));
		r.setEsclusi(of.createNucleoFamiliareImportResultEsclusi(out));
		return r;
	}

	/** The customers' deductible expenses (see OneriFiscali). */
	public final OneriFiscali oneri;

	@Override
	public OneriResult esportaOneriPerCodice(Credential credential, String codiceInterno, String codiceMnemonico, CustomerType tipoSoggetto,
			String anno, Boolean soloAttivi, Boolean trasferisciTutti)
			throws IWSDichiarazioniFiscaliServiceEsportaOneriPerCodiceWebSuiteWSFaultFaultFaultMessage {
		return oneri.export(credential, codiceMnemonico, tipoSoggetto, anno, trasferisciTutti);
	}

	@Override
	public void confermaAcquisizione(Credential credential, String codiceInterno, String anno, String modulo)
			throws IWSDichiarazioniFiscaliServiceConfermaAcquisizioneWebSuiteWSFaultFaultFaultMessage {
		if (studio(credential) == null)
			throw new IWSDichiarazioniFiscaliServiceConfermaAcquisizioneWebSuiteWSFaultFaultFaultMessage("401", fault("401", "Credenziali non valide"));
		confirmed.add(codiceInterno + "/" + modulo);
		if ("ONERI".equals(modulo))
			oneri.confirm(studio(credential), codiceInterno, anno);
	}
}
