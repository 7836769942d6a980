/*
 * Runs BdrIRAPConverter.main on a 2012 IRAP resource with System.out captured, then calls its two
 * Reg factory methods directly on single values. The first test searches the printed output for
 * the header, frontispiece and quadri maps. The other tests check one numeric conversion each.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import it.zallavo.entrate.sco.xmlconverter.bdr.util.Reg;

class BdrIRAPConverterTest {

	@Test
	void mainConvertsIntestazioneFrontespizioAndQuadri() throws Exception {
		// Turned into a file path because main takes the input as a path argument; new File(URI)
		// needs a file: URI, so the resource must sit on disk and not inside a jar.
		String input = new File(getClass().getResource("/g6a/irap2012.xml").toURI()).getPath();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			BdrIRAPConverter.main(new String[] { input });
		} finally {
			System.setOut(old);
		}
		String text = out.toString("UTF-8");
		assertTrue(text.contains("{#A003=IRA12, #A005=RSSMRA80A01H501U}"), text);
		assertTrue(text.contains("#B056=1"), text);
		assertTrue(text.contains("{IQ00100100000001=15000, IQ00200100000001=3000}"), text);
		assertTrue(text.contains("IR03500200000001=500"), text);
		// Catches an exception that main prints to standard output while still returning normally.
		assertFalse(text.contains("Exception"), text);
	}

	@Test
	void regionalPercentageIsReadInItalianFormat() {
		// The percentage arrives with a decimal comma, "12,5", and must come back as the float
		// 12.5.
		Reg reg = new BdrIRAPConverter().createRegFromBaseImp("IR", 1, "00000001", "001", 6, "12,5");
		assertEquals(12.5f, reg.getPerc());
	}

	@Test
	void institutionalBaseTreatsMissingValueAsZero() {
		// A null amount must give 0 in imp1 rather than an exception.
		Reg reg = new BdrIRAPConverter().createRegFromBaseIstit("IR", 1, "00000001", "035", 2, null);
		assertEquals(0f, reg.getImp1());
	}
}
