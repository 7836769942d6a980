package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.rec;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * M77013 and its twin zallavo.IDTE.main.M77013 (770 ordinario 2013) on a made 77013 supply: record A, the
 * front page in record B (77013_recb.res), one record E with quadro SX, record Z.
 */
class M77013Test {

	private static final String CF = "RSSMRA80A01H501U";

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	private static String fornitura(String sx048001) throws Exception {
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				M77013Test.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/77013_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		Object[] b = { 13, "ROSSI", 14, "MARIO", 23, "M", 24, "01011980", 25, "ROMA", 26, "RM", 27, "ROMA", 28, "RM", 29,
				"00100", 30, "H501", 31, "VIA ROMA 1", 54, "1", 73, "1" };
		List<Object> posVal = new ArrayList<>(Arrays.asList(1, CF, 17, "00000001"));
		for (int i = 0; i < b.length; i += 2) {
			posVal.add(len.subList(0, (Integer) b[i] - 1).stream().mapToInt(Integer::intValue).sum());
			posVal.add(b[i + 1]);
		}
		String sx = "SX047001" + String.format("%16s", "1000") + "SX048001" + String.format("%16s", sx048001) + "SX049001"
				+ String.format("%16s", sx048001);
		return rec('A', 15, "77013", 20, "01", 22, CF, 521, "00000000") + rec('B', posVal.toArray())
				+ rec('E', 1, CF, 17, "00000001", 89, sx) + rec('Z', 15, "000000001", 33, "000000001");
	}

	private String run(Fornitura.MainRunner main, String nome, String sx048001) throws Throwable {
		Path in = dir.resolve(nome + ".txt");
		Files.write(in, fornitura(sx048001).getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		main.run(new String[] { in.toString(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run(M77013::main, "ok", "50");
		assertTrue(dgn.startsWith("0N7701301"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void twinReportsInterestWithholdingOtherThanFivePercent() throws Throwable {
		String dgn = run(zallavo.IDTE.main.M77013::main, "ko", "60");
		assertTrue(dgn.contains("\n1" + CF + "141018SX04800100000001"), dgn);
	}
}
