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
 * supply of two declarations with a representative; in the second supply the second declarant's
 * tax code has a wrong check character.
 */
class MRPF21Test {

	@TempDir
	Path dir;

	private List<String> run(String resource) throws Throwable {
		MRPF21.main(new String[] { MRSC21Test.copia(dir, resource).toString(), dir.resolve("out.txt").toString(),
				dir.resolve("out.dcm").toString() });
		return Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
	}

	@Test
	void accettaDueDichiarazioniConRappresentante() throws Throwable {
		List<String> dgn = run("rpf21_ok.txt");
		assertTrue(dgn.get(0).startsWith("0NRPF21"), dgn.get(0));
		assertEquals("9     2     2", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		String dcm = new String(Files.readAllBytes(dir.resolve("out.dcm")), StandardCharsets.ISO_8859_1);
		// ISO-8859-1 gives one char per byte, so the length is the byte size: four 1900-byte
		// records, two of them the declarants' B records.
		assertEquals(4 * 1900, dcm.length());
		assertTrue(dcm.contains("BRSSMRA80A01H501U") && dcm.contains("BVRDLGU75B12F205B"));
	}

	@Test
	void codiceFiscaleDelDichiaranteErrato() throws Throwable {
		List<String> dgn = run("rpf21_err.txt");
		// The declarant's code ends in X instead of B, which raises level 16 and code 1013 on B02.
		assertTrue(dgn.stream().anyMatch(r -> r.startsWith("1VRDLGU75B12F205X161013XXB02")), String.join("\n", dgn));
		assertFalse(dgn.stream().anyMatch(r -> r.startsWith("1RSSMRA80A01H501U")), String.join("\n", dgn));
		// Two declarations read, one accepted: only the one with the wrong code is discarded.
		assertEquals("9     2     1", dgn.get(dgn.size() - 1).substring(0, 13));
	}
}
