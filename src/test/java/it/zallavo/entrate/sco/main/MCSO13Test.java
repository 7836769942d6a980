/*
 * Runs MCSO13 on supplies of one record A with code CSO13, any number of record B built by recordB
 * at offsets from b(n), and a record Z that counts them. Every run writes cso.txt and
 * run.1/esito.dgn and esito.dcm in one class-wide folder, so each run replaces the files of the
 * one before, and a test reads them right after its own run. One test sends a one-character file
 * with only the input and base arguments.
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

class MCSO13Test {

	/** One folder for the class: the dcm signing keeps the folder of its first run for its work file. */
	@TempDir
	static Path dir;

	/** Offset of record B field n (n >= 5) in the CSO13 layout shipped with the model: 16 characters, protocols 6 and 11 17. */
	private static int b(int n) {
		// Fields are 16 wide from 5 on, except fields 6 and 11, which are 17 wide, so each pushes
		// later fields by one: b(8) = 40 + 48 + 1 = 89, b(12) = 40 + 112 + 2 = 154, and b(12) -
		// b(11) = 154 - 137 = 17.
		return 40 + (n - 5) * 16 + (n > 6 ? 1 : 0) + (n > 11 ? 1 : 0);
	}

	private static String recordB(String cf, boolean contatti, Object... altri) {
		// Without contacts, field 9 is left unset; the second test expects that to be reported as
		// 2362 on B09.
		Object[] campi = contatti
				? new Object[] { 1, cf, 17, "00000001", b(8), "1", b(9), "3331234567", b(21), "X", b(22), "Y", b(23), "1" }
				: new Object[] { 1, cf, 17, "00000001", b(8), "1", b(21), "X", b(22), "Y", b(23), "1" };
		Object[] tutti = java.util.Arrays.copyOf(campi, campi.length + altri.length);
		System.arraycopy(altri, 0, tutti, campi.length, altri.length);
		return rec('B', tutti);
	}

	private String run(String... recordsB) throws Throwable {
		return runAs("01", recordsB);
	}

	private String runAs(String tipoFornitore, String... recordsB) throws Throwable {
		StringBuilder s = new StringBuilder(rec('A', 15, "CSO13", 20, tipoFornitore, 22, "RSSMRA80A01H501U", 521, "00000000"));
		for (String r : recordsB) {
			s.append(r);
		}
		// Record Z carries the number of B records at 15 in nine digits: two records give
		// 000000002.
		s.append(rec('Z', 15, String.format("%09d", recordsB.length), 24, "000000000"));
		File in = dir.resolve("cso.txt").toFile();
		Files.write(in.toPath(), s.toString().getBytes(StandardCharsets.ISO_8859_1));
		// a dot in the folder name is not the extension's
		String base = Files.createDirectories(dir.resolve("run.1")).resolve("esito").toString();
		MCSO13.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve("run.1/esito.dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGivesNoDiagnosticAndGoesToTheDcm() throws Throwable {
		String dgn = run(recordB("RSSMRA80A01H501U", true));
		assertFalse(dgn.contains("\n1"), dgn);
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		assertEquals(3 * 1900, Files.size(dir.resolve("run.1/esito.dcm")));
	}

	@Test
	void wrongFiscalCodeAndMissingContactsAreReported() throws Throwable {
		// Only the second declaration has the altered code and no contacts, so both diagnostics
		// carry its code while the first still passes.
		String dgn = run(recordB("RSSMRA80A01H501U", true), recordB("RSSMRA80A01H501X", false));
		assertTrue(dgn.contains("1RSSMRA80A01H501X161013XXB02"), dgn);
		assertTrue(dgn.contains("1RSSMRA80A01H501X162362XXB09"), dgn);
		// the rejected declaration is left out of the dcm: A, the correct B and Z remain
		assertEquals(3 * 1900, Files.size(dir.resolve("run.1/esito.dcm")));
	}

	@Test
	void protocolOfTheEarlierSupplyNeedsDateAndElevenDigits() throws Throwable {
		// A 17-character protocol, six digits then eleven, raises no 2370; the next run drops one
		// digit and gets 2370 on B11.
		String dgn = run(recordB("RSSMRA80A01H501U", true, b(11), "13021512345678901", b(12), "000001"));
		assertFalse(dgn.contains("2370"), dgn);
		dgn = run(recordB("RSSMRA80A01H501U", true, b(11), "1302151234567890", b(12), "000001"));
		assertTrue(dgn.contains("1RSSMRA80A01H501U162370XXB11"), dgn);
	}

	@Test
	void supplyWithTruncatedRecordIsRejectedBeforeTheControls() throws Throwable {
		File in = dir.resolve("corta.txt").toFile();
		Files.write(in.toPath(), "A".getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve("corta").toString();
		// Only the input and base are passed, and the dgn is still read at base.dgn.
		MCSO13.main(new String[] { in.getPath(), base });
		String dgn = new String(Files.readAllBytes(dir.resolve("corta.dgn")), StandardCharsets.ISO_8859_1);
		assertTrue(dgn.contains("1FORNITURA      1241060"), dgn);
	}

	@Test
	void supplierTypeFourIsNotAllowed() throws Throwable {
		// Everything else matches the passing supply, so only supplier type 04 in record A raises
		// 1064 on the supply line.
		String dgn = runAs("04", recordB("RSSMRA80A01H501U", true));
		assertTrue(dgn.contains("1FORNITURA      1241064"), dgn);
	}
}
