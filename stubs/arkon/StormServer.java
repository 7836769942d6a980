/*
 * Stand-in for the ARKmanager archive's StormService web service (the older service that
 * ArkManagerCarrier talks to, and ArkManagerUploadCommand through the first version of the same
 * operations), which cannot be had: a JAX-WS Endpoint.publish of the Carrier's own
 * port interface on this machine, written from the calls the Carrier makes. It keeps in memory the
 * studios' accounts, the files it is sent in chunks (checked against the length each chunk
 * declares) and the documents, invoices and pay slips registered on them, each with the id it gives.
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.arkon.StormServer <port> <login:password:studio>...
 * The Carrier's input then names url localhost:<port>.
 */
package stubs.arkon;

import it.wki.sispac.carrier.external.ark.service.*;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(serviceName = "StormService", portName = "StormServiceSoap", targetNamespace = "http://storm.wki.it/stormws/1/0/0/",
		endpointInterface = "it.wki.sispac.carrier.external.ark.service.StormServiceSoap")
public class StormServer implements StormServiceSoap {

	/** What the stand-in holds for one registration. */
	public static final class Stored {
		public final int id;
		public final String studio;
		public final String kind;
		public final RispostaWS info;
		public final byte[] content;

		Stored(int id, String studio, String kind, RispostaWS info, byte[] content) {
			this.id = id;
			this.studio = studio;
			this.kind = kind;
			this.info = info;
			this.content = content;
		}
	}

	private final Map<String, String[]> accounts = new ConcurrentHashMap<String, String[]>();
	private final Map<String, String> tickets = new ConcurrentHashMap<String, String>();
	private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<String, ByteArrayOutputStream>();
	private final Map<String, Long> declaredLengths = new ConcurrentHashMap<String, Long>();
	private final Map<Integer, Stored> documents = new ConcurrentHashMap<Integer, Stored>();
	private int lastId;
	private Endpoint endpoint;

	public void addAccount(String login, String password, String studio) {
		accounts.put(login, new String[] { password, studio });
	}

	public String start(int port) {
		String address = "http://localhost:" + port + "/webservice/StormService.asmx";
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
		StormServer server = new StormServer();
		for (int i = 1; i < args.length; i++) {
			String[] a = args[i].split(":", 3);
			server.addAccount(a[0], a[1], a[2]);
		}
		System.out.println("StormService stand-in at " + server.start(Integer.parseInt(args[0])));
	}

	private static <T extends RispostaWS> T outcome(T r, int code, String description) {
		r.setCodiceErrore(code);
		r.setEsito(code == 0 ? "OK" : "KO");
		if (code != 0) {
			r.setIdError(String.valueOf(code));
			r.setDescrizioneErrore(description);
		}
		return r;
	}

	@Override
	public TicketWS getAuthenticationTicket(String userId, String password, String language) {
		String[] account = userId == null ? null : accounts.get(userId);
		if (account == null || !account[0].equals(password)) {
			return outcome(new TicketWS(), 1, "Utente o password errati");
		}
		TicketWS ticket = outcome(new TicketWS(), 0, null);
		ticket.setIdTicket(UUID.randomUUID().toString());
		tickets.put(ticket.getIdTicket(), account[1]);
		return ticket;
	}

	@Override
	public String getFileTempName() {
		String name = UUID.randomUUID() + ".tmp";
		uploads.put(name, new ByteArrayOutputStream());
		return name;
	}

	@Override
	public RispostaWS appendChunk(String tempFileServer, byte[] buffer, long offset, long fileLength) {
		ByteArrayOutputStream file = uploads.get(tempFileServer);
		if (file == null) {
			return outcome(new RispostaWS(), 2, "File temporaneo sconosciuto: " + tempFileServer);
		}
		if (offset != file.size() || offset + buffer.length > fileLength) {
			return outcome(new RispostaWS(), 3, "Segmento fuori posto: offset " + offset + ", ricevuti " + file.size() + " di " + fileLength);
		}
		file.write(buffer, 0, buffer.length);
		declaredLengths.put(tempFileServer, fileLength);
		return outcome(new RispostaWS(), 0, null);
	}

	/** Stores the completed temporary file under a new id, or says why it cannot. */
	private synchronized DocumentResultWS store(String ticket, String tempFile, String kind, RispostaWS info) {
		String studio = tickets.get(ticket);
		if (studio == null) {
			return outcome(new DocumentResultWS(), 4, "Ticket non valido");
		}
		ByteArrayOutputStream file = uploads.get(tempFile);
		Long length = declaredLengths.get(tempFile);
		if (file == null || length == null || file.size() != length) {
			return outcome(new DocumentResultWS(), 2, "File temporaneo incompleto o sconosciuto: " + tempFile);
		}
		uploads.remove(tempFile);
		declaredLengths.remove(tempFile);
		Stored doc = new Stored(++lastId, studio, kind, info, file.toByteArray());
		documents.put(doc.id, doc);
		DocumentResultWS result = outcome(new DocumentResultWS(), 0, null);
		result.setIDAnagraficaDocunento(doc.id);
		return result;
	}

	@Override
	public DocumentResultWS registraDocumento(String ticket, DocumentoFullWS documento, boolean pubblica, boolean storicizza) {
		return store(ticket, documento.getTempServerFileName(), "documento", documento);
	}

	@Override
	public DocumentResultWS registraFattura(String ticket, DocumentoFullWS documento, boolean pubblica, boolean storicizza,
			SoggettoFatturanteWS soggettoFatturante) {
		return store(ticket, documento.getTempServerFileName(), "fattura", documento);
	}

	@Override
	public DocumentResultWS registraCedolino(String ticket, CedolinoWS cedolino, DittaWS ditta, FilialeWS filiale,
			ArrayOfCentroCostoWS centriCosto, boolean pubblica, boolean storicizza) {
		return store(ticket, cedolino.getTempServerFileName(), "cedolino", cedolino);
	}
}
