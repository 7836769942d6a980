/*
 * Runs the three ARKon commands through CarrierRun against one ArkonServer, started once for the
 * class on a free local port. Setup registers two accounts and archives three documents through
 * ArkonClient, so each test reads back data whose count, year and conservation flag are known. The
 * info and statistic tests each do a run with the right password and then repeat the same input
 * with a wrong one, expecting code 500. The status test instead seeds a SqliteStore under a fresh
 * guid and deletes its files at the end.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;
import it.wki.sispac.carrier.external.arkon.v4r2.ClasseDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.DocumentInfoWS;
import it.wki.sispac.carrier.net.ArkonClient;
import it.wki.sispac.carrier.storage.SqliteStore;
import it.wki.sispac.carrier.util.AppPath;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.arkon.ArkonServer;

/**
 * arkon-info, arkon-statistic and arkon-status against the ARKon stand-in (stubs/arkon) published on
 * this machine; the input's url points at it. The commands keep their port in a static field, so
 * one server serves the whole class.
 */
class ArkonCommandsTest {

	/**
	 * Shared by all tests: it is created in start and stopped in stop, so the url below stays
	 * valid for the whole class.
	 */
	private static ArkonServer server;
	private static String url;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		int port;
		// Binding port 0 makes the OS pick a free port; the socket is closed at once so the server
		// can bind that same number.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		// The 10 given here is what arkon-statistic later reports as spazio-acquistato.
		server = new ArkonServer(10);
		// Each account ties a login and password to a studio id; the commands send id-studio 42
		// with studio1, so the studio2 document must not appear in their results.
		server.addAccount("studio1", "segreta", "42");
		server.addAccount("studio2", "altra", "43");
		server.start(port);
		url = "localhost:" + port;
		// two documents of studio 42 (one of 2023, one of 2024), one of studio 43
		archive("studio1", "segreta", "redditi.pdf", "%PDF-1.4 redditi", 2024, true);
		// This document is from 2023 and is archived but not conserved. It is left out of the 2024
		// list, which gives studio 42 two archived documents and one conserved.
		archive("studio1", "segreta", "bilancio.pdf", "not a pdf", 2023, false);
		archive("studio2", "altra", "f24.pdf", "%PDF-1.4 f24", 2024, true);
	}

	/**
	 * Archives a document the way a client does: a ticket from the login, a temp name, the whole
	 * body sent as one chunk from offset 0, then registration under model UNI with the given year.
	 * The conserve flag goes straight to registraDocumento.
	 */
	private static void archive(String login, String pwd, String name, String body, int year, boolean conserve) throws Exception {
		ArkServiceV4Soap port = ArkonClient.getInstance().getArkonService(url);
		String ticket = port.getAuthenticationTicket(login, pwd, "it-IT").getIdTicket();
		String temp = port.getFileTempName();
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		port.appendChunk(temp, bytes, 0, bytes.length);
		DocumentInfoWS doc = new DocumentInfoWS();
		doc.setTempServerFileName(temp);
		doc.setFileName(name);
		doc.setAnno(year);
		doc.setClasseDocumento(new ClasseDocumento());
		doc.getClasseDocumento().setModello("UNI");
		port.registraDocumento(ticket, doc, null, true, conserve, false);
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void arkonInfoListsTheStudiosDocumentsOfTheYear() throws Exception {
		Path pj = dir.resolve("info.pj");
		// String.format fills only the password slot, so the right and wrong runs differ in
		// nothing else; pj-result-file is where the command writes its records.
		String body = "<url>" + url + "</url><credentials><login>studio1</login><password>%s</password><id-studio>42</id-studio></credentials>"
				+ "<list-all><year>2024</year><module>UNI</module></list-all><pj-result-file>" + pj + "</pj-result-file>";
		CarrierRun run = CarrierRun.of(dir, "<arkon-info>" + String.format(body, "segreta") + "</arkon-info>");
		run.start();
		String records = new String(Files.readAllBytes(pj), StandardCharsets.UTF_8);
		assertTrue(records.contains("0002\tredditi.pdf"), records);
		assertTrue(records.contains("0003\tFALSE"), records);
		// Counts the occurrences of 7100: one occurrence splits the text into two parts, so length
		// minus one gives 1. An occurrence at the very end would add no part, because split drops
		// trailing empty strings.
		assertEquals(1, records.split("7100").length - 1, records);
		assertTrue(run.output().contains("<code>200</code>"), run.output());

		// Same input with the wrong password: the run still writes an output file, and that file
		// carries code 500.
		CarrierRun wrong = CarrierRun.of(dir, "<arkon-info>" + String.format(body, "sbagliata") + "</arkon-info>");
		assertTrue(wrong.start().contains("<code>500</code>"), wrong.output());
	}

	@Test
	void arkonStatisticCountsWhatTheStudioHolds() throws Exception {
		String body = "<url>" + url + "</url><login>studio1</login><password>%s</password><id-studio>42</id-studio>";
		CarrierRun run = CarrierRun.of(dir, "<arkon-statistic>" + String.format(body, "segreta") + "</arkon-statistic>");
		String out = run.start();
		assertTrue(out.contains("<totale-documenti-archiviati>2</totale-documenti-archiviati>"), out);
		assertTrue(out.contains("<totale-documenti-conservati>1</totale-documenti-conservati>"), out);
		assertTrue(out.contains("<spazio-acquistato>10</spazio-acquistato>"), out);

		CarrierRun wrong = CarrierRun.of(dir, "<arkon-statistic>" + String.format(body, "sbagliata") + "</arkon-statistic>");
		wrong.start();
		assertTrue(wrong.output().contains("<code>500</code>"), wrong.output());
	}

	@Test
	void arkonStatusReadsTheResumeStore() throws Exception {
		// A random guid means no store from an earlier run can exist, so the first status must be
		// the unknown case, code 600.
		String guid = "test" + UUID.randomUUID().toString().replace("-", "");
		CarrierRun unknown = CarrierRun.of(dir, "<arkon-status><resume-guid>" + guid + "</resume-guid></arkon-status>");
		assertTrue(unknown.start().contains("<code>600</code>"), unknown.output());

		// Seeds a store for this guid with one input entry and status 200, and closes it before
		// the second run reads it.
		SqliteStore store = new SqliteStore(guid);
		store.insert("input.xml", 3);
		store.updateStatus(200);
		store.close();
		CarrierRun done = CarrierRun.of(dir, "<arkon-status><resume-guid>" + guid + "</resume-guid></arkon-status>");
		assertTrue(done.start().contains("<code>200</code>"), done.output());
		// Deletes the database file and the lock file at the path built from the guid; File.delete
		// just returns false when a file is absent.
		for (String suffix : new String[] { ".sqlite", ".sqlite.lock" }) {
			new File(AppPath.getAppDirectory() + "com/acm/db/globaldb" + guid + suffix).delete();
		}
	}
}
