package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.ws.soap.SOAPFaultException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.webdesk.WebdeskServer;

/**
 * The WebDesk commands against the WebDesk stand-in (stubs/webdesk) on this machine: the
 * environment's host is mapped to it by the JVM's hosts-file setting, its certificate trusted by
 * the trust-store setting. Both are read once per JVM, so they are set before anything resolves a
 * name.
 */
class WebdeskCommandsTest {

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
		server = WebdeskServer.start(d, "S01:mrossi:segreta:Mario:Rossi", "S01:lbianchi:altra:Luca:Bianchi",
				"S02:gverdi:terza:Gino:Verdi");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	private static String auth(String studio, String login, String password) {
		return "<environment>TEST-CL</environment><authentication><studio>" + studio + "</studio><login>" + login
				+ "</login><password>" + password + "</password></authentication>";
	}

	@Test
	void trustingServiceListsTheStudiosOperators() throws Exception {
		Path pj = dir.resolve("trust.pj");
		CarrierRun run = CarrierRun.of(dir, "<webdesk-trusting-service timeout=\"20000\">" + auth("S01", "mrossi", "segreta")
				+ "<pj-result>" + pj + "</pj-result></webdesk-trusting-service>");
		new WebdeskTrustingCommand(run, run.input).execute2();
		String records = new String(Files.readAllBytes(pj), StandardCharsets.UTF_8);
		assertEquals(2, records.split("7100").length - 1, records);
		assertTrue(records.contains("Bianchi") && records.contains("lbianchi"), records);
		assertFalse(records.contains("Verdi"), records);
		assertTrue(run.output().contains("<code>200</code>"), run.output());

		CarrierRun wrong = CarrierRun.of(dir, "<webdesk-trusting-service>" + auth("S01", "mrossi", "sbagliata")
				+ "<pj-result>" + pj + "</pj-result></webdesk-trusting-service>");
		assertThrows(SOAPFaultException.class, () -> new WebdeskTrustingCommand(wrong, wrong.input).execute2());
	}
}
