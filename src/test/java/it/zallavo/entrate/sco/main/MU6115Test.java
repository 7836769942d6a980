package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Unico ENC 2015 (on the 2016 driver) run from its main on a supply of one declaration for the tax
 * period 2014 with quadro RC (layouts U6115_*.res shipped with the program).
 */
class MU6115Test {

	/**
	 * A fresh folder for each test, not shared by the class.
	 */
	@TempDir
	Path dir;

	List<String> controlla(String... campiC) throws Throwable {
		// The complete front page of MU6016Test, tax period 2014, ENC quadro RC box B110.
		Map<Integer, String> b = MU6016Test.frontespizio();
		b.put(62, "01012014");
		b.put(63, "31122014");
		// Drop the RF (B113) and RS (B125) boxes of the MU6016Test front page so that only RC is
		// declared.
		b.remove(113);
		b.remove(125);
		b.put(110, "1");
		Path in = dir.resolve("u6115.txt");
		Files.write(in, MU6016Test.fornitura("U6115", b, campiC).getBytes(StandardCharsets.ISO_8859_1));
		// The dcm path is given whole as the third argument.
		MU6115.main(new String[] { in.toString(), dir.resolve("u6115").toString(), dir.resolve("u6115.dcm").toString() });
		return Files.readAllLines(dir.resolve("u6115.dgn"), StandardCharsets.ISO_8859_1);
	}

	static boolean rc1Eccedente(List<String> dgn) {
		// substring(17) skips "1" and the 16-character code; then "14", error 1416 on RC001001.
		return dgn.stream().anyMatch(l -> l.startsWith("1") && l.substring(17).startsWith("141416RC00100100000001"));
	}

	@Test
	void quadroRCCoerente() throws Throwable {
		List<String> dgn = controlla("RC001001", "1000", "RC001002", "1000", "RC003001", "1000", "RC008001", "1000",
				"RC010001", "1000");
		assertTrue(dgn.get(0).startsWith("0NU611501"), dgn.get(0));
		assertEquals("9     1     1", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		// Only that a dcm was written is checked, not its record count.
		assertTrue(Files.size(dir.resolve("u6115.dcm")) > 0);
	}

	@Test
	void primaColonnaRCOltreLaSeconda() throws Throwable {
		// No RC001002: the first column's 1000 exceeds an empty second column.
		List<String> dgn = controlla("RC001001", "1000", "RC003001", "1000", "RC008001", "1000", "RC010001", "1000");
		assertTrue(rc1Eccedente(dgn), String.join("\n", dgn));
		assertEquals("9     1     0", dgn.get(dgn.size() - 1).substring(0, 13));
	}
}
