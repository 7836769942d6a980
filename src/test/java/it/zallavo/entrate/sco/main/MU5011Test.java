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
 * MU5011 (UNICO SP 2011) on a made U5011 supply in the layouts shipped with the program: record A,
 * the front page in record B, one record C with quadro RA (one land row and its total) and quadro RN, record Z.
 */
class MU5011Test {

	/**
	 * An 11-character code padded with blanks to 16, the width of the CF field. Records B and C
	 * take it at offset 1, and every dgn line asserted below repeats it.
	 */
	static final String CF = "01234567897     ";

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/** Record B with the given field numbers and values, placed by the layout of the model. */
	static String recordB(String modello, Object... numVal) throws Exception {
		// Widths of the record B fields in layout order; lines starting with # are skipped.
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				MU5011Test.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/" + modello + "_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		// Offsets count from 0: the CF sits at 1 after the record type, and the module number at
		// 17 = 1 + 16.
		List<Object> posVal = new ArrayList<>(Arrays.asList(1, CF, 17, "00000001"));
		for (int i = 0; i < numVal.length; i += 2) {
			// Field n starts at the sum of the widths of fields 1 to n-1, so field 1 would land at
			// 0.
			posVal.add(len.subList(0, (Integer) numVal[i] - 1).stream().mapToInt(Integer::intValue).sum());
			posVal.add(numVal[i + 1]);
		}
		return rec('B', posVal.toArray());
	}

	/** A record C of field codes and values. */
	static String recordC(String... codVal) {
		// Fields start at offset 89. Each is its 8-character code and its value right-aligned in
		// 16; %16s does not cut a longer value, so that value would shift every field after it.
		StringBuilder d = new StringBuilder();
		for (int i = 0; i < codVal.length; i += 2)
			d.append(codVal[i]).append(String.format("%16s", codVal[i + 1]));
		return rec('C', 1, CF, 17, "00000001", 89, d.toString());
	}

	/** A filled front page: confirmation, quadri boxes, seat and domicile, tax period, codes, signature, representative. */
	static final Object[] FRONTESPIZIO = { 8, "1", 9, "1", 27, "ROSSI SNC", 41, "ROMA", 42, "RM", 43, "VIA ROMA 1", 44, "H501",
			45, "00100", 47, "ROMA", 48, "RM", 49, "H501", 50, "VIA ROMA 1", 51, "00100", 62, "01012010", 63, "31122010",
			64, "1", 65, "1", 66, "1", 159, "1", 160, "RSSMRA80A01H501U", 163, "1", 164, "ROSSI", 165, "MARIO", 166, "M",
			167, "01011980", 168, "ROMA", 169, "RM" };

	/** Runs MU5011 on a supply of one declaration (quadro boxes RA = B108, RN = B120) with the given RA001009. */
	private String run(String nome, String redditoDominicale) throws Throwable {
		// The boxes go into a copy, so FRONTESPIZIO stays unchanged for the other classes that
		// import it.
		Object[] b = Arrays.copyOf(FRONTESPIZIO, FRONTESPIZIO.length + 4);
		b[FRONTESPIZIO.length] = 108;
		b[FRONTESPIZIO.length + 1] = "1";
		b[FRONTESPIZIO.length + 2] = 120;
		b[FRONTESPIZIO.length + 3] = "1";
		String s = rec('A', 15, "U5011", 20, "01", 22, "RSSMRA80A01H501U", 521, "00000000") + recordB("U5011", b)
				+ recordC("RA001001", "1000", "RA001002", "1", "RA001004", "365", "RA001005", "100", "RA001009",
						redditoDominicale, "RA052009", "1000", "RN004001", "1000")
				+ rec('Z', 87, "000000001000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		// ISO-8859-1 writes one byte per character, so each record's length in bytes is its length
		// in characters.
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		// The dgn and dcm are read at this base plus .dgn and .dcm; each test uses its own name in
		// the shared folder.
		String base = dir.resolve(nome).toString();
		MU5011.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", "1000");
		assertTrue(dgn.startsWith("0NU501101"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// Accepted: records A, B, C and Z reach the dcm, four of 1900 bytes.
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	/** 1000 of dominical income for the whole year at 100% is 1000: 900 is reported (RA row) and the declaration rejected. */
	@Test
	void wrongDominicalIncomeIsReportedAndTheDeclarationRejected() throws Throwable {
		String dgn = run("ko", "900");
		// Worked line: 1, the CF, 14, code 1018, field RA001009, module 00000001, then the
		// declared 900 and the expected 1000, each right-aligned in 16.
		assertTrue(dgn.contains("\n1" + CF + "141018RA00100900000001             900            1000"), dgn);
		// A final 0, where the accepted case has 1, marks the rejection.
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}
}
