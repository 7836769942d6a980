/*
 * Runs the F77 2026 check MF7726 on supplies built by FornituraF77 and reads back the codes in
 * f77.dgn and the outcome held in static members of MF7726. It also calls
 * ModelloF7726.controllaProtocollo directly on 17-digit protocol numbers.
 */
package it.zallavo.entrate.dic.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.dic.modF77.ModelloF7726;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MF7726Test {

	@TempDir
	Path dir;

	private List<String> controlla(FornituraF77 f) throws Throwable {
		Path in = f.scrivi(dir.resolve("f77.txt"));
		MF7726.main(new String[] { in.toString(), dir.resolve("f77").toString() });
		return FornituraF77.errori(dir.resolve("f77.dgn"));
	}

	@Test
	void correctSupplyGivesNoDiagnostic() throws Throwable {
		List<String> errori = controlla(new FornituraF77("26").campo("ST001001", "1001").campo("ST001003", ">032026")
				.campo("ST001004", ">100,00").campo("ST001005", ">100,00"));
		assertTrue(errori.isEmpty(), errori.toString());
		// The outcome is held statically, so it is read right after the run it belongs to.
		assertEquals(MF7726.ESITO_OK, MF7726.getEsito());
	}

	@Test
	void stRowErrorsAreBlocking() throws Throwable {
		List<String> errori = controlla(new FornituraF77("26").campo("ST001001", "9999").campo("ST001003", ">132025")
				.campo("ST001004", ">100,00").campo("ST001005", ">90,00"));
		// This is the same input as in the 2025 test, but this check adds 165002 between 165021
		// and 165023.
		assertEquals(List.of("165001", "165021", "165002", "165023"), errori);
		assertEquals(MF7726.ESITO_SCARTO, MF7726.getEsito());
	}

	@Test
	void regionalTaxCodeNeedsRegion() throws Throwable {
		// Only tax code 3802 without a region fails here, and it gives 165055 alone.
		List<String> errori = controlla(new FornituraF77("26").campo("ST001001", "3802").campo("ST001003", ">122026")
				.campo("ST001004", ">10,00").campo("ST001005", ">10,00"));
		assertEquals(List.of("165055"), errori);
	}

	@Test
	void personalTaxCodeNeedsSurname() throws Throwable {
		// Clearing the surname in record B yields 165033, alongside other codes that the test does
		// not pin.
		List<String> errori = controlla(new FornituraF77("26").cognome("").campo("ST001001", "1001")
				.campo("ST001003", ">032026").campo("ST001004", ">1,00").campo("ST001005", ">1,00"));
		assertTrue(errori.contains("165033"), errori.toString());
	}

	@Test
	void supplyOfAnotherModelIsRejectedWhole() throws Throwable {
		// A supply code of the 2025 model is refused as a whole. The test therefore ignores the
		// code list and reads the raw .dgn for 1007 and the static fornituraCorretta flag.
		controlla(new FornituraF77("26").codiceFornitura("F7725").campo("ST001001", "1001"));
		String dgn = new String(Files.readAllBytes(dir.resolve("f77.dgn")));
		assertTrue(dgn.contains("1007"), dgn);
		assertFalse(MF7726.fornituraCorretta);
	}

	@Test
	void protocolNumberNeedsValidDateAndTime() {
		assertTrue(ModelloF7726.controllaProtocollo("26031510203000001"));
		// Each false case changes one part of the valid number: digits 7 and 8 from 10 to 48, the
		// last digit to 0, or the first six digits.
		assertFalse(ModelloF7726.controllaProtocollo("26031548203000001"));
		assertFalse(ModelloF7726.controllaProtocollo("26031510203000000"));
		assertFalse(ModelloF7726.controllaProtocollo("25123110203000001"));
	}
}
