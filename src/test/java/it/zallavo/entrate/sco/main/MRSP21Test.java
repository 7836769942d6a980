package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Redditi SP 2021 run from its main on supplies of two declarations with a representative (the
 * 2020 SP liquidator on the RSP21 tables).
 */
class MRSP21Test {

	/** One folder for the class: the .dcm signing keeps the folder of its first run in a static. */
	@TempDir
	static Path dir;

	private List<String> run(String resource) throws Throwable {
		MRSP21.main(new String[] { MRSC21Test.copia(dir, resource).toString(), dir.resolve("out.txt").toString(),
				dir.resolve("out.dcm").toString() });
		return Files.readAllLines(dir.resolve("out.dgn"), StandardCharsets.ISO_8859_1);
	}

	@Test
	void accettaLeDueDichiarazioni() throws Throwable {
		List<String> dgn = run("rsp21_ok.txt");
		assertTrue(dgn.get(0).startsWith("0NRSP21"), dgn.get(0));
		assertEquals("9     2     2", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		// Both accepted gives four 1900-byte records.
		assertEquals(4 * 1900, Files.size(dir.resolve("out.dcm")));
	}

	@Test
	void dataB60SenzaSituazione4o7Scarta() throws Throwable {
		// B60 (a date of the period) is allowed only with situation B66 4 or 7
		List<String> dgn = run("rsp21_err.txt");
		// The second declaration's 11-digit code is padded to 16, then come level 16 and code 5208
		// on B60.
		assertTrue(dgn.stream().anyMatch(r -> r.startsWith("101234567897     165208XXB60")), String.join("\n", dgn));
		// The discarded declaration takes one 1900-byte record off the four.
		assertEquals(3 * 1900, Files.size(dir.resolve("out.dcm")));
	}
}
