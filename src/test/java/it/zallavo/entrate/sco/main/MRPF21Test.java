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
 * Redditi PF 2021 run from its main (the 2021 PF liquidator, its front page the 2020 one) on a
 * supply of two declarations, the second with a declarant's tax code whose check character is
 * wrong.
 */
class MRPF21Test {

	@TempDir
	Path dir;

	@Test
	void codiceFiscaleDelDichiaranteErrato() throws Throwable {
		MRPF21.main(new String[] { MRSC21Test.copia(dir, "rpf21_err.txt").toString(), dir.resolve("out.txt").toString() });
		List<String> dgn = Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.get(0).startsWith("0NRPF21"), dgn.get(0));
		assertTrue(dgn.stream().anyMatch(r -> r.startsWith("1VRDGPP70A01F205X161013XXB02")), String.join("\n", dgn));
		assertFalse(dgn.stream().anyMatch(r -> r.startsWith("1RSSMRA80A01H501U161013XXB02")), String.join("\n", dgn));
		assertEquals("9     2", dgn.get(dgn.size() - 1).substring(0, 7));
	}
}
