/*
 * Runs each WebDesk command end to end against one WebdeskServer started for the whole class, with
 * three operators across studios S01 and S02 and a fixed set of customers, news, an invoice and an
 * attachment. Each test builds a single input XML, runs it through CarrierRun, and inspects the
 * result file, the output text or the state the server recorded. It then repeats the call with a
 * wrong password or an unknown key and checks the failure code.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

import stubs.webdesk.WebdeskServer;

/**
 * The WebDesk commands against the WebDesk stand-in (stubs/webdesk) on this machine: the
 * environment's host is mapped to it by the JVM's hosts-file setting, its certificate trusted by
 * the trust-store setting. Both are read once per JVM, so they are set before anything resolves a
 * name.
 */
class WebdeskCommandsTest {

	/**
	 * Shared by every test in the class. The hosts and webdesk.jks properties point into this
	 * folder, and the same folder is handed to WebdeskServer.start.
	 */
	@TempDir
	static Path settings;
	private static WebdeskServer server;
	/**
	 * Kept so the activities test can read what the server stored for this customer after the
	 * command runs.
	 */
	private static WebdeskServer.Customer acme;

	/**
	 * A fresh folder for each test, used for result files and downloads.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		System.setProperty("jdk.net.hosts.file", new File(d, "hosts").getPath());
		System.setProperty("javax.net.ssl.trustStore", new File(d, "webdesk.jks").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "webdesk");
		// Each string is studio:login:password:first name:last name. S01 has two operators and S02
		// has one, which is what lets the trusting-service test expect exactly the two S01 people
		// and no Verdi.
		server = WebdeskServer.start(d, "S01:mrossi:segreta:Mario:Rossi", "S01:lbianchi:altra:Luca:Bianchi",
				"S02:gverdi:terza:Gino:Verdi");
		// ROSSI gets two news items whose last arguments differ (2 for 730, 5 for 101). The
		// get-status test expects both codes in services-status but details only the 730 item,
		// with its number 3.
		server.addCustomer("S01", "ROSSI", true, "RSSMRA80A01H501U").addNews(730, "Modello 730", 3, 2024, 2)
				.addNews(101, "Redditi PF", 1, 2024, 5);
		// F-0001 is the invoice the invoice-one test updates, and ON-1 is the attachment the oneri
		// test downloads; their counterparts F-0099 and ON-9 are never added.
		server.addInvoice("S01", "F-0001");
		server.addAttachment("S01", "ON-1", "ricevuta.pdf", "%PDF-1.4 ricevuta".getBytes(StandardCharsets.UTF_8));
		acme = server.addCustomer("S01", "ACME", false, "01234567890");
		// A customer in the other studio, so the S01 get-status result must not mention VERDI.
		server.addCustomer("S02", "VERDI", true, "VRDGNI70A01F205X").addNews(730, "Modello 730", 9, 2024, 2);
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * Builds the environment and nested authentication elements. get-status, autologin and
	 * oneri-attach instead take studio, login and password as direct children and build their own
	 * body.
	 */
	private static String auth(String studio, String login, String password) {
		return "<environment>TEST-CL</environment><authentication><studio>" + studio + "</studio><login>" + login
				+ "</login><password>" + password + "</password></authentication>";
	}

	@Test
	void trustingServiceListsTheStudiosOperators() throws Exception {
		Path pj = dir.resolve("trust.pj");
		CarrierRun run = CarrierRun.of(dir, "<webdesk-trusting-service timeout=\"20000\">" + auth("S01", "mrossi", "segreta")
				+ "<pj-result>" + pj + "</pj-result></webdesk-trusting-service>");
		run.start();
		String records = new String(Files.readAllBytes(pj), StandardCharsets.UTF_8);
		// Counts occurrences of 7100 as the number of split pieces minus one. Two S01 operators
		// should give three pieces, so the count is 2.
		assertEquals(2, records.split("7100").length - 1, records);
		assertTrue(records.contains("Bianchi") && records.contains("lbianchi"), records);
		assertFalse(records.contains("Verdi"), records);
		assertTrue(run.output().contains("<code>200</code>"), run.output());

		// Same request with a wrong password and no timeout attribute, written over the same pj
		// file.
		CarrierRun wrong = CarrierRun.of(dir, "<webdesk-trusting-service>" + auth("S01", "mrossi", "sbagliata")
				+ "<pj-result>" + pj + "</pj-result></webdesk-trusting-service>");
		String refused = wrong.start();
		// A refused login here surfaces as code 500 carrying the SOAP Fault text, not as 401.
		assertTrue(refused.contains("<code>500</code>") && refused.contains("SOAP Fault"), refused);
	}

	@Test
	void getStatusReportsTheStudiosNewsInState2() throws Exception {
		// The %s is filled with the password, so the same body serves the correct run and the
		// wrong one.
		String body = "<studio>S01</studio><login>mrossi</login><password>%s</password>";
		CarrierRun run = CarrierRun.of(dir, "<webdesk-get-status timeout=\"20000\"><environment>TEST-CL</environment>"
				+ String.format(body, "segreta") + "</webdesk-get-status>");
		String out = run.start();
		assertTrue(out.contains("<services-status>730;101;</services-status>"), out);
		assertTrue(out.contains("<number>3</number>") && out.contains("<id-customer>2ROSSI</id-customer>"), out);
		assertFalse(out.contains("<codice-news-content>101</codice-news-content>") || out.contains("VERDI"), out);
		assertTrue(out.contains("<total>3</total>"), out);

		CarrierRun wrong = CarrierRun.of(dir, "<webdesk-get-status><environment>TEST-CL</environment>"
				+ String.format(body, "sbagliata") + "</webdesk-get-status>");
		// In contrast to the trusting service, a wrong password here yields code 401.
		assertTrue(wrong.start().contains("<code>401</code>"), wrong.output());
	}

	@Test
	void companyActivitiesAreWrittenForTheCompany() throws Exception {
		// Two activities for the company whose tax code fills %s, sent with override="true". Only
		// the first is marked main, which shows up as the trailing "main" in the expected list.
		String body = "<environment>TEST-CL</environment>" + auth("S01", "mrossi", "segreta")
				+ "<company><tax-code>%s</tax-code><type>G</type></company><activities override=\"true\">"
				+ "<activity><ateco-code>62.01.00</ateco-code><description>Software</description><is-main-activity>true</is-main-activity><codana>1ACME</codana></activity>"
				+ "<activity><ateco-code>62.02.00</ateco-code><description>Consulenza</description><is-main-activity>false</is-main-activity><codana>1ACME</codana></activity>"
				+ "</activities>";
		CarrierRun run = CarrierRun.of(dir, "<webdesk-company-activities timeout=\"20000\">" + String.format(body, "01234567890")
				+ "</webdesk-company-activities>");
		run.start();
		assertEquals("[62.01.00 Software main, 62.02.00 Consulenza]", acme.activities().toString());
		assertTrue(run.output().contains("<code>200</code>"), run.output());

		CarrierRun unknown = CarrierRun.of(dir, "<webdesk-company-activities timeout=\"20000\">" + String.format(body, "99999999999")
				+ "</webdesk-company-activities>");
		// 99999999999 matches no company on the server, and the command reports 500.
		assertTrue(unknown.start().contains("<code>500</code>"), unknown.output());
	}

	@Test
	void autologinGivesTheDirectAccessAddressWithTheToken() throws Exception {
		String body = "<environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>%s</password>"
				+ "<webdesk-parameter param=\"page\" value=\"clienti\"/><webdesk-parameter param=\"id\" value=\"7\"/>";
		CarrierRun run = CarrierRun.of(dir, "<autologin-webdesk>" + String.format(body, "segreta") + "</autologin-webdesk>");
		String out = run.start();
		// Expects a 36-character token of hex digits and hyphens, then page=clienti with the
		// second parameter folded into its value. Its "?id=7" is URL-encoded to %3Fid%3D7, and the
		// & is escaped as &amp; in the XML output.
		assertTrue(out.matches("(?s).*<login-url>https://devtest\\.portal\\.example/account/directaccess\\.aspx\\?token=[0-9a-f-]{36}&amp;page=clienti%3Fid%3D7</login-url>.*"), out);

		CarrierRun wrong = CarrierRun.of(dir, "<autologin-webdesk>" + String.format(body, "sbagliata") + "</autologin-webdesk>");
		assertTrue(wrong.start().contains("<code>401</code>"), wrong.output());
	}

	@Test
	void invoiceOneUpdatesTheStudiosInvoices() throws Exception {
		Path pj = dir.resolve("invoice.pj");
		// F-0001 exists on the server and F-0099 does not. The first gets state 3 with code RC and
		// message Consegnata; the second must come back in the records as 404.
		String bills = "<bills><bill><guid>F-0001</guid><sid-status-code>RC</sid-status-code><sid-status-message>Consegnata</sid-status-message><state>3</state></bill>"
				+ "<bill><guid>F-0099</guid><state>3</state></bill></bills>";
		CarrierRun run = CarrierRun.of(dir, "<webdesk-invoice-one timeout=\"20000\"><environment>TEST-CL</environment>" + auth("S01", "mrossi", "segreta")
				+ bills + "<pj-result>" + pj + "</pj-result></webdesk-invoice-one>");
		run.start();
		assertEquals("3 RC Consegnata", server.invoiceState("S01", "F-0001"));
		String records = new String(Files.readAllBytes(pj), StandardCharsets.UTF_8);
		assertTrue(records.contains("F-0099") && records.contains("404") && records.contains("Fattura non trovata"), records);
		assertTrue(run.output().contains("<code>200</code>"), run.output());

		CarrierRun wrong = CarrierRun.of(dir, "<webdesk-invoice-one timeout=\"20000\"><environment>TEST-CL</environment>" + auth("S01", "mrossi", "x")
				+ bills + "</webdesk-invoice-one>");
		// Wrong password and no pj-result; the failure appears only as code 500 in the output.
		assertTrue(wrong.start().contains("<code>500</code>"), wrong.output());
	}

	@Test
	void oneriAttachDownloadWritesEachAttachment() throws Exception {
		// Asks for ON-1, which exists, and ON-9, which does not, so one success and one error are
		// expected.
		String body = "<environment>TEST-CL</environment><studio>S01</studio><login>mrossi</login><password>%s</password>"
				+ "<download-folder>" + dir + "</download-folder><onere-attach><attach-code>ON-1</attach-code><attach-code>ON-9</attach-code></onere-attach>";
		CarrierRun run = CarrierRun.of(dir, "<webdesk-oneri-attach-download timeout=\"20000\">" + String.format(body, "segreta")
				+ "</webdesk-oneri-attach-download>");
		run.start();
		// The single downloaded attachment is written as rpn0.pdf in the download folder with its
		// bytes unchanged.
		assertEquals("%PDF-1.4 ricevuta", new String(Files.readAllBytes(dir.resolve("rpn0.pdf")), StandardCharsets.UTF_8));
		String out = run.output();
		// All whitespace is removed first so the three counters match regardless of how the output
		// is indented.
		assertTrue(out.replaceAll("\\s+", "").contains("<total>2</total><processed>1</processed><error>1</error>"), out);
		assertTrue(out.contains("<attach-error>404 - Allegato non trovato</attach-error>"), out);

		CarrierRun wrong = CarrierRun.of(dir, "<webdesk-oneri-attach-download timeout=\"20000\">" + String.format(body, "x")
				+ "</webdesk-oneri-attach-download>");
		wrong.start();
		// With a wrong password both codes are counted as errors and none as processed; the run
		// still produces these counters.
		assertTrue(wrong.output().replaceAll("\\s+", "").contains("<processed>0</processed><error>2</error>"), wrong.output());
	}
}
