package it.zallavo.entrate.sco.modRedditi2020;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Redditi 2020 viewer turns a diagnostics file of MRSP20 into the .wri listing, with the
 * descriptions of the error codes (descriptions made for the test under dic/resources/v4).
 */
class VisualRedditiTest {

	@TempDir
	Path dir;

	@Test
	void scriveIlListatoDeiDiagnostici() throws Throwable {
		Path dgn = dir.resolve("rsp20.dgn");
		// The resource sits beside the test class. If it is missing, getResourceAsStream gives
		// null and Files.copy fails.
		try (InputStream is = getClass().getResourceAsStream("rsp20.dgn")) {
			Files.copy(is, dgn);
		}
		String home = System.getProperty("user.home");
		// The viewer runs with user.home set to the temporary directory, and the finally restores
		// it even when main throws, so later tests see the real home.
		System.setProperty("user.home", dir.toString());
		try {
			VisualRedditi.main(new String[] { dgn.toString() });
		} finally {
			System.setProperty("user.home", home);
		}
		String wri = new String(Files.readAllBytes(dir.resolve("rsp20.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. Redditi SP20"), wri);
		assertTrue(wri.contains("Dichiarazione relativa a: 12345678903"), wri);
		assertTrue(wri.contains("Data di fine del periodo d imposta non coerente con l anno del modello"), wri);
		assertTrue(wri.contains("31122021"), wri);
	}
}
