/*
 * Copies a bundled 73C 2020 diagnostic file into a temporary directory and runs Visual73C's main
 * on it. It then checks that the .wri report written beside it has the model title, the
 * declarant's fiscal code and the text of two diagnostics.
 */
package it.zallavo.entrate.sfe.mod73C20.diagnostica.xml;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Visual73CTest {

	@Test
	void diagnosticsOf73C2020AreListedWithThe730Descriptions(@TempDir Path dir) throws Throwable {
		Path dgn = dir.resolve("73c20.dgn");
		// The copy puts the input in the temporary directory, so the report written next to it
		// stays out of the resources.
		Files.copy(new File(getClass().getResource("/g8730/73c20_ko.dgn").toURI()).toPath(), dgn,
				StandardCopyOption.REPLACE_EXISTING);
		Visual73C.main(new String[] { dgn.toString() });
		String wri = new String(Files.readAllBytes(dir.resolve("73c20.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. 73C 2020"), wri);
		assertTrue(wri.contains("Dichiarazione relativa a: RSSMRA80A01H501X"), wri);
		assertTrue(wri.contains("Sezione sostituto compilata ma l'assistenza non e' prestata dal sostituto"), wri);
		assertTrue(wri.contains("Codice fiscale del sostituto diverso da quello del dichiarante"), wri);
	}
}
