/*
 * Captures what Formatters.main prints and expects exactly one formatted amount followed by an
 * empty line.
 */
package it.zallavo.entrate.sco.utility;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class FormattersTest {

	@Test
	void mainPrintsAmountsInVideoPassiFormat() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			Formatters.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("82778,00" + System.lineSeparator() + System.lineSeparator(), buffer.toString());
	}
}
