/*
 * Publishes the notification web service locally with one registered account and runs
 * bpsaas-notification against it twice, stopping the endpoint in finally so a failed assertion
 * does not leave it bound. The run with the registered password must record one message. The run
 * with a wrong password must get a 500 reply naming a SOAP Fault, and the recorded count must stay
 * at one.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.wki.stubs.bpservlet.CarrierNotifyStandIn;

import java.nio.file.Path;
import java.util.Collections;

import javax.xml.ws.Endpoint;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * bpsaas-notification against the CarrierNotify stand-in of stubs/remote, published at the
 * address of CarrierNotifyEndpoint on this machine.
 */
class NotificationCommandTest {

	@TempDir
	Path dir;

	/**
	 * Only the password differs between the two requests built here.
	 */
	private static String notification(String password) {
		return "<bpsaas-notification><environment>DEVELOP</environment><timeout>5000</timeout>"
				+ "<saas-group>G01</saas-group><login>mrossi</login><password>" + password + "</password>"
				+ "<notification-type>WARNING</notification-type><notification-detail>archivio pieno</notification-detail>"
				+ "</bpsaas-notification>";
	}

	@Test
	void bpsaasNotificationReachesTheService() throws Exception {
		CarrierNotifyStandIn service = new CarrierNotifyStandIn();
		service.register("G01", "mrossi", "pw1");
		Endpoint endpoint = service.publish();
		try {
			CarrierRun run = CarrierRun.of(dir, notification("pw1"));
			run.start();
			// Each received entry joins group, login, type and detail with '|'.
			assertEquals(Collections.singletonList("G01|mrossi|WARNING|archivio pieno"), service.received());

			CarrierRun refused = CarrierRun.of(dir, notification("wrong"));
			String out = refused.start();
			assertTrue(out.contains("<code>500</code>") && out.contains("SOAP Fault"), out);
			assertEquals(1, service.received().size());
		} finally {
			endpoint.stop();
		}
	}
}
