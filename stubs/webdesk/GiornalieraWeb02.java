/*
 * Part of the WebDesk stand-in (see WebdeskServer): the WSGiornalieraWeb02 port, the customers'
 * daily attendance sheets. It keeps, by customer, the reason codes set up (SetupAzienda refuses a
 * blank code or one longer than 4 characters), the employees set up (SetupDipendente leaves out one
 * without registration number or tax code) and, by month, each employee's sheet: its days (day,
 * reason code, hours) and state (DA_ACQUISIRE, BLOCCATA, ACQUISITA). ImportaGiornaliera unzips
 * ggw.xml and keeps the sheets of employees set up whose days use the company's reason codes and
 * fall in the month, leaving out the others (and those BLOCCATA) with the reason;
 * EsportaGiornaliera zips as ggw.xml the month's sheets asked for (all with none) in the state asked
 * for (any with none), blocking them unless notBlock; ConfermaRicezione marks them ACQUISITA. The
 * credential is checked and the customer must be one of the studio's.
 */
package stubs.webdesk;

import it.wki.sispac.carrier.external.webdesk.giornaliera.ArrayOfDipendenteGWImportato;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ArrayOfDipendenteGWScartato;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ArrayOfDipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ArrayOfDipendenteToExport;
import it.wki.sispac.carrier.external.webdesk.giornaliera.AziendaPerGiornaliera;
import it.wki.sispac.carrier.external.webdesk.giornaliera.DipendenteGWImportato;
import it.wki.sispac.carrier.external.webdesk.giornaliera.DipendenteGWScartato;
import it.wki.sispac.carrier.external.webdesk.giornaliera.DipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.giornaliera.DipendenteToExport;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02ConfermaRicezioneWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02EsportaGiornalieraWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02ImportaGiornalieraWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02SetupAziendaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02SetupDipendenteWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.giornaliera.MensileDipendenti;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.giornaliera.RisultatoImportazione;
import it.wki.sispac.carrier.external.webdesk.giornaliera.SetupAziendaResult;
import it.wki.sispac.carrier.external.webdesk.giornaliera.SetupDipendentiResult;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GGDip02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GGGiorno02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GiornalieraMaster02;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.jws.WebService;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

@WebService(serviceName = "WSGiornalieraWeb02", portName = "BasicHttpBinding_IWSGiornalieraWeb021", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02")
public final class GiornalieraWeb02 implements IWSGiornalieraWeb02 {

	/** An employee's sheet of a month: tax code, state and days {day, reason code, hours}. */
	public static final class Sheet {
		public volatile String taxCode, state = "DA_ACQUISIRE";
		public final List<String[]> days = new ArrayList<String[]>();

		/** The days as "day:reason:hours" separated by spaces. */
		public synchronized String days() {
			StringBuilder sb = new StringBuilder();
			for (String[] d : days)
				sb.append(sb.length() == 0 ? "" : " ").append(d[0]).append(':').append(d[1]).append(':').append(d[2]);
			return sb.toString();
		}
	}

	private final WebdeskServer server;
	/** The reason codes set up, by "studio/customer code". */
	public final Map<String, Set<String>> reasons = new ConcurrentHashMap<String, Set<String>>();
	/** The employees set up, by "studio/customer code", each by registration number: {registration number, tax code, hiring date}. */
	public final Map<String, Map<String, String[]>> employees = new ConcurrentHashMap<String, Map<String, String[]>>();
	/** The sheets, by "studio/customer code/year/month", each by registration number. */
	public final Map<String, Map<String, Sheet>> sheets = new ConcurrentHashMap<String, Map<String, Sheet>>();

	GiornalieraWeb02(WebdeskServer server) {
		this.server = server;
	}

	private static <V> Map<String, V> in(Map<String, Map<String, V>> m, String key) {
		m.putIfAbsent(key, Collections.synchronizedMap(new LinkedHashMap<String, V>()));
		return m.get(key);
	}

	private static WebSuiteWSFault fault(String[] error) {
		ObjectFactory of = new ObjectFactory();
		WebSuiteWSFault f = of.createWebSuiteWSFault();
		f.setCodeError(of.createWebSuiteWSFaultCodeError(error[0]));
		f.setMessage(of.createWebSuiteWSFaultMessage(error[1]));
		return f;
	}

	/** "studio/customer code" of the studio's company, or null with the fault's code and message in error. */
	private String company(Credential study, AziendaPerGiornaliera azienda, String[] error) {
		WebdeskServer.Account me = study == null ? null
				: server.account(WebdeskServer.value(study.getStudio()), WebdeskServer.value(study.getLogin()), WebdeskServer.value(study.getPassword()));
		if (me == null) {
			error[0] = "401";
			error[1] = "Credenziali non valide";
			return null;
		}
		FiltroClienteCodice byCode = azienda == null || azienda.getSelezionaPerCodice() == null ? null : azienda.getSelezionaPerCodice().getValue();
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

	@Override
	public SetupAziendaResult setupAzienda(Credential credential, AziendaPerGiornaliera azienda, ArrayOfstring causali)
			throws IWSGiornalieraWeb02SetupAziendaWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = company(credential, azienda, error);
		if (key == null)
			throw new IWSGiornalieraWeb02SetupAziendaWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error));
		ObjectFactory of = new ObjectFactory();
		ArrayOfstring motivi = of.createArrayOfstring();
		List<String> codes = causali == null ? new ArrayList<String>() : causali.getString();
		for (String c : codes)
			if (c == null || c.trim().isEmpty() || c.trim().length() > 4)
				motivi.getString().add("Causale non valida: " + c);
		if (motivi.getString().isEmpty()) {
			reasons.putIfAbsent(key, Collections.synchronizedSet(new java.util.LinkedHashSet<String>()));
			for (String c : codes)
				reasons.get(key).add(c.trim());
		}
		SetupAziendaResult r = of.createSetupAziendaResult();
		r.setMotivi(of.createSetupAziendaResultMotivi(motivi));
		return r;
	}

	@Override
	public SetupDipendentiResult setupDipendente(Credential credential, AziendaPerGiornaliera azienda, MensileDipendenti dipendenti)
			throws IWSGiornalieraWeb02SetupDipendenteWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = company(credential, azienda, error);
		if (key == null)
			throw new IWSGiornalieraWeb02SetupDipendenteWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error));
		ObjectFactory of = new ObjectFactory();
		ArrayOfDipendenteGWImportato taken = of.createArrayOfDipendenteGWImportato();
		ArrayOfDipendenteGWScartato left = of.createArrayOfDipendenteGWScartato();
		String matricola = dipendenti == null ? null : dipendenti.getMatricola(), taxCode = dipendenti == null ? null : dipendenti.getCodiceFiscale();
		if (matricola == null || matricola.isEmpty() || taxCode == null || taxCode.isEmpty()) {
			DipendenteGWScartato s = of.createDipendenteGWScartato();
			s.setDescrizione(of.createDipendenteGWScartatoDescrizione(matricola + " " + taxCode));
			ArrayOfstring motivi = of.createArrayOfstring();
			motivi.getString().add(matricola == null || matricola.isEmpty() ? "Matricola mancante" : "Codice fiscale mancante");
			s.setMotivi(of.createDipendenteGWScartatoMotivi(motivi));
			left.getDipendenteGWScartato().add(s);
		} else {
			in(employees, key).put(matricola, new String[] { matricola, taxCode, dipendenti.getDataAssunzione() });
			DipendenteGWImportato i = of.createDipendenteGWImportato();
			i.setMatricola(of.createDipendenteGWImportatoMatricola(matricola));
			taken.getDipendenteGWImportato().add(i);
		}
		SetupDipendentiResult r = of.createSetupDipendentiResult();
		r.setListaImportati(of.createSetupDipendentiResultListaImportati(taken));
		r.setScartati(of.createSetupDipendentiResultScartati(left));
		return r;
	}

	private static DipendenteScartato left(ObjectFactory of, GGDip02 d, String motivo) {
		DipendenteScartato s = of.createDipendenteScartato();
		s.setMatricola(of.createDipendenteScartatoMatricola(d.getMatricola()));
		s.setDescrizione(of.createDipendenteScartatoDescrizione(d.getMatricola() + " " + d.getCodiceFiscale()));
		s.setMotivo(of.createDipendenteScartatoMotivo(motivo));
		return s;
	}

	@Override
	public RisultatoImportazione importaGiornaliera(Credential credential, AziendaPerGiornaliera azienda, byte[] giornaliera)
			throws IWSGiornalieraWeb02ImportaGiornalieraWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = company(credential, azienda, error);
		GiornalieraMaster02 master = null;
		if (key != null) {
			try {
				master = unzip(giornaliera);
				if (master == null) {
					error[0] = "400";
					error[1] = "ggw.xml assente";
				}
			} catch (IOException | JAXBException x) {
				error[0] = "400";
				error[1] = "ggw.xml non leggibile: " + x.getMessage();
			}
		}
		if (key == null || master == null)
			throw new IWSGiornalieraWeb02ImportaGiornalieraWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error));
		ObjectFactory of = new ObjectFactory();
		ArrayOfDipendenteScartato left = of.createArrayOfDipendenteScartato();
		int taken = 0;
		Map<String, String[]> known = in(employees, key);
		Set<String> codes = reasons.get(key);
		Map<String, Sheet> month = in(sheets, key + "/" + master.getAnno() + "/" + master.getMese());
		int length = master.getMese() < 1 || master.getMese() > 12 ? 0 : java.time.YearMonth.of(master.getAnno(), master.getMese()).lengthOfMonth();
		for (GGDip02 d : master.getDipendenti() == null ? new ArrayList<GGDip02>() : master.getDipendenti().getGGDip02()) {
			String motivo = null;
			if (!known.containsKey(d.getMatricola()))
				motivo = "Dipendente non definito";
			else if (month.containsKey(d.getMatricola()) && !"DA_ACQUISIRE".equals(month.get(d.getMatricola()).state))
				motivo = "Giornaliera bloccata";
			for (GGGiorno02 g : d.getGiorno())
				if (motivo == null && (g.getGiorno() < 1 || g.getGiorno() > length))
					motivo = "Giorno fuori dal mese: " + g.getGiorno();
				else if (motivo == null && g.getCausale() != null && (codes == null || !codes.contains(g.getCausale())))
					motivo = "Causale non definita: " + g.getCausale();
			if (motivo != null) {
				left.getDipendenteScartato().add(left(of, d, motivo));
				continue;
			}
			Sheet s = new Sheet();
			s.taxCode = d.getCodiceFiscale();
			for (GGGiorno02 g : d.getGiorno())
				s.days.add(new String[] { String.valueOf(g.getGiorno()), g.getCausale(), g.getOre() });
			month.put(d.getMatricola(), s);
			taken++;
		}
		RisultatoImportazione r = of.createRisultatoImportazione();
		r.setImportati(taken);
		r.setScartati(of.createRisultatoImportazioneScartati(left));
		return r;
	}

	/** Whether the employee (registration number, tax code) is one of those asked for (all when none is). */
	private static boolean asked(String matricola, String taxCode, ArrayOfDipendenteToExport dipendenti) {
		if (dipendenti == null || dipendenti.getDipendenteToExport().isEmpty())
			return true;
		for (DipendenteToExport d : dipendenti.getDipendenteToExport()) {
			String cf = WebdeskServer.value(d.getCF());
			if ((d.getMatricola() != null && d.getMatricola().equals(matricola)) || (cf != null && cf.equalsIgnoreCase(taxCode)))
				return true;
		}
		return false;
	}

	@Override
	public byte[] esportaGiornaliera(Credential credential, AziendaPerGiornaliera azienda, int anno, int mese, ArrayOfDipendenteToExport dipendenti,
			String stato, boolean notBlock) throws IWSGiornalieraWeb02EsportaGiornalieraWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = company(credential, azienda, error);
		if (key == null)
			throw new IWSGiornalieraWeb02EsportaGiornalieraWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error));
		it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.ObjectFactory of = new it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.ObjectFactory();
		GiornalieraMaster02 master = of.createGiornalieraMaster02();
		master.setAnno(anno);
		master.setMese(mese);
		master.setDipendenti(of.createArrayOfGGDip02());
		Map<String, Sheet> month = in(sheets, key + "/" + anno + "/" + mese);
		synchronized (month) {
			for (Map.Entry<String, Sheet> e : month.entrySet()) {
				Sheet s = e.getValue();
				if (!asked(e.getKey(), s.taxCode, dipendenti) || (stato != null && !stato.isEmpty() && !stato.equals(s.state)))
					continue;
				GGDip02 d = of.createGGDip02();
				d.setMatricola(e.getKey());
				d.setCodiceFiscale(s.taxCode);
				synchronized (s) {
					for (String[] day : s.days) {
						GGGiorno02 g = of.createGGGiorno02();
						g.setGiorno(Integer.parseInt(day[0]));
						g.setCausale(day[1]);
						g.setOre(day[2]);
						d.getGiorno().add(g);
					}
				}
				master.getDipendenti().getGGDip02().add(d);
				if (!notBlock)
					s.state = "BLOCCATA";
			}
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(bytes);
			zip.putNextEntry(new ZipEntry("ggw.xml"));
			JAXBContext.newInstance(GiornalieraMaster02.class).createMarshaller().marshal(of.createGiornalieraMaster02(master), zip);
			zip.closeEntry();
			zip.close();
			return bytes.toByteArray();
		} catch (IOException | JAXBException x) {
			error[0] = "500";
			error[1] = x.getMessage();
			throw new IWSGiornalieraWeb02EsportaGiornalieraWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error));
		}
	}

	@Override
	public void confermaRicezione(Credential credential, AziendaPerGiornaliera azienda, int anno, int mese, ArrayOfDipendenteToExport dipendenti)
			throws IWSGiornalieraWeb02ConfermaRicezioneWebSuiteWSFaultFaultFaultMessage {
		String[] error = new String[2];
		String key = company(credential, azienda, error);
		if (key == null)
			throw new IWSGiornalieraWeb02ConfermaRicezioneWebSuiteWSFaultFaultFaultMessage(error[0] + " - " + error[1], fault(error));
		Map<String, Sheet> month = in(sheets, key + "/" + anno + "/" + mese);
		synchronized (month) {
			for (Map.Entry<String, Sheet> e : month.entrySet())
				if (asked(e.getKey(), e.getValue().taxCode, dipendenti))
					e.getValue().state = "ACQUISITA";
		}
	}

	/** The sheets of ggw.xml in the zip, or null without it. */
	private static GiornalieraMaster02 unzip(byte[] zip) throws IOException, JAXBException {
		if (zip == null)
			return null;
		ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
		for (ZipEntry e; (e = in.getNextEntry()) != null;)
			if (e.getName().equalsIgnoreCase("ggw.xml")) {
				ByteArrayOutputStream xml = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				for (int n; (n = in.read(b)) != -1;)
					xml.write(b, 0, n);
				JAXBElement<GiornalieraMaster02> m = JAXBContext.newInstance(GiornalieraMaster02.class).createUnmarshaller()
						.unmarshal(new StreamSource(new ByteArrayInputStream(xml.toByteArray())), GiornalieraMaster02.class);
				return m.getValue();
			}
		return null;
	}
}
