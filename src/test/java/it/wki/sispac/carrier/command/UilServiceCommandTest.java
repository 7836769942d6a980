package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.sispac.carrier.external.uil.Soggetto;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.uil.UilServer;

/**
 * UilServiceCommand against the UIL stand-in (stubs/uil) on this machine, writing the print job
 * with the "UIL" configuration of the main resources (external/mef/UIL.properties, tengine/uil).
 * The service's fixed host is mapped to the stand-in by the JVM's hosts-file setting, read once per
 * JVM, so it is set first.
 */
class UilServiceCommandTest {

	@TempDir
	static Path settings;
	private static UilServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		System.setProperty("jdk.net.hosts.file", settings.resolve("hosts").toString());
		server = UilServer.start(settings.toFile());
		Soggetto s = new Soggetto();
		s.setCognome("Rossi");
		s.setNome("Mario");
		s.setComuneResidenza("Milano");
		s.setCategoria("PENS");
		server.register("RSSMRA80A01F205X", s);
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * Every run writes the same uil.pj in this test's folder. A fresh folder per test keeps a file
	 * from one test out of another.
	 */
	private CarrierRun run(String taxCode) throws Exception {
		return CarrierRun.of(dir, "<uil-service><import-registry><tax-code>" + taxCode
				+ "</tax-code></import-registry><pj-file>" + dir.resolve("uil.pj") + "</pj-file></uil-service>");
	}

	@Test
	void writesTheSubjectOfTheTaxCode() throws Exception {
		CarrierRun run = run("RSSMRA80A01F205X");
		run.start();
		assertTrue(run.output().contains("<code>200</code>"), run.output());
		// Fields follow the order they were set on the subject. No carriage returns are removed
		// here, so the file must use \n line separators.
		assertEquals("7000\tUIL\n7001\tU1\n0001\tRossi\n0002\tMario\n0003\tMilano\n0004\tPENS\n",
				new String(Files.readAllBytes(dir.resolve("uil.pj")), StandardCharsets.UTF_8));
	}

	@Test
	void anUnknownSubjectWritesNoFileAndAShortTaxCodeFails() throws Exception {
		CarrierRun unknown = run("VRDLGU70B02H501Y");
		unknown.start();
		assertTrue(unknown.output().contains("<code>200</code>"), unknown.output());
		// An unknown subject still ends with 200, but no file is written.
		assertFalse(Files.exists(dir.resolve("uil.pj")));

		// Eight characters where a full tax code has sixteen; the failure names the wrong size.
		CarrierRun shortCode = run("RSSMRA80");
		String out = shortCode.start();
		assertTrue(out.contains("Errata dimensione"), out);
	}
}
