/*
 * Runs each 2012-2013 flat-file program through its main on a supply written to the class-wide
 * folder. recordB places front-page fields by the shipped widths, recordVar builds the variable
 * record, and run writes record A with the supply code, calls the program and returns its dgn.
 * Each model gets one correct case and one case checked for a single diagnostic code on a single
 * field.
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
 * The flat-file programs of 2012-2013 from their start, each on a supply of its own model made with the
 * shipped record layouts: a correct declaration passes to the dcm, and a declaration that breaks one of
 * the model's rules gets its diagnostic. A supply whose record A names another model is rejected whole
 * (1007) before any declaration is read.
 */
class Supply2012StartTest {

	private static final String CF = "RSSMRA80A01H501U";

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/** Record B of the model: field number, value, ... placed by the shipped layout (model_recb.res). */
	private static String recordB(String model, Object... numVal) throws Exception {
		// Widths of the record B fields in layout order, one for each line of model_recb.res that
		// does not start with #.
		List<Integer> len = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				Supply2012StartTest.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/" + model + "_recb.res")))) {
			for (String l; (l = r.readLine()) != null;) {
				if (!l.startsWith("#")) len.add(Integer.valueOf(l.trim()));
			}
		}
		// The tax code at 1 and the progressive 00000001 at 17 come first, followed by one
		// position-value pair for each pair of numVal.
		Object[] posVal = new Object[numVal.length + 4];
		posVal[0] = 1;
		posVal[1] = CF;
		posVal[2] = 17;
		posVal[3] = "00000001";
		for (int i = 0; i < numVal.length; i += 2) {
			// A field starts at the sum of the widths of the fields before it, so field 12 lands
			// at the total of the first 11 widths. numVal must alternate an Integer field number
			// and its value.
			posVal[i + 4] = len.subList(0, (Integer) numVal[i] - 1).stream().mapToInt(Integer::intValue).sum();
			posVal[i + 5] = numVal[i + 1];
		}
		return rec('B', posVal);
	}

	/** Variable record of module 1: field codes with their values, numbers right-aligned, text left-aligned. */
	private static String recordVar(char tipo, String... codVal) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < codVal.length; i += 2) {
			// Each pair becomes the 8-character code and a 16-wide value. Values made only of
			// digits are right-aligned ("100" gets 13 leading blanks), and others, such as a tax
			// code, are left-aligned. String.format pads but never truncates, so a longer value
			// would shift every field after it.
			s.append(codVal[i]).append(String.format(codVal[i + 1].matches("\\d+") ? "%16s" : "%-16s", codVal[i + 1]));
		}
		// The code-value pairs start at position 89, after the tax code and the progressive.
		return rec(tipo, 1, CF, 17, "00000001", 89, s.toString());
	}

	/** Runs the program on record A of the given supply code, the given records and record Z; returns the dgn. */
	private String run(String nome, Main main, String codice, String... records) throws Throwable {
		// Record A carries the supply code at 15 and the tax code at 22. The records passed in
		// must already include record Z.
		String s = rec('A', 15, codice, 20, "01", 22, CF, 521, "00000000") + String.join("", records);
		// Every run overwrites the same in.txt, while the outputs are named after the program, so
		// a later run of the same program replaces its earlier dgn and dcm.
		File in = dir.resolve("in.txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		main.run(new String[] { in.getPath(), base, base });
		String dgn = new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
		// The dgn header names the program without its leading M; for example, M77012 gives
		// 0N77012 or 0U77012.
		assertTrue(dgn.startsWith("0N" + nome.substring(1)) || dgn.startsWith("0U" + nome.substring(1)), dgn);
		return dgn;
	}

	/** A correct declaration: no diagnostic, one declaration accepted, A, B, the variable record and Z in the dcm. */
	private void assertCorrect(String nome, String dgn) throws Exception {
		// No diagnostic line, since such a line would start with 1 right after a newline.
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(4 * 1900, Files.size(dir.resolve(nome + ".dcm")));
	}

	interface Main {
		void run(String[] args) throws Throwable;
	}

	private String rejected(String nome, Main main) throws Throwable {
		// Record A names CSO13, a code that neither program takes, and is followed by a bare
		// record B and a record Z.
		String dgn = run(nome, main, "CSO13", rec('B', 1, CF, 17, "00000001"), rec('Z', 15, "000000001", 24, "000000000"));
		// The diagnostic carries FORNITURA where a tax code would stand, together with 1007.
		assertTrue(dgn.contains("1FORNITURA      1241007"), dgn);
		return dgn;
	}

	@Test
	void m77012RejectsSupplyOfAnotherModel() throws Throwable {
		rejected("M77012", M77012::main);
	}

	@Test
	void mnsp00RejectsSupplyOfAnotherModel() throws Throwable {
		rejected("MNSP00", MNSP00::main);
	}

	private static final Object[] FRONTESPIZIO_770 = { 13, "ROSSI", 14, "MARIO", 23, "M", 24, "01011980", 25, "ROMA", 26, "RM", 27,
			"ROMA", 28, "RM", 29, "00100", 30, "H501", 31, "VIA ROMA 1", 54, "1" };

	private String run770(String sx048001) throws Throwable {
		// The copy leaves FRONTESPIZIO_770 unchanged while field 73 set to 1 is appended.
		Object[] b = Arrays.copyOf(FRONTESPIZIO_770, FRONTESPIZIO_770.length + 2);
		b[b.length - 2] = 73;
		b[b.length - 1] = "1";
		return run("M77012", M77012::main, "77012", recordB("77012", b),
				recordVar('E', "SX047001", "1000", "SX048001", sx048001, "SX049001", sx048001),
				rec('Z', 15, "000000001", 33, "000000001"));
	}

	@Test
	void m77012CorrectDeclarationGoesToTheDcm() throws Throwable {
		// 50 is five percent of the 1000 in SX047001, so no diagnostic is expected.
		assertCorrect("M77012", run770("50"));
	}

	@Test
	void m77012InterestWithholdingOtherThanFivePercentIsReported() throws Throwable {
		// 60 is six percent of 1000 and gets 1018 on SX048001.
		assertTrue(run770("60").contains(CF + "141018SX04800100000001"));
	}

	private String run77S(String... sx) throws Throwable {
		Object[] b = Arrays.copyOf(FRONTESPIZIO_770, FRONTESPIZIO_770.length + 4);
		System.arraycopy(new Object[] { 75, "1", 81, "1" }, 0, b, FRONTESPIZIO_770.length, 4);
		return run("M77S12", M77S12::main, "77S12", recordB("77S12", b), recordVar('D', sx), rec('Z', 15, "000000001", 24, "000000001"));
	}

	@Test
	void m77s12CorrectDeclarationGoesToTheDcm() throws Throwable {
		assertCorrect("M77S12", run77S("SX038001", "100"));
	}

	@Test
	void m77s12RecoveredFamilyCreditWithoutItsCertificationsIsReported() throws Throwable {
		// Adding SX038002 to SX038001 gets 6479 on SX038002.
		assertTrue(run77S("SX038001", "100", "SX038002", "100").contains(CF + "146479SX03800200000001"));
	}

	private String runIVA(String vx005001) throws Throwable {
		// VX005001 is the value under test: with VX003001 at 100, a value of 100 passes and 90
		// leaves 10 unallocated.
		return run("MIVA12", MIVA12::main, "IVA12",
				recordB("IVA12", 12, "ROSSI", 13, "MARIO", 15, "00743110157", 21, "M", 22, "01011980", 23, "ROMA", 24, "RM", 29, "1", 30, "1"),
				recordVar('D', "V1000001", "VX", "VX003001", "100", "VX005001", vx005001), rec('Z', 15, "000000001", 24, "000000001"));
	}

	@Test
	void miva12CorrectDeclarationGoesToTheDcm() throws Throwable {
		assertCorrect("MIVA12", runIVA("100"));
	}

	@Test
	void miva12CreditNotFullyAllocatedIsReported() throws Throwable {
		assertTrue(runIVA("90").contains(CF + "163242VX00200100000001"));
	}

	@Test
	void miva12ListingDescribesTheDiagnosticOfTheWrongDeclaration() throws Throwable {
		String b = recordB("IVA12", 12, "ROSSI", 13, "MARIO", 15, "00743110157", 21, "M", 22, "01011980", 23, "ROMA", 24, "RM", 29, "1",
				30, "1");
		String d = recordVar('D', "V1000001", "VX", "VX003001", "100", "VX005001", "100");
		// the second declaration marks B9 and B10 together (1502)
		String b2 = recordB("IVA12", 9, "1", 10, "1", 12, "BIANCHI", 13, "LUIGI", 15, "00743110157", 21, "M", 22, "01011980", 23,
				"ROMA", 24, "RM", 29, "1", 30, "1").replace(CF, "BNCLGU80A01H501A");
		// Two declarations in one supply. The second pair of records carries another tax code, and
		// record Z holds 000000002 at both 15 and 24.
		run("MIVA12", MIVA12::main, "IVA12", b, d, b2, d.replace(CF, "BNCLGU80A01H501A"), rec('Z', 15, "000000002", 24, "000000002"));
		// The 2012 listing program takes only the dgn path and writes MIVA12.wri next to it.
		it.zallavo.entrate.sco.generale2012.VisualOld.main(new String[] { dir.resolve("MIVA12.dgn").toString() });
		String wri = new String(Files.readAllBytes(dir.resolve("MIVA12.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Dichiarazione relativa a: BNCLGU80A01H501A"), wri);
		// The 1502 of the second declaration must appear with its description, and no line may
		// read "non previsto".
		assertTrue(wri.contains("Dichiarazione correttiva e integrativa indicate insieme"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}

	private String runIVT(String td006001) throws Throwable {
		return run("MIVT12", MIVT12::main, "IVT12",
				recordB("IVT12", 10, "250", 25, "ROSSI", 26, "MARIO", 28, "00743110157", 32, "383210", 36, "2099", 37, "1", 38, "M", 39,
						"01011980", 40, "ROMA", 41, "RM", 45, "ROMA", 46, "RM", 47, "VIA ROMA 1", 48, "00100", 49, "H501", 120, "1"),
				recordVar('C', "TC005002", "3000", "TC006002", "3000", "TC007002", "3000", "TD001001", "1", "TD006001", td006001),
				rec('Z', 15, "000000001", 24, "000000001"));
	}

	@Test
	void mivt12CorrectDeclarationGoesToTheDcm() throws Throwable {
		assertCorrect("MIVT12", runIVT("1"));
	}

	@Test
	void mivt12CompensatedAmountAboveTheCreditIsReported() throws Throwable {
		// 5000 exceeds the 3000 in each TC row and gets 4008 on TD006001.
		assertTrue(runIVT("5000").contains(CF + "164008TD00600100000001"));
	}

	private String runNSP(String... fa) throws Throwable {
		return run("MNSP00", MNSP00::main, "NSP00",
				recordB("NSP13", 8, "1", 27, "00743110157", 28, "383210", 29, "ROSSI", 30, "MARIO", 31, "M", 32, "01011980", 33, "ROMA", 34,
						"RM", 39, "2013"),
				recordVar('C', fa), rec('Z', 15, "000000001", 24, "000000001"));
	}

	@Test
	void mnsp00CorrectCommunicationGoesToTheDcm() throws Throwable {
		assertCorrect("MNSP00", runNSP("FA001002", CF, "FA001004", "1", "FA001007", "100"));
	}

	@Test
	void mnsp00OperationsWithoutAmountsAreReported() throws Throwable {
		// Without FA001007, the communication gets 5103 on that field.
		assertTrue(runNSP("FA001002", CF, "FA001004", "1").contains(CF + "165103FA00100700000001"));
	}
}
