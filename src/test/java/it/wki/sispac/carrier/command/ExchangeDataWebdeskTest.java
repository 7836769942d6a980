/*
 * Starts a local HTTPS server once per class with one account and one customer, then runs
 * exchange-data exports for three data types through CarrierRun. Each run first writes its print
 * job into the per-test directory and names it in the request. Extra connector settings are
 * spliced into the web-desk element. The server keeps what each export stored in maps the tests
 * read back directly. Each refused-password test changes a key value so that data left by the
 * matching successful test cannot hide a failure.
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
 * exchangeData's WebDesk connectors run from the Carrier's start, on a print job written here and
 * read with the test resources' configurations, against the WebDesk stand-in (stubs/webdesk).
 */
class ExchangeDataWebdeskTest {

	/**
	 * Shared by all tests for the hosts file and the key store the server's start is given.
	 */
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
		// Colon-separated account data; its first value is the studio code that every request
		// sends.
		server = WebdeskServer.start(d, "S01:mrossi:segreta:Mario:Rossi");
		// This customer already exists on the server, so the registry export counts it without
		// inserting it.
		server.addCustomer("S01", "ACME", false, "01234567890");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/** An exchange-data operation on the print job pj, with the WebDesk connector's settings and the given password. */
	private CarrierRun run(String operation, String dataType, String pj, String password, String settings) throws Exception {
		// Named after the data type and rewritten on each call, so a test always reads back the
		// print job it just wrote.
		Path in = dir.resolve(dataType + ".pj");
		Files.write(in, pj.getBytes(StandardCharsets.UTF_8));
		// The settings string is inserted raw after the password, so it must be valid markup for
		// the web-desk element.
		return CarrierRun.of(dir, "<exchange-data><operation>" + operation + "</operation><data-type>" + dataType + "</data-type><pj-file>" + in
				+ "</pj-file><connector><web-desk><environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>"
				+ password + "</password>" + settings + "</web-desk></connector></exchange-data>");
	}

	/**
	 * After the 7000/7001 header, 0010 opens a record whose 0001 to 0004 values form the study
	 * key; each 0020/0021/0022 group adds one field code with its value.
	 */
	private static final String STUDY = "7000\tSTUSET\n7001\tS1\n0010\t1\n0001\tACME\n0002\t2024\n0003\tAG01U\n0004\tG\n"
			+ "0020\t1\n0021\tF01\n0022\t10\n0020\t1\n0021\tF02\n0022\t25\n";

	@Test
	void studisettoreSendsTheFieldsOfTheStudy() throws Exception {
		String out = run("export", "studisettore", STUDY, "segreta", "").start();
		assertTrue(out.contains("<code>200</code>") && out.contains("<processed>1</processed>"), out);
		// The stored study is keyed by studio, customer code, year and model code joined with
		// slashes; the two field groups become the map F01=10, F02=25.
		assertEquals("{F01=10, F02=25}", server.studiSettore.studies.get("S01/ACME/2024/AG01U").fields.toString());
	}

	@Test
	void studisettoreWithAWrongPasswordIsRefused() throws Exception {
		// A different model code gives a key the successful test never stores, so the null below
		// proves that nothing was written.
		String out = run("export", "studisettore", STUDY.replace("AG01U", "BG02U"), "sbagliata", "").start();
		assertTrue(out.contains("<code>500</code>") && out.contains("401 - Credenziali non valide"), out);
		assertNull(server.studiSettore.studies.get("S01/ACME/2024/BG02U"));
	}

	/**
	 * Two records, of which the second's customer was added at server start; the export inserts
	 * only the first, giving total 2 and processed 1.
	 */
	private static final String REGISTRY = "7000\tREGIS\n7001\tR1\n0010\t1\n0001\tNEWCO\n0002\t09876543210\n0003\t09876543210\n0004\tNEWCO SRL\n"
			+ "0010\t1\n0001\tACME\n0002\t01234567890\n0003\t01234567890\n0004\tACME SPA\n";

	@Test
	void registryInsertsTheCustomersNotYetHeld() throws Exception {
		String out = run("export", "registry", REGISTRY, "segreta", "").start();
		assertTrue(out.contains("<code>200</code>") && out.contains("<total>2</total>") && out.contains("<processed>1</processed>"), out);
		assertTrue(server.customer("S01", "NEWCO") != null);
	}

	@Test
	void registryWithAWrongPasswordIsRefused() throws Exception {
		// This data type reports a refused login as code 90000, not 500 as the other two do.
		String out = run("export", "registry", REGISTRY.replace("NEWCO", "OTHERCO"), "sbagliata", "").start();
		assertTrue(out.contains("<code>90000</code>") && out.contains("401 - Credenziali non valide"), out);
		assertNull(server.customer("S01", "OTHERCO"));
	}

	/**
	 * The second record has no 0001 fiscal code, so of the two records only the first is written:
	 * total 2, processed 1.
	 */
	private static final String FAMILY = "7000\tFAMIL\n7001\tF1\n0010\t1\n0001\tBNCNNA80A41H501X\n0002\tBIANCHI\n0003\tANNA\n0004\tC\n0005\tfalse\n"
			+ "0010\t1\n0002\tROSSI\n0003\tLUCA\n0004\tF\n0005\tfalse\n";
	/**
	 * The mnemonic code is padded with trailing spaces, while the server key has none, so the
	 * command is expected to trim it.
	 */
	private static final String FAMILY_CUSTOMER = "<familiari><type>F</type><codmnem>MROSSI  </codmnem></familiari>";

	@Test
	void familiariWritesTheFamilyUnitOfTheCustomer() throws Exception {
		// Added inside the test because the server is shared; the refused test uses a different
		// customer for the same reason.
		server.addCustomer("S01", "MROSSI", true, "RSSMRA80A01H501U");
		String out = run("export", "familiari", FAMILY, "segreta", FAMILY_CUSTOMER).start();
		assertTrue(out.contains("<code>200</code>") && out.contains("<total>2</total>") && out.contains("<processed>1</processed>"), out);
		assertEquals(1, server.fiscale.families.get("S01/MROSSI").size());
		// Each stored member is the list of its fiscal code, surname, name and relation code, in
		// print-job field order.
		assertEquals("BNCNNA80A41H501X BIANCHI ANNA C", String.join(" ", server.fiscale.families.get("S01/MROSSI").get(0)));
	}

	@Test
	void familiariWithAWrongPasswordIsRefused() throws Exception {
		server.addCustomer("S01", "LVERDI", true, "VRDLGU70B02H501Y");
		// Pointing the request at a different customer keeps the family stored by the successful
		// test out of this check.
		String out = run("export", "familiari", FAMILY, "sbagliata", FAMILY_CUSTOMER.replace("MROSSI", "LVERDI")).start();
		assertTrue(out.contains("<code>500</code>") && out.contains("401 - Credenziali non valide"), out);
		assertNull(server.fiscale.families.get("S01/LVERDI"));
	}
}
