package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.rec;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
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
 * MIVA13 (dichiarazione IVA 2013) and its twin zallavo.IDTE.main.MIVA13 on a made IVA13 supply in the layouts
 * shipped with the program: record A, the front page in record B, one record D (quadri V1 and VX), record Z.
 */
class MIVA13Test {

	private static final String CF = "RSSMRA80A01H501U";

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/** Record B with the given field numbers and values, placed by IVA13_recb.res. */
	private static String recordB(Object... numVal) throws Exception {
		// Non-comment lines of IVA13_recb.res hold the field widths in field order. A blank line
		// would make Integer.valueOf throw.
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				MIVA13Test.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/IVA13_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		List<Object> posVal = new ArrayList<>(Arrays.asList(1, CF, 17, "00000001"));
		for (int i = 0; i < numVal.length; i += 2) {
			// Field n starts at the sum of the widths of fields 1..n-1. The start of field 2 is
			// the width of field 1.
			posVal.add(len.subList(0, (Integer) numVal[i] - 1).stream().mapToInt(Integer::intValue).sum());
			posVal.add(numVal[i + 1]);
		}
		return rec('B', posVal.toArray());
	}

	/** Runs the main on an IVA13 supply with one D record of these field codes and values. */
	private String run(Fornitura.MainRunner main, String nome, String... codVal) throws Throwable {
		StringBuilder d = new StringBuilder();
		for (int i = 0; i < codVal.length; i += 2)
			d.append(codVal[i]).append(String.format(codVal[i + 1].matches("\\d+") ? "%16s" : "%-16s", codVal[i + 1]));
		String s = rec('A', 15, "IVA13", 20, "01", 22, CF, 521, "00000000")
				+ recordB(12, "ROSSI", 13, "MARIO", 15, "00743110157", 21, "M", 22, "01011980", 23, "ROMA", 24, "RM", 29, "1", 30, "1")
				+ rec('D', 1, CF, 17, "00000001", 89, d.toString()) + rec('Z', 15, "000000001", 24, "000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		// Any main with the MIVA13 signature runs the same supply, so both classes are checked on
		// identical input.
		main.run(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run(MIVA13::main, "ok", "V1000001", "VX", "VX003001", "100", "VX005001", "100");
		assertTrue(dgn.startsWith("0NIVA1301"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void twinRejectsTheCreditNotFullyAllocated() throws Throwable {
		// The twin gets the "ko" names, so its files do not clash with the "ok" run in the shared
		// folder.
		String dgn = run(zallavo.IDTE.main.MIVA13::main, "ko", "V1000001", "VX", "VX003001", "100", "VX005001", "90");
		assertTrue(dgn.contains("\n1" + CF + "163242VX00200100000001"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}
}
