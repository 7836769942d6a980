/*
 * Copies the cso13_ko.dgn test resource into a temporary folder and runs VisualXml on it. It then
 * checks that cso13.wri, written under the same base name, names the model, the declaration and
 * two diagnostic messages.
 */
package it.zallavo.entrate.sco.generale2012;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VisualXmlTest {

	@Test
	void diagnosticsFileIsTurnedIntoTheReadableReport(@TempDir Path dir) throws Throwable {
		Path dgn = dir.resolve("cso13.dgn");
		// The copy keeps the written listing out of the resources, since the listing lands beside
		// its input.
		Files.copy(new File(getClass().getResource("/g6a/cso13_ko.dgn").toURI()).toPath(), dgn,
				StandardCopyOption.REPLACE_EXISTING);
		VisualXml.main(new String[] { dgn.toString() });
		String wri = new String(Files.readAllBytes(dir.resolve("cso13.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. CSO 2013"), wri);
		assertTrue(wri.contains("Dichiarazione relativa a: RSSMRA80A01H501X"), wri);
		assertTrue(wri.contains(" - Codice fiscale formalmente errato"), wri);
		assertTrue(wri.contains(" - Indicare almeno un recapito"), wri);
	}
}
