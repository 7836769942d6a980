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
 */
package stubs.acm;

import it.wki.sispac.carrier.external.acm.v20.ActiveContentElement;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentManagerSoap;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentResponse;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
		Files.write(new File(dir, "hosts").toPath(),
				"127.0.0.1 localhost\n127.0.0.1 acmtest.example\n".getBytes(StandardCharsets.US_ASCII));
		AcmServer server = new AcmServer();
		server.endpoint = Endpoint.publish("http://0.0.0.0:80/acm/" + version + "/activecontentmanager.asmx", server);
		return server;
	}

	public void stop() {
		endpoint.stop();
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
}
