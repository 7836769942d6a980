/*
 * Books a cadastral survey and then checks it, both through CarrierRun against a CadastralServer
 * started once for the class. The server holds two buildings and one land parcel for one tax code,
 * plus a land parcel for another code, so the check's totals and the print-job file have exact
 * expected contents. A second test sends a wrong security code and expects the server to refuse
 * it.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.cadastral.CadastralServer;

/**
 * cadastralSurvey against the cadastral stand-in (stubs/cadastral) on this machine, whose TEST-CQ
 * host the JVM's hosts-file setting maps here: a booking, then the check that reads its report
 * into the print job with the "CADASTRAL" configuration of the main resources.
 */
class CadastralSurveyCommandTest {

	/**
	 * Owner of three of the four seeded parcels; the fourth belongs to another tax code and must
	 * not be counted.
	 */
	private static final String TAX_CODE = "RSSMRA70A01H501U";

	@TempDir
	static Path settings;
	private static CadastralServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		// Set before the server starts and before any run resolves the TEST-CQ host; the server is
		// given the same folder.
		System.setProperty("jdk.net.hosts.file", new File(d, "hosts").getPath());
		// The second argument is the coupon and security code pair the server accepts; run()
		// always sends coupon C-100.
		server = CadastralServer.start(d, "C-100:S3CRET");
		server.addBuilding(TAX_CODE, "ROSSI MARIO", "12", "345", "1", "A/2", "850,00", "VIA ROMA 1");
		server.addBuilding(TAX_CODE, "ROSSI MARIO", "12", "346", "2", "C/6", "120,00", "VIA ROMA 1");
		server.addLand(TAX_CODE, "ROSSI MARIO", "7", "88", "SEMINATIVO", "0.12.50", "10,20", "8,40");
		server.addLand("BNCLGU80A01F205X", "BIANCHI LUIGI", "3", "21", "VIGNETO", "0.40.00", "30,00", "25,00");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * Wraps any body in a cadastral-survey for the TEST-CQ environment, so each test chooses only
	 * the security code and the request.
	 */
	private CarrierRun run(String securityCode, String body) throws Exception {
		return CarrierRun.of(dir, "<cadastral-survey environment=\"TEST-CQ\"><credential><coupon>C-100</coupon><security-code>"
				+ securityCode + "</security-code></credential>" + body + "</cadastral-survey>");
	}

	private static String reserve(String taxCode) {
		return "<reserve><identity><id-license>L1</id-license><id-operator>O1</id-operator><id-trademark>T1</id-trademark>"
				+ "</identity><physical-person><surname>ROSSI</surname><name>MARIO</name><sex>M</sex><tax-code>" + taxCode
				+ "</tax-code></physical-person><ndg-request>PRATICA-7</ndg-request><sap-code>S1</sap-code></reserve>";
	}

	@Test
	void aBookedSurveyIsReadIntoThePrintJob() throws Exception {
		CarrierRun booking = run("S3CRET", reserve(TAX_CODE));
		booking.start();
		// The request id is taken from the booking's output and passed to the check as reserve-id.
		Matcher id = Pattern.compile("<request-id>(.+)</request-id>").matcher(booking.output());
		assertTrue(id.find(), booking.output());

		Path report = dir.resolve("visura");
		CarrierRun check = run("S3CRET", "<check><reserve-id>" + id.group(1) + "</reserve-id><local-file>" + report
				+ "</local-file></check>");
		String out = check.start();
		// Two buildings plus one land parcel give the total of 3. PRATICA-7 comes back as the
		// internal code set by ndg-request at booking.
		assertTrue(out.contains("<internal-code>PRATICA-7</internal-code>") && out.contains("<total>3</total>")
				&& out.contains("<building>2</building>") && out.contains("<land>1</land>"), out);
		// Carriage returns are stripped before the comparison below, so the file matches with
		// either line ending.
		String pj = new String(Files.readAllBytes(report), StandardCharsets.UTF_8);
		// each parcel opens with its list line, the second building on the same page
		assertEquals("7000\tCADASTRAL\n7001\tP1\n0010\t\n0001\t12\n0002\t345\n0003\tA/2\n0010\t\n0001\t12\n0002\t346\n0003\tC/6\n"
				+ "7001\tP2\n0010\t\n0001\t7\n0002\t88\n0003\tSEMINATIVO\n", pj.replace("\r", ""));
		// The report's local-file has no extension; a PDF with the same name plus .pdf must also
		// be written, and it must not be empty.
		assertTrue(Files.size(dir.resolve("visura.pdf")) > 0);
	}

	@Test
	void aWrongSecurityCodeIsRefused() throws Exception {
		CarrierRun run = run("SBAGLIATO", reserve(TAX_CODE));
		String out = run.start();
		// A refused booking is reported with code 50000 and the server's Italian message.
		assertTrue(out.contains("<code>50000</code>"), out);
		assertTrue(out.contains("<description>Coupon o codice di sicurezza errati"), out);
	}
}
