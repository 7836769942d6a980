/*
 * Runs the anagraficadip data type in both directions against a WebdeskServer started once for the
 * class. An export writes a print job of employees into company ACME's registry, and an import
 * with transfer-all sends new employees to GAMMA and rewrites the request print job with what the
 * registry holds. A wrong password must leave BETA's registry untouched. Each test writes its
 * print job in its own directory, builds the exchange-data XML naming that file and a result print
 * job, and runs it through CarrierRun. It then checks the returned XML, the server's registries
 * keyed "studio/company" and the result file. Each test uses its own company, so the shared server
 * state does not depend on test order.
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
 * exchangeData (export) of a company's employee registry from a print job, read with a
 * configuration of the test resources, to the WebDesk stand-in (stubs/webdesk), through
 * ExchangeDataCommand and the connector its factory loads by name: data type "anagraficadip"
 * ("ANAGRAFICADIP", WSAnagraficaDipendenti).
 */
class ExchangeDataAnagraficadipTest {

	/**
	 * Static, so it is created once and shared by the setup and the server for the whole class,
	 * unlike dir, which is new for each test.
	 */
	@TempDir
	static Path settings;
	private static WebdeskServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		// These system properties hold for the whole JVM; the hosts file and webdesk.jks are
		// looked for in the same directory that is passed to WebdeskServer.start below.
		System.setProperty("jdk.net.hosts.file", new File(d, "hosts").getPath());
		System.setProperty("javax.net.ssl.trustStore", new File(d, "webdesk.jks").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "webdesk");
		// The studio, login and password in this string are the ones each run puts in the
		// connector XML; the refused test passes "sbagliata" instead of "segreta".
		server = WebdeskServer.start(d, "S01:mrossi:segreta:Mario:Rossi");
		server.addCustomer("S01", "ACME", false, "01234567890");
		// Only M001 is put in ACME's registry, so the print job's M009 is the employee expected
		// back as not present.
		server.anagrafica.addEmployee("S01", "ACME", "M001", "RSSMRA80A01H501U", "ROSSI", "MARIO");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/** M001, held by the registry, with a second name and an e-mail; M009, not held. */
	private static final String EMPLOYEES = "7000\tANAGRAFICADIP\n7001\tA1\n"
			+ "0010\t1\n0001\tM001\n0002\tRSSMRA80A01H501U\n0003\tROSSI\n0004\tMARIO LUIGI\n0005\tM.ROSSI@ACME.EXAMPLE\n"
			+ "0010\t1\n0001\tM009\n0002\tBNCLCU90C03F205Z\n0003\tBIANCHI\n0004\tLUCA\n";

	/**
	 * Rewrites anagrafica.pj with EMPLOYEES on each call and returns a run not yet started; the
	 * result print job goes to esito.pj in the same directory, which esito() reads.
	 */
	private CarrierRun run(String company, String password) throws Exception {
		Path in = dir.resolve("anagrafica.pj");
		Files.write(in, EMPLOYEES.getBytes(StandardCharsets.UTF_8));
		return CarrierRun.of(dir, "<exchange-data><operation>export</operation><data-type>anagraficadip</data-type><pj-file>" + in
				+ "</pj-file><connector><web-desk><environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>"
				+ password + "</password><anagraficadip><type>G</type><codmnem>" + company + "</codmnem><guid>S1</guid><pj-result-file>"
				+ dir.resolve("esito.pj") + "</pj-result-file></anagraficadip></web-desk></connector></exchange-data>");
	}

	private String esito() throws Exception {
		return new String(Files.readAllBytes(dir.resolve("esito.pj")), StandardCharsets.UTF_8);
	}

	@Test
	void synchronisesTheEmployeesHeld() throws Exception {
		String out = run("ACME", "segreta").start();
		assertTrue(out.contains("<code>200</code>"), out);
		// The record is looked up by tax code and now holds the second name and the e-mail from
		// the print job in place of the "MARIO" set at startup.
		assertEquals("M001 RSSMRA80A01H501U ROSSI MARIO LUIGI M.ROSSI@ACME.EXAMPLE",
				server.anagrafica.registries.get("S01/ACME").get("RSSMRA80A01H501U").toString());
		assertNull(server.anagrafica.registries.get("S01/ACME").get("BNCLCU90C03F205Z"));
		String esito = esito();
		// Each employee gets its own group in the result, opened by an empty 7100 line; M009's
		// group carries the not-present message.
		assertTrue(esito.contains("7100\t\n7101\tBNCLCU90C03F205Z\n7102\tM009\n") && esito.contains("7204\tDipendente non presente in anagrafica"), esito);
		assertTrue(esito.contains("7100\t\n7101\tRSSMRA80A01H501U\n7102\tM001\n") && esito.contains("7205\t"), esito);
	}

	@Test
	void createsTheNewEmployeesAndReadsThoseAsked() throws Exception {
		server.addCustomer("S01", "GAMMA", false, "01122334455");
		server.anagrafica.addEmployee("S01", "GAMMA", "M001", "RSSMRA80A01H501U", "ROSSI", "MARIO");
		Path pj = dir.resolve("richiesta.pj");
		// The first block is a full new employee, M005; the second gives only M001's code and tax
		// code, and the assertions below expect M001's names to be filled in from the registry.
		Files.write(pj, ("7000\tANAGRAFICADIP\n7001\tA1\n0010\t1\n0001\tM005\n0002\tBNCLCU90C03F205Z\n0003\tBIANCHI\n0004\tLUCA\n"
				+ "0010\t1\n0001\tM001\n0002\tRSSMRA80A01H501U\n0098\tfalse\n0099\tfalse\n").getBytes(StandardCharsets.UTF_8));
		String out = CarrierRun.of(dir, "<exchange-data><operation>import</operation><data-type>anagraficadip</data-type><pj-file>" + pj
				+ "</pj-file><connector><web-desk><environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>segreta</password>"
				+ "<anagraficadip><type>G</type><codmnem>GAMMA</codmnem><guid>S2</guid><transfer-all>true</transfer-all><pj-result-file>"
				+ dir.resolve("esito.pj") + "</pj-result-file></anagraficadip></web-desk></connector></exchange-data>").start();
		// A total of 2 counts both blocks of the request, the created one and the one read.
		assertTrue(out.contains("<code>200</code>") && out.contains("<total>2</total>"), out);
		// M005 was sent without an e-mail, so its record prints null in the last place.
		assertEquals("M005 BNCLCU90C03F205Z BIANCHI LUCA null", server.anagrafica.registries.get("S01/GAMMA").get("BNCLCU90C03F205Z").toString());
		String read = new String(Files.readAllBytes(pj), StandardCharsets.UTF_8);
		// The request file is overwritten in place: the fields come back in another order than
		// written, and M001 gains the name and surname the registry holds.
		assertTrue(read.contains("0001\tM005\n0004\tLUCA\n0003\tBIANCHI\n") && read.contains("0002\tRSSMRA80A01H501U\n0001\tM001\n0004\tMARIO\n0003\tROSSI\n"), read);
		assertTrue(esito().contains("7101\tBNCLCU90C03F205Z\n7102\tM005\n") && esito().contains("7205\t"), esito());
	}

	@Test
	void aWrongPasswordIsRefused() throws Exception {
		server.addCustomer("S01", "BETA", false, "09876543210");
		server.anagrafica.addEmployee("S01", "BETA", "M001", "RSSMRA80A01H501U", "ROSSI", "MARIO");
		String out = run("BETA", "sbagliata").start();
		assertTrue(out.contains("<code>500</code>"), out);
		assertTrue(esito().contains("7204\t401 - Credenziali non valide"), esito());
		// BETA's record still ends in null, as set at startup, so the refused export wrote
		// nothing.
		assertEquals("M001 RSSMRA80A01H501U ROSSI MARIO null", server.anagrafica.registries.get("S01/BETA").get("RSSMRA80A01H501U").toString());
	}
}
