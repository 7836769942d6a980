package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;
import it.wki.sispac.carrier.external.arkon.v4r2.DocumentInfoWS;
import it.wki.sispac.carrier.net.ArkonClient;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.arkon.ArkonServer;

/**
 * document-management, ArkManagerCommand branch, against the ARKon stand-in (stubs/arkon): each
 * document is read with its .ind, uploaded in chunks and registered; the receipt carries the id
 * the stand-in gave it.
 */
class DocumentManagementCommandsTest {

	private static ArkonServer server;
	private static String url;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		int port;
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

	private Path document(String name, byte[] content, String... ind) throws Exception {
		Path file = dir.resolve(name + ".pdf");
		Files.write(file, content);
		Files.write(dir.resolve(name + ".ind"), String.join("\n", ind).getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	void arkManagerArchivesEachDocumentWithItsInd() throws Exception {
		byte[] big = new byte[150 * 1024];
		for (int i = 0; i < big.length; i++) {
			big[i] = (byte) i;
		}
		Path good = document("fattura", big, "ANA.id\tC001", "ANA.denominazione\tRossi srl", "SMO.id\tFATT",
				"SMO.descrizione\tFattura di vendita", "MOD.id\tUNI", "DOC.anno\t2024", "DOC.numero\t7", "DOC.data\t15/03/2024");
		Path noName = document("anonimo", "%PDF-1.4".getBytes(StandardCharsets.UTF_8), "ANA.id\tC002", "SMO.id\tFATT");
		Path receipt = dir.resolve("receipt.xml");
		String op = "<document-management archive=\"true\"><path>" + good + "</path><path>" + noName + "</path>"
				+ "<local-file>" + receipt + "</local-file><ark-manager><url>" + url + "</url><login>studio1</login>"
				+ "<password>segreta</password><id-studio>42</id-studio><id-sede>1</id-sede></ark-manager></document-management>";
		CarrierRun run = CarrierRun.of(dir, op);
		// as CommandFactory does before it picks this branch
		assertTrue(ArkManagerCommand.connectService(url));
		new ArkManagerCommand(run, run.input).execute2();

		assertTrue(run.output().contains("<code>200</code>"), run.output());
		String receipts = new String(Files.readAllBytes(receipt), StandardCharsets.UTF_8);
		assertTrue(receipts.contains("<status>error</status><description>Denominazione non presente per l&apos;anagrafica C002"), receipts);
		int id = Integer.parseInt(receipts.replaceAll("(?s).*<remote-id>(\\d+)</remote-id>.*", "$1"));

		ArkServiceV4Soap port = ArkonClient.getInstance().getArkonService(url);
		String ticket = port.getAuthenticationTicket("studio1", "segreta", "it-IT").getIdTicket();
		DocumentInfoWS query = new DocumentInfoWS();
		query.setIdAnagraficaDocumento(id);
		DocumentInfoWS stored = port.readDocumento(ticket, query, true);
		assertEquals(2024, stored.getAnno());
		assertEquals("7", stored.getNumeroDocumento());
		assertEquals("Rossi srl", stored.getCliente().getDenominazione());
		assertEquals("UNI", stored.getClasseDocumento().getModello());
		assertEquals(big.length, stored.getFile().length);
	}
}
