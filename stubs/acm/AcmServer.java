/*
 * Stand-in for the ActiveContentManager 2.0 SOAP service, which cannot be had: a JAX-WS
 * Endpoint.publish of the Carrier's own ActiveContentManagerSoap interface on this machine, written
 * from the calls AcmCommand makes. It keeps in memory the accounts (login, password), the documents
 * it is given (standard or SaaS, with their object date) and the customer masks per key code; it
 * checks the credential of every call, lists the documents dated after the query date, records the
 * readings it is sent and answers the mask of a key code.
 *
 * The Carrier takes the address from AcmV2Factory.Environment.TEST (http://acmtest.example/acm/<version>/...):
 * the stand-in serves port 80 of this machine and writes into <dir> a hosts file mapping that host
 * here, read by the Carrier's JVM with -Djdk.net.hosts.file=<dir>/hosts.
 * The ACM before 2.0 (ProductDocumentListCommand: getContent, the same documents) is served by
 * startBefore20 over HTTPS on port 443 (https://acm.example/acm/<version>/..., see there).
 */
package stubs.acm;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentElement;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentManagerSoap;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentResponse;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(endpointInterface = "it.wki.sispac.carrier.external.acm.v20.ActiveContentManagerSoap",
		serviceName = "ActiveContentManager", portName = "ActiveContentManagerSoap",
		targetNamespace = "http://microsoft.com/webservices/")
public class AcmServer implements ActiveContentManagerSoap {

	private final Map<String, String> accounts = new HashMap<>();
	private final List<ActiveContentElement> documents = new ArrayList<>();
	private final List<ActiveContentElement> saasDocuments = new ArrayList<>();
	private final Map<String, String> masks = new HashMap<>();
	public final List<String> readings = new ArrayList<>();
	private Endpoint endpoint;

	/** Serves version {@code version} on port 80 and writes {@code dir/hosts}. */
	public static AcmServer start(File dir, String version) throws IOException {
		LocalHttps.writeHosts(dir, "acmtest.example");
		AcmServer server = new AcmServer();
		server.endpoint = Endpoint.publish("http://0.0.0.0:80/acm/" + version + "/activecontentmanager.asmx", server);
		return server;
	}

	public void stop() {
		endpoint.stop();
		if (https != null)
			https.stop(0);
	}

	public void addAccount(String login, String pwd) {
		accounts.put(login, pwd);
	}

	public ActiveContentElement addDocument(boolean saas, String codoggetto, String dataobj) {
		ActiveContentElement e = new ActiveContentElement();
		e.setCODOGGETTO(codoggetto);
		e.setDATAOBJ(dataobj);
		(saas ? saasDocuments : documents).add(e);
		return e;
	}

	public void addMask(String keyCode, String mask) {
		masks.put(keyCode, mask);
	}

	private void check(String login, String pwd) {
		if (pwd == null || !pwd.equals(accounts.get(login))) {
			throw new IllegalArgumentException("Credenziali non valide per " + login);
		}
	}

	private ActiveContentResponse list(List<ActiveContentElement> from, String qDate) {
		ActiveContentResponse r = new ActiveContentResponse();
		r.setTimestamp(String.valueOf(System.currentTimeMillis()));
		r.setContentList(new ActiveContentResponse.ContentList());
		for (ActiveContentElement e : from) {
			if (qDate.isEmpty() || e.getDATAOBJ().compareTo(qDate) > 0) {
				r.getContentList().getActiveContentElement().add(e);
			}
		}
		return r;
	}

	@Override
	public ActiveContentResponse getLUContent(String login, String pwd, String qDate, String keyCode) {
		check(login, pwd);
		return list(documents, qDate);
	}

	@Override
	public ActiveContentResponse getLUContentSaas(String login, String pwd, String qDate, String keyCode) {
		check(login, pwd);
		return list(saasDocuments, qDate);
	}

	@Override
	public void markReading(String login, String pwd, String idObject, String operatorCode) {
		check(login, pwd);
		readings.add(idObject + ":" + operatorCode);
	}

	@Override
	public String getSaasIdentity(String login, String pwd, String keyCode) {
		check(login, pwd);
		return masks.get(keyCode);
	}

	private com.sun.net.httpserver.HttpsServer https;

	/**
	 * The ACM before 2.0 (ProductDocumentListCommand, through ActiveContentClient): the document
	 * list of the same accounts and standard documents.
	 */
	@WebService(endpointInterface = "it.wki.sispac.carrier.external.acm.ActiveContentManagerSoap",
			serviceName = "ActiveContentManager", portName = "ActiveContentManagerSoap",
			targetNamespace = "http://microsoft.com/webservices/")
	public static final class Before20 implements it.wki.sispac.carrier.external.acm.ActiveContentManagerSoap {
		private final AcmServer server;

		Before20(AcmServer server) {
			this.server = server;
		}

		@Override
		public ActiveContentResponse getContent(String login, String pwd, String qDate, String keyCode) {
			server.check(login, pwd);
			return server.list(server.documents, qDate);
		}
	}

	/**
	 * Serves version {@code version} of the ACM before 2.0 on port 443 of this machine over HTTPS
	 * (https://acm.example/acm/<version>/activecontentmanager.asmx, as ActiveContentClient names it)
	 * with a self-signed certificate made by the JDK's keytool, and writes into {@code dir} the hosts
	 * file and the trust store the Carrier's JVM reads (-Djdk.net.hosts.file=<dir>/hosts,
	 * -Djavax.net.ssl.trustStore=<dir>/acm.jks, password "acmstub").
	 */
	public static AcmServer startBefore20(File dir, String version) throws Exception {
		LocalHttps.writeHosts(dir, "acm.example");
		AcmServer server = new AcmServer();
		server.https = LocalHttps.create(new File(dir, "acm.jks"), "acmstub", new java.net.InetSocketAddress("0.0.0.0", 443), "acm.example");
		server.endpoint = Endpoint.create(new Before20(server));
		server.endpoint.publish(server.https.createContext("/acm/" + version + "/activecontentmanager.asmx"));
		server.https.start();
		return server;
	}
}
