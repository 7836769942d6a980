/*
 * Stand-in for the PartnerZone services on the Domino server, which cannot be had: the ticket
 * service (addTicket, getContacts) and the validator (GETURL), answering the Carrier's own Axis 1
 * RPC/encoded stubs (external.partnerzone.ticket and .query), written from the calls
 * PartnerZoneCommand makes. It holds the service password; it keeps the tickets it is sent (with
 * their attachment) and answers getContacts with the contacts of the tickets kept for that SAP code
 * and service; GETURL gives the ticket page of a SAP code only when the validation code is the one
 * of that code and today's date. A wrong password or code is answered with a SOAP fault.
 *
 * The Carrier takes the addresses from PartnerZoneEnvironment.TEST (http://dev-domino.corp.example/...):
 * the stand-in serves port 80 of this machine and writes into <dir> a hosts file mapping that host
 * here, read by the Carrier's JVM with -Djdk.net.hosts.file=<dir>/hosts.
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.partnerzone.PartnerZoneServer <dir> <password>
 */
package stubs.partnerzone;

import stubs.https.LocalHttps;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class PartnerZoneServer {

	static final String HOST = "dev-domino.corp.example";
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	private final String password;
	/** The tickets received, each as its fields by name (the attachment decoded under base64File). */
	private final List<Map<String, Object>> tickets = new ArrayList<>();
	private HttpServer server;

	private PartnerZoneServer(String password) {
		this.password = password;
	}

	/** Serves the two services on port 80 and writes {@code dir/hosts}. */
	public static PartnerZoneServer start(File dir, String password) throws IOException {
		dir.mkdirs();
		LocalHttps.writeHosts(dir, HOST);
		PartnerZoneServer pz = new PartnerZoneServer(password);
		pz.server = HttpServer.create(new InetSocketAddress(80), 0);
		pz.server.createContext("/wki/services.nsf/wssetpzticket", pz::handle);
		pz.server.createContext("/wki/services.nsf/webvalidator", pz::handle);
		pz.server.start();
		return pz;
	}

	public void stop() {
		server.stop(0);
	}

	/** The tickets received so far. */
	public synchronized List<Map<String, Object>> tickets() {
		return new ArrayList<>(tickets);
	}

	private void handle(HttpExchange ex) throws IOException {
		String answer;
		int status = 200;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Document doc = f.newDocumentBuilder().parse(ex.getRequestBody());
			Element body = (Element) doc.getElementsByTagNameNS(ENV, "Body").item(0);
			Element call = firstChild(body);
			Map<String, Element> params = new LinkedHashMap<>();
			for (Element p = firstChild(call); p != null; p = next(p))
				params.put(p.getLocalName(), deref(body, p));
			answer = invoke(call.getLocalName(), params);
		} catch (Exception e) {
			status = 500;
			answer = "<soapenv:Fault><faultcode>soapenv:Server.userException</faultcode><faultstring>"
					+ esc(String.valueOf(e.getMessage())) + "</faultstring></soapenv:Fault>";
		}
		byte[] out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + ENV
				+ "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\"><soapenv:Body>" + answer
				+ "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private String invoke(String op, Map<String, Element> params) {
		String open = "<ns1:" + op + "Response soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"urn:DefaultNamespace\">";
		String close = "</ns1:" + op + "Response>";
		if (op.equals("addTicket")) {
			Map<String, Object> t = new LinkedHashMap<>();
			for (Element e = firstChild(params.get("ticket")); e != null; e = next(e))
				t.put(e.getLocalName(), e.getLocalName().equals("base64File")
						? Base64.getMimeDecoder().decode(e.getTextContent()) : e.getTextContent());
			checkPassword((String) t.get("psw"));
			if (isEmpty(t.get("codiceSAP")))
				throw new IllegalArgumentException("Codice SAP mancante");
			synchronized (this) {
				tickets.add(t);
			}
			return open + close;
		} else if (op.equals("getContacts")) {
			checkPassword(text(params.get("psw")));
			String sap = text(params.get("codiceSAP")), service = text(params.get("codiceServizio"));
			StringBuilder items = new StringBuilder();
			int n = 0;
			List<String> seen = new ArrayList<>();
			for (Map<String, Object> t : tickets()) {
				if (!sap.equals(t.get("codiceSAP")) || !(service == null || service.equals(t.get("codiceServizio")))
						|| isEmpty(t.get("contattoNome")) || seen.contains(t.get("contattoNome")))
					continue;
				seen.add((String) t.get("contattoNome"));
				n++;
				items.append("<item xsi:type=\"ns1:Contatto\">").append(str("nome", t.get("contattoNome")))
						.append(str("telUfficio1", t.get("contattoTelUfficio1"))).append(str("telUfficio2", t.get("contattoTelUfficio2")))
						.append(str("telUfficio3", t.get("contattoTelUfficio3"))).append(str("telPersonale", t.get("contattoTelPersonale")))
						.append(str("email", t.get("contattoEmail"))).append(str("obsoleto", "N")).append("</item>");
			}
			return open + "<getContactsReturn xsi:type=\"soapenc:Array\" soapenc:arrayType=\"ns1:Contatto[" + n + "]\">" + items
					+ "</getContactsReturn>" + close;
		} else if (op.equals("GETURL")) {
			String sap = text(params.get("codiceSAP")), service = text(params.get("servizio"));
			if (sap == null || !String.valueOf(validationCode(sap)).equals(text(params.get("codice"))))
				throw new IllegalArgumentException("Codice di validazione errato");
			return open + str("GETURLReturn", "http://" + HOST + "/wki/pz.nsf/ticket?OpenForm&sap=" + sap + "&servizio=" + service) + close;
		}
		throw new IllegalArgumentException("Operazione sconosciuta: " + op);
	}

	private void checkPassword(String psw) {
		if (!password.equals(psw))
			throw new SecurityException("Password errata");
	}

	/** The code of a SAP code today: twice the day times the month times the weighted sum of each character's code written twice. */
	static int validationCode(String sap) {
		Calendar c = Calendar.getInstance();
		int sum = 0;
		for (int i = 0; i < sap.length(); i++) {
			int ch = sap.charAt(i);
			sum += Integer.parseInt("" + ch + ch) * (i + 2);
		}
		return 2 * sum * c.get(Calendar.DAY_OF_MONTH) * (c.get(Calendar.MONTH) + 1);
	}

	private static boolean isEmpty(Object o) {
		return o == null || o.toString().isEmpty();
	}

	private static String str(String name, Object value) {
		return value == null ? "<" + name + " xsi:nil=\"true\"/>"
				: "<" + name + " xsi:type=\"xsd:string\">" + esc(value.toString()) + "</" + name + ">";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** The text of a parameter, or null if it is absent or xsi:nil. */
	private static String text(Element e) {
		if (e == null || "true".equals(e.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil")))
			return null;
		return e.getTextContent();
	}

	/** An encoded value sent by reference (href="#id") is the body's element with that id. */
	private static Element deref(Element body, Element e) {
		String href = e.getAttribute("href");
		if (href.startsWith("#"))
			for (Element r = firstChild(body); r != null; r = next(r))
				if (href.substring(1).equals(r.getAttribute("id")))
					return r;
		return e;
	}

	private static Element firstChild(Node n) {
		Node c = n == null ? null : n.getFirstChild();
		while (c != null && c.getNodeType() != Node.ELEMENT_NODE)
			c = c.getNextSibling();
		return (Element) c;
	}

	private static Element next(Node n) {
		Node c = n.getNextSibling();
		while (c != null && c.getNodeType() != Node.ELEMENT_NODE)
			c = c.getNextSibling();
		return (Element) c;
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("usage: PartnerZoneServer <dir> <password>");
			System.exit(1);
		}
		start(new File(args[0]), args[1]);
		System.out.println("PartnerZone stand-in on http://" + HOST + ":80, hosts file in " + args[0]);
	}
}
