package it.zallavo.entrate.sco.utility.v3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The values the main of the v3 formatter logs: amounts in the comma-decimal form, zero as empty.
 */
class FormattersTest {

	@Test
	void importiInFormatoVideoPassi() {
		// Called to check that main runs without throwing; its output is only logged.
		Formatters.main(new String[0]);
		assertEquals("82778,00", Formatters.formatDatoVP(82778));
		assertEquals("", Formatters.formatDatoVP(0));
		// The comma is read as the decimal separator.
		assertEquals(1234.5, Formatters.formatDatoStr("1234,50"));
	}
}
