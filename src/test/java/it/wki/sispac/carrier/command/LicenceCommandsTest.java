package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.cosmonet.CosmoNetServer;

/**
 * glk and glksw from the Carrier's start against the CosmoNET stand-in (stubs/cosmonet), which
 * refuses every licence: the INT environment's host is mapped to it by the JVM's hosts-file
 * setting, read once per JVM, so it is set first.
 */
class LicenceCommandsTest {

	@TempDir
	static Path settings;
	private static CosmoNetServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		// The property is set before the server starts and before any lookup, since it is read
		// once per JVM.
		System.setProperty("jdk.net.hosts.file", new File(settings.toFile(), "hosts").getPath());
		server = CosmoNetServer.start(settings.toFile());
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void glkLogonIsRefusedAndNoLicenceIsWritten() throws Exception {
		Path licence = dir.resolve("licenza.lic");
		String out = CarrierRun.of(dir, "<glk><environment>INT</environment><licensekeyvalue>K-123</licensekeyvalue>"
				+ "<idprodotto>P9</idprodotto><local-file>" + licence + "</local-file></glk>").start();
		// glk reports a refusal as 20010 and creates no licence file.
		assertTrue(out.contains("<code>20010</code>") && out.contains("<errore>La licenza K-123 non è attiva</errore>"), out);
		// The server records every call. The last entry shows the operation and arguments this run
		// sent.
		assertEquals("Logon3 K-123 P9", server.logons.get(server.logons.size() - 1));
		assertFalse(Files.exists(licence));
	}

	@Test
	void glkswActivationIsRefusedWithItsReply() throws Exception {
		String out = CarrierRun.of(dir, "<glksw><environment>INT</environment><piva>01234567890</piva>"
				+ "<istanteproduzione>20240301</istanteproduzione><licensekeyvalue>K-7</licensekeyvalue></glksw>").start();
		// the accented vowel of the reply goes out as vowel and apostrophe
		assertTrue(out.contains("<code>20011</code>") && out.contains("<errore>01 La licenza K-7 non e' attiva</errore>"), out);
		// An activation request carries the key and the VAT number. A logon carries the key and
		// the product.
		assertEquals("AttivaProtSW K-7 01234567890", server.logons.get(server.logons.size() - 1));

		// a VAT number of the wrong length is no activation: the logon with CAC is asked, and refused
		Path cac = dir.resolve("cac.txt");
		// idprodotto and cac-file are given here because the logon with CAC needs them.
		out = CarrierRun.of(dir, "<glksw><environment>INT</environment><piva>0123456789</piva>"
				+ "<istanteproduzione>20240301</istanteproduzione><licensekeyvalue>K-7</licensekeyvalue>"
				+ "<idprodotto>P9</idprodotto><cac-file>" + cac + "</cac-file></glksw>").start();
		assertTrue(out.contains("<code>20011</code>"), out);
		assertEquals("Logon3CAC K-7 P9", server.logons.get(server.logons.size() - 1));
		// On refusal no CAC file is written.
		assertFalse(Files.exists(cac));
	}
}
