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
 * Redditi ENC 2021 run from its main on supplies of two declarations with a representative (the
 * 2020 ENC model and liquidator on the RNC21 tables).
 */
class MRNC21Test {

	/** One folder for the class: the .dcm signing keeps the folder of its first run in a static. */
	@TempDir
	static Path dir;

	private List<String> run(String resource) throws Throwable {
		// The static folder is shared by every test of the class, so copia must overwrite and
		// every run writes the same out.* names.
		MRNC21.main(new String[] { MRSC21Test.copia(dir, resource).toString(), dir.resolve("out.txt").toString(),
				dir.resolve("out.dcm").toString() });
		return Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
	}

	@Test
	void accettaLeDueDichiarazioni() throws Throwable {
		List<String> dgn = run("rnc21_ok.txt");
		assertTrue(dgn.get(0).startsWith("0NRNC21"), dgn.get(0));
		assertEquals("9     2     2", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		// Both declarations accepted give four 1900-byte records; with one discarded, as below,
		// there are three.
		assertEquals(4 * 1900, Files.size(dir.resolve("out.dcm")));
	}

	@Test
	void dataDiNascitaErrataAvvisaCodiceFiscaleMancanteScarta() throws Throwable {
		List<String> dgn = run("rnc21_err.txt");
		// the representative's birth date 31022001 (B187) is only a warning; without his tax code
		// (B181) the second declaration is discarded
		assertTrue(dgn.stream().anyMatch(r -> r.startsWith("112345678903     041384XXX87")), String.join("\n", dgn));
		// The 11-digit tax code is padded with spaces to 16, then come level 16 and code 1016.
		assertTrue(dgn.stream().anyMatch(r -> r.startsWith("101234567897     161016XXX81")), String.join("\n", dgn));
		assertEquals(3 * 1900, Files.size(dir.resolve("out.dcm")));
	}

	@Test
	void listingDescribesThePeriodStartNotBeforeItsEnd() throws Throwable {
		// the first declaration's period dates B62 and B63 swapped: 1361
		Path in = MRSC21Test.copia(dir, "rnc21_ok.txt");
		String s = new String(Files.readAllBytes(in), StandardCharsets.ISO_8859_1);
		// indexOf finds the first occurrence, so only the first declaration's dates are swapped.
		// 16 is the length of the two 8-digit dates; a missing match gives -1 and substring
		// throws.
		int b = s.indexOf("01012020" + "31122020");
		Files.write(in, (s.substring(0, b) + "31122020" + "01012020" + s.substring(b + 16)).getBytes(StandardCharsets.ISO_8859_1));
		// The inv.* names keep this run apart from the out.* files of the other tests in the
		// shared folder.
		ExecRNC21.main(new String[] { in.toString(), dir.resolve("inv.txt").toString(), dir.resolve("inv.dcm").toString() });
		String wri = new String(Files.readAllBytes(dir.resolve("inv.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Data di inizio del periodo d'imposta non precedente alla data di fine"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
