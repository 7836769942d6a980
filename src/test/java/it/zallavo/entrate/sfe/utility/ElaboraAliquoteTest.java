/*
 * The run helper writes the three input tables, each headed by the given first line, and starts
 * the main in a child JVM. It returns the child's combined output. One test checks the derived
 * tables, the other that a table whose first line is a data row is refused.
 */
package it.zallavo.entrate.sfe.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ElaboraAliquote reads the IRAP 2021 rate and relief tables from fixed Windows paths, on Linux
 * file names in the working directory: the main runs in a JVM of its own started in a temporary
 * directory holding the tables, and writes the derived files there.
 */
class ElaboraAliquoteTest {

	/**
	 * Backslash is not a path separator on Linux, so IN plus a file name resolves to a single file
	 * in dir.
	 */
	static final String IN = "D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\finanze\\entrate\\sco\\resources\\v3\\";
	static final String OUT = "D:\\Git-prod\\AgenziaDelleEntrate\\2021\\modIRA-2021\\TelemIRA\\src\\main\\resources\\it\\zallavo\\entrate\\sco\\resources\\v3\\";

	@TempDir
	Path dir;

	String run(String marchio) throws Exception {
		Files.writeString(dir.resolve(IN + "IRA21_Aliquote.res"), marchio + "\n8;AL1;3.90;ORD\n10;AL2;2.68;;AIUTI\n");
		Files.writeString(dir.resolve(IN + "IRA21_Agevolazioni.res"), marchio + "\n8;DEDU1;Nuovi assunti\n12;CRED3;Investimenti\n");
		Files.writeString(dir.resolve(OUT + "codiciRegioneSenza0.res"), marchio + "\n8=EMILIA ROMAGNA\n10=LAZIO\n");
		Path log = dir.resolve("out.log");
		// Uses the test's own JVM and classpath; the working directory is dir, where the fixed
		// paths resolve.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), ElaboraAliquote.class.getName()).directory(dir.toFile())
				.redirectErrorStream(true).redirectOutput(log.toFile()).start();
		// Only checks that the process ended within 60 seconds; its exit code is not read.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return Files.readString(log);
	}

	@Test
	void derivedTablesWritten() throws Exception {
		String log = run("#12345");
		assertTrue(log.contains("MarchioValido: true"), log);
		// Region 8 is written as 08, and each rate row gives code=rate, so "8;AL1;3.90;ORD"
		// becomes "08;AL1=3.90".
		assertEquals("#12345\n08;AL1=3.90\n10;AL2=2.68\n", Files.readString(dir.resolve(OUT + "IRA21_aliquoteRegione_values.res")));
		// The number in the code goes after the region: "8;DEDU1" becomes "08;1=DEDU1", and CRED3
		// in region 12 becomes "12;3=CRED3".
		assertEquals("#12345\n08;1=DEDU1\n", Files.readString(dir.resolve(OUT + "IRA21_codiciDeduzione.res")));
		assertEquals("#12345\n12;3=CRED3\n", Files.readString(dir.resolve(OUT + "IRA21_codiciCredito.res")));
		// Only region 10 has a rate row marked AIUTI, so the aid list holds just LAZIO; unlike the
		// other outputs, this file is written under IN.
		assertEquals("#12345\n10=LAZIO\n", Files.readString(dir.resolve(IN + "codiciRegioneAiuti.res")));
	}

	@Test
	void tableWithoutCheckMarkIsRefused() throws Exception {
		// The first line is a data row, so no check mark is found and no derived table is written.
		String log = run("8;AL0;1.00");
		assertTrue(log.contains("Marchio non valido"), log);
		assertFalse(Files.exists(dir.resolve(OUT + "IRA21_aliquoteRegione_values.res")));
	}
}
