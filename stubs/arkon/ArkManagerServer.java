/*
 * Stand-in for the ARKmanager archive's versioned web services, which cannot be had: the StormService of
 * release 6.2 (ArkManagerCommand2), the ArkService of 6.3 (ArkManagerCommand3), the ArkServiceV3 of 7.1
 * (ArkManagerCommand4) and the book (libro unico) ArkServiceLul (ArkManagerCommand5). A JAX-WS
 * Endpoint.publish of the Carrier's own port interface of the version asked for, on this machine, at the
 * address ArkServiceClient builds from the url it is given; written from the calls the Carrier makes.
 * Like a real archive it serves one version, so the Carrier's probes for the other versions fail.
 * It keeps in memory the studios' accounts, the files it is sent in chunks (each chunk checked against
 * the position and size it declares) and the documents, attachments, pay slips and book documents
 * registered on them, each with the id it gives; readDocumento answers from what it holds.
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.arkon.ArkManagerServer <port> <6.2|6.3|7.1|lul> <login:password:studio>...
 * The Carrier's input then names url localhost:<port>.
 */
package stubs.arkon;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import it.wki.sispac.carrier.external.ark.service62.ArrayOfCentroCostoWS;
import it.wki.sispac.carrier.external.ark.service62.CedolinoWS;
import it.wki.sispac.carrier.external.ark.service62.DittaWS;
import it.wki.sispac.carrier.external.ark.service62.DocumentDataWS;
import it.wki.sispac.carrier.external.ark.service62.FilialeWS;
import it.wki.sispac.carrier.external.ark.service62.SoggettoFatturanteWS;
import it.wki.sispac.carrier.external.ark.service62.StormServiceSoap;
import it.wki.sispac.carrier.external.ark.service63.ArkServiceSoap;
import it.wki.sispac.carrier.external.ark.service71.ArkServiceV3Soap;
import it.wki.sispac.carrier.external.ark.service71.DocumentInfoWS;
import it.wki.sispac.carrier.external.ark.service71.RispostaWS1;
import it.wki.sispac.carrier.external.ark.service71.TEsito;
import it.wki.sispac.carrier.external.ark.serviceLUL.ArkServiceLulSoap;
import it.wki.sispac.carrier.external.ark.serviceLUL.DocumentLulWS;
import it.wki.sispac.carrier.external.ark.serviceLUL.DocumentResultLulWS;
import it.wki.sispac.carrier.external.ark.serviceLUL.InfoAutorizzazioneLul;
import it.wki.sispac.carrier.external.ark.serviceLUL.TicketLulWS;

public class ArkManagerServer {

	/** What the stand-in holds for one registration. */
	public static final class Stored {
		public final int id;
		public final String studio;
		public final String kind;
		public final Object info;
		public final byte[] content;
		/** The document an attachment hangs from, 0 for a document of its own. */
		public final int parent;

		Stored(int id, String studio, String kind, Object info, byte[] content, int parent) {
			this.id = id;
			this.studio = studio;
			this.kind = kind;
			this.info = info;
			this.content = content;
			this.parent = parent;
		}
	}

	private final Map<String, String[]> accounts = new ConcurrentHashMap<String, String[]>();
	private final Map<String, String> tickets = new ConcurrentHashMap<String, String>();
	private final Map<String, InfoAutorizzazioneLul> books = new ConcurrentHashMap<String, InfoAutorizzazioneLul>();
	private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<String, ByteArrayOutputStream>();
	private final Map<String, Long> declaredLengths = new ConcurrentHashMap<String, Long>();
	private final Map<Integer, Stored> documents = new ConcurrentHashMap<Integer, Stored>();
	private int lastId;
	private Endpoint endpoint;

	public void addAccount(String login, String password, String studio) {
		accounts.put(login, new String[] { password, studio });
	}

	/** Publishes the service of the given version (6.2, 6.3, 7.1 or lul) on this machine. */
	public String start(int port, String version) {
		String path;
		Object port0;
		if ("6.2".equals(version)) {
			path = "StormService.asmx";
			port0 = new Storm62();
		} else if ("6.3".equals(version)) {
			path = "ArkService.asmx";
			port0 = new Ark63();
		} else if ("7.1".equals(version)) {
			path = "ArkServicev3.asmx";
			port0 = new Ark71();
		} else if ("lul".equals(version)) {
			path = "ArkServiceLul.asmx";
			port0 = new Lul();
		} else {
			throw new IllegalArgumentException("Versione sconosciuta: " + version);
		}
		String address = "http://localhost:" + port + "/webservice/" + path;
		endpoint = Endpoint.publish(address, port0);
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
		ArkManagerServer server = new ArkManagerServer();
		for (int i = 2; i < args.length; i++) {
			String[] a = args[i].split(":", 3);
			server.addAccount(a[0], a[1], a[2]);
		}
		System.out.println("ARKmanager " + args[1] + " stand-in at " + server.start(Integer.parseInt(args[0]), args[1]));
	}

	/** A new ticket for a known login and password, or null. */
	private String login(String userId, String password) {
		String[] account = userId == null ? null : accounts.get(userId);
		if (account == null || !account[0].equals(password)) {
			return null;
		}
		String ticket = UUID.randomUUID().toString();
		tickets.put(ticket, account[1]);
		return ticket;
	}

	private String newTempFile() {
		String name = UUID.randomUUID() + ".tmp";
		uploads.put(name, new ByteArrayOutputStream());
		return name;
	}

	/**
	 * Appends a chunk where the file stands. fileLength is the whole file's declared length (6.2) and
	 * bufferSize the chunk's (later versions), -1 when not sent. Returns why it cannot, or null.
	 */
	private String append(String tempFile, byte[] buffer, long offset, long fileLength, long bufferSize) {
		ByteArrayOutputStream file = uploads.get(tempFile);
		if (file == null) {
			return "File temporaneo sconosciuto: " + tempFile;
		}
		if (buffer == null || offset != file.size() || (fileLength >= 0 && offset + buffer.length > fileLength)
				|| (bufferSize >= 0 && buffer.length != bufferSize)) {
			return "Segmento fuori posto: offset " + offset + ", ricevuti " + file.size();
		}
		file.write(buffer, 0, buffer.length);
		if (fileLength >= 0) {
			declaredLengths.put(tempFile, fileLength);
		}
		return null;
	}

	/** Why a registration on this ticket and temporary file cannot be made, or null. */
	private String refuse(String ticket, String tempFile) {
		if (ticket == null || !tickets.containsKey(ticket)) {
			return "Ticket non valido";
		}
		ByteArrayOutputStream file = tempFile == null ? null : uploads.get(tempFile);
		Long length = declaredLengths.get(tempFile == null ? "" : tempFile);
		if (file == null || (length != null && file.size() != length)) {
			return "File temporaneo incompleto o sconosciuto: " + tempFile;
		}
		return null;
	}

	/** Keeps the completed temporary file under a new id. */
	private synchronized Stored keep(String ticket, String tempFile, String kind, Object info, int parent) {
		byte[] content = uploads.remove(tempFile).toByteArray();
		declaredLengths.remove(tempFile);
		Stored doc = new Stored(++lastId, tickets.get(ticket), kind, info, content, parent);
		documents.put(doc.id, doc);
		return doc;
	}

	/** StormService 6.2: registrations that also name the sending application. */
	@WebService(serviceName = "StormService", portName = "StormServiceSoap", targetNamespace = "http://storm.wki.it/stormws/1/0/0/",
			endpointInterface = "it.wki.sispac.carrier.external.ark.service62.StormServiceSoap")
	public final class Storm62 implements StormServiceSoap {

		private <T extends it.wki.sispac.carrier.external.ark.service62.RispostaWS> T outcome(T r, int code, String description) {
			r.setCodiceErrore(code);
			r.setEsito(code == 0 ? "OK" : "KO");
			if (code != 0) {
				r.setIdError(String.valueOf(code));
				r.setDescrizioneErrore(description);
			}
			return r;
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service62.TicketWS getAuthenticationTicket(String userId, String password, String language) {
			String ticket = login(userId, password);
			if (ticket == null) {
				return outcome(new it.wki.sispac.carrier.external.ark.service62.TicketWS(), 1, "Utente o password errati");
			}
			it.wki.sispac.carrier.external.ark.service62.TicketWS result = outcome(new it.wki.sispac.carrier.external.ark.service62.TicketWS(), 0, null);
			result.setIdTicket(ticket);
			return result;
		}

		@Override
		public String getFileTempName() {
			return newTempFile();
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service62.RispostaWS appendChunk(String tempFileServer, byte[] buffer, long offset, long fileLength) {
			String problem = append(tempFileServer, buffer, offset, fileLength, -1);
			return outcome(new it.wki.sispac.carrier.external.ark.service62.RispostaWS(), problem == null ? 0 : 3, problem);
		}

		private it.wki.sispac.carrier.external.ark.service62.DocumentResultWS register(String ticket, String tempFile, String kind, Object info,
				String applicativo) {
			String problem = refuse(ticket, tempFile);
			if (problem == null && (applicativo == null || applicativo.isEmpty())) {
				problem = "Applicativo di origine mancante";
			}
			if (problem != null) {
				return outcome(new it.wki.sispac.carrier.external.ark.service62.DocumentResultWS(), 4, problem);
			}
			it.wki.sispac.carrier.external.ark.service62.DocumentResultWS result = outcome(new it.wki.sispac.carrier.external.ark.service62.DocumentResultWS(), 0, null);
			result.setIDAnagraficaDocunento(keep(ticket, tempFile, kind, info, 0).id);
			return result;
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service62.DocumentResultWS registraDocumentoExt(String ticket, DocumentDataWS documento,
				boolean pubblica, boolean storicizza, String applicativo) {
			return register(ticket, documento.getTempServerFileName(), "documento", documento, applicativo);
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service62.DocumentResultWS registraFatturaExt(String ticket, DocumentDataWS documento,
				boolean pubblica, boolean storicizza, SoggettoFatturanteWS soggettoFatturante, String applicativo) {
			return register(ticket, documento.getTempServerFileName(), "fattura", documento, applicativo);
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service62.DocumentResultWS registraCedolinoExt(String ticket, CedolinoWS cedolino, DittaWS ditta,
				FilialeWS filiale, ArrayOfCentroCostoWS centriCosto, boolean pubblica, boolean storicizza, String applicativo) {
			return register(ticket, cedolino.getTempServerFileName(), "cedolino", cedolino, applicativo);
		}
	}

	/** ArkService 6.3. */
	@WebService(serviceName = "ArkService", portName = "ArkServiceSoap", targetNamespace = "http://arkm.wki.it/arkws/1/0/0/",
			endpointInterface = "it.wki.sispac.carrier.external.ark.service63.ArkServiceSoap")
	public final class Ark63 implements ArkServiceSoap {

		private <T extends it.wki.sispac.carrier.external.ark.service63.RispostaWS> T outcome(T r, int code, String description) {
			r.setCodiceErrore(code);
			r.setEsito(code == 0 ? it.wki.sispac.carrier.external.ark.service63.TEsito.OK : it.wki.sispac.carrier.external.ark.service63.TEsito.KO);
			if (code != 0) {
				r.setIdError(String.valueOf(code));
				r.setDescrizioneErrore(description);
			}
			return r;
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service63.TicketWS getAuthenticationTicket(String userId, String password, String language) {
			String ticket = login(userId, password);
			if (ticket == null) {
				return outcome(new it.wki.sispac.carrier.external.ark.service63.TicketWS(), 1, "Utente o password errati");
			}
			it.wki.sispac.carrier.external.ark.service63.TicketWS result = outcome(new it.wki.sispac.carrier.external.ark.service63.TicketWS(), 0, null);
			result.setIdTicket(ticket);
			return result;
		}

		@Override
		public String getFileTempName() {
			return newTempFile();
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service63.RispostaWS appendChunk(String tempFileServer, byte[] buffer, long offset, long bufferSize) {
			String problem = append(tempFileServer, buffer, offset, -1, bufferSize);
			return outcome(new it.wki.sispac.carrier.external.ark.service63.RispostaWS(), problem == null ? 0 : 3, problem);
		}

		private it.wki.sispac.carrier.external.ark.service63.DocumentResultWS register(String ticket, String tempFile, String kind, Object info) {
			String problem = refuse(ticket, tempFile);
			if (problem != null) {
				return outcome(new it.wki.sispac.carrier.external.ark.service63.DocumentResultWS(), 4, problem);
			}
			it.wki.sispac.carrier.external.ark.service63.DocumentResultWS result = outcome(new it.wki.sispac.carrier.external.ark.service63.DocumentResultWS(), 0, null);
			result.setIDAnagraficaDocumento(keep(ticket, tempFile, kind, info, 0).id);
			return result;
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service63.DocumentResultWS registraDocumento(String ticket,
				it.wki.sispac.carrier.external.ark.service63.DocumentInfoWS documentoWS, boolean pubblica, boolean storicizza) {
			return register(ticket, documentoWS.getTempServerFileName(), "documento", documentoWS);
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service63.DocumentResultWS registraCedolino(String ticket,
				it.wki.sispac.carrier.external.ark.service63.CedolinoWS cedolinoWS, it.wki.sispac.carrier.external.ark.service63.DittaWS dittaWS,
				it.wki.sispac.carrier.external.ark.service63.FilialeWS filialeWS,
				it.wki.sispac.carrier.external.ark.service63.ArrayOfCentroCostoWS centricostoWS, boolean pubblica, boolean storicizza) {
			return register(ticket, cedolinoWS.getTempServerFileName(), "cedolino", cedolinoWS);
		}
	}

	/** ArkServiceV3 7.1: documents, attachments to a registered document and the search for it. */
	@WebService(serviceName = "ArkServiceV3", portName = "ArkServiceV3Soap", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/",
			endpointInterface = "it.wki.sispac.carrier.external.ark.service71.ArkServiceV3Soap")
	public final class Ark71 implements ArkServiceV3Soap {

		private <T extends RispostaWS1> T outcome(T r, int code, String description) {
			r.setCodiceErrore(code);
			r.setEsito(code == 0 ? TEsito.OK : TEsito.KO);
			if (code != 0) {
				r.setIdError(String.valueOf(code));
				r.setDescrizioneErrore(description);
			}
			return r;
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service71.TicketWS getAuthenticationTicket(String userId, String password, String language) {
			String ticket = login(userId, password);
			if (ticket == null) {
				return outcome(new it.wki.sispac.carrier.external.ark.service71.TicketWS(), 1, "Utente o password errati");
			}
			it.wki.sispac.carrier.external.ark.service71.TicketWS result = outcome(new it.wki.sispac.carrier.external.ark.service71.TicketWS(), 0, null);
			result.setIdTicket(ticket);
			return result;
		}

		@Override
		public String getFileTempName() {
			return newTempFile();
		}

		@Override
		public RispostaWS1 appendChunk(String tempFileServer, byte[] buffer, long offset, int bufferSize) {
			String problem = append(tempFileServer, buffer, offset, -1, bufferSize);
			return outcome(new RispostaWS1(), problem == null ? 0 : 3, problem);
		}

		private it.wki.sispac.carrier.external.ark.service71.DocumentResultWS register(String ticket, String tempFile, String kind, Object info,
				int parent) {
			String problem = refuse(ticket, tempFile);
			if (problem == null && parent != 0) {
				Stored root = documents.get(parent);
				if (root == null || root.parent != 0 || !root.studio.equals(tickets.get(ticket))) {
					problem = "Documento padre inesistente: " + parent;
				}
			}
			if (problem != null) {
				return outcome(new it.wki.sispac.carrier.external.ark.service71.DocumentResultWS(), 4, problem);
			}
			it.wki.sispac.carrier.external.ark.service71.DocumentResultWS result = outcome(new it.wki.sispac.carrier.external.ark.service71.DocumentResultWS(), 0, null);
			result.setIDAnagraficaDocumento(keep(ticket, tempFile, kind, info, parent).id);
			return result;
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service71.DocumentResultWS registraDocumento(String ticket, DocumentInfoWS documentoWS,
				boolean pubblica, boolean storicizza, boolean invioIC) {
			return register(ticket, documentoWS.getTempServerFileName(), "documento", documentoWS, 0);
		}

		/** The studio's latest document (not attachment) with the id, or else the keys, the query gives. */
		@Override
		public DocumentInfoWS readDocumento(String ticket, DocumentInfoWS docInWS, boolean file) {
			String studio = ticket == null ? null : tickets.get(ticket);
			if (studio == null) {
				return outcome(new DocumentInfoWS(), 4, "Ticket non valido");
			}
			Stored found = null;
			for (Stored doc : documents.values()) {
				if (doc.parent != 0 || !studio.equals(doc.studio) || !(doc.info instanceof DocumentInfoWS)
						|| (found != null && found.id > doc.id)) {
					continue;
				}
				DocumentInfoWS info = (DocumentInfoWS) doc.info;
				boolean match = docInWS.getIdAnagraficaDocumento() != 0 ? docInWS.getIdAnagraficaDocumento() == doc.id
						: same(docInWS.getNumeroDocumento(), info.getNumeroDocumento())
								&& same(docInWS.getArgomento(), info.getArgomento())
								&& (docInWS.getDataDocumento() == null || docInWS.getDataDocumento().equals(info.getDataDocumento()))
								&& (docInWS.getCliente() == null
										|| same(docInWS.getCliente().getCodiceFiscale(), info.getCliente() == null ? null : info.getCliente().getCodiceFiscale()))
								&& (docInWS.getClasseDocumento() == null || same(docInWS.getClasseDocumento().getSottoModello(),
										info.getClasseDocumento() == null ? null : info.getClasseDocumento().getSottoModello()));
				if (match) {
					found = doc;
				}
			}
			if (found == null) {
				return outcome(new DocumentInfoWS(), 5, "Documento non trovato");
			}
			DocumentInfoWS info = (DocumentInfoWS) found.info;
			DocumentInfoWS result = outcome(new DocumentInfoWS(), 0, null);
			result.setIdAnagraficaDocumento(found.id);
			result.setIdStudio(info.getIdStudio());
			result.setIdSede(info.getIdSede());
			result.setClasseDocumento(info.getClasseDocumento());
			result.setCliente(info.getCliente());
			result.setAnno(info.getAnno());
			result.setNumeroDocumento(info.getNumeroDocumento());
			result.setDataDocumento(info.getDataDocumento());
			result.setArgomento(info.getArgomento());
			result.setDescrizione(info.getDescrizione());
			result.setFileName(info.getFileName());
			if (file) {
				result.setFile(found.content);
			}
			return result;
		}

		private boolean same(String asked, String held) {
			return asked == null || asked.equals(held);
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service71.DocumentResultWS registraAllegato(String ticket, int idAnagraficaDocumentoRoot,
				DocumentInfoWS documentoWS, boolean storicizza, boolean pubblica, boolean invioIC) {
			return register(ticket, documentoWS.getTempServerFileName(), "allegato", documentoWS, idAnagraficaDocumentoRoot);
		}

		@Override
		public it.wki.sispac.carrier.external.ark.service71.DocumentResultWS registraCedolino(String ticket,
				it.wki.sispac.carrier.external.ark.service71.CedolinoWS cedolinoWS, it.wki.sispac.carrier.external.ark.service71.DittaWS dittaWS,
				it.wki.sispac.carrier.external.ark.service71.FilialeWS filialeWS,
				it.wki.sispac.carrier.external.ark.service71.ArrayOfCentroCostoWS centricostoWS, boolean pubblica, boolean storicizza) {
			return register(ticket, cedolinoWS.getTempServerFileName(), "cedolino", cedolinoWS, 0);
		}
	}

	/** ArkServiceLul: a session is opened on a book's authorisation; each document is kept with it. */
	@WebService(serviceName = "ArkServiceLul", portName = "ArkServiceLulSoap", targetNamespace = "http://arkm.wki.it/arkws/2/0/0/",
			endpointInterface = "it.wki.sispac.carrier.external.ark.serviceLUL.ArkServiceLulSoap")
	public final class Lul implements ArkServiceLulSoap {

		private <T extends it.wki.sispac.carrier.external.ark.serviceLUL.RispostaWS> T outcome(T r, int code, String description) {
			r.setCodiceErrore(code);
			if (code != 0) {
				r.setDescrizioneErrore(description);
			}
			return r;
		}

		@Override
		public TicketLulWS getAuthenticationTicket(String userId, String password, String language, InfoAutorizzazioneLul infoAutorizzazione,
				String primoNumeroBlocco, String ultimoNumeroBlocco, String annoConservazione, String meseConservazione) {
			String ticket = login(userId, password);
			if (ticket == null) {
				return outcome(new TicketLulWS(), 1, "Utente o password errati");
			}
			if (infoAutorizzazione == null || infoAutorizzazione.getNumeroAutorizzazione() == null) {
				tickets.remove(ticket);
				return outcome(new TicketLulWS(), 2, "Autorizzazione del libro unico mancante");
			}
			books.put(ticket, infoAutorizzazione);
			TicketLulWS result = outcome(new TicketLulWS(), 0, null);
			result.setIdTicket(ticket);
			return result;
		}

		@Override
		public String getFileTempName() {
			return newTempFile();
		}

		@Override
		public it.wki.sispac.carrier.external.ark.serviceLUL.RispostaWS appendChunk(String tempFileServer, byte[] buffer, long offset, int bufferSize) {
			String problem = append(tempFileServer, buffer, offset, -1, bufferSize);
			return outcome(new it.wki.sispac.carrier.external.ark.serviceLUL.RispostaWS(), problem == null ? 0 : 3, problem);
		}

		@Override
		public DocumentResultLulWS registraLUL(TicketLulWS ticket, DocumentLulWS documentoLul, boolean storicizza) {
			String id = ticket == null ? null : ticket.getIdTicket();
			String problem = refuse(id, documentoLul.getTempServerFileName());
			if (problem == null && books.get(id) == null) {
				problem = "Ticket non aperto su un libro unico";
			}
			if (problem != null) {
				return outcome(new DocumentResultLulWS(), 4, problem);
			}
			DocumentResultLulWS result = outcome(new DocumentResultLulWS(), 0, null);
			result.setIDAnagraficaDocumento(keep(id, documentoLul.getTempServerFileName(), "lul:" + books.get(id).getNumeroAutorizzazione(),
					documentoLul, 0).id);
			return result;
		}
	}
}
