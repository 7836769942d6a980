/*
 * Runs document-management against local servers for each upload path and checks what each server
 * stored. A shared ArkonServer serves the ark-manager case. A StormServer on its own free port
 * serves the two StormService commands, which the test builds and runs directly. An Apache
 * FtpServer on port 21 receives the sol zip. document() writes each PDF next to its tab-separated
 * .ind file, and each test pairs a valid document with one that must fail: the failure is checked
 * in the receipts and the valid document by reading it back from the server.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;
import it.wki.sispac.carrier.external.arkon.v4r2.DocumentInfoWS;
import it.wki.sispac.carrier.net.ArkServiceClient;
import it.wki.sispac.carrier.net.ArkonClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.wki.sispac.carrier.external.ark.service.CedolinoWS;
import stubs.arkon.ArkonServer;
import stubs.arkon.StormServer;

/**
 * document-management: the ArkManagerCommand branch against the ARKon stand-in (stubs/arkon) and the
 * ArkManagerCarrier and ArkManagerUploadCommand branches against the StormService stand-in
 * (stubs/arkon/StormServer), each
 * document read with its .ind, uploaded in chunks and registered, the receipt carrying the id the
 * stand-in gave it; the sol branch (DocumentManagementCommand), whose zip with the bolla goes to
 * Apache FtpServer on this machine (FTP's standard port, the only one the FTP upload uses).
 */
class DocumentManagementCommandsTest {

	/**
	 * One account, studio1 for studio 42, matching the ark-manager element of the ArkonServer
	 * test.
	 */
	private static ArkonServer server;
	private static String url;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		int port;
		// Port 0 gives a free port; the socket is closed at once so the server can take that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		server = new ArkonServer(10);
		server.addAccount("studio1", "segreta", "42");
		server.start(port);
		url = "localhost:" + port;
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * Writes name.pdf with the content and name.ind with one key, tab, value line per argument,
	 * joined by newlines. It returns the PDF path, which is what the operation lists.
	 */
	private Path document(String name, byte[] content, String... ind) throws Exception {
		Path file = dir.resolve(name + ".pdf");
		Files.write(file, content);
		Files.write(dir.resolve(name + ".ind"), String.join("\n", ind).getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	void arkManagerArchivesEachDocumentWithItsInd() throws Exception {
		// 150 KiB of the bytes 0 to 255 repeating, later compared by length with the stored file.
		byte[] big = new byte[150 * 1024];
		for (int i = 0; i < big.length; i++) {
			big[i] = (byte) i;
		}
		Path good = document("fattura", big, "ANA.id\tC001", "ANA.denominazione\tRossi srl", "SMO.id\tFATT",
				"SMO.descrizione\tFattura di vendita", "MOD.id\tUNI", "DOC.anno\t2024", "DOC.numero\t7", "DOC.data\t15/03/2024");
		// Has no ANA.denominazione, so it must be refused with the Denominazione error while the
		// other document is still archived.
		Path noName = document("anonimo", "%PDF-1.4".getBytes(StandardCharsets.UTF_8), "ANA.id\tC002", "SMO.id\tFATT");
		Path receipt = dir.resolve("receipt.xml");
		String op = "<document-management archive=\"true\"><path>" + good + "</path><path>" + noName + "</path>"
				+ "<local-file>" + receipt + "</local-file><ark-manager><url>" + url + "</url><login>studio1</login>"
				+ "<password>segreta</password><id-studio>42</id-studio><id-sede>1</id-sede></ark-manager></document-management>";
		CarrierRun run = CarrierRun.of(dir, op);
		run.start();

		// The operation still reports 200 when one of its documents fails; each document's failure
		// is recorded in the receipts.
		assertTrue(run.output().contains("<code>200</code>"), run.output());
		String receipts = new String(Files.readAllBytes(receipt), StandardCharsets.UTF_8);
		assertTrue(receipts.contains("<status>error</status><description>Denominazione non presente per l&apos;anagrafica C002"), receipts);
		// The greedy (?s).* before the group makes this capture the last remote-id in the
		// receipts. If there is none, the text is left unchanged and parseInt throws.
		int id = Integer.parseInt(receipts.replaceAll("(?s).*<remote-id>(\\d+)</remote-id>.*", "$1"));

		// Reads the document back with a fresh ticket, to compare the stored fields with the .ind
		// values.
		ArkServiceV4Soap port = ArkonClient.getInstance().getArkonService(url);
		String ticket = port.getAuthenticationTicket("studio1", "segreta", "it-IT").getIdTicket();
		DocumentInfoWS query = new DocumentInfoWS();
		query.setIdAnagraficaDocumento(id);
		DocumentInfoWS stored = port.readDocumento(ticket, query, true);
		assertEquals(2024, stored.getAnno());
		assertEquals("7", stored.getNumeroDocumento());
		assertEquals("Rossi srl", stored.getCliente().getDenominazione());
		assertEquals("UNI", stored.getClasseDocumento().getModello());
		// Both lengths are 153600 bytes, so the whole file arrived.
		assertEquals(big.length, stored.getFile().length);
	}

	@Test
	void solSendsTheCedoliniAndTheirBollaByFtp() throws Exception {
		// The FTP user's home is ftproot, so the operation's path /in lands in this folder.
		Path root = Files.createDirectories(dir.resolve("ftproot/in"));
		FtpServerFactory sf = new FtpServerFactory();
		ListenerFactory lf = new ListenerFactory();
		// Fixed at 21, so the test needs that port free and bindable on this machine.
		lf.setPort(21);
		sf.addListener("default", lf.createListener());
		BaseUser user = new BaseUser();
		user.setName("carrier");
		user.setPassword("secret");
		user.setHomeDirectory(dir.resolve("ftproot").toString());
		user.setAuthorities(Collections.singletonList(new WritePermission()));
		// A user manager holding only the carrier user, who is given write permission so the zip
		// can be stored.
		sf.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		sf.getUserManager().save(user);
		FtpServer ftp = sf.createServer();
		ftp.start();
		// The try/finally stops the FTP server even when an assertion fails, which frees port 21
		// for later runs.
		try {
			Path cedolino = document("giugno", "%PDF-1.4 cedolino".getBytes(StandardCharsets.UTF_8), "SOS.id\tS1", "SMO.id\tCEDGIU",
					"MOD.id\tCED000", "ANA.matricola\t123456", "ANA.cognome\tRossi", "ANA.nome\tMario", "DOC.anno\t2024");
			// SMO.id CEDXYZ names no month, so this document gets the month error in the receipts
			// while the other one is sent.
			Path wrongMonth = document("errato", "%PDF-1.4".getBytes(StandardCharsets.UTF_8), "SOS.id\tS1", "SMO.id\tCEDXYZ",
					"MOD.id\tCED000", "ANA.matricola\t7", "DOC.anno\t2024");
			Path receipt = dir.resolve("receipt.xml");
			CarrierRun run = CarrierRun.of(dir, "<document-management publish=\"true\"><path>" + cedolino + "</path><path>" + wrongMonth
					+ "</path><local-file>" + receipt + "</local-file><sol><ftp><host>localhost</host><login>carrier</login>"
					+ "<password>secret</password><path>/in</path></ftp></sol></document-management>");
			run.start();

			String receipts = new String(Files.readAllBytes(receipt), StandardCharsets.UTF_8);
			assertTrue(receipts.contains("<status>error</status><description>Mese indicato non correttamente!"), receipts);
			Path zip;
			try (Stream<Path> sent = Files.list(root)) {
				// findFirst().get() throws if no zip was uploaded, so the test fails at this
				// point.
				zip = sent.filter(p -> p.toString().endsWith(".zip")).findFirst().get();
			}
			Map<String, String> entries = new HashMap<String, String>();
			try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
				// Each entry's bytes are read until the entry ends and stored under the entry's
				// name.
				for (ZipEntry e; (e = in.getNextEntry()) != null;) {
					entries.put(e.getName(), read(in));
				}
			}
			// Matricola 123456 appears as 3456, both in the entry name and in the bolla's MATR
			// value.
			assertEquals("%PDF-1.4 cedolino", entries.get("005_CEDOLINI_00_S_3456_T.PDF"), entries.keySet().toString());
			String bolla = entries.get("bolla.xml");
			// CEDGIU gives the month 06 - Giugno, and DOC.anno gives the year.
			assertTrue(bolla.contains("valore=\"06 - Giugno\""), bolla);
			assertTrue(bolla.contains("valore=\"2024\""), bolla);
			assertTrue(bolla.contains("nome=\"MATR\" valore=\"3456\""), bolla);
		} finally {
			ftp.stop();
		}
	}

	/**
	 * ZipInputStream.read returns -1 at the end of the current entry, so this reads one entry, not
	 * the whole zip.
	 */
	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	void stormServiceBranchesRegisterOnTheStormService() throws Exception {
		// A free port for the StormServer, separate from the class's ArkonServer.
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		StormServer storm = new StormServer();
		storm.addAccount("studio1", "segreta", "42");
		storm.start(port);
		try {
			String stormUrl = "localhost:" + port;
			// Carries matricola 0042 and must be stored as a cedolino with the leading zeros
			// intact.
			Path slip = document("cedolino", "%PDF-1.4 cedolino".getBytes(StandardCharsets.UTF_8), "ANA.id\tD9", "ANA.denominazione\tBianchi Luca",
					"ANA.matricola\t0042", "SOS.id\tDITTA1", "SMO.id\tCEDOL", "MOD.id\tPAG", "DOC.anno\t2024");
			// Has no denominazione, so D10 fails with the Denominazione error.
			Path blank = document("vuoto", "%PDF-1.4".getBytes(StandardCharsets.UTF_8), "ANA.id\tD10", "SMO.id\tCEDOL");
			Path receipt = dir.resolve("receipt.xml");
			CarrierRun run = CarrierRun.of(dir, "<document-management archive=\"true\"><path>" + slip + "</path><path>" + blank + "</path>"
					+ "<local-file>" + receipt + "</local-file><ark-manager><url>" + stormUrl + "</url><login>studio1</login>"
					+ "<password>segreta</password><id-studio>42</id-studio><id-sede>1</id-sede></ark-manager></document-management>");
			// built here, not from the Carrier's start: the factory's first probe (ArkManagerCommand,
			// its WSDL read from the classpath) always succeeds, so the start never gets this far;
			// as CommandFactory does before it picks this branch, after the newer services' checks
			// failed (the last of them leaves the client on the default StormService address)
			ArkServiceClient.getInstance().setVersion("Default");
			// The service check must pass before execute2 is called.
			assertTrue(ArkManagerCarrier.isServiceAvailable(stormUrl));
			// Executed directly, with CarrierRun as the session and its parsed input.
			new ArkManagerCarrier(run, run.input).execute2();

			String receipts = new String(Files.readAllBytes(receipt), StandardCharsets.UTF_8);
			assertTrue(receipts.contains("<status>error</status><description>Denominazione non presente per l&apos;anagrafica D10"), receipts);
			int id = Integer.parseInt(receipts.replaceAll("(?s).*<remote-id>(\\d+)</remote-id>.*", "$1"));
			// storm.get returns what the server stored under the id from the receipts: kind,
			// studio id, info and content.
			StormServer.Stored stored = storm.get(id);
			assertEquals("cedolino", stored.kind);
			assertEquals("42", stored.studio);
			assertEquals("0042", ((CedolinoWS) stored.info).getMatricola());
			assertEquals("%PDF-1.4 cedolino", new String(stored.content, StandardCharsets.UTF_8));

			// the last branch, for the oldest service: one plain document, on the same stand-in
			Path plain = document("lettera", "%PDF-1.4 lettera".getBytes(StandardCharsets.UTF_8), "ANA.id\tC5", "ANA.denominazione\tVerdi spa",
					"SMO.id\tLETT", "MOD.id\tCOR", "DOC.anno\t2024");
			// Writes to the same receipt path as the earlier run; the greedy capture below takes
			// the last remote-id it finds.
			CarrierRun upload = CarrierRun.of(dir, "<document-management archive=\"true\"><path>" + plain + "</path>"
					+ "<local-file>" + receipt + "</local-file><ark-manager><url>" + stormUrl + "</url><login>studio1</login>"
					+ "<password>segreta</password><id-studio>42</id-studio><id-sede>1</id-sede></ark-manager></document-management>");
			// Run directly, in the same way as ArkManagerCarrier above.
			new ArkManagerUploadCommand(upload, upload.input).execute2();
			String uploaded = new String(Files.readAllBytes(receipt), StandardCharsets.UTF_8);
			StormServer.Stored letter = storm.get(Integer.parseInt(uploaded.replaceAll("(?s).*<remote-id>(\\d+)</remote-id>.*", "$1")));
			// This command stores a plain documento, not a cedolino.
			assertEquals("documento", letter.kind);
			assertEquals("%PDF-1.4 lettera", new String(letter.content, StandardCharsets.UTF_8));
		} finally {
			// Stopped in finally so its port is released even when an assertion fails.
			storm.stop();
		}
	}
}
