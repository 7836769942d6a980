/*
 * Each test starts an ArkManagerServer for one version on a free local port and writes PDF files
 * with .ind metadata into a temporary folder. It then builds a document-management request with
 * run(). Next, it either probes the version classes in the factory's order and calls execute2 on
 * the one that answers, or, for the book case, calls run.start(). Results are checked in
 * receipt.xml, whose remote-id values in order give the server ids, and in what the server stored
 * under those ids.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.wki.sispac.carrier.external.ark.service62.DocumentDataWS;
import it.wki.sispac.carrier.external.ark.service63.CedolinoWS;
import it.wki.sispac.carrier.external.ark.serviceLUL.DocumentLulWS;
import stubs.arkon.ArkManagerServer;

/**
 * document-management on the ARKmanager versions CommandFactory probes after ARKon (7.1, 6.3, 6.2)
 * and on the book service it picks when a sto file is given, each against the stand-in
 * (stubs/arkon/ArkManagerServer) serving that version alone: each document is read with its .ind,
 * uploaded in chunks and registered, the receipt carrying the id the stand-in gave it. The book
 * service runs from the Carrier's start; the other versions are built here after their own probes,
 * since the factory's first probe (ArkManagerCommand.connectService, whose WSDL comes from the
 * classpath) always succeeds and the start never reaches them.
 */
class ArkManagerVersionsTest {

	@TempDir
	Path dir;

	/**
	 * start() sets both fields, and run() and the assertions read them, so every test calls
	 * start() before anything else.
	 */
	private ArkManagerServer server;
	private String url;

	private void start(String version) throws Exception {
		int port;
		// Port 0 lets the OS choose a free port. The socket is closed straight away so the server
		// can bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		server = new ArkManagerServer();
		// The account and studio id 42 match the login, password and id-studio that run() sends.
		server.addAccount("studio1", "segreta", "42");
		server.start(port, version);
		// Host and port only; this is the form the url element and the connect probes receive.
		url = "localhost:" + port;
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	/**
	 * Writes name.pdf and, beside it, name.ind with one tab-separated key and value per line, such
	 * as ANA.id and C1. The .pdf path is what run() lists.
	 */
	private Path document(String name, String content, String... ind) throws Exception {
		Path file = dir.resolve(name + ".pdf");
		Files.write(file, content.getBytes(StandardCharsets.UTF_8));
		Files.write(dir.resolve(name + ".ind"), String.join("\n", ind).getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/**
	 * Builds a document-management operation. It has one path per document in the given order,
	 * receipt.xml as the local file and the ARKmanager credentials. Any extra XML, such as a
	 * sto-file element, goes last inside ark-manager.
	 */
	private CarrierRun run(String password, String extra, Path... paths) throws Exception {
		StringBuilder op = new StringBuilder("<document-management archive=\"true\">");
		for (Path p : paths) {
			op.append("<path>").append(p).append("</path>");
		}
		op.append("<local-file>").append(dir.resolve("receipt.xml")).append("</local-file><ark-manager><url>").append(url)
				.append("</url><login>studio1</login><password>").append(password)
				.append("</password><id-studio>42</id-studio><id-sede>1</id-sede>").append(extra).append("</ark-manager></document-management>");
		return CarrierRun.of(dir, op.toString());
	}

	private String receipts() throws Exception {
		return new String(Files.readAllBytes(dir.resolve("receipt.xml")), StandardCharsets.UTF_8);
	}

	/**
	 * Remote ids are returned in receipt order, which follows the order of the paths, so ids[0]
	 * belongs to the first document.
	 */
	private static int[] ids(String receipts) {
		return java.util.regex.Pattern.compile("<remote-id>(\\d+)</remote-id>").matcher(receipts).results()
				.mapToInt(m -> Integer.parseInt(m.group(1))).toArray();
	}

	@Test
	void release71RegistersADocumentAndItsAttachmentFoundByItsKeys() throws Exception {
		start("7.1");
		Path root = document("contratto", "%PDF-1.4 contratto", "ANA.id\tC1", "ANA.denominazione\tRossi srl", "SOG.codiceFiscale\tRSSMRA80A01H501U",
				"SOG.cognome\tRossi", "SMO.id\tCONTR", "SMO.descrizione\tContratto", "MOD.id\tLEG", "DOC.anno\t2024", "DOC.numero\t12", "DOC.data\t02/05/2024");
		// The annex repeats the root's ANA, SOG, SMO and MOD keys plus its number and date. It
		// adds the DOC.allegato keys that make it an attachment.
		Path annex = document("allegato", "%PDF-1.4 allegato", "ANA.id\tC1", "ANA.denominazione\tRossi srl", "SOG.codiceFiscale\tRSSMRA80A01H501U",
				"SMO.id\tCONTR", "MOD.id\tLEG", "DOC.numero\t12", "DOC.data\t02/05/2024", "DOC.allegatoId\tA1", "DOC.allegatoAnno\t2024",
				"DOC.allegatoDescrizione\tPlanimetria");
		CarrierRun run = run("segreta", "", root, annex);
		// as CommandFactory does, after the ARKon check
		assertTrue(ArkManagerCommand4.connect(url));
		// execute2 runs the version's command directly, without the Carrier start.
		new ArkManagerCommand4(run, run.input).execute2();

		assertTrue(run.output().contains("<code>200</code>"), run.output());
		int[] ids = ids(receipts());
		assertEquals(2, ids.length, receipts());
		assertEquals("documento", server.get(ids[0]).kind);
		ArkManagerServer.Stored attachment = server.get(ids[1]);
		assertEquals("allegato", attachment.kind);
		// The attachment is stored as a child of the first document's id.
		assertEquals(ids[0], attachment.parent);
		assertEquals("%PDF-1.4 allegato", new String(attachment.content, StandardCharsets.UTF_8));
	}

	@Test
	void release71FindsTheParentOfAnAttachmentByItsSubModel() throws Exception {
		start("7.1");
		Path root = document("contratto", "%PDF-1.4 contratto", "ANA.id\tC1", "ANA.denominazione\tRossi srl", "SOG.codiceFiscale\tRSSMRA80A01H501U",
				"SOG.cognome\tRossi", "SMO.id\tCONTR", "SMO.descrizione\tContratto", "MOD.id\tLEG", "DOC.anno\t2024", "DOC.numero\t12", "DOC.data\t02/05/2024");
		// A second document with the same number and date but sub-model VERB. The attachment's
		// sub-model CONTR selects the first document, ids[0], not this one.
		Path other = document("verbale", "%PDF-1.4 verbale", "ANA.id\tC1", "ANA.denominazione\tRossi srl", "SOG.codiceFiscale\tRSSMRA80A01H501U",
				"SOG.cognome\tRossi", "SMO.id\tVERB", "SMO.descrizione\tVerbale", "MOD.id\tLEG", "DOC.anno\t2024", "DOC.numero\t12", "DOC.data\t02/05/2024");
		Path annex = document("allegato", "%PDF-1.4 allegato", "ANA.id\tC1", "ANA.denominazione\tRossi srl", "SOG.codiceFiscale\tRSSMRA80A01H501U",
				"SMO.id\tCONTR", "MOD.id\tLEG", "DOC.numero\t12", "DOC.data\t02/05/2024", "DOC.allegatoId\tA1", "DOC.allegatoAnno\t2024",
				"DOC.allegatoDescrizione\tPlanimetria");
		CarrierRun run = run("segreta", "", root, other, annex);
		assertTrue(ArkManagerCommand4.connect(url));
		new ArkManagerCommand4(run, run.input).execute2();

		int[] ids = ids(receipts());
		assertEquals(3, ids.length, receipts());
		assertEquals(ids[0], server.get(ids[2]).parent);
	}

	@Test
	void release63RegistersAPaySlip() throws Exception {
		start("6.3");
		Path slip = document("cedolino", "%PDF-1.4 cedolino", "ANA.id\tD9", "ANA.denominazione\tBianchi Luca", "ANA.matricola\t0042",
				"SOS.id\tDITTA1", "SOS.denominazione\tDitta Uno", "SMO.id\tCEDOL", "MOD.id\tPAG", "DOC.anno\t2024");
		// The blank document lacks ANA.denominazione, so its receipt carries an error naming D10,
		// with the apostrophe escaped as &apos;. The slip is still registered.
		Path blank = document("vuoto", "%PDF-1.4", "ANA.id\tD10", "SMO.id\tCEDOL");
		CarrierRun run = run("segreta", "", slip, blank);
		// Probes run in factory order: 7.1 fails against a 6.3 server, and 6.3 answers.
		assertFalse(ArkManagerCommand4.connect(url));
		assertTrue(ArkManagerCommand3.connect(url));
		new ArkManagerCommand3(run, run.input).execute2();

		String receipts = receipts();
		assertTrue(receipts.contains("<status>error</status><description>Denominazione non presente per l&apos;anagrafica D10"), receipts);
		ArkManagerServer.Stored stored = server.get(ids(receipts)[0]);
		assertEquals("cedolino", stored.kind);
		// The employee number comes from ANA.matricola, with its leading zeros kept.
		assertEquals("0042", ((CedolinoWS) stored.info).getMatricola());
		assertEquals("%PDF-1.4 cedolino", new String(stored.content, StandardCharsets.UTF_8));
	}

	@Test
	void release62RegistersAnInvoice() throws Exception {
		start("6.2");
		Path invoice = document("fattura", "%PDF-1.4 fattura", "ANA.id\tC7", "ANA.denominazione\tVerdi spa", "SOG.partitaIva\t01234567890",
				"SMO.id\tFATTUA", "MOD.id\tFAT", "DOC.anno\t2024", "DOC.numero\t55");
		CarrierRun run = run("segreta", "", invoice);
		// Neither 7.1 nor 6.3 answers, so 6.2 is probed with canConnect.
		assertFalse(ArkManagerCommand4.connect(url));
		assertFalse(ArkManagerCommand3.connect(url));
		assertTrue(ArkManagerCommand2.canConnect(url));
		new ArkManagerCommand2(run, run.input).execute2();

		ArkManagerServer.Stored stored = server.get(ids(receipts())[0]);
		assertEquals("fattura", stored.kind);
		// The customer name is taken from ANA.denominazione.
		assertEquals("Verdi spa", ((DocumentDataWS) stored.info).getDenomCliente());
		assertEquals("%PDF-1.4 fattura", new String(stored.content, StandardCharsets.UTF_8));
	}

	@Test
	void bookDocumentsAreRegisteredUnderTheBooksAuthorisation() throws Exception {
		start("lul");
		Path sto = dir.resolve("libro.sto");
		// The STO keys describe the book's authorisation; key names such as STO.startNumebr are
		// used as they stand.
		Files.write(sto, String.join("\n", "STO.authCode\tAPP1", "STO.authNumber\tAUT-77", "STO.description\tLibro unico",
				"STO.dateConcession\t01/01/2020", "STO.dateExpiration\t31/12/2030", "STO.district\tMI", "STO.startNumebr\t1",
				"STO.firstBlockDocNumber\t1", "STO.lastBlockDocNumber\t100", "STO.yearStorage\t2024", "STO.monthStorage\t06")
				.getBytes(StandardCharsets.UTF_8));
		Path page = document("lul", "%PDF-1.4 lul", "ANA.id\tD9", "ANA.denominazione\tBianchi Luca", "ANA.matricola\t0042", "SOS.id\tDITTA1",
				"SMO.id\tLUL", "MOD.id\tPAG", "DOC.anno\t2024", "DOC.lulMeseCompetenza\t6", "DOC.lulPaginaIniziale\t3", "DOC.lulPaginaFinale\t4");
		CarrierRun run = run("segreta", "<sto-file>" + sto + "</sto-file>", page);
		// Unlike the other tests, this goes through the Carrier start, which picks the book
		// service because a sto-file is present.
		run.start();

		ArkManagerServer.Stored stored = server.get(ids(receipts())[0]);
		// The stored kind pairs "lul" with the authorisation number from the sto file.
		assertEquals("lul:AUT-77", stored.kind);
		DocumentLulWS info = (DocumentLulWS) stored.info;
		assertEquals("0042", info.getDipendente().getMatricola());
		// DOC.lulMeseCompetenza 6 becomes the month of the book entry.
		assertEquals(6, info.getMeseCompetenza());
		assertEquals("%PDF-1.4 lul", new String(stored.content, StandardCharsets.UTF_8));
	}

	@Test
	void aWrongPasswordStopsTheBatch() throws Exception {
		start("6.3");
		CarrierRun run = run("sbagliata", "", document("x", "%PDF-1.4", "ANA.id\tC1", "ANA.denominazione\tRossi srl", "SMO.id\tX"));
		assertFalse(ArkManagerCommand4.connect(url));
		assertTrue(ArkManagerCommand3.connect(url));
		// With a wrong password, execute2 throws CommandFailure carrying code 401 instead of
		// returning.
		assertEquals(401L, assertThrows(CommandFailure.class, () -> new ArkManagerCommand3(run, run.input).execute2()).getCode());
	}
}
