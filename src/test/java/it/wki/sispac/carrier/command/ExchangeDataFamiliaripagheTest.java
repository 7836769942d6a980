/*
 * Sends households for the payroll to a WebdeskServer and reads them back into a print job. An
 * export of HOUSEHOLDS stores two family members under ACME's employee M001. An import with no
 * request file then writes the households into the same nuclei.pj. One run helper serves both
 * operations, writing or deleting the request file before building the exchange-data XML. The
 * refused test uses BETA, so it cannot see what the ACME export stored.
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
 * exchangeData of the households of a customer's employees for the payroll (data type
 * "familiaripaghe") between print jobs, read and written with the FAMILIARIPAGHE configuration (main
 * resources), and the WebDesk stand-in (stubs/webdesk), through ExchangeDataCommand, the
 * connector its factory loads by name and PJEngineFamiliaripaghe.
 */
class ExchangeDataFamiliaripagheTest {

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
		// BETA is used only by the refused test, so nothing stored for ACME can make its
		// assertions pass.
		server.addCustomer("S01", "BETA", false, "09876543210");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * One employee, M001, followed by two 0020 blocks; the test expects the members on the server
	 * in this same order.
	 */
	private static final String HOUSEHOLDS = "7000\tFAMILIARIPAGHE\n7001\tP1\n"
			+ "0010\t1\n0001\tM001\n0002\tRSSMRA80A01H501U\n0003\tROSSI\n0005\tMARIO\n"
			+ "0020\t1\n0021\tBNCNNA80A41H501X\n0022\tBIANCHI\n0023\tANNA\n0024\tC\n0025\t100\n"
			+ "0020\t1\n0021\tRSSLCU10A01H501Z\n0022\tROSSI\n0023\tLUCA\n0024\tF\n0025\t50\n";

	/**
	 * nuclei.pj is the input of an export and the output of an import, which is why the first test
	 * reads it again after the second run.
	 */
	private CarrierRun run(String operation, String password, String customer, String pj) throws Exception {
		Path in = dir.resolve("nuclei.pj");
		// no print job: an import with no request file reads the households of every employee
		if (pj == null)
			Files.deleteIfExists(in);
		else
			Files.write(in, pj.getBytes(StandardCharsets.UTF_8));
		return CarrierRun.of(dir, "<exchange-data><operation>" + operation + "</operation><data-type>familiaripaghe</data-type><pj-file>" + in
				+ "</pj-file><connector><web-desk><environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>"
				+ password + "</password><familiaripaghe><type>G</type><codmnem>" + customer + "</codmnem><guid>lettura1</guid><pj-result-file>"
				+ dir.resolve("esito.pj") + "</pj-result-file></familiaripaghe></web-desk></connector></exchange-data>");
	}

	@Test
	void sendsTheHouseholdsAndReadsThemBack() throws Exception {
		String out = run("export", "segreta", "ACME", HOUSEHOLDS).start();
		// Total and processed are 1 though two family members are sent, since the one employee is
		// what gets counted.
		assertTrue(out.contains("<code>200</code>") && out.contains("<total>1</total>") && out.contains("<processed>1</processed>"), out);
		// The members keep the print-job order, each printed as tax code, surname, name and the
		// two further fields sent.
		assertEquals("[BNCNNA80A41H501X BIANCHI ANNA C 100, RSSLCU10A01H501Z ROSSI LUCA F 50]",
				server.familiariPaghe.employee("S01", "ACME", "M001").family().toString());
		String esito = new String(Files.readAllBytes(dir.resolve("esito.pj")), StandardCharsets.UTF_8);
		// The result print job names M001 by tax code and code, followed by the message that the
		// data was supplied.
		assertTrue(esito.contains("7001\tfampagres\n7100\t\n7101\tRSSMRA80A01H501U\n7102\tM001\n7203\tFornitura dati eseguita\n7205\t"), esito);

		// the households changed since the last read, into the print job
		out = run("import", "segreta", "ACME", null).start();
		// The import finds the one employee whose household changed.
		assertTrue(out.contains("<code>200</code>") && out.contains("<total>1</total>"), out);
		String pj = new String(Files.readAllBytes(dir.resolve("nuclei.pj")), StandardCharsets.UTF_8);
		// The written print job starts with the same header as the one sent and repeats M001's
		// fields in the same order.
		assertTrue(pj.startsWith("7000\tFAMILIARIPAGHE\n") && pj.contains("0001\tM001\n0002\tRSSMRA80A01H501U\n0003\tROSSI\n0005\tMARIO\n"), pj);
		assertTrue(pj.contains("0021\tRSSLCU10A01H501Z\n0022\tROSSI\n0023\tLUCA\n0024\tF\n0025\t50"), pj);
	}

	@Test
	void aWrongPasswordIsRefused() throws Exception {
		String out = run("export", "sbagliata", "BETA", HOUSEHOLDS).start();
		assertTrue(out.contains("<code>500</code>"), out);
		// Not even an empty employee is created for BETA when the credentials are refused.
		assertNull(server.familiariPaghe.employee("S01", "BETA", "M001"));
		String esito = new String(Files.readAllBytes(dir.resolve("esito.pj")), StandardCharsets.UTF_8);
		// The refusal is reported per employee, pairing the not-synchronised message with the
		// service's 401 text.
		assertTrue(esito.contains("7101\tRSSMRA80A01H501U\n7102\tM001\n7203\tSincronizzazione non eseguita\n7204\t401 - Credenziali non valide"), esito);
	}
}
