/*
 * Builds a supply of record A, one record B and record Z in memory with Fornitura.rec, then runs
 * the MSCE11 main on it. Each test sets different record B fields through offsets from b and
 * inspects the .dgn text and the size of the .dcm written beside the base name.
 */
package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.rec;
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
 * MSCE11 (scelte 8 e 5 per mille 2011) on a made supply in the SCE11 layouts shipped with the program:
 * record A, one record B, record Z.
 */
class MSCE11Test {

	private static final String CF = "RSSMRA80A01H501U";

	/**
	 * Static, so every test writes into one folder, each under its own base name.
	 */
	@TempDir
	static Path dir;

	/** Offset of record B field n (n >= 5): 16 characters, sex 1, birth date 8, province 2. */
	private static int b(int n) {
		// A field takes 16 characters unless it is one of the listed ones, so b(8) is 40 + 3 × 16
		// = 88 and b(14) is 40 + 8 × 16 + 1 = 169.
		int offset = 40;
		for (int i = 5; i < n; i++)
			offset += i == 13 || i == 40 ? 1 : i == 14 || i == 41 ? 8 : i == 16 || i == 43 ? 2 : 16;
		return offset;
	}

	private String run(String nome, Object... campiB) throws Throwable {
		// copyOf leaves the tail null for arraycopy to fill, so the tax code at 1 and "00000001"
		// at 17 always come before the caller's position/value pairs.
		Object[] pv = Arrays.copyOf(new Object[] { 1, CF, 17, "00000001" }, 4 + campiB.length);
		System.arraycopy(campiB, 0, pv, 4, campiB.length);
		String s = rec('A', 15, "SCE11", 20, "01", 22, CF, 521, "00000000") + rec('B', pv) + rec('Z', 15, "000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		// The base name has no extension and is passed for both outputs; the program's files are
		// then found as nome.dgn and nome.dcm.
		MSCE11.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void envelopeWithoutChoicesGoesToTheDcm() throws Throwable {
		String dgn = run("ok", b(8), "1");
		assertTrue(dgn.startsWith("0NSCE11"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// The .dcm holds three records of 1900 characters: A, B and Z.
		assertEquals(3 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void declarantWithAChoiceIsAccepted() throws Throwable {
		String dgn = run("scelta", b(10), CF, b(11), "ROSSI", b(12), "MARIO", b(13), "M", b(14), "01011980", b(15), "ROMA",
				b(16), "RM", b(17), "1");
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
	}

	@Test
	void declarantWithoutBirthDateIsReportedAndTheRecordChecked() throws Throwable {
		String dgn = run("senzadata", b(10), CF, b(11), "ROSSI", b(12), "MARIO", b(13), "M", b(15), "ROMA", b(16), "RM",
				b(17), "1");
		assertTrue(dgn.contains("\n1" + CF + "041016XXB14"), dgn);
		// Only the count read is fixed here; the accepted count is left open.
		assertTrue(dgn.contains("\n9     1     "), dgn);
	}

	@Test
	void noChoiceMarkedWithDeclarantDataIsRejected() throws Throwable {
		String dgn = run("ko", b(8), "1", b(10), CF);
		assertTrue(dgn.contains("\n1" + CF + "162208XXB08"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
	}
}
