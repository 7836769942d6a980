package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.rec;
import static it.zallavo.entrate.sco.main.MU5011Test.recordC;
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
 * MUNI11 (UNICO PF 2011) on a made UNI11 supply in the layouts shipped with the program: record A, the
 * front page of a resident person in record B (personal data, marital status, tax domicile in Roma, no choice for
 * the 8 and 5 per mille, signature), record Z.
 */
class MUNI11Test {

	/**
	 * Not the code of MU5011Test: record C is built with that one and rewritten to this one in
	 * run.
	 */
	private static final String CF = "RSSMRA80A01H501U";

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/**
	 * Turns field numbers into positions: a field starts at the sum of the widths of the fields
	 * before it, counting from 0 with the record type at 0. With widths 1, 16 and 8 for type, code
	 * and module, field 4 starts at 25.
	 */
	private static String recordB(Object... numVal) throws Exception {
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				MUNI11Test.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/UNI11_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				// Lines starting with "#" in the layout are not widths.
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		// Code at 1 and module number at 17 are given as positions, not field numbers.
		List<Object> posVal = new ArrayList<>(Arrays.asList(1, CF, 17, "00000001"));
		for (int i = 0; i < numVal.length; i += 2) {
			posVal.add(len.subList(0, (Integer) numVal[i] - 1).stream().mapToInt(Integer::intValue).sum());
			posVal.add(numVal[i + 1]);
		}
		return rec('B', posVal.toArray());
	}

	/** Runs MUNI11 on the front page plus the extra record B fields, with the record C given (or none). */
	private String run(String nome, String recordC, Object... extra) throws Throwable {
		// (field number, value) pairs of the front page; extra pairs are appended after them.
		Object[] fp = { 25, "ROSSI", 26, "MARIO", 27, "M", 28, "01011980", 29, "ROMA", 30, "RM", 36, "1", 49, "ROMA", 50, "RM",
				51, "H501", 88, "1", 159, "1", 193, "1" };
		Object[] b = Arrays.copyOf(fp, fp.length + extra.length);
		System.arraycopy(extra, 0, b, fp.length, extra.length);
		// Without a record C the Z record gets the shorter count; with one, record C takes this
		// class's code.
		String s = rec('A', 15, "UNI11", 20, "01", 22, CF, 521, "00000000") + recordB(b)
				+ (recordC == null ? rec('Z', 87, "000000001") : recordC.replace(MU5011Test.CF, CF) + rec('Z', 87, "000000001000000001"));
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		MUNI11.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", null);
		assertTrue(dgn.startsWith("0NUNI1101"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// Three records of 1900 bytes: A, B and Z, no C.
		assertEquals(3 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	/** A 5 per mille choice signed (B184) together with the "no choice" box (B193): 1424, declaration rejected. */
	@Test
	void choiceTogetherWithNoChoiceIsReportedAndTheDeclarationRejected() throws Throwable {
		String dgn = run("ko", null, 184, "1");
		// After "1" and the code: "16", error 1424.
		assertTrue(dgn.contains("\n1" + CF + "161424XXX93"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}

	/**
	 * Quadro FA (boxes B9, B132): two children resident abroad declared (FA008001) but no child row: 4543, blocking.
	 * The child rows are counted by liquidatori2011.FamiliariAcarico.
	 */
	@Test
	void moreChildrenAbroadThanChildRowsIsReported() throws Throwable {
		String dgn = run("fa", recordC("FA008001", "2"), 9, "1", 132, "1");
		// The declared count 2 follows the field, right-aligned.
		assertTrue(dgn.contains("\n1" + CF + "164543FA00800100000001               2"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
	}
}
