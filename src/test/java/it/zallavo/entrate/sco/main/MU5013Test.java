package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.rec;
import static it.zallavo.entrate.sco.main.MU5011Test.CF;
import static it.zallavo.entrate.sco.main.MU5011Test.FRONTESPIZIO;
import static it.zallavo.entrate.sco.main.MU5011Test.recordB;
import static it.zallavo.entrate.sco.main.MU5011Test.recordC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MU5013 (UNICO SP 2013, liquidated by the SP 2012 rules) on a made U5013 supply in the layouts shipped with
 * the program: the 2011 front page with the 2013 period and the RAI fee box B69, quadro RA (one land row and its total) and quadro RN.
 */
class MU5013Test {

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/**
	 * Quadri RA (one land row with the dominical income given, and its total) and RN, with RAI box
	 * 3.
	 */
	private String run(String nome, String redditoDominicale) throws Throwable {
		return run(nome, "3", false, "RA001001", "1000", "RA001002", "1", "RA001004", "365", "RA001005", "100", "RA001009",
				redditoDominicale, "RA052009", "1000", "RN004001", "1000");
	}

	/** The front page with the RAI fee box and the quadro box (RA = B108 with RN = B120, or RS = B125), one record C. */
	private String run(String nome, String casellaRAI, boolean quadroRS, String... recordC) throws Throwable {
		// Ten more slots, for the five pairs of anno.
		Object[] b = Arrays.copyOf(FRONTESPIZIO, FRONTESPIZIO.length + 10);
		// In the RS case the RN box B120 is 0, so quadro RS is declared alone. These pairs reach
		// rec after FRONTESPIZIO's own 62 and 63.
		Object[] anno = { 62, "01012012", 63, "31122012", 69, casellaRAI, quadroRS ? 125 : 108, "1", 120, quadroRS ? "0" : "1" };
		System.arraycopy(anno, 0, b, FRONTESPIZIO.length, anno.length);
		String s = rec('A', 15, "U5013", 20, "01", 22, "RSSMRA80A01H501U", 521, "00000000") + recordB("U5013", b)
				+ recordC(recordC) + rec('Z', 87, "000000001000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		MU5013.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", "1000");
		assertTrue(dgn.startsWith("0NU501301"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	/** 900 of dominical income where the row gives 1000: 1018 on the row (14) and on the total (16). */
	@Test
	void wrongDominicalIncomeIsReportedAndTheDeclarationRejected() throws Throwable {
		String dgn = run("ko", "900");
		// The row reports the declared 900 against the expected 1000.
		assertTrue(dgn.contains("\n1" + CF + "141018RA00100900000001             900            1000"), dgn);
		// The total reports its 1000 against the 900 summed from the row.
		assertTrue(dgn.contains("\n1" + CF + "161018RA05200900000001            1000             900"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}

	/** The RAI fee box 1 with its row RS46 (columns 2-6): the 2013 controls take the row, as the 2012 ones. */
	@Test
	void raiFeeBox1WithItsRowIsAccepted() throws Throwable {
		// No column 8 here; box 1 does not ask for it.
		String dgn = run("rai1", "1", true, "RS046001", "1", "RS046002", "1", "RS046003", "1", "RS046004", "1", "RS046005", "1",
				"RS046006", "1");
		assertTrue(dgn.contains("\n9     1     1"), dgn);
	}
}
