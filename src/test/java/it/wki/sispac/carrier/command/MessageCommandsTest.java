/*
 * Starts a local SMTP server with SubEthaSMTP's Wiser, with login checking on a free port, and
 * sends the same message through send-mail first with a wrong and then with the right password.
 * The refused run must return 401. The accepted run must write a sent receipt, report one
 * processed mail and deliver exactly one message with the expected subject and recipient. A second
 * test checks that the ldap command refuses input with no credentials.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.subethamail.smtp.auth.EasyAuthenticationHandlerFactory;
import org.subethamail.smtp.auth.LoginFailedException;
import org.subethamail.wiser.Wiser;

/**
 * Mail through SubEthaSMTP's server on this machine (Wiser, with login checked); the LDAP login's own input check.
 */
class MessageCommandsTest {

	@TempDir
	Path dir;

	@Test
	void sendMailDeliversAndWritesReceipts() throws Exception {
		int port;
		// The system picks a free port and the socket is closed again before the mail server binds
		// it.
		try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Wiser mail = new Wiser(port);
		mail.setHostname("localhost");
		// Any user or password other than the one pair is rejected by throwing, which the server
		// turns into a failed login.
		mail.getServer().setAuthenticationHandlerFactory(new EasyAuthenticationHandlerFactory((user, password) -> {
			if (!"carrier".equals(user) || !"secret".equals(password)) {
				throw new LoginFailedException();
			}
		}));
		mail.start();
		try {
			Path receipts = dir.resolve("receipts.xml");
			String smtp = "<smtp><host>localhost</host><port>" + port + "</port><login>carrier</login><password>%s</password></smtp>";
			String msg = "<mail><from><email>studio@mail.test</email></from><to><first-name>Anna</first-name><email>anna@mail.test</email></to>"
					+ "<subject>F24 giugno</subject><body>In allegato</body></mail>";
			// The refused run writes its receipts to a separate file, so the file read below
			// reflects only the accepted run.
			CarrierRun wrong = CarrierRun.of(dir, "<send-mail><local-file>" + dir.resolve("r0.xml") + "</local-file>" + String.format(smtp, "bad") + msg + "</send-mail>");
			assertTrue(wrong.start().contains("<code>401</code>"), wrong.output());

			CarrierRun run = CarrierRun.of(dir, "<send-mail><local-file>" + receipts + "</local-file>" + String.format(smtp, "secret") + msg + "</send-mail>");
			run.start();
			String receipt = new String(Files.readAllBytes(receipts), StandardCharsets.UTF_8);
			// Exactly one message proves the refused attempt delivered nothing.
			assertEquals(1, mail.getMessages().size(), receipt);
			// Parsing the raw data as MIME gives the decoded subject rather than the raw header
			// line.
			MimeMessage got = new MimeMessage(Session.getInstance(new java.util.Properties()),
					new ByteArrayInputStream(mail.getMessages().get(0).getData()));
			assertEquals("F24 giugno", got.getSubject());
			// The envelope recipient comes from the to element's email value.
			assertEquals("anna@mail.test", mail.getMessages().get(0).getEnvelopeReceiver());
			assertTrue(receipt.contains("<status>sent</status>"), receipt);
			assertTrue(run.output().contains("<code>200</code>") && run.output().contains("<processed>1</processed>"), run.output());
		} finally {
			// Runs even when an assertion fails, so the port is freed for later tests.
			mail.stop();
		}
	}

	@Test
	void ldapLoginWithoutCredentialsIs401() throws Exception {
		// Only the secure element is given and no credentials, which must end in 401 before any
		// connection.
		CarrierRun run = CarrierRun.of(dir, "<ldap><secure/></ldap>");
		assertTrue(run.start().contains("<code>401</code>"), run.output());
	}
}
