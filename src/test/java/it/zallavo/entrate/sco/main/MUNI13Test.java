/*
 * Checks MUNI13 with the same supplies, helpers and expected diagnostics as MUNI12Test, but on the
 * UNI13 record layouts. fornitura builds the supply, and MUNI12Test.run writes it, calls
 * MUNI13.main and returns the dgn.
 */
package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.MUNI12Test.CF;
import static it.zallavo.entrate.sco.main.MUNI12Test.fornitura;
import static it.zallavo.entrate.sco.main.MUNI12Test.rnRv;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** MUNI13 (UNICO PF 2013, liquidated by the PF 2012 rules) on the supplies of MUNI12Test in the UNI13 layouts. */
class MUNI13Test {

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/**
	 * Each run writes nome.txt and its outputs under nome in the class-wide folder, so each test
	 * passes a distinct name.
	 */
	private String run(String nome, String redditoDominicale) throws Throwable {
		return MUNI12Test.run(dir, nome, fornitura("UNI13", redditoDominicale), MUNI13::main);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", null);
		assertTrue(dgn.startsWith("0NUNI1301"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// Three records of 1900 bytes each: with no quadro RA, the supply holds only records A, B
		// and Z.
		assertEquals(3 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void wrongDominicalIncomeIsReportedAndTheDeclarationRejected() throws Throwable {
		String dgn = run("ko", "900");
		// Only the diagnostic on the total of row 11 is required here; the row diagnostic that
		// MUNI12Test also checks is not asserted.
		assertTrue(dgn.contains("\n1" + CF + "161018RA01100900000001            1000             900"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		// A rejected declaration leaves no dcm at all.
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}

	@Test
	void landIncomeWithItsRnQuadroIsAccepted() throws Throwable {
		String dgn = MUNI12Test.run(dir, "rn", fornitura("UNI13", "1000", rnRv("230")), MUNI13::main);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// A net tax of 200 in RN026001, against the 230 computed, gets 1018 with both amounts on
		// the line.
		dgn = MUNI12Test.run(dir, "rnko", fornitura("UNI13", "1000", rnRv("200")), MUNI13::main);
		assertTrue(dgn.contains("\n1" + CF + "161018RN026001                     200             230"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
	}
}
