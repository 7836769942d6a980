/*
 * Runs the 770 ordinario 2011 checker from zallavo.IDTE.main on a four-record supply built with
 * Fornitura.rec and the record B and variable-record helpers of M77S11Test. Between the tests,
 * only the withholding value in quadro SX changes. The run writes the supply as ISO-8859-1, uses
 * one base path for both outputs and reads base.dgn back. The dcm is written only when the
 * declaration passes.
 */
package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.M77S11Test.CF;
import static it.zallavo.entrate.sco.main.Fornitura.rec;
import static it.zallavo.entrate.sco.main.M77S11Test.recordB;
import static it.zallavo.entrate.sco.main.M77S11Test.recordVar;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The 770 ordinario 2011 through its zallavo.IDTE.main start, on a made supply in the 77011 layouts
 * shipped with the program: record A, the front page in record B, one record E with quadro SX, record Z.
 */
class M77011Test {

	/**
	 * Static, so both tests share one folder and stay apart only through the names ok and ko.
	 */
	@TempDir
	static Path dir;

	private String run(String nome, String sx048001) throws Throwable {
		// SX048001 and SX049001 get the same value, so the tests differ only in that value; record
		// B adds field 73, and Z carries 000000001 at offsets 15 and 33.
		String s = rec('A', 15, "77011", 20, "01", 22, CF, 521, "00000000") + recordB("77011", 73, "1")
				+ recordVar('E', "SX047001", "1000", "SX048001", sx048001, "SX049001", sx048001)
				+ rec('Z', 15, "000000001", 33, "000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		zallavo.IDTE.main.M77011.main(new String[] { in.getPath(), base, base });
		String dgn = new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.startsWith("0N77011"), dgn);
		return dgn;
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", "50");
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// The dcm holds the four records A, B, E and Z at 1900 bytes each, 7600 in all.
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void interestWithholdingOtherThanFivePercentIsReported() throws Throwable {
		String dgn = run("ko", "60");
		assertTrue(dgn.contains("\n1" + CF + "141018SX04800100000001"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}
}
