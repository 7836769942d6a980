package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.wki.stubs.ssts.SstsStandIn;

/**
 * SstsCommand with the 730 health-expense stand-in (stubs/ssts) on this machine, the TEST
 * environment's host mapped to it by the JVM's hosts-file setting. The command takes the service
 * login and password only through BPCrypt, whose keys this build does not hold: the sending stops
 * there, after the ports are built, and nothing reaches the stand-in.
 */
class SstsCommandTest {

	@TempDir
	static Path settings;
	private static SstsStandIn server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		System.setProperty("jdk.net.hosts.file", settings.resolve("hosts").toString());
		server = SstsStandIn.start(settings.toFile());
		server.addAccount("mrossi", "segreta", "1234567890");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void sendStopsAtTheHiddenCredentials() throws Exception {
		// Only something for the attachment path to point at; the assertions rest on the run
		// stopping before any send, not on these bytes.
		Path zip = Files.write(dir.resolve("spese.zip"), new byte[] {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		CarrierRun run = CarrierRun.of(dir, "<ssts><environment>TEST</environment><authentication-type><basic-authentication>"
				+ "<login>mrossi</login><password>segreta</password></basic-authentication></authentication-type>"
				+ "<pincode>1234567890</pincode><send><nome-file-allegato-zip>" + zip + "</nome-file-allegato-zip></send></ssts>");
		String out = run.start();
		assertTrue(out.contains("<code>500</code>") && out.contains("Valori cifrati non disponibili"), out);
		assertTrue(server.invii.isEmpty());
	}

	@Test
	void requestWithoutSendOrReceiveIsRefused() throws Exception {
		// Neither send nor receive is present, which the command refuses with 500 and its own
		// description.
		CarrierRun run = CarrierRun.of(dir, "<ssts><environment>TEST</environment><pincode>1234567890</pincode></ssts>");
		String out = run.start();
		assertTrue(out.contains("<code>500</code>"), out);
		assertTrue(out.contains("<description>Richiesta SSTS malformata!</description>"), out);
	}
}
