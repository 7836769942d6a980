/*
 * Starts a local HTTPS export server once per class with one user account and two employees, then
 * runs the exchange-data registry import through CarrierRun with the right and a wrong password.
 * The JVM properties for host lookup and the trust store name files inside the shared settings
 * directory that the server's start is given, and they are set before any connection is made. The
 * successful run is checked through the counts in the reply and fields in the print job. The
 * refused run must leave no print job behind.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.hrgt.HrgtServer;

/**
 * exchangeData's schott connector imports the employees of the HR export service from the Carrier's
 * start, against its stand-in (stubs/hrgt).
 */
class ExchangeDataSchottTest {

	/**
	 * Static so the hosts file and key store outlive each test and serve the whole class.
	 */
	@TempDir
	static Path settings;
	private static HrgtServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		// Must be set before the JVM's first name lookup, so that the export service's host
		// resolves to this machine.
		System.setProperty("jdk.net.hosts.file", new File(d, "hosts").getPath());
		System.setProperty("javax.net.ssl.trustStore", new File(d, "hrgt.jks").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "hrgtstub");
		// The account is given as user and password joined by a colon, and the user matches the
		// username every run sends.
		server = HrgtServer.start(d, "hruser:segreta");
		server.addEmployee("ROSSI", "MARIO", "RSSMRA80A01F205X", "1980-01-01", "MILANO", "IT", "VIA ROMA", "1", "20100", "MILANO",
				"021234", "025678", "3331234567", "m.rossi@example.com");
		// This employee has no phone or mail values, so the print job must also be written for
		// records lacking them.
		server.addEmployee("BIANCHI", "ANNA", "BNCNNA85B41H501Y", "1985-02-01", "ROMA", "IT", "VIA APPIA", "12", "00178", "ROMA");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	private String run(String password) throws Exception {
		return CarrierRun.of(dir, "<exchange-data><operation>import</operation><data-type>registry</data-type><pj-file>" + dir.resolve("registry.pj")
				+ "</pj-file><connector><schott><username>hruser</username><password>" + password + "</password></schott></connector></exchange-data>").start();
	}

	@Test
	void importsTheEmployeesIntoThePrintJob() throws Exception {
		String out = run("segreta");
		// Both employees are counted and written, so total and processed are each 2.
		assertTrue(out.contains("<code>200</code>") && out.contains("<total>2</total>") && out.contains("<processed>2</processed>"), out);
		String pj = new String(Files.readAllBytes(dir.resolve("registry.pj")), StandardCharsets.UTF_8);
		// Field 0030 carries the phone value and field 0031 the mail address of the first
		// employee.
		assertTrue(pj.contains("0011\tROSSI\n") && pj.contains("0013\tRSSMRA80A01F205X\n") && pj.contains("0030\t3331234567\n")
				&& pj.contains("0031\tm.rossi@example.com\n"), pj);
		assertTrue(pj.contains("0011\tBIANCHI\n") && pj.contains("0021\tVIA APPIA\n"), pj);
	}

	@Test
	void aWrongPasswordIsRefused() throws Exception {
		String out = run("sbagliata");
		// An HTTP 401 from the service is reported as code 500 with the status in the text, and no
		// print job is created.
		assertTrue(out.contains("<code>500</code>") && out.contains("HTTP status code 401"), out);
		assertFalse(Files.exists(dir.resolve("registry.pj")));
	}
}
