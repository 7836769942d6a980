/*
 * Runs the consolidato 2011 checker MCNM11 on a supply built here: record A with code CNM11,
 * record B from a fixed complete front page plus extra fields, a record C with NF025001 set to 1,
 * and record Z. recordB turns field numbers into offsets by summing the widths listed in
 * CNM11_recb.res. run writes the supply, calls MCNM11.main with the input and one base for both
 * outputs, and returns base.dgn. The dcm exists only when the declaration passes.
 */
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
 * MCNM11 (consolidato nazionale e mondiale 2011) on a made supply in the CNM11 layouts shipped with
 * the program: record A, the front page in record B, one record C with quadro NF, record Z.
 */
class MCNM11Test {

	/**
	 * An 11-character company code, where other models here use a 16-character personal code;
	 * diagnostic lines pad it with five spaces to the same 16 characters.
	 */
	private static final String CF = "01234567897";

	@TempDir
	static Path dir;

	/** Record B with the given field numbers and values, placed by CNM11_recb.res. */
	private static String recordB(Object... numVal) throws Exception {
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				MCNM11Test.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/CNM11_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		List<Object> posVal = new ArrayList<>(Arrays.asList(1, CF, 17, "00000001"));
		for (int i = 0; i < numVal.length; i += 2) {
			// The offset of field n is the sum of the widths of fields 1 to n-1, so field 1 is at
			// 0; a number above the width count plus one throws IndexOutOfBoundsException.
			posVal.add(len.subList(0, (Integer) numVal[i] - 1).stream().mapToInt(Integer::intValue).sum());
			posVal.add(numVal[i + 1]);
		}
		return rec('B', posVal.toArray());
	}

	/** A complete front page (company, national consolidation, quadro NF marked, signed) plus the extra fields. */
	private String run(String nome, Object... extra) throws Throwable {
		Object[] fp = { 19, "1", 27, "ALFA SPA", 41, "ROMA", 42, "RM", 43, "VIA ROMA 1", 44, "H501", 45, "00100", 47, "ROMA",
				48, "RM", 49, "H501", 50, "VIA ROMA 1", 51, "00100", 62, "01012010", 63, "31122010", 65, "1", 141, "1",
				159, "1", 160, "RSSMRA80A01H501U", 163, "1", 164, "ROSSI", 165, "MARIO", 166, "M", 167, "01011980",
				168, "ROMA", 169, "RM" };
		// extra is appended after the front page, keeping b a flat list of number and value pairs
		// for recordB.
		Object[] b = Arrays.copyOf(fp, fp.length + extra.length);
		System.arraycopy(extra, 0, b, fp.length, extra.length);
		// The single box of record C is written at offset 89: the code NF025001, then 1
		// right-aligned in 16 characters.
		String s = rec('A', 15, "CNM11", 20, "01", 22, CF, 521, "00000000") + recordB(b)
				+ rec('C', 1, CF, 17, "00000001", 89, "NF025001" + String.format("%16s", "1"))
				+ rec('Z', 15, "000000001", 24, "000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		MCNM11.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok");
		assertTrue(dgn.startsWith("0NCNM11"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void controllingCompanyWithTheDeclarantsCodeIsRejected() throws Throwable {
		// The only change from the passing run is field 181 set to the declarant's own code, which
		// gives 1649 on X81.
		String dgn = run("ko", 181, CF);
		assertTrue(dgn.contains("\n1" + CF + "     161649XXX81"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}
}
