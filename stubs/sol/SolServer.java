/*
 * Stand-in for the Sol document web service (WebServiceBpoint), which cannot be had: a JAX-WS
 * Endpoint.publish of the Carrier's own port interface on this machine, at an address whose ?wsdl
 * the Carrier reads (the endpoint url of the input); written from the calls DocumentManagementSolCommand makes.
 * It keeps in memory the accounts (login, password, post id), the tickets it gives, the file each
 * ticket uploads in blocks (each block must start where the previous one ended) and the documents
 * and pay slips registered on them with their metadata and flags, each with the id it gives. A
 * refused login or an unknown ticket is answered with esito false and its reason.
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.sol.SolServer <port> <login:password:idPost>...
 * The Carrier's input then names the endpoint url http://localhost:<port>/WebServiceBpoint.asmx.
 */
package stubs.sol;

import it.wki.sispac.carrier.external.cna.wssol.*;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(serviceName = "WebServiceBpoint", portName = "WebServiceBpointSoap", targetNamespace = "http://tempuri.org/",
		endpointInterface = "it.wki.sispac.carrier.external.cna.wssol.WebServiceBpointSoap")
public class SolServer implements WebServiceBpointSoap {

	/** A registration: the login that made it, the document or pay slip with its flags, the file. */
	public static final class Stored {
		public final String login;
		public final Object registration;
		public final byte[] content;

		Stored(String login, Object registration, byte[] content) {
			this.login = login;
			this.registration = registration;
			this.content = content;
		}
	}

	/** login -> {password, idPost} */
	private final Map<String, String[]> accounts = new ConcurrentHashMap<String, String[]>();
	/** ticket -> login */
	private final Map<String, String> tickets = new ConcurrentHashMap<String, String>();
	private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<String, ByteArrayOutputStream>();
	private final Map<Integer, Stored> documents = new ConcurrentHashMap<Integer, Stored>();
	private int lastId;
	private Endpoint endpoint;

	public void addAccount(String login, String password, String idPost) {
		accounts.put(login, new String[] { password, idPost });
	}

	public String start(int port) {
		String address = "http://localhost:" + port + "/WebServiceBpoint.asmx";
		endpoint = Endpoint.publish(address, this);
		return address;
	}

	public void stop() {
		endpoint.stop();
	}

	/** The registration the stand-in gave this id, or null. */
	public Stored get(int id) {
		return documents.get(id);
	}

	public static void main(String[] args) {
		SolServer server = new SolServer();
		for (int i = 1; i < args.length; i++) {
			String[] a = args[i].split(":", 3);
			server.addAccount(a[0], a[1], a[2]);
		}
		System.out.println("Sol stand-in at " + server.start(Integer.parseInt(args[0])));
	}

	private static ResultWS result(boolean esito, String description, String ticket) {
		ResultWS r = new ResultWS();
		r.setEsito(esito);
		r.setEsitoDes(description);
		r.setTicket(ticket);
		return r;
	}

	@Override
	public ResultWS getTicket(String login, String password, String idPost) {
		String[] account = login == null ? null : accounts.get(login);
		if (account == null || !account[0].equals(password)) {
			return result(false, "Login o password non validi", null);
		}
		if (account[1] != null && !account[1].equals(idPost)) {
			return result(false, "Postazione non abilitata: " + idPost, null);
		}
		String ticket = UUID.randomUUID().toString();
		tickets.put(ticket, login);
		uploads.put(ticket, new ByteArrayOutputStream());
		return result(true, null, ticket);
	}

	@Override
	public ResultWS uploadBlock(String ticket, int offset, byte[] buffer) {
		ByteArrayOutputStream file = ticket == null ? null : uploads.get(ticket);
		if (file == null) {
			return result(false, "Ticket non valido", ticket);
		}
		if (offset != file.size()) {
			return result(false, "Offset " + offset + " errato: ricevuti " + file.size() + " byte", ticket);
		}
		file.write(buffer, 0, buffer.length);
		return result(true, null, ticket);
	}

	private synchronized ResultWS register(String ticket, Object registration, String fileName) {
		String login = ticket == null ? null : tickets.remove(ticket);
		ByteArrayOutputStream file = ticket == null ? null : uploads.remove(ticket);
		if (login == null) {
			return result(false, "Ticket non valido", ticket);
		}
		if (file.size() == 0 || fileName == null) {
			return result(false, "Nessun file caricato", ticket);
		}
		int id = ++lastId;
		documents.put(id, new Stored(login, registration, file.toByteArray()));
		return result(true, "Registrato con id " + id, ticket);
	}

	@Override
	public ResultWS sendDocWS(RegistraDocumento parameters) {
		return register(parameters.getTicket(), parameters,
				parameters.getDocumentoWS() == null ? null : parameters.getDocumentoWS().getFileName());
	}

	@Override
	public ResultWS sendDocWSced(RegistraCedolino parameters) {
		return register(parameters.getTicket(), parameters,
				parameters.getCedolinoWS() == null ? null : parameters.getCedolinoWS().getFileName());
	}
}
