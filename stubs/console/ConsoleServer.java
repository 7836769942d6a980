/*
 * Stand-in for the console service (ConsoleWS2) through which the Carrier's send-fax, send-lol,
 * send-rol and send-sms commands send their messages, which cannot be had, written from those
 * calls: a JAX-WS Endpoint.publish of the Carrier's own ConsoleWS2 interface. It holds the coupons
 * and security codes it is given, answers requestTransaction with a new transaction id for a
 * known credential (fault AUT00001 otherwise), and keeps each message sent under an open
 * transaction of the same coupon (fault MSG00002 for an id unknown or already used, MSG01011 for an
 * attachment whose MD5 does not match its bytes), with the status of every transaction.
 *
 * The Carrier takes the address from ConsoleEnvironment.TEST_CQ
 * (http://tst-01.intranet.example:38080/ConsoleWS/ConsoleWS2?wsdl): the stand-in serves port 38080
 * of this machine and writes into <dir> a hosts file mapping that host here, read by the Carrier's
 * JVM with -Djdk.net.hosts.file=<dir>/hosts; the input's environment is TEST-CQ.
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.console.ConsoleServer <dir> <coupon:security-code>...
 */
package stubs.console;

import stubs.https.LocalHttps;
import it.wki.sispac.carrier.external.commanager.ConsoleWS2;
import it.wki.sispac.carrier.external.commanager.ConsoleWsException;
import it.wki.sispac.carrier.external.commanager.ConsoleWsException_Exception;
import it.wki.sispac.carrier.external.commanager.Credential;
import it.wki.sispac.carrier.external.commanager.WkAttachment;
import it.wki.sispac.carrier.external.commanager.WkMessage;
import it.wki.sispac.carrier.external.commanager.WkMessageFAX;
import it.wki.sispac.carrier.external.commanager.WkMessageLOL;
import it.wki.sispac.carrier.external.commanager.WkMessageROL;
import it.wki.sispac.carrier.external.commanager.WkMessageSMS;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(serviceName = "ConsoleWS", portName = "ConsoleWS2Port", targetNamespace = "http://www.wki.it/2009/03/console",
		endpointInterface = "it.wki.sispac.carrier.external.commanager.ConsoleWS2")
public final class ConsoleServer implements ConsoleWS2 {

	static final String HOST = "tst-01.intranet.example";
	static final int PORT = 38080;

	/** coupon -> security code. */
	private final Map<String, String> credentials = new ConcurrentHashMap<>();
	/** transaction id -> coupon that asked for it. */
	private final Map<String, String> owners = new ConcurrentHashMap<>();
	/** transaction id -> "open", or the kind of message sent under it. */
	public final Map<String, String> status = new ConcurrentHashMap<>();
	/** The messages received, in order. */
	public final List<WkMessage> messages = new CopyOnWriteArrayList<>();
	private Endpoint endpoint;

	/** Serves the console service on port 38080 and writes {@code dir/hosts}. */
	public static ConsoleServer start(File dir, String... couponAndCode) throws IOException {
		LocalHttps.writeHosts(dir, HOST);
		ConsoleServer server = new ConsoleServer();
		for (String c : couponAndCode) {
			String[] f = c.split(":", 2);
			server.credentials.put(f[0], f[1]);
		}
		server.endpoint = Endpoint.publish("http://0.0.0.0:" + PORT + "/ConsoleWS/ConsoleWS2", server);
		return server;
	}

	public void stop() {
		endpoint.stop();
	}

	private static ConsoleWsException_Exception fault(String code, String message) {
		ConsoleWsException info = new ConsoleWsException();
		info.setCode(code);
		info.setMessage(message);
		return new ConsoleWsException_Exception(message, info);
	}

	private void check(Credential c) throws ConsoleWsException_Exception {
		if (c == null || c.getSecurityCode() == null || !c.getSecurityCode().equals(credentials.get(c.getCoupon()))) {
			throw fault("AUT00001", "Coupon e/o codice di sicurezza errati");
		}
	}

	@Override
	public String requestTransaction(Credential credential) throws ConsoleWsException_Exception {
		check(credential);
		String id = UUID.randomUUID().toString();
		owners.put(id, credential.getCoupon());
		status.put(id, "open");
		return id;
	}

	/** Keeps a message sent under an open transaction of the credential's coupon. */
	private void receive(Credential credential, WkMessage message, WkAttachment attachment, String kind)
			throws ConsoleWsException_Exception {
		check(credential);
		String id = message.getUuId();
		if (id == null || !credential.getCoupon().equals(owners.get(id)) || !"open".equals(status.get(id))) {
			throw fault("MSG00002", "Transazione " + id + " sconosciuta o gia' usata");
		}
		if (attachment != null && !md5(attachment.getPdf()).equals(attachment.getMd5())) {
			throw fault("MSG01011", "Impronta MD5 errata per " + attachment.getName());
		}
		status.put(id, kind);
		messages.add(message);
	}

	private static String md5(byte[] bytes) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(bytes == null ? new byte[0] : bytes))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void sendFax(Credential credential, WkMessageFAX message) throws ConsoleWsException_Exception {
		receive(credential, message, message.getAttachment(), "fax");
	}

	@Override
	public void sendLol(Credential credential, WkMessageLOL message) throws ConsoleWsException_Exception {
		receive(credential, message, message.getAttachment(), "lol");
	}

	@Override
	public void sendRol(Credential credential, WkMessageROL message) throws ConsoleWsException_Exception {
		receive(credential, message, message.getAttachment(), "rol");
	}

	@Override
	public void sendSms(Credential credential, WkMessageSMS message) throws ConsoleWsException_Exception {
		receive(credential, message, null, "sms");
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: ConsoleServer <dir> <coupon:security-code>...");
			System.exit(1);
		}
		start(new File(args[0]), java.util.Arrays.copyOfRange(args, 1, args.length));
		System.out.println("Console service on http://" + HOST + ":" + PORT + "/ConsoleWS/ConsoleWS2, hosts file in " + args[0]);
	}
}
