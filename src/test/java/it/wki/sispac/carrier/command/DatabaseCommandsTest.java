package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * sqlCommand talks only to SQL Server and xdbcBuild only to the XDBC catalogue of an
 * installation: without them both end with code 500, the failure the Carrier writes out.
 */
class DatabaseCommandsTest {

	@TempDir
	Path dir;

	@Test
	void sqlCommandWithoutServerFails500() throws Exception {
		// This timeout is global to DriverManager and applies to every later connection in the
		// JVM. Nothing listens on port 1, so the attempt ends quickly.
		java.sql.DriverManager.setLoginTimeout(2);
		CarrierRun run = CarrierRun.of(dir, "<sql-command><ms-sql><host>localhost</host><port>1</port><database>d</database>"
				+ "<login>u</login><password>p</password></ms-sql><sql-cmd>UPDATE t SET a = 1</sql-cmd></sql-command>");
		assertTrue(run.start().contains("<code>500</code>"), run.output());
	}

	@Test
	void xdbcBuildWithoutInstallationFails500() throws Exception {
		// The operation has no parameters; the failure comes from the missing installation.
		CarrierRun run = CarrierRun.of(dir, "<xdbc-build/>");
		assertTrue(run.start().contains("<code>500</code>"), run.output());
	}
}
