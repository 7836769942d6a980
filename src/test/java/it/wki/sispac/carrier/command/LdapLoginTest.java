package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ldap from the Carrier's start: user, password and server address come hidden (BPCrypt) and this
 * build holds no decoder, so a complete input ends in the start's failure path (500) before any
 * connection.
 */
class LdapLoginTest {

	@TempDir
	Path dir;

	@Test
	void hiddenValuesEndInTheFailurePath() throws Exception {
		// a, b and c carry the hidden values. Whatever they hold ends in 500, before the port is
		// used.
		String out = CarrierRun.of(dir, "<ldap><a>x</a><b>y</b><c>z</c><port>10389</port></ldap>").start();
		assertTrue(out.contains("<code>500</code>") && out.contains("Valori cifrati non disponibili"), out);
	}
}
