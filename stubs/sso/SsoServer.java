/*
 * Stand-in for the login services the Carrier's autologin-commanager and login-wki-site commands
 * call, which cannot be had, written from those calls:
 * - the console's SSO service (SSOWS1.getToken): a JAX-WS Endpoint.publish of the Carrier's own
 *   interface over HTTPS, giving a new token to a login and password it holds, a fault SSO00001
 *   otherwise;
 * - the sites' XML-RPC login services (smosrap.py: login, keepalive_ssc, get_opere_info,
 *   get_opera_md5; osrasm.py: login_from_software): they check the credentials and works (opere)
 *   of the accounts they hold, keep the session keys they give and answer from them;
 * - the profile service (profile.asmx LoginByUsernamePasswordV2): a JAX-WS Endpoint.publish of the
 *   Carrier's ProfileSoap, giving a WKITICKET cookie to an account it holds, no cookie otherwise;
 * - AjaxCmd sso_create, the federation of a session with the fiscal credentials.
 *
 * The Carrier takes the addresses from SsoEnvironment.TEST_CQ (https://tst-01.intranet.example:38181)
 * and from the fixed hosts in its code: the stand-in serves port 38181 (HTTPS, self-signed
 * certificate) and port 80 of this machine, and writes into <dir> the settings the Carrier's JVM
 * reads to reach it: a hosts file (-Djdk.net.hosts.file=<dir>/hosts) and a trust store with its
 * certificate (-Djavax.net.ssl.trustStore=<dir>/sso.jks, password "ssostub").
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.sso.SsoServer <dir> <login:password:opera opera...>...
 */
package stubs.sso;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.commanager.autologin.SSOWS1;
import it.wki.sispac.carrier.external.commanager.autologin.SSOWSException;
import it.wki.sispac.carrier.external.commanager.autologin.SSOWSException_Exception;
import it.wki.sispac.carrier.external.ipsoasite.ArrayOfAnyType;
import it.wki.sispac.carrier.external.ipsoasite.Cookie;
import it.wki.sispac.carrier.external.ipsoasite.LoginResult;
import it.wki.sispac.carrier.external.ipsoasite.ProfileSoap;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

public final class SsoServer {

	static final String[] HOSTS = { "tst-01.intranet.example", "rpc-a.example", "rpc-b.example",
			"www.publisher.example", "guide.portal-b.example" };
	static final String STORE_PASSWORD = "ssostub";

	/** login -> { password, works separated by blanks }. */
	private final Map<String, String[]> accounts = new LinkedHashMap<>();
	/** The works known to get_opere_info: code -> { description, address without "http://" }. */
	private final Map<String, String[]> opere = new LinkedHashMap<>();
	/** Session keys and tokens given, and whose they are. */
	private final Map<String, String> sessions = new ConcurrentHashMap<>();
	/** The sessions federated by sso_create: session key -> fiscal login. */
	public final Map<String, String> federated = new ConcurrentHashMap<>();
	private HttpsServer https;
	private HttpServer http;

	/** Adds a work (opera) that get_opere_info describes. */
	public void addOpera(String code, String description, String address) {
		opere.put(code, new String[] { description, address });
	}

	/** The login that holds a token or session key, or null. */
	public String owner(String key) {
		return key == null ? null : sessions.get(key);
	}

	private String[] account(String login, String password) {
		String[] a = login == null ? null : accounts.get(login);
		return a != null && a[0].equals(password) ? a : null;
	}

	private String newKey(String login) {
		String key = UUID.randomUUID().toString().replace("-", "");
		sessions.put(key, login);
		return key;
	}

	@WebService(serviceName = "SSO", portName = "SSOWS1Port", targetNamespace = "http://www.wki.it/2010/12/sso",
			endpointInterface = "it.wki.sispac.carrier.external.commanager.autologin.SSOWS1")
	public static final class Sso implements SSOWS1 {
		private final SsoServer server;

		Sso(SsoServer server) {
			this.server = server;
		}

		@Override
		public String getToken(String login, String password) throws SSOWSException_Exception {
			if (server.account(login, password) == null) {
				SSOWSException info = new SSOWSException();
				info.setCode("SSO00001");
				info.setMessage("Credenziali non valide");
				throw new SSOWSException_Exception(info.getMessage(), info);
			}
			return server.newKey(login);
		}
	}

	@WebService(serviceName = "Profile", portName = "ProfileSoap", targetNamespace = "http://wki.it/profile/",
			endpointInterface = "it.wki.sispac.carrier.external.ipsoasite.ProfileSoap")
	public static final class Profile implements ProfileSoap {
		private final SsoServer server;

		Profile(SsoServer server) {
			this.server = server;
		}

		@Override
		public LoginResult loginByUsernamePasswordV2(String username, String password, int idApplication, String ipClient) {
			LoginResult r = new LoginResult();
			r.setCookies(new ArrayOfAnyType());
			if (server.account(username, password) != null) {
				Cookie c = new Cookie();
				c.setName("WKITICKET");
				c.setValue(server.newKey(username));
				r.getCookies().getAnyType().add(c);
			}
			return r;
		}
	}

	/** The XML-RPC methods of the two login services. */
	private Object call(String method, List<String> args) throws Exception {
		Map<String, Object> r = new HashMap<>();
		switch (method) {
		case "login": {
			String[] acc = account(args.get(0), args.get(1));
			if (acc == null) {
				r.put("ERRORE", "Credenziali non valide");
			} else {
				r.put("SSCKEY", newKey(args.get(0)));
				r.put("OPERE", acc[1]);
			}
			return r;
		}
		case "login_from_software": {
			String[] acc = account(args.get(0), args.get(1));
			if (acc == null || !Arrays.asList(acc[1].split(" ")).contains(args.get(3))) {
				r.put("ERRORE", Integer.valueOf(acc == null ? 1 : 3));
				return r;
			}
			String ssckey = args.get(2).isEmpty() || owner(args.get(2)) == null ? newKey(args.get(0)) : args.get(2);
			r.put("ERRORE", Integer.valueOf(0));
			r.put("SSCKEY", ssckey);
			r.put("CKEY", newKey(args.get(0)));
			r.put("WKITICKET", newKey(args.get(0)));
			r.put("URL", "http://rpc-b.example/assistente?opera=" + args.get(3) + "&ssckey=" + ssckey);
			return r;
		}
		case "keepalive_ssc":
			return Integer.valueOf(owner(args.get(0)) != null ? 0 : 1003);
		case "get_opere_info": {
			String[] info = opere.get(args.get(0));
			if (info != null)
				r.put(args.get(0), new Object[] { info[0], info[1] });
			return r;
		}
		case "get_opera_md5": {
			if (owner(args.get(0)) == null)
				throw new IllegalArgumentException("Sessione non valida");
			StringBuilder md5 = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest((args.get(0) + args.get(1)).getBytes(StandardCharsets.UTF_8)))
				md5.append(String.format("%02x", b));
			r.put("MD5", md5.toString());
			return r;
		}
		default:
			throw new IllegalArgumentException("Metodo sconosciuto: " + method);
		}
	}

	private void xmlRpc(HttpExchange ex) throws IOException {
		String answer;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			Document doc = f.newDocumentBuilder().parse(ex.getRequestBody());
			String method = doc.getElementsByTagName("methodName").item(0).getTextContent().trim();
			List<String> args = new ArrayList<>();
			NodeList params = doc.getElementsByTagName("param");
			for (int i = 0; i < params.getLength(); i++)
				args.add(params.item(i).getTextContent());
			answer = "<params><param>" + value(call(method, args)) + "</param></params>";
		} catch (Exception e) {
			answer = "<fault><value><struct><member><name>faultCode</name><value><int>1</int></value></member>"
					+ "<member><name>faultString</name><value><string>" + esc(String.valueOf(e.getMessage()))
					+ "</string></value></member></struct></value></fault>";
		}
		reply(ex, "text/xml", "<?xml version=\"1.0\"?><methodResponse>" + answer + "</methodResponse>");
	}

	private static String value(Object o) {
		if (o instanceof Integer)
			return "<value><int>" + o + "</int></value>";
		if (o instanceof Object[]) {
			StringBuilder s = new StringBuilder("<value><array><data>");
			for (Object e : (Object[]) o)
				s.append(value(e));
			return s.append("</data></array></value>").toString();
		}
		if (o instanceof Map) {
			StringBuilder s = new StringBuilder("<value><struct>");
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
				s.append("<member><name>").append(esc(e.getKey().toString())).append("</name>").append(value(e.getValue())).append("</member>");
			return s.append("</struct></value>").toString();
		}
		return "<value><string>" + esc(String.valueOf(o)) + "</string></value>";
	}

	/** AjaxCmd sso_create: federates the session key with a fiscal account the stand-in holds. */
	private void ajaxCmd(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<>();
		for (String kv : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
			String[] p = kv.split("=", 2);
			if (p.length == 2)
				q.put(p[0], URLDecoder.decode(p[1], "ISO-8859-1"));
		}
		boolean ok = "sso_create".equals(q.get("action")) && owner(q.get("ssckey")) != null
				&& account(q.get("new_login"), q.get("passwd")) != null;
		if (ok)
			federated.put(q.get("ssckey"), q.get("new_login"));
		reply(ex, "text/javascript", "callback({\"enabled\": " + ok + "})");
	}

	private static void reply(HttpExchange ex, String type, String text) throws IOException {
		byte[] out = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Writes the trust store and hosts file into dir and serves the SSO service on port 38181
	 * (HTTPS) and the site login services on port 80. Each account is "login:password:works".
	 */
	public static SsoServer start(File dir, String... accountSpecs) throws Exception {
		SsoServer s = new SsoServer();
		for (String spec : accountSpecs) {
			String[] f = spec.split(":", 3);
			s.accounts.put(f[0], new String[] { f[1], f.length > 2 ? f[2] : "" });
		}
		dir.mkdirs();
		LocalHttps.writeHosts(dir, HOSTS);
		s.https = LocalHttps.create(new File(dir, "sso.jks"), STORE_PASSWORD, new InetSocketAddress("127.0.0.1", 38181), HOSTS);
		s.https.setExecutor(Executors.newCachedThreadPool());
		Endpoint.create(new Sso(s)).publish(s.https.createContext("/SSO/SSOWS1"));
		s.https.start();

		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		s.http.setExecutor(Executors.newCachedThreadPool());
		s.http.createContext("/cgi-bin/smosrap.py", s::xmlRpc);
		s.http.createContext("/cgi-bin/osrasm.py", s::xmlRpc);
		s.http.createContext("/cgi-bin/AjaxCmd", s::ajaxCmd);
		Endpoint.create(new Profile(s)).publish(s.http.createContext("/integration/profile.asmx"));
		s.http.start();
		return s;
	}

	public void stop() {
		https.stop(0);
		http.stop(0);
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: SsoServer <dir> <login:password:opera opera...>...");
			System.exit(1);
		}
		start(new File(args[0]), Arrays.copyOfRange(args, 1, args.length));
		System.out.println("Login stand-ins on https://" + HOSTS[0] + ":38181 and port 80, settings in " + args[0]);
	}
}
