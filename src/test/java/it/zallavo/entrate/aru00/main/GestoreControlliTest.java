/*
 * Builds fixed-width ARU00 text files record by record, runs GestoreControlli.main on each one,
 * and compares the diagnostic file it leaves beside the input. Each test writes aru.txt in the
 * temporary directory and reads back aru.dgn. It keeps only the first 17 characters of each
 * diagnostic line and reads the overall outcome through the static getEsito right after the run.
 * The first character of a record gives its type: 0 for the header and 9 for the closing record
 * with its counts.
 */
package it.zallavo.entrate.aru00.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GestoreControlliTest {

	@TempDir
	Path dir;

	/** A 398-character record plus CR LF; fields are {1-based position, value}. */
	private static String rec(Object... campi) {
		// Every record starts as 398 spaces with 'A' in the last column. replace swaps out exactly
		// as many characters as the value has, so each field overwrites its slot and the record
		// length stays 398.
		StringBuilder r = new StringBuilder(" ".repeat(398));
		r.setCharAt(397, 'A');
		for (int i = 0; i < campi.length; i += 2) {
			// Positions are 1-based, as in the diagnostics, so position 52 with "01" fills indices
			// 51 and 52.
			int p = (Integer) campi[i] - 1;
			String v = (String) campi[i + 1];
			r.replace(p, p + v.length(), v);
		}
		return r + "\r\n";
	}

	private static String testa(String invioComunicazione) {
		return rec(1, "0", 2, "ARU00", 7, invioComunicazione, 9, "2025", 13, "03", 285, "0");
	}

	private static String rapporto(String tipo) {
		return rec(1, "1", 2, "RAPP0001", 52, tipo, 78, "01032025", 86, "01010001", 94, "01234");
	}

	private static String soggetto(String cf) {
		return rec(1, "2", 2, "RAPP0001", 52, "000000001", 61, "01032025", 69, "01010001", 77, "0", 78, cf, 94, "0",
				95, "ROSSI", 121, "MARIO", 146, "M", 147, "01011980", 155, "ROMA", 195, "RM");
	}

	private static String coda(String n1, String n2) {
		return rec(1, "9", 2, n1, 11, n2, 20, "000000000", 29, "000000000");
	}

	/** Runs the check; returns the diagnostic records (type, record number, type, position, code). */
	private List<String> controlla(String... record) throws Exception {
		Path in = dir.resolve("aru.txt");
		Files.writeString(in, String.join("", record));
		GestoreControlli.main(new String[] { in.toString() });
		List<String> out = new ArrayList<>();
		for (String r : Files.readAllLines(dir.resolve("aru.dgn"))) {
			// A diagnostic line holds its type, a 9-digit record number, the record type, a
			// 3-digit position and a 3-digit code, 17 characters in all. substring needs at least
			// that many, so a shorter entry such as A11000 is padded with blanks in the file, and
			// trim removes them.
			out.add(r.substring(0, 17).trim());
		}
		return out;
	}

	@Test
	void correctFileIsAccepted() throws Exception {
		List<String> dgn = controlla(testa("11"), rapporto("01"), soggetto("RSSMRA80A01H501U"), coda("000000001", "000000001"));
		assertEquals(0, GestoreControlli.getEsito());
		assertEquals(List.of("A11000", "Z000000000"), dgn);
	}

	@Test
	void recordErrorsAreListedWithFieldPosition() throws Exception {
		// Worked example: B0000000049011901 is record 4, of type 9, at position 011. That is where
		// coda puts its second count, here 000000002 against a single type 2 record.
		List<String> dgn = controlla(testa("11"), rapporto("55"), soggetto("RSSMRA80A01H501X"), coda("000000001", "000000002"));
		assertEquals(1, GestoreControlli.getEsito());
		assertTrue(dgn.contains("B0000000021052011"), dgn.toString()); // tipo rapporto non in tabella
		assertTrue(dgn.contains("B0000000032078014"), dgn.toString()); // codice fiscale errato
		assertTrue(dgn.contains("B0000000049011901"), dgn.toString()); // conteggio record 2 errato
	}

	@Test
	void type98IsRefusedOnlyForSendTypes15_25_2C() throws Exception {
		// With send type 15, the type 98 set at position 52 gives code 102. With send type 11 and
		// the same data, no diagnostic may end in 102.
		List<String> dgn = controlla(testa("15"), rapporto("98"), soggetto("RSSMRA80A01H501U"), coda("000000001", "000000001"));
		assertTrue(dgn.contains("B0000000021052102"), dgn.toString()); // tipo rapporto 98 non ammesso
		dgn = controlla(testa("11"), rapporto("98"), soggetto("RSSMRA80A01H501U"), coda("000000001", "000000001"));
		assertTrue(dgn.stream().noneMatch(r -> r.endsWith("102")), dgn.toString());
	}

	@Test
	void headerWithSendTypeNotAllowedStopsTheCheck() throws Exception {
		// The expected list holds just the header line, one error on record 1 at position 000, and
		// the Z line, so the records after the header add nothing.
		List<String> dgn = controlla(testa("19"), rapporto("01"), coda("000000001", "000000000"));
		assertEquals(List.of("A12002", "B0000000010000022", "Z000000001"), dgn);
		assertEquals(1, GestoreControlli.getEsito());
	}

	@Test
	void fileNotStartingWithHeaderIsRejected() throws Exception {
		// The file opens with a type 1 record, so the error sits on record 1 at position 000.
		// Index 0 is the header line, as in the other tests.
		List<String> dgn = controlla(rapporto("01"), coda("000000001", "000000000"));
		assertEquals("B0000000010000003", dgn.get(1));
	}

	@Test
	void fileWithOnlyTheHeaderLineEndsTheCheck() throws Exception {
		// assertTimeoutPreemptively aborts the run after 30 seconds, so a check that never ends on
		// a file without its closing record fails instead of hanging the build.
		List<String> dgn = assertTimeoutPreemptively(Duration.ofSeconds(30), () -> controlla(testa("11")));
		assertEquals(1, GestoreControlli.getEsito());
		assertEquals("B0000000010000004", dgn.get(1)); // record 9 assente
	}
}
