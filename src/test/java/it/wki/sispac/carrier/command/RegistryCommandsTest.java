/*
 * Publishes a VAT check service on localhost with one registered number, then runs ae-vies for
 * that number and for an unregistered one, stopping the endpoint in finally. The registered
 * address holds a line break, which the reply gives as a single space. The unknown number still
 * gets a reply, with valid false.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.stubs.vies.ViesStandIn;

import java.nio.file.Path;

import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The VAT-number check against the VIES stand-in of stubs/remote, published on this machine at
 * the address of the test copy of wsdl/checkVatService.wsdl.
 */
class RegistryCommandsTest {

	@TempDir
	Path dir;

	@Test
	void aeViesAnswersFromTheRegistry() throws Exception {
		ViesStandIn vies = new ViesStandIn();
		vies.register("IT", "01234567890", "STUDIO ROSSI SRL", "VIA ROMA 1\n20100 MILANO MI");
		// The port is fixed, so it must be free while this test runs.
		Endpoint endpoint = vies.publish("http://localhost:18089/vies");
		try {
			CarrierRun run = CarrierRun.of(dir, "<ae-vies><regional-code>IT</regional-code><tax-code>01234567890</tax-code></ae-vies>");
			String out = run.start();
			assertTrue(out.contains("<name>STUDIO ROSSI SRL</name>") && out.contains("<address>VIA ROMA 1 20100 MILANO MI</address>")
					&& out.contains("<valid>true</valid>"), out);

			CarrierRun unknown = CarrierRun.of(dir, "<ae-vies><regional-code>IT</regional-code><tax-code>99999999999</tax-code></ae-vies>");
			unknown.start();
			assertTrue(unknown.output().contains("<valid>false</valid>"), unknown.output());
		} finally {
			endpoint.stop();
		}
	}
}
