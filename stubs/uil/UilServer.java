/*
 * Stand-in for the UIL subject service (PS.asmx), which cannot be had: a JAX-WS Endpoint.publish of
 * the Carrier's own PSSoap interface on this machine, written from the call UilServiceCommand
 * makes. It keeps the subjects it is sent, each under its tax code, and answers GetInfos from
 * them: the UIL code must be the one the service derives from the tax code, else the call fails;
 * an unknown tax code gets no subject.
 *
 * The Carrier fetches the WSDL from the address fixed in UilFactory
 * (http://www.registry-lookup.example/PS.asmx?WSDL): the stand-in serves port 80 of this machine
 * and writes into <dir> a hosts file mapping that host here, read by the Carrier's JVM with
 * -Djdk.net.hosts.file=<dir>/hosts.
 */
package stubs.uil;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.uil.PSSoap;
import it.wki.sispac.carrier.external.uil.Soggetto;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(endpointInterface = "it.wki.sispac.carrier.external.uil.PSSoap",
		serviceName = "PS", portName = "PSSoap", targetNamespace = "http://tempuri.org/")
public class UilServer implements PSSoap {

	private final Map<String, Soggetto> subjects = new HashMap<>();
	private Endpoint endpoint;

	/** Serves PS.asmx on port 80 and writes {@code dir/hosts}. */
	public static UilServer start(File dir) throws IOException {
		dir.mkdirs();
		LocalHttps.writeHosts(dir, "www.registry-lookup.example");
		UilServer server = new UilServer();
		server.endpoint = Endpoint.publish("http://0.0.0.0:80/PS.asmx", server);
		return server;
	}

	public void stop() {
		endpoint.stop();
	}

	/** Keeps the subject under its tax code, replacing any earlier one. */
	public synchronized void register(String codiceFiscale, Soggetto soggetto) {
		subjects.put(codiceFiscale, soggetto);
	}

	@Override
	public synchronized Soggetto getInfos(String codiceFiscale, String codiceUil) {
		if (codiceFiscale == null || codiceFiscale.length() < 16 || !uilCode(codiceFiscale).equals(codiceUil)) {
			throw new IllegalArgumentException("Codice UIL non valido per " + codiceFiscale);
		}
		return subjects.get(codiceFiscale);
	}

	/** The service's own code: hex digits 10-14 (upper case) of the MD5 of tax code chars 0-2 and 8-10. */
	private static String uilCode(String cf) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5")
					.digest((cf.substring(0, 3) + cf.substring(8, 11)).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : md5) {
				hex.append(String.format("%02x", b));
			}
			return hex.substring(10, 15).toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
