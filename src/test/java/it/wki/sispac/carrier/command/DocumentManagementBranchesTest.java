/*
 * Each test writes a document and its .ind file into the temporary directory and starts a local
 * server for one branch on a port. It then runs CarrierRun with a document-management command and
 * checks three things: the code in the run's output, the receipt.xml named by local-file, and what
 * the server recorded. Each server is stopped in a finally block, so a failed assertion does not
 * leave its port bound.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;
import it.wki.sispac.carrier.external.arkon.v4r2.DocumentInfoWS;
import it.wki.sispac.carrier.external.cna.wssol.RegistraDocumento;
import it.wki.sispac.carrier.net.ArkonClient;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.arkon.ArkonServer;
import stubs.remotestudio.RemoteStudioServer;
import stubs.sol.SolServer;

/**
 * document-management from the Carrier's start: ark-manager, whose first probe reads its WSDL from the
 * classpath and so always picks ArkManagerCommand (a pay slip, against the ARKon stand-in stubs/arkon);
 * remote-studio (RemoteStudioCommand, stand-in stubs/remotestudio), sol with an endpoint
 * (DocumentManagementSolCommand, stand-in stubs/sol) and sol with ftp (DocumentManagementCommand, its zip going to
 * Apache FtpServer on FTP's standard port, the only one the FTP upload uses).
 */
class DocumentManagementBranchesTest {

	@TempDir
	Path dir;

	/**
	 * Binding port 0 lets the system choose a free port. The socket is closed on return so that
	 * the test server can bind that number next.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * Writes name.pdf and a sibling name.ind whose lines are tab-separated key and value pairs
	 * joined by newlines. A null content skips the pdf but still returns its path, which gives the
	 * missing-document case used in the sol test.
	 */
	private Path document(String name, byte[] content, String... ind) throws Exception {
		Path file = dir.resolve(name + ".pdf");
		if (content != null) {
			Files.write(file, content);
		}
		Files.write(dir.resolve(name + ".ind"), String.join("\n", ind).getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/**
	 * Reads the receipt that the command writes to the local-file path given in each test.
	 */
	private String receipts() throws Exception {
		return new String(Files.readAllBytes(dir.resolve("receipt.xml")), StandardCharsets.UTF_8);
	}

	@Test
	void arkManagerRegistersAPaySlipOnArkon() throws Exception {
		int port = freePort();
		ArkonServer arkon = new ArkonServer(10);
		// The account's third value, 42, matches the id-studio element in the command, and segreta
		// is the only password accepted.
		arkon.addAccount("studio1", "segreta", "42");
		arkon.start(port);
		try {
			Path slip = document("cedolino", "%PDF-1.4 cedolino".getBytes(StandardCharsets.UTF_8), "ANA.id\tD9", "ANA.denominazione\tBianchi Luca",
					"ANA.cognome\tBianchi", "ANA.matricola\t0042", "SOS.id\tDITTA1", "SMO.id\tCEDOL", "MOD.id\tPAG", "DOC.anno\t2024");
			// The password is left as %s so that the same command runs once with the right
			// password and once with a wrong one.
			String op = "<document-management archive=\"true\"><path>" + slip + "</path><local-file>" + dir.resolve("receipt.xml")
					+ "</local-file><ark-manager><url>localhost:" + port + "</url><login>studio1</login><password>%s</password>"
					+ "<id-studio>42</id-studio><id-sede>1</id-sede></ark-manager></document-management>";
			String out = CarrierRun.of(dir, String.format(op, "segreta")).start();
			assertTrue(out.contains("<code>200</code>"), out);
			// The (?s) flag lets the dots span newlines, so the whole receipt collapses to the
			// digits inside remote-id; for example "...<remote-id>7</remote-id>..." gives 7.
			int id = Integer.parseInt(receipts().replaceAll("(?s).*<remote-id>(\\d+)</remote-id>.*", "$1"));
			ArkServiceV4Soap client = ArkonClient.getInstance().getArkonService("localhost:" + port);
			DocumentInfoWS query = new DocumentInfoWS();
			query.setIdAnagraficaDocumento(id);
			// Reads the stored document back through ArkonClient with a ticket for the same
			// account, then compares the .ind fields and the pdf bytes with what was sent.
			DocumentInfoWS stored = client.readDocumento(client.getAuthenticationTicket("studio1", "segreta", "it-IT").getIdTicket(), query, true);
			assertEquals("D9", stored.getCliente().getCodice());
			assertEquals("Bianchi", stored.getCliente().getCognome());
			assertEquals("CEDOL", stored.getClasseDocumento().getSottoModello());
			assertEquals("%PDF-1.4 cedolino", new String(stored.getFile(), StandardCharsets.UTF_8));

			// A wrong password shows up as code 401 in the run's output.
			String refused = CarrierRun.of(dir, String.format(op, "sbagliata")).start();
			assertTrue(refused.contains("<code>401</code>"), refused);
		} finally {
			arkon.stop();
		}
	}

	@Test
	void remoteStudioPostsTheDocumentWithItsMetadata() throws Exception {
		int port = freePort();
		RemoteStudioServer rs = new RemoteStudioServer();
		rs.addAccount("studio1", "segreta");
		rs.start(port);
		try {
			Path doc = document("unico", "%PDF-1.4 unico".getBytes(StandardCharsets.UTF_8), "ANA.id\tC001", "ANA.denominazione\tRossi srl",
					"ANA.codiceFiscale\tRSSMRA80A01H501U", "SMO.id\tUNI24", "DOC.anno\t2024");
			// Two placeholders are used, the document path and the password; the login element
			// inside document-management becomes the operator code checked below.
			String op = "<document-management publish=\"true\"><path>%s</path><local-file>" + dir.resolve("receipt.xml") + "</local-file>"
					+ "<remote-studio><url>localhost:" + port + "</url><login>studio1</login><password>%s</password>"
					+ "<id-struttura>ST1</id-struttura><id-gruppo>G2</id-gruppo></remote-studio><login>mario</login></document-management>";
			String out = CarrierRun.of(dir, String.format(op, doc, "segreta")).start();
			assertTrue(out.contains("<code>200</code>"), out);
			// On success the receipt has status sent, and its description holds the id under which
			// the server stored the document.
			String id = receipts().replaceAll("(?s).*<status>sent</status><description>(\\d+)</description>.*", "$1");
			RemoteStudioServer.Stored stored = rs.get(id);
			assertEquals("studio1", stored.user);
			assertEquals("C001", stored.document.getCustomerCode());
			assertEquals("Rossi srl", stored.document.getCompanyName());
			assertEquals("ST1", stored.document.getStructureCode());
			assertEquals("mario", stored.document.getOperatorCode());
			assertEquals("UNI24", stored.document.getSubModelId());
			// DOC.anno arrives as an Integer, not as text.
			assertEquals(Integer.valueOf(2024), stored.document.getDocumentYear());
			// With publish="true" the stored document is visible.
			assertTrue(stored.document.isVisible());
			assertEquals("%PDF-1.4 unico", new String(stored.content, StandardCharsets.UTF_8));

			// A wrong password writes an error status and message into the receipt. The check on
			// id plus one, for example 6 after 5, shows that nothing new was stored.
			CarrierRun.of(dir, String.format(op, doc, "sbagliata")).start();
			assertTrue(receipts().contains("<status>error</status><description>Login/password di Remote Studio errate."), receipts());
			assertNull(rs.get(String.valueOf(Integer.parseInt(id) + 1)));
		} finally {
			rs.stop();
		}
	}

	@Test
	void solEndpointUploadsInBlocksAndRegistersTheDocument() throws Exception {
		int port = freePort();
		SolServer sol = new SolServer();
		sol.addAccount("carrier", "segreta", "P1");
		sol.start(port);
		try {
			// 150 KiB of bytes, each being i cut to a byte so the values cycle through 256
			// patterns. The assertArrayEquals below then checks that the reassembled upload
			// matches byte for byte.
			byte[] big = new byte[150 * 1024];
			for (int i = 0; i < big.length; i++) {
				big[i] = (byte) i;
			}
			Path doc = document("bilancio", big, "ANA.id\tC7", "ANA.denominazione\tVerdi spa", "SMO.id\tBIL", "MOD.id\tCEE",
					"DOC.anno\t2024", "ANA.importo\t1250.00", "ANA.idCna\tCNA-42");
			// Has an .ind but no pdf, so this path fails on its own while the first document still
			// goes through.
			Path missing = document("assente", null, "ANA.id\tC8", "ANA.denominazione\tNeri snc", "SMO.id\tBIL", "DOC.anno\t2024");
			String out = CarrierRun.of(dir, "<document-management archive=\"true\"><path>" + doc + "</path><path>" + missing + "</path>"
					+ "<local-file>" + dir.resolve("receipt.xml") + "</local-file><sol><endpoint><url>http://localhost:" + port
					+ "/WebServiceBpoint.asmx</url><login>carrier</login><password>segreta</password><id-post>P1</id-post></endpoint>"
					+ "<account>mario</account><location>Milano</location></sol></document-management>").start();
			assertTrue(out.contains("<code>200</code>"), out);
			// The run as a whole reports 200, and the missing file appears only as an error line
			// in the receipt, with its path.
			assertTrue(receipts().contains("<status>error</status><description>Documento non trovato: " + missing), receipts());

			// Registration 1 belongs to the first document; its login is the endpoint login, not
			// the account element.
			SolServer.Stored stored = sol.get(1);
			RegistraDocumento reg = (RegistraDocumento) stored.registration;
			assertEquals("carrier", stored.login);
			assertEquals("Verdi spa", reg.getDocumentoWS().getDenomCliente());
			assertEquals("CEE", reg.getDocumentoWS().getIdModello());
			assertEquals("Milano", reg.getDocumentoWS().getSede());
			// ANA.importo is passed on as the same text, and ANA.idCna ends up in cod8.
			assertEquals("1250.00", reg.getDocumentoWS().getImporto());
			assertEquals("CNA-42", reg.getDocumentoWS().getCod8());
			assertEquals("bilancio.pdf", reg.getDocumentoWS().getFileName());
			// This command has archive="true" and no publish, so the registration is not public.
			assertEquals(Boolean.FALSE, reg.isPubblica());
			assertArrayEquals(big, stored.content);
			// No second registration exists, which shows that the missing document never reached
			// the service.
			assertNull(sol.get(2));
		} finally {
			sol.stop();
		}
	}

	@Test
	void solEndpointReceiptTakesTheServiceOutcome() throws Exception {
		int port = freePort();
		SolServer sol = new SolServer();
		sol.addAccount("carrier", "segreta", "P1");
		sol.start(port);
		try {
			Path doc = document("bilancio", new byte[] { 1 }, "ANA.id\tC7", "ANA.denominazione\tVerdi spa", "SMO.id\tBIL", "DOC.anno\t2024");
			CarrierRun.of(dir, "<document-management archive=\"true\"><path>" + doc + "</path><local-file>" + dir.resolve("receipt.xml")
					+ "</local-file><sol><endpoint><url>http://localhost:" + port + "/WebServiceBpoint.asmx</url><login>carrier</login>"
					+ "<password>segreta</password><id-post>P1</id-post></endpoint></sol></document-management>").start();
			// The description in the receipt repeats the service's outcome, including the id it
			// assigned.
			assertTrue(receipts().contains("<status>sent</status><description>Registrato con id 1</description>"), receipts());
		} finally {
			sol.stop();
		}
	}

	@Test
	void solFtpIsRefusedAWrongPassword() throws Exception {
		Path root = Files.createDirectories(dir.resolve("ftproot/in"));
		FtpServerFactory sf = new FtpServerFactory();
		ListenerFactory lf = new ListenerFactory();
		// FTP's standard port is used, because the FTP upload connects only there.
		lf.setPort(21);
		sf.addListener("default", lf.createListener());
		BaseUser user = new BaseUser();
		user.setName("carrier");
		user.setPassword("secret");
		user.setHomeDirectory(dir.resolve("ftproot").toString());
		// WritePermission is needed for the upload to store anything under ftproot.
		user.setAuthorities(Collections.singletonList(new WritePermission()));
		sf.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		sf.getUserManager().save(user);
		FtpServer ftp = sf.createServer();
		ftp.start();
		try {
			Path cedolino = document("maggio", "%PDF-1.4 maggio".getBytes(StandardCharsets.UTF_8), "SOS.id\tS1", "SMO.id\tCEDMAG",
					"MOD.id\tCDS000", "ANA.matricola\t42", "ANA.cognome\tBianchi", "ANA.nome\tLuca", "DOC.anno\t2023");
			String op = "<document-management publish=\"true\"><path>" + cedolino + "</path><local-file>" + dir.resolve("receipt.xml")
					+ "</local-file><sol><ftp><host>localhost</host><login>carrier</login><password>%s</password><path>/in</path></ftp>"
					+ "</sol></document-management>";
			// A wrong password gives 401 in the run's output.
			String refused = CarrierRun.of(dir, String.format(op, "sbagliata")).start();
			assertTrue(refused.contains("<code>401</code>"), refused);
			// The upload directory stays empty, which shows that the refused login sent no file;
			// the try closes the directory stream.
			try (Stream<Path> sent = Files.list(root)) {
				assertEquals(0, sent.count());
			}
		} finally {
			ftp.stop();
		}
	}
}
