/*
 * Builds a CUR/2016 supply and runs the MCUR16 check on it to get a diagnostics file. It then runs
 * VisualCUR16 on that file and looks for the expected lines in the .wri report, which is written
 * beside the .dgn and named after it.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The CUR/2016 diagnostics of a checked supply turned into the readable report (.wri). */
class VisualCUR16Test {

	@TempDir
	Path dir;

	@Test
	void prospettoDeiDiagnostici() throws Throwable {
		Path in = dir.resolve("cur16.txt");
		// ISO-8859-1 is used both to write the supply and to read the report back, so each
		// character stays one byte.
		Files.write(in, MCUR16Test.fornitura("CUR16", MCUR16Test.frontespizio("1"), " ", MCUR16Test.CERTIFICAZIONE)
				.getBytes(StandardCharsets.ISO_8859_1));
		Path dgn = dir.resolve("cur16.dgn");
		MCUR16.main(new String[] { in.toString(), dgn.toString() });

		VisualCUR16.main(new String[] { dgn.toString() });

		String wri = new String(Files.readAllBytes(dir.resolve("cur16.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. CUR 2016"), wri);
		assertTrue(wri.contains("Percipiente: " + MCUR16Test.CF_PERCIPIENTE), wri);
		// The birth date reported as missing comes from the certification built by MCUR16Test, so
		// this assertion follows that fixture.
		assertTrue(wri.contains("Data di nascita del percipiente assente"), wri);
	}
}
