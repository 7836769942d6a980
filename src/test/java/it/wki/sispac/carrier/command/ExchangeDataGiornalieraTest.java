/*
 * Sends daily attendance sheets for March 2024 to a WebdeskServer and reads a month's sheets back.
 * sheets() builds a print job for any company with two employees; M002's only day uses a reason
 * code the header does not list. Each test adds its own customer, so the server's maps, keyed
 * "studio/company" or "studio/company/year/month", never collide between tests. The tests cover an
 * export with a result print job, an export without one, an import that must mark the sheet as
 * acquired, and a refused export.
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
 * exchangeData (export) of a company's daily attendance sheets from a print job, read with a
 * configuration of the test resources, to the WebDesk stand-in (stubs/webdesk), through
 * ExchangeDataCommand and the connector its factory loads by name: data type "giornaliera"
 * ("GIORNALIERA", WSGiornalieraWeb02).
 */
class ExchangeDataGiornalieraTest {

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
		// No customer is added here; each test adds its own before sending.
		server = WebdeskServer.start(d, "S01:mrossi:segreta:Mario:Rossi");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/** The company's March 2024 sheets: M001 on holiday and sick, M002 with a reason code the company does not have. */
	private static String sheets(String company) {
		// Lines are day, reason code and hours; FE and MAL are the codes the header lists, XX is
		// not among them.
		return "7000\tGIORNALIERA\n7001\tG1\n0010\t1\n0001\tG\n0002\t" + company + "\n0003\tFE\n0003\tMAL\n"
				+ "0020\t1\n0021\t2024\n0022\t3\n0030\t1\n0031\tM001\n0032\tRSSMRA80A01H501U\n0033\t2024-01-15\n"
				+ "0040\t1\n0041\t1\n0042\tFE\n0043\t8\n0040\t1\n0041\t2\n0042\tMAL\n0043\t8\n"
				+ "0020\t1\n0021\t2024\n0022\t3\n0030\t1\n0031\tM002\n0032\tVRDLGU70B02H501Y\n0033\t2024-02-01\n"
				+ "0040\t1\n0041\t4\n0042\tXX\n0043\t8\n";
	}

	private CarrierRun run(String company, String password) throws Exception {
		Path in = dir.resolve("giornaliera.pj");
		Files.write(in, sheets(company).getBytes(StandardCharsets.UTF_8));
		return CarrierRun.of(dir, "<exchange-data><operation>export</operation><data-type>giornaliera</data-type><pj-file>" + in
				+ "</pj-file><connector><web-desk><environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>"
				+ password + "</password><giornaliera><pj-result-file>" + dir.resolve("esito.pj")
				+ "</pj-result-file></giornaliera></web-desk></connector></exchange-data>");
	}

	private String esito() throws Exception {
		return new String(Files.readAllBytes(dir.resolve("esito.pj")), StandardCharsets.UTF_8);
	}

	@Test
	void sendsTheSheetsOfTheEmployeesSetUp() throws Exception {
		server.addCustomer("S01", "ACME", false, "01234567890");
		String out = run("ACME", "segreta").start();
		assertTrue(out.contains("<code>200</code>"), out);
		// The reason codes listed in the header are registered for the company.
		assertTrue(server.giornaliera.reasons.get("S01/ACME").containsAll(java.util.Arrays.asList("FE", "MAL")));
		// Both employees are set up even though M002's sheet is refused.
		assertEquals(2, server.giornaliera.employees.get("S01/ACME").size());
		// days() lists each day as day:code:hours in order; for example, day 1 FE 8 hours becomes
		// "1:FE:8".
		assertEquals("1:FE:8 2:MAL:8", server.giornaliera.sheets.get("S01/ACME/2024/3").get("M001").days());
		// M002's sheet is dropped because of its XX day.
		assertNull(server.giornaliera.sheets.get("S01/ACME/2024/3").get("M002"));
		String esito = esito();
		assertTrue(esito.contains("7100\tACME\n"), esito);
		assertTrue(esito.contains("7200\t\n7201\tACME\n7202\tM001\n") && esito.contains("7200\t\n7201\tACME\n7202\tM002\n"), esito);
		// A further group names M002 with year 2024 and month 3, the sheet that was not stored.
		assertTrue(esito.contains("7300\t\n7301\tACME\n7302\tM002\n7303\t2024\n7304\t3\n"), esito);
	}

	@Test
	void sendsTheSheetsWithoutAResultFile() throws Exception {
		server.addCustomer("S01", "DELTA", false, "05566778899");
		Path in = dir.resolve("giornaliera.pj");
		Files.write(in, sheets("DELTA").getBytes(StandardCharsets.UTF_8));
		String out = CarrierRun.of(dir, "<exchange-data><operation>export</operation><data-type>giornaliera</data-type><pj-file>" + in
				+ "</pj-file><connector><web-desk><environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>segreta</password>"
				+ "<giornaliera></giornaliera></web-desk></connector></exchange-data>").start();
		assertTrue(out.contains("<code>200</code>"), out);
		assertEquals("1:FE:8 2:MAL:8", server.giornaliera.sheets.get("S01/DELTA/2024/3").get("M001").days());
	}

	@Test
	void readsTheMonthsSheetsAndConfirmsThem() throws Exception {
		server.addCustomer("S01", "GAMMA", false, "01122334455");
		// The sheet is put straight into the server's map under April 2024, where the import reads
		// it.
		stubs.webdesk.GiornalieraWeb02.Sheet sheet = new stubs.webdesk.GiornalieraWeb02.Sheet();
		sheet.taxCode = "RSSMRA80A01H501U";
		sheet.days.add(new String[] { "3", "FE", "8" });
		// The inner map is created first, because the outer map has no entry for this month.
		server.giornaliera.sheets.put("S01/GAMMA/2024/4", new java.util.LinkedHashMap<String, stubs.webdesk.GiornalieraWeb02.Sheet>());
		server.giornaliera.sheets.get("S01/GAMMA/2024/4").put("M001", sheet);
		// For an import, pj-file is the output, so nothing is written here beforehand.
		Path out = dir.resolve("letta.pj");
		String result = CarrierRun.of(dir, "<exchange-data><operation>import</operation><data-type>giornaliera</data-type><pj-file>" + out
				+ "</pj-file><connector><web-desk><environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>segreta</password>"
				+ "<giornaliera><type>G</type><codmnem>GAMMA</codmnem><year>2024</year><month>4</month></giornaliera></web-desk></connector></exchange-data>").start();
		assertTrue(result.contains("<code>200</code>") && result.contains("<processed>1</processed>"), result);
		String pj = new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
		assertTrue(pj.contains("0002\tGAMMA\n") && pj.contains("0031\tM001\n") && pj.contains("0041\t3\n0042\tFE\n0043\t8\n"), pj);
		// Reading the sheet must also confirm it on the server, which sets its state to ACQUISITA.
		assertEquals("ACQUISITA", sheet.state);
	}

	@Test
	void aWrongPasswordSendsNothing() throws Exception {
		server.addCustomer("S01", "BETA", false, "09876543210");
		// The returned XML is ignored; the checks below look only at the server and the result
		// file.
		run("BETA", "sbagliata").start();
		assertNull(server.giornaliera.reasons.get("S01/BETA"));
		assertNull(server.giornaliera.sheets.get("S01/BETA/2024/3"));
		// Neither company nor employee groups are written when the login is refused.
		assertTrue(!esito().contains("7100\t") && !esito().contains("7200\t"), esito());
	}
}
