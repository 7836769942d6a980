/*
 * Runs a migration described in inline XML through CarrierRun on CSV files in a JUnit temporary
 * directory, then checks the files and the XML report the run returns. One test copies a
 * semicolon-separated table to a CSV output; the other adds a package element to the output and
 * expects only the packaged file.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MigrationCommandTest {

	/**
	 * JUnit gives each test a fresh directory, so the fixed names clienti.csv and out.csv never
	 * clash between tests.
	 */
	@TempDir
	Path dir;

	@Test
	void csvTableIsCopiedToCsvOutput() throws Exception {
		Path csv = dir.resolve("clienti.csv");
		Files.write(csv, "Cod-Cliente;Nome\n1;Rossi\n2;Bianchi\n".getBytes(StandardCharsets.UTF_8));
		Path out = dir.resolve("out.csv");
		CarrierRun run = CarrierRun.of(dir, "<migration><input><csv><separator>;</separator></csv><tables><table><source>"
				+ csv + "</source></table></tables></input><output><csv><filename>" + out
				+ "</filename><separator>;</separator></csv></output></migration>");
		run.start();
		// The output file gets a ".0" suffix after the configured name, and the expected header
		// has lost its hyphen while the data rows pass unchanged.
		assertEquals("CodCliente;Nome\n1;Rossi\n2;Bianchi\n",
				new String(Files.readAllBytes(dir.resolve("out.csv.0")), StandardCharsets.UTF_8));
		// The report is the failure message, so a mismatch prints it whole.
		assertTrue(run.output().contains("<processed>1</processed>"), run.output());
	}

	@Test
	void csvOutputWithPackageIsPackaged() throws Exception {
		Path csv = dir.resolve("clienti.csv");
		Files.write(csv, "Cod;Nome\n1;Rossi\n".getBytes(StandardCharsets.UTF_8));
		String out = CarrierRun.of(dir, "<migration><input><csv><separator>;</separator></csv><tables><table><source>" + csv
				+ "</source></table></tables></input><output><csv><filename>" + dir.resolve("out.csv") + "</filename></csv><package><filename>"
				+ dir.resolve("out.pack") + "</filename></package></output></migration>").start();
		assertTrue(out.contains("<code>200</code>") && Files.exists(dir.resolve("out.pack")), out);
		// With a package in the output, no plain ".0" CSV file is left behind.
		assertFalse(Files.exists(dir.resolve("out.csv.0")));
	}
}
