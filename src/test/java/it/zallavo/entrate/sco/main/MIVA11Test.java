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
 * MIVA11 (dichiarazione IVA 2011) on a made IVA11 supply in the layouts shipped with the program: record A,
 * the front page in record B, one record D (quadri V1, VX and, in the last test, VA), record Z.
 */
class MIVA11Test {

	private static final String CF = "RSSMRA80A01H501U";

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/** Record B with the given field numbers and values, placed by IVA11_recb.res. */
	private static String recordB(Object... numVal) throws Exception {
		// Non-comment lines of IVA11_recb.res hold the field widths in field order. A blank line
		// would make Integer.valueOf throw.
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				MIVA11Test.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/IVA11_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		// Fields 2 and 3, the tax code and the progressive, are always placed at 1 and 17.
		List<Object> posVal = new ArrayList<>(Arrays.asList(1, CF, 17, "00000001"));
		for (int i = 0; i < numVal.length; i += 2) {
			// Field n starts at the sum of the widths of fields 1..n-1. If the widths begin 1, 16,
			// 8, field 4 starts at 25. n must be at least 1.
			posVal.add(len.subList(0, (Integer) numVal[i] - 1).stream().mapToInt(Integer::intValue).sum());
			posVal.add(numVal[i + 1]);
		}
		return rec('B', posVal.toArray());
	}

	/** Runs MIVA11 on a supply of the given code with one D record of these field codes and values. */
	private String run(String nome, String codice, String... codVal) throws Throwable {
		StringBuilder d = new StringBuilder();
		for (int i = 0; i < codVal.length; i += 2)
			d.append(codVal[i]).append(String.format(codVal[i + 1].matches("\\d+") ? "%16s" : "%-16s", codVal[i + 1]));
		String s = rec('A', 15, codice, 20, "01", 22, CF, 521, "00000000")
				+ recordB(12, "ROSSI", 13, "MARIO", 15, "00743110157", 21, "M", 22, "01011980", 23, "ROMA", 24, "RM", 29, "1", 30, "1")
				+ rec('D', 1, CF, 17, "00000001", 89, d.toString()) + rec('Z', 15, "000000001", 24, "000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		// One base name serves both the .dgn and the .dcm. The distinct names per test keep
		// outputs apart in the shared folder.
		MIVA11.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", "IVA11", "V1000001", "VX", "VX003001", "100", "VX005001", "100");
		assertTrue(dgn.startsWith("0NIVA1101"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void creditNotFullyAllocatedIsReportedAndTheDeclarationRejected() throws Throwable {
		String dgn = run("ko", "IVA11", "V1000001", "VX", "VX003001", "100", "VX005001", "90");
		// VX005001 is 90 against 100 in VX003001. The report is expected on VX002001, and the
		// closing line counts no accepted declaration.
		assertTrue(dgn.contains("\n1" + CF + "163242VX00200100000001"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		// A rejected declaration leaves no .dcm.
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}

	/** The 2011 declaration refers to 2010: a VA12 year of 2011 is after it (the 2012 rules would take it). */
	@Test
	void yearAfterTheReferenceYear2010IsReported() throws Throwable {
		String dgn = run("anno", "IVA11", "V1000001", "VX", "VX003001", "100", "VX005001", "100", "VA012001", "2011",
				"VA012002", "100");
		assertTrue(dgn.contains("\n1" + CF + "163208VA01200100000001"), dgn);
	}
}
