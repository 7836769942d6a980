/*
 * Writes F77 2025 supplies with FornituraF77, runs MF7725.main on them in the temporary directory,
 * and compares the error codes listed in f77.dgn.
 */
package it.zallavo.entrate.dic.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MF7725Test {

	@TempDir
	Path dir;

	private List<String> controlla(FornituraF77 f) throws Throwable {
		Path in = f.scrivi(dir.resolve("f77.txt"));
		// The second argument is a base path, so the diagnostics land in f77.dgn.
		MF7725.main(new String[] { in.toString(), dir.resolve("f77").toString() });
		return FornituraF77.errori(dir.resolve("f77.dgn"));
	}

	@Test
	void correctSupplyGivesNoDiagnostic() throws Throwable {
		List<String> errori = controlla(new FornituraF77("25").campo("ST001001", "1001").campo("ST001003", ">032025")
				.campo("ST001004", ">100,00").campo("ST001005", ">100,00"));
		assertTrue(errori.isEmpty(), errori.toString());
	}

	@Test
	void stRowErrorsAreBlocking() throws Throwable {
		List<String> errori = controlla(new FornituraF77("25").campo("ST001001", "9999").campo("ST001003", ">132025")
				.campo("ST001004", ">100,00").campo("ST001005", ">90,00"));
		// There are three faults, one per field: tax code 9999, the leading 03 of field 003
		// changed to 13, and 90,00 paid against 100,00. The codes appear in that field order.
		assertEquals(List.of("165001", "165021", "165023"), errori);
	}
}
