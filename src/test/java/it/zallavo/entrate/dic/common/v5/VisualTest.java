/*
 * Runs the F77 2026 check MF7726 on a one-row supply, then runs Visual on the resulting .dgn, and
 * searches the .wri report for the declarant, the described diagnostic and the totals. The second
 * argument to MF7726.main is a base path, so f77 yields f77.dgn, and Visual writes f77.wri beside
 * its input.
 */
package it.zallavo.entrate.dic.common.v5;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.dic.main.FornituraF77;
import it.zallavo.entrate.dic.main.MF7726;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VisualTest {

	@TempDir
	Path dir;

	@Test
	void listsTheDiagnosticsOfACheckWithTheirDescriptions() throws Throwable {
		Path in = new FornituraF77("26").campo("ST001001", "9999").campo("ST001003", ">032026")
				.campo("ST001004", ">100,00").campo("ST001005", ">100,00").scrivi(dir.resolve("f77.txt"));
		MF7726.main(new String[] { in.toString(), dir.resolve("f77").toString() });
		Visual.main(new String[] { dir.resolve("f77.dgn").toString() });
		// The report is read as ISO-8859-1, the charset the supply files are written in.
		String wri = new String(Files.readAllBytes(dir.resolve("f77.wri")), "ISO-8859-1");
		assertTrue(wri.contains("Dichiarazione relativa a: " + FornituraF77.CF), wri);
		assertTrue(wri.contains("Codice ST 001 001  - Codice tributo non ammesso"), wri);
		// The single blocking error on tax code 9999 discards the one declaration, so the count is
		// 1.
		assertTrue(wri.contains("scartate per errori bloccanti:     1"), wri);
	}

	@Test
	void describesTheRowChecksOfTheModel() throws Throwable {
		// Tax code 3802 with no region fails row check B02, and the report must carry that check's
		// description.
		Path in = new FornituraF77("26").campo("ST001001", "3802").campo("ST001003", ">032026")
				.campo("ST001004", ">10,00").campo("ST001005", ">10,00").scrivi(dir.resolve("f77.txt"));
		MF7726.main(new String[] { in.toString(), dir.resolve("f77").toString() });
		Visual.main(new String[] { dir.resolve("f77.dgn").toString() });
		String wri = new String(Files.readAllBytes(dir.resolve("f77.wri")), "ISO-8859-1");
		assertTrue(wri.contains("Codice ST 001 B02  - Codice regione assente per il codice tributo"), wri);
		assertFalse(wri.contains("non previsto"), wri);
	}
}
