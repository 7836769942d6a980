/*
 * Starts local HTTPS login servers once per class with one account and one registered work, then
 * runs the two login commands through CarrierRun. Each test first logs in with the right password
 * and checks the address returned, using the server's owner lookup to prove the token or key
 * belongs to that user. It then repeats the request with a wrong password and expects code 401.
 * The JVM properties for host lookup and the trust store must be set before the server starts and
 * before any connection.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.sso.SsoServer;

/**
 * The autologin-commanager and login-wki-site commands against the login stand-ins (stubs/sso) on
 * this machine: the hosts are mapped here by the JVM's hosts-file setting and the stand-in's
 * certificate trusted by the trust-store setting, both read once per JVM.
 */
class LoginCommandsTest {

	@TempDir
	static Path settings;
	private static SsoServer server;

	@TempDir
	Path dir;

	@BeforeAll
	static void start() throws Exception {
		File d = settings.toFile();
		System.setProperty("jdk.net.hosts.file", new File(d, "hosts").getPath());
		System.setProperty("javax.net.ssl.trustStore", new File(d, "sso.jks").getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", "ssostub");
		// The account is given as colon-separated values; its last part lists space-separated
		// values, among them 92, the work registered next.
		server = SsoServer.start(d, "mrossi:segreta:92 A1");
		server.addOpera("92", "Banca dati fiscale", "rpc-a.example/cgi-bin/fisco.py?opera=92");
	}

	@AfterAll
	static void stop() {
		server.stop();
	}

	@Test
	void autologinCommanagerGivesTheLoginAddressWithATokenOfTheUser() throws Exception {
		// The extra parameter's value has a space, which checks how it is encoded into the login
		// address.
		CarrierRun run = CarrierRun.of(dir, "<autologin-commanager><environment>TEST-CQ</environment><login>mrossi</login>"
				+ "<password>segreta</password><where>fax</where><additional-parameter key=\"cf\" value=\"RSS MRA\"/>"
				+ "</autologin-commanager>");
		run.start();
		// In the reply the parameter key cf becomes p-cf, the space becomes a plus and each
		// ampersand is escaped as an entity; the token is captured as a run of word characters.
		Matcher m = Pattern.compile("<login-url>http://tst-01.intranet.example:38080/portal/sso-token-autologin\\?token=(\\w+)"
				+ "&amp;where=fax&amp;p-cf=RSS\\+MRA</login-url>").matcher(run.output());
		assertTrue(m.find(), run.output());
		// Maps the captured token back to its account, so a token issued for another user would
		// fail here.
		assertEquals("mrossi", server.owner(m.group(1)));

		// No where or extra parameters are needed for a refused login to return 401.
		CarrierRun wrong = CarrierRun.of(dir, "<autologin-commanager><environment>TEST-CQ</environment><login>mrossi</login>"
				+ "<password>sbagliata</password></autologin-commanager>");
		assertTrue(wrong.start().contains("<code>401</code>"), wrong.output());
	}

	@Test
	void loginWkiSiteLogsInToTheWorkAndGivesItsAddress() throws Exception {
		// The password is the only part that changes, so the right and the wrong request differ
		// just in that value.
		String body = "<login-wki-site><opera>92</opera><login-fisco>mrossi</login-fisco><password-fisco>%s</password-fisco></login-wki-site>";
		CarrierRun run = CarrierRun.of(dir, String.format(body, "segreta"));
		run.start();
		Matcher m = Pattern.compile("<ssckey-fi>(\\w+)</ssckey-fi>").matcher(run.output());
		assertTrue(m.find(), run.output());
		assertEquals("mrossi", server.owner(m.group(1)));
		// The site URL is the work's address followed by an escaped ampersand, SSCKEY= and the
		// same key the reply gives separately.
		assertTrue(run.output().contains("<site-url>http://rpc-a.example/cgi-bin/fisco.py?opera=92&amp;SSCKEY=" + m.group(1) + "</site-url>"), run.output());
		assertTrue(run.output().contains("<description>Banca dati fiscale</description>"), run.output());

		CarrierRun wrong = CarrierRun.of(dir, String.format(body, "sbagliata"));
		assertTrue(wrong.start().contains("<code>401</code>"), wrong.output());
	}
}
