/*
 * Stand-in for the cadastral survey service (VisureCatastaliWS), which cannot be had: a JAX-WS
 * Endpoint.publish of the Carrier's own service interface on this machine, written from the calls
 * CadastralSurveyCommand makes. It keeps the accounts (coupon, security code) and the buildings and
 * lands it is given per holder's tax code; it checks the credential of every call, books a survey
 * for the person or company named in the request record it is sent, and on a state request answers
 * the booking's report (XML and PDF) built from the parcels it holds for that tax code.
 *
 * The Carrier takes the address from CervedEndpoint.TEST (label TEST-CQ,
 * http://cadastral-test.example:38080/VisureCatastaliWS): the stand-in serves port 38080 of this
 * machine and writes into <dir> a hosts file mapping that host here, read by the Carrier's JVM with
 * -Djdk.net.hosts.file=<dir>/hosts.
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.cadastral.CadastralServer <dir> <coupon:securityCode>...
 *        [B|taxCode|owner|sheet|mapNumber|subsection|category|annuity|address]...
 *        [L|taxCode|owner|sheet|mapNumber|quality|area|dominicalIncome|agrarianIncome]...
 */
package stubs.cadastral;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.cerved.wsservice.CatStatoOut;
import it.wki.sispac.carrier.external.cerved.wsservice.CatVisuraOut;
import it.wki.sispac.carrier.external.cerved.wsservice.Credential;
import it.wki.sispac.carrier.external.cerved.wsservice.StatoRichiesta;
import it.wki.sispac.carrier.external.cerved.wsservice.VisureCatastaliWS;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(endpointInterface = "it.wki.sispac.carrier.external.cerved.wsservice.VisureCatastaliWS",
		serviceName = "VisureCatastaliWS", portName = "VisureCatastaliWSPort",
		targetNamespace = "http://www.wki.it/2013/03/viscat")
public class CadastralServer implements VisureCatastaliWS {

	static final String HOST = "cadastral-test.example";

	/** A booked survey: the holder's tax code, the customer's reference and when it was booked. */
	private static final class Booking {
		final String taxCode, reference;
		final Date time = new Date();

		Booking(String taxCode, String reference) {
			this.taxCode = taxCode;
			this.reference = reference;
		}
	}

	private final Map<String, String> accounts = new HashMap<>();
	/** Per tax code, the parcels held as S2X Building and Land elements. */
	private final Map<String, List<String>> parcels = new HashMap<>();
	private final Map<String, Booking> bookings = new HashMap<>();
	private Endpoint endpoint;

	/** Serves the service on port 38080 and writes {@code dir/hosts}. */
	public static CadastralServer start(File dir, String... accountSpecs) throws IOException {
		dir.mkdirs();
		LocalHttps.writeHosts(dir, HOST);
		CadastralServer server = new CadastralServer();
		for (String spec : accountSpecs) {
			String[] f = spec.split(":", 2);
			server.accounts.put(f[0], f[1]);
		}
		server.endpoint = Endpoint.publish("http://0.0.0.0:38080/VisureCatastaliWS/VisureCatastaliWS", server);
		return server;
	}

	public void stop() {
		endpoint.stop();
	}

	public void addBuilding(String taxCode, String owner, String sheet, String mapNumber, String subsection,
			String category, String annuity, String address) {
		parcels.computeIfAbsent(taxCode.toUpperCase(), k -> new ArrayList<>()).add("<Building>"
				+ el("Sheet", sheet) + el("MapNumber", mapNumber) + el("Subsection", subsection) + el("Category", category)
				+ el("Annuity", annuity) + el("Address", address) + owner(owner, taxCode) + "</Building>");
	}

	public void addLand(String taxCode, String owner, String sheet, String mapNumber, String quality, String area,
			String dominicalIncome, String agrarianIncome) {
		parcels.computeIfAbsent(taxCode.toUpperCase(), k -> new ArrayList<>()).add("<Land>"
				+ el("Sheet", sheet) + el("MapNumber", mapNumber) + el("Quality", quality) + el("Area", area)
				+ el("DominicalIncome", dominicalIncome) + el("AgrarianIncome", agrarianIncome) + owner(owner, taxCode)
				+ "</Land>");
	}

	private boolean allowed(Credential c) {
		return c != null && c.getSecurityCode() != null && c.getSecurityCode().equals(accounts.get(c.getCoupon()));
	}

	/**
	 * Books a survey. The request record is "type+registry data+district+ndg+...", the registry
	 * data "^"-separated: the tax code is its eighth field for a person (PF), its sixth for a
	 * company (PG).
	 */
	@Override
	public synchronized CatVisuraOut richiediVisura(Credential credential, String idPratica, String riferimento,
			String email, String parametri, String tipoRichiesta) {
		CatVisuraOut out = new CatVisuraOut();
		if (!allowed(credential))
			return error(out, "AUT00001", "Coupon o codice di sicurezza non validi");
		String[] fields = idPratica == null ? new String[0] : idPratica.split("\\+", -1);
		if (fields.length < 4 || !fields[0].equals(tipoRichiesta))
			return error(out, "RIC00001", "Richiesta non valida");
		String[] registry = fields[1].split("\\^", -1);
		int taxIndex = "PF".equals(tipoRichiesta) ? 7 : 5;
		if (registry.length <= taxIndex || registry[taxIndex].isEmpty())
			return error(out, "RIC00002", "Codice fiscale mancante");
		String id = "V" + (bookings.size() + 1);
		bookings.put(id, new Booking(registry[taxIndex].toUpperCase(), fields[3]));
		out.setStatus("OK");
		out.setIdRichiesta(id);
		return out;
	}

	private static CatVisuraOut error(CatVisuraOut out, String code, String description) {
		out.setStatus("KO");
		out.setErrorCode(code);
		out.setErrorDescription(description);
		return out;
	}

	/** A booking is done at once: its report lists every parcel held for the booked tax code. */
	@Override
	public synchronized CatStatoOut richiediStato(Credential credential, String idRichiesta) {
		CatStatoOut out = new CatStatoOut();
		Booking b = bookings.get(idRichiesta);
		if (!allowed(credential) || b == null) {
			out.setStatus(StatoRichiesta.ERRATA);
			out.setErrorCode(b == null ? "RIC00003" : "AUT00001");
			out.setErrorDescription(b == null ? "Richiesta " + idRichiesta + " inesistente" : "Credenziali non valide");
			return out;
		}
		List<String> held = parcels.getOrDefault(b.taxCode, new ArrayList<>());
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><S2XResponse><S2XStatus>")
				.append(el("S2XTime", new SimpleDateFormat("yyyy MM dd HH:mm:ss").format(b.time)))
				.append("</S2XStatus><S2XData><CadastralReportRoot><CadastralReportContent>");
		if (!held.isEmpty()) {
			xml.append("<SurveyList><Request>").append(el("CustomerReferenceCode", b.reference)).append("</Request>");
			for (String p : held)
				xml.append(p);
			xml.append("</SurveyList>");
		}
		xml.append("</CadastralReportContent></CadastralReportRoot></S2XData></S2XResponse>");
		out.setStatus(StatoRichiesta.EVASA);
		out.setXml(xml.toString().getBytes(StandardCharsets.UTF_8));
		out.setPdf(("%PDF-1.4\n% Visura " + idRichiesta + " " + b.taxCode + ": " + held.size() + " immobili\n%%EOF\n")
				.getBytes(StandardCharsets.US_ASCII));
		return out;
	}

	private static String owner(String name, String taxCode) {
		return "<Owner>" + el("Name", name) + el("TaxCode", taxCode) + el("Right", "PROPRIETA") + "</Owner>";
	}

	private static String el(String name, String value) {
		if (value == null)
			return "";
		return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: CadastralServer <dir> <coupon:securityCode>...");
			System.exit(1);
		}
		List<String> accounts = new ArrayList<>();
		List<String[]> held = new ArrayList<>();
		for (int i = 1; i < args.length; i++) {
			if (args[i].contains("|"))
				held.add(args[i].split("\\|", -1));
			else
				accounts.add(args[i]);
		}
		CadastralServer server = start(new File(args[0]), accounts.toArray(new String[0]));
		for (String[] f : held) {
			if ("B".equals(f[0]))
				server.addBuilding(f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8]);
			else
				server.addLand(f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8]);
		}
		System.out.println("Cadastral stand-in on http://" + HOST + ":38080/VisureCatastaliWS, settings in " + args[0]);
	}
}
