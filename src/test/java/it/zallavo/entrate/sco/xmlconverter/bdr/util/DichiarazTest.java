/*
 * Checks that Dichiaraz keeps the leading zero of the value mapped under #B018.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DichiarazTest {

	@Test
	void keepsTheElevenDigitVatNumberOfTheTaxpayer() {
		Map<String, String> input = new HashMap<String, String>();
		input.put("#B018", "02345678901");

		// String.valueOf lets the check work whatever type the getter returns.
		assertEquals("02345678901", String.valueOf(new Dichiaraz(input).getPART_IVA_CONTRIB()));
	}
}
