/*
 * Checks that the DataTalvalix day count and getDateFromGiulianoAnno invert each other for dates
 * in ddMMyyyy form.
 */
package it.zallavo.entrate.sco.generale2013;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DataTalvalixTest {

	@Test
	void aDayCountConvertsBackToItsDate() {
		// The samples include a leap day, the day after it and a year end.
		for (String data : new String[] { "02011901", "29022012", "01032012", "31122013" }) {
			DataTalvalix d = new DataTalvalix(data);
			assertEquals(data, d.getDateFromGiulianoAnno(d.getGiulianoAnno()));
		}
	}

	@Test
	void theDayAfterEasterIsTheNextDate() {
		DataTalvalix d = new DataTalvalix("31032013");
		// Adding one to the count must cross a month end.
		assertEquals("01042013", d.getDateFromGiulianoAnno(d.getGiulianoAnno() + 1));
	}
}
