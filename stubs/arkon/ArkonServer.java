/*
 * Stand-in for the ARKon document archive (web service ArkServiceV4, revision 2), which cannot be
 * had: a JAX-WS Endpoint.publish of the Carrier's own port interface on this machine, written from
 * the calls the Carrier makes. It keeps in memory the studios' accounts, the documents it is sent
 * (file bytes and metadata; a pay slip as a document of the employee), lists them by studio/year/model, finds one by id or by its keys, registers attachments of a document it holds, deletes them and counts them for the
 * usage statistics. The licence calls always answer that there is no valid licence. Operations no
 * Carrier command calls are not provided.
 *
 * Start: java -cp "target/classes:target/lib/*" stubs.arkon.ArkonServer <port> <login:password:studio>... 
 * The Carrier's input then names url localhost:<port>.
 */
package stubs.arkon;

import it.wki.sispac.carrier.external.arkon.v4r2.*;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(serviceName = "ArkServiceV4", portName = "ArkServiceV4Soap", targetNamespace = "http://arkm.wki.it/arkws/3/0/0/",
		endpointInterface = "it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap")
public class ArkonServer implements ArkServiceV4Soap {

	/** Space each studio has bought, in MB. */
	private final double quotaMb;
	/** login -> {password, studio} */
	private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
	/** ticket -> studio */
	private final Map<String, String> tickets = new ConcurrentHashMap<>();
	private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<>();
	private final Map<Integer, Stored> documents = new LinkedHashMap<>();
	private int lastId = 0;
	private Endpoint endpoint;

	private static final class Stored {
		int id;
		String studio;
		DocumentInfoWS info;
		byte[] content;
	}

	public ArkonServer(double quotaMb) {
		this.quotaMb = quotaMb;
	}

	public void addAccount(String login, String password, String studio) {
		accounts.put(login, new String[] { password, studio });
	}

	/** Publishes the service where the Carrier looks for it: http://localhost:port/webservice/ArkServicev4.asmx */
	public String start(int port) {
		String address = "http://localhost:" + port + "/webservice/ArkServicev4.asmx";
		endpoint = Endpoint.publish(address, this);
		return address;
	}

	public void stop() {
		endpoint.stop();
	}

	public static void main(String[] args) {
		ArkonServer server = new ArkonServer(1024);
		for (int i = 1; i < args.length; i++) {
			String[] a = args[i].split(":", 3);
			server.addAccount(a[0], a[1], a[2]);
		}
		System.out.println("ARKon stand-in at " + server.start(Integer.parseInt(args[0])));
	}

	private static <T extends RispostaWS> T outcome(T r, int code, String description) {
		r.setCodiceErrore(code);
		r.setEsito(code == 0 ? TEsito.OK : TEsito.KO);
		if (code != 0) {
			r.setIdError(String.valueOf(code));
			r.setDescrizioneErrore(description);
		}
		return r;
	}

	private String login(String user, String password) {
		String[] account = user == null ? null : accounts.get(user);
		return account != null && account[0].equals(password) ? account[1] : null;
	}

	@Override
	public TicketWS getAuthenticationTicket(String userId, String password, String language) {
		String studio = login(userId, password);
		if (studio == null) {
			return outcome(new TicketWS(), 1, "Utente o password errati");
		}
		TicketWS ticket = outcome(new TicketWS(), 0, null);
		ticket.setIdTicket(UUID.randomUUID().toString());
		ticket.setLanguage(language);
		tickets.put(ticket.getIdTicket(), studio);
		return ticket;
	}

	@Override
	public String getFileTempName() {
		String name = UUID.randomUUID() + ".tmp";
		uploads.put(name, new ByteArrayOutputStream());
		return name;
	}

	@Override
	public RispostaWS appendChunk(String tempFileServer, byte[] buffer, long offset, int bufferSize) {
		ByteArrayOutputStream file = uploads.get(tempFileServer);
		if (file == null) {
			return outcome(new RispostaWS(), 2, "File temporaneo sconosciuto: " + tempFileServer);
		}
		if (offset != file.size()) {
			return outcome(new RispostaWS(), 3, "Offset " + offset + " diverso dalla lunghezza ricevuta " + file.size());
		}
		file.write(buffer, 0, Math.min(bufferSize, buffer.length));
		return outcome(new RispostaWS(), 0, null);
	}

	@Override
	public synchronized DocumentResultWS registraDocumento(String ticket, DocumentInfoWS documentoWS, FilialeWSSchema2 filialeWS,
			boolean pubblica, boolean storicizza, boolean invioIC) {
		String studio = tickets.get(ticket);
		if (studio == null) {
			return outcome(new DocumentResultWS(), 4, "Ticket non valido");
		}
		ByteArrayOutputStream file = uploads.remove(documentoWS.getTempServerFileName());
		if (file == null) {
			return outcome(new DocumentResultWS(), 2, "File temporaneo sconosciuto: " + documentoWS.getTempServerFileName());
		}
		Stored doc = new Stored();
		doc.id = ++lastId;
		doc.studio = studio;
		doc.info = documentoWS;
		doc.content = file.toByteArray();
		documentoWS.setIdAnagraficaDocumento(doc.id);
		documentoWS.setVersione(1);
		documentoWS.setPubblicato(pubblica);
		documentoWS.setStoricizzato(storicizza);
		documents.put(doc.id, doc);
		DocumentResultWS result = outcome(new DocumentResultWS(), 0, null);
		result.setIDStudio(studio);
		result.setIDSede(documentoWS.getIdSede());
		result.setIDAnagraficaDocumento(doc.id);
		result.setVersioneDocumento(1);
		return result;
	}

	@Override
	public synchronized RispostaWS deleteDocumento(String ticket, int idAnagraficaDocumento) {
		String studio = tickets.get(ticket);
		Stored doc = documents.get(idAnagraficaDocumento);
		if (studio == null || doc == null || !doc.studio.equals(studio)) {
			return outcome(new RispostaWS(), 5, "Documento " + idAnagraficaDocumento + " non trovato");
		}
		documents.remove(idAnagraficaDocumento);
		return outcome(new RispostaWS(), 0, null);
	}

	@Override
	public synchronized WKIGetDocumentiResponse getDocumentiAziendaAnno(String ticket, WKIGetDocumentiRequest requestData) {
		String studio = tickets.get(ticket);
		WKIGetDocumentiResponse response = new WKIGetDocumentiResponse();
		response.setDocumentoMetadati(new ArrayOfWKIDocumentoMetadati());
		for (Stored doc : documents.values()) {
			ClasseDocumento classe = doc.info.getClasseDocumento();
			if (studio == null || !doc.studio.equals(studio) || !studio.equals(requestData.getCodiceStudio())
					|| doc.info.getAnno() != requestData.getAnno()
					|| !matches(requestData.getCodiceModello(), classe == null ? null : classe.getModello())
					|| !matches(requestData.getCodiceSottoModello(), classe == null ? null : classe.getSottoModello())) {
				continue;
			}
			WKIDocumentoMetadati m = new WKIDocumentoMetadati();
			m.setIdDocumento(doc.id);
			m.setNomeFile(doc.info.getFileName());
			m.setMayBeCorruptedPdf(doc.info.getFileName() != null && doc.info.getFileName().toLowerCase().endsWith(".pdf")
					&& !new String(Arrays.copyOf(doc.content, Math.min(4, doc.content.length)), StandardCharsets.ISO_8859_1).equals("%PDF"));
			m.setTipologia(doc.info.getCliente() == null ? "Studio" : "Azienda");
			if (doc.info.getCliente() != null) {
				m.setIndice1(doc.info.getCliente().getCodice());
				m.setIndice2(doc.info.getCliente().getDenominazione());
			}
			m.setIndice3(doc.info.getDescrizione());
			m.setIndice4(doc.info.getNumeroDocumento());
			response.getDocumentoMetadati().getWKIDocumentoMetadati().add(m);
		}
		return response;
	}

	private static boolean matches(String wanted, String value) {
		return wanted == null || wanted.isEmpty() || wanted.equals(value);
	}

	/**
	 * Two measures, as the service gives them: the archive (documents held) and the conservation
	 * (documents held for conservation, space bought and left). A failed login gives no measures.
	 */
	@Override
	public synchronized ArrayOfWKIMisureDelServizio getStatisticheDWHWKI(String userSD, byte[] passwordSD, Integer idStudio,
			String codiceCliente, int anno) {
		ArrayOfWKIMisureDelServizio result = new ArrayOfWKIMisureDelServizio();
		String studio = login(userSD, passwordSD == null ? null : new String(passwordSD, StandardCharsets.UTF_8));
		String wanted = idStudio != null ? idStudio.toString() : codiceCliente;
		if (studio == null || !studio.equals(wanted)) {
			return result;
		}
		long archived = 0, conserved = 0, bytes = 0;
		for (Stored doc : documents.values()) {
			if (doc.studio.equals(studio) && (anno == 0 || doc.info.getAnno() == anno)) {
				archived++;
				bytes += doc.content.length;
				if (doc.info.isStoricizzato()) {
					conserved++;
				}
			}
		}
		double usedMb = bytes / (1024.0 * 1024.0);
		WKIMisureDelServizio archive = new WKIMisureDelServizio();
		archive.setNumeroDocumentiUsati(archived);
		archive.setMbUtilizzati(usedMb);
		WKIMisureDelServizio conservation = new WKIMisureDelServizio();
		conservation.setNumeroDocumentiUsati(conserved);
		conservation.setMbContabilizzati(quotaMb);
		conservation.setMbUtilizzati(usedMb);
		conservation.setMbResidui(quotaMb - usedMb);
		result.getWKIMisureDelServizio().add(archive);
		result.getWKIMisureDelServizio().add(conservation);
		return result;
	}

	/**
	 * Every operation that throws this gives the caller a SOAP fault from JAX-WS. The real ARKon
	 * service, whose port interface this class implements, performs these operations instead of
	 * refusing them.
	 */
	private static UnsupportedOperationException notProvided() {
		return new UnsupportedOperationException("Operazione non fornita dal sostituto ARKon");
	}

	@Override
	public String getUrlWS() {
		throw notProvided();
	}

	@Override
	public void logWriteErrorMsg(String msg) {
		throw notProvided();
	}

	@Override
	public void logWriteInfoMsg(String msg) {
		throw notProvided();
	}

	@Override
	public void writeWarningMsg(String msg) {
		throw notProvided();
	}

	@Override
	public RicercaDocResultWS ricercaDocumenti(String ticket, RicercaDocumentoWS ricercaDocumentoWS, int maxRighe) {
		throw notProvided();
	}

	@Override
	public synchronized DocumentInfoWS readDocumento(String ticket, DocumentInfoWS docInWS, boolean recuperaFile) {
		String studio = tickets.get(ticket);
		if (studio == null) {
			return outcome(new DocumentInfoWS(), 4, "Ticket non valido");
		}
		// by id when one is given, else the first of the studio's documents that matches every key given
		for (Stored doc : documents.values()) {
			DocumentInfoWS info = doc.info;
			boolean match = doc.studio.equals(studio)
					&& (docInWS.getIdAnagraficaDocumento() == 0 || docInWS.getIdAnagraficaDocumento() == doc.id)
					&& (docInWS.getNumeroDocumento() == null || docInWS.getNumeroDocumento().equals(info.getNumeroDocumento()))
					&& (docInWS.getArgomento() == null || docInWS.getArgomento().equals(info.getArgomento()))
					&& (docInWS.getDataDocumento() == null || docInWS.getDataDocumento().equals(info.getDataDocumento()))
					&& (docInWS.getClasseDocumento() == null || docInWS.getClasseDocumento().getSottoModello() == null || info.getClasseDocumento() != null
							&& docInWS.getClasseDocumento().getSottoModello().equals(info.getClasseDocumento().getSottoModello()))
					&& (docInWS.getCliente() == null || docInWS.getCliente().getCodiceFiscale() == null || info.getCliente() != null
							&& docInWS.getCliente().getCodiceFiscale().equals(info.getCliente().getCodiceFiscale()));
			if (match) {
				info.setFile(recuperaFile ? doc.content : null);
				return outcome(info, 0, null);
			}
		}
		return outcome(new DocumentInfoWS(), 5, "Documento non trovato");
	}

	@Override
	public RispostaWS deleteDocumenti(String ticket, ArrayOfInt arrIdAnag) {
		throw notProvided();
	}

	@Override
	public RispostaWS storicizzaDocumento(String ticket, int idAnagraficaDocumento) {
		throw notProvided();
	}

	@Override
	public RispostaWS storicizzaDocumenti(String ticket, ArrayOfInt arrIdAnag) {
		throw notProvided();
	}

	@Override
	public RispostaWS deStoricizzaDocumenti(String ticket, ArrayOfInt arrIdAnag) {
		throw notProvided();
	}

	@Override
	public synchronized DocumentResultWS registraAllegato(String ticket, int idAnagraficaDocumentoRoot, DocumentInfoWS documentoWS,
			FilialeWSSchema2 filialeWS, boolean storicizza, boolean pubblica, boolean invioIC) {
		Stored root = documents.get(idAnagraficaDocumentoRoot);
		if (root == null || !root.studio.equals(tickets.get(ticket))) {
			return outcome(new DocumentResultWS(), 5, "Documento " + idAnagraficaDocumentoRoot + " non trovato");
		}
		return registraDocumento(ticket, documentoWS, filialeWS, pubblica, storicizza, invioIC);
	}

	@Override
	public DocumentResultWS registraCedolino(String ticket, CedolinoWSSchema2 cedolinoWS, DittaWSSchema2 dittaWS, FilialeWSSchema2 filialeWS,
			ArrayOfCentroCostoWS centricostoWS, boolean pubblica, boolean storicizza) {
		// held as a document of the employee, with the keys the searches and listings read
		DocumentInfoWS doc = new DocumentInfoWS();
		doc.setTempServerFileName(cedolinoWS.getTempServerFileName());
		doc.setFileName(cedolinoWS.getFileName());
		doc.setAnno(cedolinoWS.getAnno());
		doc.setNumeroDocumento(cedolinoWS.getNumeroDocumento());
		doc.setDataDocumento(cedolinoWS.getDataDocumento());
		doc.setArgomento(cedolinoWS.getArgomento());
		doc.setDescrizione(cedolinoWS.getDescrizione());
		doc.setIdSede(cedolinoWS.getIdSede());
		doc.setClasseDocumento(new ClasseDocumento());
		doc.getClasseDocumento().setGruppo(cedolinoWS.getIdGruppo());
		doc.getClasseDocumento().setModello(cedolinoWS.getIdModello());
		doc.getClasseDocumento().setSottoModello(cedolinoWS.getIdSottoModello());
		doc.setCliente(new Anagrafica());
		doc.getCliente().setCodice(cedolinoWS.getCodiceDipendente());
		doc.getCliente().setCodiceFiscale(cedolinoWS.getCodiceFiscaleDipendente());
		doc.getCliente().setCognome(cedolinoWS.getCognomeDipendente());
		doc.getCliente().setNome(cedolinoWS.getNomeDipendente());
		return registraDocumento(ticket, doc, filialeWS, pubblica, storicizza, false);
	}

	@Override
	public RispostaWS createAzienda(String ticket, AziendaWS azienda, OperatoreWS operatoreWS) {
		throw notProvided();
	}

	@Override
	public InfoLicenzaWS statisticheLicenza(String ticket) {
		// A licence server's stand-in always refuses.
		return outcome(new InfoLicenzaWS(), 6, "Nessuna licenza valida");
	}

	@Override
	public InfoLicenzaArkON statisticheArkON(String ticket, int anno) {
		return outcome(new InfoLicenzaArkON(), 6, "Nessuna licenza valida");
	}

	@Override
	public StatusDocResultWS statusDocumenti(String ticket, ArrayOfInt arrIdAnag) {
		throw notProvided();
	}

	@Override
	public ArrayOfClasseDocumento ricercaClassificazioni(String ticket, ClasseDocumento classeDocumentoIn, boolean completa,
			ModoRicercaClassificazioni tipoRicerca) {
		throw notProvided();
	}

	@Override
	public ArrayOfWKIMisureDelServizio getStatistiche(String userSD, byte[] passwordSD, int idStudio, String codiceCliente, int mese,
			int anno) {
		throw notProvided();
	}

	@Override
	public ArrayOfWKIMisureDelServizio getStatisticheDWH(String userSD, byte[] passwordSD, Integer idStudio, String codiceCliente,
			int anno) {
		throw notProvided();
	}

	@Override
	public GetUtilizzoTipologiaResponse.GetUtilizzoTipologiaResult getUtilizzoTipologia(String userSD, byte[] passwordSD, int idStudio,
			String codiceCliente) {
		throw notProvided();
	}
}
