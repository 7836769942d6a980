package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Redditi SC 2019 run from its main on a supply of two declarations with a representative (record layouts and control
 * tables made for the test, under dic/resources/v4).
 */
class MRSC19Test {

	@TempDir
	Path dir;

	@Test
	void controllaLaDichiarazione2019() throws Throwable {
		Path in = dir.resolve("rsc19.txt");
		try (InputStream is = getClass().getResourceAsStream("rsc19.txt")) {
			Files.copy(is, in);
		}
		MRSC19.main(new String[] { in.toString(), dir.resolve("out.txt").toString() });
		List<String> dgn = Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
		// The header line names the model, RSC19, after its leading 0 and one letter.
		assertTrue(dgn.get(0).startsWith("0NRSC19"), dgn.get(0));
		// Closing record: two declarations read, two accepted.
		assertEquals("9     2     2", dgn.get(dgn.size() - 1).substring(0, 13));
		// both declarations, with their representative (tax code B181, birth date B187), are accepted
		assertTrue(dgn.stream().noneMatch(r -> r.startsWith("1")), String.join("\n", dgn));
	}
}
