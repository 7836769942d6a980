/*
 * Stand-in for the Remote Studio document service (RSWS), which cannot be had: a JAX-WS
 * Endpoint.publish of the Carrier's own port interface on this machine, at the address the Carrier
 * reads its WSDL from (http://<url>/RSWS/RSWS1?wsdl); written from the calls RemoteStudioCommand makes.
 * It keeps in memory the users' accounts, the tickets it gives (each good for one call), the files it
 * is sent (checked against the length and MD5 they declare) and the documents posted on them with
 * their metadata, each with the id it gives. A wrong user or password is refused with the service's
 * fault code AUT00001.
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.remotestudio.RemoteStudioServer <port> <user:password>...
 * The Carrier's input then names url localhost:<port>.
 */
package stubs.remotestudio;

import it.wki.sispac.carrier.external.rs.service.*;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(serviceName = "RSWS", portName = "RSWS1Port", targetNamespace = "http://rs.wki.it/",
		endpointInterface = "it.wki.sispac.carrier.external.rs.service.RSWS1")
public class RemoteStudioServer implements RSWS1 {

	/** A posted document: who posted it, its metadata and the bytes of its file. */
	public static final class Stored {
		public final String user;
		public final Document document;
		public final byte[] content;

		Stored(String user, Document document, byte[] content) {
			this.user = user;
			this.document = document;
			this.content = content;
		}
	}

	private final Map<String, String> passwords = new ConcurrentHashMap<String, String>();
	/** ticket -> user */
	private final Map<String, String> tickets = new ConcurrentHashMap<String, String>();
	/** upload id -> user */
	private final Map<String, String> uploadIds = new ConcurrentHashMap<String, String>();
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	private final Map<String, Stored> documents = new ConcurrentHashMap<String, Stored>();
	private int lastId;
	private Endpoint endpoint;

	public void addAccount(String user, String password) {
		passwords.put(user, password);
	}

	public String start(int port) {
		String address = "http://localhost:" + port + "/RSWS/RSWS1";
		endpoint = Endpoint.publish(address, this);
		return address;
	}

	public void stop() {
		endpoint.stop();
	}

	/** The document the stand-in gave this id, or null. */
	public Stored get(String id) {
		return documents.get(id);
	}

	public static void main(String[] args) {
		RemoteStudioServer server = new RemoteStudioServer();
		for (int i = 1; i < args.length; i++) {
			String[] a = args[i].split(":", 2);
			server.addAccount(a[0], a[1]);
		}
		System.out.println("Remote Studio stand-in at " + server.start(Integer.parseInt(args[0])));
	}

	private static RSServiceException_Exception fault(String code, String message) {
		RSServiceException info = new RSServiceException();
		info.setCode(code);
		return new RSServiceException_Exception(message, info);
	}

	/** The user the ticket was given to; the ticket is spent. */
	private String user(String ticket) throws RSServiceException_Exception {
		String user = ticket == null ? null : tickets.remove(ticket);
		if (user == null) {
			throw fault("AUT00002", "Ticket non valido: " + ticket);
		}
		return user;
	}

	@Override
	public GetTicketIdOut getTicketId(GetTicketIdIn in) throws RSServiceException_Exception {
		Rsaccess access = in.getRsaccess();
		String password = access == null ? null : passwords.get(access.getUserCode());
		if (password == null || !password.equals(access.getPassword())) {
			throw fault("AUT00001", "Utente o password errati");
		}
		String ticket = UUID.randomUUID().toString();
		tickets.put(ticket, access.getUserCode());
		GetTicketIdOut out = new GetTicketIdOut();
		out.setUUID(ticket);
		return out;
	}

	@Override
	public GetFileTempNameOut getFileUploadId(GetFileUploadIdIn in) throws RSServiceException_Exception {
		String id = UUID.randomUUID().toString();
		uploadIds.put(id, user(in.getTicketId()));
		GetFileTempNameOut out = new GetFileTempNameOut();
		out.setFileUploadId(id);
		return out;
	}

	@Override
	public UploadFileOut uploadFile(UploadFileIn in) throws RSServiceException_Exception {
		String user = user(in.getTicketId());
		if (!user.equals(uploadIds.get(in.getFileUploadId()))) {
			throw fault("UPL00001", "Id di upload sconosciuto: " + in.getFileUploadId());
		}
		byte[] file = in.getFile() == null ? new byte[0] : in.getFile();
		if (in.getFileLength() == null || in.getFileLength().longValue() != file.length) {
			throw fault("UPL00002", "Lunghezza del file errata: " + in.getFileLength() + " invece di " + file.length);
		}
		String md5;
		try {
			md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file)));
		} catch (Exception e) {
			throw fault("UPL00003", e.getMessage());
		}
		if (!md5.equalsIgnoreCase(in.getMD5Hash())) {
			throw fault("UPL00003", "MD5 del file errato");
		}
		files.put(in.getFileUploadId(), file);
		UploadFileOut out = new UploadFileOut();
		out.setCode(String.valueOf(file.length));
		return out;
	}

	@Override
	public synchronized PostDocumentOut postDocument(PostDocumentIn in) throws RSServiceException_Exception {
		String user = user(in.getTicketId());
		Document doc = in.getDocument();
		byte[] file = doc == null ? null : files.get(doc.getFileUploadId());
		if (file == null || !user.equals(uploadIds.get(doc.getFileUploadId()))) {
			throw fault("DOC00001", "Nessun file caricato per il documento");
		}
		files.remove(doc.getFileUploadId());
		String id = String.valueOf(++lastId);
		documents.put(id, new Stored(user, doc, file));
		PostDocumentOut out = new PostDocumentOut();
		out.setDocumentId(id);
		return out;
	}
}
