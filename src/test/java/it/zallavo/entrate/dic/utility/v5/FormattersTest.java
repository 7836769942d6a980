/*
 * Checks the amount conversions in Formatters: a decimal comma with two digits, zero printed as
 * empty, and unparsable text read as 0.
 */
package it.zallavo.entrate.dic.utility.v5;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FormattersTest {

	@Test
	void formatsAmountsWithDecimalCommaAndZeroAsEmpty() {
		Formatters.main(new String[0]);
		assertEquals("82778,00", Formatters.formatDatoVP(82778D));
		assertEquals("", Formatters.formatDatoVP(0d));
		assertEquals(1234.5, Formatters.formatDatoStr("1234,50"));
		assertEquals(0d, Formatters.formatDatoStr("abc"));
	}
}
