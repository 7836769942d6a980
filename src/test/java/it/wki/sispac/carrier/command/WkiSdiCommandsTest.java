/*
 * Tests the wkisdi SOAP command and the wkisdirest REST command against one SdiHubServer started
 * for the class. Each test sends an invoice, reads the progressive the hub assigned from the
 * result file, and has the hub record an outcome for it. It then queries and checks the outcome
 * code, the receipt file and a not-found error. Results come from pj.txt, a set of code-tab-value
 * lines that is read again after every run.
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

import stubs.wkisdi.SdiHubServer;

/**
 * wkisdi (SOAP) and wkisdirest (REST, its SEND through the SOAP port) against the hub stand-in
 * (stubs/wkisdi) on this machine: the TEST environments' hosts are mapped to it by the JVM's
 * hosts-file setting and its certificate trusted, both read once per JVM, so they are set first.
 */
class WkiSdiCommandsTest {

	/**
	 * Holds the hosts and sdihub.jks files the properties point to; it is the folder given to
	 * SdiHubServer.start.
	 */
	@TempDir
	static Path settings;
	private static SdiHubServer hub;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		System.setProperty("jdk.net.hosts.file", new File(d, "hosts").getPath());
		System.setProperty("javax.net.ssl.trustStore", new File(d, "sdihub.jks").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "sdihub");
		hub = SdiHubServer.start(d);
	}

	@AfterAll
	static void stop() {
		hub.stop();
	}

	/**
	 * Writes a minimal FatturaElettronica header whose sender is IT plus 10209790152. The hub's
	 * file name in field 0004 is built from these two values.
	 */
	private String invoice() throws Exception {
		Path f = dir.resolve("fattura.xml");
		Files.write(f, ("<p:FatturaElettronica xmlns:p=\"http://ivaservizi.agenziaentrate.gov.it/docs/xsd/fatture/v1.2\">"
				+ "<FatturaElettronicaHeader><DatiTrasmissione><IdTrasmittente><IdPaese>IT</IdPaese>"
				+ "<IdCodice>10209790152</IdCodice></IdTrasmittente><ProgressivoInvio>1</ProgressivoInvio>"
				+ "</DatiTrasmissione></FatturaElettronicaHeader></p:FatturaElettronica>").getBytes(StandardCharsets.UTF_8));
		return f.toString();
	}

	private String pj() throws Exception {
		return new String(Files.readAllBytes(dir.resolve("pj.txt")), StandardCharsets.UTF_8);
	}

	/**
	 * The (?m) flag makes ^ and $ match at each line, so this returns the text after the tab on
	 * the first line that starts with code, or null when none does. For example, the line
	 * "0001\tOK" with code 0001 gives OK.
	 */
	private static String field(String pj, String code) {
		Matcher m = Pattern.compile("(?m)^" + code + "\t(.*)$").matcher(pj);
		return m.find() ? m.group(1) : null;
	}

	/**
	 * Builds a wkisdi input with license LIC001 and the given action and bills. The result always
	 * goes to the same pj.txt in the test folder.
	 */
	private String sdi(String action, String bill) {
		return "<wkisdi environment=\"TEST\"><license>LIC001</license><action>" + action + "</action><bills>" + bill
				+ "</bills><pj-result>" + dir.resolve("pj.txt") + "</pj-result></wkisdi>";
	}

	@Test
	void wkisdiSendsAnInvoiceAndDownloadsItsOutcomes() throws Exception {
		CarrierRun send = CarrierRun.of(dir, sdi("SEND", "<bill><id-bpoint>BP-1</id-bpoint><file>" + invoice() + "</file></bill>"));
		send.start();
		assertTrue(send.output().contains("<code>200</code>"), send.output());
		String sent = pj();
		assertEquals("OK", field(sent, "0001"), sent);
		String progressive = field(sent, "0003");
		// For example, if field 0003 is 5, field 0004 must be IT10209790152_5.xml.
		assertEquals("IT10209790152_" + progressive + ".xml", field(sent, "0004"), sent);

		// The outcome must be registered before the query, or there would be nothing to download
		// for this progressive.
		hub.outcome(progressive, "EC01");
		Path receipts = Files.createDirectories(dir.resolve("esiti"));
		// With an empty id-hubsdi the invoice is looked up by its id-bpoint, BP-1.
		CarrierRun query = CarrierRun.of(dir, sdi("QUERY", "<bill><id-bpoint>BP-1</id-bpoint><id-hubsdi></id-hubsdi><receipts-path>"
				+ receipts + "</receipts-path></bill>"));
		query.start();
		String got = pj();
		assertEquals(progressive, field(got, "0003"), got);
		assertEquals("2", field(got, "0006"), got);
		assertEquals("EC01", field(got, "0011"), got);
		// The receipt file name combines the sender, the progressive and the suffix _NE_002.
		assertTrue(new File(receipts.toFile(), "IT10209790152_" + progressive + "_NE_002.xml").isFile(), got);

		// an invoice the hub was never sent
		CarrierRun unknown = CarrierRun.of(dir, sdi("QUERY", "<bill><id-bpoint>BP-9</id-bpoint><id-hubsdi></id-hubsdi><receipts-path>"
				+ receipts + "</receipts-path></bill>"));
		unknown.start();
		assertEquals("GenericException", field(pj(), "0001"), pj());
		assertEquals("IdFatturaProd non trovato per prodotto/licenza ricevuti", field(pj(), "0101"), pj());
	}

	/**
	 * Same shape as sdi but with license LIC002, and the actions are written in lower case.
	 */
	private String rest(String action, String bill) {
		return "<wkisdirest environment=\"TEST\"><license>LIC002</license><action>" + action + "</action><bills>" + bill
				+ "</bills><pj-result>" + dir.resolve("pj.txt") + "</pj-result></wkisdirest>";
	}

	@Test
	void wkisdirestSendsAnInvoiceAndDownloadsItsOutcomes() throws Exception {
		CarrierRun send = CarrierRun.of(dir, rest("send", "<bill><id-bpoint>BP-2</id-bpoint><file>" + invoice() + "</file></bill>"));
		send.start();
		String sent = pj();
		assertEquals("OK", field(sent, "0001"), sent);
		String progressive = field(sent, "0003");

		hub.outcome(progressive, "EC02");
		Path receipts = Files.createDirectories(dir.resolve("esiti"));
		// This query has no id-hubsdi element at all, only id-bpoint BP-2.
		CarrierRun query = CarrierRun.of(dir, rest("query", "<bill><id-bpoint>BP-2</id-bpoint><receipts-path>" + receipts
				+ "</receipts-path></bill>"));
		query.start();
		assertTrue(query.output().contains("<code>200</code>"), query.output());
		String got = pj();
		assertEquals(progressive, field(got, "0003"), got);
		assertEquals("OK", field(got, "0001"), got);
		assertEquals("EC02", field(got, "0011"), got);
		// Field 0007 holds the path of the receipt written for this outcome.
		assertTrue(new File(field(got, "0007")).isFile(), got);

		// a hub id the hub does not know
		CarrierRun unknown = CarrierRun.of(dir, rest("query", "<bill><id-bpoint>BP-2</id-bpoint><id-hubsdi>ZZZZZ</id-hubsdi>"
				+ "<receipts-path>" + receipts + "</receipts-path></bill>"));
		unknown.start();
		assertEquals("GenericException", field(pj(), "0001"), pj());
		assertEquals("IdFatturaProd non trovato per prodotto/licenza ricevuti", field(pj(), "0101"), pj());
	}
}
