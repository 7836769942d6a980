package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.MU5011Test.FRONTESPIZIO;
import static it.zallavo.entrate.sco.main.Fornitura.rec;
import static it.zallavo.entrate.sco.main.MU5011Test.recordB;
import static it.zallavo.entrate.sco.main.MU5011Test.recordC;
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
 * MU6111 (UNICO ENC 2011) on a made U6111 supply in the layouts shipped with the program: record A, the
 * front page in record B, one record C (quadro RA or RF), record Z.
 */
class MU6111Test {

	/** One folder for the class: the dcm hash step keeps the folder of its first run. */
	@TempDir
	static Path dir;

	/**
	 * Runs MU6111 with the box of the quadro given (RA = B108, RF = B113) marked, and the other front-page boxes
	 * given (number, value, ...).
	 */
	private String run(String nome, int casellaQuadro, String recordC, Object... altreCaselle) throws Throwable {
		// Two slots beyond the front page for the quadro box and its "1", then the other boxes as
		// (number, value) pairs, all after FRONTESPIZIO.
		Object[] b = Arrays.copyOf(FRONTESPIZIO, FRONTESPIZIO.length + 2 + altreCaselle.length);
		b[FRONTESPIZIO.length] = casellaQuadro;
		b[FRONTESPIZIO.length + 1] = "1";
		System.arraycopy(altreCaselle, 0, b, FRONTESPIZIO.length + 2, altreCaselle.length);
		String s = rec('A', 15, "U6111", 20, "01", 22, "RSSMRA80A01H501U", 521, "00000000") + recordB("U6111", b)
				+ recordC + rec('Z', 87, "000000001000000001");
		File in = dir.resolve(nome + ".txt").toFile();
		Files.write(in.toPath(), s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve(nome).toString();
		// The same base serves as both output arguments, so the dgn and dcm files share the name
		// of the run.
		MU6111.main(new String[] { in.getPath(), base, base });
		return new String(Files.readAllBytes(dir.resolve(nome + ".dgn")), StandardCharsets.ISO_8859_1);
	}

	@Test
	void correctDeclarationGoesToTheDcm() throws Throwable {
		String dgn = run("ok", 108, recordC("RA001001", "1000", "RA001002", "1", "RA001004", "365", "RA001005", "100",
				"RA001009", "1000", "RA052009", "1000"));
		assertTrue(dgn.startsWith("0NU611101"), dgn);
		// Error lines start with "1", so none may follow a line break here.
		assertFalse(dgn.contains("\n1"), dgn);
		// Trailer line: the second count drops to 0 when the declaration is rejected, as the RF
		// test shows.
		assertTrue(dgn.contains("\n9     1     1"), dgn);
		// A, B, one C and Z, each 1900 bytes in the dcm.
		assertEquals(4 * 1900, Files.size(dir.resolve("ok.dcm")));
	}

	/** Quadro RF: rows 3 and 4 exclude each other (5202, blocking). */
	@Test
	void rows3And4OfRFTogetherAreReportedAndTheDeclarationRejected() throws Throwable {
		String dgn = run("ko", 113, recordC("RF003001", "1", "RF004001", "1"));
		// After the record type and the code: "16", error 5202, field RF003001.
		assertTrue(dgn.contains("\n1" + "01234567897     " + "165202RF00300100000001"), dgn);
		assertTrue(dgn.contains("\n9     1     0"), dgn);
		// A rejected declaration leaves no dcm at all.
		assertFalse(dir.resolve("ko.dcm").toFile().exists());
	}

	/** B20 (VAT base box) without a VAT return: 1503 is reported once, not once per registration of the VAT check. */
	@Test
	void vatBaseBoxWithoutVatReturnIsReportedOnce() throws Throwable {
		String dgn = run("iva", 108, recordC("RA001001", "1000", "RA001002", "1", "RA001004", "365", "RA001005", "100",
				"RA001009", "1000", "RA052009", "1000"), 20, "1");
		// The limit -1 keeps trailing empty pieces, so a match at the very end still counts:
		// pieces minus one gives the occurrences.
		assertEquals(1, dgn.split("1503", -1).length - 1, dgn);
	}
}
