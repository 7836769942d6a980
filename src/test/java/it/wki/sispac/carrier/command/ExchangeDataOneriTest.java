/*
 * Imports a customer's deductible expenses for one year from a WebdeskServer into oneri.pj and
 * checks that the server marks them as acquired. run builds an import-only exchange-data XML whose
 * pj-file is the output, for customer MROSSI and the year given. One test expects both expenses
 * written and confirmed. The other expects a wrong password to leave a different year's expense
 * unacquired.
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

import stubs.webdesk.OneriFiscali;
import stubs.webdesk.WebdeskServer;

/**
 * exchangeData (import) of a customer's deductible expenses from the WebDesk stand-in
 * (stubs/webdesk) into a print job, through ExchangeDataCommand, the connector its factory loads by
 * name (data type "oneri") and PJEngineOneri, with the ONERI configuration (main resources).
 */
class ExchangeDataOneriTest {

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
		// Added with true and a tax code in place of a VAT number; the print job later shows this
		// customer as PhysicalPerson.
		server.addCustomer("S01", "MROSSI", true, "RSSMRA80A01H501U");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	private CarrierRun run(String password, String year) throws Exception {
		// The codmnem carries trailing spaces, yet the print job shows plain "MROSSI", so the
		// padding does not reach the output.
		return CarrierRun.of(dir, "<exchange-data><operation>import</operation><data-type>oneri</data-type><pj-file>" + dir.resolve("oneri.pj")
				+ "</pj-file><connector><web-desk><environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>"
				+ password + "</password><oneri><type>F</type><codmnem>MROSSI  </codmnem><year>" + year
				+ "</year><export-all>false</export-all></oneri></web-desk></connector></exchange-data>");
	}

	@Test
	void writesTheExpensesOfTheYearAndConfirmsTheirAcquisition() throws Exception {
		// The returned expense is kept so its acquisition can be checked; the second expense has
		// no last field.
		OneriFiscali.Expense medical = server.fiscale.oneri.add("S01", "MROSSI", "2024", "E1", "Spese sanitarie", "150.50", "A1");
		server.fiscale.oneri.add("S01", "MROSSI", "2024", "E8", "Erogazioni liberali", "40", null);
		String out = run("segreta", "2024").start();
		// Both expenses of 2024 are counted and processed.
		assertTrue(out.contains("<code>200</code>") && out.contains("<total>2</total>") && out.contains("<processed>2</processed>"), out);
		String pj = new String(Files.readAllBytes(dir.resolve("oneri.pj")), StandardCharsets.UTF_8);
		assertTrue(pj.startsWith("7000\tONERI\n"), pj);
		assertTrue(pj.contains("0001\tMROSSI\n0002\tPhysicalPerson\n") && pj.contains("0004\tE1\n0005\tSpese sanitarie\n0006\t150.50\n0007\tA1"), pj);
		assertTrue(pj.contains("0004\tE8\n0005\tErogazioni liberali\n0006\t40"), pj);
		assertTrue(medical.isAcquired());
		// A confirmation whose key ends in "/ONERI" is recorded after the expenses are written.
		assertTrue(server.fiscale.confirmed.stream().anyMatch(c -> c.endsWith("/ONERI")));
	}

	@Test
	void aWrongPasswordIsRefused() throws Exception {
		// Year 2023 keeps the other test's 2024 expenses out of this run.
		OneriFiscali.Expense e = server.fiscale.oneri.add("S01", "MROSSI", "2023", "E3", "Interessi mutuo", "900", null);
		String out = run("sbagliata", "2023").start();
		assertTrue(out.contains("<code>500</code>") && out.contains("401 - Credenziali non valide"), out);
		// A refused run must not mark the expense as acquired.
		assertFalse(e.isAcquired());
	}
}
