/*
 * Tests the document-management publisher branch and webdesk-download-doc3 against a WebdeskServer
 * started once with a single S01 operator. Each test adds its own customer and documents through
 * the server, runs one command, then checks what the server holds. That includes stored bytes,
 * document state, downloaded flag and comment, plus the files and records the command wrote. The
 * server is shared, so every test uses a different customer name.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.webdesk.Documents;
import stubs.webdesk.WebdeskServer;

/**
 * The document-management publisher branch and webdesk-download-doc3 against the WebDesk stand-in
 * (stubs/webdesk), reached as in WebdeskCommandsTest through the hosts-file and trust-store
 * settings.
 */
class WebdeskDocumentsTest {

	/**
	 * Holds the hosts and webdesk.jks files named by the properties; it is the folder passed to
	 * WebdeskServer.start.
	 */
	@TempDir
	static Path settings;
	private static WebdeskServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		System.setProperty("jdk.net.hosts.file", new File(d, "hosts").getPath());
		System.setProperty("javax.net.ssl.trustStore", new File(d, "webdesk.jks").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "webdesk");
		server = WebdeskServer.start(d, "S01:mrossi:segreta:Mario:Rossi");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * The nested credentials block used by download-doc3; the publisher takes studio, login and
	 * password as direct children instead.
	 */
	private static final String CREDENTIALS = "<environment>TEST-CL</environment><credentials><studio>S01</studio><login>mrossi</login>"
			+ "<password>segreta</password></credentials>";

	@Test
	void publisherUploadsInSegmentsAndPublishesAtTheCustomer() throws Exception {
		WebdeskServer.Customer rossi = server.addCustomer("S01", "ROSSI", true, "RSSMRA80A01H501U");
		// A small server buffer makes the 29-byte PDF span several segments (8+8+8+5). The
		// byte-for-byte comparison of the kept document then shows they were joined back in order.
		server.bufferSize = 8;
		byte[] pdf = "%PDF-1.4 certificazione unica".getBytes(StandardCharsets.UTF_8);
		Path cu = dir.resolve("cu.pdf");
		Files.write(cu, pdf);
		// Each PDF has a .ind file with the same base name, made of tab-separated key and value
		// lines. This one names ROSSI with the tax code added above, and supplies the description
		// CU 2024 and group 730 that the stored document must show.
		Files.write(dir.resolve("cu.ind"), String.join("\n", "ANA.id\t2ROSSI", "ANA.mnemonicCode\tROSSI", "ANA.codiceFiscale\tRSSMRA80A01H501U",
				"SMO.id\tCU", "SMO.descrizione\tCertificazione unica", "MOD.id\tCU24", "MOD.gruppo\t730", "DOC.anno\t2024",
				"DOC.descrizione\tCU 2024").getBytes(StandardCharsets.UTF_8));
		Path other = dir.resolve("altro.pdf");
		Files.write(other, "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
		// This descriptor names NESSUNO, a customer the server does not have, so its receipt must
		// carry 404 - Cliente non trovato.
		Files.write(dir.resolve("altro.ind"), String.join("\n", "ANA.id\t2NESSUNO", "ANA.mnemonicCode\tNESSUNO", "SMO.id\tCU",
				"MOD.id\tCU24", "MOD.gruppo\t730", "DOC.anno\t2024").getBytes(StandardCharsets.UTF_8));
		Path receipt = dir.resolve("receipt.xml");
		CarrierRun run = CarrierRun.of(dir, "<document-management publish=\"true\"><path>" + cu + "</path><path>" + other + "</path>"
				+ "<local-file>" + receipt + "</local-file><publisher timeout=\"20000\"><environment>TEST-CL</environment><studio>S01</studio>"
				+ "<login>mrossi</login><password>segreta</password></publisher></document-management>");
		run.start();

		List<Documents.Document> kept = server.documents.of(rossi);
		// Only cu.pdf reaches the customer; altro.pdf is reported in the receipt file rather than
		// stored.
		assertEquals(1, kept.size());
		assertArrayEquals(pdf, kept.get(0).bytes());
		assertEquals("cu.pdf CU 2024 730", kept.get(0).fileName() + " " + kept.get(0).description() + " " + kept.get(0).fulfilment());
		String receipts = new String(Files.readAllBytes(receipt), StandardCharsets.UTF_8);
		assertTrue(receipts.contains("<status>sent</status>"), receipts);
		assertTrue(receipts.contains("404 - Cliente non trovato"), receipts);
	}

	@Test
	void downloadWritesTheListedDocumentAndReportsTheMissingOne() throws Exception {
		WebdeskServer.Customer verdi = server.addCustomer("S01", "VERDI", true, "VRDGNI70A01F205X");
		byte[] pdf = "%PDF-1.4 modello 730".getBytes(StandardCharsets.UTF_8);
		// Two documents in state 2 for VERDI with content types 730 and 101. The command asks only
		// for 730, so the 101 document must keep state 2 and stay out of the records.
		Documents.Document d730 = server.documents.add(verdi, 730, "730.pdf", "Modello 730", pdf, 2);
		Documents.Document d101 = server.documents.add(verdi, 101, "redditi.pdf", "Redditi PF", pdf, 2);
		Path pj = dir.resolve("download.pj");
		// The rejected guid 0000-missing matches no document. It accounts for the one error in the
		// output, yet the guid itself must not be echoed there.
		CarrierRun run = CarrierRun.of(dir, "<webdesk-download-doc3 timeout=\"20000\">" + CREDENTIALS + "<content-type>730</content-type>"
				+ "<download><codmnem>VERDI</codmnem><type>F</type><download-folder>" + dir + "</download-folder><pj-result-file>" + pj
				+ "</pj-result-file><rejected-files><guid>0000-missing</guid></rejected-files></download></webdesk-download-doc3>");
		run.start();

		// The downloaded document is written as rwf.0. On the server it moves from state 2 to 3
		// and is marked downloaded.
		assertArrayEquals(pdf, Files.readAllBytes(dir.resolve("rwf.0")));
		assertEquals(3, d730.state());
		assertTrue(d730.downloaded());
		assertEquals(2, d101.state());
		String records = new String(Files.readAllBytes(pj), StandardCharsets.UTF_8);
		assertTrue(records.contains(d730.guid()) && records.contains("Documento non trovato"), records);
		assertFalse(records.contains(d101.guid()), records);
		String out = run.output().replaceAll("\\s+", "");
		assertTrue(out.contains("<processed>1</processed><error>1</error>"), out);
		assertFalse(out.contains("0000-missing"), out);
	}

	@Test
	void acceptFileGivesTheDocumentItsUpshot() throws Exception {
		WebdeskServer.Customer neri = server.addCustomer("S01", "NERI", true, "NRENNA75A41H501X");
		// A document already in state 3. Accepting it with upshot ACQUISITO must move it to 4 and
		// store the comment.
		Documents.Document doc = server.documents.add(neri, 730, "730.pdf", "Modello 730", new byte[] { 1 }, 3);
		CarrierRun run = CarrierRun.of(dir, "<webdesk-download-doc3 timeout=\"20000\">" + CREDENTIALS + "<accept-file><guid>" + doc.guid()
				+ "</guid><upshot>ACQUISITO</upshot><comment>Importato</comment></accept-file></webdesk-download-doc3>");
		run.start();

		assertEquals(4, doc.state());
		assertEquals("Importato", doc.comment());
		assertTrue(run.output().contains("<code>200</code>"), run.output());
	}
}
