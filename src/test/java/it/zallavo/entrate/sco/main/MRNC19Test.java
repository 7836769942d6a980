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
 * Redditi ENC 2019 run from its main on a supply of two declarations with a representative for the 2018 tax period; the
 * same declaration with the period ending in 2019 is not coherent with the 2019 model.
 */
class MRNC19Test {

	@TempDir
	Path dir;

	/**
	 * Every occurrence of the 2018 period, 01012018 then 31122018, is replaced in both
	 * declarations. ISO-8859-1 maps each byte to one char, so the 1900-byte records keep their
	 * length.
	 */
	private List<String> run(String periodo) throws Throwable {
		Path in = dir.resolve("rnc19.txt");
		try (InputStream is = getClass().getResourceAsStream("rnc19.txt")) {
			String s = new String(is.readAllBytes(), StandardCharsets.ISO_8859_1);
			Files.write(in, s.replace("0101201831122018", periodo).getBytes(StandardCharsets.ISO_8859_1));
		}
		MRNC19.main(new String[] { in.toString(), dir.resolve("out.txt").toString() });
		return Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
	}

	private static boolean segnala1367SuB63(List<String> dgn) {
		// After the '1' and the 16-char tax code come level 16, code 1367 and field XXB63.
		return dgn.stream().anyMatch(r -> r.startsWith("1") && r.substring(17).startsWith("161367XXB63"));
	}

	@Test
	void periodoDiImpostaEAnnoDelModello() throws Throwable {
		List<String> dgn = run("0101201831122018");
		assertTrue(dgn.get(0).startsWith("0NRNC19"), dgn.get(0));
		assertEquals("9     2     2", dgn.get(dgn.size() - 1).substring(0, 13));
		assertFalse(segnala1367SuB63(dgn), String.join("\n", dgn));

		assertTrue(segnala1367SuB63(run("0101201831122019")));
	}
}
