/*
 * Sends product-document-list requests through CarrierRun to a local AcmServer holding one account
 * and three documents. It checks which documents are listed and the error returned for a wrong
 * password. The hosts mapping and the server are set up once for the whole class in start(),
 * shared by every test, and stopped in stop().
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.acm.AcmServer;

/**
 * AcmCommand against the ACM 2.0 stand-in (stubs/acm) on this machine: the TEST environment's host
 * is mapped to it by the JVM's hosts-file setting, read once per JVM, so it is set first.
 */
class AcmCommandTest {

	/**
	 * Static, so the folder lives for the whole class and holds the hosts file and the server's
	 * files.
	 */
	@TempDir
	static Path settings;
	private static AcmServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		System.setProperty("jdk.net.hosts.file", settings.resolve("hosts").toString());
		// Started with version v2.0, the same version every request names.
		server = AcmServer.start(settings.toFile(), "v2.0");
		server.addAccount("mrossi", "segreta");
		// Only NEW-1 is both dated after the query date 2024-01-01 and added with false. OLD-1 is
		// older, and SAAS-1 was added with true.
		server.addDocument(false, "OLD-1", "2023-12-01");
		// EXTRAINFO is stored Base64-encoded. The output must show the decoded "perché" with its
		// accent intact.
		server.addDocument(false, "NEW-1", "2024-03-01")
				.setEXTRAINFO(Base64.getEncoder().encodeToString("perché".getBytes(StandardCharsets.UTF_8)));
		server.addDocument(true, "SAAS-1", "2024-03-01");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * Builds the request for environment TEST and account mrossi; only the password changes
	 * between calls.
	 */
	private static String list(String pwd) {
		return "<acm><version>v2.0</version><environment>TEST</environment><type>standard</type>"
				+ "<get-product-document-list><acmtype>liveupdate</acmtype><login>mrossi</login><pwd>" + pwd
				+ "</pwd><q-date>2024-01-01</q-date></get-product-document-list></acm>";
	}

	@Test
	void listsTheDocumentsAfterTheQueryDate() throws Exception {
		CarrierRun run = CarrierRun.of(dir, list("segreta"));
		String out = run.start();
		assertTrue(out.contains("<code>200</code>") && out.contains("NEW-1") && out.contains("perché"), out);
		// OLD-1, dated before q-date, and SAAS-1, added with true, are both left out.
		assertFalse(out.contains("OLD-1") || out.contains("SAAS-1"), out);

		CarrierRun wrong = CarrierRun.of(dir, list("sbagliata"));
		// The return value of start() is ignored here; output() gives the result text, which must
		// hold code 20000 and the credentials message.
		wrong.start();
		assertTrue(wrong.output().contains("<code>20000</code>") && wrong.output().contains("Credenziali non valide"),
				wrong.output());
	}
}
