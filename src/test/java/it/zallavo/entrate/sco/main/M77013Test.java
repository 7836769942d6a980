/*
 * Checks the 2013 770 ordinario and semplificato drivers of this package, and their twins in
 * zallavo.IDTE.main, on supplies built here. fornitura places the front page and any extra boxes
 * in record B, at offsets summed from the field widths in the model's _recb.res. sx writes the
 * quadro SX record. run writes the supply, calls the given main with the input and the same base
 * twice, and returns base.dgn. Ordinario runs go through run770, with record B field 73, a record
 * E and 33 for record Z; semplificato runs pass fields 75 and 81, a record D and 24.
 */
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
 * M77013 and M77S13 and their twins in zallavo.IDTE.main (770 ordinario and semplificato 2013) on made
 * 77013 / 77S13 supplies: record A, the front page in record B (77013_recb.res / 77S13_recb.res), one
 * record E (ordinario) or D (semplificato) with quadro SX, record Z.
 */
class M77013Test {

	private static final String CF = "RSSMRA80A01H501U";

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/** The supply of the given code: front page plus boxes (field, value), one variable record, record Z. */
	private static String fornitura(String codice, Object[] caselle, String recVar, int posZ) throws Exception {
		// Each line of the .res file that does not start with # is the width of one record B
		// field, in field order; a line that is not an integer after trim stops the build with
		// NumberFormatException.
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				M77013Test.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/" + codice + "_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		Object[] b = { 13, "ROSSI", 14, "MARIO", 23, "M", 24, "01011980", 25, "ROMA", 26, "RM", 27, "ROMA", 28, "RM", 29,
				"00100", 30, "H501", 31, "VIA ROMA 1", 54, "1" };
		// The extra boxes are appended after the fixed front page, so b stays a flat list of field
		// number and value pairs.
		b = Arrays.copyOf(b, b.length + caselle.length);
		System.arraycopy(caselle, 0, b, b.length - caselle.length, caselle.length);
		List<Object> posVal = new ArrayList<>(Arrays.asList(1, CF, 17, "00000001"));
		for (int i = 0; i < b.length; i += 2) {
			// Field n starts where the widths of fields 1 to n-1 end: if the first two widths were
			// 1 and 16, field 3 would land at 17, the offset the fixed pair above uses. A field
			// number greater than the number of widths plus one throws IndexOutOfBoundsException.
			posVal.add(len.subList(0, (Integer) b[i] - 1).stream().mapToInt(Integer::intValue).sum());
			posVal.add(b[i + 1]);
		}
		return rec('A', 15, codice, 20, "01", 22, CF, 521, "00000000") + rec('B', posVal.toArray()) + recVar
				+ rec('Z', 15, "000000001", posZ, "000000001");
	}

	/** Quadro SX fields with their values, right-aligned in 16. */
	private static String sx(char tipo, String... codVal) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < codVal.length; i += 2)
			s.append(codVal[i]).append(String.format("%16s", codVal[i + 1]));
		return rec(tipo, 1, CF, 17, "00000001", 89, s.toString());
	}

	private String run770(Fornitura.MainRunner main, String nome, String sx048001) throws Throwable {
		return run(main, nome, fornitura("77013", new Object[] { 73, "1" },
				sx('E', "SX047001", "1000", "SX048001", sx048001, "SX049001", sx048001), 33));
	}

	private String run(Fornitura.MainRunner main, String nome, String fornitura) throws Throwable {
		Path in = dir.resolve(nome + ".txt");
		Files.write(in, fornitura.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		// The same base serves both output paths, so the outputs are base.dgn and base.dcm.
		main.run(new String[] { in.toString(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run770(M77013::main, "ok", "50");
		assertTrue(dgn.startsWith("0N7701301"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void twinReportsInterestWithholdingOtherThanFivePercent() throws Throwable {
		// The twin is the zallavo.IDTE.main class of the same name; the distinct name ko keeps its
		// files apart from ok in the shared static folder.
		String dgn = run770(zallavo.IDTE.main.M77013::main, "ko", "60");
		assertTrue(dgn.contains("\n1" + CF + "141018SX04800100000001"), dgn);
	}

	@Test
	void semplificatoCorrectDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run(M77S13::main, "s_ok", fornitura("77S13", new Object[] { 75, "1", 81, "1" }, sx('D', "SX038001", "100"), 24));
		assertTrue(dgn.startsWith("0N77S1301"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertEquals(4 * 1900, Files.size(dir.resolve("s_ok.dcm")));
	}

	@Test
	void semplificatoTwinReportsRecoveredFamilyCreditWithoutCertifications() throws Throwable {
		String dgn = run(zallavo.IDTE.main.M77S13::main, "s_ko",
				fornitura("77S13", new Object[] { 75, "1", 81, "1" }, sx('D', "SX038001", "100", "SX038002", "100"), 24));
		// Adding SX038002 to the passing semplificato supply is what raises 6479 on that box.
		assertTrue(dgn.contains("\n1" + CF + "146479SX03800200000001"), dgn);
	}
}
