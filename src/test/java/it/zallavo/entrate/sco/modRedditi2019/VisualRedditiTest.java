package it.zallavo.entrate.sco.modRedditi2019;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Redditi 2019 viewer turns a diagnostics file of MRSC19 into the .wri listing, with the
 * descriptions of the error codes (descriptions made for the test under dic/resources/v4).
 */
class VisualRedditiTest {

	@TempDir
	Path dir;

	@Test
	void scriveIlListatoDeiDiagnostici() throws Throwable {
		Path dgn = dir.resolve("rsc19.dgn");
		// The resource sits beside the test class. If it is missing, getResourceAsStream gives
		// null and Files.copy fails.
		try (InputStream is = getClass().getResourceAsStream("rsc19.dgn")) {
			Files.copy(is, dgn);
		}
		String home = System.getProperty("user.home");
		// The viewer runs with user.home set to the temporary directory, and the finally puts the
		// old value back even when main throws.
		System.setProperty("user.home", dir.toString());
		try {
			VisualRedditi.main(new String[] { dgn.toString() });
		} finally {
			System.setProperty("user.home", home);
		}
		String wri = new String(Files.readAllBytes(dir.resolve("rsc19.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. Redditi SC19"), wri);
		assertTrue(wri.contains("Dichiarazione relativa a: 12345678903"), wri);
		assertTrue(wri.contains("Campo obbligatorio non compilato"), wri);
	}
}
