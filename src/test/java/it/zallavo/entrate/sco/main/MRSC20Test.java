/*
 * Runs the MRSC20 main on an accepted supply and on one without quadro RS, then reads the .dgn it
 * writes beside out.txt. The diagnostic found by ricaviNonIndicati must be absent from the first
 * run and present in the second.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Redditi SC 2020 run from its main on a supply of two declarations with a representative (record layouts and control
 * tables made for the test, under dic/resources/v4).
 */
class MRSC20Test {

	@TempDir
	Path dir;

	private List<String> run(String resource) throws Throwable {
		Path in = dir.resolve(resource);
		try (InputStream is = getClass().getResourceAsStream(resource)) {
			Files.copy(is, in);
		}
		MRSC20.main(new String[] { in.toString(), dir.resolve("out.txt").toString() });
		return Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
	}

	private static boolean ricaviNonIndicati(List<String> dgn) {
		// Matches only diagnostic lines, which start with "1", whose text from character 17 begins
		// with the whole fixed string, so both code 5622 and field RS107001 must be there.
		return dgn.stream().anyMatch(r -> r.startsWith("1") && r.substring(17).startsWith("145622RS10700100000001"));
	}

	@Test
	void controllaLaDichiarazioneConIlQuadroRS() throws Throwable {
		List<String> dgn = run("rsc20_ok.txt");
		assertTrue(dgn.get(0).startsWith("0NRSC20"), dgn.get(0));
		// Both declarations were read and both accepted.
		assertEquals("9     2     2", dgn.get(dgn.size() - 1).substring(0, 13));
		assertFalse(ricaviNonIndicati(dgn), String.join("\n", dgn));
	}

	@Test
	void senzaQuadroRSIRicaviRS107VannoIndicati() throws Throwable {
		assertTrue(ricaviNonIndicati(run("rsc20_err.txt")));
	}
}
