/*
 * Sends one message of each kind through CarrierRun to a ConsoleServer started once for the class.
 * It then checks both the run's output with its receipts and what the server recorded. send()
 * builds the operation around a fixed coupon, a chosen security code and the message body, and
 * joins the output and the receipts into one string for the assertions. last() reads the newest
 * message the server holds and checks the kind it was recorded under. Where a test compares the
 * server's message count, a wrong security code or a missing attachment must leave that count
 * unchanged.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.sispac.carrier.external.commanager.WkMessage;
import it.wki.sispac.carrier.external.commanager.WkMessageFAX;
import it.wki.sispac.carrier.external.commanager.WkMessageLOL;
import it.wki.sispac.carrier.external.commanager.WkMessageROL;
import it.wki.sispac.carrier.external.commanager.WkMessageSMS;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.console.ConsoleServer;

/**
 * send-fax, send-sms, send-lol and send-rol from the Carrier's start against the console stand-in
 * (stubs/console) on this machine: the TEST-CQ host is mapped here by the JVM's hosts-file setting,
 * read once per JVM, so it is set first.
 */
class ConsoleMessagesTest {

	@TempDir
	static Path settings;
	/**
	 * Its messages list and its status map, keyed by message uuid, are read directly by last() and
	 * by the count checks.
	 */
	private static ConsoleServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		System.setProperty("jdk.net.hosts.file", settings.resolve("hosts").toString());
		// Accepts coupon C1 with security code S1. Every send() names coupon C1, so S9 is the
		// wrong case.
		server = ConsoleServer.start(settings.toFile(), "C1:S1");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	/**
	 * The same postal address is used for the sender and the recipient of the letters.
	 */
	private static final String ADDRESS = "<street>Via Roma 1</street><city>Roma</city><state-province>RM</state-province>"
			+ "<zip-postal-code>00100</zip-postal-code>";

	/** Runs {@code <op>} with the given security code and message body; returns the output, receipts after it. */
	private String send(String op, String code, String message) throws Exception {
		// One receipts path per test folder; each send reads it back after the run.
		Path receipts = dir.resolve("receipts.xml");
		CarrierRun run = CarrierRun.of(dir, "<" + op + "><local-file>" + receipts + "</local-file><environment>TEST-CQ</environment>"
				+ "<credential><coupon>C1</coupon><security-code>" + code + "</security-code></credential>" + message + "</" + op + ">");
		// The output comes first and the receipts content after it, so one contains() call can
		// look at both.
		return run.start() + new String(Files.readAllBytes(receipts), StandardCharsets.UTF_8);
	}

	private Path pdf() throws Exception {
		// A tiny file with a PDF header, written again by each test that needs an attachment;
		// Files.write returns its path.
		return Files.write(dir.resolve("f24.pdf"), "%PDF-1.4 F24".getBytes(StandardCharsets.US_ASCII));
	}

	/** The last message the stand-in kept, after checking it was kept under its own transaction. */
	private static <T extends WkMessage> T last(Class<T> type, String kind) {
		// Takes the newest entry, so it must be called right after the send it checks, and only
		// when the server holds at least one message.
		WkMessage m = server.messages.get(server.messages.size() - 1);
		// The status map must list this message's uuid under the expected kind, for example fax
		// after a send-fax.
		assertEquals(kind, server.status.get(m.getUuId()));
		// type.cast throws ClassCastException if the newest message is of another class.
		return type.cast(m);
	}

	@Test
	void faxArrivesWithItsAttachment() throws Exception {
		Path pdf = pdf();
		String fax = "<fax><id-code>F1</id-code><from><company>Studio Bianchi</company><fax>0612345</fax></from>"
				+ "<to><first-name>Anna</first-name><last-name>Neri</last-name><fax>0298765</fax></to><subject>F24 giugno</subject>"
				+ "<attachment>%s</attachment></fax>";
		String out = send("send-fax", "S1", String.format(fax, pdf));
		assertTrue(out.contains("<code>200</code>") && out.contains("<status>outbox</status>"), out);
		WkMessageFAX got = last(WkMessageFAX.class, "fax");
		assertEquals("0298765", got.getTo().get(0).getFax());
		// The attachment bytes the server received must equal the file on disk, byte for byte.
		assertArrayEquals(Files.readAllBytes(pdf), got.getAttachment().getPdf());

		int before = server.messages.size();
		// manca.pdf is never written, so the command must report error 1 with non esiste, and the
		// server must receive nothing.
		String missing = send("send-fax", "S1", String.format(fax, dir.resolve("manca.pdf")));
		assertTrue(missing.contains("<error>1</error>") && missing.contains("non esiste"), missing);
		assertEquals(before, server.messages.size());
	}

	@Test
	void smsArrivesAndAWrongSecurityCodeIsRefused() throws Exception {
		String sms = "<sms><to><first-name>Anna</first-name><last-name>Neri</last-name><mobile>+393331234567</mobile></to>"
				+ "<from-description>Studio</from-description><text>Scadenza F24 il 16</text></sms>";
		String out = send("send-sms", "S1", sms);
		assertTrue(out.contains("<code>200</code>") && out.contains("<status>outbox</status>"), out);
		WkMessageSMS got = last(WkMessageSMS.class, "sms");
		assertEquals("Scadenza F24 il 16", got.getText());
		assertEquals("+393331234567", got.getTo().get(0).getMobile());

		int before = server.messages.size();
		// S9 does not match S1, so the server refuses the message and keeps no new one.
		String wrong = send("send-sms", "S9", sms);
		assertTrue(wrong.contains("<error>1</error>") && wrong.contains("Coupon e/o codice di sicurezza errati."), wrong);
		assertEquals(before, server.messages.size());
	}

	@Test
	void aSendWhoseServiceCannotBeReachedLeavesTheReceiptsFileFree() throws Exception {
		String sms = "<sms><to><first-name>Anna</first-name><last-name>Neri</last-name><mobile>+393331234567</mobile></to>"
				+ "<from-description>Studio</from-description><text>Scadenza F24 il 16</text></sms>";
		// Built without send(), which would read the receipts after the run; only the output is
		// checked here, and it must carry 500 for the INT environment.
		String unreachable = CarrierRun.of(dir, "<send-sms><local-file>" + dir.resolve("receipts.xml") + "</local-file><environment>INT</environment>"
				+ "<credential><coupon>C1</coupon><security-code>S1</security-code></credential>" + sms + "</send-sms>").start();
		assertTrue(unreachable.contains("<code>500</code>"), unreachable);
		// A normal send to the same receipts path must then succeed; this is what shows the failed
		// run left the file free.
		String out = send("send-sms", "S1", sms);
		assertTrue(out.contains("<code>200</code>") && out.contains("<status>outbox</status>"), out);
	}

	@Test
	void letterArrivesAndAWrongSecurityCodeIsRefused() throws Exception {
		Path pdf = pdf();
		String lol = "<lol><from><company>Studio Bianchi</company>" + ADDRESS + "</from><to><first-name>Anna</first-name>"
				+ "<last-name>Neri</last-name>" + ADDRESS + "</to><subject>Bilancio</subject><attachment>" + pdf + "</attachment></lol>";
		String out = send("send-lol", "S1", lol);
		assertTrue(out.contains("<code>200</code>") && out.contains("<status>outbox</status>"), out);
		WkMessageLOL got = last(WkMessageLOL.class, "lol");
		assertEquals("Neri", got.getTo().get(0).getLastName());
		assertArrayEquals(Files.readAllBytes(pdf), got.getAttachment().getPdf());

		// For the wrong code only the combined text is checked; the message count is not compared
		// here.
		String wrong = send("send-lol", "S9", lol);
		assertTrue(wrong.contains("<error>1</error>") && wrong.contains("Coupon e/o codice di sicurezza errati."), wrong);
	}

	@Test
	void registeredLetterArrivesWithReturnReceipt() throws Exception {
		Path pdf = pdf();
		String rol = "<rol><from><company>Studio Bianchi</company>" + ADDRESS + "</from><to><company>Alfa Srl</company>" + ADDRESS
				+ "</to><subject>Diffida</subject><attachment>%s</attachment><return-receipt>true</return-receipt></rol>";
		String out = send("send-rol", "S1", String.format(rol, pdf));
		assertTrue(out.contains("<code>200</code>") && out.contains("<status>outbox</status>"), out);
		WkMessageROL got = last(WkMessageROL.class, "rol");
		// return-receipt true in the input must reach the server's message.
		assertTrue(got.isReturnReceipt());
		assertEquals("Alfa Srl", got.getTo().get(0).getCompany());
		assertArrayEquals(Files.readAllBytes(pdf), got.getAttachment().getPdf());

		// A missing attachment on a registered letter gives the same error as for a fax.
		String missing = send("send-rol", "S1", String.format(rol, dir.resolve("manca.pdf")));
		assertTrue(missing.contains("<error>1</error>") && missing.contains("non esiste"), missing);
	}
}
