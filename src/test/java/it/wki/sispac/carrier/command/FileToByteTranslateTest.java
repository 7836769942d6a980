/*
 * Writes a small binary file, names its path in an ALL print job, runs translate-to-xml through
 * CarrierRun and checks that the Contenuto element holds the file's exact bytes in standard
 * Base64.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * translate-to-xml with a field mapped through "filetobyte" (ALL configuration): the print job
 * names a file and the XML carries its bytes.
 */
class FileToByteTranslateTest {

	@TempDir
	Path dir;

	@Test
	void fileContentGoesIntoTheXml() throws Exception {
		// Bytes 0xE2 and 0xFF are not valid UTF-8 and 0 is a control byte, so any text decoding
		// would change the Base64 and the check would fail.
		byte[] pdf = {'%', 'P', 'D', 'F', (byte) 0xE2, (byte) 0xFF, 0};
		Path doc = Files.write(dir.resolve("doc.pdf"), pdf);
		Path pj = dir.resolve("allegato.pj");
		// The path goes into the tab- and newline-separated print job unescaped, so it must
		// contain neither character.
		Files.write(pj, ("7000\tALL\n7001\tP1\n0001\t" + doc + "\n").getBytes(StandardCharsets.UTF_8));
		Path xml = dir.resolve("allegato.xml");
		String out = CarrierRun.of(dir, "<translate-to-xml><input-path>" + pj + "</input-path><output-path>" + xml
				+ "</output-path></translate-to-xml>").start();
		assertTrue(out.contains("<code>200</code>"), out);
		String written = new String(Files.readAllBytes(xml), StandardCharsets.UTF_8);
		assertTrue(written.contains("<Contenuto>" + Base64.getEncoder().encodeToString(pdf) + "</Contenuto>"), written);
	}
}
