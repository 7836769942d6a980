package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.acm.AcmServer;

/**
 * The product document list of the ACM before 2.0 (an acmtype other than "liveupdate") from the
 * Carrier's start, against the ACM stand-in (stubs/acm) over HTTPS on this machine: its host and
 * certificate are set in the JVM's hosts-file and trust-store settings first.
 */
class ProductDocumentListTest {

	@TempDir
	static Path settings;
	private static AcmServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		// Set before the server starts and before any lookup, since the JVM reads the hosts file
		// only once.
		System.setProperty("jdk.net.hosts.file", settings.resolve("hosts").toString());
		server = AcmServer.startBefore20(settings.toFile(), "v0.1");
		// The trust store must be set before the first HTTPS connection in this JVM, which is made
		// by the tests below.
		System.setProperty("javax.net.ssl.trustStore", settings.resolve("acm.jks").toString());
		System.setProperty("javax.net.ssl.trustStorePassword", "acmstub");
		server.addAccount("mrossi", "segreta");
		// OLD-1 is dated before the query date 2024-01-01 and NEW-1 after it, so only NEW-1 may be
		// listed.
		server.addDocument(false, "OLD-1", "2023-12-01");
		server.addDocument(false, "NEW-1", "2024-03-01").setDESCRIZIONE("Circolare marzo");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	private String list(String pwd) throws Exception {
		return CarrierRun.of(dir, "<acm><version>v0.1</version><type>standard</type><get-product-document-list>"
				+ "<acmtype>standard</acmtype><login>mrossi</login><pwd>" + pwd + "</pwd><q-date>2024-01-01</q-date>"
				+ "</get-product-document-list></acm>").start();
	}

	@Test
	void listsTheDocumentsAfterTheQueryDate() throws Exception {
		String out = list("segreta");
		assertTrue(out.contains("<code>200</code>") && out.contains("NEW-1") && out.contains("Circolare marzo"), out);
		assertFalse(out.contains("OLD-1"), out);

		String wrong = list("sbagliata");
		// Bad credentials come back as code 20000 with the ACM's own message, not as 401.
		assertTrue(wrong.contains("<code>20000</code>") && wrong.contains("Credenziali non valide"), wrong);
	}
}
