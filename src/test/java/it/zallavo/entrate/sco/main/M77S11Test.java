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
 * M77S11 (770 semplificato 2011, its own driver) on a made supply in the 77S11 layouts shipped with
 * the program: record A, the front page in record B, one record D with quadro SX, record Z.
 */
class M77S11Test {

	/**
	 * Package-visible: M77011Test imports CF, recordB and recordVar.
	 */
	static final String CF = "RSSMRA80A01H501U";

	/** A complete front page of a 770 (name, birth, residence, signature). */
	static final Object[] FRONTESPIZIO = { 13, "ROSSI", 14, "MARIO", 23, "M", 24, "01011980", 25, "ROMA", 26, "RM", 27, "ROMA",
			28, "RM", 29, "00100", 30, "H501", 31, "VIA ROMA 1", 54, "1" };

	/**
	 * Static folder shared by the tests; ok and ko keep their files apart.
	 */
	@TempDir
	static Path dir;

	/** Record B of the model with the front page and the given field numbers and values, placed by model_recb.res. */
	static String recordB(String model, Object... numVal) throws Exception {
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				M77S11Test.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/" + model + "_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		// Front page first, then the caller's pairs. All numbers are field numbers of the res,
		// turned into positions below.
		List<Object> nv = new ArrayList<>(Arrays.asList(FRONTESPIZIO));
		nv.addAll(Arrays.asList(numVal));
		List<Object> posVal = new ArrayList<>(Arrays.asList(1, CF, 17, "00000001"));
		for (int i = 0; i < nv.size(); i += 2) {
			// Field n goes at the sum of the first n-1 widths: widths 16, 8, 1 give 25 for field
			// 4. A number past the list throws.
			posVal.add(len.subList(0, (Integer) nv.get(i) - 1).stream().mapToInt(Integer::intValue).sum());
			posVal.add(nv.get(i + 1));
		}
		return rec('B', posVal.toArray());
	}

	/** Variable record of module 1: field codes with their values, right-aligned. */
	static String recordVar(char tipo, String... codVal) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < codVal.length; i += 2) {
			// Each pair takes 24 characters: an 8-character code and the value right-aligned in
			// 16. A longer value is not cut and shifts the rest.
			s.append(codVal[i]).append(String.format("%16s", codVal[i + 1]));
		}
		// Fields start at 89, after the code at 1 and the progressive at 17. The pairs must be
		// even in number, or the loop throws.
		return rec(tipo, 1, CF, 17, "00000001", 89, s.toString());
	}

	private String run(String nome, String... sx) throws Throwable {
		String s = rec('A', 15, "77S11", 20, "01", 22, CF, 521, "00000000") + recordB("77S11", 75, "1", 81, "1")
				+ recordVar('D', sx) + rec('Z', 15, "000000001", 24, "000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		M77S11.main(new String[] { in.getPath(), base, base });
		String dgn = new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.startsWith("0N77S11"), dgn);
		return dgn;
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", "SX038001", "100");
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// Four records of 1900: A, B, D and Z.
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	@Test
	void recoveredFamilyCreditWithoutItsCertificationsIsReported() throws Throwable {
		String dgn = run("ko", "SX038001", "100", "SX038002", "100");
		// Level 14, error 6479 on SX038002; the declaration is then kept out of the dcm.
		assertTrue(dgn.contains("\n1" + CF + "146479SX03800200000001"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}
}
