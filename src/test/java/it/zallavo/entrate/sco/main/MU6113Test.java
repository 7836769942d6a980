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
 * MU6113 (UNICO ENC 2013) on a made U6113 supply in the layouts shipped with the program: the front page with the
 * 2012 period and the RAI fee box B69, one record C (quadro RA or RF).
 */
class MU6113Test {

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/** Runs MU6113 with the box of the quadro given (RA = B108, RF = B113) marked. */
	private String run(String nome, int casellaQuadro, String recordC) throws Throwable {
		// Room for four (box, value) pairs after the front page.
		Object[] b = Arrays.copyOf(FRONTESPIZIO, FRONTESPIZIO.length + 8);
		// Period 2012 in B62 and B63; the quadro box comes last so the caller picks RA or RF.
		Object[] anno = { 62, "01012012", 63, "31122012", 69, "3", casellaQuadro, "1" };
		System.arraycopy(anno, 0, b, FRONTESPIZIO.length, anno.length);
		String s = rec('A', 15, "U6113", 20, "01", 22, "RSSMRA80A01H501U", 521, "00000000") + recordB("U6113", b)
				+ recordC + rec('Z', 87, "000000001000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		// The same base goes to both outputs; the dgn is read back from it below.
		MU6113.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", 108, recordC("RA001001", "1000", "RA001002", "1", "RA001004", "365", "RA001005", "100",
				"RA001009", "1000", "RA052009", "1000"));
		assertTrue(dgn.startsWith("0NU611301"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// A, B, C and Z, 1900 bytes each.
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	/** Quadro RF: rows 3 and 4 exclude each other (5202, blocking). */
	@Test
	void rows3And4OfRFTogetherAreReportedAndTheDeclarationRejected() throws Throwable {
		String dgn = run("ko", 113, recordC("RF003001", "1", "RF004001", "1"));
		// "16", error 5202 on RF003001, then the module number.
		assertTrue(dgn.contains("\n1" + CF + "165202RF00300100000001"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		// Rejected declarations produce no dcm file.
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}
}
