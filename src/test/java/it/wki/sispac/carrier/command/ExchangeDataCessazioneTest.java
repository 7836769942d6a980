/*
 * Sends a cessazionedip print job to a WebdeskServer whose customer ACME holds two employees, and
 * checks which of them get a termination date. run joins a fixed header with one text block per
 * employee, writes the result to cessazioni.pj and returns a CarrierRun not yet started, whose
 * result goes to esito.pj. The test sends one employee ACME holds and one it does not. It then
 * checks the dates on the customer and the OK and ERR lines in the result.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.webdesk.WebdeskServer;

/**
 * exchangeData (export) from a print job, read with a configuration of the test resources, to the
 * WebDesk stand-in (stubs/webdesk), through ExchangeDataCommand and the connector its factory loads
 * by name: data type "cessazionedip" ("CESDIP", employee service).
 */
class ExchangeDataCessazioneTest {

	@TempDir
	static Path settings;
	private static WebdeskServer server;
	/**
	 * Kept from the setup so the test can read termination dates straight from the customer.
	 */
	private static WebdeskServer.Customer customer;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		System.setProperty("jdk.net.hosts.file", new File(d, "hosts").getPath());
		System.setProperty("javax.net.ssl.trustStore", new File(d, "webdesk.jks").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "webdesk");
		server = WebdeskServer.start(d, "S01:mrossi:segreta:Mario:Rossi");
		// addEmployee returns the customer, so the calls chain; M002 is set up but never sent, and
		// the test uses it to show nobody else is terminated.
		customer = server.addCustomer("S01", "ACME", false, "01234567890").addEmployee("M001", "RSSMRA80A01H501U")
				.addEmployee("M002", "VRDLGU70B02H501Y");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	private CarrierRun run(String password, String... employees) throws Exception {
		// Each string in employees is appended as it is, so callers pass whole blocks, each ending
		// in its own newline.
		StringBuilder pj = new StringBuilder("7000\tCESDIP\n7001\tC1\n0010\t1\n0001\t1ACME\n");
		for (String e : employees) {
			pj.append(e);
		}
		Path in = dir.resolve("cessazioni.pj");
		Files.write(in, pj.toString().getBytes(StandardCharsets.UTF_8));
		return CarrierRun.of(dir, "<exchange-data><operation>export</operation><data-type>cessazionedip</data-type><pj-file>" + in
				+ "</pj-file><connector><web-desk><environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>"
				+ password + "</password><cessazionedip><pj-result-file>" + dir.resolve("esito.pj")
				+ "</pj-result-file></cessazionedip></web-desk></connector></exchange-data>");
	}

	@Test
	void terminatesTheEmployeesOfThePrintJob() throws Exception {
		// The second block names M009 with a tax code that ACME does not hold.
		CarrierRun run = run("segreta", "0020\t1\n0002\tM001\n0003\tRSSMRA80A01H501U\n0004\t2024-03-31\n", "0020\t1\n0002\tM009\n0003\tBNCLCU90C03F205Z\n0004\t2024-03-31\n");
		String out = run.start();
		assertTrue(out.contains("<code>200</code>"), out);
		assertEquals("2024-03-31", customer.terminationDate("RSSMRA80A01H501U"));
		// M002 was not in the print job, so it still has no date.
		assertNull(customer.terminationDate("VRDLGU70B02H501Y"));
		String esito = new String(Files.readAllBytes(dir.resolve("esito.pj")), StandardCharsets.UTF_8);
		assertTrue(esito.contains("7202\tM001\n7204\tRSSMRA80A01H501U\n7201\tOK"), esito);
		// The unknown employee is still reported, marked ERR and given the not-found message.
		assertTrue(esito.contains("7202\tM009") && esito.contains("7201\tERR") && esito.contains("Dipendente non trovato"), esito);
	}
}
