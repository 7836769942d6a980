/*
 * Builds an IVI 2015 declaration with the helper from MIVI15Test, checks it with MIVI15.main in
 * the temporary directory, then turns IVI15.dgn into the IVI15.wri report and searches it.
 */
package it.zallavo.entrate.sco.applet;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.sco.main.MIVI15;
import it.zallavo.entrate.sco.main.MIVI15Test;

/** The report of the diagnostics of a non-UNICO model (here IVI/2015), grouped by declarant. */
class VisualOldNoUnicoTest {

	@TempDir
	Path dir;

	@Test
	void prospettoDiUnaDichiarazioneScartata() throws Throwable {
		// The 2014 values given to the builder are what the report must flag, and that one
		// blocking error discards the only declaration.
		MIVI15Test.dichiarazione().b(32, "2014").b(39, "2014").controlla(dir, 'D', MIVI15::main);

		VisualOldNoUnico.main(new String[] { dir.resolve("IVI15.dgn").toString() });

		String wri = new String(Files.readAllBytes(dir.resolve("IVI15.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Anno di riferimento non ammesso"), wri);
		assertTrue(wri.contains("scartate per errori bloccanti:     1"), wri);
	}
}
