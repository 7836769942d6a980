/*
 * Stand-in for the central operation log (RSws.Stamp), which cannot be had: a JAX-WS
 * Endpoint.publish of the Carrier's own RSwsSoap interface over HTTPS on this machine, written from
 * the call OperationLog.send makes (stamp-ws). It checks the SOAP header's credential against the
 * accounts it is given, checks that every stamp names its application, licence and operation, and
 * keeps each stamp it accepts with its own receipt number and time; it answers null when all are
 * kept, else the reason it kept none.
 *
 * The Carrier takes the address from RegistryStampFactory (https://secure.registry.example/rsws/...):
 * the stand-in serves HTTPS on port 443 with a self-signed certificate for that host, and writes
 * into <dir> the settings the Carrier's JVM reads to reach it: a hosts file
 * (-Djdk.net.hosts.file=<dir>/hosts) and a trust store with its certificate
 * (-Djavax.net.ssl.trustStore=<dir>/rsws.jks, password "rswsstub").
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.registrystamp.RegistryStampServer <dir> <user:password>...
 */
package stubs.registrystamp;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.registrystamp.ArrayOfRegistryStampElement;
import it.wki.sispac.carrier.external.registrystamp.RSwsSoap;
import it.wki.sispac.carrier.external.registrystamp.RegistryStampElement;
import it.wki.sispac.carrier.external.registrystamp.SOAPAuthHeader;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import com.sun.net.httpserver.HttpsServer;

@WebService(endpointInterface = "it.wki.sispac.carrier.external.registrystamp.RSwsSoap",
		serviceName = "RSws", portName = "RSwsSoap", targetNamespace = "http://microsoft.com/webservices")
public class RegistryStampServer implements RSwsSoap {

	static final String HOST = "secure.registry.example";
	static final String STORE_PASSWORD = "rswsstub";

	private final Map<String, String> accounts = new ConcurrentHashMap<>();
	/** The stamps kept: "receipt-number receipt-time application licence operation tag1 tag2 tag3 tag4". */
	public final List<String> stamps = new CopyOnWriteArrayList<>();
	private HttpsServer https;

	public static RegistryStampServer start(File dir, String... accountSpecs) throws Exception {
		RegistryStampServer s = new RegistryStampServer();
		for (String spec : accountSpecs) {
			String[] f = spec.split(":", 2);
			s.accounts.put(f[0], f[1]);
		}
		LocalHttps.writeHosts(dir, HOST);
		s.https = LocalHttps.create(new File(dir, "rsws.jks"), STORE_PASSWORD, new InetSocketAddress("127.0.0.1", 443), HOST);
		Endpoint.create(s).publish(s.https.createContext("/rsws/v0.1/rsws.asmx"));
		s.https.start();
		return s;
	}

	public void stop() {
		https.stop(0);
	}

	@Override
	public synchronized String stamp(ArrayOfRegistryStampElement all, SOAPAuthHeader auth) {
		if (auth == null || auth.getPassword() == null || !auth.getPassword().equals(accounts.get(auth.getUsername())))
			return "Credenziali non valide";
		List<RegistryStampElement> list = all == null ? List.of() : all.getRegistryStampElement();
		for (RegistryStampElement e : list) {
			if (e.getIdApplication() == null || e.getIdLicense() == null || e.getIdOperation() == null)
				return "Marcatura senza applicazione, licenza o operazione: nessuna registrata";
		}
		for (RegistryStampElement e : list) {
			stamps.add((stamps.size() + 1) + " " + Instant.now() + " " + e.getIdApplication() + " " + e.getIdLicense()
					+ " " + e.getIdOperation() + " " + e.getCustomTag1() + " " + e.getCustomTag2() + " "
					+ e.getCustomTag3() + " " + e.getCustomTag4());
		}
		return null;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: RegistryStampServer <dir> <user:password>...");
			System.exit(1);
		}
		start(new File(args[0]), java.util.Arrays.copyOfRange(args, 1, args.length));
		System.out.println("operation log stand-in on port 443");
	}
}
