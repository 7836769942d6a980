/*
 * Runs registry-query searches through CarrierRun against a CribisServer reached over TLS. The
 * server holds two seats of one Milan company and one Turin company. A single run carries three
 * searches, and the test reads the key=value destination file, where each search's results sit
 * under its id. The second test sends a CCIAA without a REA and expects an error record with no
 * company data.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.cribis.CribisServer;

/**
 * registryQuery against the registry stand-in (stubs/cribis) on this machine: the TEST
 * environment's host is mapped to it by the JVM's hosts-file setting, its certificate trusted by
 * the trust-store setting, both set before anything resolves a name.
 */
class CribisCommandTest {

	@TempDir
	static Path settings;
	private static CribisServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		System.setProperty("jdk.net.hosts.file", new File(d, "hosts").getPath());
		// The trust store is set through the JVM's standard properties, pointing at cribis.jks in
		// the settings folder.
		System.setProperty("javax.net.ssl.trustStore", new File(d, "cribis.jks").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "cribis");
		server = CribisServer.start(d, "<TEST_USERNAME>:<TEST_PASSWORD>");
		// The same company, CCIAA MI and REA 1234567, appears at two seats, so search A returns
		// both addresses.
		server.addCompany("MI", "1234567", "01234567890", "ACME SRL", "S", "AT", "VIA ROMA 12", "Milano", "mi");
		server.addCompany("MI", "1234567", "01234567890", "ACME SRL", "U", "AT", "PIAZZA DUOMO 1", "Milano", "mi");
		server.addCompany("TO", "7654321", "09876543210", "ACME TORINO SPA", "S", "CA", "CORSO FRANCIA 5", "Torino", "to");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * Wraps the searches in a registry-query for the TEST environment with fixed sap-code, token,
	 * user and password, writing to the given destination.
	 */
	private CarrierRun run(Path destination, String searches) throws Exception {
		return CarrierRun.of(dir, "<registry-query environment=\"TEST\"><sap-code>S1</sap-code><token>t</token><user>u</user>"
				+ "<password>p</password><destination>" + destination + "</destination>" + searches + "</registry-query>");
	}

	private static String read(Path p) throws Exception {
		return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
	}

	@Test
	void registryQueryWritesTheSeatsFound() throws Exception {
		Path out = dir.resolve("imprese.ini");
		CarrierRun run = run(out, "<search id=\"A\"><cciaa-rea><cciaa>MI</cciaa><rea>1234567</rea></cciaa-rea></search>"
				+ "<search id=\"B\" solo-sedi=\"true\" escludi-cessate=\"true\"><denominazione>acme</denominazione></search>"
				+ "<search id=\"C\"><codice-fiscale>99999999999</codice-fiscale></search>");
		run.start();
		String records = read(out);
		// VIA ROMA 12 is split into toponym V., street ROMA and number 12. The line end is checked
		// in either form so that the street value is exactly ROMA.
		assertTrue(records.contains("Indirizzo_Via=ROMA\r\n") || records.contains("Indirizzo_Via=ROMA\n"), records);
		assertTrue(records.contains("Indirizzo_CodTopon=V.") && records.contains("Indirizzo_NCivico=12"), records);
		// The city comes out in upper case: MILANO from the seeded Milano.
		assertTrue(records.contains("Indirizzo_Via=DUOMO") && records.contains("Indirizzo_DescCom=MILANO"), records);
		// B keeps only the open head office of the two names found, C finds nothing
		assertTrue(records.split("id=B").length == 2 && !records.contains("ACME TORINO"), records);
		// Codice fiscale 99999999999 matches no seeded company, so search C gets info 1000 with
		// Nessun risultato; the (?s) flag lets .* span lines.
		assertTrue(records.matches("(?s).*id=C\\s+info=1000\\s+descrizione_info=Nessun risultato.*"), records);
		assertTrue(run.output().contains("<code>200</code>"), run.output());
	}

	@Test
	void aCciaaWithoutReaIsRejected() throws Exception {
		Path out = dir.resolve("errore.ini");
		CarrierRun run = run(out, "<search id=\"X\"><cciaa-rea><cciaa>MI</cciaa></cciaa-rea></search>");
		run.start();
		String records = read(out);
		// Without a REA the search gets error 10000, and no Denominazione line may appear in the
		// file.
		assertTrue(records.matches("(?s).*id=X\\s+errore=10000\\s+descrizione_errore=In caso di valorizzazione CCIAA/REA.*"), records);
		assertTrue(!records.contains("Denominazione="), records);
	}
}
