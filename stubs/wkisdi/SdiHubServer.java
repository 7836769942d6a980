/*
 * Stand-in for the WKI-SdI invoice hub, which cannot be had: a JAX-WS Endpoint.publish of the
 * Carrier's own WkAppServiceV10Soap interface (invoice upload and outcome download, used by wkisdi
 * and by the SEND of wkisdirest) and an HTTPS server for the REST methods of WkRestService that
 * concern the invoices it keeps (outcomes of an invoice, files of a product invoice id, download of
 * an invoice), written from the calls the Carrier makes.
 *
 * It checks the authentication token of every SOAP call (WkAppServiceClient.buildAuthToken of
 * product and licence) and keeps in memory, per licence, the invoices it is sent: it reads the
 * transmitter (IdTrasmittente) from the invoice XML, gives each invoice a five-character progressive
 * and the SdI file name <country><code>_<progressive>.xml, and records as the invoice's state the
 * SdI messages: the delivery receipt (RC) on receipt, and the customer's outcome (NE) when told with
 * outcome(). Queries answer from these. A licence sent as "<licence>.xml" marks a plain XML file.
 * Signed (CAdES) files are not read. The other REST methods (EULA, status, passive invoices) are not
 * provided.
 *
 * The Carrier takes the addresses from WkAppServiceEnvironment.TEST (http://fatteltest1.invoicing.example)
 * and WkRestEnvironment.TEST (https://sdihub-devtest.example/API): the stand-in serves port 80 and
 * HTTPS on port 443 of this machine with a self-signed certificate, and writes into <dir> a hosts
 * file mapping those hosts here (-Djdk.net.hosts.file=<dir>/hosts) and a trust store with its
 * certificate (-Djavax.net.ssl.trustStore=<dir>/sdihub.jks, password "sdihub").
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.wkisdi.SdiHubServer <dir>
 */
package stubs.wkisdi;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.wkisdi.ArrayOfEsitoFattura;
import it.wki.sispac.carrier.external.wkisdi.ArrayOfScaricaEsitiFatturaResult;
import it.wki.sispac.carrier.external.wkisdi.ArrayOfString;
import it.wki.sispac.carrier.external.wkisdi.EsitoFattura;
import it.wki.sispac.carrier.external.wkisdi.FileSdIType;
import it.wki.sispac.carrier.external.wkisdi.InviaFatturaCodes;
import it.wki.sispac.carrier.external.wkisdi.InviaFatturaResult;
import it.wki.sispac.carrier.external.wkisdi.ScaricaEsitiFatturaCodes;
import it.wki.sispac.carrier.external.wkisdi.ScaricaEsitiFatturaResult;
import it.wki.sispac.carrier.external.wkisdi.ScaricaEsitiFattureCodes;
import it.wki.sispac.carrier.external.wkisdi.ScaricaEsitiFattureResult;
import it.wki.sispac.carrier.external.wkisdi.WkAppServiceV10Soap;
import it.wki.sispac.carrier.net.WkAppServiceClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;

import org.w3c.dom.Document;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

@WebService(endpointInterface = "it.wki.sispac.carrier.external.wkisdi.WkAppServiceV10Soap",
		serviceName = "WkAppService_v1_0", portName = "WkAppService_v1_0Soap",
		targetNamespace = "http://fattel.wolterskluweritalia.it/")
public class SdiHubServer implements WkAppServiceV10Soap {

	static final String[] HOSTS = { "fatteltest1.invoicing.example", "sdihub-devtest.example" };
	static final String STORE_PASSWORD = "sdihub";
	static final String NOT_FOUND = "IdFatturaProd non trovato per prodotto/licenza ricevuti";
	private static final String MESSAGES = "http://www.fatturapa.gov.it/sdi/messaggi/v1.0";

	/** An invoice the hub was sent, with the SdI messages about it. */
	public static final class Invoice {
		final String licence, idFatturaProd, progressive, fileName;
		final byte[] file;
		final Date received = new Date();
		final List<Message> messages = new ArrayList<>();

		Invoice(String licence, String idFatturaProd, String progressive, String fileName, byte[] file) {
			this.licence = licence;
			this.idFatturaProd = idFatturaProd;
			this.progressive = progressive;
			this.fileName = fileName;
			this.file = file;
		}
	}

	static final class Message {
		final String type, fileName;
		final Date received, delivered;
		final byte[] file;

		Message(String type, String fileName, Date received, Date delivered, String xml) {
			this.type = type;
			this.fileName = fileName;
			this.received = received;
			this.delivered = delivered;
			this.file = xml.getBytes(StandardCharsets.UTF_8);
		}
	}

	private final List<Invoice> invoices = new ArrayList<>();
	private Endpoint soap;
	private HttpsServer rest;

	/** Writes the trust store and the hosts file into dir and serves SOAP on 80, REST on 443. */
	public static SdiHubServer start(File dir) throws Exception {
		dir.mkdirs();
		LocalHttps.writeHosts(dir, HOSTS);
		SdiHubServer hub = new SdiHubServer();
		hub.soap = Endpoint.publish("http://0.0.0.0:80/WkAppService_v1_0.asmx", hub);
		hub.rest = LocalHttps.create(new File(dir, "sdihub.jks"), STORE_PASSWORD, new InetSocketAddress("127.0.0.1", 443), HOSTS);
		hub.rest.createContext("/API/", hub::rest);
		hub.rest.start();
		return hub;
	}

	public void stop() {
		soap.stop();
		rest.stop(0);
	}

	/** Records the customer's outcome (EC01 accepted, EC02 refused) of an invoice as an NE message. */
	public synchronized void outcome(String progressive, String esito) {
		for (Invoice inv : invoices)
			if (inv.progressive.equals(progressive)) {
				Date now = new Date();
				inv.messages.add(new Message("NE", base(inv) + "_NE_00" + (inv.messages.size() + 1) + ".xml", now, now,
						"<ns:NotificaEsito xmlns:ns=\"" + MESSAGES + "\"><IdentificativoSdI>" + inv.progressive
								+ "</IdentificativoSdI><NomeFile>" + inv.fileName + "</NomeFile><EsitoCommittente><Esito>"
								+ esito + "</Esito></EsitoCommittente></ns:NotificaEsito>"));
				return;
			}
		throw new IllegalArgumentException("no invoice " + progressive);
	}

	private static String base(Invoice inv) {
		return inv.fileName.substring(0, inv.fileName.lastIndexOf('.'));
	}

	private static boolean tokenOk(byte[] token, String product, String licence) {
		try {
			return Arrays.equals(token, WkAppServiceClient.buildAuthToken(product, licence));
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public synchronized InviaFatturaResult inviaFattura(byte[] authToken, String prodotto, String licenza, String idFatturaProd, byte[] file) {
		InviaFatturaResult r = new InviaFatturaResult();
		r.setRetCode(InviaFatturaCodes.GENERIC_EXCEPTION);
		if (!tokenOk(authToken, prodotto, licenza)) {
			r.setErrMessage("Token di autenticazione non valido");
			return r;
		}
		String transmitter;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(file));
			transmitter = text(doc, "IdTrasmittente", "IdPaese") + text(doc, "IdTrasmittente", "IdCodice");
		} catch (Exception e) {
			transmitter = "";
		}
		if (transmitter.isEmpty()) {
			r.setErrMessage("File fattura non valido: manca l'IdTrasmittente");
			return r;
		}
		String licence = licenza.endsWith(".xml") ? licenza.substring(0, licenza.length() - 4) : licenza;
		String progressive = String.format("%5s", Integer.toString(invoices.size() + 1, 36).toUpperCase()).replace(' ', '0');
		Invoice inv = new Invoice(licence, idFatturaProd, progressive, transmitter + "_" + progressive + ".xml", file);
		// This stub's delivery receipt (RC) carries only IdentificativoSdI and NomeFile, and it is
		// recorded the moment the invoice arrives. The SdI RicevutaConsegna message also holds the
		// reception and delivery times, the recipient and a MessageId. Here those times travel
		// only in the RicevutaIl and ConsegnataIl fields of the answer.
		inv.messages.add(new Message("RC", base(inv) + "_RC_001.xml", inv.received, new Date(),
				"<ns:RicevutaConsegna xmlns:ns=\"" + MESSAGES + "\"><IdentificativoSdI>" + progressive
						+ "</IdentificativoSdI><NomeFile>" + inv.fileName + "</NomeFile></ns:RicevutaConsegna>"));
		invoices.add(inv);
		r.setRetCode(InviaFatturaCodes.OK);
		r.setProgressivoFile(progressive);
		r.setNomeFile(inv.fileName);
		return r;
	}

	private static String text(Document doc, String parent, String child) {
		org.w3c.dom.NodeList l = doc.getElementsByTagName(parent);
		if (l.getLength() == 0)
			return "";
		org.w3c.dom.NodeList c = ((org.w3c.dom.Element) l.item(0)).getElementsByTagName(child);
		return c.getLength() == 0 ? "" : c.item(0).getTextContent().trim();
	}

	/** The invoice of the licence with that hub id, or else the last one with that product id. */
	private Invoice find(String licence, String idFatturaProd, String hubId) {
		Invoice found = null;
		for (Invoice inv : invoices)
			if (inv.licence.equals(licence) && (hubId != null && !hubId.isEmpty() ? inv.progressive.equals(hubId)
					: inv.idFatturaProd.equals(idFatturaProd)))
				found = inv;
		return found;
	}

	@Override
	public synchronized ScaricaEsitiFattureResult scaricaEsitiFatture(byte[] authToken, String prodotto, String licenza,
			ArrayOfString idFattureProd, ArrayOfString idFattureHubSdI) {
		ScaricaEsitiFattureResult r = new ScaricaEsitiFattureResult();
		if (!tokenOk(authToken, prodotto, licenza)) {
			r.setRetCode(ScaricaEsitiFattureCodes.GENERIC_EXCEPTION);
			r.setErrMessage("Token di autenticazione non valido");
			return r;
		}
		ArrayOfScaricaEsitiFatturaResult all = new ArrayOfScaricaEsitiFatturaResult();
		for (int i = 0; i < idFattureProd.getString().size(); i++) {
			ScaricaEsitiFatturaResult one = new ScaricaEsitiFatturaResult();
			Invoice inv = find(licenza, idFattureProd.getString().get(i), idFattureHubSdI.getString().get(i));
			if (inv == null) {
				one.setErrMessage(NOT_FOUND);
			} else {
				one.setRetCode(ScaricaEsitiFatturaCodes.OK);
				ArrayOfEsitoFattura esiti = new ArrayOfEsitoFattura();
				for (Message m : inv.messages) {
					EsitoFattura e = new EsitoFattura();
					e.setTipoMessaggio(m.type);
					e.setRicevutaIl(xml(m.received));
					e.setConsegnataIl(xml(m.delivered));
					FileSdIType f = new FileSdIType();
					f.setNomeFile(m.fileName);
					f.setFile(m.file);
					e.setFileSdIType(f);
					esiti.getEsitoFattura().add(e);
				}
				one.setEsiti(esiti);
			}
			all.getScaricaEsitiFatturaResult().add(one);
		}
		r.setRetCode(ScaricaEsitiFattureCodes.OK);
		r.setEsitiFatture(all);
		return r;
	}

	private static XMLGregorianCalendar xml(Date d) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(d);
		try {
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * REST: /API/v2/esiti/{prodotto}/{licenza}/{idFatturaProd}/{hubId}, /API/fatture/{prodotto}/{licenza}/bpoint/{idFatturaProd}
	 * and /API/fatture/{prodotto}/{licenza}/{hubId}.
	 */
	private void rest(HttpExchange ex) throws java.io.IOException {
		String[] p = ex.getRequestURI().getRawPath().substring("/API/".length()).split("/", -1);
		for (int i = 0; i < p.length; i++)
			p[i] = URLDecoder.decode(p[i], "UTF-8");
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
		Object answer = null;
		synchronized (this) {
			if (p.length == 6 && p[0].equals("v2") && p[1].equals("esiti")) {
				Invoice inv = find(p[3], p[4], p[5]);
				if (inv != null) {
					List<Map<String, Object>> list = new ArrayList<>();
					for (Message m : inv.messages) {
						Map<String, Object> file = new LinkedHashMap<>();
						file.put("nomeFile", m.fileName);
						file.put("file", Base64.getEncoder().encodeToString(m.file));
						Map<String, Object> e = new LinkedHashMap<>();
						e.put("tipoMessaggio", m.type);
						e.put("ricevutaIl", m.received);
						e.put("consegnataIl", m.delivered);
						e.put("fileSdIType", file);
						list.add(e);
					}
					answer = list;
				}
			} else if (p.length == 5 && p[0].equals("fatture") && p[3].equals("bpoint")) {
				List<Map<String, Object>> list = new ArrayList<>();
				for (Invoice inv : invoices)
					if (inv.licence.equals(p[2]) && inv.idFatturaProd.equals(p[4])) {
						Map<String, Object> e = new LinkedHashMap<>();
						e.put("nomeFile", inv.fileName);
						e.put("ricevutaIl", inv.received);
						list.add(e);
					}
				Map<String, Object> res = new LinkedHashMap<>();
				res.put("pLista", list);
				answer = res;
			} else if (p.length == 4 && p[0].equals("fatture")) {
				Invoice inv = find(p[2], null, p[3]);
				if (inv != null)
					answer = Base64.getEncoder().encodeToString(inv.file);
			}
		}
		byte[] body = (answer != null ? gson.toJson(answer) : NOT_FOUND).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", answer != null ? "application/json" : "text/plain; charset=UTF-8");
		ex.sendResponseHeaders(answer != null ? 200 : 404, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: SdiHubServer <dir>");
			System.exit(1);
		}
		start(new File(args[0]));
		System.out.println("WKI-SdI hub stand-in on http://<host>:80 and https://<host>:443, settings in " + args[0]);
	}
}
