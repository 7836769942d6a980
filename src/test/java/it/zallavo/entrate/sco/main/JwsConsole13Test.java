package it.zallavo.entrate.sco.main;

import static it.zallavo.entrate.sco.main.Fornitura.rec;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.dic.applet.JwsConsole;

/**
 * The 2013 console (dic.applet.JwsConsole, arguments "<any> <model>,<supply>,<dgn>,<dcm>") on a CSO13
 * supply of two declarations, one with a wrong tax code: it runs MCSO13, then the 2013 listing
 * generale2013.Visual writes the .wri beside the .dgn.
 */
class JwsConsole13Test {

	@TempDir
	Path dir;

	/** Offset of record B field n (n >= 5) in the CSO13 layout: 16 characters, protocols 6 and 11 17. */
	private static int b(int n) {
		// For example, b(5) = 40, b(7) = 40 + 32 + 1 = 73 and b(12) = 40 + 112 + 2 = 154: each
		// 17-character field pushes the later ones by one.
		return 40 + (n - 5) * 16 + (n > 6 ? 1 : 0) + (n > 11 ? 1 : 0);
	}

	private static String recordB(String cf) {
		return rec('B', 1, cf, 17, "00000001", b(8), "1", b(9), "3331234567", b(21), "X", b(22), "Y", b(23), "1");
	}

	@Test
	void checksThenListsTheRejectedDeclaration() throws Exception {
		Path in = dir.resolve("cso13.txt");
		Files.write(in, (rec('A', 15, "CSO13", 20, "01", 22, "RSSMRA80A01H501U", 521, "00000000")
				+ recordB("RSSMRA80A01H501U") + recordB("RSSMRA80A01H501X")
				+ rec('Z', 15, "000000002", 24, "000000000")).getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve("cso13").toString();
		// Model, supply, dgn and dcm are joined with commas into one argument, so the paths must
		// not contain a comma.
		JwsConsole.main(new String[] { "CSO", "CSO," + in + "," + base + ".dgn," + base + ".dcm" });
		String wri = new String(Files.readAllBytes(dir.resolve("cso13.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Dichiarazione relativa a: RSSMRA80A01H501X"), wri);
		assertTrue(wri.contains("scartate per errori bloccanti:     1"), wri);
	}
}
