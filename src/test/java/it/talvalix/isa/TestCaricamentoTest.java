/*
 * Runs TestCaricamento.main against a copy of the sample esito document placed where main reads
 * it, capturing standard output to see what main printed.
 */
package it.talvalix.isa;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class TestCaricamentoTest {

	@Test
	void mainLoadsTheEsitoDocumentAtItsFixedPath() throws Exception {
		// "c:/esito_output.xml" is a relative path here: the folder "c:" in the working directory
		Path dir = Paths.get("c:");
		// Records whether the folder is new, so cleanup removes only what the test created.
		boolean creata = !Files.exists(dir);
		Path file = dir.resolve("esito_output.xml");
		Files.createDirectories(dir);
		Files.copy(Paths.get("src/test/resources/isa/esito_output.xml"), file);
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush, so everything main prints is in buf when it is read.
		System.setOut(new PrintStream(buf, true));
		try {
			TestCaricamento.main(new String[0]);
		} finally {
			System.setOut(old);
			Files.delete(file);
			if (creata) {
				Files.delete(dir);
			}
		}
		// main is expected to print a loaded EsitoOutputBean whose text begins with the class name
		// and "@". On failure the message shows what was printed.
		assertTrue(buf.toString().startsWith(EsitoOutputBean.class.getName() + "@"), buf.toString());
	}
}
