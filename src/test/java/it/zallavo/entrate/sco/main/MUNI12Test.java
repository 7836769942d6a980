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
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MUNI12 (UNICO PF 2012) on a made UNI12 supply in the layouts shipped with the program: the front page of a resident
 * person (personal data, tax domicile in Roma, no 8 and 5 per mille choice, signature), then the same with quadro RA
 * (box B108: one land row and the total of row 11), then with quadri RN and RV as well (boxes B120, B128).
 */
class MUNI12Test {

	/**
	 * Shared by MUNI13Test through its static import.
	 */
	static final String CF = "RSSMRA80A01H501U";

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/** The supply of one PF declaration in the layout of the model, with RA001009 given (or no quadro RA) and RN/RV fields. */
	static String fornitura(String modello, String redditoDominicale, String... rnRv) throws Exception {
		// Widths of the record B fields, read from the layout of the model given.
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				MUNI12Test.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/" + modello + "_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		// B9 and B108 are marked only with quadro RA, B120 and B128 only with RN/RV fields;
		// otherwise "0".
		Object[] fp = { 25, "ROSSI", 26, "MARIO", 27, "M", 28, "01011980", 29, "ROMA", 30, "RM", 36, "1", 49, "ROMA", 50, "RM",
				51, "H501", 88, "1", 159, "1", 193, "1", 9, redditoDominicale == null ? "0" : "1", 108, redditoDominicale == null ? "0" : "1",
				120, rnRv.length == 0 ? "0" : "1", 128, rnRv.length == 0 ? "0" : "1" };
		List<Object> posVal = new ArrayList<>(Arrays.asList(1, CF, 17, "00000001"));
		for (int i = 0; i < fp.length; i += 2) {
			// Start of the field: sum of the widths before it, as in MUNI11Test.recordB.
			posVal.add(len.subList(0, (Integer) fp[i] - 1).stream().mapToInt(Integer::intValue).sum());
			posVal.add(fp[i + 1]);
		}
		String a = rec('A', 15, modello, 20, "01", 22, CF, 521, "00000000");
		if (redditoDominicale == null)
			return a + rec('B', posVal.toArray()) + rec('Z', 87, "000000001");
		return a + rec('B', posVal.toArray())
				+ MU5011Test.recordC(Stream.concat(Stream.of("RA001001", "1000", "RA001002", "1", "RA001004", "365", "RA001005", "100",
						"RA001009", redditoDominicale, "RA011009", "1000"), Stream.of(rnRv)).toArray(String[]::new)).replace(MU5011Test.CF, CF)
				+ rec('Z', 87, "000000001000000001");
	}

	/** Quadri RN and RV of the land income of 1000 as the liquidator computes them: tax 230, regional surtax 17 (Lazio, 1,73%). */
	static String[] rnRv(String impostaNetta) {
		// 230 is 23% of 1000; 1.73% of 1000 is 17.3, given as 17.
		return new String[] { "RN001001", "1000", "RN001005", "1000", "RN004001", "1000", "RN005001", "230", "RN026001", impostaNetta,
				"RN033001", "230", "RN041001", "230", "RV001001", "1000", "RV002001", "17", "RV007001", "17" };
	}

	/** A program's main. */
	interface Main {
		/**
		 * Lets the tests pass MUNI12::main and MUNI13::main, which throw.
		 */
		void main(String[] args) throws Throwable;
	}

	static String run(Path dir, String nome, String supply, Main main) throws Throwable {
		Path in = dir.resolve(nome + ".txt");
		Files.write(in, supply.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		// The same base for both outputs, so the dgn is found at base + ".dgn".
		main.main(new String[] { in.toString(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	private String run(String nome, String redditoDominicale) throws Throwable {
		return run(dir, nome, fornitura("UNI12", redditoDominicale), MUNI12::main);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", null);
		assertTrue(dgn.startsWith("0NUNI1201"), dgn);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(3 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	/** 900 of dominical income where the row gives 1000: 1018 on the row (14) and on the total of row 11 (16). */
	@Test
	void wrongDominicalIncomeIsReportedAndTheDeclarationRejected() throws Throwable {
		String dgn = run("ko", "900");
		// Row line ("14"): declared 900, then the 1000 the row gives, each right-aligned in 16
		// characters.
		assertTrue(dgn.contains("\n1" + CF + "141018RA00100900000001             900            1000"), dgn);
		// Total line ("16"): declared 1000, then 900, the sum of the rows.
		assertTrue(dgn.contains("\n1" + CF + "161018RA01100900000001            1000             900"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}

	/** The same land income with its quadri RN and RV goes to the dcm; a net tax of 200 in RN026 gets its 1018. */
	@Test
	void landIncomeWithItsRnQuadroIsAccepted() throws Throwable {
		String dgn = run(dir, "rn", fornitura("UNI12", "1000", rnRv("230")), MUNI12::main);
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// A second run in the same folder under another name, so the two runs keep apart.
		dgn = run(dir, "rnko", fornitura("UNI12", "1000", rnRv("200")), MUNI12::main);
		// Declared 200 against the 230 computed.
		assertTrue(dgn.contains("\n1" + CF + "161018RN026001                     200             230"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
	}
}
