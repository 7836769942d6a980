/*
 * Starts a local partnerzone server once for the class, with the JVM hosts file pointed into a
 * shared temporary directory. It then opens a ticket with an attachment and a contact, and reads
 * the contact back through a second partnerzone command. The server records each ticket as a map
 * of field names to values, which the test reads directly.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.partnerzone.PartnerZoneServer;

/**
 * The partnerzone command against the PartnerZone stand-in (stubs/partnerzone) on this machine,
 * whose TEST host is mapped here by the JVM's hosts-file setting, read once per JVM.
 */
class PartnerZoneCommandTest {

	@TempDir
	static Path settings;
	private static PartnerZoneServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		// The hosts file lies in the same settings directory that is handed to the server's start.
		System.setProperty("jdk.net.hosts.file", new File(settings.toFile(), "hosts").getPath());
		server = PartnerZoneServer.start(settings.toFile(), "PARTNERZONE_PASSWORD");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void ticketIsOpenedAndItsContactListedWithTheTicketPage() throws Exception {
		Path attachment = dir.resolve("errore.log");
		Files.write(attachment, "stack trace".getBytes(StandardCharsets.UTF_8));
		CarrierRun add = CarrierRun.of(dir, "<partnerzone timeout=\"20000\"><environment>TEST</environment><add-ticket>"
				+ "<argomento>Stampe</argomento><nome-file>" + attachment + "</nome-file><codice-sap>100200</codice-sap>"
				+ "<codice-servizio>WTKOSRV</codice-servizio><problema>  La stampa non parte   </problema>"
				+ "<contact><nome>Anna Neri</nome><email>anna@studio.example</email><telefono-ufficio1>0612345</telefono-ufficio1></contact>"
				+ "</add-ticket></partnerzone>");
		add.start();
		assertTrue(add.output().contains("<code>200</code>"), add.output());
		List<Map<String, Object>> tickets = server.tickets();
		assertEquals(1, tickets.size());
		// Surrounding spaces are trimmed from the problem text and a newline is appended.
		assertEquals("La stampa non parte\n", tickets.get(0).get("problema"));
		// Only the file name is sent, not the full path given in nome-file.
		assertEquals("errore.log", tickets.get(0).get("nomefile"));
		// The server holds the attachment as bytes, equal to what was written to the local file.
		assertArrayEquals("stack trace".getBytes(StandardCharsets.UTF_8), (byte[]) tickets.get(0).get("base64File"));

		Path pj = dir.resolve("pz.pj");
		CarrierRun infos = CarrierRun.of(dir, "<partnerzone><environment>TEST</environment><get-infos><info-type>ALL</info-type>"
				+ "<codice-sap>100200</codice-sap><codice-servizio>WTKOSRV</codice-servizio><pj-file>" + pj + "</pj-file></get-infos></partnerzone>");
		infos.start();
		// The print job is read as ISO-8859-1, not UTF-8.
		String records = new String(Files.readAllBytes(pj), StandardCharsets.ISO_8859_1);
		// The records hold a query string built from the SAP and service codes of the request.
		assertTrue(records.contains("sap=100200&servizio=WTKOSRV"), records);
		assertTrue(records.contains("Anna Neri") && records.contains("0612345") && records.contains("anna@studio.example"), records);
	}
}
