package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Unico ENC 2016 run from its main on a supply of one declaration with quadro RC (record layouts
 * U6116_*.res shipped with the program): the first line of RC may not exceed its second column.
 */
class MU6116Test {

	@TempDir
	Path dir;

	List<String> controlla(String... campiC) throws Throwable {
		Path in = dir.resolve("u6116.txt");
		Files.write(in, MU6016Test.fornitura("U6116", MU6016Test.periodo2015(), campiC).getBytes(StandardCharsets.ISO_8859_1));
		MU6116.main(new String[] { in.toString(), dir.resolve("u6116").toString() });
		return Files.readAllLines(dir.resolve("u6116.dgn"), StandardCharsets.ISO_8859_1);
	}

	static boolean rc1Eccedente(List<String> dgn) {
		return dgn.stream().anyMatch(l -> l.startsWith("1") && l.substring(17).startsWith("141416RC00100100000001"));
	}

	@Test
	void quadroRCCoerente() throws Throwable {
		List<String> dgn = controlla("RC001001", "1000", "RC001002", "1000");
		assertTrue(dgn.get(0).startsWith("0NU611601"), dgn.get(0));
		assertEquals("9     1", dgn.get(dgn.size() - 1).substring(0, 7));
		assertFalse(rc1Eccedente(dgn), String.join("\n", dgn));
	}

	@Test
	void primaColonnaRCOltreLaSeconda() throws Throwable {
		assertTrue(rc1Eccedente(controlla("RC001001", "1000")));
	}
}
