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
 * MU6012 (UNICO SC 2012) on a made U6012 supply in the layouts shipped with the program: the front page
 * with the 2012 period and the RAI fee box B69, quadro RS box B125, one record C with quadro RS.
 */
class MU6012Test {

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	private String run(String nome, String rs079001) throws Throwable {
		// Eight more slots, for the four pairs of anno.
		Object[] b = Arrays.copyOf(FRONTESPIZIO, FRONTESPIZIO.length + 8);
		// These come after FRONTESPIZIO's own 62 and 63 in the list passed to rec. B69 is 3, and
		// only the RS box B125 is set.
		Object[] anno = { 62, "01012011", 63, "31122011", 69, "3", 125, "1" };
		System.arraycopy(anno, 0, b, FRONTESPIZIO.length, anno.length);
		String s = rec('A', 15, "U6012", 20, "01", 22, "RSSMRA80A01H501U", 521, "00000000") + recordB("U6012", b)
				+ recordC("RS079001", rs079001, "RS079002", "100", "RS110001", "1")
				+ rec('Z', 87, "000000001000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		MU6012.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		// Column 1 at 200 stays above the fixed column 2 of 100.
		String dgn = run("ok", "200");
		assertTrue(dgn.startsWith("0NU601201"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	/** RS79 column 2 may not exceed column 1: 4501, declaration rejected. */
	@Test
	void column2OfRS79AboveColumn1IsReportedAndTheDeclarationRejected() throws Throwable {
		String dgn = run("ko", "50");
		// Column 2 is fixed at 100, so 50 in column 1 gives 4501, showing 100 then 50.
		assertTrue(dgn.contains("\n1" + CF + "144501RS07900200000001             100              50"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}
}
