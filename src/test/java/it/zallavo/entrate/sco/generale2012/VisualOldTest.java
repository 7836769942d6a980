/*
 * Builds a one-declaration CSO13 supply in a temporary folder and runs MCSO13 on it to get a .dgn.
 * It then runs VisualOld on that file and reads the .wri listing it writes under the same base
 * name. The second test hands VisualOld a file too short to be a diagnostic record and expects
 * MainException. The folder is static, so both tests share it.
 */
package it.zallavo.entrate.sco.generale2012;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.main.MCSO13;

/**
 * VisualOld, the viewer that the 2012/2013 windows open on a flat program's diagnostics: the listing
 * of a CSO 2013 run with one wrong declaration.
 */
class VisualOldTest {

	@TempDir
	static Path dir;

	/**
	 * Each record is 1898 characters plus CRLF, so 1900 bytes; posVal alternates an Integer offset
	 * and a String copied there over the space fill, so rec('Z', 15, "000000001") fills offsets 15
	 * to 23.
	 */
	private static String rec(char tipo, Object... posVal) {
		char[] r = new char[1898];
		Arrays.fill(r, ' ');
		r[0] = tipo;
		for (int i = 0; i < posVal.length; i += 2) {
			String v = (String) posVal[i + 1];
			v.getChars(0, v.length(), r, (Integer) posVal[i]);
		}
		return new String(r) + "\r\n";
	}

	@Test
	void listingNamesTheModelTheDeclarantAndTheDiagnostic() throws Throwable {
		String s = rec('A', 15, "CSO13", 20, "01", 22, "RSSMRA80A01H501U", 521, "00000000")
				+ rec('B', 1, "RSSMRA80A01H501X", 17, "00000001", 88, "1", 296, "X", 312, "Y", 328, "1")
				+ rec('Z', 15, "000000001", 24, "000000000");
		Path in = dir.resolve("cso.txt");
		Files.write(in, s.getBytes(StandardCharsets.ISO_8859_1));
		String base = dir.resolve("esito").toString();
		MCSO13.main(new String[] { in.toString(), base });

		// Given esito.dgn, VisualOld writes esito.wri: the extension is replaced, not appended.
		VisualOld.main(new String[] { base + ".dgn" });
		String wri = new String(Files.readAllBytes(dir.resolve("esito.wri")), StandardCharsets.ISO_8859_1);
		assertTrue(wri.contains("Mod. CSO 2013 - Procedura di Controllo delle Dichiarazioni"), wri);
		assertTrue(wri.contains("Dichiarazione relativa a: RSSMRA80A01H501X"), wri);
		assertTrue(wri.contains("Codice fiscale formalmente errato"), wri);
		assertFalse(Files.exists(dir.resolve("esito.tmp")));
	}

	@Test
	void fileThatIsNotMadeOfDiagnosticRecordsIsRefused() throws Exception {
		Path dgn = dir.resolve("corto.dgn");
		// Seven characters and no full record: VisualOld must refuse this with MainException
		// rather than write a listing.
		Files.write(dgn, "0NCSO13".getBytes(StandardCharsets.ISO_8859_1));
		assertThrows(MainException.class, () -> VisualOld.main(new String[] { dgn.toString() }));
	}
}
