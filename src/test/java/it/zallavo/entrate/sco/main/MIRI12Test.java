/*
 * Builds fixed-length IRI12 supplies of record A, one record B, one record C holding quadro RI,
 * and record Z, then runs MIRI12 and reads the diagnostics and output files it writes. The names
 * iri.txt and esito are reused in one folder shared by the class, so each run replaces the
 * previous files. Tests vary only the quadro RI amounts and dates; the last one runs the check
 * through the console.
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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** MIRI12 on a made supply: record A, one B, one C with the quadro RI fields, Z (IRI12 layout shipped with the program). */
class MIRI12Test {

	private static final String CF = "RSSMRA80A01H501U";

	@TempDir
	static Path dir;

	/** Offset of record B field n (n >= 5). */
	private static int b(int n) {
		// Field 5 starts at 40 and each field takes 16 characters: b(7) = 40 + 2 * 16 = 72.
		return 40 + (n - 5) * 16;
	}

	/** Record C of module 1: 8-character field codes, each followed by its value right-aligned in 16. */
	private static String recordC(String... codVal) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < codVal.length; i += 2) {
			// %16s right-aligns by padding with blanks and does not cut longer values: "100"
			// becomes 13 blanks followed by 100.
			s.append(codVal[i]).append(String.format("%16s", codVal[i + 1]));
		}
		return rec('C', 1, CF, 17, "00000001", 89, s.toString());
	}

	private static File fornitura(String recordC) throws Throwable {
		String s = rec('A', 15, "IRI12", 20, "01", 22, CF, 521, "00000000")
				+ rec('B', 1, CF, 17, "00000001", b(5), "ROSSI", b(6), "MARIO", b(7), "M", b(14), "01011980", b(15), "ROMA",
						b(16), "RM")
				+ recordC + rec('Z', 15, "000000001", 24, "000000001");
		File in = dir.resolve("iri.txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		return in;
	}

	private String run(String recordC) throws Throwable {
		File in = fornitura(recordC);
		String base = dir.resolve("esito").toString();
		// base is passed as both the diagnostics argument and the output argument; the files read
		// back are esito.dgn and esito.dcm.
		MIRI12.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve("esito.dgn")), StandardCharsets.ISO_8859_1);
	}

	private static String[] quadroRI(String contributo, String fineSezioneII, String finePeriodo) {
		return new String[] { "RI001001", "01012011", "RI001002", finePeriodo, "RI003001", contributo, "RI003003", contributo,
				"RI004001", contributo, "RI008001", "1", "RI008002", "01022010", "RI008003", fineSezioneII, "RI008004", "100",
				"RI008005", "100" };
	}

	@Test
	void correctDeclarationGivesNoDiagnosticAndGoesToTheDcm() throws Throwable {
		String dgn = run(recordC(quadroRI("100", "30062010", "31122011")));
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// The accepted supply is copied whole, as four records of 1900 bytes.
		assertEquals(4 * 1900, Files.size(dir.resolve("esito.dcm")));
	}

	@Test
	void contributionDifferentFromSectionTwoTotalIsReported() throws Throwable {
		// With a contribution of 90 while RI008004 and RI008005 stay at 100, the report is
		// severity 14, code 5095, on RI003001.
		String dgn = run(recordC(quadroRI("90", "30062010", "31122011")));
		assertTrue(dgn.contains(CF + "145095RI00300100000001"), dgn);
	}

	@Test
	void paymentAfterPeriodStartAndPeriodEndingTooLateAreBlocking() throws Throwable {
		// The RI008003 date 30062011 falls after the period start 01012011, and the period now
		// ends on 31122012; both reports have severity 16.
		String dgn = run(recordC(quadroRI("100", "30062011", "31122012")));
		assertTrue(dgn.contains(CF + "165097RI00800300000001"), dgn);
		assertTrue(dgn.contains(CF + "166003RI00100200000001"), dgn);
	}

	/** The console (system properties modello, if, dgn, dcm) runs the check, then writes the listing. */
	@Test
	void consoleRunsTheCheckAndWritesTheListing() throws Throwable {
		File in = fornitura(recordC(quadroRI("90", "30062010", "31122011")));
		// These properties are set for the whole JVM and are not cleared afterwards.
		System.setProperty("modello", "IRI");
		System.setProperty("if", in.getPath());
		System.setProperty("dgn", dir.resolve("console.dgn").toString());
		System.setProperty("dcm", dir.resolve("console.dcm").toString());
		it.zallavo.entrate.sco.applet.JwsConsole.main(new String[0]);
		String wri = new String(Files.readAllBytes(dir.resolve("console.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Codice RI 003 001  - Importo diverso da quello calcolato"), wri);
		assertTrue(wri.contains("scartata per non rispondenza"), wri);
	}
}
