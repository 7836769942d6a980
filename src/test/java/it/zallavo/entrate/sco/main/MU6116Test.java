/*
 * Runs the Unico ENC 2016 check program end to end. controlla builds a supply from MU6016Test's
 * front page and the quadro fields given, writes it to the per-test folder, runs MU6116.main and
 * returns the dgn lines that the tests inspect. The last test also feeds that dgn to VisualUnico
 * and checks the listing it writes.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.sco.modUNICO2016.VisualUnico;

/**
 * Unico ENC 2016 run from its main on a supply of one declaration with quadro RC (record layouts
 * U6116_*.res shipped with the program): the first line of RC may not exceed its second column.
 */
class MU6116Test {

	/**
	 * Instance field, so each test gets its own folder and its files start fresh.
	 */
	@TempDir
	Path dir;

	/** The complete front page of MU6016Test, with the ENC quadri boxes B110 (RC) and B125 (RS). */
	List<String> controlla(String... campiC) throws Throwable {
		Map<Integer, String> b = MU6016Test.frontespizio();
		// Drops box B113 from the shared front page and marks B110, the quadro RC box. B125 stays
		// as the shared front page sets it, and every test passes the RS fields alongside.
		b.remove(113);
		b.put(110, "1");
		Path in = dir.resolve("u6116.txt");
		Files.write(in, MU6016Test.fornitura("U6116", b, campiC).getBytes(StandardCharsets.ISO_8859_1));
		// The arguments are the input, the base for the outputs (the dgn is read back as
		// u6116.dgn) and the dcm path.
		MU6116.main(new String[] { in.toString(), dir.resolve("u6116").toString(), dir.resolve("u6116.dcm").toString() });
		return Files.readAllLines(dir.resolve("u6116.dgn"), StandardCharsets.ISO_8859_1);
	}

	static final String[] RS = { "RS083001", "1", "RS107001", "1" };

	static boolean rc1Eccedente(List<String> dgn) {
		// A diagnostic line begins with 1 and the 16-character tax code, so its code fields start
		// at index 17.
		return dgn.stream().anyMatch(l -> l.startsWith("1") && l.substring(17).startsWith("141416RC00100100000001"));
	}

	@Test
	void quadroRCCoerente() throws Throwable {
		List<String> dgn = controlla("RC001001", "1000", "RC001002", "1000", "RC001004", "2000", "RC003001", "1000",
				"RC003002", "1000", "RC008001", "1000", "RC010001", "1000", RS[0], RS[1], RS[2], RS[3]);
		assertTrue(dgn.get(0).startsWith("0NU611601"), dgn.get(0));
		assertEquals("9     1     1", dgn.get(dgn.size() - 1).substring(0, 13), String.join("\n", dgn));
		assertTrue(Files.size(dir.resolve("u6116.dcm")) > 0);
	}

	@Test
	void primaColonnaRCOltreLaSeconda() throws Throwable {
		// Leaving out RC001002 leaves the second column empty while the first stays at 1000.
		List<String> dgn = controlla("RC001001", "1000", "RC001004", "2000", "RC003001", "1000", "RC003002", "1000",
				"RC008001", "1000", "RC010001", "1000", RS[0], RS[1], RS[2], RS[3]);
		assertTrue(rc1Eccedente(dgn), String.join("\n", dgn));
		assertEquals("9     1     0", dgn.get(dgn.size() - 1).substring(0, 13));
	}

	@Test
	void elencoDescriveIControlliDelQuadroRC() throws Throwable {
		controlla("RC001001", "1000", "RC001004", "2000", "RC003001", "1000", "RC003002", "1000", "RC008001", "1000",
				"RC010001", "1000", RS[0], RS[1], RS[2], RS[3]);
		// Reads the dgn just written and writes u6116.wri beside it.
		VisualUnico.main(new String[] { dir.resolve("u6116.dgn").toString(), "1" });
		String wri = new String(Files.readAllBytes(dir.resolve("u6116.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Codice RC 001 001  - Importo superiore al reddito di partecipazione"), wri);
		assertTrue(wri.contains("Codice RC 003 001  - Valore diverso da quello calcolato"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
