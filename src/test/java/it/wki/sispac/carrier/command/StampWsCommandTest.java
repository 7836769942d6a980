package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.registrystamp.RegistryStampServer;

/**
 * stamp-ws from the Carrier's start against the operation log stand-in (stubs/registrystamp): its
 * host is mapped here by the JVM's hosts-file setting and its certificate trusted by the
 * trust-store setting, both read once per JVM.
 */
class StampWsCommandTest {

	@TempDir
	static Path settings;
	private static RegistryStampServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		System.setProperty("jdk.net.hosts.file", new File(d, "hosts").getPath());
		System.setProperty("javax.net.ssl.trustStore", new File(d, "rsws.jks").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "rswsstub");
		// the account OperationLog logs in with
		server = RegistryStampServer.start(d, "logging_user:CHANGE_ME");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	private static String stamp(String license) {
		return "<stamp-ws><id-application>PAGHE</id-application><id-license>" + license + "</id-license>"
				+ "<operation-code>F24</operation-code><data1>invio</data1><data2>12</data2></stamp-ws>";
	}

	@Test
	void theOperationIsStampedInTheLog() throws Exception {
		String out = CarrierRun.of(dir, stamp("LIC-0042")).start();
		assertTrue(out.contains("<code>200</code>"), out);
		assertEquals(1, server.stamps.size());
		// The second field is matched with \S+ so any value there passes; every other field must
		// match exactly and in this order.
		assertTrue(server.stamps.get(0).matches("1 \\S+ PAGHE LIC-0042 F24 invio 12 null null"), server.stamps.get(0));

		// a licence longer than 30 characters is left out of the stamp, which the log refuses; the
		// operation still ends well
		out = CarrierRun.of(dir, stamp("L".repeat(31))).start();
		assertTrue(out.contains("<code>200</code>"), out);
		// Still one stamp: 31 characters is one past the 30 the log takes, yet the command reports
		// 200.
		assertEquals(1, server.stamps.size());
	}
}
