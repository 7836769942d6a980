package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.CF;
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
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The 730/2011 on a made supply in the 73011 layouts shipped with the program: record A, the front
 * page in record B (declarant, fiscal domicile in Rome, withholding agent that gave the
 * assistance), record Z.
 */
class M73011Test {

	/**
	 * Static, so every test of the class writes into one folder; each test therefore uses its own
	 * file name (ok, ko, m, caf, noord).
	 */
	@TempDir
	static Path dir;

	/** Record B with the given field number/value pairs, placed by the widths of 73011_recb.res. */
	private static String recordB(Object... numVal) throws Exception {
		// Widths of the record B fields, one per non-comment line of the layout. A blank or
		// non-numeric line throws NumberFormatException, and a missing resource throws
		// NullPointerException from the reader.
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				M73011Test.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/73011_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		// The declarant code and the progressive 00000001 open every record B; the field pairs are
		// added after them.
		List<Object> posVal = new ArrayList<>(List.of(1, CF, 17, "00000001"));
		for (int i = 0; i < numVal.length; i += 2) {
			// Field n goes at the sum of the first n-1 widths: widths 16, 8, 1 give 25 for field
			// 4. Field 1 gives 0, and a number past the list throws. Arguments must come as pairs
			// with Integer field numbers.
			posVal.add(len.subList(0, (Integer) numVal[i] - 1).stream().mapToInt(Integer::intValue).sum());
			posVal.add(numVal[i + 1]);
		}
		return rec('B', posVal.toArray());
	}

	/** Record B of the declarant assisted by the withholding agent, with the declarant box given. */
	private static String recordBDichiarante(String casellaDichiarante) throws Exception {
		return recordB(9, casellaDichiarante, 18, "ROSSI", 19, "MARIO", 20, "M", 21, "01011980", 22, "ROMA", 28, "ROMA", 29, "RM",
				30, "H501", 59, "01234567890", 62, "SOSTITUTO SPA", 63, "ROMA", 64, "RM", 66, "VIA ROMA 1", 131, "1", 161,
				"15052011", 162, "1", 163, "01234567890");
	}

	private String run(String nome, String casellaDichiarante) throws Throwable {
		// There is no record M, so record Z counts zero of them.
		return run(nome, casellaDichiarante, "", "000000000");
	}

	private String run(String nome, String casellaDichiarante, String recordM, String numeroRecordM) throws Throwable {
		return run(nome, rec('A', 15, "73011", 20, "01", 22, CF, 521, "00000000"), recordBDichiarante(casellaDichiarante),
				recordM, numeroRecordM);
	}

	private String run(String nome, String recordA, String recordB, String recordM, String numeroRecordM) throws Throwable {
		// Z42 must equal the number of records M passed in, and Z15 the number of declarations
		// (two in the out-of-order test).
		String s = recordA + recordB + recordM + rec('Z', 15, "000000001", 24, "000000000", 33, "000000000", 42, numeroRecordM);
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		M73011.main(new String[] { in.getPath(), base, base });
		String dgn = new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
		// Every output opens with this header, so an empty or foreign dgn fails here before the
		// other checks.
		assertTrue(dgn.startsWith("0N73011"), dgn);
		return dgn;
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", "1");
		assertFalse(dgn.contains("\n1"), dgn);
		// Totals line: one declaration read, one accepted.
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// Three records of 1900 characters: A, B and Z.
		assertEquals(3 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void declarantBoxNotTickedIsBlocking() throws Throwable {
		String dgn = run("ko", "0");
		// The diagnostic line is the code, level 16, error 1012, then field B09, the declarant
		// box.
		assertTrue(dgn.contains("\n1" + CF + "161012XXB09"), dgn);
		assertTrue(dgn.contains("\n9     1     0     0     0     0     0     1"), dgn);
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}

	/** The 730-4 (record M) is for agents that receive it: with the agent giving the assistance it is refused. */
	@Test
	void recordMWithAssistanceByTheWithholdingAgentIsBlocking() throws Throwable {
		String dgn = run("m", "1", rec('M', 1, CF), "000000001");
		// Level 16, error 2664: record M refused when the withholding agent gave the assistance.
		assertTrue(dgn.contains("\n1" + CF + "162664"), dgn);
		assertFalse(dir.resolve("m.dcm").toFile().exists());
	}

	/** A CAF (supplier type 03) gave the assistance: its 11-digit code in B164 is the supplier's of record A. */
	@Test
	void declarationAssistedByACafIsAccepted() throws Throwable {
		String caf = "01234567897";
		// B162 is 2 here, against 1 in recordBDichiarante. B163 is left out, and B164 repeats the
		// code written at A22.
		String dgn = run("caf", rec('A', 15, "73011", 20, "03", 22, caf, 521, "00000000"), recordB(9, "1", 18, "ROSSI", 19, "MARIO",
				20, "M", 21, "01011980", 22, "ROMA", 28, "ROMA", 29, "RM", 30, "H501", 59, "01234567890", 62, "SOSTITUTO SPA", 63,
				"ROMA", 64, "RM", 66, "VIA ROMA 1", 45, "1", 56, "1", 131, "1", 161, "15052011", 162, "2", 164, caf, 167, CF), "",
				"000000000");
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
	}

	/** The 730-4 records of a declaration out of order stay with it: the next declaration is checked and written alone. */
	@Test
	void recordsMOfADeclarationOutOfOrderDoNotGoToTheNextOne() throws Throwable {
		String b = recordBDichiarante("1");
		// Records M with progressives 2 then 1 come after the first record B. Record Z counts two
		// declarations and two records M.
		String s = rec('A', 15, "73011", 20, "01", 22, CF, 521, "00000000") + b + rec('M', 1, CF, 17, "00000002")
				+ rec('M', 1, CF, 17, "00000001") + b
				+ rec('Z', 15, "000000002", 24, "000000000", 33, "000000000", 42, "000000002");
		File in = dir.resolve("noord.txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve("noord").toString();
		M73011.main(new String[] { in.getPath(), base, base });
		String dgn = new String(Files.readAllBytes(dir.resolve("noord.dgn")), StandardCharsets.ISO_8859_1);
		// Without 2664, the records M were not joined to the second declaration, where the agent's
		// assistance would refuse them.
		assertFalse(dgn.contains("162664"), dgn);
		// Three records of 1900 are A, one record B and Z, so neither record M reaches the dcm.
		assertEquals(3 * 1900, Files.size(dir.resolve("noord.dcm")), dgn);
	}
}
