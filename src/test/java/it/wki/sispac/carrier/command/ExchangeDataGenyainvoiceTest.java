/*
 * Exports genyainvoice print jobs to a WebdeskServer and checks what the server stores per
 * customer and what the XML report says. The run has no result print job; a report-file names
 * esito.xml instead. Each print job holds two companies: the one the test asks for, and NOBODY,
 * which the server does not hold. A single run therefore yields one entry that was sent and one
 * fault.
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
 * exchangeData (export) of the companies' Genya Invoicing information from a print job, read with
 * the GENYAINVOICE configuration (main resources), to the WebDesk stand-in (stubs/webdesk),
 * through ExchangeDataCommand and the connector its factory loads by name (data type "genyainvoice").
 */
class ExchangeDataGenyainvoiceTest {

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
		server = WebdeskServer.start(d, "S01:mrossi:segreta:Mario:Rossi");
		server.addCustomer("S01", "ACME", false, "01234567890");
		// BETA is used only by the refused test, so ACME's stored data cannot make it pass.
		server.addCustomer("S01", "BETA", false, "09876543210");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/** The companies ACME (legal person) and NOBODY, unknown to the WebDesk. */
	private CarrierRun run(String password, String company) throws Exception {
		// Rewritten on each call; the first block takes the company passed in, and the second is
		// always NOBODY, with fewer fields.
		Path in = dir.resolve("genya.pj");
		Files.write(in, ("7000\tGENYAINVOICE\n7001\tG1\n0010\t1\n0001\t" + company + "\n0002\t2\n0003\tRF01\n0004\tABC1234\n0006\tIT60X0542811101000000123456\n"
				+ "0010\t1\n0001\tNOBODY\n0002\t2\n0003\tRF19\n").getBytes(StandardCharsets.UTF_8));
		return CarrierRun.of(dir, "<exchange-data><operation>export</operation><data-type>genyainvoice</data-type><pj-file>" + in
				+ "</pj-file><report-file>" + dir.resolve("esito.xml")
				+ "</report-file><connector><web-desk><environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>"
				+ password + "</password></web-desk></connector></exchange-data>");
	}

	@Test
	void extendsTheCustomersOfThePrintJob() throws Exception {
		String out = run("segreta", "ACME").start();
		assertTrue(out.contains("<code>200</code>") && out.contains("<total>2</total>"), out);
		// Only the company the server holds is stored, as a map in the order sent, with its own
		// field names in place of the print job's numeric tags.
		assertEquals("{RegimeFiscale=RF01, CodiceDestinatario=ABC1234, Iban=IT60X0542811101000000123456}", String.valueOf(server.genyaInvoice.extended.get("S01/ACME")));
		String esito = new String(Files.readAllBytes(dir.resolve("esito.xml")), StandardCharsets.UTF_8);
		// ACME's internal code, and the service's fault for the company it does not hold
		assertTrue(esito.matches("(?s).*<remote-id>ACME</remote-id>.*<status>sent</status><description>[0-9a-f-]{36}</description>.*"), esito);
		// NOBODY still gets its own report entry, carrying the service's not-found message.
		assertTrue(esito.contains("<remote-id>NOBODY</remote-id>") && esito.contains("<description>Cliente non trovato: NOBODY</description>"), esito);
	}

	@Test
	void aWrongPasswordIsRefused() throws Exception {
		String out = run("sbagliata", "BETA").start();
		// The return code is not checked here; out is only added to the failure message.
		assertNull(server.genyaInvoice.extended.get("S01/BETA"));
		String esito = new String(Files.readAllBytes(dir.resolve("esito.xml")), StandardCharsets.UTF_8);
		assertTrue(esito.contains("<remote-id>BETA</remote-id>") && esito.contains("<description>Credenziali non valide</description>"), esito + out);
	}
}
